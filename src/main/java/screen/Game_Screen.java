/*
 * Runs one level of a match-three board: draw is called per frame and touch per motion event, over
 * static fields shared with the cyraRex classes. Before play, targetpannel opens a goal panel
 * (isAnim 0) and, after a tap, slides the board in (isAnim 1); from isAnim 2 the board, HUD and
 * effect animations are drawn. A drag of four tenths of a tile reads both tiles, hides their cells
 * with -1 and sets flag 1-4; check_Movement steps the sprites, writes the tiles back swapped and
 * calls checkmatch, then passes the board to Explode.expl or animates the swap back with flag 5-8.
 * Timed goals count down in progress and end in draw.
 */
package screen;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.view.MotionEvent;

import com.ralvirio.eggcrushmania.BitmapManager;
import com.ralvirio.eggcrushmania.GameCanvas;
import com.ralvirio.eggcrushmania.MainActivity;

import cyraRex.Calculate_Star;
import cyraRex.Explode;
import cyraRex.FillPage;
import cyraRex.Level_Matrix;
import cyraRex.RandomGenerator;
import cyraRex.ShiftPage;
import cyraRex.Sprite_Animation;
import cyraRex.Sprite_Animation2;
import cyraRex.Sprite_Animation3;
import cyraRex.Target;

import utility.ScreenManager;
import utility.SoundManager;

/**
 * Draws through Draw_Bitmap and the inherited width, height, top_gap and objectWH. Cells are
 * objectWH square, column jj starts at x = jj*objectWH and row ii at y = top_gap + ii*objectWH, so
 * with objectWH 100 and top_gap 200 cell (1,3) covers x 300-400 and y 300-400.
 */
public class Game_Screen extends ScreenManager {

	/**
	 * flag is the swap phase (0 idle, 1-4 swapping, 5-8 swapping back); iswin is set to 1 on a win
	 * and 0 on a loss; getvalue gates the one-time save of the swapped tiles; timetotal is the
	 * seconds left, recomputed from timeremain, the seconds left when the countdown last
	 * restarted; count blocks a second swap in one gesture; startprogress 0 asks progress for a
	 * new start time.
	 */
	public static int score, flag, chococounter,iswin,getvalue,timetotal,timeremain,count,startprogress;
	
	/**
	 * touchCol and touchRow are the cell under the down point; firstTile is the touched tile and
	 * secondTile its neighbour, copied into savedFirstTile and savedSecondTile, which
	 * check_Movement writes back; calltouch limits exchange to one call per gesture.
	 */
	int touchCol,touchRow,firstTile,secondTile,savedFirstTile,savedSecondTile,calltouch;
	
	
	/**
	 * x and y hold the down point and movex, movey the latest move point; the img1 fields carry
	 * the touched tile's sprite and the img2 fields its neighbour's, from start to end pixel
	 * positions.
	 */
	float x,y,movex,movey,initximg1,inityimg1,initximg2,inityimg2,finalximg1,finalyimg1,finalximg2,finalyimg2;
	/**
	 * target1 is parsed with Integer.valueOf for target type 2 and movtim for types 1, 3 and 5
	 * while drawing, so each must hold a decimal integer or draw throws NumberFormatException; the
	 * goal panel shows movtim as moves or as seconds depending on the type.
	 */
	public static String target1,movtim;
	/**
	 * swapDirection is 1 right, 2 left, 3 up, 4 down from the touched cell; totalmoves grows by
	 * one per swap checkmatch accepts; noofchoco is halved with integer division for types 5 and
	 * 6, so 7 asks for 3 of each; kc counts Choco_Array cells holding 11 or 12.
	 */
	public static int noofchoco,b,totalmoves,cc1,cc2,swapDirection,kc;
	/**
	 * timecounter is switched on by the first drag and lets progress run the countdown; ispause
	 * freezes it.
	 */
	public static boolean isgameover,ispause,timecounter;
/**
 * movement1 and movement2 draw the forward sprites, movement3 and movement4 the return sprites;
 * check_Movement clears each as its sprite lands.
 */
static boolean movement1, movement2, movement3, movement4;
	/**
	 * progress is the start timestamp in milliseconds of the current countdown stretch and pgtime
	 * the milliseconds since then.
	 */
	public static long pgtime, progress;

	/**
	 * Both grids are created once, when the class is initialised, at the row and column counts
	 * GameCanvas has at that moment. In Level_Array 0 marks a cell outside the board (no shading,
	 * no tile), a positive value indexes GameCanvas.diamond_array, and this class writes -1 into
	 * the two cells of a swap while their sprites move.
	 */
	public static int Level_Array[][] = new int [GameCanvas.row_count][GameCanvas.col_count];
	/**
	 * Overlay grid: any positive value is drawn as a second bitmap over the tile in the same cell,
	 * and for target type 4 the cells holding 11 or 12 are the ones that must be gone to win.
	 */
	public static int Choco_Array[][] = new int [GameCanvas.row_count][GameCanvas.col_count];

	/**
	 * match is set to 1 by checkmatch and cleared once check_Movement has acted on it; timer makes
	 * the first drag start the countdown only once.
	 */
	public static int match = 0,timer=0;

	/**
	 * Shared HUD paint; each HUD block ends by restoring the cyan colour and the
	 * 0.06-of-screen-width text size set at the top of draw.
	 */
	static Paint paint1 = new Paint();
	/**
	 * Intro offset, read from width when the class is initialised; targetpannel lowers it by a
	 * tenth of the width per frame to open the goal panel and raises it again to slide the board
	 * in.
	 */
	public static float targetanim = width;
	/**
	 * 0 shows the goal panel, 1 slides the board in, 2 is play; touch moves it from 0 to 1 and
	 * targetpannel from 1 to 2.
	 */
	public static int isAnim = 0;

