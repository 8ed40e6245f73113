// Stand-in for Minecraft's ban list: one entry a player, the newest kept.
package net.minecraft;

import java.util.LinkedHashMap;
import java.util.Map;

public class class_3335 {
	public final Map<String, class_3336> entries = new LinkedHashMap<>();

	public void method_14633(class_3336 entry) {
		entries.put(entry.profile().name(), entry);
	}
}
