// Stand-in for Brigadier's argument type: parses one word of the input.
package com.mojang.brigadier;

public interface ArgumentType<T> {
	T parse(String word) throws CommandSyntaxException;
}
