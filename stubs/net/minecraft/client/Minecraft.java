// Stand-in for Minecraft's client: the player, level, font and open screen of the integrated game.
package net.minecraft.client;

import net.minecraft.client.gui.Font;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.player.LocalPlayer;

public class Minecraft {
    /** The GUI-scaled window size (1920x1080 at scale 4). */
    public static final int GUI_WIDTH = 480;
    public static final int GUI_HEIGHT = 270;
    private static final Minecraft INSTANCE = new Minecraft();

    public LocalPlayer f_91074_;
    public ClientLevel f_91073_;
    public final Font f_91062_ = new Font();
    public Screen f_91080_;

    public static Minecraft m_91087_() {
        return INSTANCE;
    }

    public void m_91152_(Screen screen) {
        // The screen being replaced is not notified here, unlike in Minecraft.
        this.f_91080_ = screen;
        if (screen != null) {
            screen.m_6575_(this, GUI_WIDTH, GUI_HEIGHT);
        }
    }
}
