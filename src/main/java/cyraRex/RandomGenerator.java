/*
 * Builds the starting board: selectball picks the colour indices in play, and fillball puts a
 * random one into every playable cell of Level_Array, then rerolls cells until no three equal
 * pieces line up. cc, set by fillball, also limits FillPage's refill colours.
 */
package cyraRex;

import com.ralvirio.eggcrushmania.GameCanvas;

import java.util.ArrayList;
import java.util.Random;

import screen.Game_Screen;

public class RandomGenerator {
	static Random random=new Random();
	public static int[] random_Diamond=new int[8];
	public static ArrayList<Integer> arRandom=new ArrayList<>();
	/**
	 * Appends 0 to 4 on every call, ignoring colorcount, so the shared list's first five entries
	 * are 0 to 4.
	 */
	public static  ArrayList<Integer> randomnogenerator(int colorcount) {
		for (int i = 0; i < 5; i++) {
			arRandom.add(i);
		}
		return arRandom;
	}
	
	/**
	 * random_Diamond[i] becomes i for each i below colorcount.
	 */
	public static void selectball(int colorcount) 
	{
		arRandom=randomnogenerator(colorcount);
		for (int i = 0; i < colorcount; i++) {
			random_Diamond[i]=arRandom.get(i);
		}
		
	}
	static int cc;
	public static void fillball(int colorcount) {
		cc=colorcount;
		for (int i = 0; i < GameCanvas.row_count; i++)
		{
			for (int j = 0; j < GameCanvas.col_count; j++) 
			{
				if (Level_Matrix.matrix1[i][j]>0) {
					// Stored values are the chosen entry plus one, so 1 to cc here.
					Game_Screen.Level_Array[i][j]=(random_Diamond[random.nextInt(cc)]+1);
				}
			}
		}
		check();
	}
	/**
	 * A cell equal to the two above it or the two to its left is rerolled, and a recursive call
	 * restarts the scan from the top, so it ends only once no such run remains.
	 */
	private static void check() {
		for (int i = 0; i < GameCanvas.row_count; i++)
		{
			for (int j = 0; j < GameCanvas.col_count; j++) 
			{	
				if (Level_Matrix.matrix1[i][j]>0 && i>=2) {
					if (Game_Screen.Level_Array[i][j]==Game_Screen.Level_Array[i-1][j] && Game_Screen.Level_Array[i][j]==Game_Screen.Level_Array[i-2][j]) {
						if (Level_Matrix.matrix1[i][j]>0) {
							Game_Screen.Level_Array[i][j]=(random_Diamond[random.nextInt(cc)]+1);
						}
						check();
					}

				}

				if (Level_Matrix.matrix1[i][j]>0 && j>=2) {
					if (Game_Screen.Level_Array[i][j]==Game_Screen.Level_Array[i][j-1] && Game_Screen.Level_Array[i][j]==Game_Screen.Level_Array[i][j-2]) {
						Game_Screen.Level_Array[i][j]=(random_Diamond[random.nextInt(cc)]+1);
						check();
					}

				}
			}
		}
	}
	
	
	

}
