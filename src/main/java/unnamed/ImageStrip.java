/*
 * Cuts a horizontal image strip into equal frames and applies one transform to each frame.
 */
package unnamed;

import java.io.IOException;

import javax.microedition.lcdui.Image;

public final class ImageStrip {

	public Image[] frames;

	// image strip, cut into frames and transformed
	public ImageStrip(String rfile, int negatives, int negwidth, int negheight, int ntype) { 
	
		frames = new Image[negatives];
		Image file_strip_image = null;
		
		try {
			
			file_strip_image = Image.createImage(rfile);
			for(int l=0;l<negatives;l++) {
				// Frame l starts at x = l*negwidth, so five 50-px frames read from x 0 to 200 and
				// need an image at least 250 px wide. If loading fails, the frames stay null.
				frames[l] = Image.createImage(file_strip_image, (l * negwidth), 0, negwidth, negheight, ntype);
			}

		} 
		catch (IOException e) {}
		
	}
	
	
	public final Image getFrame(int seqNum) {
    	
		return frames[seqNum];
		
	}

}
