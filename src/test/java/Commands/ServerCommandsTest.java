/*
 * Checks the server-wide commands end to end, with Ann as op and Bob as a plain player. The tests
 * cover chat muting and clearing, staff messages, notification toggling, maintenance and
 * cross-server messages.
 */
package Commands;

import static org.hamcrest.CoreMatchers.containsString;
import static org.hamcrest.CoreMatchers.not;
import static org.junit.Assert.assertThat;

import Core.Host;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;

public class ServerCommandsTest {

	@Rule
	public Host host = new Host();

	@Before
	public void join() throws Exception {
		host.run("join Ann op", "join Bob");
	}

	@Test
	public void mutechatCancelsChatOfPlayersWithoutBypassUntilLifted() throws Exception {
		host.run("chat Ann /mutechat");
		String muted = host.run("chat Bob hi", "chat Ann yo");
		assertThat(muted, containsString("[Bob] PSA >> Chat is currently muted!"));
		assertThat(muted, not(containsString("<Bob> hi")));
		// Ann, joined as op, still chats while the chat is muted, and Bob sees her line.
		assertThat(muted, containsString("[Bob] <Ann> yo"));
		host.run("chat Ann /mutechat");
		assertThat(host.run("chat Bob hi"), containsString("[Ann] <Bob> hi"));
	}

	@Test
	public void clearchatSendsEmptyLinesAndNoticeToAll() throws Exception {
		String out = host.run("chat Ann /clearchat");
		for (String name : new String[] { "Ann", "Bob" }) {
			// new char[100] is 100 NUL characters, so replace builds 100 copies of the empty line,
			// each printed as "[NAME] " and a newline.
			String empty = new String(new char[100]).replace("\0", "[" + name + "] \n");
			assertThat(out, containsString(empty));
			assertThat(out, containsString("[" + name + "] PSA >> The chat has been cleared by Ann"));
		}
	}

	@Test
	public void sendstaffReachesOnlyHolders() throws Exception {
		// Cat gets the permission before joining; Bob lacks it and gets no staff line.
		String out = host.run("perm Cat psa.sendstaff", "join Cat", "chat Ann /sendstaff meeting");
		assertThat(out, containsString("[Cat] PSA >> [Staff] Ann: meeting"));
		assertThat(out, not(containsString("[Bob] PSA >> [Staff]")));
	}

	@Test
	public void toggleTurnsJoinAndQuitLinesOffAndOn() throws Exception {
		host.run("chat Ann /toggle");
		// With notifications off, neither Ann's quit nor her rejoin prints anything for Bob.
		assertThat(host.run("quit Ann", "join Ann"), not(containsString("[Bob]")));
		host.run("chat Ann /toggle");
		assertThat(host.run("quit Ann"), containsString("[Bob] Staff >> [-] Ann"));
	}

	@Test
	public void maintenanceRefusesLoginsWithoutBypass() throws Exception {
		host.run("chat Ann /maintenance");
		assertThat(host.run("join Cat"), containsString("[Cat] kicked: The server is under maintenance. Please come back later!"));
		// Dan holds the bypass permission, so he gets in while maintenance is on.
		assertThat(host.run("perm Dan psa.maintenance.bypass", "join Dan"), containsString("[Dan] Dan joined the game"));
	}

	@Test
	public void bcmSendsMessageOnlyToListedPlayers() throws Exception {
		// Feeds the plug-in a PlayerList answer listing Ann and Bob, so playersList is filled
		// before /bcm runs.
		host.run("bungee Ann PlayerList|ALL|Ann, Bob");
		assertThat(host.run("chat Ann /bcm Bob hi there"), containsString("[Ann -> BungeeCord] Message|Bob|PSA >> Ann: hi there"));
		String out = host.run("chat Ann /bcm Cat hi");
		assertThat(out, containsString("[Ann] PSA >> Cat is not on the network!"));
		// An unlisted name sends no Message request at all.
		assertThat(out, not(containsString("Message|")));
	}
}
