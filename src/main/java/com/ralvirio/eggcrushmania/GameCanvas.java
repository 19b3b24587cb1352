/*
 * A SurfaceView that serves as the game's single drawing surface. Its constructor stores the
 * context and the display size in static fields, decodes the shared bitmaps, fonts and sounds, and
 * loads the menu images. surfaceCreated starts a GameThread, and surfaceDestroyed stops that
 * thread and waits for it to end. onDraw and onTouchEvent pass work to one screen, chosen by a
 * chain of static boolean page flags in which the first true flag wins, so other classes switch
 * screens by changing these flags.
 */
package com.ralvirio.eggcrushmania;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.Typeface;
import android.media.MediaPlayer;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.view.MotionEvent;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

import java.util.ArrayList;
import java.util.Random;

import screen.About_screen;
import screen.Game_Screen;
import screen.Help_screen;
import screen.Level_Screen;
import screen.Menu_Screen;
import screen.Result_Screen;
import screen.World_Screen;

import utility.GameThread;
import utility.SoundManager;
import utility.SplashScreen;

public class GameCanvas extends SurfaceView implements SurfaceHolder.Callback {
	public GameThread thread;
	/**
	 * The display size in pixels, taken from DisplayMetrics in the constructor; it is passed to
	 * the splash and level screens and used to scale the buttons.
	 */
	public static float screenWidth, screenHeight;
	public static Random r;
	/**
	 * Read by BitmapManager.getBitmapFromAsset, so no asset bitmap can load before this
	 * constructor has run.
	 */
	public static Context newContext;

	// Creating object of the splashscreen class
	private SplashScreen splashobj;

	// Creating object of the gamescreen class
	private Game_Screen gamescreen;

	// Creating object of the Worldscreen class
	private World_Screen worldScreen;

	// Creating object of the Levelscreen class
	private Level_Screen levelScreen;
	/**
	 * The background music player; MainActivity starts it with looping in onResume and pauses it
	 * in onPause.
	 */
	public static MediaPlayer mp;


	// Declaring Bitmap for game
	public static Bitmap resultpanel, mud, mud2, star1, star2, star3,
			dullstar, starsprite, scorebtn, levelbtn, levellockbtn, home, next, retry;

	// Declaring Bitmap for Sprite Image
	public static Bitmap rowsprite, colsprite, down, up, panel, bg, topadd, helpbg;
	public static Bitmap choco, glass1, glass2, line, spriteimg, fullpanel;
	public static Bitmap btn;

	// Declaring Diamond and Sprite Arrays
	public static Bitmap[] diamond_array = new Bitmap[13], sprite_array = new Bitmap[6];

	// Declaring Boolean Flags for various Pages
	public static boolean issplashscreen = true, menu = false,
			aboutpage = false, helppage = false, MoregamesPage = false,
			ScorePage = false, pausepage = false, isWorldScreen = false,
			isLevelScreen = false, gameplay = false, gamefinish = false;

	// For game Logic
	public static int row_count = 9, col_count = 8,
			random_Diamond[] = new int[8], game_Array[][] = new int[row_count][col_count];
	/**
	 * Shared list of Integers, used by other classes.
	 */
	public static ArrayList<Integer> arRandom = new ArrayList<Integer>();
	/**
	 * Shared Paint that uses the type2 font, set at the end of the constructor.
	 */
	public static Paint p1;

	// Game Fonts
	public static Typeface type, type1, type2,type3;

