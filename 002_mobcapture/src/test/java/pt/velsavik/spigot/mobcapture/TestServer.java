package pt.velsavik.spigot.mobcapture;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;

import org.bukkit.craftbukkit.v1_9_R2.CraftServer;
import org.bukkit.craftbukkit.v1_9_R2.entity.CraftPlayer;

/**
 * The stand-in server in a folder, with the plugin of the module under test (its target/classes) loaded as the
 * server loads a jar, and two players: op, an op, and guest. Shared with the other parts' tests.
 */
public class TestServer {

    private final ByteArrayOutputStream out = new ByteArrayOutputStream();
    private final File folder;
    private CraftServer server;

    public TestServer(File folder) {
        this.folder = folder;
    }

    /** Starts the server; answers what it printed. */
    public String start() throws IOException {
        server = new CraftServer(folder, new PrintStream(out, true, "UTF-8"));
        // basedir, when set, points to the module folder; otherwise the working folder is used.
        server.load(new File(System.getProperty("basedir", "."), "target/classes"));
        return run("join op op", "join guest");
    }

    /** Runs console lines; answers what was printed since the last call. */
    public String run(String... lines) {
        for (String line : lines) {
            server.dispatch(line);
        }
        // Writes from other threads are locked out between the read and the reset, so no printed
        // text is lost.
        synchronized (out) {
            String output = new String(out.toByteArray(), StandardCharsets.UTF_8);
            out.reset();
            return output;
        }
    }

    public CraftPlayer getPlayer(String name) {
        return server.getPlayer(name);
    }

    public void stop() {
        server.stop();
    }
}
