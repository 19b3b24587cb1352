package utility;

import android.graphics.Canvas;
import android.view.SurfaceHolder;

import com.ralvirio.eggcrushmania.GameCanvas;

/**
 * The game loop. Every animation steps once per frame, so frames are drawn at a steady rate.
 */
public class GameThread extends Thread {

	static final long FRAME_MILLIS = 1000 / 30;

	private SurfaceHolder surfaceHolder;
	private GameCanvas gameCanvas;
	private volatile boolean running;

	public GameThread(SurfaceHolder surfaceHolder, GameCanvas gameCanvas) {
		this.surfaceHolder = surfaceHolder;
		this.gameCanvas = gameCanvas;
	}

	public void setRunning(boolean run) {
		running = run;
	}

	@Override
	public void run() {
		while (running) {
			long start = System.currentTimeMillis();
			Canvas canvas = surfaceHolder.lockCanvas();
			// No canvas means the surface is not ready, so this frame is skipped.
			if (canvas != null) {
				try {
					// The same lock as GameCanvas.onTouchEvent, so a touch never lands mid-frame.
					synchronized (gameCanvas) {
						gameCanvas.onDraw(canvas);
					}
				} finally {
					surfaceHolder.unlockCanvasAndPost(canvas);
				}
			}
			long wait = FRAME_MILLIS - (System.currentTimeMillis() - start);
			if (wait > 0) {
				try {
					sleep(wait);
				} catch (InterruptedException e) {
				}
			}
		}
	}

}
