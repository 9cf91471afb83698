// Stand-in for NeoForge's PacketDistributor: single-player, so the client tracks every entity.
package net.neoforged.neoforge.network;

import java.util.HashMap;
import java.util.Map;
import java.util.function.Consumer;
import net.minecraft.network.protocol.common.custom.CustomPacketPayload;
import net.minecraft.world.entity.Entity;

public class PacketDistributor {
    public static final Map<CustomPacketPayload.Type<?>, Consumer<CustomPacketPayload>> TO_CLIENT = new HashMap<>();

    /**
     * Entity ignored; the registered handler runs at once.
     */
    public static void sendToPlayersTrackingEntity(Entity entity, CustomPacketPayload payload) { TO_CLIENT.get(payload.type()).accept(payload); }
}
