/*
 * Turns each death of a class_3222 into a per-category count on a scoreboard, and into a timed ban
 * whose length grows with that count. Fabric callbacks drive it: joins and a periodic tick redraw
 * the HB_Board objective, deaths read and bump a counter and may call executeHammer, and command
 * registration is handed to HammerCommand. Counters live in objectives named hb_pvp, hb_hostile
 * and hb_natural, which HammerCommand and HammerLogic also read or clear, and HammerLogic supplies
 * the minute formula and the three-day reset.
 */
package al0.hammerban;

import java.util.Date;
import java.util.Random;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

import net.fabricmc.api.ModInitializer;
import net.fabricmc.fabric.api.command.v2.CommandRegistrationCallback;
import net.fabricmc.fabric.api.entity.event.v1.ServerLivingEntityEvents;
import net.fabricmc.fabric.api.event.lifecycle.v1.ServerTickEvents;
import net.fabricmc.fabric.api.networking.v1.ServerPlayConnectionEvents;
import net.minecraft.class_1588;
import net.minecraft.class_2561;
import net.minecraft.class_266;
import net.minecraft.class_269;
import net.minecraft.class_274;
import net.minecraft.class_3222;
import net.minecraft.class_3336;
import net.minecraft.class_8646;
import net.minecraft.class_9015;

public class HammerBan implements ModInitializer {
	/**
	 * One shared thread waits out every delayed ban, so tasks from several deaths queue on it in
	 * turn; the real work is then handed to the server's execute.
	 */
	private static final ScheduledExecutorService SCHEDULER = Executors.newSingleThreadScheduledExecutor();
	private static final Random RANDOM = new Random();

	/**
	 * Each pool holds four lines; executeHammer picks one at random by category and reuses the
	 * same pick in both the broadcast and the kick text.
	 */
	private static final String[] PVP_MESSAGES = {
			"Tried to PvP his way out. It didn't work.",
			"Thought they were the main character in a duel. They weren't.",
			"Got absolutely folded in combat. Skill issue.",
			"Is now a professional spectator thanks to that fight."
	};

	private static final String[] MOB_MESSAGES = {
			"Got outsmarted by a literal mob. Embarrassing.",
			"Decided to donate their gear to a monster.",
			"Forgot that monsters actually bite back.",
			"Wasn't prepared for the local wildlife."
	};

	private static final String[] NATURAL_MESSAGES = {
			"Lost a 1v1 against gravity.",
			"Forgot that lava is actually hot.",
			"The world decided it had seen enough of them.",
			"Took a permanent nap in the wilderness."
	};

	/**
	 * A random footer ends only the kick text, never the broadcast.
	 */
	private static final String[] FOOTERS = {
			"§8 Maybe try again later? Or maybe not? §8",
			"§8 Perhaps you can use the free time to train... §8",
			"§8 Uhm.. You might want to not do that again. §8",
			"§8 Go touch some grass. It's safe there. §8"
	};

	@Override
	public void onInitialize() {
		// Join Management (Set Sidebar)
		ServerPlayConnectionEvents.JOIN.register((handler, sender, server) ->
				refreshScoreboard(handler.method_32311())
		);

		// Death Tracking
		ServerLivingEntityEvents.AFTER_DEATH.register((entity, source) -> {
			// Only class_3222 deaths count; the category follows the type of source.method_5529():
			// class_3222 gives pvp, class_1588 gives hostile, and anything else, including null,
			// stays natural.
			if (entity instanceof class_3222 player) {
				String cat = "natural";
				if (source.method_5529() instanceof class_3222) cat = "pvp";
				else if (source.method_5529() instanceof class_1588) cat = "hostile";

				// Minutes come from the count before this death, so a first pvp death reads 0 and
				// costs 15 * 0 = 0 minutes, while a first natural death costs 2.
				int currentDeaths = getScore(player, cat);
				int mins = HammerLogic.calculateMinutes(cat, currentDeaths);

				// A zero result skips the ban but the counter is still raised, so the next pvp
				// death reads 1 and costs 15 minutes.
				if (mins > 0) {
					executeHammer(player, mins, cat);
				}

				// Writing the new count before the refresh lets the board show the new total and
				// the cost of the next death.
				setScore(player, cat, currentDeaths + 1);
				refreshScoreboard(player);
			}
		});

		// Reset Check
		ServerTickEvents.END_SERVER_TICK.register(server -> {
			// Runs only when server.method_3780() is a multiple of 1200, so the reset check and
			// the redraw for every player from method_14571 are not repeated on each tick.
			if (server.method_3780() % 1200 == 0) {
				HammerLogic.checkReset(server);
				for (class_3222 player : server.method_3760().method_14571()) {
					refreshScoreboard(player);
				}
			}
		});

		// Command
		CommandRegistrationCallback.EVENT.register((dispatcher, registry, selection) ->
				HammerCommand.register(dispatcher)
		);
	}

