/*
 * Registers the showHudKey binding at client start and, at the end of every client tick, sets the
 * live state from realState. While realState is NO_HUD or ALL_HIDDEN and showHudKey's method_1434
 * returns true, state becomes ALL_VISIBLE; otherwise state copies realState. isHidden and the
 * renderer mixin read state.
 */
package com.prinetec.betterf1.client;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientTickEvents;
import net.fabricmc.fabric.api.client.keybinding.v1.KeyBindingHelper;
import net.minecraft.class_304;
import net.minecraft.class_3675;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;
import org.lwjgl.glfw.GLFW;

@Environment(EnvType.CLIENT)
public class BetterF1Client implements ClientModInitializer {
    public static final String MOD_ID = "peekf1";
    public static final String MOD_NAME = "PeekF1";
    public static final Logger LOGGER = LogManager.getLogger(MOD_NAME);

    /**
     * 实时HUD状态，可以被 {@link BetterF1Client#showHudKey} 进行修改
     */
    public static HUDState state = HUDState.ALL_VISIBLE;
    /**
     * 真实的HUD状态
     */
    public static HUDState realState = HUDState.ALL_VISIBLE;
    public static class_304 showHudKey;

    /**
     * Returns true only when hudHidden is set and state is not NO_HUD; for example, hudHidden true
     * gives true with ALL_HIDDEN but false with NO_HUD.
     */
    public static boolean isHidden(boolean hudHidden) {
        return hudHidden && !state.equals(HUDState.NO_HUD);
    }

    @Override
    public void onInitializeClient() {
        LOGGER.debug(MOD_NAME + " initialized");

        showHudKey = KeyBindingHelper.registerKeyBinding(new class_304(
                "key.betterf1.show_hud",
                class_3675.class_307.field_1668,
                GLFW.GLFW_KEY_LEFT_ALT,
                "category.betterf1"));

        ClientTickEvents.END_CLIENT_TICK.register(client -> {
            // The key only overrides the two hiding states, so with realState ALL_VISIBLE pressing
            // it changes nothing.
            if ((realState == HUDState.NO_HUD || realState == HUDState.ALL_HIDDEN) && showHudKey.method_1434()) {
                state = HUDState.ALL_VISIBLE;
            } else {
                state = realState;
            }
        });
    }
}
