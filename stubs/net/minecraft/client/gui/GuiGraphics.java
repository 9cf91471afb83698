// Stand-in for Minecraft's GuiGraphics: shows text with its x, y.
package net.minecraft.client.gui;

import net.minecraft.client.Minecraft;

public class GuiGraphics {
    /**
     * Colour and shadow are ignored.
     */
    public void drawString(Font font, String text, int x, int y, int color, boolean dropShadow) { Minecraft.getInstance().output.add("hud " + x + "," + y + " " + text); }
}
