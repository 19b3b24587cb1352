/*
 * Draws the end-of-level result panel and handles taps on its buttons, using static state shared
 * with Game_Screen and GameCanvas. Each draw call slides the panel in from the left while ismoving
 * is set. Once it stops, it shows the level number and either the win layout (home, retry, next,
 * three star slots) or the loss layout (home, retry). On a win the star slots fill one after
 * another through the stage counter s, which also gates touch: ACTION_UP acts only once the panel
 * has stopped and s is 3. Every button calls refresh before loading a level or returning to the
 * menu, so the next result starts again from stage 0.
 */
package screen;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.view.MotionEvent;

import com.ralvirio.eggcrushmania.BitmapManager;
import com.ralvirio.eggcrushmania.GameCanvas;
import com.ralvirio.eggcrushmania.MainActivity;

import cyraRex.Calculate_Star;
import cyraRex.Choco_Matrix;
import cyraRex.Explode;
import cyraRex.Level_Matrix;
import cyraRex.Sprite_Animation;
import cyraRex.Target;

import utility.ScreenManager;

public class Result_Screen {

	static  Paint p1 = new Paint();
	public static boolean  ismoving = false;
	static float sw,sh;
	static float x,y;
	static float ypos1,ypos2;
	/**
	 * Panel edges start one screen width left of their resting place (10% and 90% of width); xpos
	 * is added to both, so once xpos reaches sw the panel sits back on screen.
	 */
	static float xpos1 = (GameCanvas.screenWidth*0.1f)-GameCanvas.screenWidth,xpos2 = (GameCanvas.screenWidth*0.9f)-GameCanvas.screenWidth;
	static float xpos;
	/**
	 * Star animation stage: 0, 1 and 2 animate the first, second and third slot, and 3 means
	 * finished, which shows the final stars and lets taps through.
	 */
	static int s=0;
	static Rect src = new Rect();
	static RectF dst = new RectF();
	/**
	 * Width of one star sprite frame, one fifteenth of the sheet width after integer division;
	 * each slot plays frames 0 to 13.
	 */
	static float iw = GameCanvas.starsprite.getWidth()/15;
	static float ih = GameCanvas.starsprite.getHeight();
	/**
	 * Frame index into the star sprite sheet, set back to 0 each time a slot finishes.
	 */
	static int  framecount=0;
static boolean ismoving2;
static int v;
static int counter;
	public static void draw(Canvas c){

		p1.setAntiAlias(true);
		p1.setSubpixelText(true);
		p1.setAlpha(100);
		p1.setColor(Color.BLACK);
		p1.setTypeface(GameCanvas.type3);
		p1.setTextSize(sw*0.07f);
		// Screen size is re-read every frame; touched() hit-tests against these cached values.
		sw = GameCanvas.screenWidth;
	    sh = GameCanvas.screenHeight;
	
	    ypos1 = sh*0.15f;
	    ypos2 = sh*0.85f;

		Draw_Bitmap(0, 0, sw, sh, c,BitmapManager.game_bg,p1);

		Draw_Bitmap(xpos1+xpos, ypos1, xpos2+xpos,ypos2, c,GameCanvas.resultpanel,p1);

    		// Slides 6% of the width per frame until xpos is within 4% of the width, then snaps it
    		// to exactly sw and stops the slide, about sixteen frames from xpos 0.
    		if(ismoving == true){

    			if(xpos < sw-(sw*0.04f)){
    				xpos = xpos+(sw*0.06f);
    			}
    			else{
    				xpos=sw;
    				ismoving = false;
    			}
			}
    		
    		if(ismoving ==false){
    			p1.setTextSize(sw*0.075f);
    			c.drawText("LEVEL :", sw*0.50f - (p1.measureText("LEVEL :")/2f) , ScreenManager.height*0.25f, p1);
    			p1.setTextSize(sw*0.07f);
    		   c.drawText(""+MainActivity.gameLevel, sw*0.68f - (p1.measureText(""+MainActivity.gameLevel)/2f) , ScreenManager.height*0.25f, p1);   
    		
    		// Win layout: dull stars are drawn first as empty slots, and the star stages below
    		// paint over them.
    		if(Game_Screen.iswin == 1){
        	
    			Draw_Bitmap(sw*0.35f, sh*0.42f, sw*0.65f, sh*0.62f, c, GameCanvas.up,p1);
    			
    			Draw_Bitmap(sw*0.25f, sh*0.625f, sw*0.4f, sh*0.725f, c,GameCanvas.home,p1);
    			Draw_Bitmap(sw*0.425f, sh*0.625f, sw*0.575f, sh*0.725f, c,GameCanvas.retry,p1);
    			Draw_Bitmap(sw*0.60f, sh*0.625f, sw*0.750f, sh*0.725f, c,GameCanvas.next,p1);
    			
    			Draw_Bitmap(sw*0.18f, sh*0.350f, sw*0.38f, sh*0.46f, c,GameCanvas.dullstar,p1);
    			Draw_Bitmap(sw*0.40f, sh*0.300f, sw*0.60f, sh*0.410f, c,GameCanvas.dullstar,p1);
    			Draw_Bitmap(sw*0.62f, sh*0.35f, sw*0.82f, sh*0.46f, c,GameCanvas.dullstar,p1);

        }
        else{
        	// The loss layout places home and retry lower (65% to 75% of height) than the win
        	// buttons, and touched() uses the same bands.
        	c.drawText("Level Not Completed", (sw/2f) - (p1.measureText("Level Not Completed")/2f) , ScreenManager.height*0.37f, p1);
			Draw_Bitmap(sw*0.35f, sh*0.42f, sw*0.65f, sh*0.62f, c, GameCanvas.down,p1);
			Draw_Bitmap(sw*0.25f, sh*0.65f, sw*0.4f, sh*0.75f, c,GameCanvas.home,p1);
			Draw_Bitmap(sw*0.60f  , sh*0.65f, sw*0.75f, sh*0.75f, c,GameCanvas.retry,p1);
        }

    	}
    	
    	   
    	// Star stages run only after the panel has stopped and only on a win.
    	if(ismoving==false && Game_Screen.iswin == 1){
    		
    		
    	// Each animated stage draws one sprite frame per call and advances; after frame 13
    	// (framecount 14) it jumps to stage 3 once the earned star count is reached, else to the
    	// next slot. Example with Calculate_Star.star == 2: slot 1 plays and s becomes 1, then
    	// slot 2 plays and, since 2 <= 2, s becomes 3.
    	if(s==0){
    		
    		src.set((int)(framecount*iw), 0, (int)((framecount*iw)+iw), (int)ih);
    		framecount++;        		   
		    dst.set(sw*0.16f, sh*0.34f, sw*0.40f, sh*0.47f);
		    c.drawBitmap(GameCanvas.starsprite, src, dst, p1);
    	   
    		if(framecount >= 14 ){
    		   if(Calculate_Star.star <=1)
    		   s=3;
    		   else
    		   s=1;
    		  
    		   framecount=0;
    		   Draw_Bitmap(sw*0.18f, sh*0.35f, sw*0.38f, sh*0.46f, c,GameCanvas.star1,p1);
    		   
    		}
    		
		   
    		}
    		 
    		   if(s==1){
    		   		   
    		   // Earlier slots are redrawn filled on every frame, because the dull placeholders
    		   // are drawn over them on every call.
    		   Draw_Bitmap(sw*0.18f, sh*0.35f, sw*0.38f, sh*0.46f, c,GameCanvas.star1,p1);
    		    src.set(((int)(framecount*iw)),0, (int)((framecount*iw)+iw), (int)ih);
    		    framecount++;
    		    dst.set((sw*0.38f), sh*0.29f, sw*0.62f, sh*0.42f);
    		    c.drawBitmap(GameCanvas.starsprite, src, dst, p1);
    		    
    		   if(framecount >= 14){
    		   if(Calculate_Star.star <=2)
     		   s=3;
     		   else
     		   s=2;
     		   framecount=0;
    		   Draw_Bitmap(sw*0.40f, sh*0.300f, sw*0.60f, sh*0.410f, c,GameCanvas.star2,p1);

			   }
    		   }

	    		if(s==2){
    		   		   
    		   Draw_Bitmap(sw*0.18f, sh*0.35f, sw*0.38f, sh*0.46f, c,GameCanvas.star1,p1);
    		   Draw_Bitmap(sw*0.40f, sh*0.30f, sw*0.60f, sh*0.41f, c,GameCanvas.star2,p1);
    		   src.set(((int)(framecount*iw)),0, (int)((framecount*iw)+iw), (int)ih);
    		    framecount++;
    		    dst.set((sw*0.60f), sh*0.34f, sw*0.84f, sh*0.47f);
    		    c.drawBitmap(GameCanvas.starsprite, src, dst, p1);
    		    
    		   if(framecount >= 14){
    		   s=3;
     		   framecount=0;
    		   Draw_Bitmap(sw*0.62f, sh*0.35f, sw*0.82f, sh*0.46f, c,GameCanvas.star3,p1);

			   }
    		   }

	    		// The final state redraws filled stars to match Calculate_Star.star; a count of 0
	    		// leaves only the dull placeholders, although stage 0 still plays the first slot's
	    		// sprite.
	    		if(s ==3 && Game_Screen.iswin == 1){
	    			
	    			if(Calculate_Star.star == 3){
	    				
	    				Draw_Bitmap(sw*0.18f, sh*0.35f, sw*0.38f, sh*0.46f, c,GameCanvas.star1,p1);
		    		   Draw_Bitmap(sw*0.40f, sh*0.30f, sw*0.60f, sh*0.41f, c,GameCanvas.star2,p1);
		    		   Draw_Bitmap(sw*0.62f, sh*0.35f, sw*0.82f, sh*0.46f, c,GameCanvas.star3,p1);
		    		  
	    			}
	    			if(Calculate_Star.star == 2){
	    				Draw_Bitmap(sw*0.18f, sh*0.35f, sw*0.38f, sh*0.46f, c,GameCanvas.star1,p1);
		    		   Draw_Bitmap(sw*0.40f, sh*0.30f, sw*0.60f, sh*0.41f, c,GameCanvas.star2,p1);
	    				
	    			}
	    			if(Calculate_Star.star == 1){
	    				Draw_Bitmap(sw*0.18f, sh*0.35f, sw*0.38f, sh*0.46f, c,GameCanvas.star1,p1);
	    			}
	    				    			
	    		
	    		}
	    		
    	}
    	
    	// A loss skips the star stages entirely; setting s to 3 lets ontouch accept taps.
    	if(Game_Screen.iswin ==0){
    		s=3;
    	}
    	
    	// Unlocks the next level on every win frame: maingamelevel is raised to gameLevel+1 unless
    	// it is already higher, e.g. gameLevel 5 with maingamelevel 3 gives 6, while 9 stays 9.
    	if(Game_Screen.iswin ==1 && MainActivity.maingamelevel <=MainActivity.gameLevel+1){
    		MainActivity.maingamelevel = MainActivity.gameLevel+1;
    	}
    	
	}


