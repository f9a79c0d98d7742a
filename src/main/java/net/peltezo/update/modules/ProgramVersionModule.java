package net.peltezo.update.modules;

import java.io.IOException;
import java.io.InputStream;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.Properties;

import net.peltezo.info.ProgInfo;

/**
 * The update module store version and name of a program and allow collection of internet informations.
 */
public class ProgramVersionModule extends AbstractModule {

    /**
     * The latest version know by this module.
     */
    public static final String  LATEST_KNOWN_VERSION_VALUE              = ProgInfo.getInstance().getVersion();
    /**
     * The property name to collect the latest version in the properties file that the module is loading.
     */
    public static final String  LATEST_KNOWN_VERSION_PROPERTY_NAME      = "latest_known_nc_version";
    /**
     * The property name to collect the latest version externally (where latest versions is stored).
     */
    public static final String  LATEST_KNOWN_VERSION_PROPERTY_NAME_EXTERNALLY = "latest_version";
    public static final String DOWNLOAD_URL_PROPERTY_NAME_EXTERNALLY = "download_url";
    private static final String PROPERTY_URL_VALUE = ProgInfo.getInstance().getFullHomepage() + "/download/update.properties";
    private static final String DOWNLOAD_URL_VALUE = ProgInfo.getInstance().getFullHomepage() + "/";
    private Properties props;

    /**
     * Creates a new ProgramVersionModule
     */
    public ProgramVersionModule() {
        name = ProgInfo.getInstance().getProgramName();
        vendor = ProgInfo.getInstance().getVendor();
        installedVersion = ProgInfo.getInstance().getVersion();
        latestKnownVersion = LATEST_KNOWN_VERSION_VALUE;
    }

    /**
     * Returns the properties of this module.
     * @return the properties.
     */
    public Properties getProperties() {
        return props;
    }


    /**
     * Gathers the properties informations.
     * @throws java.net.MalformedURLException
     * @throws java.io.IOException
     */
    public void gatherProperties(boolean force) throws MalformedURLException, IOException {
        // Loads once and then reuses the cached values; force reloads from the network even when
        // values are already cached.
        if (props == null || force) {
            Properties loaded = new Properties();
            try (InputStream in = new URL(PROPERTY_URL_VALUE).openStream()) {
                loaded.load(in);
            }
            props = loaded;
        }
    }

    /**
     * Gathers the properties informations if the previous had not been collected before.
     * @throws java.net.MalformedURLException
     * @throws java.io.IOException
     */
    public void gatherProperties() throws MalformedURLException, IOException {
        gatherProperties(false);
    }

    /**
     * Update the latest known version.
     * @param props the properties to get the version from.
     */
    public void setLatestKnownVersion(Properties props) {
        // Reads a different key than the downloaded file uses; falls back to the installed version
        // when the key is absent.
        latestKnownVersion = props.getProperty(LATEST_KNOWN_VERSION_PROPERTY_NAME, LATEST_KNOWN_VERSION_VALUE);
    }

    /**
     * Returns the latest version available from internet.
     * @return the version.
     * @throws java.net.MalformedURLException
     * @throws java.io.IOException
     */
    public String whatIsTheLastestVersion() throws MalformedURLException, IOException {
        try {
            // Always refetches, so a later whatIsTheDownloadURL call reuses this same download.
            gatherProperties(true);
        } catch (IOException ioe) {
            // The message names only the host of the update file, e.g. "Cannot connect to"
            // followed by that host.
            URL u = new URL(PROPERTY_URL_VALUE);
            throw new IOException("Cannot connect to " + u.getHost());
        }
        // A missing key yields the installed version, so it reads as no newer release.
        return getProperties().getProperty(LATEST_KNOWN_VERSION_PROPERTY_NAME_EXTERNALLY, LATEST_KNOWN_VERSION_VALUE);
    }

    /**
     * Returns the URL where the new version can be downloaded.
     * @return the URL.
     * @throws java.net.MalformedURLException
     * @throws java.io.IOException
     */
    public String whatIsTheDownloadURL() throws MalformedURLException, IOException {
        // Fetches only if nothing is cached yet, otherwise reuses the last download.
        gatherProperties();
        return getProperties().getProperty(DOWNLOAD_URL_PROPERTY_NAME_EXTERNALLY, DOWNLOAD_URL_VALUE);
    }
}
