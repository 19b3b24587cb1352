/*
 * Checks Calculate_Star.calculate against the stars saved in MainActivity.star: by moves left of
 * 20 on level 1, by seconds left on timed level 4, and the rule that a weaker replay keeps the
 * saved best.
 */
package cyraRex;

import static org.junit.Assert.assertEquals;

import com.ralvirio.eggcrushmania.GameTest;
import com.ralvirio.eggcrushmania.MainActivity;

import org.junit.Test;

import screen.Game_Screen;

public class Calculate_StarTest extends GameTest {

	/**
	 * The saved star is cleared first, so the assert shows that calculate stored what it found;
	 * moves used go in through totalmoves and seconds left through timetotal.
	 */
	private static int starsFor(int level, int movesUsed, int secondsLeft) {
		MainActivity.gameLevel = level;
		MainActivity.star[level - 1] = 0;
		Game_Screen.movtim = "20";
		Game_Screen.totalmoves = movesUsed;
		Game_Screen.timetotal = secondsLeft;
		Calculate_Star.calculate();
		assertEquals(Calculate_Star.star, MainActivity.star[level - 1]);
		return Calculate_Star.star;
	}

	@Test
	public void movesLeftOverGiveThreeTwoOrOneStar() {
		assertEquals(3, starsFor(1, 5, 0));
		assertEquals(2, starsFor(1, 6, 0));
		assertEquals(2, starsFor(1, 8, 0));
		assertEquals(1, starsFor(1, 9, 0));
	}

	@Test
	public void secondsLeftOfNinetyGiveThreeTwoOrOneStar() {
		assertEquals(3, starsFor(4, 0, 59));
		assertEquals(2, starsFor(4, 0, 58));
		assertEquals(2, starsFor(4, 0, 32));
		assertEquals(1, starsFor(4, 0, 31));
	}

	@Test
	public void aWeakerReplayKeepsTheStarsSaved() {
		starsFor(1, 0, 0);
		Game_Screen.totalmoves = 19;
		Calculate_Star.calculate();
		assertEquals(1, Calculate_Star.star);
		assertEquals(3, MainActivity.star[0]);
	}

}
