// Stand-in for Minecraft's Attributes: the vanilla attributes the mod names.
package net.minecraft.world.entity.ai.attributes;

/**
 * These are plain attributes, without the bounds that Minecraft's ranged attributes clamp to.
 */
public final class Attributes {
    public static final Attribute f_22276_ = new Attribute("attribute.name.generic.max_health");
    public static final Attribute f_22277_ = new Attribute("attribute.name.generic.follow_range");
    public static final Attribute f_22279_ = new Attribute("attribute.name.generic.movement_speed");
    public static final Attribute f_22281_ = new Attribute("attribute.name.generic.attack_damage");
    public static final Attribute f_22283_ = new Attribute("attribute.name.generic.attack_speed");

    private Attributes() {
    }
}
