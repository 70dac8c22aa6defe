/*
 * Integration tests for PastebinLog against a local PastebinService, started once for the class on
 * a free port. Its address goes into the pastebin.api system property, where the jpaste classes
 * send requests. Each test writes the plugin config with credentials and an expiry, then starts
 * the server in the working folder so the plugin finds logs/latest.log. The paste helper waits for
 * the asynchronous "pasted:" line, looks up what the service stored and checks the link serves
 * that text.
 */
package pt.velsavik.spigot.pastebinlog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.io.IOException;
import java.net.ServerSocket;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Map;
import java.util.Scanner;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

import pastebin.PastebinService;

import pt.velsavik.spigot.mobcapture.TestServer;

/** Runs the server in the working folder (target/server), where the plugin reads logs/latest.log. */
public class PastebinLogTest {

    private static final Pattern LINK = Pattern.compile("pasted: (http://\\S+/(\\w+))");
    private static PastebinService service;

    /**
     * The server runs in the current folder, so the config and log paths below are relative to it.
     */
    private final TestServer server = new TestServer(new File("."));

    @BeforeClass
    public static void startService() throws IOException {
        System.setProperty("sun.net.client.defaultReadTimeout", "2000"); // a silent service fails a paste in 2 s
        // Port 0 picks any free port, and these credentials match the ones start writes, so only
        // the password decides whether login succeeds.
        service = new PastebinService(0, "devkey", "admin", "secret");
        // The property is set before any server starts, so the plugin's login on enable already
        // reaches the local service.
        System.setProperty("pastebin.api", "http://127.0.0.1:" + service.getPort());
    }

    @AfterClass
    public static void stopService() {
        service.stop();
    }

    /**
     * The config is written before start because the plugin logs in with it on enable.
     */
    private String start(String password, String expireDate) throws IOException {
        File config = new File("plugins/PastebinLog/config.yml");
        config.getParentFile().mkdirs();
        Files.write(config.toPath(), ("developer-key: devkey\npaste-expire-date: " + expireDate
                + "\ncredentials:\n  username: admin\n  password: " + password + "\n").getBytes(StandardCharsets.UTF_8));
        return server.start();
    }

    @After
    public void stop() {
        server.stop();
    }

    /** Answers what is printed until the text shows, or 5 seconds pass. */
    private String await(String output, String text) {
        // The paste happens in the background, so output is polled; each run() returns only what
        // was printed since the last call, and the pieces are appended.
        for (long end = System.currentTimeMillis() + 5000; !output.contains(text) && System.currentTimeMillis() < end; ) {
            output += server.run();
        }
        return output;
    }

    /** Pastes as op; answers the stored paste, whose link must give its text. */
    private Map<String, String> paste(String command) throws IOException {
        // Group 1 is the full link and group 2 is the paste key under which the service stored the
        // paste.
        Matcher link = LINK.matcher(await(server.run(command), "pasted: "));
        assertTrue(link.find());
        Map<String, String> paste = service.pastes.get(link.group(2));
        // The \A delimiter makes the whole response one token, so next() returns the full text.
        try (Scanner text = new Scanner(new URL(link.group(1)).openStream(), "UTF-8").useDelimiter("\\A")) {
            assertEquals(paste.get("api_paste_code"), text.next());
        }
        return paste;
    }

    @Test
    public void enableLogsInOrDisablesThePlugin() throws IOException {
        assertTrue(start("secret", "ONE_DAY").contains("[PastebinLog] Logged in successfully!"));
        server.stop();
        String output = start("wrong", "ONE_DAY");
        // With a wrong password the plugin disables itself, so /paste is no longer a known
        // command.
        assertTrue(output, output.contains("[PastebinLog] Invalid pastebin account") && output.contains("Disabling PastebinLog"));
        assertTrue(server.run("op /paste").contains("Unknown command"));
    }

    @Test
    public void pasteUploadsTheLatestLogUnlistedOrPrivate() throws IOException {
        start("secret", "ONE_DAY");
        Map<String, String> paste = paste("op /paste");
        // The pasted text must equal the log file byte for byte.
        assertEquals(new String(Files.readAllBytes(new File("logs/latest.log").toPath()), StandardCharsets.UTF_8),
                paste.get("api_paste_code"));
        assertTrue(paste.get("api_paste_name").matches("Log - \\d\\d/\\d\\d/\\d{4} \\d\\d:\\d\\d"));
        // A plain /paste is unlisted (1), the configured ONE_DAY is sent as 1D, and "private"
        // gives 2.
        assertEquals("1", paste.get("api_paste_private"));
        assertEquals("1D", paste.get("api_paste_expire_date"));
        assertEquals("2", paste("op /paste private").get("api_paste_private"));
        assertTrue(server.run("guest /paste").contains("[guest] \u00a7cYou do not have permission"));
    }

    @Test
    public void pasteUploadsWhileTheServerGoesOn() throws IOException {
        start("secret", "ONE_DAY");
        // The socket is bound but never answers, so the paste waits for the 2-second read timeout.
        try (ServerSocket silent = new ServerSocket(0)) {
            System.setProperty("pastebin.api", "http://127.0.0.1:" + silent.getLocalPort());
            // The command itself prints nothing at once, which shows the upload does not hold up
            // the server; the failure message arrives later.
            assertEquals("", server.run("op /paste"));
            assertTrue(await("", "could not be pasted").contains("[op] \u00a7cThe log could not be pasted."));
        } finally {
            // The address of the working service is restored for the tests that follow.
            System.setProperty("pastebin.api", "http://127.0.0.1:" + service.getPort());
        }
    }

    @Test
    public void reloadReadsTheExpiryAndAnUnknownOneIsOneDay() throws IOException {
        // FOREVER is not an expiry name, so the paste falls back to one day.
        start("secret", "FOREVER");
        assertEquals("1D", paste("op /paste").get("api_paste_expire_date"));
        // The file now holds only the expiry, and reload still succeeds while keeping the earlier
        // login.
        Files.write(new File("plugins/PastebinLog/config.yml").toPath(),
                "paste-expire-date: ONE_WEEK\n".getBytes(StandardCharsets.UTF_8));
        assertTrue(server.run("/paste reload").contains("The configs were reloaded."));
        assertEquals("1W", paste("op /paste").get("api_paste_expire_date"));
    }

    @Test
    public void aMissingLogIsAPasteError() throws IOException {
        start("secret", "ONE_DAY");
        // Without logs/latest.log, the paste fails with the error message sent to the player.
        assertTrue(new File("logs/latest.log").delete());
        assertTrue(server.run("op /paste").contains("[op] \u00a7cThe log could not be pasted."));
    }
}
