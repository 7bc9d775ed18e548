package com.syvelin.justkeys.justkeys.client;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_315;
import net.minecraft.class_437;
import net.minecraft.class_458;

/**
 * Tela de controles padrão do Minecraft que, ao fechar, grava os
 * bindings atuais no perfil ativo.
 */
@Environment(EnvType.CLIENT)
public class TrackedControlsScreen extends class_458 {

    public TrackedControlsScreen(class_437 parent, class_315 gameOptions) {
        super(parent, gameOptions);
    }

    @Override
    public void method_25419() {
        // Captura estado atual dos controles e atribui ao perfil ativo
        ProfileManager.updateProfileBindings(ProfileManager.activeProfile);
        // Depois fecha a tela normalmente
        super.method_25419();
    }
}
