// Stand-in for Minecraft's BlockState.
package net.minecraft;

public record class_2680(int power) {

	public int method_26203(class_1937 world, class_2338 pos, class_2350 direction) {
		return power;
	}
}
