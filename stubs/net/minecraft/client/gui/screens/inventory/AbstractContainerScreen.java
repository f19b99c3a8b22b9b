// Stand-in for Minecraft's AbstractContainerScreen: a centred image of a fixed size (its menu left out).
package net.minecraft.client.gui.screens.inventory;

import net.minecraft.client.gui.screens.Screen;
import net.minecraft.network.chat.Component;

public abstract class AbstractContainerScreen<T> extends Screen {
    protected int f_97726_;
    protected int f_97727_;
    protected int f_97735_;
    protected int f_97736_;

    protected AbstractContainerScreen(Component title, int imageWidth, int imageHeight) {
        super(title);
        this.f_97726_ = imageWidth;
        this.f_97727_ = imageHeight;
    }

    @Override
    protected void m_7856_() {
        f_97735_ = (f_96543_ - f_97726_) / 2;
        f_97736_ = (f_96544_ - f_97727_) / 2;
    }

    public int getGuiLeft() {
        return f_97735_;
    }

    public int getGuiTop() {
        return f_97736_;
    }

    public int getXSize() {
        return f_97726_;
    }

    public int getYSize() {
        return f_97727_;
    }
}
