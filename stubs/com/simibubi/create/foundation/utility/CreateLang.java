package com.simibubi.create.foundation.utility;

import java.util.List;
import net.minecraft.ChatFormatting;
import net.minecraft.network.chat.Component;

/** Stand-in for Create's CreateLang. */
public record CreateLang(Component line) {
    public static CreateLang number(double value) { return new CreateLang(Component.m_237113_("" + Math.round(value))); }

    public CreateLang text(String text) { return new CreateLang(line.m_7220_(Component.m_237113_(" " + text))); }

    /**
     * Unlike Create, styling has no effect here.
     */
    public CreateLang style(ChatFormatting style) { return new CreateLang(line.m_130940_(style)); }

    public void forGoggles(List<? super Component> tooltip, int indent) { tooltip.add(Component.m_237113_(" ".repeat(indent) + line)); }
}
