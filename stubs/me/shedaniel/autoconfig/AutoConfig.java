// Stand-in for Cloth Config's AutoConfig: configs stay in memory.
package me.shedaniel.autoconfig;

import java.util.HashMap;
import java.util.Map;
import java.util.function.BiFunction;

import me.shedaniel.autoconfig.annotation.Config;

public final class AutoConfig {

	private static final Map<Class<?>, ConfigHolder<?>> HOLDERS = new HashMap<>();

	/**
	 * Ignores the serializer, unlike Cloth Config, which loads the file through it.
	 */
	public static <T extends ConfigData> void register(Class<T> type, BiFunction<Config, Class<T>, ?> serializer) {
		try {
			HOLDERS.put(type, new ConfigHolder<>(type.getConstructor().newInstance()));
		} catch (ReflectiveOperationException e) {
			throw new IllegalStateException(e);
		}
	}

	public static <T extends ConfigData> ConfigHolder<T> getConfigHolder(Class<T> type) {
		return (ConfigHolder<T>) HOLDERS.get(type);
	}
}
