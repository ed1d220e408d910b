/*
 * Three HUD modes, declared in the order F1 presses cycle through them.
 */
package com.prinetec.betterf1.client;

public enum HUDState {
    ALL_VISIBLE,
    NO_HUD,
    ALL_HIDDEN
}