	/**
	 * The press position is stored on ACTION_DOWN, and touched() hit-tests that stored point when
	 * the finger lifts, so where the finger lifts is ignored.
	 */
	public static void ontouch(MotionEvent me) {

		switch(me.getAction()){

		case MotionEvent.ACTION_DOWN :
			x = me.getX();
			y = me.getY();
			break;

		case MotionEvent.ACTION_MOVE :
			
			break;

		case MotionEvent.ACTION_UP :
			// Taps during the slide or the star animation are dropped.
			if(ismoving==false && s==3){	
			touched();				
			}
			
			break;
		}
	}

	/**
	 * Button bands match the rectangles drawn by draw for the current layout; retry and next
	 * reload Level_Matrix, Choco_Matrix and Target for the chosen level, switch GameCanvas from
	 * the finished state to gameplay and restart the looping music.
	 */
	private static void touched() {
		if(Game_Screen.iswin ==1)
		{
		// Home resets state, loads the menu bitmaps and calls recycle_Bitmap, then shows the menu.
		if(x >= (sw*0.25f) && x <= (sw*0.4f) && y >=(sh*0.625f) && y <=(sh*0.725f)){
   	
			refresh();
		   	BitmapManager.load_MenuImages();
		   	BitmapManager.recycle_Bitmap();
		   	GameCanvas.gamefinish = false;
			GameCanvas.menu = true;
				}

		if(x >= sw*0.425f && x <= sw*0.575f && y >=sh*0.625f && y <=sh*0.725f){
			refresh();
			
			   Level_Matrix.Level(MainActivity.gameLevel);
			   Choco_Matrix.Level(MainActivity.gameLevel);
			   Target.get_target(MainActivity.gameLevel-1);
		   		GameCanvas.gamefinish = false;
		   		GameCanvas.gameplay = true;	
		   		GameCanvas.mp.start();
				GameCanvas.mp.setLooping(true);
				
							
		}
		if(x >= sw*0.600f && x <= sw*0.750f && y >=sh*0.625f && y <=sh*0.725f){
			refresh();
			// Next wraps from level 200 back to level 1 and otherwise adds one.
			if(MainActivity.gameLevel ==200)
				MainActivity.gameLevel =1;
			else
				MainActivity.gameLevel++;
			
			Level_Matrix.Level(MainActivity.gameLevel);
			Choco_Matrix.Level(MainActivity.gameLevel);
			Target.get_target(MainActivity.gameLevel-1);
	   		GameCanvas.gamefinish = false;
	   		GameCanvas.gameplay = true;	
	   		GameCanvas.mp.start();
			GameCanvas.mp.setLooping(true);
			
	   		
		}
		
		}
		else{
			if(x >= (sw*0.25f) && x <= (sw*0.4f) && y >=(sh*0.65f) && y <=(sh*0.75f)){

				refresh();
			   	BitmapManager.load_MenuImages();
			   	BitmapManager.recycle_Bitmap();
			   	GameCanvas.gamefinish = false;
				GameCanvas.menu = true;
					}
		
			if(x >= sw*0.600f && x <= sw*0.750f && y >=sh*0.65f && y <=sh*0.75f){
				refresh();
				
					   Level_Matrix.Level(MainActivity.gameLevel);
					   Choco_Matrix.Level(MainActivity.gameLevel);
					   Target.get_target(MainActivity.gameLevel-1);
				   		GameCanvas.gamefinish = false;
				   		GameCanvas.gameplay = true;	
				   		GameCanvas.mp.start();
						GameCanvas.mp.setLooping(true);
						
				   		
			}
		}
		
		
	}
	

