// Stand-in for Minecraft's scoreboard: objectives by name, scores by holder name, display slots.
package net.minecraft;

import java.util.Collection;
import java.util.HashMap;
import java.util.Map;

public class class_269 {
	private final Map<String, class_266> objectives = new HashMap<>();
	public final Map<class_8646, class_266> slots = new HashMap<>();

	public class_266 method_1170(String name) {
		return objectives.get(name);
	}

	/**
	 * Ignores criterion, display settings and format, and replaces an existing name silently;
	 * Minecraft throws on a duplicate objective name.
	 */
	public class_266 method_1168(String name, class_274 criterion, class_2561 displayName, class_274.class_275 renderType, boolean autoUpdate, Object numberFormat) {
		class_266 objective = new class_266(displayName);
		objectives.put(name, objective);
		return objective;
	}

	public void method_1194(class_266 objective) {
		objectives.values().remove(objective);
		slots.values().remove(objective);
	}

	public void method_1158(class_8646 slot, class_266 objective) {
		slots.put(slot, objective);
	}

	public class_9013 method_1180(class_9015 holder, class_266 objective) {
		return objective.scores.computeIfAbsent(holder.method_5820(), name -> new class_9013());
	}

	public class_9013 method_55430(class_9015 holder, class_266 objective) {
		return objective.scores.get(holder.method_5820());
	}

	public Collection<class_9015> method_1178() {
		return objectives.values().stream().flatMap(objective -> objective.scores.keySet().stream())
				.distinct().map(class_9015::method_55422).toList();
	}

	public void method_1155(class_9015 holder, class_266 objective) {
		objective.scores.remove(holder.method_5820());
	}
}
