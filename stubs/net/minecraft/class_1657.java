// Stand-in for Minecraft's PlayerEntity.
package net.minecraft;

public record class_1657(double x, double y, double z) {
}
