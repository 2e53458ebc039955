// Stand-in for Minecraft's MutableComponent: a translation key, its arguments and a colour.
package net.minecraft.network.chat;

import java.util.Arrays;

import net.minecraft.ChatFormatting;
import net.minecraft.locale.Language;

public class MutableComponent implements Component {
    private final String key;
    private final Object[] args;
    private ChatFormatting color;

    MutableComponent(String key, Object... args) {
        this.key = key;
        this.args = args;
    }

    public MutableComponent m_130940_(ChatFormatting format) {
        this.color = format;
        return this;
    }

    public ChatFormatting getColor() {
        return color;
    }

    @Override
    public String getString() {
        Object[] texts = Arrays.stream(args).map(a -> a instanceof Component c ? c.getString() : a).toArray();
        // String.format throws on an unsuitable pattern, where Minecraft falls back to the raw
        // translation.
        return String.format(Language.getOrDefault(key), texts);
    }

    @Override
    public MutableComponent m_6881_() {
        return new MutableComponent(key, args).m_130940_(color);
    }

    @Override
    public String toString() {
        return getString();
    }
}
