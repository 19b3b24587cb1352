/*
 * Finds lines of three matching pieces on the board grid, records them, and then clears or
 * upgrades the matched cells in Game_Screen's shared arrays. expl resets store_explode and
 * sprite_explode to -1 and scans every positive cell for a plain triple or for a triple that
 * includes a piece worth five more. A plain match marks its cells with their linear index, while a
 * special match also marks a whole row with -2 through rowselection or a whole column with -3
 * through colselection. It then counts the marks and, based on that count, scores, clears,
 * upgrades and sets the animation flags that other code reads.
 */
package cyraRex;

import com.ralvirio.eggcrushmania.GameCanvas;
import com.ralvirio.eggcrushmania.MainActivity;

import screen.Game_Screen;

public class Explode {
	/**
	 * Refers to the caller's grid rather than a copy, so the scan sees the same array the caller
	 * passed.
	 */
	public static int[][] tempArray;
	public static int tempCount;

	/**
	 * isReadyToAnimate follows cleared plain cells, isReadyToAnimate2 follows row or column marks,
	 * and isReadyToAnimate3 follows matched cells whose Choco_Array entry was nonzero; expl sets
	 * them to true but never resets them.
	 */
	public static boolean isReadyToAnimate = false;
	public static boolean isReadyToAnimate2 = false;
	public static boolean isReadyToAnimate3 = false;
	/**
	 * Holds the piece value a cell had just before expl overwrote it in Level_Array, and -1 for
	 * cells left alone.
	 */
	public static int[][] sprite_explode;
	static int row_count, col_count;
	/**
	 * Holds -1 for an unmarked cell, -2 for a row mark, -3 for a column mark, and otherwise the
	 * index col_count * i + j of a matched cell.
	 */
	public static int[][] store_explode;
	/**
	 * Set to true after any branch that handles three or more marks.
	 */
	public static boolean issweet = false;

