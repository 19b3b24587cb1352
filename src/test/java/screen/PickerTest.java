package screen;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.ralvirio.eggcrushmania.GameCanvas;
import com.ralvirio.eggcrushmania.GameTest;
import com.ralvirio.eggcrushmania.MainActivity;

import cyraRex.Calculate_Star;

import org.junit.Test;

/** The world and level pickers' bounds, and the result screen's buttons. */
public class PickerTest extends GameTest {

	@Test
	public void worldsStopAtTheFirstAndTheLast() {
		toMenu();
		tap(160, 282);
		swipe(100, 150, 300, 150);
		frames(1);
		assertEquals(0, World_Screen.level_Flag);
		for (int i = 0; i < 5; i++) {
			swipe(250, 150, 30, 150);
			frames(1);
		}
		assertEquals(4, World_Screen.level_Flag);
		// a drag that is neither a swipe nor a tap
		swipe(160, 150, 190, 150);
		frames(5);
		assertTrue(GameCanvas.isWorldScreen);
		tap(160, 150);
		frames(5);
		MainActivity.maingamelevel = 200;
		tap(levelButton(1)[0], levelButton(1)[1]);
		assertEquals(161, MainActivity.gameLevel);
		frames(1);
	}

	@Test
	public void levelPagesTurnOnlyBetweenTheWorldsTwoPages() {
		MainActivity.maingamelevel = 40;
		toLevels();
		// swipes below the buttons: one the page can't take counts as a tap there
		swipe(50, 450, 250, 450);
		frames(21);
		swipe(250, 450, 50, 450);
		frames(21);
		swipe(250, 450, 50, 450);
		frames(21);
		swipe(50, 450, 250, 450);
		frames(21);
		swipe(250, 450, 50, 450);
		frames(21);
		tap(levelButton(20)[0], levelButton(20)[1]);
		assertEquals(40, MainActivity.gameLevel);
	}

	/** Ends the level as its end checks do, and lets the result screen finish its animations. */
	private void result(int iswin) {
		Game_Screen.iswin = iswin;
		Calculate_Star.star = 1;
		GameCanvas.gameplay = false;
		GameCanvas.gamefinish = true;
		Result_Screen.ismoving = true;
		frames(40);
	}

	@Test
	public void resultButtonsRetryGoOnOrGoHome() {
		play(1);
		result(1);
		tap(160, 317);
		assertTrue(GameCanvas.gameplay);
		assertEquals(1, MainActivity.gameLevel);
		assertTrue(Game_Screen.Level_Array[4][4] > 0);
		MainActivity.gameLevel = 200;
		result(1);
		tap(216, 317);
		assertEquals(1, MainActivity.gameLevel);
		result(0);
		tap(216, 329);
		assertTrue(GameCanvas.gameplay);
		assertEquals(1, MainActivity.gameLevel);
		result(0);
		tap(104, 329);
		assertTrue(GameCanvas.menu);
		frames(1);
	}

}
