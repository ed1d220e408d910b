/*
 * Lets a held key, left Alt by default, temporarily show a hidden HUD. An end-of-tick handler
 * saves a hidden state into prevState and switches state to ALL_VISIBLE on press, then restores it
 * on release; isHidden reads state.
 */
package com.prinetec.peekf1.client;

import com.prinetec.betterf1.client.HUDState;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientTickEvents;
import net.fabricmc.fabric.api.client.keybinding.v1.KeyBindingHelper;
import net.minecraft.class_304;
import net.minecraft.class_3675;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;
import org.lwjgl.glfw.GLFW;

public class PeekF1Client implements ClientModInitializer {
    public static final String MOD_ID = "peekf1";
    public static final String MOD_NAME = "PeekF1";
    public static final Logger LOGGER = LogManager.getLogger(MOD_NAME);

    public static HUDState state = HUDState.ALL_VISIBLE;
    /**
     * Non-null only while the key is held after a hidden state was saved.
     */
    private static HUDState prevState = null;
    private static class_304 showHudKey;

    /**
     * Passes the flag through, except (true, NO_HUD) returns false; (true, ALL_VISIBLE) stays
     * true.
     */
    public static boolean isHidden(boolean hudHidden) {
        if (hudHidden) {
            // If hide hud
            if (state.equals(HUDState.NO_HUD)) {
                return false;
            }
        }
        return hudHidden;
    }

    @Override
    public void onInitializeClient() {
        LOGGER.debug(MOD_NAME + " initialized");

        showHudKey = new class_304("key.peekf1.show_hud", class_3675.class_307.field_1668, GLFW.GLFW_KEY_LEFT_ALT, "category.peekf1");
        KeyBindingHelper.registerKeyBinding(showHudKey);

        ClientTickEvents.END_CLIENT_TICK.register(client -> {
            // Skip ticks while field_1724 is null; state and prevState stay as they are.
            if (client.field_1724 == null) return;

            boolean isAltPressed = showHudKey.method_1434();
            boolean isHiddenState = state == HUDState.NO_HUD || state == HUDState.ALL_HIDDEN;

            // 如果 Alt 键按下且之前的 HUD 状态不可用，则设置为 HUDState.ALL_VISIBLE
            if (isAltPressed && prevState == null && isHiddenState) {
                // 记录状态
                prevState = state;
                // Saving only when prevState is null keeps later held ticks from overwriting the
                // saved state with ALL_VISIBLE.
                state = HUDState.ALL_VISIBLE;
            } else if (!isAltPressed && prevState != null) {
                // 恢复状态
                state = prevState;
                // 重置
                prevState = null;
            }
        });
    }
}
