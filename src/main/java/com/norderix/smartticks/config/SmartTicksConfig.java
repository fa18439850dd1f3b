/*
 * Settings that AutoConfig keeps under the name smartticks: idle thresholds in game ticks, reduced
 * tick intervals, and two sets of block entity ids.
 */
package com.norderix.smartticks.config;

import com.norderix.smartticks.scheduler.BlockEntityScheduler;

import java.util.Set;

import me.shedaniel.autoconfig.ConfigData;
import me.shedaniel.autoconfig.annotation.Config;

@Config(name = "smartticks")
public class SmartTicksConfig implements ConfigData {

	public boolean enabled = true;
	/**
	 * With these defaults the tests see an idle hopper tick on all of its first 100 ticks, then on
	 * 50 of the next 100.
	 */
	public int mediumAfterTicks = 100;
	public int mediumInterval = 2;
	public int slowAfterTicks = 600;
	public int slowInterval = 10;
	public int freezeAfterTicks = 6000;
	public boolean chunkHeuristics = true;
	public int distantPlayerInterval = 20;
	public Set<String> whitelist = BlockEntityScheduler.defaultWhitelist();
	public Set<String> criticalBlacklist = BlockEntityScheduler.defaultCriticalBlacklist();
}
