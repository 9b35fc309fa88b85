package net.minecraft.network.chat;

import net.minecraft.ChatFormatting;

/** Stand-in for Minecraft's Component: plain text, where a translatable shows its key. */
public record Component(StringBuilder text) {
    public static Component m_237113_(String text) { return new Component(new StringBuilder(text)); }

    public static Component m_237115_(String key) { return m_237113_(key); }

    public Component m_7220_(Component sibling) { return new Component(text.append(sibling.text)); }

    public Component m_130940_(ChatFormatting style) { return this; }

    public String toString() { return text.toString(); }
}
