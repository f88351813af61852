/*
 * Draws a horizontal bar that shrinks by decayRate every time drawGauge runs, so drawing is what
 * drives the countdown. init picks the bar size and fills it. setDecayRate then spreads maxValue
 * over baseLength/2 seconds at the given frame rate, and isDepleted reports when the bar has run
 * out.
 */
package unnamed;

public final class Gauge {

	// external ref
	public BaseCanvas canvas;
	
	// decay rules base
	public int baseLength;
	
	public double decayRate;
	public double remaining;

	public int type;
	public int maxValue; 
	public int height;	
	public int x; // offsets defaults
	public int y; // offsets defaults
	
	public long color; 	
	
	public Gauge(BaseCanvas surface) {
		
		canvas = surface;		

		x = 0;
		y = 0;
		
		// With -1.0, a gauge that was never initialised already counts as depleted, and so does
		// one whose init got a type other than 0, 1 or 2.
		remaining = -1.0;
		color = 0x000000;
		
	}
	
	// sets the amount removed from the gauge per drawn frame
	public final void setDecayRate(double fps) {
		
		if(fps < 1) {
    		decayRate = 0.6;
		}
		else {
			
			// Needs maxValue from init first. Example: maxValue 150, baseLength 10 and fps 30 give
			// 150/(5*30) = 1.0 per frame, so the bar empties in 150 frames, or 5 seconds. An fps
			// below 1 uses a fixed 0.6.
			decayRate = (maxValue) / (((baseLength / 2.0) * (int)fps));
			
		}

		
		
	}
	
	public final void init(int type, long colour, int offsetX, int offsetY) {
		
		this.type = type;
		this.color = colour;

		x = offsetX;
		y = offsetY;
		
		switch(this.type) {
			
    		case 0:
    			maxValue = 15;
    			height = 3; // default base width
    			remaining = maxValue;
    			break;
        		
    		case 1:

    			maxValue = 73; // width of frame in 'PX'
    			height = 7;	   // height of frame in 'PX'
    			remaining = maxValue;
    			break;
    			
    		case 2:
    			       			
    			maxValue = 150; // width of frame in 'PX'
    			height = 7;			// height of frame in 'PX'
    			remaining = maxValue;			
        		break;    			
    			
		}

	}
	
	// render is done by the gauge itself
	public final void drawGauge() {
		
		remaining -= decayRate;
		
		// x, y + init = position vars
		int intRemaining = (int)remaining;	

		// instance color to vars decomposition ::
		
		long b = color % 256;
		// color is 0xRRGGBB split by 256; for example, 0xFF8000 gives r 255, g 128 and b 0.
		long g = (color / 256) % 256;
		long r = ((color / 256) / 256) % 256; 
		
		// border
		canvas.setFrontColor(255, 153, 0);
		canvas.fillFrontRect(x - 1, y - 1, maxValue + 1, height + 2);
		canvas.restoreFrontColor();
		
		canvas.setFrontColor((int)r, (int)g, (int)b);		
		canvas.fillFrontRect(x, y, intRemaining, height);
		
		canvas.restoreFrontColor();
		

	}

	public final boolean isDepleted() {
		
		if(remaining <= 0.0) { 
			return true;
		}
		
		return false;
		
	}
	
}