    /**
     * Scales the whole bitmap into the rectangle (x, y) to (w, h); w and h are the right and
     * bottom edges, not sizes. The local src and dst shadow the static fields, so the star sprite
     * rectangles are left untouched.
     */
    public static void Draw_Bitmap(float x,float y,float w, float h, Canvas c, Bitmap b, Paint p){
		
		Rect src = new Rect(0, 0, b.getWidth(), b.getHeight());
		RectF dst = new RectF(x, y, w, h);
		c.drawBitmap(b, src, dst,p);
	}
    
    /**
     * Resets both the Game_Screen play state and this screen's slide and star stages, and zeroes
     * every cell of Choco_Array and Level_Array over row_count by col_count; callers run it before
     * the Level_Matrix and Choco_Matrix calls.
     */
    public static void refresh(){
    	
    	Game_Screen.flag=0;
		 Game_Screen.match=0;
		 Game_Screen.swapDirection=0;
		 Game_Screen.count=0;
		 Game_Screen.chococounter=0;
	        s=0;
         xpos1 = (GameCanvas.screenWidth*0.1f)-GameCanvas.screenWidth;
         xpos2 = (GameCanvas.screenWidth*0.9f)-GameCanvas.screenWidth;
         xpos=0;
         framecount=0;
         Game_Screen.movement1 = false;
 		Game_Screen.movement2 = false;
 		Game_Screen.movement3 = false;
 		Game_Screen.movement4 = false;
 		Game_Screen.startprogress=0;
 		Game_Screen.timer=0;
 		// The next level's clock starts on its first drag, also after a timed win.
 		Game_Screen.timecounter=false;
 		Game_Screen.isAnim = 0;
 		Game_Screen.cc1 =0;
 		Game_Screen.cc2 =0;
 		Game_Screen.score=0;
 		Game_Screen.totalmoves=0;
 		Game_Screen.targetanim =sw;
 		Game_Screen.flag=0;
 		
 		Explode.isReadyToAnimate =false;
 		
 		Explode.isReadyToAnimate2 = false;
 		
 		Explode.isReadyToAnimate3 = false;
 		
 		Sprite_Animation.isfill = false;
 		
		for(int r=0;r<GameCanvas.row_count;r++)
  			  for(int c=0;c<GameCanvas.col_count;c++){
  				 Game_Screen.Choco_Array[r][c] = 0;
  			  	 Game_Screen.Level_Array[r][c] = 0;    
  			  }
  	   v=0;
}

}