	/**
	 * Paints one frame in a fixed layer order: background, then either the intro (isAnim 0 or 1)
	 * or the board, swap sprites, effect animations, top panel and the HUD for this level's target
	 * type, and last the timer update and the win or loss checks of the timed types 2, 4 and 6.
	 * check_Movement is called from here, so the swap animation and its board writes advance once
	 * per drawn frame.
	 */
	@Override
	public void draw(Canvas canvas) {
	
	        Draw_Bitmap(0, 0, width, height, canvas, BitmapManager.game_bg, null);
	        
       	paint1.setARGB(255, 0, 250, 250);
		paint1.setTextSize((float) (GameCanvas.screenWidth*0.06));
		paint1.setTypeface(GameCanvas.type2);
		// The top panel appears from the slide-in onward; during play it is drawn again later,
		// over the sprites.
		if(isAnim>=1){
		Draw_Bitmap(0, 0, width, top_gap-(height*0.02f), canvas, GameCanvas.panel, null);}

	      // Any isAnim other than 0 or 1 counts as play.
	      if(isAnim!=0&&isAnim!=1){
             	 draw_Matrix(canvas);
		    // Sprite positions advance before the sprites are drawn, so each frame shows this
		    // step's position.
		    check_Movement();
		    
		    // movement1 and movement3 both draw firstTile at the img1 position: forward it travels
		    // into the neighbour cell, and on the way back reverse starts it there and returns it
		    // to the touched cell.
		    if (movement1)
		    	Draw_Bitmap(initximg1, inityimg1, initximg1 + objectWH, inityimg1 + objectWH, canvas, GameCanvas.diamond_array[firstTile], null);
		    if (movement2)
		    	Draw_Bitmap(initximg2, inityimg2, initximg2 + objectWH, inityimg2 + objectWH, canvas, GameCanvas.diamond_array[secondTile], null);
		    if (movement4)
		    	Draw_Bitmap(initximg2, inityimg2, initximg2 + objectWH, inityimg2 + objectWH, canvas, GameCanvas.diamond_array[secondTile], null);
		    if (movement3)
		    	Draw_Bitmap(initximg1, inityimg1, initximg1 + objectWH, inityimg1 + objectWH, canvas, GameCanvas.diamond_array[firstTile], null);
		    
		    
		    // The effect animations are drawn in this order, so each later one paints over the
		    // earlier ones.
		    if (Explode.isReadyToAnimate)
		    	Sprite_Animation.draw(canvas);
		    if (Explode.isReadyToAnimate2)
		    	Sprite_Animation2.draw(canvas);
		    
		    if (Sprite_Animation.issliding)
		    	ShiftPage.draw(canvas);
		    
		    if (Sprite_Animation.isfill)
			    	FillPage.draw(canvas);
		    
		    if (Explode.isReadyToAnimate3)
		    	Sprite_Animation3.draw(canvas);
		    
		    // Drawn after the board and the effects, so anything passing above the first row is
		    // covered by the panel.
		    Draw_Bitmap(0, 0, width, top_gap-(height*0.02f), canvas, GameCanvas.panel, null);

		    // Target.targetArray is indexed by gameLevel - 1, so levels are numbered from 1. Each
		    // HUD text is centred by subtracting half its measured width from its anchor: goal at
		    // 0.2 of the width, score at 0.8, counter in the middle.
		    if (Target.targetArray[MainActivity.gameLevel-1]==1) {
		    	
		    
			paint1.setColor(Color.WHITE);
			paint1.setTextSize((float) (GameCanvas.screenWidth * 0.055));
			canvas.drawText(""+target1,
		            width * 0.2f - paint1.measureText("" + target1) / 2,
		            ScreenManager.height * 0.095f, paint1);

			canvas.drawText("" + score,
		            width * 0.8f - paint1.measureText("" + score) / 2,
		            ScreenManager.height * 0.095f, paint1);
							
			paint1.setTextSize((float) (GameCanvas.screenWidth * 0.06));
			canvas.drawText("Target",
		            width * 0.2f - paint1.measureText("Target") / 2,
		            ScreenManager.height * 0.058f, paint1);
			canvas.drawText("Score",
		            width * 0.8f - paint1.measureText("Score") / 2,
		            ScreenManager.height * 0.058f, paint1);
					
			paint1.setTextSize((float) (GameCanvas.screenWidth * 0.065));
		    paint1.setColor(Color.CYAN);
			// Moves left is the limit minus accepted swaps, e.g. movtim "20" with totalmoves 3
			// shows 17.
			canvas.drawText("" + (Integer.valueOf(movtim)-totalmoves),
		            width * 0.5f - paint1.measureText("" + (Integer.valueOf(movtim)-totalmoves)) / 2,
		            ScreenManager.height * 0.09f, paint1);
			paint1.setColor(Color.WHITE);
			paint1.setTextSize((float) (GameCanvas.screenWidth * 0.03));
			canvas.drawText("Moves",
		            width * 0.5f - paint1.measureText("Moves") / 2,
		            ScreenManager.height * 0.059f, paint1);
			
			  paint1.setTextSize((float) (GameCanvas.screenWidth * 0.06));
			  paint1.setARGB(255, 0, 250, 250);
		    }
		    
		    // Type 2 is a score goal against the clock, so the middle shows timetotal instead of
		    // moves left.
		    if (Target.targetArray[MainActivity.gameLevel-1]==2) {
		    	
		    	paint1.setColor(Color.WHITE);
				paint1.setTextSize((float) (GameCanvas.screenWidth * 0.055));
		    	canvas.drawText(""+target1,
			            width * 0.2f - paint1.measureText("" + target1) / 2,
			            ScreenManager.height * 0.095f, paint1);

				canvas.drawText("" + score,
			            width * 0.8f - paint1.measureText("" + score) / 2,
			            ScreenManager.height * 0.095f, paint1);
								
				paint1.setTextSize((float) (GameCanvas.screenWidth * 0.06));
				canvas.drawText("Target",
			            width * 0.2f - paint1.measureText("Target") / 2,
			            ScreenManager.height * 0.058f, paint1);
				canvas.drawText("Score",
			            width * 0.8f - paint1.measureText("Score") / 2,
			            ScreenManager.height * 0.058f, paint1);
						
				paint1.setTextSize((float) (GameCanvas.screenWidth * 0.065));
			    paint1.setColor(Color.CYAN);
				canvas.drawText("" + timetotal,
			            width * 0.5f - paint1.measureText("" + timetotal) / 2,
			            ScreenManager.height * 0.09f, paint1);
				paint1.setColor(Color.WHITE);
				paint1.setTextSize((float) (GameCanvas.screenWidth * 0.03));
				canvas.drawText("Time",
			            width * 0.5f - paint1.measureText("Time") / 2,
			            ScreenManager.height * 0.059f, paint1);
				
				  paint1.setARGB(255, 0, 250, 250);
				  paint1.setTextSize((float) (GameCanvas.screenWidth * 0.06));
			}
		    // Type 3 replaces the goal number with the bitmap at diamond_array[11] and a
		    // cleared-of-total counter such as 4/10.
		    if (Target.targetArray[MainActivity.gameLevel-1]==3) {
		    	
		    	paint1.setColor(Color.WHITE);
				paint1.setTextSize((float) (GameCanvas.screenWidth * 0.055));
				Draw_Bitmap(width * .165f, height*0.03f, width * .235f,
						height*0.07f, canvas, GameCanvas.diamond_array[11], null);

				canvas.drawText("" + score,
			            width * 0.8f - paint1.measureText("" + score) / 2,
			            ScreenManager.height * 0.095f, paint1);
				
				canvas.drawText(chococounter+"/"+noofchoco,
			            width * 0.2f - paint1.measureText(chococounter+"/"+noofchoco) / 2,
			            ScreenManager.height * 0.095f, paint1);
				
								
				paint1.setTextSize((float) (GameCanvas.screenWidth * 0.06));
				canvas.drawText("Score",
			            width * 0.8f - paint1.measureText("Score") / 2,
			            ScreenManager.height * 0.058f, paint1);
					
				paint1.setTextSize((float) (GameCanvas.screenWidth * 0.065));
			    paint1.setColor(Color.CYAN);
				canvas.drawText("" + (Integer.valueOf(movtim)-totalmoves),
			            width * 0.5f - paint1.measureText("" + (Integer.valueOf(movtim)-totalmoves)) / 2,
			            ScreenManager.height * 0.09f, paint1);
				paint1.setColor(Color.WHITE);
				paint1.setTextSize((float) (GameCanvas.screenWidth * 0.03));
				canvas.drawText("Moves",
			            width * 0.5f - paint1.measureText("Moves") / 2,
			            ScreenManager.height * 0.059f, paint1);
				
				 paint1.setARGB(255, 0, 250, 250);
				  paint1.setTextSize((float) (GameCanvas.screenWidth * 0.06));
			}
			// Type 4 is type 3 against the clock.
			if (Target.targetArray[MainActivity.gameLevel-1]==4) {
				paint1.setColor(Color.WHITE);
				paint1.setTextSize((float) (GameCanvas.screenWidth * 0.055));
				Draw_Bitmap(width * .165f, height*0.03f, width * .235f,
						height*0.07f, canvas, GameCanvas.diamond_array[11], null);

				canvas.drawText("" + score, width * 0.8f - paint1.measureText("" + score)
						/ 2, ScreenManager.height * 0.095f, paint1);

				canvas.drawText(chococounter + "/" + noofchoco, width * 0.2f
						- paint1.measureText(chococounter + "/" + noofchoco) / 2,
						ScreenManager.height * 0.095f, paint1);

				paint1.setTextSize((float) (GameCanvas.screenWidth * 0.06));
				
				canvas.drawText("Score", width * 0.8f - paint1.measureText("Score")
						/ 2, ScreenManager.height * 0.058f, paint1);

				paint1.setTextSize((float) (GameCanvas.screenWidth * 0.065));
				paint1.setColor(Color.CYAN);

				canvas.drawText("" + timetotal,
						width * 0.5f - paint1.measureText("" + timetotal) / 2,
						ScreenManager.height * 0.09f, paint1);
				paint1.setColor(Color.WHITE);
				paint1.setTextSize((float) (GameCanvas.screenWidth * 0.03));
				canvas.drawText("Time", width * 0.5f - paint1.measureText("Time")
						/ 2, ScreenManager.height * 0.059f, paint1);

				paint1.setARGB(255, 0, 250, 250);
				paint1.setTextSize((float) (GameCanvas.screenWidth * 0.06));
			}
			// Type 5 shows the two tiles held in RandomGenerator.random_Diamond, whose bitmap
			// index is the stored value plus one, each with its counter out of half of noofchoco.
			if (Target.targetArray[MainActivity.gameLevel-1]==5) {
				paint1.setColor(Color.WHITE);
				paint1.setTextSize((float) (GameCanvas.screenWidth * 0.055));
				
				Draw_Bitmap(width * .16f, height*0.02f, width * .24f,
						height*0.07f, canvas, GameCanvas.diamond_array[RandomGenerator.random_Diamond[0]+1], null);
				Draw_Bitmap(width * .76f, height*0.02f, width * .84f,
						height*0.07f, canvas, GameCanvas.diamond_array[RandomGenerator.random_Diamond[1]+1], null);
				
				canvas.drawText(cc1+"/"+noofchoco/2, width * 0.2f
						- paint1.measureText(cc1+"/"+noofchoco/2) / 2,
						ScreenManager.height * 0.095f, paint1);
				
				canvas.drawText(cc2+"/"+noofchoco/2, width * 0.8f
						- paint1.measureText(cc2+"/"+noofchoco/2) / 2,
						ScreenManager.height * 0.095f, paint1);

	
				paint1.setColor(Color.CYAN);
				paint1.setTextSize(GameCanvas.screenWidth * 0.065F);
				canvas.drawText("" + (Integer.valueOf(movtim)-totalmoves),
						width * 0.5f - paint1.measureText("" + (Integer.valueOf(movtim)-totalmoves))/2,
						ScreenManager.height * 0.09f, paint1);
				
				paint1.setColor(Color.WHITE);
				paint1.setTextSize((float) (GameCanvas.screenWidth * 0.03));
				canvas.drawText("Moves", width * 0.5f - paint1.measureText("Moves")/ 2, ScreenManager.height * 0.059f, paint1);

							paint1.setARGB(255, 0, 250, 250);
				paint1.setTextSize((float) (GameCanvas.screenWidth * 0.06));
			}

			// Type 6 is type 5 against the clock.
			if (Target.targetArray[MainActivity.gameLevel-1]==6) {
				paint1.setColor(Color.WHITE);
				paint1.setTextSize((float) (GameCanvas.screenWidth * 0.055));
				
				Draw_Bitmap(width * .16f, height*0.02f, width * .24f,
						height*0.07f, canvas, GameCanvas.diamond_array[RandomGenerator.random_Diamond[0]+1], null);
				Draw_Bitmap(width * .76f, height*0.02f, width * .84f,
						height*0.07f, canvas, GameCanvas.diamond_array[RandomGenerator.random_Diamond[1]+1], null);
				
				canvas.drawText(cc1+"/"+noofchoco/2, width * 0.2f
						- paint1.measureText(cc1+"/"+noofchoco/2) / 2,
						ScreenManager.height * 0.095f, paint1);
				
				canvas.drawText(cc2+"/"+noofchoco/2, width * 0.8f
						- paint1.measureText(cc2+"/"+noofchoco/2) / 2,
						ScreenManager.height * 0.095f, paint1);

	
				paint1.setColor(Color.CYAN);
				paint1.setTextSize(GameCanvas.screenWidth * 0.065F);
				canvas.drawText("" + timetotal,
						width * 0.5f - paint1.measureText("" + timetotal)/2,
						ScreenManager.height * 0.09f, paint1);
				
				paint1.setColor(Color.WHITE);
				paint1.setTextSize((float) (GameCanvas.screenWidth * 0.03));
				canvas.drawText("Time", width * 0.5f - paint1.measureText("Time")/ 2, ScreenManager.height * 0.059f, paint1);

				
				paint1.setARGB(255, 0, 250, 250);
				paint1.setTextSize((float) (GameCanvas.screenWidth * 0.06));
			}

      }
	      else{
             // Until play starts, the goal panel and the slide-in take the place of the board.
             targetpannel(canvas);}
		    
		 // The countdown advances only after the first drag has set timecounter.
		 if(timecounter){
		    progress(canvas); }
		
		
		    // For type 2 the level is won while timetotal is positive, the score has reached
		    // target1 and FillPage is not drawing, so no win is declared mid-refill; once
		    // timetotal is 0 or less the level is lost.
		    if(Target.targetArray[MainActivity.gameLevel-1]==2){
		    if(timetotal>0){
		  	  if(score>=Integer.valueOf(target1)&& !Sprite_Animation.isfill ){
		  	
		  		  Calculate_Star.calculate();
		  	    	isgameover=true;
			    	GameCanvas.gameplay=false;
			        GameCanvas.gamefinish=true;
			        Result_Screen.ismoving=true;
			        iswin=1;
			        // Any exception from pausing the music is ignored so the result sound still
			        // plays: sound 2 follows a win, sound 3 a loss.
			        try{
				GameCanvas.mp.pause();
			        }
				  catch(Exception e){ }
		        SoundManager.playSound(2, 1);
		  	  } }
		    else{
		  	  // The loss branch also stops the countdown, so timetotal is no longer recomputed.
		  	  isgameover=true;
		    	GameCanvas.gameplay=false;
		        GameCanvas.gamefinish=true;
		        Result_Screen.ismoving=true;
		        
		        iswin=0;
		        timecounter=false;
		        try{
					GameCanvas.mp.pause();
				        }
					  catch(Exception e){ }
		        SoundManager.playSound(3, 1.0f);  
		    }
			 }
			  
	    
		    // For type 4 kc is recounted every frame; the level is won once no Choco_Array cell
		    // holds 11 or 12 while time remains, e.g. two such cells left keep kc at 2 and play
		    // goes on.
		    if(Target.targetArray[MainActivity.gameLevel-1]==4){
			    if(timetotal>0){
			    	kc = 0;
			    	for (int ii = 0; ii < GameCanvas.row_count; ii++){
						for (int jj = 0; jj < GameCanvas.col_count; jj++) {
						if (Choco_Array[ii][jj] == 11 || Choco_Array[ii][jj] == 12 )
								{
							kc++;
						}
						}
					}
			  	  if(kc==0&& !Sprite_Animation.isfill ){
			  	
			  		  Calculate_Star.calculate();
			  	    	isgameover=true;
				    	GameCanvas.gameplay=false;
				        GameCanvas.gamefinish=true;
				        Result_Screen.ismoving=true;
				        timecounter=false;
				        iswin=1;
				        try{
					GameCanvas.mp.pause();
				        }
					  catch(Exception e){ }
			        SoundManager.playSound(2, 1);
			  	  }
			  }
			  else{
			  	  isgameover=true;
			    	GameCanvas.gameplay=false;
			        GameCanvas.gamefinish=true;
			        Result_Screen.ismoving=true;
			        timecounter=false;
			        iswin=0;
			       
			        try{
						GameCanvas.mp.pause();
					        }
						  catch(Exception e){ }
			        SoundManager.playSound(3, 1.0f);  
			  }
			   }
		    
		    // Type 6 is won when both counters reach half of noofchoco before time runs out.
		    if(Target.targetArray[MainActivity.gameLevel-1]==6){
			    if(timetotal>0){
			  	  if(cc1>=noofchoco/2&&cc2>=noofchoco/2 && !Sprite_Animation.isfill ){
			  	
			  		  Calculate_Star.calculate();
			  	    	isgameover=true;
				    	GameCanvas.gameplay=false;
				        GameCanvas.gamefinish=true;
				        Result_Screen.ismoving=true;
				        iswin=1;
				        try{
					GameCanvas.mp.pause();
				        }
					  catch(Exception e){ }
			        SoundManager.playSound(2, 1);
			  	  } }
			    else{
			  	  isgameover=true;
			    	GameCanvas.gameplay=false;
			        GameCanvas.gamefinish=true;
			        Result_Screen.ismoving=true;
			        timecounter=false;
			        iswin=0;
			        try{
						GameCanvas.mp.pause();
					        }
						  catch(Exception e){ }
			        SoundManager.playSound(3, 1.0f);  
			    }
				 }
			   
	 }
	 
