// Stand-in for Minecraft's Keyboard.
package net.minecraft;

public class class_309 {
}
