package utility;

import android.content.Context;
import android.media.AudioAttributes;
import android.media.SoundPool;
import android.util.SparseIntArray;

import com.ralvirio.eggcrushmania.R;

/**
 * Sound effects. Index 1 is a match, 2 a won level, 3 a lost level, 4 a row or column sweep and
 * 5 breaking ice.
 */
public class SoundManager {

	private static SoundManager instance;
	private static SoundPool soundPool;
	private static SparseIntArray soundPoolMap;
	private static Context context;

	public static synchronized SoundManager getInstance() {
		if (instance == null) {
			instance = new SoundManager();
		}
		return instance;
	}

	public static void initSounds(Context theContext) {
		context = theContext;
		soundPool = new SoundPool.Builder().setMaxStreams(4)
				.setAudioAttributes(new AudioAttributes.Builder()
						.setUsage(AudioAttributes.USAGE_GAME).build())
				.build();
		soundPoolMap = new SparseIntArray();
	}

	public static void loadSounds() {
		soundPoolMap.put(1, soundPool.load(context, R.raw.match, 1));
		soundPoolMap.put(2, soundPool.load(context, R.raw.win, 1));
		soundPoolMap.put(3, soundPool.load(context, R.raw.lose, 1));
		soundPoolMap.put(4, soundPool.load(context, R.raw.sweep, 1));
		soundPoolMap.put(5, soundPool.load(context, R.raw.ice, 1));
	}

	/**
	 * speed is the playback rate, 1 for normal speed.
	 */
	public static void playSound(int index, float speed) {
		soundPool.play(soundPoolMap.get(index), 1f, 1f, 1, 0, speed);
	}

}