   /**
    * Turns wall-clock time into whole seconds left. The first call after startprogress is 0 only
    * records the start time, so that frame deducts nothing; later calls set timetotal to
    * timeremain minus elapsed whole seconds, e.g. timeremain 60 and 12,500 ms elapsed give 60 - 12
    * = 48. While paused timetotal stays put, and resuming in touch stores it in timeremain and
    * clears startprogress, so the paused span is never deducted.
    */
   private void progress(Canvas canvas) {
	   if(startprogress==0){
		   progress= System.currentTimeMillis();
		   startprogress=1;
	   }
	   else if(startprogress==1&&!ispause&&timecounter){
		   pgtime= System.currentTimeMillis()- progress;
		   timetotal=timeremain-((int) (pgtime/1000));
		   
	   }
	}
    
      
	/**
	 * This sets up the swap-back. Start and end positions are the reverse of those in movement()
	 * for the same swapDirection, and flag is swapDirection + 4. movement3 and movement4 drive the
	 * sprites here instead of movement1 and movement2.
	 */
	private void reverse() {
		// check_Movement calls this in the same call in which a flag 1-4 stage ends, and its flag
		// 5-8 blocks come later in that call, so the return starts stepping on that same frame.
		movement3 = true;
		movement4 = true;
		if (swapDirection == 1) {

			// After a rightward swap the touched tile sits at touchCol + 1 and goes back to
			// touchCol, while its neighbour goes from touchCol back to touchCol + 1.
			initximg1 = (touchCol + 1) * objectWH; // initial x of img1
			initximg2 = (touchCol) * objectWH; // initial x of img2

			finalximg1 = (touchCol) * objectWH; // final x of img1
			finalximg2 = (touchCol + 1) * objectWH; // final x of img2

			inityimg1 = top_gap + touchRow * objectWH; // initial y of img1
			inityimg2 = top_gap + touchRow * objectWH; // initial y of img2

			finalyimg1 = top_gap + touchRow * objectWH; // final y of img1
			finalyimg2 = top_gap + touchRow * objectWH; // final y of img2
			flag = 5;
		} else if (swapDirection == 2) {

			initximg1 = (touchCol - 1) * objectWH; // initial x of img1
			initximg2 = (touchCol) * objectWH; // initial x of img2

			finalximg1 = (touchCol) * objectWH; // final x of img1
			finalximg2 = (touchCol - 1) * objectWH; // final x of img2

			inityimg1 = top_gap + touchRow * objectWH;
			inityimg2 = top_gap + touchRow * objectWH;

			finalyimg1 = top_gap + touchRow * objectWH;
			finalyimg2 = top_gap + touchRow * objectWH;
			flag = 6;

		} else if (swapDirection == 3) {

			initximg1 = (touchCol) * objectWH;
			initximg2 = (touchCol) * objectWH;

			finalximg1 = (touchCol) * objectWH;
			finalximg2 = (touchCol) * objectWH;

			inityimg2 = top_gap + ((touchRow) * objectWH);
			// After an upward swap the touched tile starts one row up and drops back to touchRow,
			// while the neighbour rises back to touchRow - 1.
			inityimg1 = top_gap + ((touchRow - 1) * objectWH);

			finalyimg2 = top_gap + (touchRow - 1) * objectWH;
			finalyimg1 = top_gap + ((touchRow) * objectWH);
			flag = 7;

		}

		else if (swapDirection == 4) {

			initximg1 = (touchCol) * objectWH;
			initximg2 = (touchCol) * objectWH;

			finalximg1 = (touchCol) * objectWH;
			finalximg2 = (touchCol) * objectWH;

			inityimg2 = top_gap + ((touchRow) * objectWH);
			// Mirror of the upward case, with the touched tile starting one row below.
			inityimg1 = top_gap + ((touchRow + 1) * objectWH);

			finalyimg2 = top_gap + ((touchRow + 1) * objectWH);
			finalyimg1 = top_gap + ((touchRow) * objectWH);
			flag = 8;

		}
		}



