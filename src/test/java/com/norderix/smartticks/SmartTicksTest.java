/*
 * Runs block entities through Server.run's tick loop and checks how many ticks pass the gate,
 * along with the scheduler's counters. Each test gets a fresh server world with one player at the
 * block's position and a newly registered config, so an edit such as disabling the mod does not
 * carry over.
 */
package com.norderix.smartticks;

import static org.junit.Assert.assertEquals;

import com.norderix.smartticks.config.SmartTicksConfig;
import com.norderix.smartticks.scheduler.BlockEntityScheduler;

import java.util.List;

import example.Server;
import me.shedaniel.autoconfig.AutoConfig;
import org.junit.Before;
import org.junit.Test;

import net.minecraft.*;

public class SmartTicksTest {

	private final class_3218 world = new class_3218();
	private final class_2338 pos = new class_2338(0, 0, 0);
	private final WovenBlockEntity hopper = new WovenBlockEntity("minecraft:hopper", world, pos);
	private SmartTicksConfig config;

	@Before
	public void start() {
		new SmartTicksMod().onInitialize();
		config = AutoConfig.getConfigHolder(SmartTicksConfig.class).getConfig();
		// The counters are static, so they are cleared before each test.
		BlockEntityScheduler.resetStats();
		world.players.add(new class_1657(0, 0, 0));
	}

	private static int run(WovenBlockEntity be, int ticks) {
		return Server.run(be.method_10997(), List.of(be), ticks);
	}

	@Test
	public void startRegistersDefaults() {
		assertEquals(BlockEntityScheduler.defaultWhitelist(), config.whitelist);
	}

	@Test
	public void idleSlowsThenFreezesUntilWokenAndIsCounted() {
		// An idle hopper ticks on all of its first 100 ticks, then on every 2nd tick, which gives
		// 50 of the next 100.
		assertEquals(100, run(hopper, 100));
		assertEquals(50, run(hopper, 100));
		assertEquals(150, BlockEntityScheduler.totalTicked());
		// 150 ticks passed of 200 considered, so the 50 skipped make 25 percent.
		assertEquals(25.0, BlockEntityScheduler.reductionPct(), 0);
		for (Runnable wake : List.<Runnable>of(() -> hopper.items.add(new class_1799("minecraft:coal", 1)),
				() -> world.redstone.put(pos, 15), () -> hopper.state = new class_2680(15),
				() -> BlockEntityScheduler.markActive(hopper))) {
			// 6000 idle ticks reach the freeze point, so no tick passes until a wake action runs.
			run(hopper, 6000);
			assertEquals(0, run(hopper, 100));
			wake.run();
			assertEquals(1, run(hopper, 1));
		}
		BlockEntityScheduler.resetStats();
		assertEquals(0, BlockEntityScheduler.totalConsidered());
	}

	@Test
	public void criticalUnlistedClientAndDisabledAlwaysTick() {
		// A critical id, an unlisted id and a hopper in a client world each tick on all 200 ticks.
		for (WovenBlockEntity be : List.of(new WovenBlockEntity("minecraft:beacon", world, pos),
				new WovenBlockEntity("minecraft:sign", world, pos), new WovenBlockEntity("minecraft:hopper", new class_1937(), pos))) {
			assertEquals(200, run(be, 200));
		}
		config.enabled = false;
		assertEquals(200, run(hopper, 200));
	}

	@Test
	public void noPlayerNearTicksEveryDistantIntervalUnlessFrozen() {
		world.players.clear();
		// With no player in range the hopper ticks once every 20 ticks, so 100 ticks give 5.
		assertEquals(5, run(hopper, 100));
		run(hopper, 6000);
		assertEquals(0, run(hopper, 500));
	}
}
