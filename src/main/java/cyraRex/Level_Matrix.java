package cyraRex;

import com.ralvirio.eggcrushmania.GameCanvas;

/**
 * Board shapes of the levels: a cell above 0 is on the board, 0 is outside it. The levels take
 * the shapes in turn. Every row and column of a shape holds at least six cells, so a row or
 * column sweep always clears more than five.
 */
public class Level_Matrix {

	public static int[][] matrix1 = new int[GameCanvas.row_count][GameCanvas.col_count];
	public static int colorcount;

	static final int[][][] SHAPES = {
		{
			{1,1,1,1,1,1,1,1},
			{1,1,1,1,1,1,1,1},
			{1,1,1,1,1,1,1,1},
			{1,1,1,1,1,1,1,1},
			{1,1,1,1,1,1,1,1},
			{1,1,1,1,1,1,1,1},
			{1,1,1,1,1,1,1,1},
			{1,1,1,1,1,1,1,1},
			{1,1,1,1,1,1,1,1},
		}, {
			{0,1,1,1,1,1,1,0},
			{1,1,1,1,1,1,1,1},
			{1,1,1,1,1,1,1,1},
			{1,1,1,1,1,1,1,1},
			{1,1,1,1,1,1,1,1},
			{1,1,1,1,1,1,1,1},
			{1,1,1,1,1,1,1,1},
			{1,1,1,1,1,1,1,1},
			{0,1,1,1,1,1,1,0},
		}, {
			{1,1,1,1,1,1,1,1},
			{1,1,1,1,1,1,1,1},
			{1,1,1,1,1,1,1,1},
			{1,1,1,0,0,1,1,1},
			{1,1,1,0,0,1,1,1},
			{1,1,1,0,0,1,1,1},
			{1,1,1,1,1,1,1,1},
			{1,1,1,1,1,1,1,1},
			{1,1,1,1,1,1,1,1},
		}, {
			{1,1,1,1,1,1,1,1},
			{1,1,1,1,1,1,1,1},
			{1,1,1,1,1,1,1,1},
			{0,1,1,1,1,1,1,0},
			{0,1,1,1,1,1,1,0},
			{0,1,1,1,1,1,1,0},
			{1,1,1,1,1,1,1,1},
			{1,1,1,1,1,1,1,1},
			{1,1,1,1,1,1,1,1},
		},
	};

	/**
	 * Sets the shape and the number of tile colours of a level (counted from 1) and fills its
	 * board. The first world uses four colours, the others five.
	 */
	public static void Level(int level) {
		matrix1 = SHAPES[(level - 1) % SHAPES.length];
		colorcount = level <= 40 ? 4 : 5;
		RandomGenerator.selectball(colorcount);
		RandomGenerator.fillball(colorcount);
	}

}
