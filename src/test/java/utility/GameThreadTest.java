/*
 * Runs GameThread against a SurfaceHolder built as a dynamic proxy: lockCanvas hands back a canvas
 * on the test's display bitmap, unlockCanvasAndPost counts a posted frame, and every other call
 * returns null. The loop must post between one and 31 frames in its first second and, once the
 * splash ends, leave the menu showing.
 */
package utility;

import static org.junit.Assert.assertTrue;

import android.graphics.Canvas;
import android.view.SurfaceHolder;

import com.ralvirio.eggcrushmania.GameCanvas;
import com.ralvirio.eggcrushmania.GameTest;

import java.lang.reflect.Proxy;
import java.util.concurrent.atomic.AtomicInteger;

import org.junit.Test;

public class GameThreadTest extends GameTest {

	@Test
	public void theLoopDrawsEachCanvasTheSurfaceGivesAtASteadyRate() throws Exception {
		AtomicInteger posted = new AtomicInteger();
		// the surface's part: a canvas on the test's bitmap
		SurfaceHolder holder = (SurfaceHolder) Proxy.newProxyInstance(getClass().getClassLoader(),
				new Class<?>[] {SurfaceHolder.class}, (proxy, method, args) -> {
					if (method.getName().equals("lockCanvas")) {
						return new Canvas(display);
					}
					if (method.getName().equals("unlockCanvasAndPost")) {
						posted.incrementAndGet();
					}
					return null;
				});
		GameThread thread = new GameThread(holder, game);
		thread.setRunning(true);
		thread.start();
		Thread.sleep(1000);
		int inASecond = posted.get();
		// Polls up to 100 times, about 10 seconds at most.
		for (int i = 0; i < 100 && GameCanvas.issplashscreen; i++) {
			Thread.sleep(100);
		}
		thread.setRunning(false);
		thread.join();
		assertTrue(GameCanvas.menu);
		assertTrue("frames in a second: " + inASecond, inASecond > 0 && inASecond <= 31);
	}

}
