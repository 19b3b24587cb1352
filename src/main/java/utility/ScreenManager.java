package utility;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.view.MotionEvent;

import com.ralvirio.eggcrushmania.GameCanvas;

/**
 * Base of the screens that GameCanvas creates. The sizes are taken from GameCanvas when this
 * class first loads, which is after GameCanvas has read the display size.
 */
public abstract class ScreenManager {

	public static float width = GameCanvas.screenWidth, height = GameCanvas.screenHeight;
	// One board cell: the board is col_count cells across the whole width.
	public static float objectWH = width / GameCanvas.col_count;
	// The board's top edge, below the HUD panel and its pause band (10% to 15% of the height).
	public static float top_gap = height * 0.18f;
	public static Paint paint = new Paint(), text_paint = new Paint(), text_stroke = new Paint();

	static {
		text_stroke.setStyle(Paint.Style.STROKE);
	}

	public abstract void draw(Canvas canvas);

	public abstract void touch(MotionEvent event);

	/**
	 * Stretches the whole bitmap to fill x1..x2, y1..y2.
	 */
	public static void Draw_Bitmap(float x1, float y1, float x2, float y2,
			Canvas canvas, Bitmap image, Paint p) {
		Rect src = new Rect(0, 0, image.getWidth(), image.getHeight());
		RectF dst = new RectF(x1, y1, x2, y2);
		canvas.drawBitmap(image, src, dst, p);
	}

}
