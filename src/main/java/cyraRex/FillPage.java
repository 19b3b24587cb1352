/*
 * Refills the board after pieces have slid down. calculate queues a new random piece for every
 * empty cell (-1) in Level_Array, with a start y above the board, and draw moves those pieces down
 * frame by frame until each lands. The queue is ShiftPage's parallel lists alshift, alimg and
 * alStart plus its totalShift counter. Those lists must be emptied by the slide before calculate
 * runs. When the last piece lands, draw clears isfill, runs the match and explosion passes, then
 * tests the level goal to end the game as won or lost.
 */
package cyraRex;

import android.graphics.Canvas;

import com.ralvirio.eggcrushmania.GameCanvas;
import com.ralvirio.eggcrushmania.MainActivity;

import java.util.Random;

import screen.Game_Screen;
import screen.Result_Screen;

import utility.ScreenManager;
import utility.SoundManager;

public class FillPage {
	

	/**
	 * Scans rows from bottom to top, and minus drops by one for each row that holds an empty cell.
	 * With minus reset to 1, the lowest such row starts at y 0, the next at -objectWH and the next
	 * at -2*objectWH, so a column's new pieces arrive stacked in order. Colours are limited to
	 * RandomGenerator.cc, so fillball must have set it first, because nextInt(0) throws.
	 */
	public static void calculate(int[][] mat) {
		for (int i = GameCanvas.row_count-1; i >=0; i--) {
			
			for (int j = 0; j < GameCanvas.col_count; j++) 
			{	
					
				if (mat[i][j]==-1) 
				{
					if (!isMinus) {
						minus--;
						isMinus=true;
					}
					// The key is the row digits followed by the column digits, and the three lists
					// share one index per pending piece.
					ShiftPage.alshift.add(i+""+j);
					ShiftPage.alimg.add(RandomGenerator.random_Diamond[random.nextInt(RandomGenerator.cc)]+1);
					ShiftPage.alStart.add(minus * Game_Screen.objectWH);
				}
			}
			// Reset per row, so the next row with an empty cell moves up by exactly one slot.
			isMinus=false;
		}
		ShiftPage.totalShift = ShiftPage.alshift.size();
		Sprite_Animation.isfill = true;
		// Restored so the next refill again starts its lowest row at y 0.
		minus=1;
	}
	
	/**
	 * Counts unplayable (0) cells from the top of column col down to row, stopping at the first
	 * other value. If rows 0 and 1 are 0 and row 2 is playable, it returns 2.
	 */
	private static int getColumnStart(int row, int col) {
		int start=0;
		for (int i = 0; i <=row; i++) {
			if (Game_Screen.Level_Array[i][col]==0) {
				start++;
			}else {
				break;
			}
		}
		return start;
	}
	private static int getColGap(int j) {
		int gap=0;
		
		try {
			for (int i = 0; i < GameCanvas.row_count-1; i++) {
				if (Level_Matrix.matrix1[i][j]==0 && Level_Matrix.matrix1[i+1][j]==0) {
					gap++;
				}
			}
		} catch (Exception e) {
		}
		return gap;
	}
	
	/**
	 * True once minus has been lowered for the current row in calculate.
	 */
	static boolean isMinus;
	/**
	 * Count of Choco_Array cells holding 11 or 12, reused by the goal checks.
	 */
	static int k;
	static int minus = 1;
	static Random random = new Random();

