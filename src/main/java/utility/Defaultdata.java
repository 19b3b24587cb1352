package utility;

import android.content.Context;

/**
 * Settings read across the game. store runs first in MainActivity.onCreate.
 */
public class Defaultdata {

	public static String cid, RateUrl, defaultUrl;

	public static void store(Context context) {
		// The ad unit handed to AdService.
		cid = "eggcrushmania-banner";
		// This game's page in the store.
		RateUrl = "market://details?id=" + context.getPackageName();
		// The store's listing of more games.
		defaultUrl = "market://search?q=games&c=apps";
	}

}
