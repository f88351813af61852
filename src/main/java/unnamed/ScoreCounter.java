package unnamed;

/**
 * Tracks the score and the running streak for the game screen and draws the score text.
 */
public final class ScoreCounter
{
	/** Display handler */
	public	BaseCanvas	canvas;
	
	/** Player streak */
	public	int		streak;
	
	/** Player score */
	public 	int		score;	
	
	public 	FontRenderer	font;
	
	/** Constructor
	 * 
	 * @param	c	canvas reference
	 */
	
	public ScoreCounter(BaseCanvas c)
	{
		canvas 		= c;
		
		streak 		= 0;
		
		font		= new FontRenderer( canvas, "/images/fontimgs/fontstrip.png", 10, 10);
	}
	
	/**
	 * Add points to score
	 * 
	 * @param pts	value of the points to be added
	 */
	
	public final void addPoints(int pts)
	{
		// Only values of -2 or less count as penalties. A penalty is added to the score only while
		// the streak stays positive; otherwise the streak resets to 0. With streak 5, adding -3
		// gives streak 2 and lowers the score by 3.
		if (pts < -1)
		{
			streak += pts;
			
			if (streak > 0)
				score += pts;
			else
				streak = 0;
			
		} else
		{		
			streak += pts;
		
			score += pts;
		}
	}
	
	public final void drawScore(int x, int y)
	{				
		font.drawText("Score " + Integer.toString(score), x, y);
	}
	
}
