package unnamed;

/**Data structure representing a point (x/y coordinates) */

public final class Point 
{	
	/** X coordinate */
	public int x;
	
	/** Y coordinate */
	public int y;
	
	/**
	 * Class constructor
	 * 
	 * @param	x	x value for point
	 * @param	y	y value for point
	 */
	
	public Point(int x, int y)
	{
		this.x = x;
		this.y = y;
	}
}
