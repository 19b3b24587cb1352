/*
 * Draws and handles the level-select grid of one world: 20 buttons per page in 5 rows by 4
 * columns, with two pages per world and 40 levels per world. Levels up to
 * MainActivity.maingamelevel show a numbered button with their star rating and the rest show a
 * locked button. A horizontal swipe in touch sets direction, and level_Canvas then calls
 * leftMotion or rightMotion once per frame, which slide both pages until the offset reaches the
 * screen width and then switch levelflag. A tap with no swipe goes to check_Level, which loads the
 * tapped level and hands control to gameplay.
 */
package screen;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.RectF;
import android.view.MotionEvent;

import com.ralvirio.eggcrushmania.BitmapManager;
import com.ralvirio.eggcrushmania.GameCanvas;
import com.ralvirio.eggcrushmania.MainActivity;

import cyraRex.Choco_Matrix;
import cyraRex.Level_Matrix;
import cyraRex.Target;

public class Level_Screen {

	/**
	 * 0 draws the page still, 1 slides to the next page (content moves left), and 2 slides to the
	 * previous page (content moves right).
	 */
	private static int direction = 0;
	/**
	 * These sizes are worked out once, when the class loads, so GameCanvas.screenWidth must
	 * already hold the width by then. For a width of 500 each button is 100 px wide, the gap is 20
	 * px and a star is 20 px.
	 */
	private static float starsize = GameCanvas.screenWidth / 25.0f;
	private static float size = GameCanvas.screenWidth / 5.0f;
	private static float gap = GameCanvas.screenWidth / 25.0f;

	/**
	 * The page within the current world: 0 shows that world's levels 1 to 20 and 1 shows levels 21
	 * to 40.
	 */
	private static int levelflag = 0;
	static int slideval = 0;
	private static boolean ismove = false;
	private static Rect src = new Rect();
	private static RectF dst = new RectF();
	static float downx, upx;
	static float starx, stary;

	public static void level_Canvas(Canvas canvas, int width, int height) {

		Draw_Images(BitmapManager.level_bg, 0, 0, width, height, canvas);

		// Raising level 0 to 1 keeps the first level unlocked, so the grid always has at least one
		// playable button.
		if (MainActivity.maingamelevel == 0) {
			MainActivity.maingamelevel = 1;
		}

		if (direction == 0) {
			noMotion(canvas, width, height);
		} else if (direction == 1) {
			leftMotion(canvas, width, height);
		} else if (direction == 2) {
			rightMotion(canvas, width, height);
		}

	}

	public static void noMotion(Canvas canvas, int W, int H) {

		GameCanvas.p1.setTextSize(H / 30);
		GameCanvas.p1.setColor(Color.BLACK);

		// Counts from the level just before the page's first level and is increased before each
		// cell. For example, world flag 1 with page 1 starts at 20 + 40 = 60, so the cells show
		// levels 61 to 80.
		int levelcounter = (levelflag * 20) + (World_Screen.level_Flag * 40);

		for (int i = 1; i <= 5; i++) {
			for (int j = 1; j < 5; j++) {
				levelcounter++;

				if (levelcounter <= MainActivity.maingamelevel) {
					// Column j spans j*gap + (j-1)*size to j*gap + j*size, and row i starts at 10%
					// of the height plus i*size. With width 500, column 1 covers x 20 to 120 and
					// column 4 covers x 380 to 480. Because i starts at 1, the top row begins one
					// button height below that 10% mark.
					Draw_Images(GameCanvas.levelbtn, (j * gap) + ((j - 1) * size), (H * 0.1f) + (i * size),
							(j * gap) + (j * size), (H * 0.1f) + ((i + 1) * size), canvas);

					canvas.drawText("" + levelcounter, ((j * gap) + ((j - 1) * size) + (size * 0.4f))
							- GameCanvas.p1.measureText("" + levelcounter) / 2, (H * 0.04f) + ((i + 1) * size),
							GameCanvas.p1);

					// The star array is indexed from zero, so level N reads entry N - 1.
					int n = MainActivity.star[levelcounter - 1];
					starx = (j * gap) + ((j - 1) * size) + (starsize * 0.7f);
					stary = (H * 0.065f) + ((i + 1) * size);
					drawstar(n, starx, stary, canvas);

				}

				else {
					Draw_Images(GameCanvas.levellockbtn, (j * gap) + ((j - 1) * size), (H * 0.1f) + (i * size),
							(j * gap) + (j * size), (H * 0.1f) + ((i + 1) * size), canvas);
				}

			}

		}

	}

