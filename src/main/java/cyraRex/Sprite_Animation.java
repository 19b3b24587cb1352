/*
 * Draws one frame of an explosion over every Level_Array cell marked -1, cutting frames from a
 * strip seven frames wide and choosing each cell's bitmap from Explode.sprite_explode. A frame
 * advances on every third call. When the run ends, it clears Explode.isReadyToAnimate and, if the
 * row and column animation has also finished, copies the level into ShiftPage and starts the
 * slide.
 */
package cyraRex;

import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.RectF;

import com.ralvirio.eggcrushmania.GameCanvas;

import screen.Game_Screen;

import utility.ScreenManager;

public class Sprite_Animation {

	static float imgwidth, imgheight;
	static float candywidth;
	static int counter=0;	

	static Rect src;
	static RectF dst;
	static int framecount=0;

	public static boolean isfill;
	public static boolean issliding;
	
	
	public static void draw(Canvas canvas)
	{
		imgwidth = GameCanvas.sprite_array[1].getWidth()/7;
		imgheight = GameCanvas.sprite_array[1].getHeight();
		candywidth = ScreenManager.objectWH;	  
		  
		

		// Built before framecount changes, e.g. with a strip 700 wide, frame 2 takes x from 200 to
		// 300.
		src = new Rect((int)(framecount*imgwidth),0,(int)(framecount*imgwidth+imgwidth),(int)imgheight);
		
		// counter starts at 0, so framecount goes up at counts 0, 3, 6, 9, 12 and 15 and reaches 6
		// on call 16.
		if(counter%3==0)
		framecount++;
		
		counter++;
		
		
		for(int i=0;i<GameCanvas.row_count;i++)
		{
			for(int j=0;j<GameCanvas.col_count;j++)
			{
				if(Game_Screen.Level_Array[i][j]==-1)
				{
		    // Each cell's box grows by 40% of a cell on every side, so neighbouring explosions
		    // overlap.
		    dst = new RectF((j*candywidth-candywidth*0.40f) ,(ScreenManager.top_gap +i*candywidth-candywidth*0.40f),(j*candywidth+candywidth+candywidth*0.40f),(ScreenManager.top_gap+i*candywidth+candywidth+candywidth*0.40f));
		    
		    canvas.drawBitmap(GameCanvas.sprite_array[Explode.sprite_explode[i][j]],src, dst, null);
		}}
		}
		
		if(framecount>=6)
		{
			framecount=0;
			counter=0;
			Explode.isReadyToAnimate=false;		
			
			// The slide starts only after both explosion runs have finished.
			if(Explode.isReadyToAnimate2==false && Explode.isReadyToAnimate==false)
			{
				ShiftPage.justCopy(Game_Screen.Level_Array);
				ShiftPage.applicableForSlide(ShiftPage.matrix);
				issliding=true;
				

			}
		}
	
	
	
	}
	
	
	}
