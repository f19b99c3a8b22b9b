// Stand-in for Minecraft's Attribute: a name and a default value.
package net.minecraft.world.entity.ai.attributes;

import java.util.HashMap;
import java.util.Map;

public class Attribute {
    private static final Map<String, Attribute> BY_NAME = new HashMap<>();
    private final String descriptionId;
    private final double defaultValue;

    public Attribute(String descriptionId, double defaultValue) {
        this.descriptionId = descriptionId;
        this.defaultValue = defaultValue;
        BY_NAME.put(descriptionId, this);
    }

    public static Attribute byName(String descriptionId) {
        return BY_NAME.get(descriptionId);
    }

    public double m_22082_() {
        return defaultValue;
    }

    public String m_22087_() {
        return descriptionId;
    }
}
