/*
 * Checks BetterF1Client through the stub runtime. The client entrypoint is loaded once from
 * fabric.mod.json. Tests then write the static realState and state fields, fire end-of-tick
 * events, press keys through the keyboard mixin, and run the renderer mixin's hooks. The fields
 * are shared, so each test sets every value it reads first.
 */
package com.prinetec.betterf1.mixin;

import static com.prinetec.betterf1.client.HUDState.ALL_HIDDEN;
import static com.prinetec.betterf1.client.HUDState.ALL_VISIBLE;
import static com.prinetec.betterf1.client.HUDState.NO_HUD;
import static org.junit.jupiter.api.Assertions.assertEquals;

import com.prinetec.betterf1.client.BetterF1Client;
import com.prinetec.betterf1.client.HUDState;

import net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientTickEvents;
import net.minecraft.class_304;
import net.minecraft.class_310;
import net.minecraft.client.main.Main;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.lwjgl.glfw.GLFW;

class BetterF1Test {
    static final class_310 client = new class_310();

    @BeforeAll
    static void start() throws Exception {
        // Ticks only reach listeners this initializer registers, and the stub's key press only
        // reaches bindings already built, so it must run before any test.
        Main.load().onInitializeClient();
    }

    /**
     * Sets the real mode and the left-alt binding, fires one end tick, and returns the displayed
     * state that results.
     */
    static HUDState tick(HUDState realState, boolean altHeld) {
        BetterF1Client.realState = realState;
        class_304.method_1416(GLFW.GLFW_KEY_LEFT_ALT, altHeld);
        ClientTickEvents.END_CLIENT_TICK.invoker().onEndTick(client);
        return BetterF1Client.state;
    }

    @Test
    void leftAltShowsHiddenHudUntilLetGo() {
        // Holding left alt shows everything in both hiding modes, and letting go restores the real
        // mode on the next tick.
        for (HUDState realState : new HUDState[] {NO_HUD, ALL_HIDDEN}) {
            assertEquals(ALL_VISIBLE, tick(realState, true));
            assertEquals(realState, tick(realState, false));
        }
        assertEquals(ALL_VISIBLE, tick(ALL_VISIBLE, true));
    }

    @Test
    void f1PressStepsRealState() throws Exception {
        KeyboardMixin keyboard = new KeyboardMixin();
        BetterF1Client.realState = ALL_VISIBLE;
        for (HUDState next : new HUDState[] {NO_HUD, ALL_HIDDEN, ALL_VISIBLE}) {
            // Three presses from ALL_VISIBLE go to NO_HUD, then ALL_HIDDEN, then wrap back to
            // ALL_VISIBLE.
            Main.hook(keyboard, "onKey", 0L, GLFW.GLFW_KEY_F1, 59, GLFW.GLFW_PRESS, 0);
            assertEquals(next, BetterF1Client.realState);
        }
        // An F1 release and a press of another key must both leave realState unchanged.
        Main.hook(keyboard, "onKey", 0L, GLFW.GLFW_KEY_F1, 59, GLFW.GLFW_RELEASE, 0);
        Main.hook(keyboard, "onKey", 0L, GLFW.GLFW_KEY_F2, 60, GLFW.GLFW_PRESS, 0);
        assertEquals(ALL_VISIBLE, BetterF1Client.realState);
    }

    @Test
    void isHiddenIsFalseOnlyInNoHud() {
        BetterF1Client.state = NO_HUD;
        assertEquals(false, BetterF1Client.isHidden(true));
        BetterF1Client.state = ALL_HIDDEN;
        assertEquals(true, BetterF1Client.isHidden(true));
        assertEquals(false, BetterF1Client.isHidden(false));
    }

    @Test
    void frameHidesHandInAllHiddenAndHudUnlessAllVisible() throws Exception {
        GameRendererMixin renderer = new GameRendererMixin();
        renderer.field_4015 = client;
        for (HUDState state : HUDState.values()) {
            BetterF1Client.state = state;
            Main.hook(renderer, "onRenderWorldHead", 1f, 0L);
            // field_1842 is read after the head hook as the hand flag and after the tail hook as
            // the HUD flag, the same way Main prints them.
            assertEquals(state == ALL_HIDDEN, client.field_1690.field_1842, state.name());
            Main.hook(renderer, "onRenderWorldTail");
            assertEquals(state != ALL_VISIBLE, client.field_1690.field_1842, state.name());
        }
    }
}
