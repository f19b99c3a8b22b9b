/*
 * Builds a tabbed cheat panel on top of another screen and turns clicks, slider moves and list
 * picks into actions for the server. m_7856_ checks the player's permission, lays out the tab
 * strip, builds only the active tab's widgets and then adds a shared footer. Every widget goes
 * through reg, so it lands both in the screen and in the tracked list. Rendering uses that list to
 * hide the panel behind an open dropdown, and the mouse and key handlers let the open list act
 * first. Selections live in static fields, so they survive each rebuild and each reopening of the
 * panel.
 */
package com.syderix.simplecheats.client;

import com.syderix.simplecheats.common.MixinStatus;
import com.syderix.simplecheats.common.StackSizes;
import com.syderix.simplecheats.net.CheatAction;
import com.syderix.simplecheats.net.CheatActionPacket;
import com.syderix.simplecheats.net.ModNetwork;
import com.syderix.simplecheats.net.SpawnMobPacket;
import com.syderix.simplecheats.net.StackSizePacket;
import com.syderix.simplecheats.util.CheatPermissions;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Map;
import java.util.function.Consumer;
import java.util.function.DoubleConsumer;
import java.util.function.Supplier;

import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.components.AbstractWidget;
import net.minecraft.client.gui.components.Button;
import net.minecraft.client.gui.components.Tooltip;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.core.Registry;
import net.minecraft.core.registries.Registries;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.ai.attributes.Attribute;
import net.minecraft.world.entity.ai.attributes.AttributeInstance;
import net.minecraft.world.entity.ai.attributes.AttributeModifier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.enchantment.Enchantment;
import net.minecraft.world.item.enchantment.EnchantmentHelper;
import net.minecraft.world.level.biome.Biome;
import net.minecraftforge.common.ForgeMod;
import net.minecraftforge.registries.ForgeRegistries;

/**
 * Tabbed cheat panel. Every control here only sends actions to the server.
 */
public class CheatPanelScreen extends Screen {
    /**
     * Panel size in GUI pixels. Every layout below is measured from panelLeft and panelTop, which
     * centre this box, so changing these moves every widget with it.
     */
    private static final int PANEL_W = 424;
    private static final int PANEL_H = 244;
    private static final int PAD = 8;
    /**
     * Vertical step between widget rows: a 20-pixel widget plus a 4-pixel gap.
     */
    private static final int ROW = 24;

    /**
     * TAB_NAMES, TAB_TIPS and the switch in m_7856_ all depend on the same index order, so a tab
     * is added or reordered in all three places together.
     */
    private static final String[] TAB_NAMES = {"Player", "World", "Item", "Mobs", "Stacks", "Colour"};
    private static final String[] TAB_TIPS = {
            "Movement, health, reach and body toggles",
            "Time of day, weather, entities and biome travel",
            "Enchant and re-stat the item in your main hand",
            "Build and spawn a custom mob",
            "Change how high any item stacks",
            "Recolour your HUD and hotbar"};
    /**
     * Not read by the code shown; the tab loop and the switch use TAB_NAMES.length and activeTab
     * instead.
     */
    private static final int TAB_COUNT = 6;

    /** Remembered across reopenings within a session. */
    private static int activeTab = 0;
    /**
     * Enchant level kept on the client only. It is sent only when Apply Enchantment is pressed.
     */
    private static int enchantLevel = 5;
    /**
     * Registry id of the chosen enchantment as a string. An empty string means nothing is chosen,
     * and the Item tab disables its level, apply and remove controls while it is empty.
     */
    private static String selectedEnchant = "";
    /**
     * The mob type and its equipment ids are held here until Spawn Mob packs them into one
     * SpawnMobPacket. An empty slot string means no item goes in that slot.
     */
    private static String mobId = "minecraft:zombie";
    private static String mobHelmet = "";
    private static String mobChest = "";
    private static String mobLegs = "";
    private static String mobBoots = "";
    private static String mobMain = "";
    private static String mobOff = "";
    private static float mobScale = 1.0F;
    /**
     * Item whose stack size the Stacks tab edits. It is parsed into a registry id only when it is
     * read.
     */
    private static String stackItem = "minecraft:snowball";
    private static int stackSize = 64;
    /**
     * Read when the clone toggle and the Spawn Clone button are built. Spawn Clone sends it as 1
     * for hostile or 0 for passive.
     */
    private static boolean cloneHostile = false;

    /**
     * The screen to go back to when this panel closes.
     */
    private final Screen parent;
    /**
     * Every widget made through reg since the last build. The renderer flips their visibility
     * while a dropdown is open.
     */
    private final List<AbstractWidget> tracked = new ArrayList<>();

    /**
     * The dropdown currently shown, if any, and the button that opened it. Both are reset on every
     * build, because the old anchor would point at a widget that has been thrown away.
     */
    private DropdownList dropdown;
    private AbstractWidget dropdownAnchor;

    private int panelLeft, panelTop;

