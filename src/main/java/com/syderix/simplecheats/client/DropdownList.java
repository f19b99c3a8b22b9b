/*
 * Popup list widget drawn above other widgets. openAt positions it and pulls entries from the
 * source supplier, and render draws a window of up to eight rows with an optional search box and
 * scrollbar. The mouse and typing methods scroll, filter or pick, so the owning screen must
 * forward those events while it is open. Entries are re-read from the source on every refresh, so
 * the selected flags reflect the source at that moment.
 */
package com.syderix.simplecheats.client;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.function.Consumer;
import java.util.function.Supplier;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.Font;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.world.item.ItemStack;

/**
 * A custom dropdown list box that renders on top of other widgets.
 */
public class DropdownList {

    /** One entry. {@code icon} is an empty stack for modes without item icons. */
    public record Item(String id, String label, boolean selected, ItemStack icon) {
        /**
         * Entry without an icon, using the empty stack.
         */
        public Item(String id, String label, boolean selected) {
            this(id, label, selected, ItemStack.f_41583_);
        }
    }

    /**
     * Rows shown at once; longer lists scroll and get a scrollbar.
     */
    private static final int MAX_ROWS = 8;

    private final Supplier<List<Item>> source;
    private final Consumer<Item> onClick;
    private final boolean stayOpenOnClick;
    private final boolean icons;
    private final boolean searchable;

    private String query = "";
    private List<Item> items = new ArrayList<>();
    private boolean open;
    private int x, y; // panel top-left
    private int width;
    private int rowH;
    /**
     * Index of the first visible entry, kept between 0 and items.size() - MAX_ROWS by refresh and
     * mouseScrolled.
     */
    private int scroll;

    /** {@code icons} renders each entry's item icon; {@code searchable} adds a box that
     * filters the entries by label as you type. */
    public DropdownList(Supplier<List<Item>> source, Consumer<Item> onClick,
                        boolean stayOpenOnClick, boolean icons, boolean searchable) {
        this.source = source;
        this.onClick = onClick;
        this.stayOpenOnClick = stayOpenOnClick;
        this.icons = icons;
        this.searchable = searchable;
        // Icon rows are taller to fit the 16-pixel item sprite.
        this.rowH = icons ? 18 : 13;
    }

    public boolean isSearchable() { return searchable; }

    private static final int SEARCH_H = 15;

    /** Feed a typed character into the search filter. */
    public void charTyped(char c) {
        // Control characters below 32 are ignored. Each change resets scroll to the top because
        // the filtered list changes.
        if (!searchable || c < 32) return;
        query += c;
        scroll = 0;
        refresh();
    }

    /** Remove one character from the search filter. */
    public void backspace() {
        if (!searchable || query.isEmpty()) return;
        query = query.substring(0, query.length() - 1);
        scroll = 0;
        refresh();
    }

    public boolean isOpen() { return open; }

    public void close() { open = false; }

    /** Re-reads the source and applies the current filter. */
    public void refresh() {
        // The filter is a case-insensitive substring match on the label. Afterwards scroll is
        // clamped, so 20 matches allow at most 12.
        List<Item> all = source.get();
        if (searchable && !query.isEmpty()) {
            String needle = query.toLowerCase(Locale.ROOT);
            List<Item> filtered = new ArrayList<>();
            for (Item item : all) {
                if (item.label().toLowerCase(Locale.ROOT).contains(needle)) filtered.add(item);
            }
            all = filtered;
        }
        items = new ArrayList<>(all);
        int max = Math.max(0, items.size() - MAX_ROWS);
        if (scroll > max) scroll = max;
    }

    /** Opens below the control, flipping upward if it would run off-screen. */
    public void openAt(int x, int buttonY, int buttonH, int width, int screenHeight) {
        this.x = x;
        this.width = width;
        this.scroll = 0;
        this.query = "";
        refresh();
        int h = boxHeight();
        int below = buttonY + buttonH + 2;
        this.y = (below + h > screenHeight - 4) ? Math.max(4, buttonY - h - 2) : below;
        this.open = true;
    }

    private int visibleRows() {
        // At least one row even when empty, leaving room for the "no matches" line.
        return Math.min(MAX_ROWS, Math.max(1, items.size()));
    }

    /** Top edge of the scrolling list, below the border and any search box. */
    private int listTop() {
        return y + 1 + (searchable ? SEARCH_H : 0);
    }

    private int boxHeight() {
        return visibleRows() * rowH + 2 + (searchable ? SEARCH_H : 0);
    }

