// Stand-in for Brigadier's error of a command that can't run.
package com.mojang.brigadier;

public class CommandSyntaxException extends Exception {
	public CommandSyntaxException(String message) {
		super(message);
	}
}
