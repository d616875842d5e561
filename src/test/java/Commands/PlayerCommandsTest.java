/*
 * Drives the plug-in through Host, which starts the server, feeds it console lines and returns the
 * printed text. Before each test Ann joins as op and Bob as a plain player. The tests then run
 * moderation commands as Ann and check kicks, saved list files, positions, menu contents and
 * refusals.
 */
package Commands;

import static org.hamcrest.CoreMatchers.containsString;
import static org.hamcrest.CoreMatchers.not;
import static org.junit.Assert.assertThat;

import Core.Host;

import org.bukkit.event.EventHandler;
import org.bukkit.event.EventPriority;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerMoveEvent;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;

public class PlayerCommandsTest {

	@Rule
	public Host host = new Host();

	@Before
	public void join() throws Exception {
		host.run("join Ann op", "join Bob");
	}

	@Test
	public void banKicksAndRefusesLoginAfterRestart() throws Exception {
		assertThat(host.run("chat Ann /ban Bob griefing"), containsString("[Bob] kicked: You are banned from this server! griefing"));
		assertThat(host.read("banned-players.txt"), containsString(Host.uuid("Bob")));
		assertThat(host.run("join Bob"), containsString("[Bob] kicked: You are banned from this server!"));
		// stop runs onDisable and makes Host drop the plugin. The next run therefore starts a
		// fresh server whose plugin must reload the ban from banned-players.txt.
		host.run("stop");
		assertThat(host.run("join Bob"), containsString("[Bob] kicked: You are banned from this server!"));
	}

	@Test
	public void kickKicksWithReasonAndLogs() throws Exception {
		assertThat(host.run("chat Ann /kick Bob spam"), containsString("[Bob] kicked: spam"));
		assertThat(host.read("staff-logs.txt"), containsString("Kicked: Bob | Reason: spam | By: Ann | Time: "));
	}

	@Test
	public void freezeStopsMoveAndChatUntilFreezeAgain() throws Exception {
		host.run("chat Ann /freeze Bob stop");
		String frozen = host.run("move Bob", "chat Bob hi");
		// Frozen, the move is cancelled, so Bob stays at the starting 0,64,0 instead of stepping
		// to 1,64,0, and his chat line is never broadcast.
		assertThat(frozen, containsString("Bob is at 0,64,0"));
		assertThat(frozen, not(containsString("<Bob> hi")));
		host.run("chat Ann /freeze Bob done");
		assertThat(host.run("move Bob"), containsString("Bob is at 1,64,0"));
		// With another listener cancelling every move at LOWEST priority, Bob stays at 1,64,0
		// rather than reaching 2,64,0. This shows the plug-in does not undo another plug-in's
		// cancel.
		host.server.getPluginManager().registerEvents(new MoveBlocker(), host.plugin);
		assertThat(host.run("move Bob"), containsString("Bob is at 1,64,0"));
	}

	/** Another plug-in's listener that cancels every move before this plug-in's. */
	public static class MoveBlocker implements Listener {
		@EventHandler(priority = EventPriority.LOWEST)
		public void onMove(PlayerMoveEvent e) {
			e.setCancelled(true);
		}
	}

	@Test
	public void inspectOpensTheTargetsItemsAndButtons() throws Exception {
		String out = host.run("give Bob DIAMOND_SWORD", "chat Ann /inspect Bob");
		// Slot 0 of the menu mirrors Bob's inventory, so the sword given first shows there.
		assertThat(out, containsString("[Ann] opened Inspecting : Bob\n[Ann]   0 DIAMOND_SWORD\n"));
		String[] buttons = { "DIAMOND_AXE", "BEDROCK", "COMPASS", "MAP", "ARMOR_STAND", "GRASS", "CAKE", "ICE", "FEATHER" };
		for (int i = 0; i < 9; i++) {
			// Slots 45 to 53 hold the nine buttons in this order, and the trailing space makes
			// each material name match whole.
			assertThat(out, containsString("[Ann]   " + (45 + i) + " " + buttons[i] + " "));
		}
	}

	@Test
	public void refusesWithoutPermissionArgumentsPlayerOrPlayerSender() throws Exception {
		// Four refusals in turn: missing permission, too few arguments (help page), an unknown
		// player, and the console using a player-only command.
		assertThat(host.run("chat Bob /ban Ann x"), containsString("[Bob] PSA >> Insufficient permissions!"));
		assertThat(host.run("chat Ann /kick Bob"), containsString("[Ann] ------------------[Page 1]"));
		assertThat(host.run("chat Ann /freeze Cat x"), containsString("[Ann] PSA >> Player not found!"));
		assertThat(host.run("console inspect Bob"), containsString("[CONSOLE] PSA >> Only players can use this command!"));
	}
}
