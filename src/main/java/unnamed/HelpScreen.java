/*
 * Shows one instruction image on a canvas until the player presses fire. A thread started by
 * startThread draws the image into the front buffer and repaints about every 45 ms. Fire stops the
 * loop and returns to the main screen, and the loop's exit then releases the image.
 */
package unnamed;

import code.MobileShooterMidlet;

import java.io.IOException;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Image;

/**
 * Render canvas for gameplay instructions which is normally invoked via the MobileShooterMidlet
 * <p/>
 * Extends the BaseCanvas and implements Runnable for running LOOP
 */
public final class HelpScreen extends BaseCanvas implements Runnable
{
	// Reference to this midlet
	public MobileShooterMidlet midlet;

	// Instructional image array
	public Image images[];
	public int imageCount;
	private volatile boolean running = false;

	// Frame tracking and timing delay
	public long frameStart = 0;
	public long frameEnd = 0;
	public int frameDelay = 45;

	public Thread t;
	public boolean closing;

	public HelpScreen( MobileShooterMidlet m, Image back, Image front )
	{
		super( back, front );

		midlet = m;
		imageCount = 3;
		images = new Image[imageCount];
		closing = false;

		try
		{
			// Only the first slot of the three-slot array is loaded, and run and update use only
			// that slot.
			images[0] = Image.createImage( "/images/instructionsimgs/tarx.png" );
		}
		catch ( IOException ioe )
		{
			System.out.println( "Instructions exception!" );
		}
	}

	public final void startThread()
	{
		if ( t == null )
		{
			running = true;
			t = new Thread( this );
			t.start();
		}
	}

	private void stopLoop()
	{
		running = false;
	}

	public final void run()
	{
		// The loop ends once stopLoop clears running; update then runs on this thread after the
		// last frame.
		while ( Thread.currentThread() == t && running )
		{
			frameStart = System.currentTimeMillis();
			drawFront( images[0], 0, 0 );

			repaint();

			frameEnd = System.currentTimeMillis();
			waitForFrame();
		}

		update();
	}

	public final void update()
	{
		images[0] = null;

		super.update();

		System.gc();
	}

	private boolean waitForFrame()
	{
		// Sleeps for whatever is left of frameDelay. A frame that took 10 ms sleeps 35 ms, and one
		// that took 45 ms or more returns false without sleeping.
		int delay = ( int ) ( frameEnd - frameStart );

		if ( delay < frameDelay )
		{
			try
			{
				Thread.sleep( frameDelay - delay );
			} catch ( InterruptedException ie )
			{
				return false;
			}

			return true;
		}

		return false;
	}

	public final void keyPressed( int keyCode )
	{
		switch ( getGameAction( keyCode ) )
		{
			case FIRE:
				// closing makes fire act only once, so later presses do not call showMain again.
				if ( !closing )
				{
					closing = !closing;
					stopLoop();
					midlet.showMain();
				}
		}
	}
}
