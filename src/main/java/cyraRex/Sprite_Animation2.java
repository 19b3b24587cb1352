/*
 * Draws row and column blast strips over Level_Array: a row holding -2 gets a strip across the
 * full screen width, and a -3 cell gets a strip down its column. Sheets of ten frames are used,
 * and framecount goes up before drawing on every call. The first strip of each kind in a run plays
 * a sound and adds 1000 to the score. After nine calls it clears Explode.isReadyToAnimate2 and, if
 * no explosion from Sprite_Animation is still running, starts the same slide through ShiftPage.
 */
package cyraRex;

import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.RectF;

import com.ralvirio.eggcrushmania.GameCanvas;

import screen.Game_Screen;

import utility.ScreenManager;
import utility.SoundManager;

public class Sprite_Animation2 {

	static float imgwidth, imgheight;
	static float candywidth;
	static int counter=0;	
	/**
	 * Count the strips drawn in the current run; only the zero test uses them.
	 */
	static int rowStep;
	static int colStep;

	static Rect src;
	static RectF dst;
	static int framecount=0;
	
	
	public static void draw(Canvas canvas)
	{
				  
		candywidth = ScreenManager.objectWH;	  
		

		// Increments before drawing, so the run shows frames 1 through 9 over nine calls and never
		// frame 0.
		framecount++;
		counter++;
		
		for(int i=0;i<GameCanvas.row_count;i++)
		{
			for(int j=0;j<GameCanvas.col_count;j++)
			{
				if(Game_Screen.Level_Array[i][j]==-2)
				{					
					row(canvas, i);
					// The break ends the scan of this row at its first marked cell, so each row
					// draws at most one strip.
					break;
				}
				else if(Game_Screen.Level_Array[i][j]==-3)
				{
					// A column is redrawn once for each row whose first marked cell is a -3 in it.
					col(canvas, j,i);	
					break;
				}
		}
		}
		
		if(framecount>=9)
		{
			framecount=0;
			counter=0;
			Explode.isReadyToAnimate2=false;		
			// The steps reset when the run ends, so the sound and the 1000-point bonus fire once
			// per run for rows and once for columns.
			colStep=0;
			rowStep=0;
			
			if(Explode.isReadyToAnimate2==false && Explode.isReadyToAnimate==false)
			{
				ShiftPage.justCopy(Game_Screen.Level_Array);
				ShiftPage.applicableForSlide(ShiftPage.matrix);
				Sprite_Animation.issliding=true;
			
			}
		}
	
	
	
	}

	private static void col(Canvas canvas, int j,int i) 
	{	
		
		if(colStep == 0)
		{
		// Gives at most one sound and one 1000-point bonus per run for columns, because colStep
		// resets only at the end of a run.
		SoundManager.playSound(4, 1);
		Game_Screen.score=Game_Screen.score+1000;	
		}
		colStep++;
		
		// Slices colsprite across its width, e.g. width 1000 and frame 3 give x from 300 to 400.
		Rect src = new Rect((framecount*GameCanvas.colsprite.getWidth()/10),0,(framecount*GameCanvas.colsprite.getWidth()/10+GameCanvas.colsprite.getWidth()/10),GameCanvas.colsprite.getHeight());
	    // Spans from the first nonzero row to the last nonzero row of the column and widens by 20%
	    // of a cell on each side.
	    RectF dst = new RectF(j*Game_Screen.objectWH-candywidth*0.20f,Game_Screen.top_gap +getColumnStart(i,j)*Game_Screen.objectWH,j*Game_Screen.objectWH+Game_Screen.objectWH+candywidth*0.20f,Game_Screen.top_gap +getColumnEnd(i,j)*Game_Screen.objectWH);    
	    canvas.drawBitmap(GameCanvas.colsprite, src, dst, null);
	    
		
	}

	private static void row(Canvas canvas, int i) 
	{
		if(rowStep == 0)
		{
			SoundManager.playSound(4, 1);
			Game_Screen.score=Game_Screen.score+1000;	
		}
		
		rowStep++;
		
		// Slices rowsprite down its height into ten frames.
		Rect src = new Rect(0,(framecount*GameCanvas.rowsprite.getHeight()/10),GameCanvas.rowsprite.getWidth(),(framecount*GameCanvas.rowsprite.getHeight()/10+GameCanvas.rowsprite.getHeight()/10));
	    RectF dst = new RectF(0,Game_Screen.top_gap +i*Game_Screen.objectWH-candywidth*0.20f,ScreenManager.width,Game_Screen.top_gap +i*Game_Screen.objectWH+Game_Screen.objectWH+candywidth*0.20f);
	    canvas.drawBitmap(GameCanvas.rowsprite, src, dst, null);
	  
	}
	
	/**
	 * Counts zero cells from the top, stopping at the first nonzero cell or at row, e.g. rows 0
	 * and 1 zero and row 2 nonzero give 2.
	 */
	private static int getColumnStart(int row,int col)
	{
		int j=0;
		   for(int i=0;i<=row;i++)
		   {
		   if(Game_Screen.Level_Array[i][col]==0)
		   {	   
			   j++;
		   }
		   else
		   {
			   break;
		   }
		   }
		   
		   return j;
	}
	/**
	 * Returns row_count minus the trailing zero cells, e.g. of 9 rows, rows 7 and 8 are 0,
	 * giving 7.
	 */
	private static int getColumnEnd(int row,int col)
	{
		// Starts at row_count and counts down for each trailing zero, so an all-zero column gives
		// 0.
		int j=GameCanvas.row_count;
		   for(int i=GameCanvas.row_count-1;i>=0;i--)
		   {
		   if(Game_Screen.Level_Array[i][col]==0)
		   {	   
			   j--;
		   }
		   else
		   {
			   break;
		   } 
		   }
		   
		   return j;
	}




}
