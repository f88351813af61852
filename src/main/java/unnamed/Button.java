/*
 * Holds two images for a two-state control and draws one of them on a canvas's front buffer at a
 * given position, choosing by active, mirrored and frameIndex.
 */
package unnamed;

import javax.microedition.lcdui.Image;

/**
 * Small class for creating selectable frames, such as toggle buttons, checkboxes
 */
public final class Button
{
	public boolean mirrored = false;
	public boolean active = false;

	public int frameIndex = 0;
	public Image frames[] = new Image[2];

	// Canvas reference
	public BaseCanvas canvas;

	public Button()
	{
	}

	/**
	 * Copies the first two references from ig, so ig needs at least two elements.
	 */
	public Button( BaseCanvas c, Image ig[] )
	{
		frames[0] = ig[0];
		frames[1] = ig[1];

		canvas = c;
	}

	public final void activate()
	{
		active = true;
	}

	public final void nextFrame()
	{
		frameIndex++;
		System.out.println( frameIndex );
	}

	// Active buttons alternate between both frames on each frame step
	public final void draw( int x, int y )
	{
		// mirrored only changes the idle image, from frames[0] to frames[1]. When active, an even
		// frameIndex shows frames[1] and an odd one shows frames[0]; after one nextFrame call, for
		// example, frames[0] is drawn.
		if( mirrored )
		{
			if(active)
			{
				if(frameIndex % 2 == 0)
					canvas.drawFront( frames[1], x, y );
				else
					canvas.drawFront( frames[0], x, y );
			}
			else
				canvas.drawFront( frames[1], x, y );
		}
		else
		{
			if(active)
			{
				if(frameIndex % 2 == 0)
					canvas.drawFront( frames[1], x, y );
				else
					canvas.drawFront( frames[0], x, y );
			}
			else
				canvas.drawFront( frames[0], x, y );
		}
	}

	// Here we will update the frame image references to null to signal GC to scavenge back referenced data
	public final void releaseImages()
	{
		frames[0] = null;
		frames[1] = null;
	}

	public final void mirror()
	{
		mirrored = true;
	}

	public final void unmirror()
	{
		mirrored = false;
	}
}
