package utility;

import android.app.Activity;
import android.widget.RelativeLayout;

/**
 * Stand-in for the ad service, which is not rebuilt here. It fetches and shows nothing; it keeps
 * what it was told so that a caller can read it.
 */
public class AdService {

	public RelativeLayout layout;
	public String adUnitId;
	public volatile boolean topAdVisible, bottomAdVisible, running;

	public void addView(Activity activity, RelativeLayout layout, boolean top, boolean bottom,
			String cid, int id, boolean test) {
		this.layout = layout;
		this.adUnitId = cid;
		this.topAdVisible = top;
		this.bottomAdVisible = bottom;
	}

	// Called from the game loop's thread every frame, so it touches no view.
	public void isTopAdVisible(boolean visible) {
		topAdVisible = visible;
	}

	public void isBottomAdVisible(boolean visible) {
		bottomAdVisible = visible;
	}

	public void StartAdService() {
		running = true;
	}

	public void StopAdService() {
		running = false;
	}

}
