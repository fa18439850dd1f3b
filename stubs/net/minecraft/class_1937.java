// Stand-in for Minecraft's World; a plain one is a client world.
package net.minecraft;

import java.util.*;

public class class_1937 {

	public long time;
	public Map<class_2338, Integer> redstone = new HashMap<>();
	public List<class_1657> players = new ArrayList<>();

	public boolean method_8608() {
		return true;
	}

	public long method_75260() {
		return time;
	}

	public int method_49804(class_2338 pos) {
		return redstone.getOrDefault(pos, 0);
	}

	/**
	 * Ignores ignoreCreative, whereas Minecraft filters players by it and treats a negative range
	 * as unlimited.
	 */
	public class_1657 method_18459(double x, double y, double z, double maxDistance, boolean ignoreCreative) {
		class_1657 closest = null;
		for (class_1657 p : players) {
			double d = Math.hypot(Math.hypot(p.x() - x, p.y() - y), p.z() - z);
			if (d < maxDistance) {
				maxDistance = d;
				closest = p;
			}
		}
		return closest;
	}
}
