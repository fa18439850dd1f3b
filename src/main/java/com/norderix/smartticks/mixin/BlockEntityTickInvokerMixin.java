/*
 * Injects at the head of the invoker's tick method and cancels it when
 * BlockEntityScheduler.shouldTick returns false, so the wrapped block entity skips that game tick.
 */
package com.norderix.smartticks.mixin;

import com.norderix.smartticks.scheduler.BlockEntityScheduler;

import org.spongepowered.asm.mixin.Final;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

import net.minecraft.class_2586;

/** Asks the scheduler before the engine ticks a block entity. */
@Mixin(targets = "net.minecraft.class_2818$class_5563")
public abstract class BlockEntityTickInvokerMixin {

	/**
	 * The wrapped block entity, shadowed so the gate can read its world, position and state.
	 */
	@Shadow
	@Final
	private class_2586 field_27224;

	@Inject(method = "method_31703", at = @At("HEAD"), cancellable = true)
	private void smartticks$gate(CallbackInfo ci) {
		class_2586 be = field_27224;
		if (!BlockEntityScheduler.shouldTick(be.method_10997(), be.method_11016(), be.method_11010(), be)) {
			ci.cancel();
		}
	}
}