	public static void leftMotion(Canvas canvas, int W, int H) {

		int levelcounter = (levelflag * 20) + (World_Screen.level_Flag * 40);
		// The page that slides in starts counting 20 levels past the current page.
		int nextlcounter = ((levelflag * 20) + 20) + (World_Screen.level_Flag * 40);

		// The offset grows by 5% of the width on every frame; width 500 adds 25 px, so the slide
		// takes 20 frames. The int cast drops any fraction.
		slideval = slideval + (int) (W * 0.05);
		int tempx_1, tempx_2;
		int tempy;
		for (int i = 1; i <= 5; i++) {
			tempy = (int) ((H * 0.1f) + (i * size));
			for (int j = 1; j < 5; j++) {
				levelcounter++;

				tempx_1 = (int) ((j * gap) + ((j - 1) * size));
				tempx_2 = (int) ((j * gap) + (j * size));

				if (levelcounter <= MainActivity.maingamelevel) {
					Draw_Images(GameCanvas.levelbtn, tempx_1 - slideval, tempy, tempx_2 - slideval, tempy + size,
							canvas);
					canvas.drawText("" + levelcounter, (((j * gap) + ((j - 1) * size) + (size * 0.4f))
							- GameCanvas.p1.measureText("" + levelcounter) / 2) - slideval, (H * 0.04f) + ((i + 1) * size),
							GameCanvas.p1);

					int n = MainActivity.star[levelcounter-1];
				    starx = tempx_1+(starsize*0.7f) - slideval;
					stary = (H*0.065f)+((i+1) * size);
					drawstar(n,starx,stary,canvas);
					
				} else {
					Draw_Images(GameCanvas.levellockbtn, tempx_1 - slideval, tempy, tempx_2 - slideval, tempy + size,
							canvas);
				}

			}

		}

		// next page slides in from the right
		for (int i = 1; i <= 5; i++) {
			tempy = (int) ((H * 0.1f) + (i * size));
			for (int j = 1; j < 5; j++) {
				nextlcounter++;

				// The incoming page is drawn one full screen width to the right, so it lands
				// exactly where the old page was once slideval reaches W.
				tempx_1 = (int) ((j * gap) + ((j - 1) * size) + W);
				tempx_2 = (int) ((j * gap) + (j * size) + W);

				if (nextlcounter <= MainActivity.maingamelevel) {
					Draw_Images(GameCanvas.levelbtn, tempx_1 - slideval, tempy, tempx_2 - slideval, tempy + size,
							canvas);
					canvas.drawText("" + nextlcounter,
							tempx_1 + (size * 0.4f) - GameCanvas.p1.measureText("" + nextlcounter) / 2 - slideval,
							(H * 0.04f) + ((i + 1) * size), GameCanvas.p1);

					int n =MainActivity.star[nextlcounter-1];
					starx = tempx_1+(starsize*0.7f) - slideval;
					stary = (H*0.065f)+ ((i+1) * size);
					drawstar(n,starx,stary,canvas);
					
				} else {
					Draw_Images(GameCanvas.levellockbtn, tempx_1 - slideval, tempy, tempx_2 - slideval, tempy + size,
							canvas);
				}

			}

		}

		// Once the slide has covered the whole width, the new page becomes the current one and the
		// grid is drawn still again.
		if (slideval >= W) {
			levelflag++;
			direction = 0;
			slideval = 0;
		}
	}

