// Stand-in for the dedicated server: starts the mod from fabric.mod.json and takes console lines.
package net.minecraft.server;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.HashSet;
import java.util.Set;
import net.fabricmc.api.ModInitializer;
import net.fabricmc.fabric.api.command.v2.CommandRegistrationCallback;
import net.fabricmc.fabric.api.entity.event.v1.ServerLivingEntityEvents;
import net.fabricmc.fabric.api.networking.v1.ServerPlayConnectionEvents;
import net.minecraft.class_1282;
import net.minecraft.class_1309;
import net.minecraft.class_1588;
import net.minecraft.class_2168;
import net.minecraft.class_266;
import net.minecraft.class_3222;
import net.minecraft.class_8646;

public class Main {
	public static MinecraftServer server;
	private static final Set<String> OPS = new HashSet<>();

	public static void main(String[] args) throws Exception {
		start();
		BufferedReader console = new BufferedReader(new InputStreamReader(System.in));
		for (String line; (line = console.readLine()) != null; ) handle(line);
		// The mod's scheduler thread would keep the JVM alive.
		System.exit(0);
	}

	/**
	 * Runs the main entrypoints from fabric.mod.json, then fires command registration once; in the
	 * game Fabric Loader starts mods and Fabric API fires the callback.
	 */
	public static void start() throws Exception {
		JsonObject mod = JsonParser.parseReader(new InputStreamReader(
				Main.class.getResourceAsStream("/fabric.mod.json"), StandardCharsets.UTF_8)).getAsJsonObject();
		for (JsonElement entrypoint : mod.getAsJsonObject("entrypoints").getAsJsonArray("main")) {
			((ModInitializer) Class.forName(entrypoint.getAsString()).getConstructor().newInstance()).onInitialize();
		}
		server = new MinecraftServer();
		CommandRegistrationCallback.EVENT.invoker().register(server.dispatcher, null, null);
	}

	/**
	 * Besides join, op, death, tick, wait, sidebar, bans and as, a line runs as a console command
	 * at level 4; Minecraft's console only dispatches commands.
	 */
	public static void handle(String line) {
		String[] words = line.split(" ", 3);
		try {
			switch (words[0]) {
				case "join" -> {
					class_3222 player = new class_3222(server, words[1]);
					server.method_3760().method_14571().add(player);
					ServerPlayConnectionEvents.JOIN.invoker().onJoin(player.field_13987, null, server);
				}
				case "op" -> OPS.add(words[1]);
				case "death" -> ServerLivingEntityEvents.AFTER_DEATH.invoker().afterDeath(player(words[1]), new class_1282(
						words.length < 3 ? null : words[2].equals("hostile") ? new class_1588()
								: words[2].equals("mob") ? new class_1309() : player(words[2])));
				case "tick" -> {
					for (int i = words.length < 2 ? 1 : Integer.parseInt(words[1]); i > 0; i--) server.tick();
				}
				case "wait" -> Thread.sleep((long) (Double.parseDouble(words[1]) * 1000));
				case "sidebar" -> {
					class_266 board = server.method_3845().slots.get(class_8646.field_45157);
					print(board.displayName.text());
					board.scores.entrySet().stream()
							.sorted((a, b) -> b.getValue().method_55409() - a.getValue().method_55409())
							.forEach(score -> print(score.getValue().method_55409() + " " + score.getKey()));
				}
				case "bans" -> server.method_3760().method_14563().entries.values().forEach(ban -> print(ban.profile().name()
						+ " until " + ban.expiry().toInstant() + ": " + ban.reason() + " (" + ban.source() + ")"));
				case "as" -> server.dispatcher.execute(words[2], new class_2168(server, player(words[1]), OPS.contains(words[1]) ? 4 : 0));
				default -> server.dispatcher.execute(line, new class_2168(server, null, 4));
			}
		} catch (Exception e) {
			print("[error] " + e.getMessage());
		}
	}

	private static class_3222 player(String name) {
		return server.method_3760().method_14571().stream().filter(player -> player.method_5820().equals(name))
				.findFirst().orElseThrow(() -> new IllegalArgumentException(name + " is not online"));
	}

	/** Prints a line for the console, without the text's colour codes. */
	public static void print(String text) {
		System.out.println(text.replaceAll("§.", ""));
	}
}
