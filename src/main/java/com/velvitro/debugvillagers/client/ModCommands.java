/*
 * Registers a client-side /villagers command tree that edits ClientState directly. "debug
 * <true|false>" toggles all drawing, "mode single" limits the lines to the targeted villager, and
 * "mode multiple", with an optional count, switches to range mode. Each branch echoes the new
 * state as a system message and returns 1 to report success.
 */
package com.velvitro.debugvillagers.client;

import com.mojang.brigadier.arguments.BoolArgumentType;
import com.mojang.brigadier.arguments.IntegerArgumentType;

import net.minecraft.commands.Commands;
import net.minecraft.network.chat.Component;
import net.neoforged.neoforge.client.event.RegisterClientCommandsEvent;

public class ModCommands {
    public static void onRegisterClientCommands(RegisterClientCommandsEvent event) {
        // Client commands run only in this client, so changes affect just the local renderer and
        // overlay.
        event.getDispatcher().register(Commands.literal("villagers")
                .then(Commands.literal("debug")
                        .then(Commands.argument("enabled", BoolArgumentType.bool())
                                .executes(context -> {
                                    boolean newState = BoolArgumentType.getBool(context, "enabled");
                                    ClientState.DEBUG_ENABLED = newState;
                                    // The § codes colour the prefix and then reset styling for the
                                    // value.
                                    context.getSource().sendSystemMessage(Component.literal("§e[Debug]§r Enabled: " + newState));
                                    return 1;
                                })))
                .then(Commands.literal("mode")
                        .then(Commands.literal("single")
                                .executes(context -> {
                                    ClientState.CURRENT_MODE = ClientState.Mode.SINGLE;
                                    context.getSource().sendSystemMessage(Component.literal("§e[Debug]§r Mode: §aSINGLE (Look at target)"));
                                    return 1;
                                }))
                        .then(Commands.literal("multiple")
                                .executes(context -> {
                                    ClientState.CURRENT_MODE = ClientState.Mode.MULTIPLE;
                                    // Bare "multiple" always resets the limit, so a count set
                                    // earlier, such as 20, goes back to 5.
                                    ClientState.MULTIPLE_COUNT = 5; // 默认重置为 5
                                    context.getSource().sendSystemMessage(Component.literal("§e[Debug]§r Mode: §aMULTIPLE (Default 5)"));
                                    return 1;
                                })
                                .then(Commands.argument("count", IntegerArgumentType.integer(1, 100))
                                        .executes(context -> {
                                            // Brigadier rejects counts outside 1 to 100 before
                                            // this runs, so MULTIPLE_COUNT stays in that range
                                            // when set here.
                                            int count = IntegerArgumentType.getInteger(context, "count");
                                            ClientState.CURRENT_MODE = ClientState.Mode.MULTIPLE;
                                            ClientState.MULTIPLE_COUNT = count;
                                            context.getSource().sendSystemMessage(Component.literal("§e[Debug]§r Mode: §aMULTIPLE (Limit: " + count + ")"));
                                            return 1;
                                        })))));
    }
}
