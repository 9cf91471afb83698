/*
 * An immutable record holds one villager's debug snapshot, from entity id to ticks since it last
 * worked. TYPE names the packet, and STREAM_CODEC writes and reads the eight fields in one fixed
 * order, so both halves must change together.
 */
package com.velvitro.debugvillagers.network;

import com.velvitro.debugvillagers.DebugVillagers;

import io.netty.buffer.ByteBuf;

import java.util.Optional;

import net.minecraft.core.BlockPos;
import net.minecraft.network.codec.ByteBufCodecs;
import net.minecraft.network.codec.StreamCodec;
import net.minecraft.network.protocol.common.custom.CustomPacketPayload;
import net.minecraft.resources.ResourceLocation;

public record VillageDebugPayload(
        int entityId,
        Optional<BlockPos> homePos,
        Optional<BlockPos> jobPos,
        Optional<BlockPos> walkTarget,
        String activity,
        String profession,
        int foodLevel,
        long timeSinceWorked
) implements CustomPacketPayload {

    /**
     * The packet id is namespaced by the mod id, and NetworkHandler registers under this same
     * TYPE.
     */
    public static final Type<VillageDebugPayload> TYPE = 
            new Type<>(ResourceLocation.fromNamespaceAndPath(DebugVillagers.MODID, "village_debug"));

    /**
     * The encoder and decoder must list the same fields in the same order, because the buffer
     * carries no field names and any mismatch shifts every later read.
     */
    public static final StreamCodec<ByteBuf, VillageDebugPayload> STREAM_CODEC = StreamCodec.of(
            (buf, val) -> {
                // A var int puts small non-negative ids in fewer bytes than a fixed four-byte int.
                ByteBufCodecs.VAR_INT.encode(buf, val.entityId());
                // Each optional position is written as a presence flag, and the position follows
                // only when present.
                BlockPos.STREAM_CODEC.apply(ByteBufCodecs::optional).encode(buf, val.homePos());
                BlockPos.STREAM_CODEC.apply(ByteBufCodecs::optional).encode(buf, val.jobPos());
                BlockPos.STREAM_CODEC.apply(ByteBufCodecs::optional).encode(buf, val.walkTarget());
                // Each string is written as a length prefix followed by its UTF-8 bytes.
                ByteBufCodecs.STRING_UTF8.encode(buf, val.activity());
                ByteBufCodecs.STRING_UTF8.encode(buf, val.profession());
                ByteBufCodecs.VAR_INT.encode(buf, val.foodLevel());
                // A var long matches the long game-time difference computed in ServerDebugEvents.
                ByteBufCodecs.VAR_LONG.encode(buf, val.timeSinceWorked());
            },
            buf -> new VillageDebugPayload(
                    ByteBufCodecs.VAR_INT.decode(buf),
                    BlockPos.STREAM_CODEC.apply(ByteBufCodecs::optional).decode(buf),
                    BlockPos.STREAM_CODEC.apply(ByteBufCodecs::optional).decode(buf),
                    BlockPos.STREAM_CODEC.apply(ByteBufCodecs::optional).decode(buf),
                    ByteBufCodecs.STRING_UTF8.decode(buf),
                    ByteBufCodecs.STRING_UTF8.decode(buf),
                    ByteBufCodecs.VAR_INT.decode(buf),
                    ByteBufCodecs.VAR_LONG.decode(buf)
            )
    );

    @Override
    public Type<? extends CustomPacketPayload> type() {
        // Returns the shared TYPE constant, which links this payload to the codec registered for
        // that id.
        return TYPE;
    }
}
