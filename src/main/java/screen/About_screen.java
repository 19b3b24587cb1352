/*
 * Draws the About page on a canvas: a full-screen background image, a centred title with a bar
 * under it, and the lines of infotext centred one below another. All sizes and positions are
 * fractions of GameCanvas.screenWidth and screenHeight, so the layout scales with the screen. draw
 * sets up both Paint objects again on every call before it draws.
 */
package screen;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.view.MotionEvent;

import com.ralvirio.eggcrushmania.GameCanvas;

public class About_screen {

	static String infotext = "Egg Crush Mania\n Powered by \n Bright Pebble Studio \n Copyright\u00a9 2015-2016 ";
	static Paint abtpaint = new Paint();
	static Paint infoPaint = new Paint();

	public static void draw(Canvas canvas) {

		abtpaint.setTextSize(GameCanvas.screenWidth * 0.15f);
		abtpaint.setARGB(255, 0, 0, 0);
		abtpaint.setTypeface(GameCanvas.type3);
		abtpaint.setFilterBitmap(true);
		abtpaint.setSubpixelText(true);

		infoPaint.setTextSize(GameCanvas.screenWidth * 0.08f);
		infoPaint.setARGB(255, 0, 0, 0);
		infoPaint.setTypeface(GameCanvas.type3);
		infoPaint.setFilterBitmap(true);
		infoPaint.setSubpixelText(true);
		infoPaint.setAntiAlias(true);
		infoPaint.setStrokeWidth(GameCanvas.screenWidth * 0.005f);

		Draw_Bitmap(0, 0, GameCanvas.screenWidth, GameCanvas.screenHeight,
				canvas, GameCanvas.bg, null);

		// underline below the title
		canvas.drawRect(0.25f * GameCanvas.screenWidth, 0.23f * GameCanvas.screenHeight,
				0.75f * GameCanvas.screenWidth, 0.24f * GameCanvas.screenHeight, infoPaint);
		canvas.drawText("About ", (GameCanvas.screenWidth * 0.5f) - abtpaint.measureText("About")/2,
				GameCanvas.screenHeight * 0.22f, abtpaint);

			// The text is split on newlines and each piece becomes its own line; leading and
			// trailing spaces stay in each piece and count in its measured width when it is
			// centred.
			String[] str = infotext.split("\n");
			for (int i = 0; i < str.length; i++) {
				// Each line is centred on half the screen width; rows start at 32% of the height
				// and are spaced by 12% of the screen width, so on a 480-wide screen they sit 57.6
				// px apart.
				canvas.drawText(str[i], (GameCanvas.screenWidth / 2.0f)
						- infoPaint.measureText(str[i]) / 2,  GameCanvas.screenHeight * 0.32f + ((GameCanvas.screenWidth * 0.12f) * i) , infoPaint);
			}

	}

	public static void ontouch(MotionEvent ev) {

		switch (ev.getAction()) {
		case MotionEvent.ACTION_DOWN:
			break;
		}

	}

	/**
	 * Stretches the whole bitmap into the rectangle (x1, y1)-(x2, y2), whatever its aspect ratio;
	 * p may be null to draw with default settings.
	 */
	public static void Draw_Bitmap(float x1, float y1, float x2, float y2,
			Canvas canvas, Bitmap image, Paint p) {
		Rect src = new Rect(0, 0, image.getWidth(), image.getHeight());
		RectF dst = new RectF(x1, y1, x2, y2);
		canvas.drawBitmap(image, src, dst, p);
	}

}
