/*
 * Runs a two-layer parallax camera over a 3×3 grid of scenes, numbered 1 to 9 row by row.
 * handleKey moves the scene number, and applyScene turns that number into target offsets and
 * rebuilds two straight-line point lists. drawBackground and drawForeground then walk those lists
 * two points per call: the background image follows the full-size path and the foreground image
 * follows a half-size trail. While no transition runs, both layers drift by table steps plus a
 * velocity that grows toward the scene's limit. The shared moving flag decides whether start
 * points are refreshed and whether drift happens.
 */
package unnamed;

import java.io.IOException;
import java.util.Random;
import java.util.Vector;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Image;

public final class Viewport {

	public BaseCanvas canvas;
	
	// 1 2 3
	// 4 5 6
	// 7 8 9
	public int scene;
	/**
	 * Scene last turned into targets; because it starts at 0, the first applyScene call always
	 * rebuilds.
	 */
	public int appliedScene;
	
	// rendering
	public int targetX = 0; 
	public int targetY = 0; 
	public int startX = 0; 
	public int startY = 0;
	public int fgTargetX = 0; 
	public int fgTargetY = 0; 
	public int fgStartX = 0;
	public int fgStartY = 0; 
	public int pathIndex = 0; 
	/**
	 * The path holds pathLength+1 points: 76 interpolated steps plus the exact target.
	 */
	public int pathLength = 76;
	public int trailIndex = 0; 
	public int trailLength = 50;
	/**
	 * Draw offset for the foreground image, whose positions (fgTargetX/Y) use half the background
	 * distances (120 against 240), so the two layers move at different rates.
	 */
	public int fgOffsetX = 120; // 'half' offset
	public int fgOffsetY = 160; 
	public int viewOffsetX = 240; 
	public int viewOffsetY = 320;
	/**
	 * Grows by one per idle frame and drops back to 0 while a transition runs.
	 */
	public int step;	// offsets to sample fx tables dx & dy
	public int velX; // local to background move within scene
	public int velY;
	public int maxVelX;
	public int maxVelY; // max limit in current scene
	
	// background/foreground
	public Image background; 
	public Image foreground;
	public Vector pathPoints;
	public Vector trailPoints;
	
	// further bg effects
	public int dxTable[] = {1, 1, 1, 1, 1, 0, 1, 1, 1, 1, 1, 0, -1, -1, -1, -1, -1, 0, -1, -1, -1, -1, -1, 0, 1, 1, 1, 1, 1, -1, -1, -1, -1, -1, 0, 0 ,0, 0, 0, 0, 0};
	public int dyTable[] = {0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 1, 1, 1, 1, 1, 0, -1, -1, -1, -1, -1, 0, -1, -1, -1, -1, -1, 0, 0, 0, 1, 1, 0, 0, 1, 1, 1, 0, 0, 0};
	/**
	 * step % tableLength keeps the table index in 0..tableLength-1, which is 0..39 for the
	 * 41-entry tables.
	 */
	public int tableLength;
	public Random random;
	
	public Viewport(BaseCanvas surface) {
	
		canvas = surface;
		
		// render initial scene 

		scene = 5;
		appliedScene = 0; // initial scene flag should change on first applyScene() call

		// load background and foreground images
		try {
			background = Image.createImage("/images/main/hyperbg_smallalt.png");
			foreground = Image.createImage("/images/main/hyperfg_smallalt.png");
		} 
		catch (IOException e) {}

		// path stack
		pathPoints = new Vector(pathLength);
		trailPoints = new Vector(trailLength);
        tableLength = dxTable.length - 1;

		step = 0;
		random = new Random();
	
	}
	
	/**
	 * Rebuilds only when scene differs from appliedScene, so repeated calls leave a running
	 * transition untouched.
	 */
	public final void applyScene() {
	
		// don't change the starting or target position through a BG scroll 
		// just keep scrolling the last scene
		
		if(!moving) {

			// interpolation start point
			// take fg/bg very last start/target 
			
			startX = targetX; 
			startY = targetY;
			fgStartX = fgTargetX;
			fgStartY = fgTargetY;

		}

		// While a transition is running, the start fields keep the mid-transition point that
		// handleKey stored, so the new path begins where the image currently is instead of jumping
		// back to the old target.
		if(appliedScene != scene) {

			// interpolation target
			
			switch(scene) {
			// Columns map to -240, 0 and 240 on x and rows to -320, 0 and 320 on y for the path;
			// the trail uses half of that. Example: scene 6 gives targetX 240 and fgTargetX 120.
			case 1:
				targetX = -240;
				targetY = -320;
				fgTargetX = -120;
				fgTargetY = -160;
    			break;
			case 2:
				targetX = 0;
				targetY = -320;
				fgTargetX = 0;
				fgTargetY = -160;
				break;
			case 3:
				targetX = 240;
				targetY = -320;
				fgTargetX = 120;
				fgTargetY = -160;
				break;
			case 4:
				targetX = -240;
				targetY = 0;
				fgTargetX = -120;
				fgTargetY = 0;
				break;
			case 5:
				targetX = 0;
				targetY = 0;
				fgTargetX = 0;
				fgTargetY = 0;
				break;
			case 6:
				targetX = 240;
				targetY = 0;
				fgTargetX = 120;
				fgTargetY = 0;
				break;
			case 7:
				targetX = -240;
				targetY = 320;
				fgTargetX = -120;
				fgTargetY = 160;
				break;
			case 8:
				targetX = 0;
				targetY = 320;
				fgTargetX = 0;
				fgTargetY = 160;
				break;
			case 9:
				targetX = 240;
				targetY = 320;
				fgTargetX = 120;
				fgTargetY = 160;
				break;

			}
	
			// last base transition destination has been set, 
			// build (or rebuild) the path list for the new scene
			
			buildPath();
			// buildPath has already set moving to true, which stops the drift in advanceCamera and
			// moveForeground until the path has been walked.
			buildTrail();
				
			appliedScene = scene;
			
		}
		
	}

