/*
 * Slides a banner image rightward across the canvas and draws a second banner, plus a count when
 * above one, relative to its position; reset places it left of view, each slide call moves and
 * draws it, and isOffScreen reports when the slide has ended.
 */
package unnamed;

import javax.microedition.lcdui.Image;

public final class LevelBanner
{
	public BaseCanvas 	canvas;
	
	public Image		banner;
	
	public Image		noDamageBanner;	
	
	public	FontRenderer	font;
	
	public 	int		bannerX;
	
	public 	int		bannerY;
	
	public  int		count;
	
	public LevelBanner(BaseCanvas c)
	{
		canvas 				= c;	
		
		try
		{
			banner			= Image.createImage("/images/levels/banner.png");
		
			noDamageBanner	= Image.createImage("/images/levels/nodamagebanner.png");
			
		} catch (Exception e)
		{				
			
		}
		
		font		= new FontRenderer(canvas, "/images/fontimgs/fontstrip.png", 10, 10);
		
		count 		= 1;
	}
	
	public final void reset()
	{
		// Starts 75 px left of view; at 3 px per slide, 132 calls reach 321, past the 320 limit.
		bannerX	= -75; 	bannerY = 100;
	}
	
	public final void slide()
	{
		bannerX += 3;
		
		canvas.drawFront(banner, bannerX, bannerY);
	}
	
	public final void drawBanner()
	{
		canvas.drawFront(noDamageBanner, bannerX - 25, bannerY + 50);
		
		// A count of 1 or less shows only the banner image.
		if (count > 1)
			font.drawText(Integer.toString(count), bannerX - 10, bannerY + 56);
	}

	public final boolean isOffScreen()
	{			
		if (bannerX > 320)	return true;
		
		return false;
	}
	
}
