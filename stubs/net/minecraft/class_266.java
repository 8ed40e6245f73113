// Stand-in for Minecraft's scoreboard objective: its display name and its scores by holder name.
package net.minecraft;

import java.util.HashMap;
import java.util.Map;

public class class_266 {
	public final class_2561 displayName;
	public final Map<String, class_9013> scores = new HashMap<>();

	public class_266(class_2561 displayName) {
		this.displayName = displayName;
	}
}
