// Stand-in for the game's start: loads the mod from a run folder, then plays typed lines (see the README).
package net.minecraft.client.main;

import com.mojang.brigadier.CommandDispatcher;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.nio.file.Path;
import java.util.List;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.api.ModInitializer;
import net.fabricmc.fabric.api.client.command.v2.ClientCommandRegistrationCallback;
import net.fabricmc.fabric.api.client.command.v2.FabricClientCommandSource;
import net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientTickEvents;
import net.fabricmc.fabric.api.datagen.v1.DataGeneratorEntrypoint;
import net.fabricmc.fabric.api.datagen.v1.FabricDataGenerator;
import net.fabricmc.loader.api.FabricLoader;
import net.minecraft.class_11908;
import net.minecraft.class_304;
import net.minecraft.class_310;
import net.minecraft.class_342;
import net.minecraft.class_3675;
import net.minecraft.class_437;
import net.minecraft.class_4185;
import net.minecraft.class_746;

public class Main {
    private static final CommandDispatcher<FabricClientCommandSource> DISPATCHER = new CommandDispatcher<>();

    /**
     * Reads console lines until end of input and turns each runtime error into one printed
     * "Error:" line, so one bad line does not end the run; the game's own entry point starts the
     * client window instead of reading standard input.
     */
    public static void main(String[] args) throws IOException {
        if (!boot(args)) return;
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
        for (String line; (line = in.readLine()) != null; ) {
            try {
                handle(line.trim());
            } catch (RuntimeException e) {
                System.out.println("Error: " + e.getMessage());
            }
        }
    }

    // Loads the mod as the game does; with --datagen runs only the data generators and returns false.
    public static boolean boot(String... args) {
        List<String> options = List.of(args);
        int gameDir = options.indexOf("--gameDir");
        FabricLoader loader = FabricLoader.getInstance();
        loader.setGameDir(Path.of(gameDir >= 0 ? args[gameDir + 1] : "run"));
        if (options.contains("--datagen")) {
            FabricDataGenerator generator = new FabricDataGenerator();
            loader.getEntrypoints("fabric-datagen", DataGeneratorEntrypoint.class).forEach(e -> e.onInitializeDataGenerator(generator));
            System.out.println("Data generation: " + generator.packs + " pack(s), no providers");
            return false;
        }
        loader.getEntrypoints("main", ModInitializer.class).forEach(ModInitializer::onInitialize);
        loader.getEntrypoints("client", ClientModInitializer.class).forEach(ClientModInitializer::onInitializeClient);
        // Client command listeners receive null for the registry access that Fabric API normally
        // passes to them.
        ClientCommandRegistrationCallback.EVENT.listeners.forEach(l -> l.register(DISPATCHER, null));
        // A player exists from boot onward here, while in the game it exists only once a world is
        // joined.
        class_310.method_1551().field_1724 = new class_746(); // in a world
        return true;
    }

    public static void handle(String line) {
        class_310 client = class_310.method_1551();
        class_437 screen = client.field_1755;
        if (line.startsWith("/")) {
            DISPATCHER.execute(line.substring(1), message -> System.out.println(message.getString()));
            return;
        }
        String[] words = line.split(" ", 2);
        String rest = words.length > 1 ? words[1] : "";
        switch (words[0]) {
            case "tick" -> ClientTickEvents.END_CLIENT_TICK.listeners.forEach(l -> l.onEndTick(client));
            case "press" -> {
                class_3675.class_306 key = key(rest);
                // A key already held does not press again.
                if (!client.method_22683().pressedKeys.add(key.method_1444())) return;
                if (screen != null) screen.method_25404(new class_11908(key.method_1444()));
                else class_304.method_1420(key);
            }
            case "release" -> client.method_22683().pressedKeys.remove(key(rest).method_1444());
            case "screen" -> {
                if (screen == null) {
                    System.out.println("(no screen)");
                    return;
                }
                System.out.println(screen.field_22785.getString());
                for (int i = 0; i < screen.children.size(); i++) {
                    Object widget = screen.children.get(i);
                    System.out.println(i + ": " + (widget instanceof class_4185 button
                            ? "[" + button.method_25369().getString() + "]" : "field \"" + ((class_342) widget).method_1882() + "\""));
                }
            }
            case "click" -> ((class_4185) screen.children.get(Integer.parseInt(rest))).method_25306();
            case "type" -> {
                class_342 field = (class_342) (screen.focused instanceof class_342 ? screen.focused
                        : screen.children.stream().filter(class_342.class::isInstance).findFirst().orElseThrow());
                field.method_1852(field.method_1882() + rest);
            }
            case "bind" -> {
                // What the controls screen does when a binding gets a new key.
                String[] parts = rest.split(" ");
                for (class_304 binding : client.field_1690.field_1839) {
                    if (binding.method_1431().equals(parts[0])) binding.method_1422(key(parts[1]));
                }
                class_304.method_1426();
                client.field_1690.method_1640();
            }
            case "options" -> client.field_1690.field_1839.forEach(b -> System.out.println(b.method_1431() + " = " + b.method_1428()));
            default -> System.out.println("Unknown line: " + line);
        }
    }

    // "f6" or "key.keyboard.f6".
    private static class_3675.class_306 key(String name) {
        return class_3675.method_15981(name.startsWith("key.") ? name : "key.keyboard." + name.toLowerCase());
    }
}
