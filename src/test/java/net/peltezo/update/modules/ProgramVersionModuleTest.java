/*
 * Serves a changeable properties body from a loopback HTTP server at /download/update.properties
 * and counts each request. The peltezo.homepage property points at that server, so the module and
 * ProgInfo.getFullHomepage use it. Tests swap body between calls to tell which module calls fetch
 * again and which reuse an earlier value. The server, body and counter are static and shared by
 * all tests.
 */
package net.peltezo.update.modules;

import static org.junit.Assert.assertEquals;

import java.io.IOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.Properties;

import com.sun.net.httpserver.HttpServer;

import net.peltezo.Main;
import net.peltezo.info.ProgInfo;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

public class ProgramVersionModuleTest {

    private static HttpServer server;
    private static String body;
    private static int requests;

    private static void startHomepage(int port) throws IOException {
        // Port 0 lets the system pick a free port; backlog 0 takes the system default.
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/download/update.properties", exchange -> {
            requests++;
            byte[] bytes = body.getBytes(StandardCharsets.ISO_8859_1);
            // An empty body gives length 0, which HttpServer treats as a chunked response rather
            // than a fixed one; the client still reads nothing.
            exchange.sendResponseHeaders(200, bytes.length);
            exchange.getResponseBody().write(bytes);
            exchange.close();
        });
        server.start();
    }

    @BeforeClass
    public static void startHomepage() throws IOException {
        startHomepage(0);
        // read when ProgramVersionModule loads, so before the first module is made
        System.setProperty("peltezo.homepage", "http://localhost:" + server.getAddress().getPort());
    }

    @AfterClass
    public static void stopHomepage() {
        server.stop(0);
    }

    @Test
    public void fetchesTheVersionAgainButReusesTheDownloadUrl() throws IOException {
        ProgramVersionModule module = new ProgramVersionModule();
        // The body is set after construction, so only the calls below read it. The counter is
        // reset because earlier tests also hit the server.
        body = "latest_version=1.1\ndownload_url=http://localhost/a\n";
        requests = 0;
        assertEquals("1.1", module.whatIsTheLastestVersion());
        body = "latest_version=1.2\ndownload_url=http://localhost/b\n";
        // Still the URL from the first body, so this call made no request.
        assertEquals("http://localhost/a", module.whatIsTheDownloadURL());
        assertEquals("Version 1.2 can be downloaded from http://localhost/b", Main.checkUpdate(module));
        // One request from the first version call, one from checkUpdate; the URL call added none.
        assertEquals(2, requests);
    }

    @Test
    public void fallsBackToTheInstalledVersionAndTheHomepage() throws IOException {
        ProgramVersionModule module = new ProgramVersionModule();
        // An empty body makes the version fall back to the installed version and the URL to the
        // homepage plus a slash. That matches the latest known version, so checkUpdate reports up
        // to date.
        body = "";
        assertEquals(ProgInfo.getInstance().getVersion(), module.whatIsTheLastestVersion());
        assertEquals(ProgInfo.getInstance().getFullHomepage() + "/", module.whatIsTheDownloadURL());
        assertEquals("The program is up to date.", Main.checkUpdate(module));
    }

    @Test
    public void setsTheLatestKnownVersionFromItsOwnKey() {
        ProgramVersionModule module = new ProgramVersionModule();
        Properties props = new Properties();
        props.setProperty("latest_version", "1.1");
        // latest_version alone leaves the latest known version at the installed one; only
        // latest_known_nc_version changes it.
        module.setLatestKnownVersion(props);
        assertEquals(ProgInfo.getInstance().getVersion(), module.getLatestKnownVersion());
        props.setProperty("latest_known_nc_version", "1.3");
        module.setLatestKnownVersion(props);
        assertEquals("1.3", module.getLatestKnownVersion());
    }

    @Test
    public void saysWhichHostCannotBeReached() throws IOException {
        int port = server.getAddress().getPort();
        // Stopping the server makes the connection fail; the same port is reused in the finally
        // block so the homepage property still works for later tests.
        server.stop(0);
        try {
            assertEquals("Cannot connect to localhost", Main.checkUpdate(new ProgramVersionModule()));
        } finally {
            startHomepage(port);
        }
    }
}