    public CheatPanelScreen(Screen parent) {
        super(Component.m_237113_("Simple Cheats"));
        this.parent = parent;
    }

    // ------------------------------------------------------------------ build

    @Override
    protected void m_7856_() {
        // The player comes from the screen's f_96541_ field, which may be null. Both nulls fall
        // through to closing the panel.
        LocalPlayer player = f_96541_ == null ? null : f_96541_.f_91074_;
        // Re-verify locally before building anything.
        if (player == null || !CheatPermissions.canUse(player)) {
            // Hands control to m_7379_, which shows the parent, and returns before any widget is
            // built.
            m_7379_();
            return;
        }
        dropdown = null;
        dropdownAnchor = null;
        // Clears tracked before building, so widgets from an earlier build are not kept in it.
        tracked.clear();

        // Centres the panel. For example, a width of 854 gives (854 - 424) / 2 = 215. Odd
        // leftovers round down.
        panelLeft = (f_96543_ - PANEL_W) / 2;
        panelTop = (f_96544_ - PANEL_H) / 2;

        // The tabs step by 68 pixels. The sixth tab ends at PAD + 5 * 68 + 66 = 414, inside the
        // 416-pixel inner edge. The underline in m_88315_ repeats this width and must match it.
        int tabW = 66;
        for (int i = 0; i < TAB_NAMES.length; i++) {
            // Copies the loop counter into a final local so each lambda keeps its own tab index.
            final int index = i;
            btn(panelLeft + PAD + i * (tabW + 2), panelTop + PAD, tabW, TAB_NAMES[i], TAB_TIPS[i], b -> {
                activeTab = index;
                m_232761_();
            });
        }

        // Only the active tab's widgets exist at any time. Any index above 4 falls to the Colour
        // tab.
        switch (activeTab) {
            case 0 -> buildPlayerTab(player);
            case 1 -> buildWorldTab();
            case 2 -> buildItemTab(player);
            case 3 -> buildMobTab();
            case 4 -> buildStackTab();
            default -> buildColourTab();
        }

        // Two footer buttons with a 4-pixel gap: (424 - 16 - 4) / 2 = 202 pixels each. They sit 28
        // pixels above the panel's bottom edge.
        int half = (PANEL_W - PAD * 2 - 4) / 2;
        int footerY = panelTop + PANEL_H - 28;
        btn(panelLeft + PAD, footerY, half, "Reset",
                "Restore every value to vanilla defaults",
                b -> {
                    // Sends the reset and then calls m_232761_, so the widgets are built again.
                    ModNetwork.send(CheatAction.RESET_ALL, 0);
                    m_232761_();
                });
        btn(panelLeft + PAD + half + 4, footerY, half, "Close", "Return to your inventory", b -> m_7379_());
    }

    private void buildPlayerTab(LocalPlayer player) {
        // Two columns with a 6-pixel gutter: (424 - 16 - 6) / 2 = 201, so the right column starts
        // 207 pixels in.
        int col = (PANEL_W - PAD * 2 - 6) / 2;
        int lx = panelLeft + PAD;
        int rx = lx + col + 6;
        int y = contentTop();

        // Each slider starts from a value read off the player when the tab is built. slider() also
        // clamps that value into the slider's range.
        slider(lx, y, col, "Fly Speed", 0.005, 1.0, player.m_150110_().m_35942_(), "%.3f",
                "Creative flight speed. Vanilla is 0.050",
                v -> ModNetwork.send(CheatAction.SET_FLY_SPEED, v));
        btn(rx, y, col, "Invulnerability", "Toggle immunity to all damage",
                b -> ModNetwork.send(CheatAction.TOGGLE_INVULNERABLE, 0));

        y += ROW;
        slider(lx, y, col, "Walk Speed", 0.01, 1.0, player.m_150110_().m_35947_(), "%.3f",
                "Ground movement speed. Vanilla is 0.100",
                v -> ModNetwork.send(CheatAction.SET_WALK_SPEED, v));
        btn(rx, y, col, "Night Vision", "Toggle permanent night vision",
                b -> ModNetwork.send(CheatAction.TOGGLE_NIGHT_VISION, 0));

        y += ROW;
        // Shows hearts, which are half of m_21233_(), but sends health points. For example, a
        // slider at 12.6 rounds to 13 and sends 26.0.
        slider(lx, y, col, "Hearts", 1.0, 100.0, player.m_21233_() / 2.0, "%.0f",
                "Maximum hearts. Vanilla is 10",
                v -> ModNetwork.send(CheatAction.SET_MAX_HEALTH, Math.round(v) * 2.0));
        // Sends two separate actions, one after the other.
        btn(rx, y, col, "Heal & Feed", "Refill health and hunger, extinguish fire", b -> {
            ModNetwork.send(CheatAction.HEAL_FULL, 0);
            ModNetwork.send(CheatAction.FEED_FULL, 0);
        });

        y += ROW;
        slider(lx, y, col, "Reach", 1.0, 48.0, reachValue(player), "%.1f",
                "Block and entity reach in blocks. Vanilla is 4.5",
                v -> ModNetwork.send(CheatAction.SET_BLOCK_REACH, v));
        btn(rx, y, col, "Clear Effects", "Remove every active potion effect",
                b -> ModNetwork.send(CheatAction.CLEAR_EFFECTS, 0));

        y += ROW;
        slider(lx, y, col, "Swim Speed", 0.1, 10.0, swimValue(player), "%.2fx",
                "Movement speed in water. Vanilla is 1.00x",
                v -> ModNetwork.send(CheatAction.SET_SWIM_SPEED, v));
        // ADD_HEARTS takes health points, so plus or minus 2 is one heart. The two half-width
        // buttons split the column around a 4-pixel gap.
        btn(rx, y, col / 2 - 2, "- Heart", "Remove one heart", b -> ModNetwork.send(CheatAction.ADD_HEARTS, -2));
        btn(rx + col / 2 + 2, y, col / 2 - 2, "+ Heart", "Add one heart", b -> ModNetwork.send(CheatAction.ADD_HEARTS, 2));

        y += ROW;
        // The slider starts from jumpValue, which reads the current effect's level. It sends a
        // whole number.
        slider(lx, y, col, "Jump Height", 0.0, 20.0, jumpValue(player), "%.0f",
                "Extra jump height. 0 is vanilla; applied as a hidden permanent effect.",
                v -> ModNetwork.send(CheatAction.SET_JUMP_BOOST, Math.round(v)));
        // The label and the tip both come from cloneHostile at build time. The toggle flips the
        // field and then calls m_232761_, so the new label appears.
        btn(rx, y, col, "Clone: " + (cloneHostile ? "Hostile" : "Passive"),
                cloneHostile
                        ? "Hostile clones hunt players on sight"
                        : "Passive clones only wander, and won't fight back even if hit",
                b -> {
                    cloneHostile = !cloneHostile;
                    m_232761_();
                });

        y += ROW;
        // Spans both columns plus the 6-pixel gutter.
        btn(lx, y, col * 2 + 6, "Spawn Clone", "Drop a wandering copy of yourself two blocks ahead",
                b -> ModNetwork.send(CheatAction.SPAWN_CLONE, cloneHostile ? 1 : 0));
    }

