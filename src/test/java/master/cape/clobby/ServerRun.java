/*
 * Base class for the plugin tests. Each run boots a new test server on the test's temporary
 * folder, feeds it the given lines as console input, stops at end of input and returns everything
 * printed. The folder lasts for one test, so a config saved by one run is read by the next.
 */
package master.cape.clobby;

import java.io.BufferedReader;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.PrintStream;
import java.io.StringReader;

import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.craftbukkit.v1_8_R3.CraftServer;
import org.junit.Rule;
import org.junit.rules.TemporaryFolder;

public abstract class ServerRun {
	@Rule
	public TemporaryFolder folder = new TemporaryFolder();

	protected String run(String... lines) throws Exception {
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		new CraftServer(folder.getRoot(), new PrintStream(out, true, "UTF-8")).run(new BufferedReader(new StringReader(String.join("\n", lines))));
		return out.toString("UTF-8");
	}

	protected File configFile() {
		return new File(folder.getRoot(), "plugins/cLobby/config.yml");
	}

	protected void set(String path, Object value) throws Exception {
		if (!configFile().exists()) {
			// A run with no lines only starts and stops the server, which writes the default
			// config so there is a file to load and edit.
			run();
		}
		FileConfiguration config = new FileConfiguration();
		config.load(configFile());
		config.set(path, value);
		config.save(configFile());
	}
}
