// Stand-in for Minecraft's EnchantmentHelper: enchantments kept in the stack's "Enchantments" list.
package net.minecraft.world.item.enchantment;

import java.util.LinkedHashMap;
import java.util.Map;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.nbt.ListTag;
import net.minecraft.nbt.Tag;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.registries.ForgeRegistries;

public final class EnchantmentHelper {
    private EnchantmentHelper() {
    }

    public static Map<Enchantment, Integer> m_44831_(ItemStack stack) {
        Map<Enchantment, Integer> out = new LinkedHashMap<>();
        // Reads only the Enchantments list, where Minecraft reads StoredEnchantments for an
        // enchanted book.
        CompoundTag tag = stack.m_41783_();
        if (tag == null) {
            return out;
        }
        for (Tag t : tag.m_128437_("Enchantments", 10)) {
            CompoundTag c = (CompoundTag) t;
            ResourceLocation id = ResourceLocation.m_135820_(c.m_128461_("id"));
            Enchantment e = id == null ? null : ForgeRegistries.ENCHANTMENTS.getValue(id);
            if (e != null) {
                out.put(e, c.m_128451_("lvl"));
            }
        }
        return out;
    }

    public static void m_44865_(Map<Enchantment, Integer> enchantments, ItemStack stack) {
        ListTag list = new ListTag();
        enchantments.forEach((e, level) -> {
            CompoundTag c = new CompoundTag();
            c.m_128359_("id", String.valueOf(ForgeRegistries.ENCHANTMENTS.getKey(e)));
            // Minecraft writes lvl as a short, but this writes an int.
            c.m_128405_("lvl", level);
            list.add(c);
        });
        if (list.isEmpty()) {
            stack.m_41784_().m_128473_("Enchantments");
        } else {
            stack.m_41784_().m_128365_("Enchantments", list);
        }
    }
}
