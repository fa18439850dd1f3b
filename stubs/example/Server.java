// Plays the host: starts the mod and runs game ticks through the scheduler.
package example;

import com.norderix.smartticks.SmartTicksMod;
import com.norderix.smartticks.scheduler.BlockEntityScheduler;

import java.util.*;

import net.minecraft.*;

public final class Server {

	public static void main(String[] args) {
		new SmartTicksMod().onInitialize();
		class_3218 world = new class_3218();
		world.players.add(new class_1657(0, 0, 0));
		List<WovenBlockEntity> entities = new ArrayList<>();
		for (String id : args) {
			entities.add(new WovenBlockEntity(id, world, new class_2338(40 * entities.size(), 0, 0)));
		}
		run(world, entities, 1200);
		SmartTicksMod.LOGGER.info("ticked {}, skipped {}", BlockEntityScheduler.totalTicked(), BlockEntityScheduler.totalSkipped());
	}

	/** Runs game ticks as the tick gate does; returns the ticks let through. */
	public static int run(class_1937 world, List<WovenBlockEntity> entities, int ticks) {
		int ticked = 0;
		for (int t = 0; t < ticks; t++) {
			world.time++;
			for (WovenBlockEntity be : entities) {
				if (BlockEntityScheduler.shouldTick(world, be.method_11016(), be.method_11010(), be)) {
					ticked++;
				}
			}
		}
		return ticked;
	}
}
