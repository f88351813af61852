/*
 * Cuts a horizontal image strip into equal frames and applies one transform to each frame.
 */
package unnamed;

import java.io.IOException;

import javax.microedition.lcdui.Image;

public final class ImageStrip {

	public Image[] frames;

	// image strip, cut into frames and transformed
	public ImageStrip(String path, int frameCount, int frameWidth, int frameHeight, int transform) { 
	
		frames = new Image[frameCount];
		Image stripImage = null;
		
		try {
			
			stripImage = Image.createImage(path);
			for(int i=0;i<frameCount;i++) {
				// Frame i starts at x = i*frameWidth, so five 50-px frames read from x 0 to 200 and
				// need an image at least 250 px wide. If loading fails, the frames stay null.
				frames[i] = Image.createImage(stripImage, (i * frameWidth), 0, frameWidth, frameHeight, transform);
			}

		} 
		catch (IOException e) {}
		
	}
	
	
	public final Image getFrame(int seqNum) {
    	
		return frames[seqNum];
		
	}

}
