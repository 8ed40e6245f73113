// Stand-in for Minecraft's command source: a player or the console, at a permission level.
package net.minecraft;

import com.mojang.brigadier.CommandSyntaxException;
import net.minecraft.server.Main;
import net.minecraft.server.MinecraftServer;

public record class_2168(MinecraftServer server, class_3222 player, int level) {
	public class_3222 method_9207() throws CommandSyntaxException {
		if (player == null) throw new CommandSyntaxException("A player is required to run this command here");
		return player;
	}

	public boolean method_9259(int level) {
		return this.level >= level;
	}

	public void method_45068(class_2561 feedback) {
		if (player == null) Main.print("[console] " + feedback.text());
		else player.method_64398(feedback);
	}
}
