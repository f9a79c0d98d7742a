package net.peltezo.update.modules;

/**
 * The base of the update modules: what a module checks and the versions it knows.
 */
public abstract class AbstractModule {

    protected String name;
    protected String vendor;
    protected String installedVersion;
    protected String latestKnownVersion;

    /**
     * Main compares this with the fetched version to decide whether an update exists.
     */
    public String getLatestKnownVersion() {
        return latestKnownVersion;
    }
}
