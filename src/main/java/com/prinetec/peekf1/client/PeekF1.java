/*
 * Registers a key binding defaulting to left Alt and checks it at the end of each client tick.
 * While method_1434 returns true and the shared state is NO_HUD or ALL_HIDDEN, the state is
 * swapped to ALL_VISIBLE. The prior value is restored afterwards.
 */
package com.prinetec.peekf1.client;

import com.prinetec.betterf1.client.HUDState;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientTickEvents;
import net.fabricmc.fabric.api.client.keybinding.v1.KeyBindingHelper;
import net.minecraft.class_304;
import net.minecraft.class_3675;

import org.lwjgl.glfw.GLFW;

@Environment(EnvType.CLIENT)
public class PeekF1 implements ClientModInitializer {
    public static HUDState state = HUDState.ALL_VISIBLE;

    public static class_304 showHudKey;
    /**
     * This is non-null only while a peek is active. It holds the state to restore and stops the
     * state from being saved again on later ticks.
     */
    public static HUDState prevState = null;

    @Override
    public void onInitializeClient() {
        showHudKey = KeyBindingHelper.registerKeyBinding(new class_304(
            "key.peekf1.show_hud",
            class_3675.class_307.field_1668,
            GLFW.GLFW_KEY_LEFT_ALT,
            "category.peekf1"
        ));

        // While the key is held, show the hidden HUD; restore the previous state on release
        ClientTickEvents.END_CLIENT_TICK.register(client -> {
            if (showHudKey.method_1434()) {
                // The null check keeps a second tick from overwriting the saved state with
                // ALL_VISIBLE.
                if ((state == HUDState.NO_HUD || state == HUDState.ALL_HIDDEN) && prevState == null) {
                    prevState = state;
                    state = HUDState.ALL_VISIBLE;
                }
            } else if (prevState != null) {
                state = prevState;
                prevState = null;
            }
        });
    }
}
