// Stand-in for Brigadier's command context: the source and the parsed arguments.
package com.mojang.brigadier;

import java.util.Map;

public record CommandContext<S>(S source, Map<String, Object> arguments) {
	public S getSource() {
		return source;
	}
}