    private void buildWorldTab() {
        int full = PANEL_W - PAD * 2;
        int lx = panelLeft + PAD;
        int y = contentTop();

        // Four time buttons: (408 - 6) / 4 = 100 pixels each. They are spaced by quarter + PAD / 4
        // = 102, so the last one ends at 3 * 102 + 100 = 406.
        int quarter = (full - 6) / 4;
        btn(lx, y, quarter, "Dawn", "Set time to sunrise (23000)",
                b -> ModNetwork.send(CheatAction.SET_TIME, 23000));
        btn(lx + (quarter + PAD / 4), y, quarter, "Day", "Set time to midday (1000)",
                b -> ModNetwork.send(CheatAction.SET_TIME, 1000));
        btn(lx + 2 * (quarter + PAD / 4), y, quarter, "Dusk", "Set time to sunset (12000)",
                b -> ModNetwork.send(CheatAction.SET_TIME, 12000));
        btn(lx + 3 * (quarter + PAD / 4), y, quarter, "Night", "Set time to midnight (18000)",
                b -> ModNetwork.send(CheatAction.SET_TIME, 18000));

        y += ROW + 4;
        btn(lx, y, full / 2 - 3, "Clear Weather", "Stop rain and thunder",
                b -> ModNetwork.send(CheatAction.CLEAR_WEATHER, 0));
        btn(lx + full / 2 + 3, y, full / 2 - 3, "Kill All Entities",
                "Remove every loaded entity except players. No undo.",
                b -> ModNetwork.send(CheatAction.KILL_ENTITIES, 0));

        y += ROW + 8;
        // The biome list is searchable and has no icons. The picked item's id goes to the server
        // as the string argument, with 0 as the number.
        dropdownButton(lx, y, full, "Teleport to Biome",
                "Pick a biome and warp to the nearest one within 12800 blocks",
                this::biomeItems,
                item -> ModNetwork.send(CheatAction.TP_BIOME, 0, item.id()),
                false, false, true);
    }

