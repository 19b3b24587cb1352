package utility;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;

import com.ralvirio.eggcrushmania.GameCanvas;
import com.ralvirio.eggcrushmania.R;

/**
 * The first screen: the game's icon in the middle of the screen. After SPLASH_FRAMES frames the
 * main menu takes over.
 */
public class SplashScreen {

	static final int SPLASH_FRAMES = 60;

	private Bitmap logo;
	private int frames;

	public SplashScreen(Context context, float width, float height) {
		logo = BitmapFactory.decodeResource(context.getResources(), R.drawable.icon);
	}

	public void SplashCanvas(Canvas canvas, float width, float height) {
		canvas.drawColor(Color.rgb(2, 136, 209));
		// The icon is 40% of the width, centred.
		ScreenManager.Draw_Bitmap(width * 0.3f, height / 2 - width * 0.2f, width * 0.7f,
				height / 2 + width * 0.2f, canvas, logo, null);
		frames++;
		if (frames >= SPLASH_FRAMES) {
			GameCanvas.issplashscreen = false;
			GameCanvas.menu = true;
		}
	}

}
