/*
 * Checks that a first start writes the bundled config.yml unchanged, and that /cl lists the
 * commands only for holders of clobby.maincmd.
 */
package master.cape.clobby;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.nio.file.Files;
import java.nio.file.Paths;

import org.junit.Test;

public class StartTest extends ServerRun {
	@Test
	public void startWritesTheDefaultConfig() throws Exception {
		run();
		byte[] defaults = Files.readAllBytes(Paths.get(getClass().getResource("/config.yml").toURI()));
		assertArrayEquals(defaults, Files.readAllBytes(configFile().toPath()));
	}

	@Test
	public void clListsTheCommandsForItsNodeWithoutArguments() throws Exception {
		// The /cl before the node and /cl info both print nothing, so all eight counted lines come
		// from the last bare /cl.
		String out = run("join Steve", "chat Steve /cl", "perm Steve clobby.maincmd", "chat Steve /cl info", "chat Steve /cl");
		assertTrue(out.startsWith("Steve <- §a§n====="));
		assertTrue(out.contains("Steve <- §a/setlobby §e- set lobby location\n"));
		assertEquals(8, out.split("\n").length);
	}
}
