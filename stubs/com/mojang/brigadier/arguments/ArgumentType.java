// Stand-in for Brigadier's ArgumentType: parses a word.
package com.mojang.brigadier.arguments;

import com.mojang.brigadier.CommandSyntaxException;

public interface ArgumentType<T> {
    T parse(String word) throws CommandSyntaxException;
}
