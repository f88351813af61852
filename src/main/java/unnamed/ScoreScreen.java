package unnamed;

import code.MobileShooterMidlet;

import java.io.IOException;
import java.util.Enumeration;

import javax.microedition.lcdui.Image;

/**
 * Shows the stored score entries over the background and goes back to the menu on any key.
 */
public final class ScoreScreen
extends ListScreen
{
	/*
	 * Reference to the midlet, used to return to the main menu.
	 */
	
	public	MobileShooterMidlet	midlet;
	
	public	int				frameDelay 		= 45;
	
	
	public FontRenderer		font;
	
	public	boolean				exiting;
	
	/** Score display class constructor
	 * 
	 * @param cl	entry point Midlet 
	 * 
	 * Sets the midlet reference and loads the background image.
	 */
	
	public ScoreScreen(MobileShooterMidlet cl, String url, Image bufferA, Image bufferB)
	{
		super(bufferA, bufferB);		
		
		try
		{
			// Load background image.			
			
			super.headerImage = Image.createImage(url);
			
		} catch(IOException e)
		{
			
		}
		
		font	= new FontRenderer(this, "/images/fontimgs/fontstrip_black.png", 10, 10);
		
		this.midlet	= cl;	
		
		this.exiting 		= false;
	}
	
	// ********* DRAWING ***********/
	
	/**
	 * Draws the scores data.
	 */
	
	private void drawScores()
	{
		String buffer;
				
		int ctr = 1;
		
		// Every entry is printed out to the canvas.
		
		setFrontColor(255, 255, 255);
		
		Enumeration enumeration = super.scores.elements();
        
        while (enumeration.hasMoreElements())
        {
        	buffer = (String) enumeration.nextElement();        	
        	
        	// Each line is numbered from 1 and drawn 20 px apart: entry 1 at y=75, entry 2 at
        	// y=95.
        	font.drawText(ctr + " " + buffer, 60, ctr++ * 20 + 55);
        }
        
        restoreFrontColor();
	}

	// ********* THREADING **********/	
	
	/**
	 * Screen main loop.
	 */
	
	public final synchronized void run()
	{
		int deltaTime = 0;
		
		// The background is drawn once before the loop; each frame only redraws the entries over
		// it.
		drawBack(this.headerImage, 0, 0);
		
		while (Thread.currentThread() == t && running)
		{
			long initialTime = System.currentTimeMillis();						
			
			drawScores();
						
			repaint();
			
			long finalTime = System.currentTimeMillis();
			
			deltaTime = (int) (finalTime - initialTime);
			
			if (deltaTime < this.frameDelay)
				try
				{
				  Thread.sleep(frameDelay - deltaTime);
				  
				} catch (InterruptedException e)
				{}
		}
			
		release();
	}
	
	/**
	 * Frees used resources. 
	 */
	
	public final void release()
	{		
		headerImage = null;
			
		super.update();
		
		System.gc(); // Invoke the garbage collector
	}

	// ********* EVENT HANDLING *********/
	
	/**
	 * Overridden. Sends system back to main menu.
	 */
	
	public final void keyPressed(int keyCode)
    {
		// Only the first key press acts, so repeated keys cannot build the menu more than once.
		if ( !exiting )
		{
			exiting = !exiting;
		
			// Clearing running lets run() leave its loop and call release().
			running = false; // QUIT SCORES
			
			midlet.showMain();
		}
    }	
	
}