	/**
	 * Looks for a line of three ending at cell (ii, jj), reaching up or to the left, anywhere on
	 * the board and not only at the swapped cells. A value v and v + 5 count as the same kind in
	 * the combinations below, e.g. 2, 2, 7 across or down matches. On a hit it sets match, counts
	 * the move and plays sound 1; which cells go is decided by Explode.expl.
	 */
	private void checkmatch() {
		// Each break leaves only the row's loop, so the scan of the rows stops at the first match:
		// one swap is one move, however long its line.
		for (int ii = 0; ii < GameCanvas.row_count && match == 0; ii++) {
			for (int jj = 0; jj < GameCanvas.col_count; jj++) {
				// Empty (0) and hidden (-1) cells never end a line.
				if (Level_Array[ii][jj] > 0) {
					// Plain line of three equal values, e.g. 4 above 4 above 4.
					if (ii >= 2 && Level_Array[ii][jj] == Level_Array[ii - 1][jj] && Level_Array[ii][jj] == Level_Array[ii - 2][jj]) {
						match = 1;
						totalmoves++;
						SoundManager.playSound(1, 1.0f);
						break;
					}
					else if (jj >= 2 && Level_Array[ii][jj] == Level_Array[ii][jj - 1] && Level_Array[ii][jj] == Level_Array[ii][jj - 2]) {
						match = 1;
						totalmoves++;
						SoundManager.playSound(1, 1.0f);
							break;

					}
					else if (ii >= 2 && Level_Array[ii][jj] == Level_Array[ii - 1][jj] &&
							Level_Array[ii - 2][jj] == Level_Array[ii][jj] + 5) {

						// Vertical, with v + 5 two rows up: 8 over 3 over 3.
						match = 1;
						totalmoves++;
						SoundManager.playSound(1, 1.0f);
						break;

					} else if (ii >= 2 && Level_Array[ii][jj] == Level_Array[ii - 2][jj] &&
							Level_Array[ii - 1][jj] == Level_Array[ii][jj] + 5) {
						// Vertical, with v + 5 in the middle: 3 over 8 over 3.
						match = 1;
						totalmoves++;
						SoundManager.playSound(1, 1.0f);
							
						break;
					} else if (jj >= 2 && Level_Array[ii][jj] == Level_Array[ii][jj - 1] &&
							Level_Array[ii][jj - 2] == Level_Array[ii][jj] + 5) {
						// Horizontal, with v + 5 two to the left: 8, 3, 3.
						match = 1;
						totalmoves++;
						SoundManager.playSound(1, 1.0f);
						
						break;
					} else if (jj >= 2 && Level_Array[ii][jj] == Level_Array[ii][jj - 2] &&
							Level_Array[ii][jj - 1] == Level_Array[ii][jj] + 5) {
						// Horizontal, with v + 5 in the middle: 3, 8, 3.
						match = 1;
						totalmoves++;
						SoundManager.playSound(1, 1.0f);
							
						break;
					} else if (jj >= 2 && (Level_Array[ii][jj - 1] != 0)
							&& (Level_Array[ii][jj - 2] != 0)
							&& (Level_Array[ii][jj] == Level_Array[ii][jj - 2] + 5)
							&& (Level_Array[ii][jj] == Level_Array[ii][jj - 1] + 5)) {
						// Horizontal, this cell being v + 5 after two v, e.g. 3, 3, 8; the nonzero
						// tests stop a 5 after two empty cells from matching.
						match = 1;
						totalmoves++;
						 SoundManager.playSound(1, 1.0f);
						
						break;
					}
					else if (ii >= 2 && (Level_Array[ii - 1][jj] != 0)
							&& (Level_Array[ii - 2][jj] != 0)
							&& (Level_Array[ii][jj] == Level_Array[ii - 1][jj] + 5)
							&& (Level_Array[ii - 1][jj] == Level_Array[ii - 2][jj])) {
						// Vertical counterpart: 3 over 3 over 8.
						match = 1;
						totalmoves++;
						  SoundManager.playSound(1, 1.0f);
						
						break;
					}

					else if (jj >= 2 && (Level_Array[ii][jj - 1] != 0)
							&& (Level_Array[ii][jj - 2] != 0)
							&& (Level_Array[ii][jj] == Level_Array[ii][jj - 2] + 5)
							&& (Level_Array[ii][jj - 1] == Level_Array[ii][jj] + 5)) {
						// Horizontal, where the cell two to the left is five below this one and
						// the cell to the left five above it, e.g. 2, 12, 7.
						match = 1;
						totalmoves++;
						 SoundManager.playSound(1, 1.0f);
					
						break;
					}
				}
			}
		}
	}

	/**
	 * Starts a swap when the finger has moved more than 0.4 of a tile from the down point toward a
	 * neighbour while staying in the touched row or column. With objectWH 100, a down at x 250 is
	 * column 2, and a move past x 290 inside that row swaps right. Both cells must be nonzero and
	 * count must be 0, so one gesture swaps at most once until check_Movement clears count.
	 */
	private void exchangemotion() {
		// The cell comes from the down point, not the current finger, so the whole drag refers to
		// the cell first touched.
		touchCol = (int) (x / objectWH);
		touchRow = (int) ((y - top_gap) / objectWH);

		// Only downs inside the rows of the board are used; touches on the panel above do nothing
		// here.
		if ((y >= top_gap) && (y < (top_gap + (GameCanvas.row_count * objectWH)))) {

			if (x >= 0 && x <= width && count == 0) {
				
				if ((movex > (x + objectWH * .4f))
						&& (touchCol < GameCanvas.col_count - 1)
						&& ((movey > top_gap + touchRow * objectWH) && (Level_Array[touchRow][touchCol] != 0) && (Level_Array[touchRow][touchCol + 1] != 0)
						&& (movey < top_gap + (touchRow + 1) * objectWH))) {

					swapDirection = 1;

					// exchange reads both tiles from Level_Array, so it has to run before the
					// cells are overwritten with -1 below.
					if (calltouch == 0)
						exchange();
					calltouch++;

					movement1 = true;
					movement2 = true;

					movement(swapDirection,touchRow,touchCol);

					// -1 hides the static bitmaps of both cells, because draw_Matrix draws only
					// positive values, while the sprites carry the tiles.
					Level_Array[touchRow][touchCol] = -1;
					Level_Array[touchRow][touchCol + 1] = -1;

					// Blocks further swaps until check_Movement ends the animation.
					count++;

				} else if ((movex < (x - objectWH * .4f))
						&& touchCol > 0
						&& (touchCol != 0)
						&& ((movey > top_gap + touchRow * objectWH)
								&& (Level_Array[touchRow][touchCol - 1] != 0)
								&&  (Level_Array[touchRow][touchCol] != 0)
						&& (movey < top_gap + (touchRow + 1) * objectWH))) {

					swapDirection = 2;

					if (calltouch == 0)
						exchange();

					calltouch++;

				
					// movement reads only its arguments, so these -1 writes may come before or
					// after it.
					Level_Array[touchRow][touchCol] = -1;
					Level_Array[touchRow][touchCol - 1] = -1;

					movement1 = true;
					movement2 = true;

					
					movement(swapDirection,touchRow,touchCol);

					count++;

				} else if ((movey < (y - objectWH * .4f)) && touchRow > 0
						&& (movex > touchCol * objectWH)
						&& (movex < (touchCol + 1) * objectWH)
						 && (Level_Array[touchRow-1][touchCol] != 0)
						 &&  (Level_Array[touchRow][touchCol] != 0)
						) {

					// Upward: the finger rose more than 0.4 of a tile and stays inside the touched
					// column; row 0 is excluded.
					swapDirection = 3;

					if (calltouch == 0)
						exchange();

					calltouch++;

								Level_Array[touchRow][touchCol] = -1;
								Level_Array[touchRow - 1][touchCol] = -1;	

					movement1 = true;
					movement2 = true;

					
					movement(swapDirection,touchRow,touchCol);

					count++;

				}

				else if ((movey > (y + objectWH * .4f))
						&& (touchRow < GameCanvas.row_count - 1)
						&& (movex > touchCol * objectWH)
						&& (movex < (touchCol + 1) * objectWH)
						 &&  (Level_Array[touchRow+1][touchCol] != 0)
						 && (Level_Array[touchRow][touchCol] != 0)
				) {
					// Downward: mirror of the upward case, with the last row excluded.
					swapDirection = 4;

					if (calltouch == 0)
						exchange();

					calltouch++;

								Level_Array[touchRow][touchCol] = -1;
								Level_Array[touchRow + 1][touchCol] = -1;	
					movement1 = true;
					movement2 = true;

					
					movement(swapDirection,touchRow,touchCol);

					count++;

				}

			}

		} 
	
		}

