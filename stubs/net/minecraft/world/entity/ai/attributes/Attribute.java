// Stand-in for Minecraft's Attribute: known by its name (base values come from each type's AttributeSupplier).
package net.minecraft.world.entity.ai.attributes;

import java.util.HashMap;
import java.util.Map;

public class Attribute {
    private static final Map<String, Attribute> BY_NAME = new HashMap<>();
    private final String descriptionId;

    public Attribute(String descriptionId) {
        this.descriptionId = descriptionId;
        BY_NAME.put(descriptionId, this);
    }

    public static Attribute byName(String descriptionId) {
        return BY_NAME.get(descriptionId);
    }

    public String m_22087_() {
        return descriptionId;
    }
}
