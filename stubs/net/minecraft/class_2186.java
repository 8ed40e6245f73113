// Stand-in for Minecraft's players argument: a player's name, or @a for every online player.
package net.minecraft;

import com.mojang.brigadier.ArgumentType;
import com.mojang.brigadier.CommandContext;
import com.mojang.brigadier.CommandSyntaxException;
import java.util.Collection;
import java.util.List;

public class class_2186 {
	public static ArgumentType<String> method_9308() {
		return word -> word;
	}

	public static Collection<class_3222> method_9312(CommandContext<class_2168> context, String name) throws CommandSyntaxException {
		Object word = context.arguments().get(name);
		// Only @a or exact names match here; Minecraft also resolves selectors like @p.
		List<class_3222> players = context.getSource().server().method_3760().method_14571().stream()
				.filter(player -> word.equals("@a") || word.equals(player.method_5820())).toList();
		if (players.isEmpty()) throw new CommandSyntaxException("No player was found");
		return players;
	}
}
