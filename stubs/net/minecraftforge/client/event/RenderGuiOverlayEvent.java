// Stand-in for Forge's RenderGuiOverlayEvent, posted before and after the HUD overlays draw.
package net.minecraftforge.client.event;

import net.minecraftforge.eventbus.api.Event;

public class RenderGuiOverlayEvent extends Event {
    public static class Pre extends RenderGuiOverlayEvent {
    }

    public static class Post extends RenderGuiOverlayEvent {
    }
}
