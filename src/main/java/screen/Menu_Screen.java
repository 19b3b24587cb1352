/*
 * Draws the main menu and turns taps on it into screen changes. It draws a large play button
 * centred at 50% of the width and 60% of the height, and four smaller buttons along 75% of the
 * height: about, help, more and rate. A touch-down is tested against those same square regions;
 * about and help switch GameCanvas flags, more and rate open web pages, and play swaps the loaded
 * bitmaps before moving to the world screen.
 */
package screen;

import android.content.Intent;
import android.graphics.Canvas;
import android.net.Uri;
import android.view.MotionEvent;

import com.ralvirio.eggcrushmania.BitmapManager;
import com.ralvirio.eggcrushmania.GameCanvas;

import utility.Defaultdata;
import utility.ScreenManager;

public class Menu_Screen {

	/**
	 * Half-sizes of the buttons, worked out once when the class loads from ScreenManager.width. On
	 * a 480-wide screen r is 48 and r2 is 72, so the small buttons are 96 px squares and the play
	 * button is 144 px.
	 */
	static int r = (int) (((int) ScreenManager.width) * 0.1f);
	static int r2 = (int) (((int) ScreenManager.width) * 0.15f);
	static int r3 = (int) (((int) ScreenManager.width) * 0.25f);
	static float x, y;
	static int angle1;
	public static boolean pausepage = false;

	public static void draw(Canvas canvas) {

		// angle1 advances by width * 0.005 on each frame, cut to an int by the compound assignment
		// (width 480 adds 2), and is set back to 0 when it equals 360.
		if (angle1 <= 360) {
			if (angle1 >= 360) {
				angle1 = 0;
			}
			angle1 += (ScreenManager.width * 0.005f);
		}
		ScreenManager.Draw_Bitmap(0, 0, ScreenManager.width,
				ScreenManager.height, canvas, BitmapManager.menu_bg, null);
		canvas.save();
		canvas.rotate(angle1, ScreenManager.width * 0.5f, ScreenManager.height * 0.6f); 
		canvas.restore();
		// Each button is a square of side 2r, or 2r2 for play, centred on its anchor point;
		// clicked tests exactly these squares.
		ScreenManager.Draw_Bitmap(ScreenManager.width * 0.5f - r2,
				ScreenManager.height * 0.6f - r2, ScreenManager.width * 0.5f + r2,
				ScreenManager.height * 0.6f + r2, canvas, BitmapManager.play, Game_Screen.paint1);
		// about
		ScreenManager.Draw_Bitmap(ScreenManager.width * 0.150f - r,
				ScreenManager.height * 0.75f - r, ScreenManager.width * 0.150f + r,
				ScreenManager.height * 0.75f + r, canvas, BitmapManager.about,
				Game_Screen.paint1);

		// help
		ScreenManager.Draw_Bitmap(ScreenManager.width * 0.383f - r,
				ScreenManager.height * 0.75f - r, ScreenManager.width * 0.383f + r,
				ScreenManager.height * 0.75f + r, canvas, BitmapManager.help,
				Game_Screen.paint1);

		// more
		ScreenManager.Draw_Bitmap(ScreenManager.width * 0.596f - r,
				ScreenManager.height * 0.75f - r, ScreenManager.width * 0.596f + r,
				ScreenManager.height * 0.75f + r, canvas, BitmapManager.more,
				Game_Screen.paint1);

		// rate
		ScreenManager.Draw_Bitmap(ScreenManager.width * 0.829f - r,
				ScreenManager.height * 0.75f - r, ScreenManager.width * 0.829f + r,
				ScreenManager.height * 0.75f + r, canvas, BitmapManager.rate,
				Game_Screen.paint1);

	}

	public static void ontouch(MotionEvent ev) {
		switch (ev.getAction()) {
		case MotionEvent.ACTION_DOWN:
			x = ev.getX();
			y = ev.getY();

			clicked(x, y);
			break;
		}
	}

	/**
	 * Each region is tested on its own with inclusive bounds, so a point on a square's edge still
	 * counts as a hit.
	 */
	private static void clicked(float x2, float y2) {
		if (x2 >= ScreenManager.width * 0.150f - r
				&& x2 <= ScreenManager.width * 0.150f + r
				&& y2 >= ScreenManager.height * 0.75f - r
				&& y2 <= ScreenManager.height * 0.75f + r) {
			GameCanvas.menu = false;
			GameCanvas.aboutpage = true;

		}

		if (x2 >= ScreenManager.width * 0.383f - r
				&& x2 <= ScreenManager.width * 0.383f + r
				&& y2 >= ScreenManager.height * 0.75f - r
				&& y2 <= ScreenManager.height * 0.75f + r) {
			GameCanvas.menu = false;
			GameCanvas.helppage = true;
		}

		if (x2 >= ScreenManager.width * 0.596f - r
				&& x2 <= ScreenManager.width * 0.596f + r
				&& y2 >= ScreenManager.height * 0.75f - r
				&& y2 <= ScreenManager.height * 0.75f + r) {
			// Opens the URL in Defaultdata.defaultUrl through an ACTION_VIEW intent, which Android
			// hands to whatever app handles that link, started from GameCanvas.newContext.
			Intent viewIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(Defaultdata.defaultUrl));
			GameCanvas.newContext.startActivity(viewIntent);
		}

		if (x2 >= ScreenManager.width * 0.829f - r
				&& x2 <= ScreenManager.width * 0.829f + r
				&& y2 >= ScreenManager.height * 0.75f - r
				&& y2 <= ScreenManager.height * 0.75f + r) {
			Intent rateIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(Defaultdata.RateUrl));
			GameCanvas.newContext.startActivity(rateIntent);
		}

		if (x2 >= ScreenManager.width * 0.5f - r2
				&& x2 <= ScreenManager.width * 0.5f + r2
				&& y2 >= ScreenManager.height * 0.6f - r2
				&& y2 <= ScreenManager.height * 0.6f + r2) {
				// Level-select images are loaded before the menu images are recycled, and only
				// then do the flags switch to the world screen.
				BitmapManager.load_LevelImages();
				BitmapManager.recycle_MenuImages();
				GameCanvas.menu = false;
				GameCanvas.isWorldScreen = true;
						
		}
	}

}