	/**
	 * Sets start and end pixel positions for both sprites and sets flag to the direction, which
	 * starts the forward stage in check_Movement. The touched tile (img1) moves into the
	 * neighbour's cell and the neighbour (img2) into the touched cell; e.g. direction 1 at column
	 * 2 with objectWH 100 moves img1 from x 200 to 300 and img2 from 300 to 200, both at y top_gap
	 * + row * 100.
	 */
	private void movement(int direction, int row, int col) {
		if (direction == 1) {

			initximg1 = (col) * objectWH; // initial x of img1
			initximg2 = (col + 1) * objectWH; // initial x of img2

			finalximg1 = (col + 1) * objectWH; // final x of img1
			finalximg2 = (col) * objectWH; // final x of img2

			inityimg1 = top_gap + row * objectWH; // initial y of img1
			inityimg2 = top_gap + row * objectWH; // initial y of img2

			finalyimg1 = top_gap + row * objectWH; // final y of img1
			finalyimg2 = top_gap + row * objectWH; // final y of img2
			flag = 1;
		} else if (direction == 2) {

			initximg1 = (col) * objectWH; // initial x of img1
			initximg2 = (col - 1) * objectWH; // initial x of img2

			finalximg1 = (col - 1) * objectWH; // final x of img1
			finalximg2 = (col) * objectWH; // final x of img2

			inityimg1 = top_gap + row * objectWH;
			inityimg2 = top_gap + row * objectWH;

			finalyimg1 = top_gap + row * objectWH;
			finalyimg2 = top_gap + row * objectWH;
			flag = 2;

		} else if (direction == 3) {

			// Vertical swaps keep x fixed and change only y.
			initximg1 = (col) * objectWH;
			initximg2 = (col) * objectWH;

			finalximg1 = (col) * objectWH;
			finalximg2 = (col) * objectWH;

			inityimg1 = top_gap + ((row) * objectWH);
			inityimg2 = top_gap + ((row - 1) * objectWH);

			finalyimg1 = top_gap + (row - 1) * objectWH;
			finalyimg2 = top_gap + ((row) * objectWH);
			flag = 3;

		}

		else if (direction == 4) {

			initximg1 = (col) * objectWH;
			initximg2 = (col) * objectWH;

			finalximg1 = (col) * objectWH;
			finalximg2 = (col) * objectWH;

			inityimg1 = top_gap + ((row) * objectWH);
			inityimg2 = top_gap + ((row + 1) * objectWH);

			finalyimg1 = top_gap + ((row + 1) * objectWH);
			finalyimg2 = top_gap + ((row) * objectWH);
			flag = 4;

		}

		
	}

	/**
	 * firstTile is always the touched cell and secondTile is its neighbour in swapDirection. Both
	 * are read again from the original down position, not from the current move position.
	 */
	public void exchange() {
		// Recomputed from the down point, which yields the same cell exchangemotion found.
		int xx = (int) (x / objectWH);
		int yy = (int) ((y - top_gap) / objectWH);

		if (swapDirection == 1) {
			firstTile = Level_Array[yy][xx];
			secondTile = Level_Array[yy][xx + 1];

			// getvalue is advanced only in the rightward branch; for the other directions the
			// calltouch check in exchangemotion is what keeps this to one read per gesture.
			if (getvalue == 0) {
				savedFirstTile = firstTile;
				savedSecondTile = secondTile;

			}
			getvalue++;

		} else if (swapDirection == 2) {
			firstTile = Level_Array[yy][xx];
			secondTile = Level_Array[yy][xx - 1];

			if (getvalue == 0) {
				savedFirstTile = firstTile;
				savedSecondTile = secondTile;

			}

		} else if (swapDirection == 3) {
			firstTile = Level_Array[yy][xx];
			secondTile = Level_Array[yy - 1][xx];

			if (getvalue == 0) {
				savedFirstTile = firstTile;
				savedSecondTile = secondTile;

			}

		} else if (swapDirection == 4) {
			firstTile = Level_Array[yy][xx];
			secondTile = Level_Array[yy + 1][xx];

			if (getvalue == 0) {
				savedFirstTile = firstTile;
				savedSecondTile = secondTile;

			}

		}
	}

	/**
	 * Handles down and move events; lift does nothing, so a started swap runs to its end even if
	 * the finger leaves. ev.getAction() is compared whole, so a second finger's down and up
	 * events, which carry other action codes, fall through every case.
	 */
	@Override
	public void touch(MotionEvent ev) {
		switch (ev.getAction()) {
		case MotionEvent.ACTION_DOWN:
			x = ev.getX();
			y = ev.getY();
				// The first down anywhere while the goal panel shows starts the board slide-in.
				if(isAnim==0)
				{
					isAnim=1;
				}

			// tapping the top bar toggles pause
			if( (x>=width*0.1f)&&(x<=width*0.7f)&&(y>=height*0.1f)&&(y<=height*.15f)){
				 
				// Pausing only sets the flag; progress then stops updating timetotal.
				if(!ispause){
					ispause=true;
				}
				else if(ispause){
					 // Resuming restarts the countdown from the frozen value: timeremain takes
					 // timetotal and startprogress 0 makes progress take a new start time.
					 ispause=false;
					 startprogress=0;
					 timeremain=timetotal;
				}
					
			}
			
			
			
			break;

		case MotionEvent.ACTION_UP:

			break;

		case MotionEvent.ACTION_MOVE:

			movex = ev.getX();
			movey = ev.getY();
			
			// A drag starts a swap only when no swap is animating and none of the explosion, slide
			// or fill animations is running, so the board is not changed underneath them.
			if (flag==0&&!Explode.isReadyToAnimate&&!Explode.isReadyToAnimate2&&!Explode.isReadyToAnimate3&&!Sprite_Animation.isfill&&!Sprite_Animation.issliding) {
				exchangemotion();
			}
			
			// The countdown starts on the first drag, not on the tap that dismisses the goal
			// panel; timer is not cleared in this class.
			if(timer==0){
				timecounter=true;
				timer++;
				
			}
			
			break;

		}
	}

