/*
 * Checks whether the board still holds any pattern that could form a match and, if none is found,
 * marks every nonzero cell of Game_Screen.Level_Array as -1 and hands the refill to
 * RandomGenerator with Level_Matrix.colorcount. check2 scans each positive cell against a chain of
 * neighbour tests and stops at the first hit. fillzero runs only after a scan that finds nothing.
 * Both methods share the static indices and bounds, and fillzero reuses the row and column counts
 * that check2 stored, so check2 must run first.
 */
package cyraRex;

import com.ralvirio.eggcrushmania.GameCanvas;

import screen.Game_Screen;

public class Shuffle_Matrix {

	/**
	 * i and j are class-level, so check2 and fillzero move the same counters; after a hit they
	 * still hold the cell where the scan stopped.
	 */
	static int i,j;
	/**
	 * Holds the array reference passed to check2, not a copy.
	 */
	public static int [][]tempArray;
	/**
	 * Set to true when a scan finds no pattern; nothing in this class sets it back to false.
	 */
	public static boolean ismatchnotpossible;
	static int rowcount;
	static int colcount;
	static int match;


	
	// Looks for any move that can still make a match; if none exists the board is refilled.
	public static void check2(int t[][],int r,int c)
	{
		
		// Stored for fillzero, which has no parameters of its own.
		rowcount = r;
		colcount = c;
		tempArray =t;
		
		// Cleared so that a hit from an earlier call cannot stop the refill.
		match = 0;
		// The label lets any one branch leave both loops at once.
		outer :for(i=0;i<rowcount;i++)
		{
			for(j=0;j<colcount;j++)
			{
				// Only positive cells are tested as centres, and most branches do not check their
				// neighbours for zero.
				if(tempArray[i][j]>0)
				{
					// Vertical test: the cells below, above and two above are equal, e.g. at i=3
					// it reads rows 1, 2 and 4; i>=2 and i<row_count-2 keep i-2 and i+1 in range.
					if(i>=2 && i<GameCanvas.row_count-2 && ((tempArray[i+1][j] == tempArray[i-1][j]) && (tempArray[i+1][j] == tempArray[i-2][j]) && tempArray[i][j]!= 0))
					{
						match=1;
						
						break outer;
					}
					else if(j>=2 && j < GameCanvas.col_count-2 && ((tempArray[i][j] != 0) && (tempArray[i][j+1] == tempArray[i][j-1]) && (tempArray[i][j+1] == tempArray[i][j-2])))
					{
						match = 1;
						
						break outer;
					}
					else if(i>=2 && i<GameCanvas.row_count-2 && ((tempArray[i][j] != 0) && (tempArray[i+1][j] == tempArray[i-1][j]) && (tempArray[i-2][j]== tempArray[i+1][j] + 5)))
					{
						match = 1;
						
						break outer;
					}
					else if(i>=2 && i<GameCanvas.row_count-2 && ((tempArray[i][j] != 0) && (tempArray[i+1][j] != 0) && (tempArray[i+1][j] == tempArray[i-2][j]) && (tempArray[i-1][j]== tempArray[i+1][j] + 5)))
					{
						match = 1;
					
						break outer;
					}
					else if(j>=2 && j<GameCanvas.col_count-2 && ((tempArray[i][j] != 0) && (tempArray[i][j+1] == tempArray[i][j-1]) && (tempArray[i][j-2]== tempArray[i][j+1] + 5)))
					{
					
						match = 1;
					break outer;
					}
					
					else if(j>=2 && j<GameCanvas.col_count-2 && ((tempArray[i][j] != 0) && (tempArray[i][j+1] == tempArray[i][j-2]) && (tempArray[i][j-1]== tempArray[i][j+1] + 5)))
					{
						match = 1;
					break outer;
					}
					
					else if(i<=GameCanvas.row_count-3 && i>0 && ((tempArray[i][j] != 0) && (tempArray[i-1][j] != 0) && (tempArray[i+2][j] != 0) && (tempArray[i-1][j] == tempArray[i+2][j]) && (tempArray[i+1][j]== tempArray[i-1][j] + 5)))
					{
						match = 1;
						
						break outer;
					}
					
					else if(i<=GameCanvas.row_count-3 && i>0 && ((tempArray[i][j] != 0)  && (tempArray[i-1][j] == tempArray[i+2][j]) && (tempArray[i+1][j]== tempArray[i-1][j])))
					{
						match = 1;
						
						break outer;
					}
					
					
					else if(i<=GameCanvas.row_count-3 && i>0 && ((tempArray[i][j] != 0) && (tempArray[i-1][j] == tempArray[i+1][j]) && (tempArray[i+2][j]== tempArray[i-1][j] + 5)))
					{
						match = 1;
						
						break outer;
					}
					
						else if(i>0 && j<colcount-2 && ((tempArray[i][j] != 0) && (tempArray[i-1][j] == tempArray[i][j+1]) && (tempArray[i][j+2] == tempArray[i-1][j])))
						{
							match=1;
							
							break outer;
						}
							
						
					
					else if(i>0 & j>0 && j<colcount-1 && ((tempArray[i][j] != 0) && (tempArray[i-1][j] == tempArray[i][j-1]) && (tempArray[i][j+1]== tempArray[i-1][j])))
					{
						match=1;
						
						break outer;
					}
					else if(i>0 && j>1 && ((tempArray[i][j] != 0) && (tempArray[i-1][j] == tempArray[i][j-2]) && (tempArray[i][j-1]== tempArray[i-1][j])))
					{
						match=1;
						
						break outer;
					}	
					
					else if(i<rowcount-2 && j>1 && ((tempArray[i][j] != 0) && (tempArray[i+1][j] == tempArray[i][j-2]) && (tempArray[i][j-1]== tempArray[i+1][j])))
					{
						match=1;
						
						break outer;
					}			
					
					else if(i<rowcount-2 && j>0 && j<colcount-1 && ((tempArray[i][j] != 0) && (tempArray[i+1][j] == tempArray[i][j-1]) && (tempArray[i][j+1]== tempArray[i+1][j])))
					{
						match=1;
						
						break outer;
					}	
					else if(i<rowcount-2 && j<colcount-2 && ((tempArray[i][j] != 0) && (tempArray[i+1][j] == tempArray[i][j+1]) && (tempArray[i][j+2]== tempArray[i+1][j])))
					{
						match=1;
						
						break outer;
					}	
					
					else if(j<colcount-2 && j>0 && ((tempArray[i][j] != 0) && (tempArray[i][j-1] == tempArray[i][j+1]) && (tempArray[i][j+1]== tempArray[i][j+2])))
					{
						match=1;
						
						break outer;
					}	
					
					else if(j<colcount-1 && i>1 && ((tempArray[i][j] != 0) && (tempArray[i][j+1] != 0) && (tempArray[i][j+1] == tempArray[i-1][j]) && (tempArray[i-2][j]== tempArray[i][j+1])))
					{
						match=1;
						
						break outer;
					}	
					
					 else if(j<colcount-1 && i>0 && i<rowcount-1 && ((tempArray[i][j] != 0) && (tempArray[i][j+1] == tempArray[i-1][j]) && (tempArray[i+1][j]== tempArray[i][j+1])))
					{
						match=1;
						
						// Prints a console line only for this one pattern.
						System.out.println("match possible18");
						break outer;
					}		
					
					 else if(j<colcount-1 && i<rowcount-2 && ((tempArray[i][j] != 0) && (tempArray[i+1][j] != 0) && (tempArray[i+2][j] != 0) && (tempArray[i][j+1] == tempArray[i+1][j]) && (tempArray[i+2][j]== tempArray[i][j+1])))
					{
						match=1;
						
						break outer;
					}		
					 
					 else if(j>0 && i>1 && ((tempArray[i][j] != 0) && (tempArray[i-1][j] != 0) && (tempArray[i-2][j] != 0) && (tempArray[i][j-1] == tempArray[i-1][j]) && (tempArray[i-2][j]== tempArray[i][j-1])))
						{
							match=1;
							
							break outer;
						}	
					
					 else if(j>0 && i>0 && i<rowcount-1 && ((tempArray[i][j] != 0) && (tempArray[i-1][j] != 0) && (tempArray[i+1][j] != 0) && (tempArray[i][j-1] == tempArray[i-1][j]) && (tempArray[i+1][j]== tempArray[i][j-1])))
					{
						match=1;
						
						break outer;
					}	
					
					 else if(j>0 && i<rowcount-2 && ((tempArray[i][j] != 0) && (tempArray[i+1][j] != 0) && (tempArray[i+2][j] != 0) && (tempArray[i][j-1] == tempArray[i+1][j]) && (tempArray[i+2][j]== tempArray[i][j-1])))
					{
						match=1;
						
						break outer;
					}	
					
				}
			}
			}
			// Reached with match still 0 only when every cell has been tested without a hit.
			if(match==0)
			{
				ismatchnotpossible=true;
				fillzero();
				RandomGenerator.selectball(Level_Matrix.colorcount);
				RandomGenerator.fillball(Level_Matrix.colorcount);
			}
		
		}
	
	/**
	 * Marks nonzero cells -1 and leaves 0 cells as 0; if check2 has never run, rowcount and
	 * colcount are still 0 and no cell is touched.
	 */
	public static void fillzero() {
		
		for(i=0;i<rowcount;i++)
		{
			for(j=0;j<colcount;j++)
			{
				// Works on Game_Screen.Level_Array, not on the array last given to check2.
				if(Game_Screen.Level_Array[i][j] != 0)
					Game_Screen.Level_Array[i][j] = -1;
			}
		}
		
	}
	
	
}