    private void buildItemTab(LocalPlayer player) {
        int full = PANEL_W - PAD * 2;
        int half = full / 2 - 3;
        int lx = panelLeft + PAD;
        // The extra 16 pixels leave room for the held item's icon and name, which renderItemInfo
        // draws at contentTop() - 4.
        int y = contentTop() + 16; // room for the item name line

        // The held stack is read once, at build time. If it changes while the panel is open, the
        // enabled states stay as they are until the next build.
        ItemStack stack = player.m_21205_();
        boolean has = !stack.m_41619_();

        String label = selectedEnchant.isEmpty() ? "Choose Enchantment" : enchantName(selectedEnchant);
        // Picking an enchantment only stores its id and calls m_232761_. The label, and which
        // later controls are enabled, depend on that id.
        AbstractWidget pick = dropdownButton(lx, y, full,
                label,
                "Step 1: pick which enchantment to work with",
                this::enchantItems,
                item -> {
                    selectedEnchant = item.id();
                    m_232761_();
                }, false, false, false);
        // Every control on this tab sets f_93623_ from whether the hand holds an item. The level,
        // apply and remove controls also need a chosen enchantment.
        pick.f_93623_ = has;

        y += ROW;
        // Only updates enchantLevel on the client; the server hears nothing until Apply
        // Enchantment.
        AbstractWidget lvl = slider(lx, y, half, "Level", 1, 1000, enchantLevel, "%.0f",
                "Step 2: choose the level, up to 1000",
                v -> enchantLevel = (int) Math.round(v));
        lvl.f_93623_ = has && !selectedEnchant.isEmpty();

        // Math.min keeps a damage above 1000 from starting the slider past its range. slider()
        // would clamp it as well.
        AbstractWidget dmg = slider(lx + full / 2 + 3, y, half, "Damage", 0, 1000,
                Math.min(1000, currentAttackDamage(stack)), "%.0f",
                "Attack damage shown in the item tooltip, up to 1000",
                v -> ModNetwork.send(CheatAction.SET_ITEM_DAMAGE, v));
        dmg.f_93623_ = has;

        y += ROW;
        AbstractWidget apply = btn(lx, y, half, "Apply Enchantment", "Step 3: put the chosen enchantment on the held item at that level",
                b -> ModNetwork.send(CheatAction.SET_ENCHANT, enchantLevel, selectedEnchant));
        apply.f_93623_ = has && !selectedEnchant.isEmpty();

        AbstractWidget remove = btn(lx + full / 2 + 3, y, half, "Remove Enchantment",
                "Take the chosen enchantment back off the held item",
                b -> ModNetwork.send(CheatAction.SET_ENCHANT, 0, selectedEnchant));
        remove.f_93623_ = has && !selectedEnchant.isEmpty();

        y += ROW;
        AbstractWidget unb = btn(lx, y, half, "Unbreakable", "Toggle the Unbreakable flag",
                b -> ModNetwork.send(CheatAction.TOGGLE_UNBREAKABLE, 0));
        unb.f_93623_ = has;
        AbstractWidget rep = btn(lx + full / 2 + 3, y, half, "Repair", "Restore full durability",
                b -> ModNetwork.send(CheatAction.REPAIR_ITEM, 0));
        rep.f_93623_ = has;
    }

    private void buildMobTab() {
        int full = PANEL_W - PAD * 2;
        int half = full / 2 - 3;
        int lx = panelLeft + PAD;
        int rx = lx + full / 2 + 3;
        int y = contentTop();

        // The label uses Catalogue.mobLabelFor on the stored id. The list supplier receives the
        // current id each time it runs.
        dropdownButton(lx, y, full, "Mob: " + Catalogue.mobLabelFor(mobId),
                "Every summonable entity, vanilla and modded",
                () -> Catalogue.mobs(mobId),
                item -> {
                    mobId = item.id();
                    m_232761_();
                }, false, false, true);

        y += ROW;
        // Read once per build, after mobId may have changed. They decide both which equipment
        // buttons are enabled and what Spawn Mob sends.
        boolean armour = Catalogue.supportsArmour(mobId);
        boolean hands = Catalogue.supportsHands(mobId);

        armourButton(lx, y, half, EquipmentSlot.HEAD, "Helmet", mobHelmet, v -> mobHelmet = v).f_93623_ = armour;
        armourButton(rx, y, half, EquipmentSlot.CHEST, "Chestplate", mobChest, v -> mobChest = v).f_93623_ = armour;
        y += ROW;
        armourButton(lx, y, half, EquipmentSlot.LEGS, "Leggings", mobLegs, v -> mobLegs = v).f_93623_ = armour;
        armourButton(rx, y, half, EquipmentSlot.FEET, "Boots", mobBoots, v -> mobBoots = v).f_93623_ = armour;
        y += ROW;
        toolButton(lx, y, half, "Main Hand", mobMain, v -> mobMain = v).f_93623_ = hands;
        toolButton(rx, y, half, "Off Hand", mobOff, v -> mobOff = v).f_93623_ = hands;

        y += ROW;
        // Only sets mobScale on the client; the value travels inside the spawn packet.
        slider(lx, y, full, "Size", 0.1, 10.0, mobScale, "%.2fx",
                "Render scale of the spawned mob. Visual only - the hitbox stays vanilla.",
                v -> mobScale = (float) v);

        y += ROW;
        // Any slot that the current mob doesn't support is sent as an empty string. This way, a
        // pick left over from an earlier mob is not sent. The equipment strings are read when the
        // button is clicked, but armour and hands were fixed at build time.
        btn(lx, y, full, "Spawn Mob", "Spawn it three blocks in front of you with everything above",
                b -> ModNetwork.sendSpawn(new SpawnMobPacket(
                        mobId,
                        armour ? mobHelmet : "",
                        armour ? mobChest : "",
                        armour ? mobLegs : "",
                        armour ? mobBoots : "",
                        hands ? mobMain : "",
                        hands ? mobOff : "",
                        mobScale)));
    }