	/**
	 * Draws each cell in layers: shading, tile, overlay, then its border strips. Only nonzero
	 * cells are shaded, in a checkerboard where even ii + jj get alpha 130 and odd ones 90, e.g.
	 * (0,0) darker than (0,1); tiles need a positive value, so a -1 cell shows shading but no
	 * tile.
	 */
	private void draw_Matrix(Canvas canvas) {
		
		
		for (int ii = 0; ii < GameCanvas.row_count; ii++) {
			for (int jj = 0; jj < GameCanvas.col_count; jj++) {
				
					if(Level_Array[ii][jj]!=0){if ((ii+jj)%2==0) {
						paint.setColor(Color.BLACK);
						paint.setAlpha(130);
						canvas.drawRect(jj * objectWH, top_gap
								+ (ii * objectWH), jj * objectWH + objectWH,
								top_gap + (ii * objectWH + objectWH), paint);
				}else{
					 
					paint.setColor(Color.BLACK);
					paint.setAlpha(90);
					canvas.drawRect(jj * objectWH, top_gap
							+ (ii * objectWH), jj * objectWH + objectWH,
							top_gap + (ii * objectWH + objectWH), paint); 
				}
					}
				 
					// paint is shared, so its alpha is restored to full before the bitmaps and
					// later users draw with it.
					paint.setAlpha(255);
					if (Level_Array[ii][jj] > 0) {
						
						Draw_Bitmap(jj * objectWH, top_gap
								+ (ii * objectWH), jj * objectWH + objectWH,
								top_gap + (ii * objectWH + objectWH),canvas,
								GameCanvas.diamond_array[Level_Array[ii][jj]],null);
						
					}
					
					if (Choco_Array[ii][jj] > 0) {
						
						Draw_Bitmap(jj * objectWH, top_gap
								+ (ii * objectWH), jj * objectWH + objectWH,
								top_gap + (ii * objectWH + objectWH),canvas,
								GameCanvas.diamond_array[Choco_Array[ii][jj]],null);
						
					}
				 
					drawBorder(canvas,ii,jj);	
				}

			}

		
	}

	// flag 1-4 animate a swap, flag 5-8 animate swapping back when no match was made
	private void check_Movement() {

		// Each frame moves each sprite by 1.5% of the screen width; with width 1080 that is 16.2
		// px, so a 120 px tile moves on eight frames and lands on the ninth. When a sprite passes
		// its end the saved tile is written into the cell it lands on, and the write repeats each
		// frame until the other sprite lands too.
		if (flag == 1) {

			if (initximg1 <= finalximg1)
				initximg1 = initximg1 + (width*.015f); // increases the intial image

			else if (initximg1 > finalximg1) {

				// The touched tile lands in the neighbour's cell, its swapped position.
				Level_Array[touchRow][(touchCol + 1)] = savedFirstTile;
				movement1 = false;
				

			}

			if (initximg2 >= finalximg2) {
				initximg2 = initximg2 - (width*.015f); // decrements intial image
			} else if (initximg2 < finalximg2) {

				Level_Array[touchRow][touchCol] = savedSecondTile;
				movement2 = false;

			}

			if (!movement1 && !movement2) {

				// Both tiles are in place, so the whole board is checked.
				checkmatch();
				if (match == 1) {
					// On a match the board goes to Explode.expl and every gesture field is reset
					// so the next drag can start a swap.
					Explode.expl(Level_Array,GameCanvas.row_count,GameCanvas.col_count);
					flag = 0;
					swapDirection = 0;
					calltouch = 0;
					getvalue = 0;
					count = 0;
					match = 0;

				} else {
					// No match: hide both cells again and animate back; totalmoves is not raised,
					// so a rejected swap costs no move.
					Level_Array[touchRow][touchCol] = -1;
					Level_Array[touchRow][touchCol + 1] = -1;
					reverse();
				}

			}

		}

		// Unlike flag 1, the landing tests here are separate ifs, so a sprite lands on the same
		// frame it passes its end.
		if (flag == 2) {
			if (initximg1 >= finalximg1)
				initximg1 = initximg1 - (width*.015f); // decrements the intial image
			if (initximg1 < finalximg1) {
				movement1 = false;
				Level_Array[touchRow][touchCol - 1] = savedFirstTile;

			}

			if (initximg2 <= finalximg2) {
				initximg2 = initximg2 + (width*.015f); // increases intial image
			}
			if (initximg2 > finalximg2) {
				movement2 = false;
				Level_Array[touchRow][touchCol] = savedSecondTile;

			}

			if (!movement1 && !movement2) {
				checkmatch();
				if (match == 1) {
					Explode.expl(Level_Array,GameCanvas.row_count,GameCanvas.col_count);
					flag = 0;
					swapDirection = 0;
					calltouch = 0;
					getvalue = 0;
					count = 0;
					match = 0;

				} else {
					Level_Array[touchRow][touchCol] = -1;
					Level_Array[touchRow][touchCol - 1] = -1;
					reverse();

				}

			}

		}

		// Upward swap: the touched tile ends in touchRow - 1 and the neighbour in touchRow.
		if (flag == 3) {

			if (inityimg1 >= finalyimg1)
				inityimg1 -= (width*.015f);
			 if (inityimg1 < finalyimg1) {
				movement1 = false;
				  Level_Array[touchRow - 1][(touchCol)] = savedFirstTile;

			}
			if (inityimg2 <= finalyimg2) {

				inityimg2 += (width*.015f);

			}
			if (inityimg2 > finalyimg2) {

				 movement2 = false;
				Level_Array[touchRow][touchCol] = savedSecondTile;

			}

			if (!movement1 && !movement2) {
				checkmatch();
				if (match == 1) {
					Explode.expl(Level_Array,GameCanvas.row_count,GameCanvas.col_count);
					flag = 0;
					swapDirection = 0;
					calltouch = 0;
					getvalue = 0;
					count = 0;
					match = 0;

				} else {

					Level_Array[touchRow - 1][touchCol] = -1;
					Level_Array[touchRow][touchCol] = -1;
					reverse();

				}

			}

		}

		// Downward swap: the touched tile ends in touchRow + 1 and the neighbour in touchRow.
		if (flag == 4) {

			
			if (inityimg1 <= finalyimg1) {
				inityimg1 = inityimg1 + (width*.015f);
			}
			if (inityimg1 > finalyimg1) {
				movement1 = false;
				Level_Array[touchRow + 1][touchCol] = savedFirstTile;
			}
			if (inityimg2 >= finalyimg2) {

				inityimg2 = inityimg2 - (width*.015f);

			}
			if (inityimg2 < finalyimg2) {

				movement2 = false;
				Level_Array[touchRow][touchCol] = savedSecondTile;

			}

			if (!movement1 && !movement2) {
				checkmatch();
				if (match == 1) {
					Explode.expl(Level_Array,GameCanvas.row_count,GameCanvas.col_count);
					flag = 0;
					swapDirection = 0;
					calltouch = 0;
					getvalue = 0;
					count = 0;
					match = 0;

				} else {
					Level_Array[touchRow + 1][touchCol] = -1;
					Level_Array[touchRow][touchCol] = -1;
					reverse();
				}

			}

		}

		// Return stages write savedFirstTile back into the touched cell and savedSecondTile into
		// the neighbour, leaving the board as it was before the drag.
		if (flag == 5) {
			if (initximg1 >= finalximg1) {
				initximg1 = initximg1 - (width*.015f); // decrements the intial image

			} else if (initximg1 < finalximg1) {
				Level_Array[touchRow][touchCol] = savedFirstTile;
				movement3 = false;

			}

			if (initximg2 <= finalximg2) {
				initximg2 = initximg2 + (width*.015f); // increases intial image
			} else if (initximg2 > finalximg2) {

				Level_Array[touchRow][touchCol + 1] = savedSecondTile;
				movement4 = false;

			}

			// Resetting flag, count, calltouch and getvalue lets touch start swaps again; no match
			// check or explosion follows a return.
			if (!movement3 && !movement4) {

				match = 0;
				flag = 0;
				swapDirection = 0;
				calltouch = 0;
				getvalue = 0;
				count = 0;

			}

		}

		// Return of a leftward swap: the touched tile goes back right.
		if (flag == 6) {
			if (initximg1 <= finalximg1) {
				initximg1 = initximg1 + (width*.015f); // increases the intial image

			}

			else if (initximg1 > finalximg1) {
				movement3 = false;
				Level_Array[touchRow][touchCol] = savedFirstTile;

			}

			if (initximg2 >= finalximg2) {
				initximg2 = initximg2 - (width*.015f); // decrements intial image

			}
			else if (initximg2 < finalximg2) {
				movement4 = false;
				Level_Array[touchRow][touchCol - 1] = savedSecondTile;

			}

			if (!movement3 && !movement4) {

				match = 0;
				flag = 0;
				swapDirection = 0;
				calltouch = 0;
				getvalue = 0;
				count = 0;

			}

		}

		// Return of an upward swap: the touched tile drops back to touchRow.
		if (flag == 7) {
			if (inityimg1 <= finalyimg1)
				inityimg1 = inityimg1 + (width*.015f);

			else if (inityimg1 > finalyimg1) {

				movement3 = false;
				Level_Array[touchRow][touchCol] = savedFirstTile;

			}

			if (inityimg2 >= finalyimg2) {
				inityimg2 = inityimg2 - (width*.015f);

			} else if (inityimg2 < finalyimg2) {

				movement4 = false;
				Level_Array[touchRow - 1][touchCol] = savedSecondTile;

			}

			if (!movement3 && !movement4) {

				match = 0;
				flag = 0;
				swapDirection = 0;
				calltouch = 0;
				getvalue = 0;
				count = 0;

			}


		}

	
		// Return of a downward swap: the touched tile rises back to touchRow.
		if (flag == 8) {

			if (inityimg1 >= finalyimg1)
				inityimg1 = inityimg1 - (width*.015f);

			else if (inityimg1 < finalyimg1) {

				movement3 = false;
				Level_Array[touchRow][touchCol] = savedFirstTile;

			}

			if (inityimg2 <= finalyimg2) {
				inityimg2 = inityimg2 + (width*.015f);

			} else if (inityimg2 > finalyimg2) {
				movement4 = false;
				Level_Array[touchRow + 1][touchCol] = savedSecondTile;

			}

			if (!movement3 && !movement4) {

				match = 0;
				flag = 0;
				swapDirection = 0;
				calltouch = 0;
				getvalue = 0;
				count = 0;

			}
		}

	}

