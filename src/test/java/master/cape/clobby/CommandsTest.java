/*
 * Drives the commands through ServerRun and compares the transcript exactly. Each script line is a
 * player action or chat, and each message a player or the console receives prints as one "name <-
 * text" line. A command refused for lack of a node prints nothing, so the expected strings skip
 * those steps.
 */
package master.cape.clobby;

import static org.junit.Assert.assertEquals;

import java.net.InetAddress;

import org.junit.Test;

public class CommandsTest extends ServerRun {
	@Test
	public void msgReachesSenderAndRecipient() throws Exception {
		// Without clobby.privateuniquetext the text goes out as typed, &c included; with the node
		// the & codes become §. Both copies name the recipient as typed, alex, not Alex.
		String out = run("join Steve", "join Alex", "chat Steve /msg alex hi &cthere", "perm Steve clobby.privateuniquetext", "chat Steve /msg alex hi &cthere");
		String plain = "§7[§aSteve §7-> §aalex§7] §fhi &cthere\n", coloured = "§7[§aSteve §7-> §aalex§7] §fhi §cthere\n";
		assertEquals("Steve <- " + plain + "Alex <- " + plain + "Steve <- " + coloured + "Alex <- " + coloured, out);
	}

	@Test
	public void msgNeedsAMessageAndAnOnlinePlayer() throws Exception {
		// Both "/msg" and "/msg Steve" lack a message and get the usage line. Bob has quit, so no
		// exact or prefix lookup finds him.
		String out = run("join Steve", "chat Steve /msg", "chat Steve /msg Steve", "join Bob", "quit Bob", "chat Steve /msg Bob hi");
		String usage = "Steve <- §cWrong usage! Use: /msg <player> <message>\n";
		assertEquals(usage + usage + "Steve <- §cPlayer Bob not found!\n", out);
	}

	@Test
	public void gmsgBroadcastsForItsNode() throws Exception {
		// Alex's first /gmsg, sent before he has the node, prints nothing. The broadcast reaches
		// Steve, Alex and then the console, in join order.
		String out = run("join Steve", "join Alex", "chat Alex /gmsg hi", "perm Alex clobby.broadcast", "chat Alex /gmsg", "chat Alex /gmsg hi &aall");
		String line = "§8[§cBroadcast§8] §fhi §aall\n";
		assertEquals("Alex <- §cWrong usage! Use: /gmsg <message>\nSteve <- " + line + "Alex <- " + line + "CONSOLE <- " + line, out);
	}

	@Test
	public void maininfoShowsAPlayerToAdmins() throws Exception {
		// Before op, Steve gets no reply. After op, the argument ste finds Steve by prefix and
		// appears as typed in the IP line. The console holds every node, so the last two lines
		// reach the usage and not-found replies.
		String out = run("join Steve", "chat Steve /maininfo Steve", "op Steve", "chat Steve /maininfo ste", "/maininfo", "/maininfo Bob");
		assertEquals("Steve <- ste's IP: " + InetAddress.getLoopbackAddress() + "\nSteve <- Is operator: true\nSteve <- Flying: false\n"
				+ "Steve <- Can fly: false\nSteve <- Gamemode: SURVIVAL\nSteve <- World: world\n"
				+ "CONSOLE <- §cWrong usage! Use: /maininfo <player>\nCONSOLE <- §cPlayer Bob not found!\n", out);
	}

	@Test
	public void setlobbyStoresTheAdminsPlaceForLaterStarts() throws Exception {
		// The console /setlobby and Steve's try before he has the node print nothing. The second
		// run starts a new server on the same folder, so Alex's join reads the saved config and
		// his first line is the lobby point.
		String out = run("join Steve", "move Steve 3 70 4", "chat Steve /setlobby", "/setlobby", "perm Steve clobby.admin", "chat Steve /setlobby");
		assertEquals("Steve at world 3.0 70.0 4.0\nSteve <- §aLobby location set!\n", out);
		assertEquals("Alex at world 3.0 70.0 4.0\n", run("join Alex").split("(?<=\n)")[0]);
	}
}