	public static void expl(int[][] GameArray, int row, int col) {

		// Becomes 1 after a plain vertical triple and 2 after a plain horizontal triple, keeping
		// whichever was found last; only the four-mark branch reads it.
		int select = 0;

		row_count = row;
		col_count = col;

		tempArray = GameArray;
		try {
			store_explode = new int[row_count][col_count];

			sprite_explode = new int[row_count][col_count];

			for (int i = 0; i < row_count; i++) {
				for (int j = 0; j < col_count; j++) {
					store_explode[i][j] = -1;
					sprite_explode[i][j] = -1;

				}
			}

		} catch (Exception e) {
		}
		// Within each cell the first pattern that fits wins, so a cell that completes a plain
		// triple is never tested for the special patterns.
		for (int i = 0; i < row_count; i++) {
			for (int j = 0; j < col_count; j++) {

				if (tempArray[i][j] > 0) {
					if (i >= 2 && tempArray[i][j] == tempArray[i - 1][j]
							&& tempArray[i][j] == tempArray[i - 2][j]
							&& tempArray[i][j] != 0) {

						// Example: with col_count 8, cell (2, 3) is stored as 8 * 2 + 3 = 19.
						// Because these indices are never negative, they cannot be confused with
						// the -1, -2 and -3 marks.
						store_explode[i - 1][j] = col_count * (i - 1) + j;
						store_explode[i - 2][j] = col_count * (i - 2) + j;
						store_explode[i][j] = col_count * i + j;

						select = 1;
					}

					else if (j >= 2 && tempArray[i][j] != 0
							&& tempArray[i][j] == tempArray[i][j - 1]
							&& tempArray[i][j] == tempArray[i][j - 2]) {
						store_explode[i][j - 1] = col_count * i + (j - 1);
						store_explode[i][j - 2] = col_count * i + (j - 2);
						store_explode[i][j] = col_count * i + j;

						select = 2;
					}

					else if (i >= 2
							&& tempArray[i][j] != 0
							&& tempArray[i][j] == tempArray[i - 1][j]
							&& tempArray[i - 2][j] == tempArray[i][j] + 5) {

						store_explode[i - 1][j] = col_count * (i - 1) + j;
						store_explode[i - 2][j] = col_count * (i - 2) + j;
						store_explode[i][j] = col_count * i + j;

						// This call comes after the three indices are stored, so it overwrites
						// them with -3 wherever Level_Array is nonzero.
						colselection(j);
					}

					else if (i >= 2
							&& tempArray[i][j] != 0
							&& tempArray[i][j] == tempArray[i - 2][j]
							&& tempArray[i - 1][j] == tempArray[i][j] + 5) {

						store_explode[i - 1][j] = col_count * (i - 1) + j;
						store_explode[i - 2][j] = col_count * (i - 2) + j;
						store_explode[i][j] = col_count * i + j;

						colselection(j);
					}

					else if (j >= 2
							&& tempArray[i][j] != 0
							&& tempArray[i][j] == tempArray[i][j - 1]
							&& tempArray[i][j - 2] == tempArray[i][j] + 5) {
						store_explode[i][j - 1] = col_count * i + (j - 1);
						store_explode[i][j - 2] = col_count * i + (j - 2);
						store_explode[i][j] = col_count * i + j;

						// The horizontal variant marks the whole row with -2 through rowselection.
						rowselection(i);
					}

					else if (j >= 2
							&& tempArray[i][j] != 0
							&& tempArray[i][j] == tempArray[i][j - 2]
							&& tempArray[i][j - 1] == tempArray[i][j] + 5) {
						store_explode[i][j - 1] = col_count * i + (j - 1);
						store_explode[i][j - 2] = col_count * i + (j - 2);
						store_explode[i][j] = col_count * i + j;

						rowselection(i);
					}

					else if ((j < GameCanvas.col_count - 2)
							&& tempArray[i][j] != 0
							&& tempArray[i][j] == tempArray[i][j + 1]

							&& tempArray[i][j] == tempArray[i][j + 2] - 5) {
						store_explode[i][j + 1] = col_count * i + (j + 1);
						store_explode[i][j + 2] = col_count * i + (j + 2);
						store_explode[i][j] = col_count * i + j;

						rowselection(i);
					}

					else if ((i <= GameCanvas.row_count - 3)
							&& tempArray[i][j] != 0
							&& tempArray[i][j] == tempArray[i + 2][j]

							&& tempArray[i + 1][j] == tempArray[i][j] + 5) {
						store_explode[i + 1][j] = col_count * (i + 1) + j;
						store_explode[i + 2][j] = col_count * (i + 2) + j;
						store_explode[i][j] = col_count * i + j;

						colselection(j);
					}

					else if ((i <= GameCanvas.row_count - 3)
							&& tempArray[i][j] != 0
							&& tempArray[i][j] == tempArray[i + 1][j]

							&& tempArray[i][j] == tempArray[i + 2][j] - 5) {
						store_explode[i + 1][j] = col_count * (i + 1) + j;
						store_explode[i + 2][j] = col_count * (i + 2) + j;
						store_explode[i][j] = col_count * i + j;

						colselection(j);
					}

				}

			}
		}

		// Counts every mark that is not -1, so the -2 and -3 cells added by row or column clears
		// are included in the total.
		tempCount = 0;

		for (int i = 0; i < row_count; i++) {
			for (int j = 0; j < col_count; j++) {
				if (store_explode[i][j] != -1) {
					tempCount++;
					// On target types 5 and 6, each marked cell whose Level_Array value is one
					// more than a random_Diamond entry adds to cc1 or cc2.
					if ((Game_Screen.Level_Array[i][j] == RandomGenerator.random_Diamond[0] + 1)
							&& (Target.targetArray[MainActivity.gameLevel - 1] == 5 || Target.targetArray[MainActivity.gameLevel - 1] == 6)) {
						Game_Screen.cc1++;
					}
					if ((Game_Screen.Level_Array[i][j] == RandomGenerator.random_Diamond[1] + 1)
							&& (Target.targetArray[MainActivity.gameLevel - 1] == 5 || Target.targetArray[MainActivity.gameLevel - 1] == 6)) {
						Game_Screen.cc2++;
					}
				}
			}
		}

		// Exactly three marks means one plain line of three. Each marked cell saves its piece in
		// sprite_explode and is set to -1, and Choco_Array values 11 and 12 become -1 and -2.
		if (tempCount == 3) {
			issweet = true;
			isReadyToAnimate = true;
			Game_Screen.score += 300;

			for (int i = 0; i < row_count; i++) {
				for (int j = 0; j < col_count; j++) {
					if (store_explode[i][j] != -1) {
						if (Game_Screen.Choco_Array[i][j] != 0) {
							isReadyToAnimate3 = true;
							if (Game_Screen.Choco_Array[i][j] == 11) {
								Game_Screen.Choco_Array[i][j] = -1;
							} else if (Game_Screen.Choco_Array[i][j] == 12) {
								Game_Screen.Choco_Array[i][j] = -2;
							}
						}

						sprite_explode[i][j] = Game_Screen.Level_Array[i][j];
						Game_Screen.Level_Array[i][j] = -1;

					}
				}
			}
		}

		// For four marks, the second marked cell in row-major order is kept and raised by 5 when
		// select is 1 or 2, and the rest are cleared. For example, a horizontal run at row 3,
		// columns 1 to 4, keeps Level_Array[3][2].
		if (tempCount == 4) {
			int count4 = 0;

			isReadyToAnimate = true;
			Game_Screen.score += 500;

			for (int i = 0; i < row_count; i++) {
				for (int j = 0; j < col_count; j++) {
					if (store_explode[i][j] != -1) {
						count4++;
						if (Game_Screen.Choco_Array[i][j] != 0) {
							isReadyToAnimate3 = true;
							if (Game_Screen.Choco_Array[i][j] == 11) {
								Game_Screen.Choco_Array[i][j] = -1;
							} else if (Game_Screen.Choco_Array[i][j] == 12) {
								Game_Screen.Choco_Array[i][j] = -2;
							}
						}

						if ((count4 == 2) && (select == 1)) {
							Game_Screen.Level_Array[i][j] = Game_Screen.Level_Array[i][j] + 5;
						} else if ((count4 == 2) && (select == 2)) {
							Game_Screen.Level_Array[i][j] = Game_Screen.Level_Array[i][j] + 5;
						} else {
							sprite_explode[i][j] = Game_Screen.Level_Array[i][j];
							Game_Screen.Level_Array[i][j] = -1;

						}
					}
				}

			}
			issweet = true;
		}

		// For five marks, the third marked cell in row-major order is raised by 5 and the other
		// four are cleared. In a straight run of five, that is the middle cell.
		if (tempCount == 5) {
			int count5 = 0;
			isReadyToAnimate = true;
			Game_Screen.score += 700;
			for (int i = 0; i < row_count; i++) {
				for (int j = 0; j < col_count; j++) {
					if (store_explode[i][j] != -1) {
						count5++;

						if (Game_Screen.Choco_Array[i][j] != 0) {
							isReadyToAnimate3 = true;
							if (Game_Screen.Choco_Array[i][j] == 11) {
								Game_Screen.Choco_Array[i][j] = -1;
							} else if (Game_Screen.Choco_Array[i][j] == 12) {
								Game_Screen.Choco_Array[i][j] = -2;
							}
						}

						if (count5 == 3) {
							Game_Screen.Level_Array[i][j] = Game_Screen.Level_Array[i][j] + 5;
						} else {
							sprite_explode[i][j] = Game_Screen.Level_Array[i][j];
							Game_Screen.Level_Array[i][j] = -1;

						}
					}

				}
			}
			issweet = true;
		}

		// More than five marks comes from a row or column mark, or from several separate triples.
		// Row cells are set to -2 and column cells to -3, and index-marked cells are cleared to -1
		// only where Level_Array is nonzero; this branch adds nothing to score.
		if (tempCount > 5) {
			int countn = 0;
			for (int i = 0; i < row_count; i++) {
				for (int j = 0; j < col_count; j++) {
					if (store_explode[i][j] == -2) {
						if (Game_Screen.Choco_Array[i][j] != 0) {
							isReadyToAnimate3 = true;
							if (Game_Screen.Choco_Array[i][j] == 11) {
								Game_Screen.Choco_Array[i][j] = -1;
							} else if (Game_Screen.Choco_Array[i][j] == 12) {
								Game_Screen.Choco_Array[i][j] = -2;
							}
						}
						sprite_explode[i][j] = Game_Screen.Level_Array[i][j];
						Game_Screen.Level_Array[i][j] = -2;
						isReadyToAnimate2 = true;

					}

					if (store_explode[i][j] == -3) {
						if (Game_Screen.Choco_Array[i][j] != 0) {
							isReadyToAnimate3 = true;
							if (Game_Screen.Choco_Array[i][j] == 11) {
								Game_Screen.Choco_Array[i][j] = -1;
							} else if (Game_Screen.Choco_Array[i][j] == 12) {
								Game_Screen.Choco_Array[i][j] = -2;
							}
						}

						sprite_explode[i][j] = Game_Screen.Level_Array[i][j];
						Game_Screen.Level_Array[i][j] = -3;
						isReadyToAnimate2 = true;

					}

					if ((store_explode[i][j] != -1) && (store_explode[i][j] != -2) && (store_explode[i][j] != -3)) {
						isReadyToAnimate = true;
						countn++;

						if (Game_Screen.Choco_Array[i][j] != 0) {
							isReadyToAnimate3 = true;
							if (Game_Screen.Choco_Array[i][j] == 11) {
								Game_Screen.Choco_Array[i][j] = -1;
							} else if (Game_Screen.Choco_Array[i][j] == 12) {
								Game_Screen.Choco_Array[i][j] = -2;
							}
						}

						if (Game_Screen.Level_Array[i][j] != 0) {
							sprite_explode[i][j] = Game_Screen.Level_Array[i][j];
							Game_Screen.Level_Array[i][j] = -1;

						}

					}

				}
			}
			issweet = true;
		}
	}

	/**
	 * Marks every nonzero cell of column val with -3. Cells that are zero keep their earlier mark.
	 */
	private static void colselection(int val) {

		for (int i = 0; i < row_count; i++) {
			for (int j = 0; j < col_count; j++) {
				if ((j == val)) {
					if (Game_Screen.Level_Array[i][j] != 0) {
						store_explode[i][j] = -3;
					}

				}
			}
		}
	}

	/**
	 * Marks every nonzero cell of row val with -2. Cells that are zero keep their earlier mark.
	 */
	private static void rowselection(int val) {
		for (int i = 0; i < row_count; i++) {
			for (int j = 0; j < col_count; j++) {
				if ((i == val)) {
					{
						if (Game_Screen.Level_Array[i][j] != 0) {
							store_explode[i][j] = -2;
						}

					}
				}
			}
		}

	}

}
