/*
 * Tests the board held in Game_Screen.Level_Array: Level_Matrix.Level fills a shape,
 * Shuffle_Matrix.check2 keeps a board that has a move and refills one that has none, and ShiftPage
 * with Sprite_Animation slides pieces down into cleared cells before the refill. assertPlayable is
 * the shared check for colour range, holes and lines of three.
 */
package cyraRex;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.ralvirio.eggcrushmania.GameTest;

import org.junit.Test;

import screen.Game_Screen;
import screen.Result_Screen;

/** Filling, checking and refilling the board. */
public class BoardTest extends GameTest {

	// read after the launch: Game_Screen sizes itself from the screen when it first loads
	private int[][] board;

	@Override
	public void launch() {
		super.launch();
		board = Game_Screen.Level_Array;
	}

	private int[][] copy() {
		int[][] copy = new int[9][];
		for (int r = 0; r < 9; r++) {
			copy[r] = board[r].clone();
		}
		return copy;
	}

	/** Every cell of the shape holds a colour from 1 to colorcount, with no line of three. */
	private void assertPlayable() {
		for (int r = 0; r < 9; r++) {
			for (int c = 0; c < 8; c++) {
				int v = board[r][c];
				if (Level_Matrix.matrix1[r][c] == 0) {
					assertEquals(0, v);
					continue;
				}
				assertTrue(v >= 1 && v <= Level_Matrix.colorcount);
				// Each cell checks only the lines that end on it, looking two cells back up the
				// column and along the row, so every line of three is seen once.
				assertFalse(r >= 2 && v == board[r - 1][c] && v == board[r - 2][c]);
				assertFalse(c >= 2 && v == board[r][c - 1] && v == board[r][c - 2]);
			}
		}
	}

	@Test
	public void fillballFillsOnlyTheShapeAndLeavesNoLine() {
		for (int i = 0; i < 20; i++) {
			Result_Screen.refresh();
			// Level 3 takes the third shape, whose holes are rows 3 to 5 in columns 3 and 4.
			Level_Matrix.Level(3);
			assertEquals(0, Level_Matrix.matrix1[4][3]);
			assertPlayable();
		}
	}

	@Test
	public void check2KeepsABoardWithAMoveAndRefillsOneWithout() {
		Level_Matrix.Level(1);
		plant();
		int[][] before = copy();
		Shuffle_Matrix.ismatchnotpossible = false;
		// The planted board has a move, so check2 leaves the flag false and changes no cell.
		Shuffle_Matrix.check2(board, 9, 8);
		assertFalse(Shuffle_Matrix.ismatchnotpossible);
		assertArrayEquals(before, board);

		// colours spaced ten apart: no swap can make a line
		for (int r = 0; r < 9; r++) {
			for (int c = 0; c < 8; c++) {
				board[r][c] = 10 * (r * 8 + c + 1);
			}
		}
		Shuffle_Matrix.check2(board, 9, 8);
		assertTrue(Shuffle_Matrix.ismatchnotpossible);
		assertPlayable();
	}

	@Test
	public void piecesSlideIntoTheGapsAndTheBoardIsFilledAgain() {
		play(1);
		plant();
		int[][] before = copy();
		// Rows 6 to 8 of column 0 become -1, cleared; after the slide the pieces from rows 3 to 5
		// sit in rows 6 to 8, and rows 0 to 2 stay -1 until settle refills them.
		for (int r = 6; r < 9; r++) {
			board[r][0] = -1;
		}
		ShiftPage.justCopy(board);
		ShiftPage.applicableForSlide(ShiftPage.matrix);
		Sprite_Animation.issliding = true;
		for (int n = 0; n < 100 && Sprite_Animation.issliding; n++) {
			frames(1);
		}
		for (int r = 0; r < 3; r++) {
			assertEquals(-1, board[r][0]);
			assertEquals(before[r + 3][0], board[r + 6][0]);
		}
		assertTrue(Sprite_Animation.isfill);
		settle();
		for (int r = 0; r < 9; r++) {
			assertTrue(board[r][0] > 0);
		}
	}

}
