/*
 * Plays the game end to end through GameTest's helpers: frames draw into an off-screen bitmap,
 * taps and swipes go to the canvas, keys go to the activity, and each test then reads the static
 * flags of GameCanvas, MainActivity and the screens. GameTest.launch resets that static state
 * before every test, so a test can set progress such as maingamelevel or star before it opens a
 * picker. Board tests plant a known board, so one swipe of (6,3) onto (7,3) makes a line, and then
 * settle until the animations end.
 */
package com.ralvirio.eggcrushmania;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.media.AudioManager;
import android.os.Looper;
import android.view.KeyEvent;

import java.security.Permission;

import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;

import screen.Game_Screen;
import screen.World_Screen;
import utility.Defaultdata;

/** One test for each thing the game offers, played as a player does. */
public class GameFlowTest extends GameTest {

	@Test
	public void launchShowsTheSplashThenTheMenuWhileTheMusicPlays() {
		// The canvas and the ad service sit in the same layout, and the ad service gets the unit
		// id that Defaultdata holds.
		assertSame(activity.findViewById(R.id.rl), game.getParent());
		assertSame(activity.findViewById(R.id.rl), MainActivity.adService.layout);
		assertEquals(Defaultdata.cid, MainActivity.adService.adUnitId);
		// Music already plays on the splash, and pausing the activity stops it.
		assertTrue(GameCanvas.mp.isPlaying());
		frames(1);
		assertTrue(GameCanvas.issplashscreen);
		toMenu();
		assertTrue(GameCanvas.menu);
		controller.pause();
		assertFalse(GameCanvas.mp.isPlaying());
	}

	@Test
	public void aboutAndHelpReturnToTheMenuOnBack() {
		toMenu();
		// Both taps hit buttons on the same menu row; back from either page returns to the menu
		// and leaves neither page flag set.
		tap(48, 352);
		frames(1);
		assertTrue(GameCanvas.aboutpage);
		key(KeyEvent.KEYCODE_BACK);
		assertTrue(GameCanvas.menu);
		tap(122, 352);
		frames(1);
		assertTrue(GameCanvas.helppage);
		key(KeyEvent.KEYCODE_BACK);
		assertTrue(GameCanvas.menu);
		assertFalse(GameCanvas.aboutpage || GameCanvas.helppage);
	}

