// Stand-in for Minecraft's play network handler: method_32311 is its player.
package net.minecraft;

import net.minecraft.server.Main;

public record class_3244(class_3222 method_32311) {
	public void method_52396(class_2561 reason) {
		if (method_32311.method_5682().method_3760().method_14571().remove(method_32311)) {
			Main.print("[kick " + method_32311.method_5820() + "] " + reason.text());
		}
	}
}
