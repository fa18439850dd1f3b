// Stand-in for a game block entity with an inventory, BlockEntityMixin merged in.
package net.minecraft;

import com.norderix.smartticks.mixin.BlockEntityMixin;

import java.util.ArrayList;
import java.util.List;

public class WovenBlockEntity extends BlockEntityMixin implements class_2586, class_1263 {

	public List<class_1799> items = new ArrayList<>();
	public class_2680 state = new class_2680(0);
	private final class_2591<WovenBlockEntity> type;
	private final class_1937 world;
	private final class_2338 pos;

	public WovenBlockEntity(String id, class_1937 world, class_2338 pos) {
		this.type = new class_2591<>(id);
		this.world = world;
		this.pos = pos;
	}

	public class_1937 method_10997() {
		return world;
	}

	public class_2338 method_11016() {
		return pos;
	}

	public class_2680 method_11010() {
		return state;
	}

	public class_2591<?> method_11017() {
		return type;
	}

	/**
	 * Counts only the stacks added, so an empty one reports 0, unlike a hopper's fixed five slots.
	 */
	public int method_5439() {
		return items.size();
	}

	public class_1799 method_5438(int slot) {
		return items.get(slot);
	}
}
