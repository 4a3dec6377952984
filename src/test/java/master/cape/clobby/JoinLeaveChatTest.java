/*
 * Covers what the join, quit and chat listeners send. Join and quit lines appear only for holders
 * of their nodes, names carry the PermissionsEx prefix and suffix, the lobby greeting has title
 * switches, and a warning is logged when no lobby is saved. Config edits made with set between
 * runs take effect on the next run.
 */
package master.cape.clobby;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.util.ArrayList;
import java.util.List;
import java.util.logging.Handler;
import java.util.logging.LogRecord;
import java.util.logging.Logger;

import org.junit.Test;

public class JoinLeaveChatTest extends ServerRun {
	@Test
	public void joinWithoutLobbyGivesTheJoinMessageAndAWarning() throws Exception {
		List<String> log = new ArrayList<>();
		// Keeps every message the cLobby logger receives, so the missing-lobby warning can be
		// counted after the run.
		Logger.getLogger("cLobby").addHandler(new Handler() {
			public void publish(LogRecord record) {
				log.add(record.getMessage());
			}

			public void flush() {
			}

			public void close() {
			}
		});
		// Only Ann holds clobby.joinmsg, so Ben's join prints nothing. Her &6 prefix turns into §6
		// before her name and the suffix follows it. The warning is expected twice, once per join,
		// because no lobby was ever set.
		String out = run("perm Ann clobby.joinmsg", "prefix Ann &6[VIP]", "suffix Ann !", "join Ann", "join Ben");
		assertEquals("Ann <- §a+ §6[VIP]Ann!\nCONSOLE <- §a+ §6[VIP]Ann!\n", out);
		assertEquals(2, log.stream().filter("§cLobby location not set!"::equals).count());
	}

	@Test
	public void joinAtTheLobbyTeleportsAndGreets() throws Exception {
		// Saves the lobby at the spawn point 0.5 64 0.5, so every later join in this test is
		// teleported there and greeted.
		run("join Steve", "op Steve", "chat Steve /setlobby");
		assertEquals("Steve at world 0.5 64.0 0.5\nSteve <- §aWelcome to the lobby, Steve!\nSteve <- §7Type §a/cl §7for the commands.\n"
				+ "Steve <- title: §aWelcome | subtitle: §7Steve\nSteve <- actionbar: {\"text\": \"§eHave fun, Steve!\"}\n", run("join Steve"));
		set("options.useSubtitle", false);
		// With useSubtitle off, the title still goes out and only the subtitle is null.
		assertTrue(run("join Steve").contains("Steve <- title: §aWelcome | subtitle: null\n"));
		set("options.useTitle", false);
		set("options.useSubtitle", true);
		assertTrue(run("join Steve").contains("Steve <- title: null | subtitle: §7Steve\n"));
		set("options.useSubtitle", false);
		// With both switches off, no title line is sent at all.
		assertFalse(run("join Steve").contains("title:"));
	}

	@Test
	public void quitMessageForItsNodeOnly() throws Exception {
		String out = run("join Dan", "join Eve", "perm Dan clobby.leavemsg", "prefix Dan &c", "quit Eve", "quit Dan");
		// Eve lacks clobby.leavemsg, so her quit adds nothing. Dan's &c prefix becomes §c.
		assertEquals("Dan <- §c- §cDan\nCONSOLE <- §c- §cDan\n", out);
	}

	@Test
	public void chatLineCarriesPrefixSuffixAndTheMessageAsTyped() throws Exception {
		String out = run("join Cid", "prefix Cid &4[Mod]", "suffix Cid &r", "chat Cid 100% &asure");
		// The prefix and suffix have their & codes translated, but the typed message keeps &asure
		// literally. The 100% survives because the message reaches String.format as an argument,
		// not as part of the format.
		assertEquals("Cid <- §4[Mod]Cid§r§7: §f100% &asure\nCONSOLE <- §4[Mod]Cid§r§7: §f100% &asure\n", out);
	}
}
