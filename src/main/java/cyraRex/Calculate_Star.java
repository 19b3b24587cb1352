/*
 * Gives the current level a star rating from 1 to 3 and keeps the best rating in MainActivity.star
 * for that level. For target types 2, 4 and 6 the percentage is timetotal scaled against
 * targetmoves; for types 1, 3 and 5 it is the share of the movtim allowance left unused. Any other
 * target type leaves both the stored rating and star unchanged.
 */
package cyraRex;

import com.ralvirio.eggcrushmania.MainActivity;

import screen.Game_Screen;

public class Calculate_Star {

	static float percent;
	public static int star;

	public static void calculate() {
		if ((Target.targetArray[MainActivity.gameLevel - 1] == 2)
				|| (Target.targetArray[MainActivity.gameLevel - 1] == 4)
				|| (Target.targetArray[MainActivity.gameLevel - 1] == 6)) {
			percent = Game_Screen.timetotal * 100 / Target.targetmoves[MainActivity.gameLevel - 1];
			if (percent >= 65) {
				star = 3;
			} else if (percent >= 35 && percent < 65) {
				star = 2;
			} else {
				star = 1;
			}
			// A lower rating never replaces a higher one already stored, so replaying a level can
			// only raise its stars.
			if (MainActivity.star[MainActivity.gameLevel - 1] <= star) {
				MainActivity.star[MainActivity.gameLevel - 1] = star;
			}
		} else if ((Target.targetArray[MainActivity.gameLevel - 1] == 1)
				|| (Target.targetArray[MainActivity.gameLevel - 1] == 3)
				|| (Target.targetArray[MainActivity.gameLevel - 1] == 5)) {
			// Example: movtim "20" and totalmoves 6 give (20 - 6) * 100 / 20 = 70, which falls in
			// the 60 to 75 band and earns 2 stars.
			percent = ((Integer.valueOf(Game_Screen.movtim)) - Game_Screen.totalmoves) * 100 / (Integer
					.valueOf(Game_Screen.movtim));
			if (percent >= 75) {
				star = 3;
			} else if (percent >= 60 && percent < 75) {
				star = 2;
			} else {
				star = 1;
			}
			if (MainActivity.star[MainActivity.gameLevel - 1] <= star) {
				MainActivity.star[MainActivity.gameLevel - 1] = star;
			}
		}
	}
}
