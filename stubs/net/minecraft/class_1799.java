// Stand-in for Minecraft's ItemStack.
package net.minecraft;

public record class_1799(String item, int count) {

	public static int method_57355(class_1799 stack) {
		return stack.hashCode();
	}
}
