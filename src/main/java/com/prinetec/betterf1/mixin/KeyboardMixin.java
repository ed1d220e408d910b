/*
 * Advances BetterF1Client.realState by one HUDState on each F1 press, running at the start of
 * class_309's onKey. Other keys, and F1 release or repeat, change nothing. Nothing is cancelled,
 * so the original handler still runs.
 */
package com.prinetec.betterf1.mixin;

import com.prinetec.betterf1.client.BetterF1Client;
import com.prinetec.betterf1.client.HUDState;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_309;

import org.lwjgl.glfw.GLFW;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Environment(EnvType.CLIENT)
@Mixin(class_309.class)
public class KeyboardMixin {

    @Inject(at = @At("HEAD"), method = "onKey")
    private void onKey(long window, int key, int scancode, int action, int modifiers, CallbackInfo ci) {
        if (key == GLFW.GLFW_KEY_F1 && action == GLFW.GLFW_PRESS) {
            HUDState[] states = HUDState.values();
            // Wraps by ordinal: ALL_HIDDEN is 2, and (2 + 1) % 3 = 0, so it goes back to
            // ALL_VISIBLE.
            BetterF1Client.realState = states[(BetterF1Client.realState.ordinal() + 1) % states.length];
        }
    }
}