	@Test
	public void moreAndRateOpenTheStore() {
		toMenu();
		// The store intents carry Defaultdata's URLs, and the rate URL is built from the package
		// name, so the expected string holds this app's package.
		tap(190, 352);
		Intent more = shadowOf(activity).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, more.getAction());
		assertEquals(Defaultdata.defaultUrl, more.getDataString());
		tap(265, 352);
		assertEquals("market://details?id=com.ralvirio.eggcrushmania",
				shadowOf(activity).getNextStartedActivity().getDataString());
	}

	@Test
	public void playOpensTheWorldPickerWhereASwipeChangesWorldAndATapOpensIt() {
		toMenu();
		tap(160, 282);
		frames(1);
		assertTrue(GameCanvas.isWorldScreen);
		// A right-to-left swipe moves the world picker from world 0 to world 1; a tap at the
		// centre opens it, and five frames let the level picker take over.
		swipe(250, 150, 30, 150);
		frames(1);
		assertEquals(1, World_Screen.level_Flag);
		tap(160, 150);
		frames(5);
		assertTrue(GameCanvas.isLevelScreen);
		assertFalse(GameCanvas.isWorldScreen);
	}

	@Test
	public void levelPickerTurnsPagesShowsStarsAndStartsOnlyUnlockedLevels() {
		// Levels 1 to 22 are unlocked and level 21 has one star; the swipe turns to the second
		// page, and the frames let its slide end before any pixel is read.
		MainActivity.maingamelevel = 22;
		MainActivity.star[20] = 1;
		toLevels();
		swipe(250, 300, 50, 300);
		frames(21);
		// level 21's stars: one earned (red), then unearned (grey)
		assertEquals(0xFFE53935, display.getPixel(28, 165));
		assertEquals(0xFF9E9E9E, display.getPixel(41, 165));
		// Buttons 2 and 3 of that page are levels 22 and 23; 23 is past maingamelevel, so its tap
		// leaves gameplay off, while 22 starts.
		float[] locked = levelButton(3), open = levelButton(2);
		tap(locked[0], locked[1]);
		assertFalse(GameCanvas.gameplay);
		tap(open[0], open[1]);
		assertTrue(GameCanvas.gameplay);
		assertEquals(22, MainActivity.gameLevel);
	}

	@Test
	public void aSwipeThatMakesALineExplodesScoresAndRefills() throws Exception {
		play(1);
		plant();
		swapCells(6, 3, 7, 3);
		settle();
		// One line of three scores at least 300 and counts as one move; after settle, every cell
		// of level 1's full shape holds a colour again.
		assertTrue(Game_Screen.score >= 300);
		assertEquals(1, Game_Screen.totalmoves);
		assertTrue(played(R.raw.match));
		for (int[] row : Game_Screen.Level_Array) {
			for (int cell : row) {
				assertTrue(cell > 0);
			}
		}
	}

	@Test
	public void aWinShowsItsStarsSavesThemAndNextStartsTheNextLevel() throws Exception {
		play(1);
		plant();
		// Level 1's score target is 1500 + 50 * (0 / 6) = 1500, so 1200 plus a match of at least
		// 300 wins it with one move used; after 70 frames maingamelevel has moved on to 2.
		Game_Screen.score = 1200;
		swapCells(6, 3, 7, 3);
		settle();
		assertTrue(GameCanvas.gamefinish);
		assertEquals(1, Game_Screen.iswin);
		assertEquals(3, MainActivity.star[0]);
		assertTrue(played(R.raw.win));
		frames(70);
		assertEquals(2, MainActivity.maingamelevel);
		tap(216, 317);
		assertTrue(GameCanvas.gameplay);
		assertEquals(2, MainActivity.gameLevel);
	}

	@Test
	public void backLeavesGameplayAndPickersAndNoOnTheCloseDialogStays() {
		play(1);
		// Back from gameplay returns to the level picker and empties the board, back again reaches
		// the menu, and back on the menu opens the close dialog, whose negative button leaves the
		// app running.
		key(KeyEvent.KEYCODE_BACK);
		assertTrue(GameCanvas.isLevelScreen);
		assertFalse(GameCanvas.gameplay);
		assertEquals(0, Game_Screen.Level_Array[4][4]);
		frames(1);
		key(KeyEvent.KEYCODE_BACK);
		assertTrue(GameCanvas.menu);
		frames(1);
		key(KeyEvent.KEYCODE_BACK);
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		dialog.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		assertFalse(activity.isFinishing());
		assertTrue(GameCanvas.menu);
	}

	@Test
	public void rateItAndYesOnTheCloseDialogSaveAndExit() {
		toMenu();
		MainActivity.maingamelevel = 9;
		// The neutral button opens the rate page and saves maingamelevel as a string under
		// bestlevel before it exits.
		assertExits(AlertDialog.BUTTON_NEUTRAL);
		assertEquals("market://details?id=com.ralvirio.eggcrushmania",
				shadowOf(activity).getNextStartedActivity().getDataString());
		assertEquals("9", activity.getPreferences(Activity.MODE_PRIVATE).getString("bestlevel", null));
		assertExits(AlertDialog.BUTTON_POSITIVE);
		assertNull(shadowOf(activity).getNextStartedActivity());
		assertTrue(activity.isFinishing());
	}

	/**
	 * Exits show up as the SecurityException that checkExit throws, since a real System.exit would
	 * end the test run; checkPermission allows everything else, so restoring the old manager in
	 * finally is not refused.
	 */
	private void assertExits(int button) {
		key(KeyEvent.KEYCODE_BACK);
		SecurityManager none = System.getSecurityManager();
		System.setSecurityManager(new SecurityManager() {
			@Override
			public void checkPermission(Permission perm) {
			}

			@Override
			public void checkExit(int status) {
				throw new SecurityException("exit");
			}
		});
		try {
			ShadowAlertDialog.getLatestAlertDialog().getButton(button).performClick();
			shadowOf(Looper.getMainLooper()).idle();
			// Reached only if pressing the button returned without an exit.
			fail("the game did not exit");
		} catch (SecurityException e) {
			assertEquals("exit", e.getMessage());
		} finally {
			System.setSecurityManager(none);
		}
	}

	@Test
	public void progressIsSavedOnPauseAndRestoredOnTheNextLaunch() {
		// The fields are reset between the destroy and the new launch, so the asserts can pass
		// only on values that were saved and read back.
		MainActivity.gameLevel = 7;
		MainActivity.maingamelevel = 12;
		MainActivity.star[5] = 2;
		controller.pause().stop().destroy();
		MainActivity.gameLevel = MainActivity.maingamelevel = 1;
		MainActivity.star = new int[200];
		start();
		assertEquals(7, MainActivity.gameLevel);
		assertEquals(12, MainActivity.maingamelevel);
		assertEquals(200, MainActivity.star.length);
		assertEquals(2, MainActivity.star[5]);
	}

	@Test
	public void volumeKeysStepTheMusicAndALossPausesItWithItsSound() throws Exception {
		AudioManager audio = activity.getSystemService(AudioManager.class);
		// Each volume key steps STREAM_MUSIC by one: 5 goes up to 6, then two steps down reach 4.
		audio.setStreamVolume(AudioManager.STREAM_MUSIC, 5, 0);
		key(KeyEvent.KEYCODE_VOLUME_UP);
		assertEquals(6, audio.getStreamVolume(AudioManager.STREAM_MUSIC));
		key(KeyEvent.KEYCODE_VOLUME_DOWN);
		key(KeyEvent.KEYCODE_VOLUME_DOWN);
		assertEquals(4, audio.getStreamVolume(AudioManager.STREAM_MUSIC));
		play(1);
		assertTrue(GameCanvas.mp.isPlaying());
		plant();
		// With all 25 moves of level 1 already used, the planted match ends the moves short of
		// 1500, so the level is lost.
		Game_Screen.totalmoves = 25;
		swapCells(6, 3, 7, 3);
		settle();
		assertTrue(GameCanvas.gamefinish);
		assertFalse(GameCanvas.mp.isPlaying());
		assertTrue(played(R.raw.lose));
	}

	@Test
	public void theAdStandInIsToldWhichAdsShowAndWhenItRuns() {
		// The ad service runs from launch; no ad shows on the splash, the menu shows only the
		// bottom ad, the help page hides it, and pausing stops the service.
		assertTrue(MainActivity.adService.running);
		frames(1);
		assertFalse(MainActivity.adService.topAdVisible || MainActivity.adService.bottomAdVisible);
		toMenu();
		frames(1);
		assertTrue(MainActivity.adService.bottomAdVisible);
		assertFalse(MainActivity.adService.topAdVisible);
		tap(122, 352);
		frames(1);
		assertFalse(MainActivity.adService.bottomAdVisible);
		controller.pause();
		assertFalse(MainActivity.adService.running);
	}

}
