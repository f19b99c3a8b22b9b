// Stand-in for Minecraft's Language: en_us translations read from each namespace's lang file.
package net.minecraft.locale;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;

public class Language {
    private static final Language INSTANCE = new Language();
    private final Map<String, String> entries = new HashMap<>();

    private Language() {
        load("minecraft");
    }

    public static Language m_128107_() {
        return INSTANCE;
    }

    /** Adds assets/NAMESPACE/lang/en_us.json from the class path, if present. */
    public void load(String namespace) {
        InputStream in = Language.class.getResourceAsStream("/assets/" + namespace + "/lang/en_us.json");
        if (in == null) {
            return;
        }
        try (InputStreamReader reader = new InputStreamReader(in, StandardCharsets.UTF_8)) {
            Map<String, String> read = new Gson().fromJson(reader, new TypeToken<Map<String, String>>() { }.getType());
            entries.putAll(read);
        } catch (java.io.IOException e) {
            throw new IllegalStateException(e);
        }
    }

    /** The translation, or the key itself when there is none. */
    public String m_6834_(String key) {
        return entries.getOrDefault(key, key);
    }
}
