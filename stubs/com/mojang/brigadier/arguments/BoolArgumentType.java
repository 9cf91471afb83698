// Stand-in for Brigadier's BoolArgumentType: true or false.
package com.mojang.brigadier.arguments;

import com.mojang.brigadier.CommandContext;
import com.mojang.brigadier.CommandSyntaxException;

public class BoolArgumentType {
    public static boolean getBool(CommandContext<?> context, String name) { return (Boolean) context.arguments().get(name); }

    public static ArgumentType<Boolean> bool() {
        return word -> {
            if (!word.matches("true|false")) throw new CommandSyntaxException("Invalid boolean '" + word + "': expected true or false");
            return word.equals("true");
        };
    }
}
