/*
 * Checks calculateMinutes against fixed prices: count 2 in each category, a high count that
 * reaches each cap (2880, 720, 240 minutes), and fall priced as natural.
 */
package al0.hammerban;

import static al0.hammerban.HammerLogic.calculateMinutes;
import static org.junit.jupiter.api.Assertions.assertEquals;

import org.junit.jupiter.api.Test;

class HammerLogicTest {
	@Test
	void pricesGrowWithTheSquareOfTheCountUpToEachCap() {
		assertEquals(60, calculateMinutes("pvp", 2));
		assertEquals(2880, calculateMinutes("pvp", 14));
		assertEquals(25, calculateMinutes("hostile", 2));
		assertEquals(720, calculateMinutes("hostile", 12));
		assertEquals(10, calculateMinutes("natural", 2));
		assertEquals(240, calculateMinutes("natural", 11));
		assertEquals(calculateMinutes("natural", 3), calculateMinutes("fall", 3));
	}
}