	/**
	 * Builds all shared resources once, and in a fixed order: newContext and the display size are
	 * set first, because BitmapManager and the scaling steps below depend on them.
	 */
	public GameCanvas(Context context, AttributeSet attrs) {
		super(context, attrs);

		// Registering this view as the holder's callback is what makes surfaceCreated and
		// surfaceDestroyed run, and those methods start and stop the game thread.
		getHolder().addCallback(this);

		// Requests a 32-bit surface with an alpha channel.
		getHolder().setFormat(PixelFormat.RGBA_8888);

		setFocusable(true);
		
		// To get the Context
		newContext = context;

		// To get Height and Width of the screen dynamically
		DisplayMetrics metrics = context.getResources().getDisplayMetrics();

		// The pixel counts are stored as floats, and callers cast them back to int where needed.
		screenHeight = metrics.heightPixels;
		screenWidth = metrics.widthPixels;

		// Creating Object of the splashscreen class
		splashobj = new SplashScreen(context, screenWidth, screenHeight);

		// Creating object of the Game screen class
		gamescreen = new Game_Screen();

		// Creating object of the World_Screen class
		worldScreen = new World_Screen();

		// Creating object of the Level screen class
		levelScreen = new Level_Screen();

		// Loading Menu Images
		BitmapManager.load_MenuImages();
		
		line = BitmapFactory.decodeResource(getResources(), R.drawable.line);

		// Loading Sound
		SoundManager.getInstance();
		SoundManager.initSounds(context);
		SoundManager.loadSounds();
		
		// MediaPlayer.create returns a player that is already prepared, so onResume can call start
		// on it directly.
		mp = MediaPlayer.create(context, R.raw.bgsound1);

		// Loading Diamond and Sprite Arrays
		diamond_array[1] = BitmapFactory.decodeResource(getResources(),
				R.drawable.ball1);
		// Slot 0 of diamond_array is never filled. Slots 1 to 10 hold the ball images, and slots
		// 11 and 12 hold the glass images.
		diamond_array[2] = BitmapFactory.decodeResource(getResources(),
				R.drawable.ball2);
		diamond_array[3] = BitmapFactory.decodeResource(getResources(),
				R.drawable.ball3);
		diamond_array[4] = BitmapFactory.decodeResource(getResources(),
				R.drawable.ball4);
		diamond_array[5] = BitmapFactory.decodeResource(getResources(),
				R.drawable.ball5);
		diamond_array[6] = BitmapFactory.decodeResource(getResources(),
				R.drawable.ball6);
		diamond_array[7] = BitmapFactory.decodeResource(getResources(),
				R.drawable.ball7);
		diamond_array[8] = BitmapFactory.decodeResource(getResources(),
				R.drawable.ball8);
		diamond_array[9] = BitmapFactory.decodeResource(getResources(),
				R.drawable.ball9);
		diamond_array[10] = BitmapFactory.decodeResource(getResources(),
				R.drawable.ball10);

		diamond_array[11] = BitmapFactory.decodeResource(getResources(),
				R.drawable.glass1);

		diamond_array[12] = BitmapFactory.decodeResource(getResources(),
				R.drawable.glass2);

		// Slot 0 of sprite_array is likewise left null, and only slots 1 to 5 are loaded.
		sprite_array[1] = BitmapFactory.decodeResource(getResources(),
				R.drawable.sp11);
		sprite_array[2] = BitmapFactory.decodeResource(getResources(),
				R.drawable.sp22);
		sprite_array[3] = BitmapFactory.decodeResource(getResources(),
				R.drawable.sp33);
		sprite_array[4] = BitmapFactory.decodeResource(getResources(),
				R.drawable.sp44);
		sprite_array[5] = BitmapFactory.decodeResource(getResources(),
				R.drawable.sp55);

		dullstar = BitmapFactory.decodeResource(getResources(),
				R.drawable.starin);
		star1 = BitmapFactory.decodeResource(getResources(), R.drawable.starred);
		star2 = BitmapFactory
				.decodeResource(getResources(), R.drawable.stargreen);
		star3 = BitmapFactory
				.decodeResource(getResources(), R.drawable.starblue);
		starsprite = BitmapFactory.decodeResource(getResources(),
				R.drawable.starsprite);
		levelbtn=BitmapFactory.decodeResource(getResources(), R.drawable.levelunlockbtn);
		levellockbtn=BitmapFactory.decodeResource(getResources(), R.drawable.levellockbtn);
		
		rowsprite = BitmapFactory.decodeResource(getResources(),
				R.drawable.sprite_row);
		colsprite = BitmapFactory.decodeResource(getResources(),
				R.drawable.sprite_col);
		mud = BitmapFactory.decodeResource(getResources(),
				R.drawable.brokenglasssprite);
		mud2 = BitmapFactory.decodeResource(getResources(),
				R.drawable.crackglasssprite);

		fullpanel = BitmapFactory.decodeResource(getResources(),
				R.drawable.frame_full);

		spriteimg = BitmapFactory.decodeResource(getResources(),
				R.drawable.sp5);
		// This replaces the bitmaps decoded above with copies at 15% of the screen width and 10%
		// of its height; on a 1080x1920 display that is 162x192 pixels.
		levellockbtn=Bitmap.createScaledBitmap(levellockbtn, (int) (screenWidth*0.15f),(int) (screenHeight*0.1f), false);
		 levelbtn=Bitmap.createScaledBitmap(levelbtn, (int) (screenWidth*0.15f),(int) (screenHeight*0.1f), false);
		btn = BitmapFactory.decodeResource(getResources(), R.drawable.blitzbutton);
		// The button is 30% of the width and 10% of the height, e.g. 324x192 on a 1080x1920
		// display.
		btn=Bitmap.createScaledBitmap(btn, (int) (screenWidth*0.30f),(int) (screenHeight*0.1f), false);
		topadd = BitmapFactory.decodeResource(getResources(), R.drawable.topadd);
		resultpanel = BitmapFactory.decodeResource(getResources(),
				R.drawable.respnl);
		home = BitmapFactory.decodeResource(getResources(), R.drawable.homebtn);
		next = BitmapFactory.decodeResource(getResources(), R.drawable.nextbtn);
		retry = BitmapFactory.decodeResource(getResources(), R.drawable.retry);
		panel = BitmapFactory.decodeResource(getResources(),
				R.drawable.panelgame);
		up = BitmapFactory.decodeResource(getResources(), R.drawable.up);
		down = BitmapFactory.decodeResource(getResources(), R.drawable.down);
		bg = BitmapFactory.decodeResource(getResources(), R.drawable.bg);
		
		helpbg=BitmapFactory.decodeResource(getResources(),
				R.drawable.helppage);
		// Loading Fonts
		type = Typeface.createFromAsset(context.getAssets(),
				"CevicheOneRegular.otf");
		type1 = Typeface.createFromAsset(context.getAssets(),
				"BackIssuesBB_reg.otf");
		
		type2 = Typeface.createFromAsset(context.getAssets(),
				"Chunq.ttf");
		type3 = Typeface.createFromAsset(context.getAssets(),
				"BAUHS93.TTF");

		// Object for generating random numbers
		r = new Random();
		p1 = new Paint();
		
		p1.setTypeface(type2);
			
	}

