// Stand-in for the game's input util: keys by GLFW code and translation key, and the window's key state.
package net.minecraft;

import java.util.LinkedHashMap;
import java.util.Map;

import org.lwjgl.glfw.GLFW;

public class class_3675 {
    private static final class_306 UNKNOWN = new class_306(class_307.field_1668, -1);

    // Key from its translation key, such as "key.keyboard.f6"; the unknown key for anything else.
    public static class_306 method_15981(String translationKey) {
        for (class_307 type : class_307.values()) {
            if (translationKey.startsWith(type.prefix)) {
                Integer code = type.codes.get(translationKey.substring(type.prefix.length()));
                if (code != null) return new class_306(type, code);
            }
        }
        return UNKNOWN;
    }

    public static boolean method_15987(class_1041 window, int code) {
        return window.pressedKeys.contains(code);
    }

    // A key: its type and GLFW code.
    public record class_306(class_307 type, int method_1444) {
        public String method_1441() {
            for (var entry : type.codes.entrySet()) {
                if (entry.getValue() == method_1444) return type.prefix + entry.getKey();
            }
            return "key.keyboard.unknown";
        }

        // The key's name as shown on buttons, such as "F6".
        public class_2561 method_27445() {
            // The label is the key's name upper-cased, so Space shows SPACE here, where the game
            // shows its translated name, such as Space or Left Button.
            String key = method_1441();
            return class_2561.method_43470(key.substring(key.indexOf('.', 4) + 1).toUpperCase());
        }
    }

    public enum class_307 {
        field_1668("key.keyboard."),
        field_1672("key.mouse.");

        private final String prefix;
        private final Map<String, Integer> codes = new LinkedHashMap<>();

        class_307(String prefix) {
            this.prefix = prefix;
        }

        static {
            Map<String, Integer> keys = field_1668.codes;
            for (char c = 'a'; c <= 'z'; c++) keys.put(String.valueOf(c), GLFW.GLFW_KEY_A + c - 'a');
            for (int i = 0; i <= 9; i++) keys.put(String.valueOf(i), GLFW.GLFW_KEY_0 + i);
            for (int i = 1; i <= 25; i++) keys.put("f" + i, GLFW.GLFW_KEY_F1 + i - 1);
            // Far fewer keys than the game: no keypad or punctuation, so those names give the
            // unknown key here.
            String[] names = {"space", "escape", "enter", "tab", "backspace", "insert", "delete", "right", "left", "down", "up",
                    "page.up", "page.down", "home", "end", "caps.lock", "left.shift", "left.control", "left.alt",
                    "right.shift", "right.control", "right.alt"};
            int[] codes = {GLFW.GLFW_KEY_SPACE, GLFW.GLFW_KEY_ESCAPE, GLFW.GLFW_KEY_ENTER, GLFW.GLFW_KEY_TAB,
                    GLFW.GLFW_KEY_BACKSPACE, GLFW.GLFW_KEY_INSERT, GLFW.GLFW_KEY_DELETE, GLFW.GLFW_KEY_RIGHT,
                    GLFW.GLFW_KEY_LEFT, GLFW.GLFW_KEY_DOWN, GLFW.GLFW_KEY_UP, GLFW.GLFW_KEY_PAGE_UP, GLFW.GLFW_KEY_PAGE_DOWN,
                    GLFW.GLFW_KEY_HOME, GLFW.GLFW_KEY_END, GLFW.GLFW_KEY_CAPS_LOCK, GLFW.GLFW_KEY_LEFT_SHIFT,
                    GLFW.GLFW_KEY_LEFT_CONTROL, GLFW.GLFW_KEY_LEFT_ALT, GLFW.GLFW_KEY_RIGHT_SHIFT,
                    GLFW.GLFW_KEY_RIGHT_CONTROL, GLFW.GLFW_KEY_RIGHT_ALT};
            for (int i = 0; i < names.length; i++) keys.put(names[i], codes[i]);
            field_1672.codes.putAll(Map.of("left", 0, "right", 1, "middle", 2));
            for (int i = 4; i <= 8; i++) field_1672.codes.put(String.valueOf(i), i - 1);
        }

        public class_306 method_1447(int code) {
            return new class_306(this, code);
        }
    }
}
