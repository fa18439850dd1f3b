package com.norderix.smartticks.scheduler;

/**
 * Contract interface for block entities tracked by {@link BlockEntityScheduler}
 * (tick interval / activity tracking) through the {@code stasis$} accessors.
 */
public interface SchedulerAwareBlockEntity {

	long stasis$getLastActiveGameTime();

	void stasis$setLastActiveGameTime(long gameTime);

	boolean stasis$isActive();

	void stasis$setActive(boolean active);

	int stasis$getTickInterval();

	void stasis$setTickInterval(int interval);

	int stasis$getLastSnapshotHash();

	void stasis$setLastSnapshotHash(int snapshotHash);

	int stasis$getLastReceivedRedstone();

	void stasis$setLastReceivedRedstone(int redstone);

	int stasis$getLastPowerCache();

	void stasis$setLastPowerCache(int power);

	/**
	 * Marks this block entity active at {@code gameTime} and restores its full tick rate.
	 */
	default void stasis$markActive(long gameTime) {
		stasis$setActive(true);
		stasis$setLastActiveGameTime(gameTime);
		stasis$setTickInterval(1);
	}
}
