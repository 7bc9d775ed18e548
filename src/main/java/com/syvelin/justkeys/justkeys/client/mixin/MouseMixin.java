package com.syvelin.justkeys.justkeys.client.mixin;

import com.syvelin.justkeys.justkeys.client.RadialMenuManager;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_312;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

/**
 * Quando o menu radial está aberto:
 *  - bloqueia scroll (evita conflito com hotbar)
 *  - intercepta movimento do mouse pra atualizar o vetor acumulado
 */
@Environment(EnvType.CLIENT)
@Mixin(class_312.class)
public class MouseMixin {

    @Shadow private double field_1789;
    @Shadow private double field_1787;

    /**
     * Bloqueia scroll: se o menu está aberto, cancela o evento
     * de scroll pra que o vanilla não troque a seleção do hotbar.
     */
    @Inject(method = "method_1598", at = @At("HEAD"), cancellable = true)
    private void justkeys$blockScrollDuringRadial(long window, double horizontal, double vertical,
                                           CallbackInfo ci) {
        if (RadialMenuManager.isOpen()) {
            ci.cancel();
        }
    }

    /**
     * Intercepta pra capturar o vetor acumulado do mouse durante o menu.
     * Injetamos no HEAD pra ler os deltas do cursor antes do vanilla
     * processá-los e cancelamos, pra que a câmera não se mova.
     */
    @Inject(method = "method_1606", at = @At("HEAD"), cancellable = true)
    private void justkeys$interceptUpdateMouse(double timeDelta, CallbackInfo ci) {
        if (RadialMenuManager.isOpen()) {
            RadialMenuManager.addMouseDelta(field_1789, field_1787);
            // cancela o processamento vanilla (não move câmera nem atualiza pitch/yaw)
            ci.cancel();
        }
    }
}