	/**
	 * Set by buildPath and cleared by drawBackground once pathIndex reaches pathLength.
	 */
	public boolean moving = false;

	/**
	 * Fills trailPoints with trailLength evenly spaced points from fgStart toward fgTarget, plus
	 * the exact target, 51 points in all, and rewinds trailIndex. Example: going from 0 to 120
	 * gives a step of 2.4, so point 10 is at x 24; coordinates are truncated to int.
	 */
	private void buildTrail() {
		
		double x1, y1;
		
		double vx = fgTargetX - fgStartX;
		double vy = fgTargetY - fgStartY;

		double steps = trailLength;

		// offset per step
		
		double stepX = vx / steps; 
		double stepY = vy / steps; 
		x1 = 0;
		y1 = 0;
		
		trailIndex = 0;
		trailPoints.removeAllElements();
		
		// begin path list construction
		
		for(int i=0; i<(steps); i++) {
		
			x1 = fgStartX + stepX * i;
			y1 = fgStartY + stepY * i;
			
			trailPoints.addElement(new Point((int)x1, (int)y1));

		}

		// add target anyway
		 
		trailPoints.addElement(new Point(fgTargetX, fgTargetY));
		
	}
	
	/**
	 * Uses the same interpolation from start to target over pathLength steps, giving 77 points.
	 * From 0 to 240 each step is about 3.16 px, so point 38 is at x 120. It also rewinds pathIndex
	 * and sets moving.
	 */
	private void buildPath() {
		
		double x1, y1;
		
		double vx = targetX - startX;
		double vy = targetY - startY;

		double steps = pathLength; 

		// offset per step
		
		double stepX = vx / steps; 
		double stepY = vy / steps; 
		x1 = 0;
		y1 = 0;
		
		pathIndex = 0;
		moving = true;
		
		pathPoints.removeAllElements();
		
		// begin path list construction
		
		for(int i=0; i<(steps); i++) {
		
			x1 = startX + stepX * i;
			y1 = startY + stepY * i;
			
			pathPoints.addElement(new Point((int)x1, (int)y1));

		}

		// add target anyway
		 
		pathPoints.addElement(new Point(targetX, targetY));
	
	}

	/**
	 * Drifts the trail target while idle. About one call in 15 (nextInt(15) == 0) does nothing;
	 * otherwise fgTarget moves by the table value for the current step plus velX/velY, and drops
	 * the velocity term once it equals the scene limit. It runs after advanceCamera, so step and
	 * velocity are already updated.
	 */
	private void moveForeground() {
	
		// randomly skip some foreground movement
		
		int skipNum = random.nextInt(15);
		
		if(skipNum == 0) {
			return;
		}
		
		if(!moving) {

			// major step (dx / dy rate), scene starting point
			// plus current velocity
			
			if(velX == maxVelX) {
				fgTargetX += dxTable[step%tableLength];
			}
			else {
				fgTargetX += dxTable[step%tableLength] + velX;
			}

			if(velY == maxVelY) {	
				fgTargetY += dyTable[step%tableLength];		
			}
			else {
				fgTargetY += dyTable[step%tableLength] + velY;		
			}
			
		}
		
	}
	