	public static void rightMotion(Canvas canvas, int W, int H) {

		int levelcounter = (levelflag * 20) + (World_Screen.level_Flag * 40);
		// The incoming previous page starts counting 20 levels before the current page and is
		// drawn one screen width to the left.
		int prevlcounter = ((levelflag * 20) - 20) + (World_Screen.level_Flag * 40);
		int tempx_1, tempx_2;
		int tempy;
		slideval = slideval + (int) (W * 0.05);

		for (int i = 1; i <= 5; i++) {
			tempy = (int) ((H * 0.1f) + (i * size));
			for (int j = 1; j < 5; j++) {
				levelcounter++;

				tempx_1 = (int) ((j * gap) + ((j - 1) * size));
				tempx_2 = (int) ((j * gap) + (j * size));

				if (levelcounter <= MainActivity.maingamelevel) {
					Draw_Images(GameCanvas.levelbtn, tempx_1 + slideval, tempy, tempx_2 + slideval, tempy + size,
							canvas);
					canvas.drawText("" + levelcounter,
							tempx_1 + (size * 0.4f) - GameCanvas.p1.measureText("" + levelcounter) / 2 + slideval,
							(H * 0.04f) + ((i + 1) * size), GameCanvas.p1);

					int n =MainActivity.star[levelcounter-1];
					starx = tempx_1+(starsize*0.7f) + slideval;
					stary = (H*0.065f)+ ((i+1) * size);
					drawstar(n,starx,stary,canvas);
					
				} else {
					Draw_Images(GameCanvas.levellockbtn, tempx_1 + slideval, tempy, tempx_2 + slideval, tempy + size,
							canvas);
				}

			}

		}

		// previous page slides in from the left
		for (int i = 1; i <= 5; i++) {

			tempy = (int) ((H * 0.1f) + (i * size));
			for (int j = 1; j < 5; j++) {
				prevlcounter++;
				tempx_1 = (int) ((j * gap) + ((j - 1) * size) - W);
				tempx_2 = (int) ((j * gap) + (j * size) - W);

				if (prevlcounter <= MainActivity.maingamelevel) {
					Draw_Images(GameCanvas.levelbtn, tempx_1 + slideval, tempy, tempx_2 + slideval, tempy + size,
							canvas);
					canvas.drawText("" + prevlcounter,
							tempx_1 + (size * 0.4f) - GameCanvas.p1.measureText("" + prevlcounter) / 2 + slideval,
							(H * 0.04f) + ((i + 1) * size), GameCanvas.p1);
					
					int n =MainActivity.star[prevlcounter-1];
					starx = tempx_1+(starsize*0.7f) + slideval;
					stary = (H*0.065f)+ ((i+1) * size);
					drawstar(n,starx,stary,canvas);
				} else {
					Draw_Images(GameCanvas.levellockbtn, tempx_1 + slideval, tempy, tempx_2 + slideval, tempy + size,
							canvas);
				}
			}
		}

		// Ends the backward slide the same way as leftMotion does, but moves levelflag back by one
		// page.
		if (slideval >= W) {
			levelflag--;
			direction = 0;
			slideval = 0;
		}
	}

	/**
	 * Draws three stars side by side, each starsize wide, starting at (starx2, stary2). The first
	 * n are lit, and any value other than 1, 2 or 3, including 0, shows three dull stars.
	 */
	public static void drawstar(float n, float starx2, float stary2, Canvas canvas) {
		
		if (n==1) {
			
			Draw_Images(GameCanvas.star1, starx2, stary2, starx2+starsize, stary2+starsize, canvas);
			Draw_Images(GameCanvas.dullstar,  starx2+starsize, stary2, starx2+(starsize*2), stary2+starsize, canvas);
			Draw_Images(GameCanvas.dullstar,  starx2+(starsize*2), stary2, starx2+(starsize*3), stary2+starsize, canvas);
			
		}
		else  if (n==2) {
			
			Draw_Images(GameCanvas.star1, starx2, stary2, starx2+starsize, stary2+starsize, canvas);
			Draw_Images(GameCanvas.star2,  starx2+starsize, stary2, starx2+(starsize*2), stary2+starsize, canvas);
			Draw_Images(GameCanvas.dullstar,  starx2+(starsize*2), stary2, starx2+(starsize*3), stary2+starsize, canvas);
			
		}
		
       else  if (n==3) {
			
    	   Draw_Images(GameCanvas.star1, starx2, stary2, starx2+starsize, stary2+starsize, canvas);
			Draw_Images(GameCanvas.star2,  starx2+starsize, stary2, starx2+(starsize*2), stary2+starsize, canvas);
			Draw_Images(GameCanvas.star3,  starx2+(starsize*2), stary2, starx2+(starsize*3), stary2+starsize, canvas);
			
   }
       else {
    	   
    	   Draw_Images(GameCanvas.dullstar, starx2, stary2, starx2+starsize, stary2+starsize, canvas);
			Draw_Images(GameCanvas.dullstar,  starx2+starsize, stary2, starx2+(starsize*2), stary2+starsize, canvas);
			Draw_Images(GameCanvas.dullstar,  starx2+(starsize*2), stary2, starx2+(starsize*3), stary2+starsize, canvas);
    	   
       }
		
	}

