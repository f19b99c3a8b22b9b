// Stand-in for Minecraft's Enchantments: weapon, bow, armour and general ones, and two curses.
package net.minecraft.world.item.enchantment;

import java.util.function.Predicate;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.ArmorItem;
import net.minecraft.world.item.BowItem;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.TieredItem;
import net.minecraftforge.registries.ForgeRegistries;

public final class Enchantments {
    public static final Enchantment f_44977_ = register("sharpness", i -> i instanceof TieredItem, 5, false);
    public static final Enchantment f_44978_ = register("smite", i -> i instanceof TieredItem, 5, false);
    public static final Enchantment f_44988_ = register("power", i -> i instanceof BowItem, 5, false);
    public static final Enchantment f_44965_ = register("protection", i -> i instanceof ArmorItem, 4, false);
    public static final Enchantment f_44986_ = register("unbreaking", Item::m_41465_, 3, false);
    public static final Enchantment f_44962_ = register("mending", Item::m_41465_, 1, false);
    /**
     * Minecraft's also fits vanishable items that cannot break, such as a compass.
     */
    public static final Enchantment f_44963_ = register("vanishing_curse", Item::m_41465_, 1, true);
    /**
     * Minecraft's also fits other wearables, such as a carved pumpkin.
     */
    public static final Enchantment f_44975_ = register("binding_curse", i -> i instanceof ArmorItem, 1, true);

    private Enchantments() {
    }

    private static Enchantment register(String id, Predicate<Item> fits, int maxLevel, boolean curse) {
        Enchantment e = new Enchantment(fits, maxLevel, curse);
        ForgeRegistries.ENCHANTMENTS.register(new ResourceLocation("minecraft", id), e);
        return e;
    }
}
