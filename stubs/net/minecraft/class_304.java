// Stand-in for the game's key binding: its id, bound key, category and the presses not yet read.
package net.minecraft;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

public class class_304 {
    private static final Map<String, class_304> BY_ID = new LinkedHashMap<>();
    private static final Map<class_3675.class_306, class_304> BY_KEY = new HashMap<>();
    private final String id;
    private class_3675.class_306 boundKey;
    private int timesPressed;

    public class_304(String id, class_3675.class_307 type, int code, class_11900 category) {
        this.id = id;
        this.boundKey = type.method_1447(code);
        BY_ID.put(id, this);
        BY_KEY.put(boundKey, this);
    }

    public String method_1431() {
        return id;
    }

    public String method_1428() {
        return boundKey.method_1441();
    }

    public void method_1422(class_3675.class_306 key) {
        boundKey = key;
    }

    // Rebuilds the key -> binding lookup after keys were changed.
    public static void method_1426() {
        BY_KEY.clear();
        for (class_304 binding : BY_ID.values()) BY_KEY.put(binding.boundKey, binding);
    }

    // Counts a press of key for the binding it is bound to, as the keyboard handler does.
    public static void method_1420(class_3675.class_306 key) {
        class_304 binding = BY_KEY.get(key);
        if (binding != null) binding.timesPressed++;
    }

    // Was pressed: takes one counted press.
    public boolean method_1436() {
        if (timesPressed == 0) return false;
        timesPressed--;
        return true;
    }

    public record class_11900(class_2960 id) {
        public static class_11900 method_74698(class_2960 id) {
            return new class_11900(id);
        }
    }
}
