/*
 * Hosts the game layout. It restores progress from SharedPreferences at start and saves it
 * whenever the activity pauses or exits. It also handles the hardware back key by changing
 * GameCanvas's static page flags. Progress is kept in static fields that other classes read and
 * write; the star counts are stored as one comma-joined string through Savearray. onResume and
 * onPause start or stop the music and ads and reset the Game_Screen pause flag.
 */
package com.ralvirio.eggcrushmania;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.media.AudioManager;
import android.net.Uri;
import android.os.Bundle;
import android.view.KeyEvent;
import android.widget.RelativeLayout;

import cyraRex.Explode;
import cyraRex.ShiftPage;
import cyraRex.Sprite_Animation;

import screen.Game_Screen;
import screen.Result_Screen;

import utility.AdService;
import utility.Defaultdata;

public class MainActivity extends Activity {
	RelativeLayout rl;

	public static long bestscr = 0;
	public static int bestlvl = 0;
	/**
	 * Saved under the key "gamelevel".
	 */
	public static int gameLevel = 1;
	/**
	 * Saved under the key "bestlevel".
	 */
	public static int maingamelevel = 1;
	/**
	 * Saved under the key "noofstar". When restored, this array is replaced by one sized to the
	 * number of saved values.
	 */
	public static int[] star=new int [200];
	AudioManager audio;
	public static AdService adService;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_main);

		Defaultdata.store(getApplicationContext());
		
		audio = (AudioManager) this
				.getSystemService(Context.AUDIO_SERVICE);

		rl = findViewById(R.id.rl);

		adService = new AdService();
		adService.addView(this, rl, true, true, Defaultdata.cid, 111, true);
		
		getState();

	}

	public void getState() {
		SharedPreferences preferences = getPreferences(Activity.MODE_PRIVATE);

		// The values are stored as strings and parsed back, so a stored value that is not a number
		// throws NumberFormatException; the contains checks keep the defaults on a first run.
		if (preferences.contains("gamelevel"))
			gameLevel = Integer.parseInt(preferences
					.getString("gamelevel", null));
		
		if (preferences.contains("bestlevel"))
			maingamelevel = Integer.parseInt(preferences
					.getString("bestlevel", null));

		if (preferences.contains("noofstar")) {
			star= new Savearray()
					.getIntArray(preferences.getString("noofstar", null));	
		}

	}

	public void saveState() {

		SharedPreferences preferences = getPreferences(Activity.MODE_PRIVATE);
		SharedPreferences.Editor editor = preferences.edit();

		editor.putString("gamelevel", String.valueOf(gameLevel));
		editor.putString("bestlevel", String.valueOf(maingamelevel));
		// This first commit writes both level numbers. The star string is added after it and
		// written by the second commit.
		editor.commit();

		String str = new Savearray().saveStateArray(star);
		// Store values between instances here
			editor.putString("noofstar", str);
	
		editor.commit(); // Commit to storage

	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {

		// Checking for a repeat count of 0 means that holding the back key triggers only one step
		// back.
		if ((keyCode == KeyEvent.KEYCODE_BACK)
				&& event.getRepeatCount() == 0) {

			if (GameCanvas.aboutpage) {
				GameCanvas.aboutpage = false;
				GameCanvas.menu = true;
			} else if (GameCanvas.helppage) {
				GameCanvas.helppage = false;
				GameCanvas.menu = true;
			} else if (GameCanvas.isWorldScreen || GameCanvas.isLevelScreen) {

				// Menu images are loaded before the level background is recycled. Both the world
				// and level screens return straight to the menu.
				BitmapManager.load_MenuImages();
				BitmapManager.recycle_LevelImages();
				GameCanvas.isWorldScreen = false;
				GameCanvas.menu = true;
				GameCanvas.isLevelScreen = false;
			} else if (GameCanvas.gameplay) {

				// Clears the shift state and zeroes both 9x8 board arrays (row_count by col_count,
				// 72 cells), so the next level starts from an empty board.
				ShiftPage.alshift.clear();
				ShiftPage.alStart.clear();
				ShiftPage.alimg.clear();
				ShiftPage.totalShift = 0;
				for (int i = 0; i < GameCanvas.row_count; i++) {
					for (int j = 0; j < GameCanvas.col_count; j++) {
						Game_Screen.Choco_Array[i][j] = 0;
						Game_Screen.Level_Array[i][j] = 0;
						
					}

				}
				
				// The level images are reloaded before the flags switch to the level screen. The
				// play background is recycled only after gameplay has been cleared.
				BitmapManager.load_LevelImages();
				Result_Screen.refresh();
				GameCanvas.gameplay = false;
				Result_Screen.refresh();
				BitmapManager.recycle_Bitmap();
				GameCanvas.isLevelScreen = true;
				Game_Screen.flag = 0;
				Explode.isReadyToAnimate = false;
				Explode.isReadyToAnimate2 = false;
				Explode.isReadyToAnimate3 = false;
				Sprite_Animation.isfill = false;
				Sprite_Animation.issliding = false;
				// This returns early; every other branch falls through to the shared return at the
				// end.
				return true;
			} else if (GameCanvas.ScorePage) {
				GameCanvas.ScorePage = false;
				GameCanvas.menu = true;
			} else if (GameCanvas.menu) {
				// The quit dialog appears only from the menu. setCancelable(false) means it can be
				// closed only with one of its three buttons.
				AlertDialog.Builder alertbox = new AlertDialog.Builder(this);
				alertbox.setIcon(R.drawable.icon);
				alertbox.setTitle(" Egg Crush Mania");
				alertbox.setMessage("WANT TO CLOSE ??? ");
				alertbox.setCancelable(false);
				alertbox.setPositiveButton("Yes",
						new DialogInterface.OnClickListener() {
							@Override
							public void onClick(DialogInterface dialog,
									int which) {
								exit();
							}
						});
				alertbox.setNeutralButton("Rate It",
						new DialogInterface.OnClickListener() {
							@Override
							public void onClick(DialogInterface dialog,
									int which) {
								Intent rateapp = new Intent(Intent.ACTION_VIEW,
										Uri.parse(Defaultdata.RateUrl));
								startActivity(rateapp);
								// The store page is opened first, then exit saves progress and
								// ends the process.
								exit();
							}
						});
				alertbox.setNegativeButton("No",
						new DialogInterface.OnClickListener() {
							@Override
							public void onClick(DialogInterface dialog,
									int which) {
							}
						});
				alertbox.show();
			}

		} else if ((keyCode == KeyEvent.KEYCODE_VOLUME_UP)) {
            // The volume keys change the music stream and show the system volume bar.
            audio.adjustStreamVolume(AudioManager.STREAM_MUSIC, AudioManager.ADJUST_RAISE, AudioManager.FLAG_SHOW_UI);
		}
		else if ((keyCode == KeyEvent.KEYCODE_VOLUME_DOWN)) {

            audio.adjustStreamVolume(AudioManager.STREAM_MUSIC, AudioManager.ADJUST_LOWER, AudioManager.FLAG_SHOW_UI);
}

		// Returning true consumes every key, so the system does not apply its own default
		// handling, including the back key's.
		return true;

	}
	public void exit() {
		saveState();
		finish();
		// finish is followed by System.exit(0), which ends the whole process, game thread
		// included.
		System.exit(0);
	}

	@Override
	protected void onResume() {
		super.onResume();
		adService.StartAdService();
		// Clears the pause flag, zeroes startprogress and sets timeremain back to timetotal.
		Game_Screen.ispause = false;
		Game_Screen.startprogress = 0;
		Game_Screen.timeremain=Game_Screen.timetotal;
		// GameCanvas.mp is created in the GameCanvas constructor, which runs when setContentView
		// inflates the layout.
		GameCanvas.mp.start();
		GameCanvas.mp.setLooping(true);
		
		
	}

	@Override
	protected void onPause() {
		super.onPause();
		adService.StopAdService();
		Game_Screen.ispause = true;
		try {
			// Any exception thrown while pausing the music is ignored, so saveState below still
			// runs.
			GameCanvas.mp.pause();
			
		}
		catch(Exception e)
		{
			
		}
		
		// Progress is saved on every pause, not only on exit.
		saveState();

	}

}
