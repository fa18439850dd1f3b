// Stand-in for Minecraft's BlockEntityType.
package net.minecraft;

public record class_2591<T extends class_2586>(String id) {

	public static String method_11033(class_2591<?> type) {
		return type.id;
	}
}
