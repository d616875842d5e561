/*
 * Checks the plug-in's lifecycle and the /psa command. The default config is written on enable,
 * and the three list files only on disable. A ban list already on disk is read at login. /psa
 * alone shows help and with arguments runs the subcommand.
 */
package Core;

import static org.hamcrest.CoreMatchers.containsString;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertThat;
import static org.junit.Assert.assertTrue;

import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Collections;

import org.junit.Rule;
import org.junit.Test;

import com.google.common.io.ByteStreams;

public class CoreTest {

	@Rule
	public Host host = new Host();

	@Test
	public void enableWritesDefaultConfigAndDisableWritesTheLists() throws Exception {
		// An empty run only starts the server and enables the plug-in.
		host.run();
		try (InputStream defaults = getClass().getClassLoader().getResourceAsStream("config.yml")) {
			assertEquals(new String(ByteStreams.toByteArray(defaults), StandardCharsets.UTF_8), host.read("config.yml"));
		}
		// Lists are not written on enable, so staff-logs.txt appears only after stop.
		assertFalse(host.file("staff-logs.txt").exists());
		host.run("stop");
		for (String list : new String[] { "staff-logs.txt", "banned-players.txt", "frozen-players.txt" }) {
			assertTrue(list, host.file(list).exists());
		}
	}

	@Test
	public void listedUuidIsRefusedAtLogin() throws Exception {
		// The data folder and the ban list are made before the first run, so the plug-in finds
		// Bob's UUID when it loads.
		host.newFolder("PSAdmin");
		Files.write(host.file("banned-players.txt").toPath(), Collections.singletonList(Host.uuid("Bob")));
		assertThat(host.run("join Bob"), containsString("[Bob] kicked: You are banned from this server!"));
	}

	@Test
	public void psaSendsHelpOrRunsTheSubcommand() throws Exception {
		host.run("join Ann op", "join Bob");
		assertThat(host.run("chat Ann /psa"), containsString("[Ann] 8 > /psa bcm <player> <message>"));
		assertThat(host.run("chat Ann /psa kick Bob spam"), containsString("[Bob] kicked: spam"));
	}
}
