/*
 * Shows the help page by stretching the GameCanvas.helpbg image over the full Game_Screen width
 * and height.
 */
package screen;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.view.MotionEvent;

import com.ralvirio.eggcrushmania.GameCanvas;

import utility.ScreenManager;

public class Help_screen {
	static Paint abtpaint = new Paint();
	static String infotext = "Save \n your cheese\n by tapping on\n the invading mouse \n but escape tapping on\n other creatures as this will\n result in the negative scoring";
	
	public static void draw(Canvas canvas) {

		ScreenManager.Draw_Bitmap(0, 0, Game_Screen.width, Game_Screen.height, canvas, GameCanvas.helpbg, null);

	}

	public static void ontouch(MotionEvent ev) {
		switch (ev.getAction()) {
		case MotionEvent.ACTION_DOWN:
			break;
		}

	}

}
