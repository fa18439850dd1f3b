/*
 * Adds per-block-entity scheduler state to class_2586 through the SchedulerAwareBlockEntity
 * accessors. Each getter and setter only reads or writes one private field, so every decision
 * about these values is made by callers. Mixin merges the fields into the target class, so each
 * block entity instance keeps its own copy.
 */
package com.norderix.smartticks.mixin;

import com.norderix.smartticks.scheduler.SchedulerAwareBlockEntity;

import org.spongepowered.asm.mixin.Mixin;

import net.minecraft.class_2586;

/** Gives every block entity the scheduler's state. */
@Mixin(class_2586.class)
public abstract class BlockEntityMixin implements SchedulerAwareBlockEntity {

	/**
	 * Holds a game-time value and stays 0 until the setter is first called.
	 */
	private long lastActiveGameTime;
	private boolean active;
	/**
	 * Starts at 1, the only field not left at its Java default.
	 */
	private int tickInterval = 1;
	private int lastSnapshotHash;
	private int lastReceivedRedstone;
	private int lastPowerCache;

	public long stasis$getLastActiveGameTime() {
		return lastActiveGameTime;
	}

	public void stasis$setLastActiveGameTime(long gameTime) {
		lastActiveGameTime = gameTime;
	}

	public boolean stasis$isActive() {
		return active;
	}

	public void stasis$setActive(boolean active) {
		this.active = active;
	}

	public int stasis$getTickInterval() {
		return tickInterval;
	}

	public void stasis$setTickInterval(int interval) {
		tickInterval = interval;
	}

	public int stasis$getLastSnapshotHash() {
		return lastSnapshotHash;
	}

	public void stasis$setLastSnapshotHash(int snapshotHash) {
		lastSnapshotHash = snapshotHash;
	}

	public int stasis$getLastReceivedRedstone() {
		return lastReceivedRedstone;
	}

	public void stasis$setLastReceivedRedstone(int redstone) {
		lastReceivedRedstone = redstone;
	}

	public int stasis$getLastPowerCache() {
		return lastPowerCache;
	}

	public void stasis$setLastPowerCache(int power) {
		lastPowerCache = power;
	}
}
