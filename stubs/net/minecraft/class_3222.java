// Stand-in for Minecraft's server player: a living entity and a score holder on its server.
package net.minecraft;

import com.mojang.authlib.GameProfile;
import java.util.UUID;
import net.minecraft.server.Main;
import net.minecraft.server.MinecraftServer;

public class class_3222 extends class_1309 implements class_9015 {
	public final class_3244 field_13987 = new class_3244(this);
	private final MinecraftServer server;
	private final GameProfile profile;

	public class_3222(MinecraftServer server, String name) {
		this.server = server;
		// The UUID comes from the name here; a real player's comes from the login profile.
		profile = new GameProfile(UUID.nameUUIDFromBytes(name.getBytes()), name);
	}

	public class_269 method_7327() {
		return server.method_3845();
	}

	public MinecraftServer method_5682() {
		return server;
	}

	public String method_5820() {
		return profile.name();
	}

	public GameProfile method_7334() {
		return profile;
	}

	public void method_64398(class_2561 message) {
		Main.print("[to " + method_5820() + "] " + message.text());
	}
}
