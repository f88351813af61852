/*
 * A falling bonus gift, advanced once per frame through tick. spawn places it above one of three
 * columns. State 1 moves to 2, where it falls 3 pixels per call with a digit drawn on it. State 3
 * starts a split, and state 4 slides two halves apart until they leave the screen and the state
 * returns to 0. The gift's look depends on which grid cell its centre falls in, recomputed on
 * every draw from originX and depth.
 */
package unnamed;

import java.io.IOException;

import javax.microedition.lcdui.Image;
import javax.microedition.lcdui.game.Sprite;

public final class BonusItem extends Actor {

	public Image[] images;
	public Image[] digitImages;

	public int frame;
	public int stepY;
	public int[] slideX;	

	private int imageWidth, imageHeight;

	public BonusItem(BaseCanvas surface) {
		
		super(surface);
		
		stepY = 3; 

		images = new Image[10];
		// Five 15-pixel digits are cut from one strip at x 0, 15, 30, 45 and 60.
		digitImages = new Image[5];
		slideX = new int[2];

		try {

			images[0] = Image.createImage("/images/npcimgs/gift.png"); 
			images[1] = Image.createImage("/images/npcimgs/gift2.png"); 
			images[2] = Image.createImage("/images/npcimgs/gift_shot.png");
			images[3] = Image.createImage("/images/npcimgs/gift_blow.png"); 
			// The second half of each split pair is the first 25×25 region of its source, rotated
			// 180 degrees.
			images[4] = Image.createImage(images[3], 0, 0, 25, 25, Sprite.TRANS_ROT180);
			images[5] = Image.createImage("/images/npcimgs/gift_score.png"); 
			images[6] = Image.createImage(images[5], 0, 0, 25, 25, Sprite.TRANS_ROT180);
			images[7] = Image.createImage("/images/npcimgs/gift3.png");
			images[8] = Image.createImage("/images/npcimgs/gift_green.png"); 
			images[9] = Image.createImage(images[8], 0, 0, 25, 25, Sprite.TRANS_ROT180);

			imageWidth = images[0].getWidth();
			imageHeight = images[0].getHeight();

			// numeral strip
			Image startImage = Image.createImage("/images/npcimgs/numb3rs.png");
			for(int i=0; i<digitImages.length; i++) {
				digitImages[i] = Image.createImage(startImage, i * 15, 0, 15, 15, Sprite.TRANS_NONE);
			}
			
		} catch (IOException e1) {}

		frame = 1;
		
	}

	public final void tick() {

		drawGift();
		
	}
	
	public final void advanceFrame() {
		
		frame++;
		
	}

	public final void resetFrame() {
		
		frame = 1;
		
	}
	
	public final void setExiting() {
		
		state = 3;
		
	}
	
	/**
	 * Reports finished when idle (0) and also while sliding apart (4), so it counts as finished
	 * while the halves are still moving.
	 */
	public final boolean getFinished() {

		if(state == 4 || state == 0) {
			return true;
		}
		
		return false;
		
	}
	
	private void drawGift() {

		int img_type = 0; // default
		int index = 0;
		
		// frame 1 selects digit 0, and anything above 5 is clamped to the last digit, index 4.
		index = frame - 1;
		if(index > 4) {
			index = 4;
		}
		
		Image giftImage = null;
		
		// center cell
		if(getCell() == 5) {
			// Cell 5 gets one image and cell 8 and odd cells another. Even cells, including 0 for
			// positions past the grid, get the default. img_type carries this choice into the
			// digit placement and the split images.
			giftImage = images[7];
			img_type = 2;
		}
		// cell 8 or odd cells
		else if(getCell() == 8 || getCell() % 2 != 0) {
			giftImage = images[1];
			img_type = 1;
		}
		// remaining cells
		else {
			giftImage = images[0];
		}
		
		// Limits drawing to the top 255 rows while the gift is drawn.
		canvas.setClip(0, 0, 240, 255);

		switch(state) {
		
    	case 1:
    		// The first call after start only advances the state and draws nothing.
    		state = 2;
    		break;
    	case 2:
    		
        	active = false;
        	depth+=stepY;
        	
    		canvas.drawFront(giftImage, originX, depth);

    		// draw frame number

    		if(img_type == 1) { 
        		canvas.drawFront(digitImages[index], originX + 1, depth + 3);
        	}
        	else {
        		canvas.drawFront(digitImages[index], originX + 12, depth + 6);
        	}

        	// Falls until depth passes 330, which takes about 120 calls from a start of -30.
        	if(depth > 330) {
        		state = 3;
        	}
        	
    		break;
    		
    	case 3:
    		state = 4;
        	active = true;

        	slideX[0] = originX;
        	slideX[1] = originX;
        	break;
        	
    	case 4:

    		slideX[0] -= 3;
    		slideX[1] += 3;
    		
    		// slide both halves apart
    		
    		if(img_type == 0) {
	    		canvas.drawFront(images[3], slideX[0], depth);
	    		canvas.drawFront(images[4], slideX[1], depth);
    		}
    		else if(img_type == 2) {
    			canvas.drawFront(images[8], slideX[0], depth);
        		canvas.drawFront(images[9], slideX[1], depth);
    		}
    		else {
	    		canvas.drawFront(images[5], slideX[0], depth);
	    		canvas.drawFront(images[6], slideX[1], depth);
    		}

        	if(slideX[0] < -25 || slideX[1] > 240) {
        		// Ends once either half has moved fully off its side.
        		state = 0;
        	}
        	break;
		
		}

		canvas.resetClip();

	}

	/**
	 * originX is 31, 111 or 191, one value per column, and depth -30 starts the gift above the
	 * top. With a 25-pixel-wide image, an originX of 111 puts posX at 123, in column 2.
	 */
	public final void spawn() {
		
		// position for an X/Y point pair
		originX = 31 + (80 * random.nextInt(3));
		depth = -30;

		bottomY = depth + 80; 
		
		posX = (int) (imageWidth / 2.0 + originX);
		posY = (int) (imageHeight / 4.0 + depth); 
		
	}

	// cell lookup based on the current falling position
	
	public final int getCell() {
	
		// recalc pos per move
		
		posX = (int) (imageWidth / 2.0 + originX);
		posY = (int) (imageHeight / 4.0 + depth);
		
		int xCell = 0;
		int yCell = 0;
		int cell = 0;    
		
		int offset = 0;
		
		if(posX < 80) { 
			xCell = 1;
		} 
		else if(posX >= 80 && posX < 160) {
			xCell = 2;
		} 
		else if(posX >= 160 && posX < 240) {
			xCell = 3;
		}   		
		
		if(posY < 80) { 
			yCell = 1;
		} 
		else if(posY >= 80 && posY < 160) {
			yCell = 2;
		} 
		else if(posY >= 160 && posY < 240) {
			yCell = 3;
		} 
		
		// TL / BR contiguous rule ...
		
		if(yCell == 1 || xCell == 3) {
				offset = 0;
		}
		else if(yCell == 2 && xCell == 1) {
			offset = 2;
		}
		else if(yCell == 3 && xCell == 1) {
			offset = 4;
		}
		else if(yCell == 2 && xCell == 2) {
			offset = 1;
		}
		else if(yCell == 3 && xCell == 2) {
			offset = 2;
		}
		
		cell = (xCell * yCell) + offset;	
		
		return cell;
		
	}
	
	
}
