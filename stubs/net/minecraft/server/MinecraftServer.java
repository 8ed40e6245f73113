// Stand-in for Minecraft's server: one scoreboard, the players, a task queue and the tick count.
package net.minecraft.server;

import com.mojang.brigadier.CommandDispatcher;
import java.util.Queue;
import java.util.concurrent.ConcurrentLinkedQueue;
import net.fabricmc.fabric.api.event.lifecycle.v1.ServerTickEvents;
import net.minecraft.class_2168;
import net.minecraft.class_269;
import net.minecraft.class_3324;

public class MinecraftServer {
	public final CommandDispatcher<class_2168> dispatcher = new CommandDispatcher<>();
	private final class_3324 players = new class_3324();
	private final class_269 scoreboard = new class_269();
	private final Queue<Runnable> tasks = new ConcurrentLinkedQueue<>();
	private int ticks;

	public int method_3780() {
		return ticks;
	}

	public class_3324 method_3760() {
		return players;
	}

	public class_269 method_3845() {
		return scoreboard;
	}

	public void execute(Runnable task) {
		tasks.add(task);
	}

	/**
	 * Runs every queued task at the start of each tick here; Minecraft runs them between ticks.
	 */
	public void tick() {
		for (Runnable task; (task = tasks.poll()) != null; ) task.run();
		ticks++;
		ServerTickEvents.END_SERVER_TICK.invoker().onEndTick(this);
	}
}
