/*
 * Shows a swipeable carousel of five world images and opens the level screen for the one tapped. A
 * drag moves the current image's left edge x1, check_flag clamps it at the first and last world,
 * and on release checkworld changes level_Flag when the image has been pushed far enough. A tap
 * without a drag starts a short zoom in anim, after which the GameCanvas flags switch to the level
 * screen. A row of five dots marks the current world in red.
 */
package screen;

import android.graphics.Canvas;
import android.graphics.Color;
import android.view.MotionEvent;

import com.ralvirio.eggcrushmania.BitmapManager;
import com.ralvirio.eggcrushmania.GameCanvas;

import utility.ScreenManager;

public class World_Screen extends ScreenManager{

    /**
     * Index of the selected world in BitmapManager.world, kept between 0 and 4 by checkworld.
     */
    public static int level_Flag = 0;
    private boolean left_Motion = false;
    private float imgWidth = width*0.6f;
    private float x1 = width*0.2f;  //to save the x1 coordinate of bitmap
    float downx , downy , upx , upy ,tempx;    //to store the ontouch event coordinate
    private float movex,movey;
    private boolean isAnim = false;
    int animvar =0;
	float displacement;

	@Override
	public void draw(Canvas c) {
		Draw_Bitmap(0, 0, width, height,c, BitmapManager.level_bg, paint);
		if(left_Motion == false){
			Draw_Bitmap(width*0.2f,height*0.2f,width*0.8f,height*0.6f, c, BitmapManager.world[level_Flag], paint);
		}
		else if(left_Motion == true)
		{
				draw_leftAnim(c);
		}
		if(isAnim == true)
			anim(c);
		drawbottom(c);
	}

	private void drawbottom(Canvas c) {
		text_stroke.setStrokeWidth(width*0.01f);
		text_stroke.setShadowLayer(5, 2, 2, Color.WHITE);
		
		// Dot centres sit at 30% to 70% of the width in 10% steps; each is drawn as an outline
		// with text_stroke and then filled.
		for (int i=0; i< 5;i++){
			if(i == level_Flag){
				paint.setColor(Color.RED);
				c.drawCircle(i*(width*0.1f)+(width*0.3f), height*0.85f, width*0.03f, text_stroke);
				c.drawCircle(i*(width*0.1f)+(width*0.3f), height*0.85f, width*0.03f, paint);
				
				continue;
			}
			
			paint.setColor(Color.GREEN);
			c.drawCircle(i*(width*0.1f)+(width*0.3f), height*0.85f, width*0.03f, text_stroke);
			c.drawCircle(i*(width*0.1f)+(width*0.3f), height*0.85f, width*0.03f, paint);
		}
	}

	@Override
	public void touch(MotionEvent me){  //to control the touch
		switch (me.getAction()){
		case MotionEvent.ACTION_DOWN:
			

			downx = me.getX();
			downy = me.getY();
			// Offset of the finger inside the image, so the image follows the finger without
			// jumping.
			tempx =downx-x1;
			left_Motion = true;
			displacement =0;
			break;
			
		case MotionEvent.ACTION_MOVE:

			float mx = me.getX();
			float my = me.getY();
			movex = mx -tempx;
			movey=my  ;
			displacement =(mx-tempx)/10;

			if(left_Motion)
			check_flag();
			break;
		case MotionEvent.ACTION_UP:
			// Must run before x1 is reset, so it sees the dragged position.
			checkworld();
			x1 = width*0.2f;
			upx = me.getX();
			upy = me.getY();
			left_Motion = false;
			displacement =0;
			// a tap without dragging opens the selected world
			if(upx <= downx+10 && upx >= downx-10 &&upy <= downy+10 && upy >= downy-10)
			{
				isAnim = true;
			}
			break;

	}
	}

	/**
	 * Moves to the next world when the image's right edge passes left of 20% of the width, i.e. x1
	 * < -0.4 of width, and back one when x1 passes 80%. With width 1000, x1 = -450 moves forward
	 * and x1 = 850 moves back.
	 */
	private void checkworld() {
		if(x1 + imgWidth < width*0.2f  && level_Flag < 4 ){
			level_Flag++;
			x1 = width*0.2f;
			movex =0;
			displacement =0;
			left_Motion = false;
		}
		else if( x1 > width*0.8 && level_Flag > 0){
			level_Flag--;
			x1 = width*0.2f;
			movex =0;
			displacement =0;
			left_Motion = false;
		}
	}

	/**
	 * The first world can't be dragged right past x1 = 0.3 of width, and the last can't go left
	 * below 0.1 of width, so a drag toward the missing neighbour never reaches a switch threshold.
	 */
	private void check_flag() {
		if(level_Flag ==0){
			   x1 = Math.min(movex, width*0.3f);
		}
		else if(level_Flag ==4){
			x1 = Math.max(movex, width*0.1f);
		}
		else if(level_Flag !=0 && level_Flag!=4){
			
			x1 =  movex;
			
		}
	}

	/**
	 * Neighbours are drawn one screen width to either side at alpha 150, only where they exist;
	 * alpha goes back to 255 because paint is shared with the rest of the screen.
	 */
	public void draw_leftAnim(Canvas c) {  //to draw the left and right motion of bitmap img

		if( level_Flag ==0 && level_Flag <4){

			Draw_Bitmap(x1 ,height*0.2f,x1+imgWidth,height*0.6f, c, BitmapManager.world[level_Flag], paint);
			paint.setAlpha(150);
			
			Draw_Bitmap(x1 + width ,height*0.2f,x1+width+imgWidth,height*0.6f, c, BitmapManager.world[level_Flag+1], paint);

			paint.setAlpha(255);
		}
		else if( level_Flag >0 && level_Flag <4)
		{

			Draw_Bitmap(x1 ,height*0.2f,x1+imgWidth,height*0.6f, c, BitmapManager.world[level_Flag], paint);
			paint.setAlpha(150);
			
			
			Draw_Bitmap(x1 + width ,height*0.2f,x1+width+imgWidth,height*0.6f, c,BitmapManager.world[level_Flag+1], paint);
			Draw_Bitmap(x1 - width ,height*0.2f,x1-width +imgWidth,height*0.6f, c, BitmapManager.world[level_Flag-1], paint);

			paint.setAlpha(255);	
		}
		else if(level_Flag == 4 ){
			Draw_Bitmap(x1 ,height*0.2f,x1+imgWidth,height*0.6f, c, BitmapManager.world[level_Flag], paint);
			paint.setAlpha(150);
			
			Draw_Bitmap(x1 -width ,height*0.2f,x1-width+imgWidth,height*0.6f, c, BitmapManager.world[level_Flag-1], paint);
			paint.setAlpha(255);

		}
	}

	/**
	 * Grows the image 5 px per side each frame; on the fourth frame (animvar 20) it hands over to
	 * the level screen and resets.
	 */
	private void anim(Canvas c) {  //to draw the animation
		animvar+=5;
		Draw_Bitmap(x1 -animvar,height*0.2f - animvar,x1+imgWidth +animvar,height*0.6f +animvar, c, BitmapManager.world[level_Flag], paint);
		if(animvar >=20){
			GameCanvas.isLevelScreen = true;
			GameCanvas.isWorldScreen = false;
			isAnim = false;
			animvar =0;
		}
	}

}
