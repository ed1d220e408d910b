// Stand-in for Minecraft's KeyBinding.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;

public class class_304 {
    private static final List<class_304> ALL = new ArrayList<>();
    private final int code;
    private boolean pressed;

    public class_304(String translationKey, class_3675.class_307 type, int code, String category) {
        this.code = code;
        ALL.add(this);
    }

    public boolean method_1434() {
        return pressed;
    }

    /**
     * Takes a raw key code, where Minecraft's setKeyPressed takes an InputUtil.Key.
     */
    public static void method_1416(int code, boolean pressed) {
        for (class_304 binding : ALL) {
            if (binding.code == code) {
                binding.pressed = pressed;
            }
        }
    }
}
