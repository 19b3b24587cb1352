package com.ralvirio.eggcrushmania;

import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.widget.RelativeLayout;

import java.io.File;
import java.io.FileOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

/**
 * Starts the game under Robolectric as Android would and plays the surface's part: it draws the
 * frames into a bitmap of the screen's size and writes the splash and the menu to target/start.
 * Run it with: mvn test -Dtest=StartGame
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartGame {

	@Test
	public void start() throws Exception {
		ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource("android.resource://"
				+ "com.ralvirio.eggcrushmania/" + R.raw.bgsound1), new ShadowMediaPlayer.MediaInfo(1600, 0));
		MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
		GameCanvas game = (GameCanvas) ((RelativeLayout) activity.findViewById(R.id.rl)).getChildAt(0);
		Bitmap screen = Bitmap.createBitmap((int) GameCanvas.screenWidth, (int) GameCanvas.screenHeight,
				Bitmap.Config.ARGB_8888);
		Canvas canvas = new Canvas(screen);
		File dir = new File("target/start");
		dir.mkdirs();
		game.onDraw(canvas);
		save(screen, new File(dir, "splash.png"));
		while (GameCanvas.issplashscreen) {
			game.onDraw(canvas);
		}
		game.onDraw(canvas);
		save(screen, new File(dir, "menu.png"));
		assertTrue(GameCanvas.menu);
		System.out.println("Wrote " + dir.getAbsolutePath() + "/splash.png and menu.png");
	}

	private static void save(Bitmap bitmap, File file) throws Exception {
		try (FileOutputStream out = new FileOutputStream(file)) {
			bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
		}
	}

}