	/**
	 * Outlines the playable shape from Level_Matrix.matrix1, not Level_Array, so the outline stays
	 * put while cells are -1 or changing. Strips are a tenth of a tile thick and horizontal ones
	 * reach 0.05 of a tile past each side so corners close; with objectWH 100 the top strip over
	 * column 2 spans x 195 to 305 and y top_gap - 10 to top_gap.
	 */
	private void drawBorder(Canvas canvas, int ii, int jj) {


		// Black strips when World_Screen.level_Flag is 2, white otherwise.
		if (World_Screen.level_Flag == 2) {
			text_paint.setARGB(255, 0, 0, 0);
		} else {
			text_paint.setARGB(255, 255, 255, 255);

		}

		// Strips above playable cells of the first row and below those of the last row.
		if (ii == 0 && Level_Matrix.matrix1[ii][jj] != 0) {
			canvas.drawRect(jj * objectWH - (objectWH * .05f), top_gap
					+ (ii * objectWH - (objectWH * .1f)),
					(jj * objectWH) + objectWH + (objectWH * .05f), top_gap
							+ (ii * objectWH), text_paint);

		} else if (ii == GameCanvas.row_count - 1
				&& Level_Matrix.matrix1[ii][jj] != 0) {
			canvas.drawRect(jj * objectWH - (objectWH * .05f), top_gap
					+ ((ii + 1) * objectWH - (objectWH * .1f)),
					(jj * objectWH) + objectWH + (objectWH * .05f), top_gap
							+ ((ii + 1) * objectWH), text_paint);

		}

		// An empty cell above a playable one gets a strip along its own bottom edge, which is the
		// playable cell's top.
		if (ii < GameCanvas.row_count - 1
				&& Level_Matrix.matrix1[ii][jj] == 0
				&& Level_Matrix.matrix1[ii + 1][jj] != 0) {

			canvas.drawRect(jj * objectWH - (objectWH * .05f), top_gap
					+ ((ii + 1) * objectWH - (objectWH * .1f)),
					(jj * objectWH) + objectWH + (objectWH * .05f), top_gap
							+ ((ii + 1) * objectWH), text_paint);
		}

		// A playable cell above an empty one gets a strip just below its bottom edge, inside the
		// empty cell.
		if (ii < GameCanvas.row_count - 1
				&& Level_Matrix.matrix1[ii][jj] != 0
				&& Level_Matrix.matrix1[ii + 1][jj] == 0
				&& ii < GameCanvas.row_count) {
			canvas.drawRect(jj * objectWH - (objectWH * .05f), top_gap
					+ ((ii + 1) * objectWH), (jj * objectWH) + objectWH
					+ (objectWH * .05f), top_gap + ((ii + 1) * objectWH)
					+ (objectWH * .1f), text_paint);

		}

		// Vertical strips, 0.1 of a tile wide and centred on the cell line, where an empty cell
		// meets a playable one on its right or left.
		if (Level_Matrix.matrix1[ii][jj] == 0 && jj < GameCanvas.col_count - 1
				&& Level_Matrix.matrix1[ii][jj + 1] != 0) {
			canvas.drawRect((jj + 1) * objectWH - (objectWH * .05f), top_gap
					+ (ii * objectWH), ((jj + 1) * objectWH)
					+ (objectWH * .05f), top_gap + (ii * objectWH) + objectWH,
					text_paint);

		}

		if (jj > 0 && Level_Matrix.matrix1[ii][jj] == 0
				&& Level_Matrix.matrix1[ii][jj - 1] != 0) {
			canvas.drawRect(jj * objectWH - (objectWH * .05f), top_gap
					+ (ii * objectWH), (jj * objectWH)
					+ (objectWH * .05f), top_gap + (ii * objectWH) + objectWH,
					text_paint);

		}
	}

