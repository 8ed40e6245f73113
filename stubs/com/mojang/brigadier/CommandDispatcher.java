// Stand-in for Brigadier's dispatcher: walks the registered tree one word of the input at a time.
package com.mojang.brigadier;

import java.util.HashMap;
import java.util.Map;

public class CommandDispatcher<S> {
	private final ArgumentBuilder<S> root = new ArgumentBuilder<>(null, null);

	public void register(ArgumentBuilder<S> command) {
		root.then(command);
	}

	public int execute(String input, S source) throws CommandSyntaxException {
		ArgumentBuilder<S> node = root;
		Map<String, Object> arguments = new HashMap<>();
		for (String word : input.split(" ")) {
			// Takes the first permitted match in registration order without backtracking;
			// Brigadier tries every branch and prefers literals.
			node = node == null ? null : node.children.stream()
					.filter(child -> child.requirement.test(source) && (child.type != null || child.name.equals(word)))
					.findFirst().orElse(null);
			if (node != null && node.type != null) arguments.put(node.name, node.type.parse(word));
		}
		if (node == null || node.command == null) throw new CommandSyntaxException("Unknown or incomplete command");
		return node.command.run(new CommandContext<>(source, arguments));
	}
}