	/**
	 * While idle, bumps step and moves velX/velY one unit per call toward the scene's ±5 limit,
	 * then shifts the path target by the table value plus the velocity. Once a velocity reaches
	 * its limit, only the table value is added. Example: in scene 6 velX goes 0, -1, … -5. During
	 * a transition it resets step and both velocities to 0.
	 */
	private void advanceCamera() {
	
		// while not moving between scenes, drift with growing velocity
		// up to the scene's limit
		
		if(!moving) {
			
			step++;
			
			// Scene 5 has no case, so velocities and limits keep their last values.
			switch(scene) { 
			case 1:
			case 2:
				if(velX < 5) {
					velX++;
				}
				if(velY < 5) {
					velY++;
				}
				maxVelX = 5;
				maxVelY = 5;
				break;
			case 3:
				if(velX > (-5)) {
					velX--;
				}
				if(velY < 5) {
					velY++;
				}
				maxVelX = -5;
				maxVelY = 5;
				break;
			case 4:
			case 7:
			case 8:
				if(velX < 5) {
					velX++;
				}
				if(velY > (-5)) {
					velY--;
				}
				maxVelX = 5;
				maxVelY = -5;
				break;
			case 6:
			case 9:
				if(velX > (-5)) {
					velX--;
				}
				if(velY > (-5)) {
					velY--;
				}
				maxVelX = -5;
				maxVelY = -5;
				break;
				
			}

			if(velX == maxVelX) {
				targetX += dxTable[step%tableLength];
			}
			else {
				targetX += dxTable[step%tableLength] + velX;
			}

			if(velY == maxVelY) {	
				targetY += dyTable[step%tableLength];		
			}
			else {
				targetY += dyTable[step%tableLength] + velY;		
			}
			
		}
		else {
			step = 0; // reset		
			velX = 0;
			velY = 0;
		}
		
	}
	
	/**
	 * Called once per frame and runs both drift updates before drawing. During a transition
	 * pathIndex advances by 2, so the 76-step path finishes in 38 calls; the call that reaches
	 * pathLength clears moving and draws at the exact target. Any exception is caught and printed.
	 */
	public final void drawBackground() {

		try {

			advanceCamera();
			moveForeground();
			
			if(moving) {
			
				// advance two path points per frame

				pathIndex+=2; 
				if(pathIndex >= pathLength) {
					moving = false;
					canvas.drawBack(background, targetX-viewOffsetX, targetY-viewOffsetY);
					return;
				}

				Point p = (Point)pathPoints.elementAt(pathIndex);

				canvas.drawBack(background, p.x-viewOffsetX, p.y-viewOffsetY);
				
			}
			else {
			
				if(moving) {
					canvas.drawBack(background, startX-viewOffsetX, startY-viewOffsetY);
				}
				else {
					// Idle: draws at the drifting target, shifted by viewOffset, so a target of
					// 0,0 places the image at -240,-320.
					canvas.drawBack(background, targetX-viewOffsetX, targetY-viewOffsetY);
				}
		
			}

		} 
		catch (Exception e) {
			System.out.println("Viewport ex!!!");
		}
	
	}
	
	/**
	 * Walks the trail two points per call, independent of moving. After 25 calls trailIndex
	 * reaches 50, and from then on the image sits at fgTarget, which also picks up the idle drift.
	 */
	public final void drawForeground() {

		trailIndex+=2;
		if(trailIndex >= trailLength) {
			canvas.drawFront(foreground, fgTargetX-fgOffsetX, fgTargetY-fgOffsetY);
			return;
		}

		Point p = (Point)trailPoints.elementAt(trailIndex);
		canvas.drawFront(foreground, p.x-fgOffsetX, p.y-fgOffsetY);
		
	}
	
	/**
	 * If a transition is running, it first stores the current path and trail points as the new
	 * start points. It then maps the key's game action to a neighbouring scene: RIGHT subtracts 1
	 * and LEFT adds 1 unless at the edge column, DOWN subtracts 3 and UP adds 3 unless at the edge
	 * row. Example: scene 5 with RIGHT gives 4. applyScene must run afterwards for the new targets
	 * to take effect.
	 */
	public final void handleKey(int key) {

		if(moving) {

		    Point lastP = (Point)pathPoints.elementAt(pathIndex);
		    startX = lastP.x;  
		    startY = lastP.y;  

		    // last trail point pre render
		    if(trailIndex >= trailLength) {

		    // trailIndex can pass the last index once the trail is done, so the lookup is capped
		    // at element trailLength-1.
		    lastP = (Point)trailPoints.elementAt(trailLength-1);
		    fgStartX = lastP.x;  
		    fgStartY = lastP.y;  
		    
			}
			else {
			    lastP = (Point)trailPoints.elementAt(trailIndex);
			    fgStartX = lastP.x;  
			    fgStartY= lastP.y;  			
			}
		    
		    // scene has not changed yet, so this call normally finds appliedScene equal to scene
		    // and only keeps the stored start points; with moving still true, the next applyScene
		    // won't overwrite them.
		    applyScene();
		
		}
		
		switch(canvas.getGameAction(key)) { 
		case Canvas.RIGHT:
			if(scene != 1 && 
				scene != 4 && 
				scene != 7) { 
				scene--;
			}
			break;
		case Canvas.LEFT:
			if(scene != 3 && 
				scene != 6 && 
				scene != 9) { 
				scene++; 
			}
			break;
		case Canvas.DOWN:
			if(scene != 1 && 
				scene != 2 && 
				scene != 3) { 
				scene -= 3;
			}
			break;
		case Canvas.UP:
			if(scene != 7 && 
				scene != 8 && 
				scene != 9) { 
				scene += 3;
			}
			break;			

		}
		
	}
	
}
