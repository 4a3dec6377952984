/*
 * Checks the switches under options that decide whether the block, enchant, weather and entity
 * listeners cancel events, and also covers the void rescue and the jump pad. A "fire" line builds
 * the named event around Steve and prints whether it ended cancelled. With the default config the
 * block, enchant, weather, hunger and damage events come back cancelled, and set turns one switch
 * off before the next run.
 */
package master.cape.clobby;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class WorldTest extends ServerRun {
	/**
	 * Pairs each event class with its switch under options.Blocks. Both piston events share
	 * pistons, so turning that one key off frees both.
	 */
	private static final String[][] BLOCKS = { { "BlockBreakEvent", "break" }, { "BlockPlaceEvent", "place" },
			{ "BlockBurnEvent", "burn" }, { "BlockExplodeEvent", "explode" }, { "BlockIgniteEvent", "ignite" },
			{ "LeavesDecayEvent", "leavesDecay" }, { "BlockDamageEvent", "damage" }, { "BlockFadeEvent", "fade" },
			{ "BlockFormEvent", "from" }, { "BlockGrowEvent", "grow" }, { "BlockPistonExtendEvent", "pistons" },
			{ "BlockPistonRetractEvent", "pistons" }, { "BlockSpreadEvent", "spread" } };

	@Test
	public void eachBlockSwitchDecidesItsOwnEvents() throws Exception {
		// Uses one script for every round: Steve joins at 0.5 64 0.5, and each event is fired once
		// with him and the block under his feet, 0 64 0.
		String[] lines = new String[BLOCKS.length + 1];
		lines[0] = "join Steve";
		for (int i = 0; i < BLOCKS.length; i++) {
			lines[i + 1] = "fire " + BLOCKS[i][0] + " Steve";
		}
		// Turns one key off per round and expects exactly the rows with that key to read not
		// cancelled. For pistons that is two rows, and the other eleven stay cancelled. The key is
		// set back to true before the next round, so only one switch is ever off.
		for (String[] off : BLOCKS) {
			set("options.Blocks." + off[1], false);
			String out = run(lines);
			for (String[] row : BLOCKS) {
				assertTrue(out.contains(row[0] + (row[1].equals(off[1]) ? " not" : "") + " cancelled\n"));
			}
			set("options.Blocks." + off[1], true);
		}
	}

	@Test
	public void enchantSwitch() throws Exception {
		assertEquals("PrepareItemEnchantEvent cancelled\n", run("join Steve", "fire PrepareItemEnchantEvent Steve"));
		set("options.Enchant", false);
		assertEquals("PrepareItemEnchantEvent not cancelled\n", run("join Steve", "fire PrepareItemEnchantEvent Steve"));
	}

	@Test
	public void weatherSwitch() throws Exception {
		assertEquals("WeatherChangeEvent cancelled\n", run("join Steve", "fire WeatherChangeEvent Steve"));
		set("options.Weather.change", false);
		assertEquals("WeatherChangeEvent not cancelled\n", run("join Steve", "fire WeatherChangeEvent Steve"));
	}

	@Test
	public void entitySwitchesDecideHungerAndDamageButNeverVoid() throws Exception {
		// A fire line without a cause word builds the event with FALL, while
		// EntityDamageByBlockEvent gets VOID. Each damage event starts at 5.0, the double the test
		// server passes.
		String[] lines = { "join Steve", "fire FoodLevelChangeEvent Steve", "fire EntityDamageByBlockEvent Steve VOID",
				"fire EntityDamageEvent Steve", "fire EntityDamageEvent Steve VOID" };
		// By default hunger and both damage kinds are cancelled, and the block damage is also set
		// to 0.0. A plain damage event with the VOID cause is left uncancelled even with the
		// switches on.
		assertEquals("FoodLevelChangeEvent cancelled\nEntityDamageByBlockEvent cancelled\ndamage 0.0\n"
				+ "EntityDamageEvent cancelled\ndamage 5.0\nEntityDamageEvent not cancelled\ndamage 5.0\n", run(lines));
		set("options.Entity.hunger", false);
		set("options.Entity.blockDamage", false);
		set("options.Entity.damage", false);
		// With the three switches off, nothing is cancelled and every damage stays at 5.0.
		assertEquals("FoodLevelChangeEvent not cancelled\nEntityDamageByBlockEvent not cancelled\ndamage 5.0\n"
				+ "EntityDamageEvent not cancelled\ndamage 5.0\nEntityDamageEvent not cancelled\ndamage 5.0\n", run(lines));
	}

	@Test
	public void voidRescueSendsAPlayerAtZeroToTheLobby() throws Exception {
		// Saves the lobby at 2 80 2. In the expected tail that point follows the y 0 move, the y 1
		// move has no line of its own, and the y 50 move is printed as made.
		String out = run("join Steve", "op Steve", "move Steve 2 80 2", "chat Steve /setlobby", "move Steve 5 0 5", "move Steve 5 1 5", "move Steve 6 50 6");
		assertTrue(out.endsWith("Steve at world 5.0 0.0 5.0\nSteve at world 2.0 80.0 2.0\nSteve at world 6.0 50.0 6.0\n"));
	}

	@Test
	public void jumpPadLaunchesFromAStonePlateOverTheConfiguredBlock() throws Exception {
		// A stone plate over a redstone block at 0 63 0 makes a pad, and Steve stands on it at 0.5
		// 64 0.5. Only the PHYSICAL step over redstone launches; a right-click and the same step
		// over a gold block are left alone.
		String[] pad = { "join Steve", "setblock 0 64 0 STONE_PLATE", "setblock 0 63 0 REDSTONE_BLOCK", "move Steve 0.5 64 0.5",
				"fire PlayerInteractEvent Steve PHYSICAL", "fire PlayerInteractEvent Steve RIGHT_CLICK_BLOCK",
				"setblock 0 63 0 GOLD_BLOCK", "fire PlayerInteractEvent Steve PHYSICAL" };
		String missed = "PlayerInteractEvent not cancelled\n";
		// The -0.0 in the velocity comes from Location.getDirection at yaw and pitch 0, since
		// -cos(0)·sin(0) is negative zero. The z of 4.0 fits that direction's 1.0 times 4.
		assertEquals("Steve at world 0.5 64.0 0.5\nSteve velocity -0.0 1.0 4.0\nSteve <- sound: ENDERDRAGON_WINGS\n"
				+ "world effect MOBSPAWNER_FLAMES at 0.5 64.0 0.5\nPlayerInteractEvent cancelled\n" + missed + missed, run(pad));
		set("options.JumpPad.disabled", true);
		assertEquals("Steve at world 0.5 64.0 0.5\n" + missed + missed + missed, run(pad));
	}
}
