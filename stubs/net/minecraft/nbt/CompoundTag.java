// Stand-in for Minecraft's CompoundTag: named values kept as plain Java objects.
package net.minecraft.nbt;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.StringJoiner;
import java.util.UUID;

public class CompoundTag implements Tag {
    private final Map<String, Object> values = new LinkedHashMap<>();

    public boolean m_128441_(String key) {
        return values.containsKey(key);
    }

    public void m_128473_(String key) {
        values.remove(key);
    }

    public void m_128365_(String key, Tag tag) {
        values.put(key, tag);
    }

    public void m_128379_(String key, boolean value) {
        values.put(key, value);
    }

    public boolean m_128471_(String key) {
        // Only a stored boolean reads as true; Minecraft takes any non-zero number, such as an int
        // 1.
        return values.get(key) instanceof Boolean b && b;
    }

    public void m_128405_(String key, int value) {
        values.put(key, value);
    }

    public int m_128451_(String key) {
        return values.get(key) instanceof Number n ? n.intValue() : 0;
    }

    public void m_128350_(String key, float value) {
        values.put(key, value);
    }

    public float m_128457_(String key) {
        return values.get(key) instanceof Number n ? n.floatValue() : 0f;
    }

    public void m_128347_(String key, double value) {
        values.put(key, value);
    }

    public double m_128459_(String key) {
        return values.get(key) instanceof Number n ? n.doubleValue() : 0d;
    }

    public void m_128359_(String key, String value) {
        values.put(key, value);
    }

    public String m_128461_(String key) {
        return values.get(key) instanceof String s ? s : "";
    }

    public void m_128362_(String key, UUID value) {
        values.put(key, value);
    }

    public boolean m_128403_(String key) {
        return values.get(key) instanceof UUID;
    }

    public UUID m_128342_(String key) {
        // A missing key gives null here, where Minecraft throws.
        return (UUID) values.get(key);
    }

    public CompoundTag m_128469_(String key) {
        return values.get(key) instanceof CompoundTag c ? c : new CompoundTag();
    }

    public ListTag m_128437_(String key, int type) {
        // The type argument is ignored; Minecraft gives an empty list when the element type
        // differs.
        return values.get(key) instanceof ListTag l ? l : new ListTag();
    }

    @Override
    public String toString() {
        StringJoiner out = new StringJoiner(",", "{", "}");
        values.forEach((k, v) -> out.add(k + ":" + (v instanceof String ? "\"" + v + "\"" : v)));
        return out.toString();
    }
}
