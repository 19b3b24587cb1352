package cyraRex;

import com.ralvirio.eggcrushmania.GameCanvas;

import screen.Game_Screen;

/**
 * Targets of the 200 levels. Types: 1 score in moves, 2 score in time, 3 ice in moves, 4 ice in
 * time, 5 collect two tiles in moves, 6 collect two tiles in time. targetmoves holds the moves,
 * or the seconds for the timed types.
 */
public class Target {

	public static int[] targetArray = new int[200];
	public static int[] targetmoves = new int[200];

	static final int[] TYPES = {1, 3, 5, 2, 4, 6};
	static final int[] MOVES_OR_SECONDS = {0, 25, 90, 30, 120, 30, 120};

	static {
		for (int i = 0; i < targetArray.length; i++) {
			targetArray[i] = TYPES[i % TYPES.length];
			targetmoves[i] = MOVES_OR_SECONDS[targetArray[i]];
		}
	}

	/**
	 * Sets the target of the level at index (level - 1). The score to reach and the tiles to
	 * collect grow slowly with the level. The ice count is what Choco_Matrix placed, so
	 * Choco_Matrix.Level runs first.
	 */
	public static void get_target(int index) {
		int type = targetArray[index];
		Game_Screen.movtim = String.valueOf(targetmoves[index]);
		if (type == 1 || type == 2) {
			Game_Screen.target1 = String.valueOf(1500 + 50 * (index / TYPES.length));
		} else if (type == 3 || type == 4) {
			Game_Screen.noofchoco = 0;
			for (int i = 0; i < GameCanvas.row_count; i++) {
				for (int j = 0; j < GameCanvas.col_count; j++) {
					if (Game_Screen.Choco_Array[i][j] == 11) {
						Game_Screen.noofchoco++;
					}
				}
			}
		} else {
			Game_Screen.noofchoco = 12 + 2 * (index / 40);
		}
		if (type == 2 || type == 4 || type == 6) {
			Game_Screen.timetotal = targetmoves[index];
			Game_Screen.timeremain = targetmoves[index];
		}
	}

}