	/**
	 * Only DOWN and UP events are used: DOWN records the start x, and UP tells a swipe from a tap.
	 */
	public static void touch(MotionEvent event, int width, int height) {

		switch (event.getAction()) {

		case MotionEvent.ACTION_DOWN: {
			ismove = true;
			downx = event.getX();
			break;
		}

		case MotionEvent.ACTION_UP: {

			upx = event.getX();
			float ty = event.getY();

			// A swipe must move more than an eighth of the width (60 px on a 480-wide screen,
			// integer division). A leftward swipe is only accepted on page 0 and a rightward one
			// only on page 1, and neither is accepted during a slide. Any shorter move made while
			// the grid is still is treated as a tap at the release point.
			if ((downx - upx) > (width / 8) && ismove && (levelflag < 1) && (direction == 0)) {
				direction = 1;
			} else if ((upx - downx) > (width / 8) && ismove && (levelflag > 0) && (direction == 0)) {
				direction = 2;
			}

			else if (ismove && (direction == 0))
				check_Level(upx, ty, height);

			upx = 0f;
			downx = 0f;
			break;
		}
		}

	}

	/**
	 * Hit-tests the tap against the same cell rectangles that noMotion draws, using open bounds so
	 * the gaps between buttons miss. A hit on a locked level does nothing.
	 */
	public static void check_Level(float x, float y, int height) {

		int levelcounter = (levelflag * 20) + (World_Screen.level_Flag * 40);
		for (int i = 1; i <= 5; i++) {
			for (int j = 1; j < 5; j++) {
				levelcounter++;

				if (x > (j * gap) + ((j - 1) * size) && x < (j * gap) + (j * size)
						&& y > (height * 0.1f) + (i * size) && y < (height * 0.1f) + ((i + 1) * size)) {
					if (levelcounter <= MainActivity.maingamelevel) {

						// The play images for this world are loaded before the level-screen images
						// are recycled. The level number then sets up the level layout, the second
						// matrix and the target, where the target uses a zero-based index.
						BitmapManager.load_PlayImages(World_Screen.level_Flag + 1);
						BitmapManager.recycle_LevelImages();

						Level_Matrix.Level(levelcounter);
						Choco_Matrix.Level(levelcounter);
						Target.get_target(levelcounter - 1);
						MainActivity.gameLevel = levelcounter;
						// Any exception from starting the looping music is swallowed, so a music
						// failure does not stop the level from starting.
						try {
							GameCanvas.mp.start();
							GameCanvas.mp.setLooping(true);
						} catch (Exception e) {
						}
						GameCanvas.isWorldScreen = false;
						GameCanvas.isLevelScreen = false;
						GameCanvas.gameplay = true;
						// Paging state is cleared so the next visit to this screen starts on page
						// 0 with no slide running.
						resetLevelVar();
					}

				}
			}
		}
	}

	public static void resetLevelVar() {
		levelflag = 0;
		slideval = 0;
		ismove = false;
		direction = 0;
	}

	/**
	 * Reuses the shared src and dst rectangles instead of creating new ones on each call, so it is
	 * meant to be called from a single drawing thread.
	 */
	public static void Draw_Images(Bitmap img, float x1, float y1, float x2, float y2, Canvas canvas) {
		src.set(0, 0, img.getWidth(), img.getHeight());
		dst.set(x1, y1, x2, y2);
		canvas.drawBitmap(img, src, dst, null);
	}

}
