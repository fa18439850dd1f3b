/*
 * Decides, on each game tick, whether a block entity gets its regular tick, and records each
 * decision in three static atomic counters. shouldTick lets anything outside the configured scope
 * tick. For in-scope block entities it compares a content hash, the received redstone and the
 * upward power against values cached through the SchedulerAwareBlockEntity accessors. Any change
 * restarts the idle clock. The idle time then picks an interval of 1, a medium or slow interval,
 * or 0 (frozen), and the tick runs only when world time is a multiple of that interval. markActive
 * lets callers restart the idle clock from outside.
 */
package com.norderix.smartticks.scheduler;

import com.norderix.smartticks.SmartTicksMod;
import com.norderix.smartticks.config.SmartTicksConfig;

import java.util.HashSet;
import java.util.Set;
import java.util.concurrent.atomic.AtomicLong;

import me.shedaniel.autoconfig.AutoConfig;

import net.minecraft.class_1263;
import net.minecraft.class_1799;
import net.minecraft.class_1937;
import net.minecraft.class_2338;
import net.minecraft.class_2350;
import net.minecraft.class_2586;
import net.minecraft.class_2591;
import net.minecraft.class_2680;
import net.minecraft.class_3218;

/**
 * Lightweight block entity tick scheduler.
 *
 * <p>The implementation does not own the tick loop — the engine still calls ticks,
 * the scheduler just gates inactive BEs and slows stable ones.
 */
public final class BlockEntityScheduler {

	/**
	 * Each shouldTick call adds one here and one to exactly one of the two counters below.
	 */
	private static final AtomicLong TOTAL_CONSIDERED = new AtomicLong();
	private static final AtomicLong TOTAL_SKIPPED = new AtomicLong();
	private static final AtomicLong TOTAL_TICKED = new AtomicLong();

	private BlockEntityScheduler() {
	}

	/** Bootstrap — logs that the scheduler is ready. */
	public static void bootstrap() {
		SmartTicksMod.LOGGER.info("BlockEntity scheduler bootstrapped");
	}

	/**
	 * Whether this block entity should receive a server tick this game tick.
	 *
	 * @param world the owning world
	 * @param pos the BE's position
	 * @param state the BE's block state
	 * @param blockEntity the block entity
	 * @return true if the engine should call the regular tick method.
	 */
	public static boolean shouldTick(class_1937 world, class_2338 pos, class_2680 state, class_2586 blockEntity) {
		TOTAL_CONSIDERED.incrementAndGet();
		SmartTicksConfig config = config();
		// Ticks unthrottled if the scheduler is disabled, if method_8608 is true, or if the world
		// is not a class_3218.
		if (!config.enabled || world.method_8608() || !(world instanceof class_3218 serverWorld)) {
			TOTAL_TICKED.incrementAndGet();
			return true;
		}
		// The critical list is checked before the whitelist, so an id listed in both still ticks
		// every time.
		if (isCritical(blockEntity, config)) {
			TOTAL_TICKED.incrementAndGet();
			return true;
		}
		// An empty whitelist means every id not on the critical list is throttled.
		if (!isWhitelisted(blockEntity, config)) {
			TOTAL_TICKED.incrementAndGet();
			return true;
		}
		// Without the accessors there is nowhere to cache state, so such block entities tick
		// normally.
		if (!(blockEntity instanceof SchedulerAwareBlockEntity aware)) {
			TOTAL_TICKED.incrementAndGet();
			return true;
		}
		long worldTime = serverWorld.method_75260();
		// A zero last-active time counts as never seen, so the idle clock starts at the current
		// world time.
		if (aware.stasis$getLastActiveGameTime() == 0L) {
			aware.stasis$markActive(worldTime);
		}

		int snap = snapshotHash(world, pos, blockEntity);
		if (snap != aware.stasis$getLastSnapshotHash()) {
			aware.stasis$setLastSnapshotHash(snap);
			aware.stasis$markActive(worldTime);
		}
		int redstone = world.method_49804(pos);
		if (redstone != aware.stasis$getLastReceivedRedstone()) {
			aware.stasis$setLastReceivedRedstone(redstone);
			aware.stasis$markActive(worldTime);
		}
		int power = state.method_26203(world, pos, class_2350.field_11036);
		if (power != aware.stasis$getLastPowerCache()) {
			aware.stasis$setLastPowerCache(power);
			aware.stasis$markActive(worldTime);
		}

		// Math.max stops idle from going negative if world time is below the stored time. The
		// first threshold met wins, so the config needs freeze >= slow >= medium.
		long idle = Math.max(0, worldTime - aware.stasis$getLastActiveGameTime());
		int interval;
		if (idle >= config.freezeAfterTicks) {
			interval = 0;
		} else if (idle >= config.slowAfterTicks) {
			interval = config.slowInterval;
		} else if (idle >= config.mediumAfterTicks) {
			interval = config.mediumInterval;
		} else {
			interval = 1;
		}

		// No player within 64 blocks: tick at most every distantPlayerInterval ticks
		if (interval != 0 && config.chunkHeuristics && world.method_18459(
				pos.method_10263() + 0.5, pos.method_10264() + 0.5, pos.method_10260() + 0.5, 64, false) == null) {
			// A frozen block entity stays frozen because of the interval != 0 guard. Example:
			// interval 1 with distantPlayerInterval 20 ticks only when worldTime % 20 == 0.
			interval = Math.max(interval, config.distantPlayerInterval);
		}

		aware.stasis$setTickInterval(interval);
		// Only a full-rate block entity counts as active.
		aware.stasis$setActive(interval == 1);
		// Zero is tested first, which avoids taking a modulo by zero. With interval 4, world time
		// 100 ticks and 101–103 skip.
		if (interval == 0 || (worldTime % interval) != 0) {
			TOTAL_SKIPPED.incrementAndGet();
			return false;
		}
		TOTAL_TICKED.incrementAndGet();
		return true;
	}

