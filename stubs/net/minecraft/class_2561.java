// Stand-in for the game's text: literal or translatable, resolved from the mod's en_us.json.
package net.minecraft;

import com.google.gson.Gson;

import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.Map;

public final class class_2561 {
    private static Map<?, ?> language;
    private final String text;
    private final Object[] args; // null for a literal

    private class_2561(String text, Object[] args) {
        this.text = text;
        this.args = args;
    }

    public static class_2561 method_43470(String literal) {
        return new class_2561(literal, null);
    }

    public static class_2561 method_43471(String key) {
        return new class_2561(key, new Object[0]);
    }

    public static class_2561 method_43469(String key, Object... args) {
        return new class_2561(key, args);
    }

    // An unknown key stays as is; %s takes the arguments in order.
    public String getString() {
        if (args == null) return text;
        if (language == null) {
            // Only the mod's en_us.json is read, so vanilla keys such as key.jump stay
            // untranslated here, unlike the game.
            try (var reader = new InputStreamReader(class_2561.class.getResourceAsStream("/assets/justkeys/lang/en_us.json"), StandardCharsets.UTF_8)) {
                language = new Gson().fromJson(reader, Map.class);
            } catch (Exception e) {
                throw new IllegalStateException("Can't read en_us.json", e);
            }
        }
        Object template = language.get(text);
        if (template == null) return text;
        Object[] values = args.clone();
        for (int i = 0; i < values.length; i++) {
            if (values[i] instanceof class_2561 t) values[i] = t.getString();
        }
        return String.format((String) template, values);
    }
}
