/*
 * Registers the config class with AutoConfig and only then bootstraps the block entity scheduler,
 * so the config holder already exists when the scheduler starts.
 */
package com.norderix.smartticks;

import com.norderix.smartticks.config.SmartTicksConfig;
import com.norderix.smartticks.scheduler.BlockEntityScheduler;

import me.shedaniel.autoconfig.AutoConfig;
import me.shedaniel.autoconfig.serializer.GsonConfigSerializer;
import net.fabricmc.api.ModInitializer;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/** Fabric entry point. */
public final class SmartTicksMod implements ModInitializer {

	/**
	 * Public logger named smartticks, shared with other classes.
	 */
	public static final Logger LOGGER = LoggerFactory.getLogger("smartticks");

	@Override
	public void onInitialize() {
		AutoConfig.register(SmartTicksConfig.class, GsonConfigSerializer::new);
		BlockEntityScheduler.bootstrap();
	}
}