    private void buildStackTab() {
        int full = PANEL_W - PAD * 2;
        int half = full / 2 - 3;
        int lx = panelLeft + PAD;
        int y = contentTop() + 16;

        // When StackSizes.available() is false, every control on this tab is built but disabled,
        // and renderStackInfo shows the reason instead.
        boolean ok = StackSizes.available();
        AbstractWidget pick = dropdownButton(lx, y, full,
                "Item: " + Catalogue.labelFor(stackItem, "none"),
                "Only items that aren't damageable - tools and swords stay at 1",
                () -> Catalogue.stackables(stackItem),
                item -> {
                    stackItem = item.id();
                    Item resolved = itemOf(stackItem);
                    // Picking an item resets stackSize to resolved.m_41459_(). If the id doesn't
                    // resolve, the previous stackSize stays.
                    if (resolved != null) stackSize = resolved.m_41459_();
                    m_232761_();
                }, false, true, true);
        pick.f_93623_ = ok;

        y += ROW;
        // The slider's upper bound is StackSizes.ABSOLUTE_MAX. renderStackInfo colours the line
        // differently once stackSize passes StackSizes.NETWORK_MAX.
        AbstractWidget size = slider(lx, y, full, "Stack Size", 1, StackSizes.ABSOLUTE_MAX, stackSize, "%.0f",
                "Up to 255 works anywhere. Higher is singleplayer only - item counts cross the network as one byte.",
                v -> stackSize = (int) Math.round(v));
        size.f_93623_ = ok;

        y += ROW;
        AbstractWidget apply = btn(lx, y, half, "Apply Stack Size",
                "Set this item's stack size everywhere, including creative pickups", b -> {
                    // If stackItem doesn't parse and m_135820_ gives null, nothing is sent.
                    ResourceLocation id = ResourceLocation.m_135820_(stackItem);
                    if (id != null) ModNetwork.sendStacks(StackSizePacket.single(id, stackSize));
                });
        apply.f_93623_ = ok;
        AbstractWidget clear = btn(lx + full / 2 + 3, y, half, "Reset All Stacks",
                "Put every item back to its normal stack size",
                b -> ModNetwork.sendStacks(StackSizePacket.reset()));
        clear.f_93623_ = ok;
    }

    private void buildColourTab() {
        int full = PANEL_W - PAD * 2;
        int lx = panelLeft + PAD;
        int y = contentTop();

        btn(lx, y, full, "Mode: " + UiColor.modeName(),
                "Off, a solid colour, or an animated hue gradient",
                b -> {
                    // Changes the mode on the client and then calls m_232761_, so the mode label
                    // is redrawn.
                    UiColor.cycleMode();
                    m_232761_();
                });

        y += ROW + 4;
        // The colour sliders write the UiColor statics directly and send nothing over the network.
        slider(lx, y, full, "Red", 0, 255, UiColor.red, "%.0f", "Red channel of the solid colour",
                v -> UiColor.red = (int) Math.round(v));
        y += ROW;
        slider(lx, y, full, "Green", 0, 255, UiColor.green, "%.0f", "Green channel of the solid colour",
                v -> UiColor.green = (int) Math.round(v));
        y += ROW;
        slider(lx, y, full, "Blue", 0, 255, UiColor.blue, "%.0f", "Blue channel of the solid colour",
                v -> UiColor.blue = (int) Math.round(v));

        y += ROW;
        slider(lx, y, full, "Gradient Speed", 0.5, 60.0, UiColor.rainbowSpeed, "%.1f",
                "Hue rotations per minute while Gradient mode is on",
                v -> UiColor.rainbowSpeed = (float) v);
    }

    private int contentTop() {
        // Below the 8-pixel pad, the 20-pixel tab row and a 12-pixel gap, so content starts 40
        // pixels below panelTop.
        return panelTop + PAD + 20 + 12;
    }

    // ----------------------------------------------------------- dropdowns

    private AbstractWidget armourButton(int x, int y, int w, EquipmentSlot slot, String name,
                                        String current, Consumer<String> setter) {
        // Live supplier: re-evaluated every time the list opens.
        return dropdownButton(x, y, w, name + ": " + Catalogue.labelFor(current, "none"),
                "Every " + name.toLowerCase() + " in the game, including modded",
                () -> Catalogue.armour(slot, current),
                item -> {
                    // The setter writes the matching static slot field, and m_232761_ is then
                    // called.
                    setter.accept(item.id());
                    m_232761_();
                }, false, true, true);
    }

    private AbstractWidget toolButton(int x, int y, int w, String name, String current,
                                      Consumer<String> setter) {
        return dropdownButton(x, y, w, name + ": " + Catalogue.labelFor(current, "none"),
                "Every weapon and tool in the game, including modded",
                () -> Catalogue.tools(current),
                item -> {
                    // The setter writes mobMain or mobOff, and m_232761_ is then called.
                    setter.accept(item.id());
                    m_232761_();
                }, false, true, true);
    }

