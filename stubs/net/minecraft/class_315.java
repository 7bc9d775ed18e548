// Stand-in for the game's options: a few vanilla key bindings plus the registered ones, saved to options.txt.
package net.minecraft;

import java.io.IOException;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

import net.fabricmc.loader.api.FabricLoader;

public class class_315 {
    private static final class_304.class_11900 CATEGORY = class_304.class_11900.method_74698(class_2960.method_60655("minecraft", "gameplay"));
    public final List<class_304> field_1839 = new ArrayList<>(List.of(
            new class_304("key.attack", class_3675.class_307.field_1672, 0, CATEGORY),
            new class_304("key.use", class_3675.class_307.field_1672, 1, CATEGORY),
            keyboard("key.forward", "w"), keyboard("key.left", "a"), keyboard("key.back", "s"), keyboard("key.right", "d"),
            keyboard("key.jump", "space"), keyboard("key.sneak", "left.shift"), keyboard("key.sprint", "left.control"),
            keyboard("key.inventory", "e"), keyboard("key.drop", "q"), keyboard("key.chat", "t")));

    private static class_304 keyboard(String id, String key) {
        int code = class_3675.method_15981("key.keyboard." + key).method_1444();
        return new class_304(id, class_3675.class_307.field_1668, code, CATEGORY);
    }

    // Writes options.txt in the run folder, one "key_<binding>:<key>" line a binding.
    public void method_1640() {
        // Only key lines are written here; the game's options.txt also holds its other options.
        List<String> lines = new ArrayList<>();
        for (class_304 binding : field_1839) lines.add("key_" + binding.method_1431() + ":" + binding.method_1428());
        try {
            Files.createDirectories(FabricLoader.getInstance().getGameDir());
            Files.write(FabricLoader.getInstance().getGameDir().resolve("options.txt"), lines);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }
}
