package com.syvelin.justkeys.justkeys.client;

import com.mojang.brigadier.arguments.StringArgumentType;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.fabricmc.fabric.api.client.command.v2.ClientCommandManager;
import net.fabricmc.fabric.api.client.command.v2.ClientCommandRegistrationCallback;
import net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientTickEvents;
import net.fabricmc.fabric.api.client.keybinding.v1.KeyBindingHelper;
import net.minecraft.class_2561;
import net.minecraft.class_2960;
import net.minecraft.class_304;
import net.minecraft.class_3675;
import org.lwjgl.glfw.GLFW;

// Entry point client: registers the cycle and profile screen keybinds (reassignable in controls like any other key),
// checks the profile switch keys at each tick, and exposes /keybinds (save, load, list).
@Environment(EnvType.CLIENT)
public class KeybindProfilesClient implements ClientModInitializer {
    private static class_304 cycleKey; 
    private static class_304 profilesKey;
    private static final class_304.class_11900 CATEGORY = class_304.class_11900.method_74698(class_2960.method_60655("justkeys", "main")); // Custom category in option screen

    @Override
    public void onInitializeClient() {
        cycleKey = KeyBindingHelper.registerKeyBinding( // Registers cycle keybind, bound to F6 by default
                new class_304("key.justkeys.cycle", class_3675.class_307.field_1668, GLFW.GLFW_KEY_F6, CATEGORY) 
        );
        profilesKey = KeyBindingHelper.registerKeyBinding( // Opens the profile selection screen, F7 by default
                new class_304("key.justkeys.profiles", class_3675.class_307.field_1668, GLFW.GLFW_KEY_F7, CATEGORY)
        );
        // Every tick re-reads all profile files, so switch keys set in the screen take effect
        // without a restart.
        ClientTickEvents.END_CLIENT_TICK.register((client) -> {
            ProfileManager.checkProfileHotkeys();
            // Each press of the cycle key switches to the next of all profiles, wrapping at the end.
            while (cycleKey.method_1436()) ProfileManager.cycleWithinGroup(ProfileManager.listProfiles());
            while (profilesKey.method_1436()) client.method_1507(new ProfileSelectScreen(client.field_1755));
        });
        // Registering /keybinds save <name>, /keybinds load <name> and /keybinds list.
        ClientCommandRegistrationCallback.EVENT.register((dispatcher, registryAccess) ->
                dispatcher.register(
                        ClientCommandManager.literal("keybinds")
                                .then(ClientCommandManager.literal("save")
                                        .then(ClientCommandManager.argument("name", StringArgumentType.greedyString())
                                                .executes(ctx -> {
                                                    String name = StringArgumentType.getString(ctx, "name");
                                                    // Overwrites any profile with this name and makes it
                                                    // the active one.
                                                    ProfileManager.saveCurrentAsProfile(name);
                                                    ctx.getSource().sendFeedback(class_2561.method_43470("Profile saved: " + name));
                                                    // Returning 1 reports success to Brigadier.
                                                    return 1;
                                                })))
                                .then(ClientCommandManager.literal("load")
                                        .then(ClientCommandManager.argument("name", StringArgumentType.greedyString())
                                                .executes(ctx -> {
                                                    String name = StringArgumentType.getString(ctx, "name");
                                                    // A missing or unreadable profile is reported, not
                                                    // loaded.
                                                    if (!ProfileManager.applyProfile(name)) {
                                                        ctx.getSource().sendFeedback(class_2561.method_43470("Profile not found: " + name));
                                                        return 0;
                                                    }
                                                    ctx.getSource().sendFeedback(class_2561.method_43470("Profile loaded: " + name));
                                                    return 1;
                                                })))
                                .then(ClientCommandManager.literal("list")
                                        .executes(ctx -> {
                                            // Names are sorted; with no profiles the message is
                                            // empty.
                                            ctx.getSource().sendFeedback(class_2561.method_43470(String.join(", ", ProfileManager.listProfiles())));
                                            return 1;
                                        }))
                )
        );
    }

}