    /**
     * A button that opens the custom dropdown at its position when clicked and
     * closes it when clicked again. Every list in the panel goes through this one path.
     */
    private AbstractWidget dropdownButton(int x, int y, int w, String label, String tip,
                                          Supplier<List<DropdownList.Item>> source,
                                          Consumer<DropdownList.Item> onPick,
                                          boolean stayOpen, boolean icons, boolean searchable) {
        // A lambda can't refer to the button it is passed into, so a one-slot array carries the
        // reference. The slot is filled right after btn returns, before any click can happen.
        final AbstractWidget[] self = new AbstractWidget[1];
        AbstractWidget b = btn(x, y, w, label + "  \u25BC", tip, press -> {
            // A second click on the button that opened the list closes it. A click on a different
            // dropdown button replaces the list and moves the anchor.
            if (dropdown != null && dropdown.isOpen() && dropdownAnchor == self[0]) {
                dropdown.close();
                return;
            }
            // Supplier, not a stored list - every open gets fresh contents.
            dropdown = new DropdownList(source, onPick, stayOpen, icons, searchable);
            dropdownAnchor = self[0];
            // Opens the list at the button's position, passing the button's 20-pixel height, its
            // width and the screen height f_96544_.
            dropdown.openAt(x, y, 20, w, f_96544_);
        });
        self[0] = b;
        return b;
    }

    private AbstractWidget btn(int x, int y, int w, String label, String tip, Button.OnPress action) {
        Button b = Button.m_253074_(Component.m_237113_(label), action)
                .m_252987_(x, y, w, 20).m_253136_();
        // A null tip leaves the button without a tooltip.
        if (tip != null) b.m_257544_(Tooltip.m_257550_(Component.m_237113_(tip)));
        return reg(b);
    }

    private AbstractWidget slider(int x, int y, int w, String label, double min, double max,
                                  double cur, String fmt, String tip,
                                  DoubleConsumer onApply) {
        CheatSlider s = new CheatSlider(x, y, w, 20, label, min, max,
                Math.max(min, Math.min(max, cur)), fmt, onApply);
        s.m_257544_(Tooltip.m_257550_(Component.m_237113_(tip)));
        return reg(s);
    }

    private <T extends AbstractWidget> T reg(T widget) {
        tracked.add(widget);
        // Adds the widget to tracked before handing it to m_142416_, so the renderer can later
        // hide it.
        return m_142416_(widget);
    }

    // -------------------------------------------------------------- lists

    private List<DropdownList.Item> biomeItems() {
        List<DropdownList.Item> out = new ArrayList<>();
        // Returns an empty list when there is no level, so the dropdown opens with nothing to
        // pick.
        if (f_96541_ == null || f_96541_.f_91073_ == null) return out;
        Registry<Biome> registry =
                f_96541_.f_91073_.m_9598_().m_175515_(Registries.f_256952_);
        for (ResourceLocation id : registry.m_6566_()) {
            // The label is the biome's prettified name. The item is never marked as selected.
            out.add(new DropdownList.Item(id.toString(), prettify(id), false));
        }
        // Sorts by the displayed label, not by id, so biomes from different namespaces mix
        // alphabetically.
        out.sort(Comparator.comparing(DropdownList.Item::label));
        return out;
    }

    /** Live list of enchantments valid on the held item, refreshed on every open. */
    private List<DropdownList.Item> enchantItems() {
        List<DropdownList.Item> out = new ArrayList<>();
        if (f_96541_ == null || f_96541_.f_91074_ == null) return out;
        ItemStack stack = f_96541_.f_91074_.m_21205_();
        if (stack.m_41619_()) return out;

        Map<Enchantment, Integer> current = EnchantmentHelper.m_44831_(stack);
        for (Enchantment ench : ForgeRegistries.ENCHANTMENTS.getValues()) {
            // Keeps only enchantments for which ench.m_6081_(stack) is true, and skips any whose
            // registry key comes back null.
            if (!ench.m_6081_(stack)) continue;
            ResourceLocation id = ForgeRegistries.ENCHANTMENTS.getKey(ench);
            if (id == null) continue;
            Integer lvl = current.get(ench);
            String name = Component.m_237115_(ench.m_44704_()).getString();
            // The label adds the level the item already has, so "Sharpness" becomes "Sharpness 3".
            // The entry whose id equals selectedEnchant is marked.
            out.add(new DropdownList.Item(id.toString(),
                    lvl == null ? name : name + " " + lvl, id.toString().equals(selectedEnchant)));
        }
        out.sort(Comparator.comparing(DropdownList.Item::label));
        return out;
    }

