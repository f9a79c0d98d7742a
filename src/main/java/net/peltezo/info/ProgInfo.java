package net.peltezo.info;

/**
 * Name, vendor, version and homepage of the program.
 */
public class ProgInfo {

    private static final ProgInfo INSTANCE = new ProgInfo();

    public static ProgInfo getInstance() {
        return INSTANCE;
    }

    public String getProgramName() {
        return "Zinstage";
    }

    public String getVendor() {
        return "peltezo.net";
    }

    public String getVersion() {
        return "1.0";
    }

    /**
     * The homepage, or the system property peltezo.homepage where it is set.
     */
    public String getFullHomepage() {
        // Read on every call, so a property set at run time takes effect.
        return System.getProperty("peltezo.homepage", "http://www.peltezo.net");
    }
}
