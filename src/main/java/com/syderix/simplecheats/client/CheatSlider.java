/*
 * Slider widget that stores a 0–1 position, shows it as "label: value" mapped onto min..max, and
 * passes the mapped value to onApply whenever the slider applies its value.
 */
package com.syderix.simplecheats.client;

import java.util.function.DoubleConsumer;

import net.minecraft.client.gui.components.AbstractSliderButton;
import net.minecraft.network.chat.Component;

/**
 * A draggable slider that maps its 0–1 position onto a numeric range and
 * reports the real value as it's dragged.
 */
public class CheatSlider extends AbstractSliderButton {

    private final String label;
    private final double min;
    private final double max;
    private final String format;
    private final DoubleConsumer onApply;
    /**
     * Stays false while the superclass constructor runs, so m_5697_ ignores any call made before
     * onApply is assigned.
     */
    private boolean initialised = false;

    public CheatSlider(int x, int y, int width, int height,
                       String label, double min, double max, double current,
                       String format, DoubleConsumer onApply) {
        // Position is (current - min) / (max - min): min 0, max 20 and current 5 give 0.25. max
        // must differ from min.
        super(x, y, width, height, Component.m_237119_(),
                (current - min) / (max - min));
        this.label = label;
        this.min = min;
        this.max = max;
        this.format = format;
        this.onApply = onApply;
        this.initialised = true;
        this.m_5695_();
    }

    /** The current real (un-normalised) value after dragging. */
    public double getRealValue() {
        // Inverse mapping: position 0.25 with min 0 and max 20 gives 5.
        return min + (max - min) * this.f_93577_;
    }

    @Override
    protected void m_5695_() {
        this.m_93666_(Component.m_237113_(label + ": "
                + String.format(format, getRealValue())));
    }

    @Override
    protected void m_5697_() {
        if (!initialised) return;
        onApply.accept(getRealValue());
    }
}