	/**
	 * Rebuilds HB_Board from this player's three counters, creating the objective on first use,
	 * then passes it to method_1158 with class_8646.field_45157.
	 */
	private void refreshScoreboard(class_3222 player) {
		class_269 sb = player.method_7327();
		String objName = "HB_Board";
		class_266 obj = sb.method_1170(objName);

		if (obj == null) {
			obj = sb.method_1168(objName, class_274.field_1468, class_2561.method_43470("§e§l  HammerBan  "), class_274.class_275.field_1472, true, null);
		}

		sb.method_1158(class_8646.field_45157, obj);
		// Line texts double as holder names and embed the counts, so each refresh yields new
		// holders; every holder that method_1178 lists is passed with obj to method_1155 before
		// the new lines go in.
		for (class_9015 holder : sb.method_1178()) sb.method_1155(holder, obj);

		int pvpDeaths = getScore(player, "pvp");
		int mobDeaths = getScore(player, "hostile");
		int natDeaths = getScore(player, "natural");

		// Scores 10 down to 0 set the line order; the spacers §1, §2 and §3 differ only so each
		// blank-looking line is its own holder, since equal texts would merge.
		setLine(sb, obj, "§1", 10);
		setLine(sb, obj, "§fPvP Deaths: §c" + pvpDeaths, 9);
		// The Next value uses the current count, which is exactly what the next death will be
		// charged.
		setLine(sb, obj, "§7Next: §e" + HammerLogic.calculateMinutes("pvp", pvpDeaths) + "m", 8);
		setLine(sb, obj, "§2", 7);
		setLine(sb, obj, "§fMob Deaths: §c" + mobDeaths, 6);
		setLine(sb, obj, "§7Next: §e" + HammerLogic.calculateMinutes("hostile", mobDeaths) + "m", 5);
		setLine(sb, obj, "§3", 4);
		setLine(sb, obj, "§fWorld Deaths: §c" + natDeaths, 3);
		setLine(sb, obj, "§7Next: §e" + HammerLogic.calculateMinutes("natural", natDeaths) + "m", 2);
		setLine(sb, obj, "§8-----------", 1);
		setLine(sb, obj, "§bReview mod! §c❤", 0);
	}

	/**
	 * Each line is a fake holder named by its text, with score as its position.
	 */
	private void setLine(class_269 sb, class_266 obj, String text, int score) {
		sb.method_1180(class_9015.method_55422(text), obj).method_55410(score);
	}

	private void executeHammer(class_3222 player, int mins, String category) {
		// Without a server from method_5682() nothing is announced or banned; the same check
		// repeats inside the delayed task two seconds later.
		if (player.method_5682() == null) return;

		// Any category other than pvp or hostile falls back to NATURAL_MESSAGES.
		String[] pool;
		if (category.equals("pvp")) pool = PVP_MESSAGES;
		else if (category.equals("hostile")) pool = MOB_MESSAGES;
		else pool = NATURAL_MESSAGES;

		String randomMsg = pool[RANDOM.nextInt(pool.length)];
		String randomFooter = FOOTERS[RANDOM.nextInt(FOOTERS.length)];

		class_2561 broadcastMsg = class_2561.method_43470("§6[HammerBan] §f" + player.method_5820() + " §7banned for §e" + mins + "m. §f" + randomMsg);
		player.method_5682().method_3760().method_43514(broadcastMsg, false);

		// Ban and kick shortly after the death so the broadcast is seen first
		SCHEDULER.schedule(() -> {
			if (player.method_5682() == null) return;
			// Handing the work to execute moves the ban-list and kick calls off the scheduler
			// thread.
			player.method_5682().execute(() -> {
				// The expiry counts from when the entry is made, two seconds after death; the long
				// literal keeps the product long, e.g. 15 minutes gives 900,000 ms.
				Date expiryDate = new Date(System.currentTimeMillis() + mins * 60000L);
				// The reason is the upper-cased category, e.g. Death: HOSTILE.
				class_3336 entry = new class_3336(player.method_7334(), new Date(), "HammerBan", expiryDate, "Death: " + category.toUpperCase());
				player.method_5682().method_3760().method_14563().method_14633(entry);

				class_2561 kickMsg = class_2561.method_43470("§c§lYOU HAVE BEEN HAMMERED\n\n§7Category: §f" + category.toUpperCase() + "\n§7Duration: §e" + mins + " minutes\n\n§f" + randomMsg + "\n\n" + randomFooter);
				player.field_13987.method_52396(kickMsg);
			});
		}, 2, TimeUnit.SECONDS);
	}

	/**
	 * Called by the reset command; checks the same hb_ objectives setScore creates, skips any not
	 * yet made and passes each found one with the player to sbReset.
	 */
	public static void resetPlayer(class_3222 player) {
		String[] cats = {"hb_pvp", "hb_hostile", "hb_natural"};
		for (String cat : cats) {
			class_266 obj = player.method_7327().method_1170(cat);
			if (obj != null) sbReset(player, obj);
		}
	}
	private static void sbReset(class_3222 p, class_266 obj) { p.method_7327().method_1155(p, obj); }

	/**
	 * A missing objective counts as zero deaths, so a player who never died needs no entry.
	 */
	private int getScore(class_3222 p, String cat) {
		class_266 obj = p.method_7327().method_1170("hb_" + cat);
		if (obj == null) return 0;
		return p.method_7327().method_1180(p, obj).method_55409();
	}

	/**
	 * Creates the hb_ objective on first write, using the bare category as its display name, then
	 * stores val with the player as holder.
	 */
	private void setScore(class_3222 p, String cat, int val) {
		class_269 sb = p.method_7327();
		class_266 obj = sb.method_1170("hb_" + cat);
		if (obj == null) obj = sb.method_1168("hb_" + cat, class_274.field_1468, class_2561.method_43470(cat), class_274.class_275.field_1472, true, null);
		sb.method_1180(p, obj).method_55410(val);
	}
}
