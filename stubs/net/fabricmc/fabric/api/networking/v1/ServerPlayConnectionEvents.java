// Stand-in for Fabric API's connection events: JOIN fires when a player has joined.
package net.fabricmc.fabric.api.networking.v1;

import net.fabricmc.fabric.api.event.Event;
import net.minecraft.class_3244;
import net.minecraft.server.MinecraftServer;

public class ServerPlayConnectionEvents {
	public static final Event<Join> JOIN = new Event<>(listeners -> (handler, sender, server) ->
			listeners.forEach(listener -> listener.onJoin(handler, sender, server)));

	public interface Join {
		void onJoin(class_3244 handler, Object sender, MinecraftServer server);
	}
}
