/*
 * Registers VillageDebugPayload as a server-to-client packet under protocol version "1". Its
 * STREAM_CODEC decodes it, and ClientDebugData::handleData receives the result.
 */
package com.velvitro.debugvillagers.network;

import com.velvitro.debugvillagers.client.ClientDebugData;

import net.neoforged.neoforge.network.event.RegisterPayloadHandlersEvent;
import net.neoforged.neoforge.network.registration.PayloadRegistrar;

public class NetworkHandler {

    public static void register(RegisterPayloadHandlersEvent event) {
        final PayloadRegistrar registrar = event.registrar("1");

        registrar.playToClient(
                VillageDebugPayload.TYPE,
                VillageDebugPayload.STREAM_CODEC,
                ClientDebugData::handleData
        );
    }
}
