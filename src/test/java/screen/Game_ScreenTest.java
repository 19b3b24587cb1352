/*
 * Exercises the game screen in play: each test starts a level with play, edits Game_Screen's
 * static arrays by hand, drives swaps, drags and taps through GameTest's helpers, then reads the
 * board, moves, score and clock directly.
 */
package screen;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.ralvirio.eggcrushmania.GameTest;
import com.ralvirio.eggcrushmania.R;

import org.junit.Test;

/** Swaps, special tiles, ice and the clock in play. */
public class Game_ScreenTest extends GameTest {

	/** Draws frames until the swap's tiles have arrived: the explosion starts, or they are back. */
	private void swapped() {
		// The do-while draws at least one frame before flag is read, then keeps drawing while it
		// is nonzero.
		do {
			frames(1);
		} while (Game_Screen.flag != 0);
	}

	@Test
	public void aSwapWithoutALineSwapsBackAndCostsNoMove() {
		play(1);
		plant();
		// Each row is cloned, since copying only the outer array would share rows and compare the
		// board with itself.
		int[][] before = new int[9][];
		for (int r = 0; r < 9; r++) {
			before[r] = Game_Screen.Level_Array[r].clone();
		}
		swapCells(0, 0, 0, 1);
		settle();
		assertArrayEquals(before, Game_Screen.Level_Array);
		assertEquals(0, Game_Screen.totalmoves);
		assertEquals(0, Game_Screen.score);
	}

	@Test
	public void fourInAColumnIsOneMoveAndLeaveASpecialTile() {
		play(1);
		plant();
		Game_Screen.Level_Array[2][6] = Game_Screen.Level_Array[3][6] = Game_Screen.Level_Array[5][6] = 5;
		Game_Screen.Level_Array[4][7] = 5;
		// Moving the 5 at [4][7] into [4][6] lines up rows 2 to 5 of column 6: one move, 500
		// points, and a 10 left at [3][6].
		swapCells(4, 7, 4, 6);
		swapped();
		assertEquals(1, Game_Screen.totalmoves);
		assertEquals(10, Game_Screen.Level_Array[3][6]);
		assertEquals(500, Game_Screen.score);
	}

	@Test
	public void aSpecialTileInALineSweepsItsRow() throws Exception {
		play(1);
		plant();
		Game_Screen.Level_Array[7][2] = 10;
		// a plain line cleared with the sweep animates longer than the sweep
		Game_Screen.Level_Array[0][0] = Game_Screen.Level_Array[1][0] = Game_Screen.Level_Array[2][0] = 5;
		swapCells(6, 3, 7, 3);
		swapped();
		assertArrayEquals(new int[] {-2, -2, -2, -2, -2, -2, -2, -2}, Game_Screen.Level_Array[7]);
		settle();
		assertTrue(Game_Screen.score >= 1000);
		assertTrue(played(R.raw.sweep));
		for (int cell : Game_Screen.Level_Array[7]) {
			assertTrue(cell > 0);
		}

		// the next sweep earns its bonus again
		plant();
		Game_Screen.Level_Array[7][2] = 10;
		int score = Game_Screen.score;
		swapCells(6, 3, 7, 3);
		swapped();
		frames(1);
		assertEquals(score + 1000, Game_Screen.score);
	}

	@Test
	public void iceBreaksUnderTheSecondLine() throws Exception {
		play(2);
		// The cell steps from 11 to 12 on the first line without counting, then to 0 on the
		// second, when chococounter becomes 1.
		Game_Screen.Choco_Array[7][1] = 11;
		plant();
		swapCells(6, 3, 7, 3);
		settle();
		assertEquals(12, Game_Screen.Choco_Array[7][1]);
		assertEquals(0, Game_Screen.chococounter);
		assertTrue(played(R.raw.ice));
		plant();
		swapCells(6, 3, 7, 3);
		settle();
		assertEquals(0, Game_Screen.Choco_Array[7][1]);
		assertEquals(1, Game_Screen.chococounter);
	}

	@Test
	public void theClockStartsOnTheFirstDragAndATapOnTheTopBarHoldsIt() {
		play(4);
		frames(2);
		assertEquals(90, Game_Screen.timetotal);
		swipe(100, 300, 102, 300);
		frames(1);
		// Taking 10000 from progress lowers timetotal by 10, from 90 to 80.
		Game_Screen.progress -= 10000;
		frames(1);
		assertEquals(80, Game_Screen.timetotal);
		tap(160, 60);
		Game_Screen.progress -= 10000;
		frames(1);
		assertEquals(80, Game_Screen.timetotal);
		tap(160, 60);
		frames(1);
		Game_Screen.progress -= 5000;
		frames(1);
		assertEquals(75, Game_Screen.timetotal);
		// won: the retried level's clock waits for its first drag again
		Game_Screen.score = 1500;
		frames(70);
		// Score 1500 ends the level, and after 70 frames this tap retries it, so the clock
		// restarts at 90.
		tap(160, 317);
		frames(2);
		Game_Screen.progress -= 5000;
		frames(1);
		assertEquals(90, Game_Screen.timetotal);
	}

}
