// Stand-in for Brigadier's command: what a node runs.
package com.mojang.brigadier;

public interface Command<S> {
	int run(CommandContext<S> context) throws CommandSyntaxException;
}
