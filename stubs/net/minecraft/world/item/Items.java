// Stand-in for Minecraft's Items: a few vanilla items of each kind the mod lists.
package net.minecraft.world.item;

import java.util.function.Function;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraftforge.registries.ForgeRegistries;

public final class Items {
    public static final Item f_41852_ = register("air", new Item(new Item.Properties()));
    public static final Item f_41905_ = register("stone", new Item(new Item.Properties()));
    public static final Item f_42452_ = register("snowball", new Item(new Item.Properties().m_41487_(16)));
    public static final Item f_42521_ = register("egg", new Item(new Item.Properties().m_41487_(16)));
    public static final Item f_42410_ = register("apple", new Item(new Item.Properties()));
    public static final Item f_42415_ = register("diamond", new Item(new Item.Properties()));
    /**
     * Swords and the axe are plain TieredItems, not Minecraft's SwordItem and AxeItem.
     */
    public static final Item f_42388_ = register("diamond_sword", new TieredItem(6.0, -2.4, new Item.Properties().m_41503_(1561)));
    public static final Item f_42383_ = register("iron_sword", new TieredItem(5.0, -2.4, new Item.Properties().m_41503_(250)));
    public static final Item f_42386_ = register("iron_axe", new TieredItem(8.0, -3.1, new Item.Properties().m_41503_(250)));
    public static final Item f_42411_ = register("bow", new BowItem(new Item.Properties().m_41503_(384)));
    public static final Item f_42717_ = register("crossbow", new CrossbowItem(new Item.Properties().m_41503_(465)));
    public static final Item f_42713_ = register("trident", new TridentItem(new Item.Properties().m_41503_(250)));
    public static final Item f_42740_ = register("shield", new ShieldItem(new Item.Properties().m_41503_(336)));

    static {
        armour("iron", 15, 2, 6, 5, 2);
        // Neither material gets toughness here, while Minecraft gives diamond armour 2 per piece.
        armour("diamond", 33, 3, 8, 6, 3);
    }

    private Items() {
    }

    private static Item register(String id, Item item) {
        ForgeRegistries.ITEMS.register(new ResourceLocation("minecraft", id), item);
        return item;
    }

    private static void armour(String material, int durability, int head, int chest, int legs, int feet) {
        Function<Integer, Item.Properties> props = m -> new Item.Properties().m_41503_(durability * m);
        register(material + "_helmet", new ArmorItem(EquipmentSlot.HEAD, head, props.apply(11)));
        register(material + "_chestplate", new ArmorItem(EquipmentSlot.CHEST, chest, props.apply(16)));
        register(material + "_leggings", new ArmorItem(EquipmentSlot.LEGS, legs, props.apply(15)));
        register(material + "_boots", new ArmorItem(EquipmentSlot.FEET, feet, props.apply(13)));
    }
}
