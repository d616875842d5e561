package Core;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.UUID;

import org.bukkit.Server;
import org.junit.rules.TemporaryFolder;

/**
 * Runs the plug-in on the stand-in server with a temporary plugins folder and collects what the
 * server prints.
 */
public class Host extends TemporaryFolder {

	private final ByteArrayOutputStream printed = new ByteArrayOutputStream();
	public Server server;
	public Core_2 plugin;

	/**
	 * Runs console lines, starting the server first when it is not running, and returns what was
	 * printed meanwhile.
	 */
	public String run(String... lines) throws Exception {
		printed.reset();
		if (plugin == null) {
			server = new Server(getRoot(), new PrintStream(printed, true));
			plugin = (Core_2) server.start();
		}
		for (String line : lines) {
			if (!server.console(line)) plugin = null;
		}
		return printed.toString();
	}

	public File file(String name) {
		return new File(getRoot(), "PSAdmin" + File.separator + name);
	}

	public String read(String name) throws IOException {
		return new String(Files.readAllBytes(file(name).toPath()), StandardCharsets.UTF_8);
	}

	/** A player's UUID on an offline-mode server. */
	public static String uuid(String name) {
		return UUID.nameUUIDFromBytes(("OfflinePlayer:" + name).getBytes(StandardCharsets.UTF_8)).toString();
	}
}