	@Override
	public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
		// surface changed

	}

	@Override
	public void surfaceCreated(SurfaceHolder holder) {
		// A new thread is created each time the surface appears, because a Java Thread cannot be
		// started again after it has finished.
		thread = new GameThread(getHolder(), this);
		// make game loop running
		thread.setRunning(true);
		thread.start();
	}

	@Override
	public void surfaceDestroyed(SurfaceHolder holder) {
		// The loop retries join until it succeeds and ignores interrupts, so this method returns
		// only after the game thread has stopped and can no longer draw to the destroyed surface.
		boolean reTry = true;
		thread.setRunning(false);
		while (reTry) {
			try {
				thread.join();
				reTry = false;
			} catch (InterruptedException e) {

			}
		}

	}

	@Override
	public void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		// The order of these checks sets the priority, and only the first true flag is drawn. Each
		// branch also sets the ad banners: the top one is always hidden, and the bottom one is
		// hidden only on the splash and help pages.
		if (issplashscreen) {
			splashobj.SplashCanvas(canvas, screenWidth, screenHeight);
			// adService is the static field assigned in MainActivity.onCreate.
			MainActivity.adService.isTopAdVisible(false);
			MainActivity.adService.isBottomAdVisible(false);
		} else if (gameplay) {
			gamescreen.draw(canvas);
			MainActivity.adService.isTopAdVisible(false);
			MainActivity.adService.isBottomAdVisible(true);
		} else if (isWorldScreen) {
			worldScreen.draw(canvas);
			MainActivity.adService.isTopAdVisible(false);
			MainActivity.adService.isBottomAdVisible(true);
		} else if (isLevelScreen) {
			// The level screen is drawn through static methods, with the sizes truncated to int.
			Level_Screen.level_Canvas(canvas, (int) screenWidth,
					(int) screenHeight);
			MainActivity.adService.isTopAdVisible(false);
			MainActivity.adService.isBottomAdVisible(true);
		} else if (menu) {
			Menu_Screen.draw(canvas);
			MainActivity.adService.isTopAdVisible(false);
			MainActivity.adService.isBottomAdVisible(true);
		} else if (gamefinish) {
			Result_Screen.draw(canvas);
			MainActivity.adService.isTopAdVisible(false);
			MainActivity.adService.isBottomAdVisible(true);
		} 
		else if (aboutpage) {
			About_screen.draw(canvas);
			MainActivity.adService.isTopAdVisible(false);
			MainActivity.adService.isBottomAdVisible(true);
		}
		else if (helppage) {
			Help_screen.draw(canvas);
			MainActivity.adService.isTopAdVisible(false);
			MainActivity.adService.isBottomAdVisible(false);
		}
		
	}

	/**
	 * The chain here has no splash branch, so touches during the splash screen are consumed and do
	 * nothing. The help page is also checked before the about page, which is the reverse of
	 * onDraw.
	 */
	@Override
	public synchronized boolean onTouchEvent(MotionEvent event) {
		if (gameplay) {
			gamescreen.touch(event);
		} else if (isWorldScreen) {
			worldScreen.touch(event);
		} else if (isLevelScreen) {
			Level_Screen.touch(event, (int) screenWidth, (int) screenHeight);
		} else if (menu) {
			Menu_Screen.ontouch(event);
		} else if (gamefinish) {
			Result_Screen.ontouch(event);
		} else if (helppage) {
			Help_screen.ontouch(event);
		}
		else if (aboutpage) {
			About_screen.ontouch(event);
		}
		
		// Returning true for every event tells Android the gesture was handled, so the view keeps
		// getting its later MOVE and UP events.
		return true;
	}

}
