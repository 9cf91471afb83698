/*
 * Second mod entry point, constructed only on the client dist. It registers NeoForge's generic
 * ConfigurationScreen as the config screen factory, so the mod's config can be edited from the mod
 * list, and it subscribes a client-setup handler on the mod bus.
 */
package com.velvitro.debugvillagers;

import net.neoforged.api.distmarker.Dist;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.ModContainer;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.fml.common.Mod;
import net.neoforged.fml.event.lifecycle.FMLClientSetupEvent;
import net.neoforged.neoforge.client.gui.ConfigurationScreen;
import net.neoforged.neoforge.client.gui.IConfigScreenFactory;

@Mod(value = DebugVillagers.MODID, dist = Dist.CLIENT)
@EventBusSubscriber(modid = DebugVillagers.MODID, value = Dist.CLIENT, bus = EventBusSubscriber.Bus.MOD)
public class DebugVillagersClient {
    public DebugVillagersClient(ModContainer container) {
        // 注册配置界面的入口
        container.registerExtensionPoint(IConfigScreenFactory.class, ConfigurationScreen::new);
    }

    @SubscribeEvent
    static void onClientSetup(FMLClientSetupEvent event) {
        // 这里可以初始化一些客户端特有的资源
    }
}
