// Stand-in for Minecraft's Screen: plain.
package net.minecraft.client.gui.screens;

public class Screen {}
