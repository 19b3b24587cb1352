/*
 * Lets pieces fall into cells emptied by a match. applicableForSlide pairs each empty cell with
 * the nearest piece above it, and draw animates that piece down until it lands. The parallel lists
 * alshift, alimg and alStart, with totalShift, hold one entry per moving piece, and FillPage
 * reuses them. When nothing is left to slide and no explosion animation is pending, draw passes
 * the still-empty cells to FillPage.calculate.
 */
package cyraRex;

import android.graphics.Canvas;

import com.ralvirio.eggcrushmania.GameCanvas;

import java.util.ArrayList;

import screen.Game_Screen;

import utility.ScreenManager;

public class ShiftPage {

	public static ArrayList<String> alshift=new ArrayList<String>();
	public static ArrayList<Float> alStart=new ArrayList<Float>();
	public static ArrayList<Integer> alimg=new ArrayList<Integer>();
	public static int totalShift;
	/**
	 * Sized once when the class loads, so row_count and col_count must be set before then.
	 */
	static int[][] matrix = new int[GameCanvas.row_count][GameCanvas.col_count];

	public static void applicableForSlide(int[][] mat)
	{
		
		boolean isAdd=false;
		for (int i = GameCanvas.row_count-1; i >=0; i--)
		{
			for (int j = 0; j <GameCanvas.col_count; j++)
			{
				if (mat[i][j]==-1) {
					int k=i;
					// Climbs past empty (-1) and unplayable (0) cells. Reaching row 0 with no
					// piece leaves isAdd false, so the cell is left for refilling. With row 3
					// empty, row 2 unplayable and a piece in row 1, k stops at 1.
					while (mat[k][j]==-1 || mat[k][j]==0) {
						
						if (k<=0) {
							isAdd=false;
							break;
						}else {
							k--;
							isAdd=true;
						}
					}
					if (isAdd) {
						alshift.add(i+""+j);
						alimg.add(mat[k][j]);
						alStart.add(Game_Screen.top_gap+k*Game_Screen.objectWH);
						// The source becomes -1, so when the bottom-up scan reaches row k it pulls
						// the next piece from further up.
						mat[i][j]=mat[k][j];
						mat[k][j]=-1;
						Game_Screen.Level_Array[k][j]=-1;
						isAdd=false;
					}
				}
			}
		}
		totalShift=alshift.size();
	}
	
	public static void justCopy(int[][]mat) {
		for (int i = 0; i < GameCanvas.row_count; i++)
		{
			for (int j = 0;j < GameCanvas.col_count; j++)
			{	
				// Values -1, -2 and -3 all become -1 in both arrays.
				if (Game_Screen.Level_Array[i][j] !=-1 && Game_Screen.Level_Array[i][j] !=-2 && Game_Screen.Level_Array[i][j] !=-3)
				{
					matrix[i][j] = Game_Screen.Level_Array[i][j];
				}
				else
				{
					Game_Screen.Level_Array[i][j]=-1;
					matrix[i][j] = -1;
				}
			}
		}
	}

	static int image;
	static float x;
	public static int index;
	public static void draw(Canvas c)
	{
		
		if (alshift.size() > 0)
		{
			for (int i = GameCanvas.row_count-1; i >=0; i--) {
			for (int j = 0; j < GameCanvas.col_count; j++) 
			{	
				if (Game_Screen.Level_Array[i][j]==-1) 
					{
						if (alshift.contains(i+""+j)) 
						{
							index=alshift.indexOf(i+""+j);
							image=alimg.get(index);
							x=alStart.get(index);
							ScreenManager.Draw_Bitmap(0+ j * Game_Screen.objectWH, x, 0+ (j + 1) * Game_Screen.objectWH, x + Game_Screen.objectWH, c, GameCanvas.diamond_array[image], null);

							// Falls a third of a cell per frame, about three frames per row.
							x= x+Game_Screen.objectWH/3f;
							
							alStart.set(index, x);
							
							
							if (x>=Game_Screen.top_gap+i*Game_Screen.objectWH){
								Game_Screen.Level_Array[i][j]=image;
								totalShift--;
								alshift.remove(index);
								alStart.remove(index);
								alimg.remove(index);
							}
							if (totalShift==0) 
							{
								Sprite_Animation.issliding=false;
								
									if (!Explode.isReadyToAnimate && !Explode.isReadyToAnimate2) {
										FillPage.calculate(Game_Screen.Level_Array);
									}
							
							}
					
						}
					}
				}
					
			}
			
		}else {
			Sprite_Animation.issliding=false;
			if (!Explode.isReadyToAnimate && !Explode.isReadyToAnimate2) {
				FillPage.calculate(Game_Screen.Level_Array);
			}
		
		}
	}
}
