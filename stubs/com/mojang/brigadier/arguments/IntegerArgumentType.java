// Stand-in for Brigadier's IntegerArgumentType: a whole number within bounds.
package com.mojang.brigadier.arguments;

import com.mojang.brigadier.CommandContext;
import com.mojang.brigadier.CommandSyntaxException;

public class IntegerArgumentType {
    public static int getInteger(CommandContext<?> context, String name) { return (Integer) context.arguments().get(name); }

    public static ArgumentType<Integer> integer(int min, int max) {
        return word -> {
            // Refuses ten-digit numbers as not whole, though Brigadier parses any int.
            if (!word.matches("-?\\d{1,9}")) throw new CommandSyntaxException("Expected a whole number but found '" + word + "'");
            int value = Integer.parseInt(word);
            if (value < min || value > max) throw new CommandSyntaxException("Integer must be from " + min + " to " + max + ", found " + value);
            return value;
        };
    }
}