	// Drops the new pieces into the empty cells; once all have landed, checks matches and the level goal
	public static void draw(Canvas c)
	{
		for (int i = GameCanvas.row_count-1; i >=0; i--) {
			for (int j = 0; j < GameCanvas.col_count; j++) 
			{	
					// Only cells still empty and still queued move; a landed cell holds its image
					// and fails this test.
					if (Game_Screen.Level_Array[i][j]==-1 && ShiftPage.alshift.contains(i+""+j)) 
					{
						ShiftPage.index = ShiftPage.alshift.indexOf(i+""+j);
						ShiftPage.image = ShiftPage.alimg.get(ShiftPage.index);
						// Despite its name, x holds the piece's top y coordinate.
						ShiftPage.x = ShiftPage.alStart.get(ShiftPage.index);
					
					
					// Drawn only after the piece's bottom edge passes halfway into the column's
					// first playable cell, which hides it above unplayable top cells. With top_gap
					// 100, objectWH 60 and start 2, the bottom must pass 250.
					if (ShiftPage.x +Game_Screen.objectWH > Game_Screen.top_gap+ getColumnStart(i, j) * Game_Screen.objectWH + Game_Screen.objectWH/2f) {
						ScreenManager.Draw_Bitmap(0+ j * Game_Screen.objectWH,
								 ShiftPage.x, 0+ (j + 1) * Game_Screen.objectWH,
								     ShiftPage.x + Game_Screen.objectWH, c, GameCanvas.diamond_array[ShiftPage.image],
								null);
					}
					
					
					
						// Each frame moves a quarter of objectWH plus top_gap; with 60 and 100
						// that is 40 pixels.
						ShiftPage.x =
								ShiftPage.x + (Game_Screen.objectWH  +Game_Screen.top_gap)/4f;
					
					ShiftPage.alStart.set(ShiftPage.index, ShiftPage.x);
					// Lands once the top reaches its row's position. Removing the entry at the
					// same index from all three lists keeps them aligned.
					if (ShiftPage.x >= Game_Screen.top_gap+i*Game_Screen.objectWH)
					{
						Game_Screen.Level_Array[i][j] = ShiftPage.image;
						ShiftPage.totalShift--;
						ShiftPage.alshift.remove(ShiftPage.index);
						ShiftPage.alStart.remove(ShiftPage.index);
						ShiftPage.alimg.remove(ShiftPage.index);
					}
					// Only the landing of the last queued piece reaches this block, so the match,
					// explosion and goal checks run once per refill.
					if (ShiftPage.totalShift==0) {
						Sprite_Animation.isfill=false;
						Shuffle_Matrix.ismatchnotpossible=false;
						Shuffle_Matrix.check2(Game_Screen.Level_Array, GameCanvas.row_count, GameCanvas.col_count);
						Explode.expl(Game_Screen.Level_Array, GameCanvas.row_count, GameCanvas.col_count);
						// Goal types 1, 3 and 5 compare movtim, parsed as an int, with totalmoves,
						// while types 2, 4 and 6 test timetotal. Each else branch ends the game as
						// lost (iswin 0, sound 3). A win needs the extra condition as well, and
						// without it play goes on.
						if (Target.targetArray[MainActivity.gameLevel - 1] == 1) {
							if (Integer.valueOf(Game_Screen.movtim) >= Game_Screen.totalmoves) {
								// Type 1 wins once score reaches target1.
								if (Game_Screen.score >= Integer.valueOf(Game_Screen.target1)) {
									Calculate_Star.calculate();
									Game_Screen.isgameover = true;
									GameCanvas.gameplay = false;
									GameCanvas.gamefinish = true;
									Result_Screen.ismoving = true;
									Game_Screen.iswin = 1;
									// Any exception from pausing is ignored, so the result flags
									// stay set and the sound still plays.
									try {
										GameCanvas.mp.pause();
									} catch (Exception e) {
									}
									SoundManager.playSound(2, 1f);
								}
							} else {
								Game_Screen.isgameover = true;
								GameCanvas.gameplay = false;
								GameCanvas.gamefinish = true;
								Result_Screen.ismoving = true;
								Game_Screen.iswin = 0;
								try {
									GameCanvas.mp.pause();
								} catch (Exception e) {
								}
								SoundManager.playSound(3, 1f);
							}
						}
						if (Target.targetArray[MainActivity.gameLevel - 1] == 2) {
							if (Game_Screen.timetotal > 0) {
								if (Game_Screen.score >= Integer.valueOf(Game_Screen.target1)) {
									Calculate_Star.calculate();
									Game_Screen.isgameover = true;
									GameCanvas.gameplay = false;
									GameCanvas.gamefinish = true;
									Result_Screen.ismoving = true;
									Game_Screen.iswin = 1;
									try {
										GameCanvas.mp.pause();
									} catch (Exception e) {
									}
									SoundManager.playSound(2, 1f);
								}
							} else {
								Game_Screen.isgameover = true;
								GameCanvas.gameplay = false;
								GameCanvas.gamefinish = true;
								Result_Screen.ismoving = true;
								Game_Screen.iswin = 0;
								try {
									GameCanvas.mp.pause();
								} catch (Exception e) {
								}
								SoundManager.playSound(3, 1f);
							}
						}
						if (Target.targetArray[MainActivity.gameLevel - 1] == 3) {
							if (Integer.valueOf(Game_Screen.movtim) >= Game_Screen.totalmoves) {
								// Type 3 wins only when no Choco_Array cell holds 11 or 12.
								k = 0;
								for (int ii = 0; ii < GameCanvas.row_count; ii++) {
									for (int jj = 0; jj < GameCanvas.col_count; jj++) {
										if (Game_Screen.Choco_Array[ii][jj] == 11 || Game_Screen.Choco_Array[ii][jj] == 12) {
											k++;
										}
									}
								}
								if (k == 0) {
									Calculate_Star.calculate();
									Game_Screen.isgameover = true;
									GameCanvas.gameplay = false;
									GameCanvas.gamefinish = true;
									Result_Screen.ismoving = true;
									Game_Screen.iswin = 1;
									try {
										GameCanvas.mp.pause();
									} catch (Exception e) {
									}
									SoundManager.playSound(2, 1f);
								}
							} else {
								Game_Screen.isgameover = true;
								GameCanvas.gameplay = false;
								GameCanvas.gamefinish = true;
								Result_Screen.ismoving = true;
								Game_Screen.iswin = 0;
								try {
									GameCanvas.mp.pause();
								} catch (Exception e) {
								}
								SoundManager.playSound(3, 1f);
							}
						}
						if (Target.targetArray[MainActivity.gameLevel - 1] == 6) {
							if (Game_Screen.timetotal > 0) {
								// Both cc1 and cc2 must reach half of noofchoco; integer division
								// turns 5 into 2.
								if (Game_Screen.cc1 >= Game_Screen.noofchoco / 2 && Game_Screen.cc2 >= Game_Screen.noofchoco / 2) {
									Game_Screen.isgameover = true;
									Calculate_Star.calculate();
									GameCanvas.gameplay = false;
									GameCanvas.gamefinish = true;
									Result_Screen.ismoving = true;
									Game_Screen.iswin = 1;
									try {
										GameCanvas.mp.pause();
									} catch (Exception e) {
									}
									SoundManager.playSound(2, 1f);
								}
							} else {
								Game_Screen.isgameover = true;
								GameCanvas.gameplay = false;
								GameCanvas.gamefinish = true;
								Result_Screen.ismoving = true;
								Game_Screen.iswin = 0;
								try {
									GameCanvas.mp.pause();
								} catch (Exception e) {
								}
								SoundManager.playSound(3, 1f);
							}
						}
						if (Target.targetArray[MainActivity.gameLevel - 1] == 5) {
							if (Integer.valueOf(Game_Screen.movtim) >= Game_Screen.totalmoves) {
								if (Game_Screen.cc1 >= Game_Screen.noofchoco / 2 && Game_Screen.cc2 >= Game_Screen.noofchoco / 2) {
									Calculate_Star.calculate();
									Game_Screen.isgameover = true;
									GameCanvas.gameplay = false;
									GameCanvas.gamefinish = true;
									Result_Screen.ismoving = true;
									Game_Screen.iswin = 1;
									try {
										GameCanvas.mp.pause();
									} catch (Exception e) {
									}
									SoundManager.playSound(2, 1f);
								}
							} else {
								Game_Screen.isgameover = true;
								GameCanvas.gameplay = false;
								GameCanvas.gamefinish = true;
								Result_Screen.ismoving = true;
								Game_Screen.iswin = 0;
								try {
									GameCanvas.mp.pause();
								} catch (Exception e) {
								}
								SoundManager.playSound(3, 1f);
							}
						}
						// Type 4 pairs the time check with the same count of 11 and 12 cells as
						// type 3.
						if (Target.targetArray[MainActivity.gameLevel - 1] == 4) {
							if (Game_Screen.timetotal > 0) {
								k = 0;
								for (int ii = 0; ii < GameCanvas.row_count; ii++) {
									for (int jj = 0; jj < GameCanvas.col_count; jj++) {
										if (Game_Screen.Choco_Array[ii][jj] == 11 || Game_Screen.Choco_Array[ii][jj] == 12) {
											k++;
										}
									}
								}
								if (k == 0) {
									Calculate_Star.calculate();
									Game_Screen.isgameover = true;
									GameCanvas.gameplay = false;
									GameCanvas.gamefinish = true;
									Result_Screen.ismoving = true;
									Game_Screen.iswin = 1;
									try {
										GameCanvas.mp.pause();
									} catch (Exception e) {
									}
									SoundManager.playSound(2, 1f);
								}
							} else {
								Game_Screen.isgameover = true;
								GameCanvas.gameplay = false;
								GameCanvas.gamefinish = true;
								Result_Screen.ismoving = true;
								Game_Screen.iswin = 0;
								try {
									GameCanvas.mp.pause();
								} catch (Exception e) {
								}
								SoundManager.playSound(3, 1f);
							}
						}
					}
				}
			}
		}
		
		
	}

}
