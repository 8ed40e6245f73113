// Stand-in for Minecraft's player manager: the online players, broadcasts and the ban list.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;
import net.minecraft.server.Main;

public class class_3324 {
	private final List<class_3222> players = new ArrayList<>();
	private final class_3335 bans = new class_3335();

	public List<class_3222> method_14571() {
		return players;
	}

	public void method_43514(class_2561 message, boolean overlay) {
		Main.print("[broadcast] " + message.text());
	}

	public class_3335 method_14563() {
		return bans;
	}
}
