// Stand-in for Minecraft's MutableComponent: literal text or a translation key, a colour, and siblings.
package net.minecraft.network.chat;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.ChatFormatting;
import net.minecraft.locale.Language;

public class MutableComponent implements Component {
    private final String text;
    private final String key;
    private final List<Component> siblings = new ArrayList<>();
    private ChatFormatting color;

    MutableComponent(String text, String key) {
        this.text = text;
        this.key = key;
    }

    /**
     * Keeps any formatting as the colour, replacing the previous one, whereas Minecraft merges it
     * into the style, so BOLD adds boldness rather than a colour.
     */
    public MutableComponent m_130940_(ChatFormatting formatting) {
        this.color = formatting;
        return this;
    }

    public MutableComponent m_7220_(Component sibling) {
        siblings.add(sibling);
        return this;
    }

    public MutableComponent m_130946_(String sibling) {
        return m_7220_(Component.m_237113_(sibling));
    }

    /** The colour set with withStyle, or null. */
    public ChatFormatting color() {
        return color;
    }

    @Override
    public String getString() {
        StringBuilder out = new StringBuilder(key == null ? text : Language.m_128107_().m_6834_(key));
        siblings.forEach(s -> out.append(s.getString()));
        return out.toString();
    }

    @Override
    public String toString() {
        return getString();
    }
}
