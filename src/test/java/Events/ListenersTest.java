/*
 * Checks the plug-in's listeners: clicks in the inspect, gamemode and server-changer menus, the
 * chat word filter, join and quit lines, and death messages. Before each test Ann joins as op and
 * Bob as a plain player. Player objects are read straight from host.server to check their state
 * after clicks.
 */
package Events;

import static org.hamcrest.CoreMatchers.containsString;
import static org.hamcrest.CoreMatchers.not;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertThat;
import static org.junit.Assert.assertTrue;

import Core.Host;

import org.bukkit.Bukkit;
import org.bukkit.GameMode;
import org.bukkit.Material;
import org.bukkit.entity.Player;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;

public class ListenersTest {

	@Rule
	public Host host = new Host();

	@Before
	public void join() throws Exception {
		host.run("join Ann op", "join Bob");
	}

	@Test
	public void inspectButtonsOpFlyTeleportAndChangeGamemode() throws Exception {
		Player bob = host.server.getPlayer("Bob");
		// Slot 46 toggles Bob's op status: the first click ops him, and the second, from a freshly
		// opened menu, deops him.
		host.run("chat Ann /inspect Bob", "click Ann 46");
		assertTrue(bob.isOp());
		host.run("chat Ann /inspect Bob", "click Ann 46");
		assertFalse(bob.isOp());
		// Slot 53 toggles flying and is clicked twice in the same menu.
		host.run("chat Ann /inspect Bob", "click Ann 53");
		assertTrue(bob.isFlying());
		host.run("click Ann 53");
		assertFalse(bob.isFlying());
		// Bob first moves to x 1, so clicking slot 48 teleports Ann to him, checked by her block
		// X.
		host.run("move Bob", "chat Ann /inspect Bob", "click Ann 48");
		assertEquals(1, host.server.getPlayer("Ann").getLocation().getBlockX());
		assertThat(host.run("click Ann 50"), containsString("[Ann] opened Gamemode : Bob"));
		GameMode[] modes = { GameMode.CREATIVE, GameMode.SURVIVAL, GameMode.ADVENTURE };
		for (int i = 0; i < 3; i++) {
			// In the gamemode menu, slots 6, 2 and 4 set creative, survival and adventure in turn.
			host.run("click Ann " + new int[] { 6, 2, 4 }[i]);
			assertEquals(modes[i], bob.getGameMode());
		}
		String logs = host.read("staff-logs.txt");
		// Each action writes its own staffLogs line followed by a timestamp; the gamemode lines
		// keep the two spaces after Bob that the plug-in writes.
		for (String line : new String[] { "Opped: Bob | By: Ann", "Deopped: Bob | By: Ann", "Fly On: Bob | By: Ann", "Fly Off: Bob | By: Ann",
				"Gamemode Changed: Creative | Changed: Bob  | Changed by: Ann", "Gamemode Changed: Survival | Changed: Bob  | Changed by: Ann",
				"Gamemode Changed: Adventure | Changed: Bob  | Changed by: Ann" }) {
			assertThat(logs, containsString(line + " | Time: "));
		}
	}

	@Test
	public void serverChangerSendsConnectOther() throws Exception {
		// The server changer is built here by hand. Its title names Bob, and each item's display
		// name is a server, which a click sends as a ConnectOther request for Bob.
		Inventory changer = Bukkit.createInventory(null, 9, "Server Changer : Bob");
		Material[] buttons = { Material.GRASS, Material.IRON_FENCE, Material.DIAMOND_SWORD };
		String[] servers = { "SkyBlock", "Prison", "Survival" };
		for (int i = 0; i < 3; i++) {
			ItemStack item = new ItemStack(buttons[i]);
			ItemMeta meta = item.getItemMeta();
			meta.setDisplayName(servers[i]);
			item.setItemMeta(meta);
			changer.setItem(i, item);
		}
		host.server.getPlayer("Ann").openInventory(changer);
		for (int i = 0; i < 3; i++) {
			assertThat(host.run("click Ann " + i), containsString("[Ann -> BungeeCord] ConnectOther|Bob|" + servers[i]));
		}
	}

	@Test
	public void forbiddenWordIsCancelledAndLogged() throws Exception {
		// A chat line holding a listed word is cancelled, so no "<Bob>" line is broadcast, and the
		// word is logged.
		assertThat(host.run("chat Bob oh shit"), not(containsString("<Bob>")));
		assertThat(host.read("staff-logs.txt"), containsString("Player: Bob said a forbidden word: shit | Time: "));
	}

	@Test
	public void joinAndQuitSendStaffOrPlayerLinesAfterTheFirstJoin() throws Exception {
		String first = host.run("join Cat");
		assertThat(first, containsString("[Ann] Cat joined the game"));
		// After her first join, Ann's quit and rejoin show as Staff lines; Bob's below show as
		// Player lines.
		assertThat(host.run("quit Ann", "join Ann"), containsString("[Cat] Staff >> [-] Ann\n[Bob] Staff >> [+] Ann"));
		String player = host.run("quit Bob", "join Bob");
		assertThat(player, containsString("[Cat] Player >> [-] Bob"));
		assertThat(player, containsString("[Cat] Player >> [+] Bob"));
	}

	@Test
	public void deathSendsCustomLines() throws Exception {
		assertThat(host.run("die Bob FALL"), containsString("[Ann] (!) Bob was on their phone and hit the ground too hard!"));
		assertThat(host.run("die Bob PROJECTILE Ann"), containsString("[Ann] (!) Bob got Katnissed by Ann"));
		// Fall and projectile deaths get custom lines, while an ENTITY_ATTACK death keeps the
		// default "Bob died".
		assertThat(host.run("die Bob ENTITY_ATTACK"), containsString("[Ann] Bob died"));
	}
}
