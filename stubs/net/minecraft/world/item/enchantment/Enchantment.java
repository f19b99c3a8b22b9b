// Stand-in for Minecraft's Enchantment: which items it fits, its top level, and whether it is a curse.
package net.minecraft.world.item.enchantment;

import java.util.function.Predicate;

import net.minecraft.ChatFormatting;
import net.minecraft.network.chat.Component;
import net.minecraft.network.chat.MutableComponent;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.registries.ForgeRegistries;

public class Enchantment {
    private final Predicate<Item> fits;
    private final int maxLevel;
    private final boolean curse;

    public Enchantment(Predicate<Item> fits, int maxLevel, boolean curse) {
        this.fits = fits;
        this.maxLevel = maxLevel;
        this.curse = curse;
    }

    public String m_44704_() {
        ResourceLocation id = ForgeRegistries.ENCHANTMENTS.getKey(this);
        return "enchantment." + id.m_135827_() + "." + id.m_135815_();
    }

    public boolean m_6589_() {
        return curse;
    }

    public boolean m_6081_(ItemStack stack) {
        return fits.test(stack.m_41720_());
    }

    /** The tooltip line: the name, then the translated level unless the top level is 1. */
    public Component m_44700_(int level) {
        MutableComponent line = Component.m_237115_(m_44704_()).m_130940_(curse ? ChatFormatting.RED : ChatFormatting.GRAY);
        if (level != 1 || maxLevel != 1) {
            line.m_130946_(" ").m_7220_(Component.m_237115_("enchantment.level." + level));
        }
        return line;
    }
}
