/*
 * Client-only wiring called from the mod constructor. The overlay layer is registered through the
 * mod bus, while the world-render listener and client command registration go on the game bus,
 * where those events fire.
 */
package com.velvitro.debugvillagers.client;

import com.velvitro.debugvillagers.DebugVillagers;

import net.minecraft.resources.ResourceLocation;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.neoforge.client.event.RegisterGuiLayersEvent;
import net.neoforged.neoforge.common.NeoForge;

public class ClientEvents {
    public static void init(IEventBus modEventBus) {
        modEventBus.addListener(ClientEvents::registerOverlays);
        NeoForge.EVENT_BUS.addListener(DebugRenderer::onRenderLevel);
        // 注册命令
        NeoForge.EVENT_BUS.addListener(ModCommands::onRegisterClientCommands);
    }

    /**
     * Registering above all other layers makes the panel draw last, over the rest of the HUD.
     */
    private static void registerOverlays(RegisterGuiLayersEvent event) {
        // 在所有 UI 之上注册我们的 Debug 面板
        event.registerAboveAll(
                ResourceLocation.fromNamespaceAndPath(DebugVillagers.MODID, "villager_info"),
                new VillagerInfoOverlay()
        );
    }
}