    private static String enchantName(String id) {
        ResourceLocation rl = ResourceLocation.m_135820_(id);
        // Both an unparsable id and an unregistered one fall back to the same placeholder label as
        // having nothing selected.
        if (rl == null) return "Choose Enchantment";
        Enchantment e = ForgeRegistries.ENCHANTMENTS.getValue(rl);
        return e == null ? "Choose Enchantment" : Component.m_237115_(e.m_44704_()).getString();
    }

    private static String prettify(ResourceLocation id) {
        StringBuilder sb = new StringBuilder();
        // Splits on underscores, skips empty pieces and capitalises the first letter of each
        // piece. For example, "dark_forest" becomes "Dark Forest", and "a__b" becomes "A B".
        for (String p : id.m_135815_().split("_")) {
            if (p.isEmpty()) continue;
            sb.append(Character.toUpperCase(p.charAt(0))).append(p.substring(1)).append(' ');
        }
        return sb.toString().trim();
    }

    private static Item itemOf(String id) {
        ResourceLocation rl = ResourceLocation.m_135820_(id);
        return rl == null ? null : ForgeRegistries.ITEMS.getValue(rl);
    }

    private static double swimValue(LocalPlayer player) {
        AttributeInstance inst = player.m_21051_(ForgeMod.SWIM_SPEED.get());
        return inst == null ? 1.0 : inst.m_22135_();
    }

    private static double jumpValue(LocalPlayer player) {
        MobEffectInstance effect = player.m_21124_(MobEffects.f_19603_);
        // Adds one to the effect's m_19564_(), so an effect at 0 shows as 1. No effect shows 0.
        return effect == null ? 0 : effect.m_19564_() + 1;
    }

    private static double reachValue(LocalPlayer player) {
        AttributeInstance inst = player.m_21051_(ForgeMod.BLOCK_REACH.get());
        // Falls back to CheatActionPacket.DEFAULT_BLOCK_REACH when the player has no instance of
        // that attribute.
        return inst == null ? CheatActionPacket.DEFAULT_BLOCK_REACH : inst.m_22135_();
    }

    /** The held item's attack damage: bare-hand base plus its main-hand attack damage modifiers. */
    private static double currentAttackDamage(ItemStack stack) {
        // Both an empty stack and a stack with no matching modifiers give 1.0. A single modifier
        // of 5 gives 6.0. Math.max stops negative modifiers from pushing the total below zero.
        if (stack.m_41619_()) return 1.0;
        double total = 1.0; // bare-hand base
        for (Map.Entry<Attribute, AttributeModifier> entry
                : stack.m_41638_(EquipmentSlot.MAINHAND).entries()) {
            // Compares by identity against the single attribute object, and skips every other
            // attribute.
            if (entry.getKey() != Attributes.f_22281_) continue;
            total += entry.getValue().m_22218_();
        }
        return Math.max(0, total);
    }

    // ------------------------------------------------------------ rendering

    @Override
    public void m_88315_(GuiGraphics graphics, int mouseX, int mouseY, float partialTick) {
        this.m_280273_(graphics);

        // While a list is open only its own button stays visible, otherwise the
        // widgets underneath bleed through the list.
        boolean open = dropdown != null && dropdown.isOpen();
        // Visibility is reset every frame. While a list is open only its anchor shows, and once
        // the list closes all tracked widgets come back on the next frame.
        for (AbstractWidget w : tracked) w.f_93624_ = !open || w == dropdownAnchor;

        // ORing in 0xFF000000 forces the top byte to 0xFF, so the accent fill is opaque whatever
        // UiColor.accent() returns.
        int accent = UiColor.accent() | 0xFF000000;
        // Draws a fill one pixel larger on every side, then the panel fill over it, which leaves a
        // one-pixel accent border.
        graphics.m_280509_(panelLeft - 1, panelTop - 1, panelLeft + PANEL_W + 1, panelTop + PANEL_H + 1, accent);
        graphics.m_280509_(panelLeft, panelTop, panelLeft + PANEL_W, panelTop + PANEL_H, 0xF0141418);

        // The widgets are drawn after the panel background so they appear on top of it.
        super.m_88315_(graphics, mouseX, mouseY, partialTick);

        // Accent underline under the active tab.
        int tabW = 66;
        int ux = panelLeft + PAD + activeTab * (tabW + 2);
        // Sits one pixel below the 20-pixel tab buttons, which run from panelTop + 8 to panelTop +
        // 28.
        graphics.m_280509_(ux, panelTop + PAD + 21, ux + tabW, panelTop + PAD + 23, accent);

        // The info lines are skipped while a list is open, since they would show through it.
        if (!open) {
            if (activeTab == 2) renderItemInfo(graphics);
            if (activeTab == 4) renderStackInfo(graphics);
            if (activeTab == 5) renderColourSwatch(graphics);
        }

        // Drawn last so it floats over the widgets.
        if (dropdown != null) {
            dropdown.render(graphics, mouseX, mouseY);
        }
    }

