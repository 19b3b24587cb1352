package screen;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.ralvirio.eggcrushmania.GameCanvas;
import com.ralvirio.eggcrushmania.GameTest;
import com.ralvirio.eggcrushmania.MainActivity;

import cyraRex.Target;

import org.junit.Test;

/**
 * The end checks of the six target types, each won and lost. Levels 1 to 6 hold the types 1, 3,
 * 5 (moves: judged when the board has refilled after a move) and 2, 4, 6 (time: judged every
 * frame).
 */
public class EndCheckTest extends GameTest {

	private void end(int level, boolean win) {
		finish();
		launch();
		play(level);
		int type = Target.targetArray[level - 1];
		assertEquals(new int[] {0, 1, 3, 5, 2, 4, 6}[level], type);
		if (!win && type % 2 == 0) {
			Game_Screen.timetotal = 0;
		} else if (!win) {
			Game_Screen.totalmoves = Integer.valueOf(Game_Screen.movtim);
		} else if (type <= 2) {
			Game_Screen.score = Integer.valueOf(Game_Screen.target1) - (type == 1 ? 300 : 0);
		} else if (type <= 4) {
			for (int[] row : Game_Screen.Choco_Array) {
				java.util.Arrays.fill(row, 0);
			}
			// on an ice level in moves the last ice breaks under the move
			Game_Screen.Choco_Array[7][1] = type == 3 ? 12 : 0;
		} else {
			Game_Screen.cc1 = Game_Screen.cc2 = Game_Screen.noofchoco / 2;
		}
		plant();
		if (type % 2 == 1) {
			swapCells(6, 3, 7, 3);
		}
		settle();
		frames(1);
		assertTrue("level " + level, GameCanvas.gamefinish);
		assertEquals("level " + level, win ? 1 : 0, Game_Screen.iswin);
		if (win) {
			assertTrue(MainActivity.star[level - 1] > 0);
			assertEquals(level + 1, MainActivity.maingamelevel);
		}
	}

	@Test
	public void eachTargetTypeIsWonWhenItsTargetIsMet() {
		for (int level = 1; level <= 6; level++) {
			end(level, true);
		}
	}

	@Test
	public void eachTargetTypeIsLostWhenItsMovesOrTimeRunOut() {
		for (int level = 1; level <= 6; level++) {
			end(level, false);
		}
	}

}
