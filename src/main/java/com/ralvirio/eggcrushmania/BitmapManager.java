/*
 * Loads bitmaps from the app's asset folder into static fields grouped by screen (menu, level
 * select, play) and frees them with Bitmap.recycle when a screen is left. Every loader goes
 * through getBitmapFromAsset, which reads GameCanvas.newContext, so a GameCanvas must have been
 * constructed first. The fields are shared globally: a recycle call leaves its field null, and it
 * stays null until the matching load method runs again.
 */
package com.ralvirio.eggcrushmania;

import android.content.res.AssetManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.IOException;
import java.io.InputStream;

public class BitmapManager {
	  	
	
	public static Bitmap [] world=new Bitmap[5];
	public static Bitmap level_bg,game_bg, about, help, menu_bg, play, more, rate;
	public static Bitmap targetpannel,cloud;
		
	//To get Bitmap from asset
	public static Bitmap getBitmapFromAsset(String strName)
    {
		
        // newContext is assigned in the GameCanvas constructor; if it is still null here,
        // getAssets throws NullPointerException.
        AssetManager assetManager = GameCanvas.newContext.getAssets();
        InputStream istr;
        Bitmap bitmap = null;
        try {
            istr = assetManager.open(strName);
            // decodeStream returns null for data it cannot decode, so callers can get null even
            // when no exception is thrown.
            bitmap = BitmapFactory.decodeStream(istr);
            istr.close();
        } catch (IOException e) {

            // A missing or unreadable asset yields null rather than an exception, so every field
            // filled by this method may be null.
            return null;
        }
        return bitmap;
        
    }
  
	//Loading Play page Images
	public static void load_PlayImages(int index)
	{
		
		// The play background is chosen by number, e.g. index 3 gives "playpage/bg3.jpg".
		String s="playpage/bg"+Integer.toString(index)+".jpg";
		game_bg=getBitmapFromAsset(s);
		targetpannel=getBitmapFromAsset("playpage/targetpannel.png");
	} 
	
	//Recycling BitmapImages
	public static void recycle_Bitmap()
	{
		// game_bg must be non-null, so load_PlayImages must have run since the last recycle;
		// setting it to null stops later code from drawing a recycled bitmap.
		game_bg.recycle();
		game_bg = null;
	}
		
	//Loading Menu Page Images
	public static void load_MenuImages()
	{
		menu_bg=getBitmapFromAsset("menupage/mainpage.jpg");
		play=getBitmapFromAsset("menupage/play.png");
		help=getBitmapFromAsset("menupage/help.png");
		about=getBitmapFromAsset("menupage/about.png");
		more=getBitmapFromAsset("menupage/more.png");
		rate=getBitmapFromAsset("menupage/rate.png");
}
	//Recycling Menu page images
	public static void recycle_MenuImages()
	{
		// Each of these fields is dereferenced without a check, so load_MenuImages must have run
		// since the last call to this method.
		menu_bg.recycle();
		menu_bg = null;
		
		play.recycle();
		play = null;
		
		help.recycle();
		help = null;
		
		about.recycle();
		about = null;
		
		more.recycle();
		more= null;
		
		rate.recycle();
		rate = null;
	}
	
	//Loading Level Page Images
	public static void load_LevelImages()
	{
		level_bg=getBitmapFromAsset("level/MAINBG1.jpg");
		// Slots 0 to 4 of world map to frame1.png through frame5.png.
		world[0]=getBitmapFromAsset("level/frame1.png");
		world[1]=getBitmapFromAsset("level/frame2.png");
		world[2]=getBitmapFromAsset("level/frame3.png");
		world[3]=getBitmapFromAsset("level/frame4.png");
		world[4]=getBitmapFromAsset("level/frame5.png");
	}
	//Recycling Level page Image
	public static void recycle_LevelImages()
	{
		level_bg.recycle();
		level_bg=null;
	}
	
}
