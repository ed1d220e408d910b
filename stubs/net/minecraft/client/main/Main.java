// Stand-in for the game's start with Fabric Loader and Mixin: one key event, tick and frame a word.
package net.minecraft.client.main;

import com.prinetec.betterf1.client.BetterF1Client;
import com.prinetec.betterf1.mixin.GameRendererMixin;
import com.prinetec.betterf1.mixin.KeyboardMixin;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.Arrays;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientTickEvents;
import net.minecraft.class_304;
import net.minecraft.class_310;

import org.lwjgl.glfw.GLFW;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

public class Main {
    /**
     * Unlike the game's Main, which parses launch options and starts the client, this reads each
     * argument as alt, release or f1, then runs one tick and one frame and prints the states.
     */
    public static void main(String[] args) throws Exception {
        class_310 client = new class_310();
        KeyboardMixin keyboard = new KeyboardMixin();
        GameRendererMixin renderer = new GameRendererMixin();
        Field field = GameRendererMixin.class.getDeclaredField("field_4015");
        field.setAccessible(true);
        field.set(renderer, client);
        load().onInitializeClient();
        for (String word : args) {
            switch (word) {
                case "alt" -> class_304.method_1416(GLFW.GLFW_KEY_LEFT_ALT, true);
                case "release" -> class_304.method_1416(GLFW.GLFW_KEY_LEFT_ALT, false);
                case "f1" -> hook(keyboard, "onKey", 0L, GLFW.GLFW_KEY_F1, 59, GLFW.GLFW_PRESS, 0);
                default -> throw new IllegalArgumentException(word);
            }
            ClientTickEvents.END_CLIENT_TICK.invoker().onEndTick(client);
            hook(renderer, "onRenderWorldHead", 1f, 0L);
            String hand = client.field_1690.field_1842 ? "hidden" : "shown";
            hook(renderer, "onRenderWorldTail");
            String hud = client.field_1690.field_1842 ? "hidden" : "shown";
            System.out.println(word + ": realState " + BetterF1Client.realState + ", state "
                    + BetterF1Client.state + ", hand " + hand + ", HUD " + hud);
        }
    }

    /** Creates the client entrypoint that fabric.mod.json names. */
    public static ClientModInitializer load() throws Exception {
        String json = new String(Main.class.getResourceAsStream("/fabric.mod.json").readAllBytes());
        Matcher m = Pattern.compile("\"client\"\\s*:\\s*\\[\\s*\"([^\"]+)\"").matcher(json);
        // Only the first name in the client array is created, and no match makes group throw;
        // Fabric Loader creates every listed entrypoint.
        m.find();
        return (ClientModInitializer) Class.forName(m.group(1)).getConstructor().newInstance();
    }

    /** Calls a mixin's injected handler as Mixin would, with a CallbackInfo last. */
    public static void hook(Object mixin, String name, Object... args) throws Exception {
        for (Method method : mixin.getClass().getDeclaredMethods()) {
            if (method.getName().equals(name)) {
                Object[] all = Arrays.copyOf(args, args.length + 1);
                all[args.length] = new CallbackInfo(name, false);
                method.setAccessible(true);
                method.invoke(mixin, all);
            }
        }
    }
}