	/** Marks a block entity explicitly active (e.g., user interaction). */
	public static void markActive(class_2586 blockEntity) {
		// Returns without effect when there is no world or when method_8608 is true.
		if (blockEntity.method_10997() == null || blockEntity.method_10997().method_8608()) {
			return;
		}
		if (blockEntity instanceof SchedulerAwareBlockEntity aware) {
			aware.stasis$markActive(blockEntity.method_10997().method_75260());
		}
	}

	public static long totalConsidered() {
		return TOTAL_CONSIDERED.get();
	}

	public static long totalSkipped() {
		return TOTAL_SKIPPED.get();
	}

	public static long totalTicked() {
		return TOTAL_TICKED.get();
	}

	public static double reductionPct() {
		long considered = TOTAL_CONSIDERED.get();
		// Gives the share of decisions that skipped, so 250 skipped out of 1000 considered gives
		// 25.0. Returns 0 before any decision, avoiding a divide by zero.
		return considered == 0 ? 0 : (TOTAL_SKIPPED.get() * 100.0) / considered;
	}

	/**
	 * The three sets are separate, so a concurrent shouldTick can land between them.
	 */
	public static void resetStats() {
		TOTAL_CONSIDERED.set(0);
		TOTAL_SKIPPED.set(0);
		TOTAL_TICKED.set(0);
	}

	private static boolean isCritical(class_2586 be, SmartTicksConfig config) {
		return config.criticalBlacklist.contains(blockEntityId(be));
	}

	private static boolean isWhitelisted(class_2586 be, SmartTicksConfig config) {
		if (config.whitelist.isEmpty()) {
			return true;
		}
		return config.whitelist.contains(blockEntityId(be));
	}

	private static int snapshotHash(class_1937 world, class_2338 pos, class_2586 blockEntity) {
		int hash = 1;
		// Combines block state, position, inventory size, each slot's class_1799.method_57355
		// value and received redstone with the 31-multiplier scheme. Any difference restarts the
		// idle clock.
		hash = 31 * hash + blockEntity.method_11010().hashCode();
		hash = 31 * hash + pos.hashCode();
		if (blockEntity instanceof class_1263 inventory) {
			hash = 31 * hash + inventory.method_5439();
			for (int i = 0; i < inventory.method_5439(); i++) {
				hash = 31 * hash + class_1799.method_57355(inventory.method_5438(i));
			}
		}
		hash = 31 * hash + world.method_49804(pos);
		return hash;
	}

	private static String blockEntityId(class_2586 be) {
		// The registry id string is matched against entries such as "minecraft:chest" in the
		// config lists.
		return class_2591.method_11033(be.method_11017()).toString();
	}

	private static SmartTicksConfig config() {
		// The config is fetched on every call, so edits apply from the next decision.
		return AutoConfig.getConfigHolder(SmartTicksConfig.class).getConfig();
	}

	/** Default set of throttled block entity registry ids. */
	public static Set<String> defaultWhitelist() {
		// A new mutable set is built on each call, so callers may modify it freely.
		Set<String> out = new HashSet<>();
		out.add("minecraft:chest");
		out.add("minecraft:furnace");
		out.add("minecraft:hopper");
		out.add("minecraft:brewing_stand");
		out.add("minecraft:comparator");
		return out;
	}

	public static Set<String> defaultCriticalBlacklist() {
		Set<String> out = new HashSet<>();
		out.add("minecraft:beacon");
		out.add("minecraft:mob_spawner");
		out.add("minecraft:trial_spawner");
		out.add("minecraft:vault");
		out.add("minecraft:lectern");
		out.add("minecraft:bell");
		out.add("minecraft:campfire");
		out.add("minecraft:soul_campfire");
		return out;
	}
}