    public void render(GuiGraphics graphics, int mouseX, int mouseY) {
        if (!open) return;
        Font font = Minecraft.m_91087_().f_91062_;
        // Always above everything else, including the slot/item sprites.
        graphics.m_280262_();
        // The pose is pushed and shifted 400 along z; both return paths pop it so the stack stays
        // balanced.
        graphics.m_280168_().m_85836_();
        graphics.m_280168_().m_252880_(0, 0, 400);

        int h = boxHeight();
        // One-pixel black border, then the panel fill.
        graphics.m_280509_(x - 1, y - 1, x + width + 1, y + h + 1, 0xFF000000);
        graphics.m_280509_(x, y, x + width, y + h, 0xFF16161A);

        if (searchable) {
            graphics.m_280509_(x + 1, y + 1, x + width - 1, y + SEARCH_H, 0xFF0E0E11);
            String shown = query.isEmpty() ? "type to search..." : query + "_";
            graphics.m_280056_(font, font.m_92834_(shown, width - 10), x + 5, y + 4,
                    query.isEmpty() ? 0x707070 : 0xFFFFFF, false);
        }

        if (items.isEmpty()) {
            graphics.m_280056_(font, "no matches", x + 5, listTop() + 4, 0x808080, false);
            graphics.m_280262_();
            graphics.m_280168_().m_85849_();
            return;
        }

        int shown = visibleRows();
        // Text width leaves room for the scrollbar, plus 20 pixels for the icon column when icons
        // are shown.
        int textLimit = width - (icons ? 34 : 14);
        for (int i = 0; i < shown; i++) {
            int index = i + scroll;
            if (index >= items.size()) break;
            Item item = items.get(index);
            int ry = listTop() + i * rowH;
            boolean hovered = mouseX >= x && mouseX < x + width && mouseY >= ry && mouseY < ry + rowH;
            if (hovered) graphics.m_280509_(x + 1, ry, x + width - 1, ry + rowH, 0x55FFFFFF);
            int textX = x + 5;
            if (icons) {
                if (!item.icon().m_41619_()) graphics.m_280480_(item.icon(), x + 3, ry + 1);
                textX = x + 23;
            }
            int colour = item.selected() ? UiColor.accent() : 0xD8D8D8;
            // The tick prefix counts toward the trimmed width.
            String text = (item.selected() ? "✔ " : "") + item.label();
            graphics.m_280056_(font, font.m_92834_(text, textLimit), textX,
                    ry + (rowH - 8) / 2, colour, false);
        }
        if (items.size() > MAX_ROWS) {
            int trackTop = listTop();
            int trackH = h - 2 - (searchable ? SEARCH_H : 0);
            // Thumb size is proportional to the visible share. With icons, no search box and 20
            // items, trackH is 144 and barH is 144 * 8 / 20 = 57; at scroll 6 of 12 the thumb sits
            // (144 - 57) * 6 / 12 = 43 pixels down.
            int barH = Math.max(8, trackH * MAX_ROWS / items.size());
            int maxScroll = items.size() - MAX_ROWS;
            int barY = trackTop + (trackH - barH) * scroll / Math.max(1, maxScroll);
            graphics.m_280509_(x + width - 4, trackTop, x + width - 1, y + h - 1, 0xFF0C0C0C);
            // Alpha is forced to opaque on the accent colour.
            graphics.m_280509_(x + width - 4, barY, x + width - 1, barY + barH,
                    0xFF000000 | UiColor.accent());
        }
        graphics.m_280262_();
        graphics.m_280168_().m_85849_();
    }

    public boolean mouseClicked(double mouseX, double mouseY, int button) {
        if (!open) return false;
        int h = boxHeight();
        // Any click while open is consumed; a click outside the panel only closes it.
        boolean inside = mouseX >= x && mouseX < x + width && mouseY >= y && mouseY < y + h;
        if (!inside) {
            open = false;
            return true; // swallow the click that closed it
        }
        if (button != 0 || items.isEmpty()) return true;
        if (searchable && mouseY < listTop()) return true; // search box — nothing to pick
        // The row comes from the offset below the list top plus scroll: with rowH 13, a click 30
        // pixels below listTop picks row 2 + scroll.
        int row = (int) ((mouseY - listTop()) / rowH) + scroll;
        if (row >= 0 && row < items.size()) {
            onClick.accept(items.get(row));
            if (stayOpenOnClick) {
                refresh(); // selection ticks move without closing
            } else {
                open = false;
            }
        }
        return true;
    }

    public boolean mouseScrolled(double mouseX, double mouseY, double delta) {
        if (!open) return false;
        int h = boxHeight();
        // Outside the panel the scroll is not consumed, so other widgets can handle it.
        if (mouseX < x || mouseX >= x + width || mouseY < y || mouseY >= y + h) return false;
        int maxScroll = Math.max(0, items.size() - MAX_ROWS);
        // Moves one row per event whatever the delta size; a positive delta scrolls toward the
        // top.
        scroll = Math.max(0, Math.min(maxScroll, scroll - (int) Math.signum(delta)));
        return true;
    }
}