    /** Icon + name + attack damage of the held item, above the item buttons. */
    private void renderItemInfo(GuiGraphics graphics) {
        if (f_96541_ == null || f_96541_.f_91074_ == null) return;
        ItemStack stack = f_96541_.f_91074_.m_21205_();
        // Four pixels above contentTop(), inside the gap that buildItemTab leaves. The icon is
        // drawn four pixels higher still, so it lines up with the text.
        int y = contentTop() - 4;

        if (stack.m_41619_()) {
            graphics.m_280056_(f_96547_, "Hold an item in your main hand", panelLeft + PAD, y, 0x909090, false);
            return;
        }
        graphics.m_280480_(stack, panelLeft + PAD, y - 4);
        graphics.m_280056_(f_96547_, stack.m_41786_().getString(),
                panelLeft + PAD + 20, y, 0xE0E0E0, false);
        String stats = String.format("%.1f dmg", currentAttackDamage(stack));
        graphics.m_280056_(f_96547_, stats,
                panelLeft + PANEL_W - PAD - f_96547_.m_92895_(stats), y, UiColor.accent(), false);
    }

    /** Current size and mixin status, above the stack controls. */
    private void renderStackInfo(GuiGraphics graphics) {
        int y = contentTop() - 4;
        // Shares the StackSizes.available() check with buildStackTab, so a disabled tab always has
        // a visible reason.
        if (!StackSizes.available()) {
            graphics.m_280056_(f_96547_, "Stack editing unavailable - see the log",
                    panelLeft + PAD, y, 0xFF6060, false);
            return;
        }
        Item item = itemOf(stackItem);
        if (item == null) {
            graphics.m_280056_(f_96547_, "Pick an item below", panelLeft + PAD, y, 0x909090, false);
            return;
        }
        graphics.m_280480_(new ItemStack(item), panelLeft + PAD, y - 4);
        graphics.m_280056_(f_96547_, new ItemStack(item).m_41786_().getString(),
                panelLeft + PAD + 20, y, 0xE0E0E0, false);

        String now = "now: " + item.m_41459_();
        graphics.m_280056_(f_96547_, now, panelLeft + PANEL_W - PAD - f_96547_.m_92895_(now), y,
                stackSize > StackSizes.NETWORK_MAX ? 0xFFB040 : UiColor.accent(), false);

        String status = MixinStatus.summary();
        graphics.m_280056_(f_96547_, status, panelLeft + PAD, y + 11,
                MixinStatus.configLoaded ? 0x60C060 : 0xFF5050, false);
    }

    /** A strip showing the current packed HUD colour. */
    private void renderColourSwatch(GuiGraphics graphics) {
        // 50 pixels above the bottom edge, so the 14-pixel strip ends before the footer row at 28
        // pixels above the bottom.
        int y = panelTop + PANEL_H - 50;
        // A black fill with the colour inset one pixel inside it, which gives a thin black frame.
        graphics.m_280509_(panelLeft + PAD, y, panelLeft + PANEL_W - PAD, y + 14, 0xFF000000);
        graphics.m_280509_(panelLeft + PAD + 1, y + 1, panelLeft + PANEL_W - PAD - 1, y + 13,
                UiColor.packed() | 0xFF000000);
    }

    @Override
    public boolean m_6375_(double mouseX, double mouseY, int button) {
        // The list gets first chance at each click. A click it consumes never reaches the panel's
        // widgets.
        if (dropdown != null && dropdown.mouseClicked(mouseX, mouseY, button)) return true;
        return super.m_6375_(mouseX, mouseY, button);
    }

    @Override
    public boolean m_6050_(double mouseX, double mouseY, double delta) {
        // Scrolling follows the same rule as clicks: the list gets it first.
        if (dropdown != null && dropdown.mouseScrolled(mouseX, mouseY, delta)) return true;
        return super.m_6050_(mouseX, mouseY, delta);
    }

    /** Routes typing into the open list's search box instead of the panel behind it. */
    @Override
    public boolean m_5534_(char codePoint, int modifiers) {
        // A list without search lets typed characters fall through to the screen as usual.
        if (dropdown != null && dropdown.isOpen() && dropdown.isSearchable()) {
            dropdown.charTyped(codePoint);
            return true;
        }
        return super.m_5534_(codePoint, modifiers);
    }

    @Override
    public boolean m_7933_(int keyCode, int scanCode, int modifiers) {
        // Escape closes the open list first, not the whole panel.
        if (dropdown != null && dropdown.isOpen()) {
            // When the list isn't searchable, the 259 key code is not captured and goes to the
            // screen.
            if (keyCode == 256) { dropdown.close(); return true; }
            if ((keyCode == 259) && dropdown.isSearchable()) { dropdown.backspace(); return true; }
        }
        return super.m_7933_(keyCode, scanCode, modifiers);
    }

    @Override
    public boolean m_7043_() {
        // Returns false regardless of state.
        return false;
    }

    @Override
    public void m_7379_() {
        // Both the Close button and a failed permission check end here. Nothing happens if
        // f_96541_ is null.
        if (f_96541_ != null) {
            f_96541_.m_91152_(parent);
        }
    }
}