	/**
	 * Runs the two intro stages. While isAnim is 0, each frame lowers targetanim by a tenth of the
	 * width and draws the panel between x targetanim + 0.1w and 0.9w - targetanim; the edges cross
	 * at the centre when targetanim is 0.4w and open to 0.1w and 0.9w at 0, e.g. at 0.2w the panel
	 * spans 0.3w to 0.7w. The goal text appears once targetanim is 0 or below.
	 */
	private void targetpannel(Canvas canvas) {
		
		if (isAnim==0) {
			targetanim = targetanim - (width*.10f);
			Draw_Bitmap(targetanim +(width* .10f), height * 0.2f, width * 0.90f
					- targetanim, height * .80f, canvas,
					BitmapManager.targetpannel, paint);
			            
			if(targetanim<=0)
			{
				paint1.setColor(Color.WHITE);
				canvas.drawText("Target", width / 2f
						- (paint1.measureText("Target") / 2),
						ScreenManager.height * 0.27f, paint1);
				// movtim is shown as moves for types 1, 3 and 5 and as seconds for types 2, 4 and
				// 6, with "Tap To Play" at 0.71 of the height for each.
				if (Target.targetArray[MainActivity.gameLevel-1]==1) {
					canvas.drawText("Target  " + target1, width / 2f
							- (paint1.measureText("Target  " + target1) / 2),
							ScreenManager.height * 0.45f, paint1);
					canvas.drawText("Moves  " + movtim, width / 2f
							- (paint1.measureText("Moves  " + movtim) / 2),
							ScreenManager.height * 0.50f, paint1);
					canvas.drawText("Tap To Play", width / 2f
							- (paint1.measureText("Tap To Play") / 2),
							ScreenManager.height * 0.71f, paint1);
					
				}
				
				else if (Target.targetArray[MainActivity.gameLevel-1]==2) {
					canvas.drawText("Target  " + target1, width / 2f
							- (paint1.measureText("Target  " + target1) / 2),
							ScreenManager.height * 0.45f, paint1);
					canvas.drawText("Time  " + movtim, width / 2f
							- (paint1.measureText("Time  " + movtim) / 2),
							ScreenManager.height * 0.50f, paint1);
					canvas.drawText("Tap To Play", width / 2f
							- (paint1.measureText("Tap To Play") / 2),
							ScreenManager.height * 0.71f, paint1);
					
				}
				else if (Target.targetArray[MainActivity.gameLevel-1]==3) {
					canvas.drawText("Remove " + noofchoco + " Ice Blocks",
							width / 2f
									- (paint1.measureText("Remove " + noofchoco + " Ice Blocks") / 2),
							ScreenManager.height * 0.40f, paint1);
					canvas.drawText("In", width / 2f
							- (paint1.measureText("In") / 2),
							ScreenManager.height * 0.45f, paint1);
					canvas.drawText(movtim + "  Moves", width / 2f
							- (paint1.measureText(movtim + "  Moves") / 2),
							ScreenManager.height * 0.50f, paint1);
					canvas.drawText("Tap To Play", width / 2f
							- (paint1.measureText("Tap To Play") / 2),
							ScreenManager.height * 0.71f, paint1);
					
				}
				else if (Target.targetArray[MainActivity.gameLevel-1]==4) {
					canvas.drawText("Remove " + noofchoco + " Ice Blocks",
							width / 2f
									- (paint1.measureText("Remove " + noofchoco + " Ice Blocks") / 2),
							ScreenManager.height * 0.40f, paint1);
					canvas.drawText("In", width / 2f
							- (paint1.measureText("In") / 2),
							ScreenManager.height * 0.45f, paint1);
					canvas.drawText(movtim + " Seconds", width / 2f
							- (paint1.measureText(movtim + " Seconds") / 2),
							ScreenManager.height * 0.50f, paint1);
					canvas.drawText("Tap To Play", width / 2f
							- (paint1.measureText("Tap To Play") / 2),
							ScreenManager.height * 0.71f, paint1);
					
				}
				else if (Target.targetArray[MainActivity.gameLevel-1]==5) {
					canvas.drawText("Collect", width / 2f
							- (paint1.measureText("Collect") / 2),
							ScreenManager.height * 0.35f, paint1);
					// Each collect goal is half of noofchoco, drawn above the bitmap of its tile.
					canvas.drawText(""+noofchoco/2, width*0.35f
							- (paint1.measureText(""+noofchoco/2) / 2),
							ScreenManager.height * 0.4f, paint1);
					
					canvas.drawText(""+noofchoco/2, width*0.65f
							- (paint1.measureText(""+noofchoco/2) / 2),
							ScreenManager.height * 0.4f, paint1);
					
					Draw_Bitmap(width*0.35f-(width*.05f), height*0.43f, width*0.35f+(width*.05f),
							height*0.49f, canvas, GameCanvas.diamond_array[RandomGenerator.random_Diamond[0]+1], paint1);
					Draw_Bitmap(width*0.65f-(width*.05f), height*0.43f, width*0.65f+(width*.05f),
							height*.49f, canvas, GameCanvas.diamond_array[RandomGenerator.random_Diamond[1]+1], paint1);
					
					
					
					canvas.drawText("In",  width / 2f
							- (paint1.measureText("In") / 2),
							ScreenManager.height * 0.54f, paint1);
					
					canvas.drawText(movtim + " Moves", width / 2f
							- (paint1.measureText(movtim +" Moves") / 2),
							ScreenManager.height * 0.61f, paint1);
					
					
					

					canvas.drawText("Tap To Play", width / 2f
							- (paint1.measureText("Tap To Play") / 2),
							ScreenManager.height * 0.71f, paint1);
					
				}
				
				else if (Target.targetArray[MainActivity.gameLevel-1]==6) {
					canvas.drawText("Collect", width / 2f
							- (paint1.measureText("Collect") / 2),
							ScreenManager.height * 0.35f, paint1);
					canvas.drawText(""+noofchoco/2, width*0.35f
							- (paint1.measureText(""+noofchoco/2) / 2),
							ScreenManager.height * 0.4f, paint1);
					
					canvas.drawText(""+noofchoco/2, width*0.65f
							- (paint1.measureText(""+noofchoco/2) / 2),
							ScreenManager.height * 0.4f, paint1);
					
					Draw_Bitmap(width*0.35f-(width*.05f), height*0.43f, width*0.35f+(width*.05f),
							height*0.49f, canvas, GameCanvas.diamond_array[RandomGenerator.random_Diamond[0]+1], paint1);
					Draw_Bitmap(width*0.65f-(width*.05f), height*0.43f, width*0.65f+(width*.05f),
							height*0.49f, canvas, GameCanvas.diamond_array[RandomGenerator.random_Diamond[1]+1], paint1);
					
					
					
					canvas.drawText("In",  width / 2f
							- (paint1.measureText("In") / 2),
							ScreenManager.height * 0.54f, paint1);
					
					canvas.drawText(movtim +" Seconds",  width / 2f
							- (paint1.measureText(movtim+" Seconds") / 2),
							ScreenManager.height * 0.61f, paint1);
					
					
					

					
					canvas.drawText("Tap To Play", width / 2f
							- (paint1.measureText("Tap To Play") / 2),
							ScreenManager.height * 0.71f, paint1);
					
				}
				
				// Clamping to 0 keeps the panel open; each later frame first subtracts 0.1w again,
				// so the resting panel is drawn from 0 to the full width.
				targetanim=0;
				}
			
			
		}
		else if(isAnim==1){
			// Slide-in: targetanim grows by a tenth of the width per frame from wherever the panel
			// stage left it, and the board is drawn xmove = width - targetanim to the left.
			// Starting from 0, the first frame gives xmove 0.9w and about ten frames bring the
			// board into place.
			targetanim = targetanim + (width*.10f);
			float xmove=width-targetanim;
			for (int ii = 0; ii < GameCanvas.row_count; ii++) {
			for (int jj = 0; jj < GameCanvas.col_count; jj++) {
				
					// Same layers as draw_Matrix, with darker shading at alpha 200 and 170.
					if(Level_Array[ii][jj]!=0){if ((ii+jj)%2==0) {
						paint.setColor(Color.BLACK);
						paint.setAlpha(200);
						canvas.drawRect((jj * objectWH)-xmove, top_gap
								+ (ii * objectWH), jj * objectWH + objectWH-xmove,
								top_gap + (ii * objectWH + objectWH), paint);
					} else {

						paint.setColor(Color.BLACK);
						paint.setAlpha(170);
						canvas.drawRect(jj * objectWH-xmove, top_gap
								+ (ii * objectWH), jj * objectWH + objectWH-xmove,
								top_gap + (ii * objectWH + objectWH), paint);
					}
					}
					paint.setAlpha(255);
					if (Level_Array[ii][jj] > 0) {
					
						Draw_Bitmap((jj* objectWH) - xmove, top_gap
								+ (ii * objectWH), jj * objectWH + objectWH - xmove,
								top_gap + (ii * objectWH + objectWH), canvas,
								GameCanvas.diamond_array[Level_Array[ii][jj]], null);
						
					}
					
					if (Choco_Array[ii][jj] > 0) {
						
						Draw_Bitmap((jj* objectWH) - xmove, top_gap
								+ (ii * objectWH), jj * objectWH + objectWH - xmove,
								top_gap + (ii * objectWH + objectWH), canvas,
								GameCanvas.diamond_array[Choco_Array[ii][jj]], null);
						
					}
					
					animborder(canvas,ii,jj,xmove);
				
					}

				}
			// Play begins once the board is fully in, with targetanim left at width.
			if(targetanim>=width){
				
				
				isAnim=2;
			
				targetanim=width;
				
			}
			
		}
		
	}
	/**
	 * drawBorder with every x shifted left by the slide offset. The parameter movex hides the
	 * field of the same name, so inside this method it is that offset, not the finger position.
	 */
	private void animborder(Canvas canvas, int ii, int jj, float movex) {
		if (World_Screen.level_Flag == 2) {
			text_paint.setARGB(255, 0, 0, 0);
		} else {
			text_paint.setARGB(255, 255, 255, 255);

		}

		if (ii == 0 && Level_Matrix.matrix1[ii][jj] != 0) {
			canvas.drawRect(jj * objectWH - (objectWH * .05f)-movex, top_gap
					+ (ii * objectWH - (objectWH * .1f)),
					(jj * objectWH) + objectWH + (objectWH * .05f)-movex, top_gap
							+ (ii * objectWH), text_paint);
			
		} else if (ii == GameCanvas.row_count - 1
				&& Level_Matrix.matrix1[ii][jj] != 0) {
			canvas.drawRect(jj * objectWH - (objectWH * .05f)-movex, top_gap
					+ ((ii + 1) * objectWH - (objectWH * .1f)),
					(jj * objectWH) + objectWH + (objectWH * .05f)-movex, top_gap
							+ ((ii + 1) * objectWH), text_paint);
			
		}

		if (ii < GameCanvas.row_count - 1
				&& Level_Matrix.matrix1[ii][jj] == 0
				&& Level_Matrix.matrix1[ii + 1][jj] != 0) {

			canvas.drawRect(jj * objectWH - (objectWH * .05f)-movex, top_gap
					+ ((ii + 1) * objectWH - (objectWH * .1f)),
					(jj * objectWH) + objectWH + (objectWH * .05f)-movex, top_gap
							+ ((ii + 1) * objectWH), text_paint);
		}

		if (ii < GameCanvas.row_count - 1
				&& Level_Matrix.matrix1[ii][jj] != 0
				&& Level_Matrix.matrix1[ii + 1][jj] == 0
				&& ii < GameCanvas.row_count) {
			canvas.drawRect(jj * objectWH - (objectWH * .05f)-movex, top_gap
					+ ((ii + 1) * objectWH), (jj * objectWH) + objectWH
					+ (objectWH * .05f)-movex, top_gap + ((ii + 1) * objectWH)
					+ (objectWH * .1f), text_paint);
			
		}

		if (Level_Matrix.matrix1[ii][jj] == 0 && jj < GameCanvas.col_count - 1
				&& Level_Matrix.matrix1[ii][jj + 1] != 0) {
			canvas.drawRect((jj + 1) * objectWH - (objectWH * .05f)-movex, top_gap
					+ (ii * objectWH), ((jj + 1) * objectWH) 
					+ (objectWH * .05f)-movex, top_gap + (ii * objectWH) + objectWH,
					text_paint);
			

		}

		if (jj > 0 && Level_Matrix.matrix1[ii][jj] == 0
				&& Level_Matrix.matrix1[ii][jj - 1] != 0) {
			canvas.drawRect(jj * objectWH - (objectWH * .05f)-movex, top_gap
					+ (ii * objectWH), (jj * objectWH) 
					+ (objectWH * .05f)-movex, top_gap + (ii * objectWH) + objectWH,
					text_paint);
		}
		
	}



	}
