// Stand-in for Minecraft's ArmorItem: its slot and defence.
package net.minecraft.world.item;

import net.minecraft.world.entity.EquipmentSlot;

/**
 * Gives no armour modifiers for its slot, unlike Minecraft's.
 */
public class ArmorItem extends Item {
    private final EquipmentSlot slot;
    private final int defense;

    public ArmorItem(EquipmentSlot slot, int defense, Properties properties) {
        super(properties);
        this.slot = slot;
        this.defense = defense;
    }

    public EquipmentSlot m_40402_() {
        return slot;
    }

    public int m_40404_() {
        return defense;
    }
}
