/*
 * Exercises the mod end to end by feeding console lines to Main.handle and matching what the
 * server prints, plus the scoreboard and ban list left behind. One server serves the whole class,
 * so tick count, scores, bans and online players carry over between tests.
 */
package al0.hammerban;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.time.Duration;
import java.time.Instant;
import net.minecraft.class_2168;
import net.minecraft.class_269;
import net.minecraft.class_9015;
import net.minecraft.server.Main;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

/** Drives the mod through the stand-in server, started from fabric.mod.json; each test has its own players. */
class HammerBanTest {
	@BeforeAll
	static void start() throws Exception {
		Main.start();
	}

	/** Runs console lines and returns what the server printed. */
	private static String run(String... lines) {
		ByteArrayOutputStream printed = new ByteArrayOutputStream();
		PrintStream console = System.out;
		System.setOut(new PrintStream(printed, true));
		// The finally restores the real stream even if a line throws.
		try {
			for (String line : lines) Main.handle(line);
		} finally {
			System.setOut(console);
		}
		return printed.toString();
	}

	private static void assertPrinted(String out, String... parts) {
		for (String part : parts) assertTrue(out.contains(part), out);
	}

	@Test
	void joinShowsTheBoardWithFirstPrices() {
		String out = run("join Ann", "sidebar");
		assertTrue(out.startsWith("  HammerBan  \n"), out);
		// Sidebar lines are score then name, highest first; with no deaths the first prices are
		// 0m, 5m and 2m.
		assertPrinted(out, "9 PvP Deaths: 0\n8 Next: 0m\n", "6 Mob Deaths: 0\n5 Next: 5m\n", "3 World Deaths: 0\n2 Next: 2m\n");
	}

	@Test
	void deathsArePricedByCategoryThenBanAndKickTwoSecondsLater() {
		String out = run("join Bob", "join Cal", "join Dee", "join Eve", "join Fay",
				"death Bob Cal", "death Bob Cal", "death Dee hostile", "death Eve", "death Fay mob", "sidebar");
		// A first PvP death costs 0m and prints no ban, the second 15m; Fay's killer is a plain
		// mob, not hostile, so she pays the 2m world price.
		assertFalse(out.contains("Bob banned for 0m"), out);
		assertPrinted(out, "[broadcast] [HammerBan] Bob banned for 15m.", "Dee banned for 5m.", "Eve banned for 2m.",
				"Fay banned for 2m.", "3 World Deaths: 1\n2 Next: 4m\n");

		Instant banned = Instant.now();
		// Each wait is followed by a tick to run queued server tasks; no ban entry exists after
		// one second.
		assertFalse(run("wait 1", "tick", "bans").contains(" until "));
		out = run("wait 1.5", "tick", "bans");
		assertPrinted(out, "[kick Bob] YOU HAVE BEEN HAMMERED\n\nCategory: PVP\nDuration: 15 minutes\n", "[kick Dee]", "[kick Fay]");
		// Skips the 10 characters of "Bob until " to reach the printed instant.
		int expiry = out.indexOf("Bob until ") + 10;
		Instant until = Instant.parse(out.substring(expiry, out.indexOf(": Death: PVP (HammerBan)", expiry)));
		assertEquals(15 * 60 + 5, Duration.between(banned, until).toSeconds(), 5);

		// Bob was kicked, so he rejoins; his third PvP death costs 60m, so counts outlive the ban.
		assertPrinted(run("join Bob", "death Bob Cal"), "[broadcast] [HammerBan] Bob banned for 60m.");
	}

	@Test
	void theCycleClearsEveryCountOnlyThreeDaysAfterTheLastReset() {
		// Ticks to the next multiple of 1200: at tick 2450, 2450 % 1200 = 50, so 1150 more.
		run("join Gil", "join Hal", "tick " + (1200 - Main.server.method_3780() % 1200));
		String out = run("death Gil Hal", "tick 1200", "as Gil hammerban stats");
		assertFalse(out.contains("reset!"), out);
		assertPrinted(out, "[to Gil] Pvp: 1 deaths");

		class_269 scoreboard = Main.server.method_3845();
		// The timer holds epoch seconds; three days back makes the next 1200-tick check reset the
		// cycle.
		long threeDaysAgo = (System.currentTimeMillis() - HammerLogic.THREE_DAYS_MS) / 1000;
		scoreboard.method_1180(class_9015.method_55422("#Global"), scoreboard.method_1170("hb_timer")).method_55410((int) threeDaysAgo);
		out = run("tick 1200", "as Gil hammerban stats");
		assertPrinted(out, "[broadcast] [HammerBan] The 3-day death cycle has been reset!", "[to Gil] Pvp: 0 deaths");
	}

	@Test
	void statsTellThePlayerTheirCountsAndNextPrices() {
		assertPrinted(run("join Ivy", "join Jon", "death Ivy Jon", "as Ivy hammerban stats"),
				"[to Ivy] Pvp: 1 deaths (Next: 15m)\n[to Ivy] Hostile: 0 deaths (Next: 5m)\n[to Ivy] Natural: 0 deaths (Next: 2m)\n");
	}

	@Test
	void resetClearsTheTargetsAndNeedsPermissionLevelTwo() throws Exception {
		run("join Kit", "join Lou", "op Kit", "death Kit Lou", "death Lou Kit");
		class_269 scoreboard = Main.server.method_3845();
		class_9015 lou = class_9015.method_55422("Lou");
		scoreboard.method_1180(lou, scoreboard.method_1168("kills", null, null, null, true, null)).method_55410(3);
		// Lou has level 0, so the gated node is skipped and the dispatcher reports an unknown
		// command.
		assertPrinted(run("as Lou hammerban reset Kit", "as Kit hammerban stats"),
				"[error] Unknown or incomplete command", "[to Kit] Pvp: 1 deaths");
		assertPrinted(run("as Kit hammerban reset Lou", "as Lou hammerban stats"),
				"[to Kit] Reset HammerBan stats for Lou", "[to Lou] Pvp: 0 deaths");
		assertEquals(3, scoreboard.method_1180(lou, scoreboard.method_1170("kills")).method_55409());

		class_2168 console = new class_2168(Main.server, null, 4);
		// The result must equal every player still online, including those from earlier tests.
		assertEquals(Main.server.method_3760().method_14571().size(), Main.server.dispatcher.execute("hammerban reset @a", console));
	}
}
