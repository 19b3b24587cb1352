package cyraRex;

import com.ralvirio.eggcrushmania.GameCanvas;

import screen.Game_Screen;

/**
 * Places the ice of a level. Ice levels (target types 3 and 4) get 11, ice that takes two hits,
 * on the board cells of rows 4 and 5, columns 2 to 5; every other cell gets 0.
 */
public class Choco_Matrix {

	public static void Level(int level) {
		int type = Target.targetArray[level - 1];
		for (int i = 0; i < GameCanvas.row_count; i++) {
			for (int j = 0; j < GameCanvas.col_count; j++) {
				boolean iced = (type == 3 || type == 4) && i >= 4 && i <= 5 && j >= 2 && j <= 5
						&& Level_Matrix.matrix1[i][j] > 0;
				Game_Screen.Choco_Array[i][j] = iced ? 11 : 0;
			}
		}
	}

}
