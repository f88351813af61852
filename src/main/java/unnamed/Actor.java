/*
 * Base state for on-screen sprites: position, spawn x, depth, a timer, flags and a state number
 * that subclasses drive. start sets state 1, requestReset returns it to 0 and raises the reset
 * flag, and setExiting sets 4, which subclasses may override. getBand and getCell sort the
 * position into horizontal bands and into a 3×3 grid of 80-pixel cells.
 */
package unnamed;

import java.util.Random;

public class Actor {

	public BaseCanvas canvas;

	public int posX;
	public int posY;    	// position on Canvas
	public int originX; 	// spawn position on X
	public int depth;   	// y
	public double timerValue;
	public double timerSeconds;
	public int durationMs;	// timer duration in millis

	public boolean paused;	
	public boolean active;	// running
	
	public Random random;
	
	public boolean finished;
	public int state;
	public boolean needsReset;
	
	public int leftX = 0; 	// path of an enemy walking in from the left
	public int bottomY = 0;
	
	public int leftY = 0;		
	public int rightX = 0; 		// and from the right
	public int rightY = 0; 	
	
	public Actor(BaseCanvas surface) {	
	
		canvas = surface;
		
		posX = 0;
		posY = 0;
		originX = 0;
		depth = 0;
		
		timerValue = 0;
		active = false;
		
		state = 0; 
		
		paused = false;   
		finished = false;  
		needsReset = false;
		
		random = new Random();
		
	}

	public final void requestReset() {
		
		state = 0;
		needsReset = true;
		
	}

	public final void pause() {
		
		paused = true;
		
	}
	
	public final void resume() {
		
		paused = false;
		
	}

	public boolean getFinished() {
		
		return finished;
		
	}
	
	public final void start() {
		
		state = 1;
		
	}
	
	public final boolean hasState() {

    	if(state != 0) {
    		return true;
    	}
    	
    	return false;
    	
    }
    
    // return 'band' based on depth
	
    public final int getBand() {

    	// A depth below 80 is band 1, 80 to 159 is band 2, and 160 and up is band 3.
    	int band = 0;
    	
    	// 240... Y range in pixels for 3 bands
    	
    	if(depth < 80) {
    			band = 1;
    	}
    	else if(depth >= 80 && depth < 160) {
    		band = 2;
    	}
    	else if(depth >= 160) {
    		band = 3;
    	}
    	
    	return band;	    	
    	
    }

	// return sprite cell reference: 
	// 1 2 3		1 2 3
    // 4 5 6		4 5 6 
    // 7 8 9		7 8 9
    
    public int getCell() {
    	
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
		
		// rule 1
		if(yCell == 1 || xCell == 3) {
				offset = 0;
		}
		// rule 2
		else if(yCell == 2 && xCell == 1) {
			offset = 2;
		}
		// rule 3
		else if(yCell == 3 && xCell == 1) {
			offset = 4;
		}
		// rule 4
		else if(yCell == 2 && xCell == 2) {
			offset = 1;
		}
		// rule 5
		else if(yCell == 3 && xCell == 2) {
			offset = 2;
		}
		// The product plus the offset gives the row-major cell number. For example, xCell 2 and
		// yCell 2 give 4+1 = 5, xCell 1 and yCell 3 give 3+4 = 7, and xCell 3 and yCell 2 give 6.
		// A coordinate of 240 or more leaves its index at 0, which gives cell 0.
		cell = (xCell * yCell) + offset;	
		
		return cell;
		
    }
    
	public final void markFinished() {

		finished = true;
		
	}
	
	public void setExiting() {
		
		state = 4;
		
	}
	
	public final void setTimerValue(int ms) {

		timerValue = ms;
		// timerSeconds is taken from durationMs, not from ms; a durationMs of 2500 gives 2.5.
		timerSeconds = (durationMs / 1000.0); 
		
	}
	
}
