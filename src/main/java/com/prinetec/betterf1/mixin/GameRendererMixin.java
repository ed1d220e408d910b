/*
 * Hooks the start and end of class_757's renderWorld and sets the flag field_1842 on
 * field_4015.field_1690 from BetterF1Client.state, so the flag can hold one value while the world
 * renders and another afterward.
 */
package com.prinetec.betterf1.mixin;

import com.prinetec.betterf1.client.BetterF1Client;
import com.prinetec.betterf1.client.HUDState;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_310;
import net.minecraft.class_757;

import org.spongepowered.asm.mixin.Final;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Environment(EnvType.CLIENT)
@Mixin(class_757.class)
public class GameRendererMixin {

    @Shadow
    @Final
    class_310 field_4015;

    @Inject(at = @At("HEAD"), method = "renderWorld")
    private void onRenderWorldHead(float tickDelta, long limitTime, CallbackInfo ci) {
        // While the world renders the flag is true only for ALL_HIDDEN, so NO_HUD leaves it false
        // here.
        field_4015.field_1690.field_1842 = BetterF1Client.state == HUDState.ALL_HIDDEN;
    }

    @Inject(at = @At("TAIL"), method = "renderWorld")
    private void onRenderWorldTail(CallbackInfo ci) {
        // After the world, both NO_HUD and ALL_HIDDEN set the flag true, so NO_HUD only affects
        // what is drawn after renderWorld.
        field_4015.field_1690.field_1842 = BetterF1Client.state != HUDState.ALL_VISIBLE;
    }
}
