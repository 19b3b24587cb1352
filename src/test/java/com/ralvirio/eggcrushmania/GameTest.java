package com.ralvirio.eggcrushmania;

import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.media.SoundPool;
import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.widget.RelativeLayout;

import java.lang.reflect.Field;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import cyraRex.Explode;
import cyraRex.Level_Matrix;
import cyraRex.ShiftPage;
import cyraRex.Sprite_Animation;
import screen.Game_Screen;
import screen.Level_Screen;
import screen.Result_Screen;
import screen.World_Screen;
import utility.SoundManager;

/**
 * Launches the game as a fresh process would, and plays the surface's part: frames are drawn
 * with GameCanvas.onDraw into a bitmap of the screen's size (320x470), touches go to
 * onTouchEvent, keys to onKeyDown. Real pixels are drawn: the default graphics mode records
 * every drawing call and slows down frame after frame.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public abstract class GameTest {

	protected ActivityController<MainActivity> controller;
	protected MainActivity activity;
	protected GameCanvas game;
	protected Bitmap display = Bitmap.createBitmap(320, 470, Bitmap.Config.ARGB_8888);
	// one board cell and the board's top edge
	protected static final float CELL = 40, TOP = 470 * 0.18f;

	@Before
	public void launch() {
		GameCanvas.issplashscreen = true;
		GameCanvas.menu = GameCanvas.aboutpage = GameCanvas.helppage = GameCanvas.isWorldScreen = false;
		GameCanvas.isLevelScreen = GameCanvas.gameplay = GameCanvas.gamefinish = false;
		MainActivity.gameLevel = MainActivity.maingamelevel = 1;
		MainActivity.star = new int[200];
		ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource("android.resource://"
				+ "com.ralvirio.eggcrushmania/" + R.raw.bgsound1), new ShadowMediaPlayer.MediaInfo(1600, 0));
		start();
		// these classes size themselves from the screen when they first load, after GameCanvas
		World_Screen.level_Flag = 0;
		Level_Screen.resetLevelVar();
		Result_Screen.refresh();
		ShiftPage.alshift.clear();
		ShiftPage.alStart.clear();
		ShiftPage.alimg.clear();
		Sprite_Animation.issliding = false;
	}

	protected void start() {
		controller = Robolectric.buildActivity(MainActivity.class).setup();
		activity = controller.get();
		game = (GameCanvas) ((RelativeLayout) activity.findViewById(R.id.rl)).getChildAt(0);
	}

	@After
	public void finish() {
		controller.pause().stop().destroy();
	}

	protected void frames(int n) {
		Canvas canvas = new Canvas(display);
		for (int i = 0; i < n; i++) {
			game.onDraw(canvas);
		}
	}

	protected void toMenu() {
		while (GameCanvas.issplashscreen) {
			frames(1);
		}
	}

	protected void touch(int action, float x, float y) {
		long t = SystemClock.uptimeMillis();
		game.onTouchEvent(MotionEvent.obtain(t, t, action, x, y, 0));
	}

	protected void tap(float x, float y) {
		touch(MotionEvent.ACTION_DOWN, x, y);
		touch(MotionEvent.ACTION_UP, x, y);
	}

	protected void swipe(float x1, float y1, float x2, float y2) {
		touch(MotionEvent.ACTION_DOWN, x1, y1);
		touch(MotionEvent.ACTION_MOVE, x2, y2);
		touch(MotionEvent.ACTION_UP, x2, y2);
	}

	protected void key(int keyCode) {
		activity.onKeyDown(keyCode, new KeyEvent(KeyEvent.ACTION_DOWN, keyCode));
	}

	/** From the splash through the menu and the first world into the level picker. */
	protected void toLevels() {
		toMenu();
		tap(160, 282);
		tap(160, 150);
		frames(5);
	}

	/** The centre of the button of level n (1 to 20) on the level picker's page. */
	protected static float[] levelButton(int n) {
		int i = (n - 1) / 4 + 1, j = (n - 1) % 4 + 1;
		return new float[] {j * 12.8f + (j - 1) * 64 + 32, 47 + i * 64 + 32};
	}

	/** Starts level n of the first world, taps the target panel away and lets the board in. */
	protected void play(int n) {
		MainActivity.maingamelevel = Math.max(MainActivity.maingamelevel, n);
		toLevels();
		float[] b = levelButton(n);
		tap(b[0], b[1]);
		frames(12);
		tap(160, 300);
		frames(12);
	}

	/**
	 * Lays a board with no line of three: colour ((row + 2 * col) % 4) + 1 on the level's shape.
	 * Colour 5 stands on (7,1), (7,2) and (6,3), so swapping (6,3) with (7,3) makes a line.
	 */
	protected static void plant() {
		for (int r = 0; r < GameCanvas.row_count; r++) {
			for (int c = 0; c < GameCanvas.col_count; c++) {
				Game_Screen.Level_Array[r][c] = Level_Matrix.matrix1[r][c] > 0 ? (r + 2 * c) % 4 + 1 : 0;
			}
		}
		Game_Screen.Level_Array[7][1] = Game_Screen.Level_Array[7][2] = Game_Screen.Level_Array[6][3] = 5;
	}

	/** A swipe from the centre of one board cell to the centre of its neighbour. */
	protected void swapCells(int row, int col, int row2, int col2) {
		swipe(col * CELL + 20, TOP + row * CELL + 20, col2 * CELL + 20, TOP + row2 * CELL + 20);
	}

	/** Draws frames until every animation of the level has ended. */
	protected void settle() {
		int n = 0;
		do {
			frames(1);
		} while (++n < 500 && GameCanvas.gameplay && (Game_Screen.flag != 0 || Explode.isReadyToAnimate
				|| Explode.isReadyToAnimate2 || Explode.isReadyToAnimate3
				|| Sprite_Animation.isfill || Sprite_Animation.issliding));
	}

	protected static boolean played(int rawId) throws Exception {
		Field pool = SoundManager.class.getDeclaredField("soundPool");
		pool.setAccessible(true);
		return shadowOf((SoundPool) pool.get(null)).wasResourcePlayed(rawId);
	}

}
