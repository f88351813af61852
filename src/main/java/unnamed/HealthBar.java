/*
 * Tracks health from 100 in steps of 20 and draws it as up to five 40-pixel segments inside an
 * outlined bar.
 */
package unnamed;

public final class HealthBar {

	public BaseCanvas canvas;
	
	public int health; 
	public int barX;
	public int barY;
	
	public HealthBar(BaseCanvas surface) {
		
		canvas = surface;
		
		health = 100; // initial
		barX = 20;
		barY = 290;

	}
	
	/**
	 * There is no lower bound; health can go below zero, which isEmpty treats as empty.
	 */
	public final void decreaseHealth() {
		
		health -= 20;
		
	}

	public final void increaseHealth() {

		if(health < 100) {
			health += 20;
		}
		
	}

	public final boolean isLow() {

		if(health < 30) {
			return true;
		}
		
		return false;
		
	}
	
	public final boolean isEmpty() {

		if(health <= 0) {
			return true;
		}
		
		return false;
		
	}
	
	public final void draw() {

		canvas.setClip(barX - 1, barY - 1, 202, 12);
		
		// draw outline
		
		canvas.setFrontColor(255, 153, 0);
		canvas.drawFrontRect(barX, barY, (5 * 40), 10);
		canvas.setFrontColor(255, 200, 0);
		
		// fill out... padded per section by 1 pixel
		 
		for(int i=0; i<(health / 20); i++) {
			// Draws health/20 segments, each 39 wide to leave a gap. Example: 60 gives 3 segments
			// at x offsets 1, 41 and 81 from barX.
			canvas.fillFrontRect(barX + 1 + (i*40), barY + 1, 39, 9); // inset 1 pixel
		}

		canvas.restoreFrontColor();
		canvas.resetClip();
		
	}
	
}
