/*
 * Animates cells of Game_Screen.Choco_Array from strips four frames wide: -1 cells draw mud2 at
 * cell size, and -2 cells draw mud enlarged by 60% on each side. A sound plays once at the start
 * of each run. When the run ends, -1 cells become 12, -2 cells become 0 and each add one to
 * Game_Screen.chococounter, and Explode.isReadyToAnimate3 is cleared. Unlike the other animations,
 * it does not start a slide.
 */
package cyraRex;

import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.RectF;

import com.ralvirio.eggcrushmania.GameCanvas;

import screen.Game_Screen;

import utility.ScreenManager;
import utility.SoundManager;

public class Sprite_Animation3 {

	static float imgwidth, imgheight;
	static float imgwidth2, imgheight2;
	static float candywidth;
	static int counter=0;	

	static Rect src,src2;
	static RectF dst,dst2;
	static int framecount=0;

	public static boolean isfill;
	public static boolean issliding;
	/**
	 * Zero only on the first call of a run, so sound 5 plays once per run.
	 */
	static int soundCounter;
	
	
	public static void draw(Canvas canvas)
	{
		imgwidth = GameCanvas.mud.getWidth()/4;
		imgheight = GameCanvas.mud.getHeight();
		imgwidth2 = GameCanvas.mud2.getWidth()/4;
		imgheight2 = GameCanvas.mud2.getHeight();
		candywidth = ScreenManager.objectWH;	  
		  
		

		// Uses the frame before it advances, so the first call shows frame 0.
		src = new Rect((int)(framecount*imgwidth),0,(int)(framecount*imgwidth+imgwidth),(int)imgheight);	
		src2= new Rect((int)(framecount*imgwidth2),0,(int)(framecount*imgwidth2+imgwidth2),(int)imgheight2);
		
		if(soundCounter == 0)
		SoundManager.playSound(5, 1);
		
		soundCounter++;
		
		// framecount rises at counts 0, 2, 4 and 6, so it reaches 4 on call 7.
		if(counter%2==0)
		framecount++;
		
		counter++;
		
		
		for(int i=0;i<GameCanvas.row_count;i++)
		{
			for(int j=0;j<GameCanvas.col_count;j++)
			{
				if(Game_Screen.Choco_Array[i][j]==-1)
				{
			    dst2 = new RectF((j*candywidth) ,(ScreenManager.top_gap +i*candywidth),(j*candywidth+candywidth),(ScreenManager.top_gap+i*candywidth+candywidth));				    
			    canvas.drawBitmap(GameCanvas.mud2, src2, dst2, null);
				}
				
				 if(Game_Screen.Choco_Array[i][j]==-2)
					{					
						
					 dst = new RectF((j*candywidth-candywidth*0.60f) ,(ScreenManager.top_gap +i*candywidth-candywidth*0.60f),(j*candywidth+candywidth+candywidth*0.60f),(ScreenManager.top_gap+i*candywidth+candywidth+candywidth*0.60f));			    
					    canvas.drawBitmap(GameCanvas.mud,src, dst, null);
					}
				
				 
			}
		
		}
		
		
		
		if(framecount>=4)
		{
			framecount=0;
			counter=0;
			// All three counters go back to zero so the next run starts at frame 0 and plays its
			// sound again.
			soundCounter=0;
			for(int i=0;i<GameCanvas.row_count;i++)
			{
				for(int j=0;j<GameCanvas.col_count;j++)
				{
					if(Game_Screen.Choco_Array[i][j]==-1)
					{					
						
						// Done after drawing, so the final frame still finds the -1 cells.
						Game_Screen.Choco_Array[i][j]=12;
					}
					
					 if(Game_Screen.Choco_Array[i][j]==-2)
					{					
						Game_Screen.Choco_Array[i][j]=0;
						// Adds one for each cleared cell, e.g. three -2 cells add 3.
						Game_Screen.chococounter++;
						
					}
					 
				}
			}
			
			
			Explode.isReadyToAnimate3=false;		
			// Prints a console line with the cleared flag.
			System.out.println("sp3 false"+Explode.isReadyToAnimate3);
			
		
		}
	
	
	
	}
	
	
	}
