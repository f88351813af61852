/*
 * A full-screen canvas that renders through two off-screen images. Game code draws into the back
 * and front images through the wrapper methods. paint copies the front image to the screen, then
 * refills the front with the back, so the next frame's front drawing lands on top of the back
 * layer. The color helpers keep a single saved color per layer.
 */
package unnamed;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

public abstract class BaseCanvas extends Canvas {

	public int frameInterval = 0; // blit frame every >n< times
	public int frameCounter = 0; // frame counter
	
	public Image frontImage, backImage;
	public Graphics frontGraphics, backGraphics;

	public int width, height;
	
	public int savedFrontColor;
	public int savedBackColor;
	
	/**
	 * Both images must be mutable for getGraphics to work; each is filled over the canvas size
	 * with the Graphics default color, black.
	 */
	public BaseCanvas(Image backImg, Image frontImg) {
		
		setFullScreenMode(true);

		width = this.getWidth();
		height = this.getHeight();

		backImage = backImg;
		backGraphics = backImage.getGraphics();
		backGraphics.fillRect(0, 0, width, height);
		frontImage = frontImg;
		frontGraphics = frontImage.getGraphics();
		frontGraphics.fillRect(0, 0, width, height);
	
	}
			
	public void paint(Graphics target) {

		// double buffering
		
		frameCounter++;
		// With frameInterval 0 or 1, every paint reaches the screen. With 3, only every third call
		// blits, but every call still refreshes the front from the back.
		if(frameCounter >= frameInterval) {
			target.drawImage(frontImage, 0, 0, Graphics.TOP | Graphics.LEFT);
			frameCounter = 0;
		}
		
		frontGraphics.drawImage(backImage, 0, 0, Graphics.TOP | Graphics.LEFT);

	}

	public void update() {}

	public final void drawFront(Image source, int x, int y) {

		frontGraphics.drawImage(source, x, y, Graphics.TOP | Graphics.LEFT);
	
	}

	public final void drawText(String message, int x, int y) {
		
		frontGraphics.drawString(message, x, y, Graphics.TOP | Graphics.LEFT );
		
	}

	public final void drawBack(Image source, int x, int y) {

		backGraphics.drawImage(source, x, y, Graphics.TOP | Graphics.LEFT);
	
	}

	public final void clearBack() {
		
		backGraphics.setColor(0, 0, 0);	
		// Clears a fixed 240×320 area regardless of the canvas width and height.
		backGraphics.fillRect(0, 0, 240, 320);

	}
	
	public final void setClip(int xPos, int yPos, int w, int h) {
		
		frontGraphics.setClip(xPos, yPos, w, h);
		
	}

	public final void resetClip() {
		
		frontGraphics.setClip(0, 0, this.getWidth(), this.getHeight());
		
	}

	/**
	 * Only one saved color is kept, so nested setFrontColor calls lose the first color; pair each
	 * call with restoreFrontColor.
	 */
	public final void setFrontColor(int r, int g, int b) {

		savedFrontColor = frontGraphics.getColor();
		frontGraphics.setColor(r, g, b);
		
	}
	
	public final void restoreFrontColor() {
		
		frontGraphics.setColor(savedFrontColor);
		
	}

	public final void setBackColor(int r, int g, int b) {

		savedBackColor = backGraphics.getColor();
		backGraphics.setColor(r, g, b);
		
	}
	
	public final void restoreBackColor() {
		
		backGraphics.setColor(savedBackColor);
		
	}
	
	public final void fillFrontRect(int x, int y, int w, int h) {
		
		frontGraphics.fillRect(x, y, w, h);
		
	}
	
	public final void drawFrontRect(int x, int y, int w, int h) {
		
		frontGraphics.drawRect(x, y, w, h);
		
	}

	public final void fillBackRect(int x, int y, int w, int h) {
		
		backGraphics.fillRect(x, y, w, h);
		
	}
	
	public final void fillFrontArc(int x, int y, int w, int h, int startAngle, int arcAngle) {
		
		frontGraphics.fillArc(x, y, w, h, startAngle, arcAngle);
		
	}
	
}
