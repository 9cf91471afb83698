/*
 * Mod entry point that wires everything at construction. It registers the common config spec and
 * adds NetworkHandler.register to the mod event bus. It hooks ServerDebugEvents.onEntityTick onto
 * the game event bus. Only on a physical client does it pass the mod bus to ClientEvents.init for
 * rendering, overlay and command setup.
 */
package com.velvitro.debugvillagers;

import com.velvitro.debugvillagers.client.ClientEvents;
import com.velvitro.debugvillagers.events.ServerDebugEvents;
import com.velvitro.debugvillagers.network.NetworkHandler;
import com.mojang.logging.LogUtils;

import net.neoforged.api.distmarker.Dist;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.fml.ModContainer;
import net.neoforged.fml.common.Mod;
import net.neoforged.fml.config.ModConfig;
import net.neoforged.fml.loading.FMLEnvironment;
import net.neoforged.neoforge.common.NeoForge;

import org.slf4j.Logger;

@Mod(DebugVillagers.MODID)
public class DebugVillagers {
    public static final String MODID = "debugvillagers";
    private static final Logger LOGGER = LogUtils.getLogger();

    public DebugVillagers(IEventBus modEventBus, ModContainer modContainer) {
        // 注册配置
        modContainer.registerConfig(ModConfig.Type.COMMON, Config.SPEC);

        // 注册网络处理器
        modEventBus.addListener(NetworkHandler::register);

        // 注册服务端逻辑
        NeoForge.EVENT_BUS.addListener(ServerDebugEvents::onEntityTick);

        // 客户端初始化
        if (FMLEnvironment.dist == Dist.CLIENT) {
            // The dist check keeps the client-only rendering, overlay and command setup from
            // running on a dedicated server.
            ClientEvents.init(modEventBus);
        }
    }
}
