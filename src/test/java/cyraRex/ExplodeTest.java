/*
 * Runs Explode.expl once on level 1's planted board with a line of colour 5 laid on it, then
 * checks the cells marked cleared (-1), swept by row (-2) or by column (-3), the tile 10 that a
 * longer line leaves, the score and the animation flags.
 */
package cyraRex;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.ralvirio.eggcrushmania.GameTest;

import org.junit.Test;

import screen.Game_Screen;

public class ExplodeTest extends GameTest {

	// read after the launch: Game_Screen sizes itself from the screen when it first loads
	private int[][] board;

	private void explode() {
		Explode.expl(board, 9, 8);
	}

	private void line(int row, int from, int to) {
		for (int c = from; c <= to; c++) {
			board[row][c] = 5;
		}
	}

	@Override
	public void launch() {
		super.launch();
		board = Game_Screen.Level_Array;
		Level_Matrix.Level(1);
		plant();
	}

	@Test
	public void threeInARowClearForThreeHundred() {
		// Planted row 7 alternates 4 and 2 from (7 + 2c) % 4 + 1, so only cells 1 to 3 clear; the
		// 5 at (6,3) is not in the line and stays.
		line(7, 1, 3);
		explode();
		assertArrayEquals(new int[] {4, -1, -1, -1, 4, 2, 4, 2}, board[7]);
		assertEquals(5, Explode.sprite_explode[7][2]);
		assertEquals(5, board[6][3]);
		assertEquals(300, Game_Screen.score);
		assertTrue(Explode.isReadyToAnimate);
	}

	@Test
	public void fourInARowLeaveTheSecondAsASpecialTile() {
		line(7, 0, 3);
		explode();
		assertArrayEquals(new int[] {-1, 10, -1, -1, 4, 2, 4, 2}, board[7]);
		// Each tile beyond three adds 200 to the 300 of a line of three.
		assertEquals(500, Game_Screen.score);
	}

	@Test
	public void fiveInARowLeaveTheThirdAsASpecialTile() {
		line(7, 0, 4);
		explode();
		assertArrayEquals(new int[] {-1, -1, 10, -1, -1, 2, 4, 2}, board[7]);
		assertEquals(700, Game_Screen.score);
	}

	@Test
	public void aSpecialTileInALineSweepsItsRowOrColumn() {
		// The 10 at (7,2) sits between the planted 5 at (7,1) and a 5 at (7,3); this line sweeps
		// row 7, while a vertical line through a 10 sweeps its column.
		board[7][2] = 10;
		board[7][3] = 5;
		explode();
		assertArrayEquals(new int[] {-2, -2, -2, -2, -2, -2, -2, -2}, board[7]);
		assertTrue(Explode.isReadyToAnimate2);

		plant();
		board[5][5] = 5;
		board[6][5] = 10;
		board[7][5] = 5;
		explode();
		for (int r = 0; r < 9; r++) {
			assertEquals(-3, board[r][5]);
		}
	}

	@Test
	public void aLineOverIceCracksItOrBreaksIt() {
		// Under a line, ice at 11 becomes -1 and ice at 12 becomes -2, and a cell with no ice
		// stays 0.
		Game_Screen.Choco_Array[7][1] = 11;
		Game_Screen.Choco_Array[7][2] = 12;
		line(7, 1, 3);
		explode();
		assertEquals(-1, Game_Screen.Choco_Array[7][1]);
		assertEquals(-2, Game_Screen.Choco_Array[7][2]);
		assertEquals(0, Game_Screen.Choco_Array[7][3]);
		assertTrue(Explode.isReadyToAnimate3);
	}

}
