// Stand-in for Minecraft's ItemStack: item, count and tag, with damage, modifiers and tooltip lines kept as the game keeps them.
package net.minecraft.world.item;

import com.google.common.collect.LinkedHashMultimap;
import com.google.common.collect.Multimap;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import net.minecraft.ChatFormatting;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.nbt.ListTag;
import net.minecraft.nbt.Tag;
import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.ai.attributes.Attribute;
import net.minecraft.world.entity.ai.attributes.AttributeInstance;
import net.minecraft.world.entity.ai.attributes.AttributeModifier;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.enchantment.EnchantmentHelper;
import net.minecraft.world.level.ItemLike;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.player.ItemTooltipEvent;

public final class ItemStack {
    public static final ItemStack f_41583_ = new ItemStack(null, 0);

    private final Item item;
    private int count;
    private CompoundTag tag;

    public ItemStack(ItemLike item) {
        this(item, 1);
    }

    public ItemStack(ItemLike item, int count) {
        this.item = item == null ? null : item.m_5456_();
        this.count = count;
    }

    public boolean m_41619_() {
        return item == null || item == Items.f_41852_ || count <= 0;
    }

    /**
     * Minecraft returns air for any empty stack, but this returns the stored item, which is null
     * for f_41583_.
     */
    public Item m_41720_() {
        return item;
    }

    /**
     * Minecraft reports 0 for an empty stack, but this returns the stored count as it is.
     */
    public int m_41613_() {
        return count;
    }

    public void m_41764_(int count) {
        this.count = count;
    }

    public int m_41741_() {
        return item.m_41459_();
    }

    public CompoundTag m_41783_() {
        return tag;
    }

    public CompoundTag m_41784_() {
        if (tag == null) {
            tag = new CompoundTag();
        }
        return tag;
    }

    public int m_41773_() {
        return tag == null ? 0 : tag.m_128451_("Damage");
    }

    public void m_41721_(int damage) {
        m_41784_().m_128405_("Damage", Math.max(0, damage));
    }

    public Component m_41786_() {
        return Component.m_237115_(item.m_5524_());
    }

    public Multimap<Attribute, AttributeModifier> m_41638_(EquipmentSlot slot) {
        if (tag == null || !tag.m_128441_("AttributeModifiers")) {
            return item.getDefaultAttributeModifiers(slot);
        }
        Multimap<Attribute, AttributeModifier> out = LinkedHashMultimap.create();
        for (Tag t : tag.m_128437_("AttributeModifiers", 10)) {
            CompoundTag c = (CompoundTag) t;
            // An entry with no Slot matches nothing here, while Minecraft applies it to every
            // slot.
            if (c.m_128461_("Slot").equals(slot.name().toLowerCase(Locale.ROOT))) {
                out.put(Attribute.byName(c.m_128461_("AttributeName")), new AttributeModifier(c.m_128342_("UUID"),
                        c.m_128461_("Name"), c.m_128459_("Amount"),
                        AttributeModifier.Operation.values()[c.m_128451_("Operation")]));
            }
        }
        return out;
    }

    public void m_41643_(Attribute attribute, AttributeModifier modifier, EquipmentSlot slot) {
        ListTag list = m_41784_().m_128437_("AttributeModifiers", 10);
        CompoundTag c = new CompoundTag();
        // Minecraft stores the attribute's registry key here, not its description id.
        c.m_128359_("AttributeName", attribute.m_22087_());
        c.m_128359_("Name", modifier.m_22214_());
        c.m_128347_("Amount", modifier.m_22218_());
        c.m_128405_("Operation", modifier.m_22217_().ordinal());
        c.m_128362_("UUID", modifier.m_22209_());
        if (slot != null) {
            c.m_128359_("Slot", slot.name().toLowerCase(Locale.ROOT));
        }
        list.add(c);
        tag.m_128365_("AttributeModifiers", list);
    }

    /** Name, enchantments, main-hand modifiers and the unbreakable line, then ItemTooltipEvent. */
    public List<Component> m_41651_(Player player) {
        List<Component> lines = new ArrayList<>();
        lines.add(m_41786_());
        EnchantmentHelper.m_44831_(this).forEach((enchantment, level) -> lines.add(enchantment.m_44700_(level)));
        Multimap<Attribute, AttributeModifier> modifiers = m_41638_(EquipmentSlot.MAINHAND);
        if (!modifiers.isEmpty()) {
            lines.add(Component.m_237119_());
            lines.add(Component.m_237115_("item.modifiers.mainhand").m_130940_(ChatFormatting.GRAY));
        }
        for (Map.Entry<Attribute, AttributeModifier> e : modifiers.entries()) {
            double amount = e.getValue().m_22218_();
            boolean base = e.getValue().m_22209_().equals(Item.f_41374_) || e.getValue().m_22209_().equals(Item.f_41375_);
            AttributeInstance own = player == null ? null : player.m_21051_(e.getKey());
            // Minecraft also adds the enchantment damage bonus to a base attack-damage line.
            if (base && own != null) {
                amount += own.m_22115_();
            }
            String prefix = base ? " " : amount > 0 ? "+" : "";
            // Plain text, without Minecraft's coloured plus, take and equals lines or percentages
            // for multiply operations.
            lines.add(Component.m_237113_(prefix + new DecimalFormat("#.##").format(amount) + " ")
                    .m_7220_(Component.m_237115_(e.getKey().m_22087_())));
        }
        if (tag != null && tag.m_128471_("Unbreakable")) {
            lines.add(Component.m_237115_("item.unbreakable").m_130940_(ChatFormatting.BLUE));
        }
        MinecraftForge.EVENT_BUS.post(new ItemTooltipEvent(this, lines));
        return lines;
    }

    @Override
    public String toString() {
        return m_41619_() ? "empty" : count + " " + m_41786_().getString() + (tag == null ? "" : " " + tag);
    }
}
