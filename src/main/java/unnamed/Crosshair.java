/*
 * Moves and draws an aiming reticle over a 3 by 3 grid of target slots numbered 1 to 9 row by row.
 * Key input changes selectedSlot or starts a short firing state. moveToSlot, setPosition or
 * snapToSlot set a new target, and buildPath fills path with straight-line steps from the previous
 * point. Each draw call advances along that path and picks a reticle image by slot and state. It
 * also overlays an explosion for a while after markHit and adds animated lock markers when
 * showLock is set and the reticle is at rest.
 */
package unnamed;

import java.io.IOException;
import java.util.Random;
import java.util.Vector;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Image;

public final class Crosshair
{
	public BaseCanvas canvas;
	public Image images[] = new Image[5];
	public Image explosionImage;
	public Random random;

	// -- Movement Path
	public Vector path;

	// -- Movement
	public int selectedSlot;
	public int lastSlot;
	public boolean firing = false;
	public boolean moving = false;

	public long fireTime = 0;
	public long hitTime = 0;

	// the actual screen coordinates (center of the sprite)
	public int targetX = 0;
	public int targetY = 0;
	public int prevX = 0;
	public int prevY = 0;

	// the path index
	public int pathIndex = 0;
	/**
	 * Number of interpolation steps; path ends up holding pathSteps + 1 points.
	 */
	public int pathSteps = 15;

	// -- Sprite size
	public int halfWidth = 21;
	public int halfHeight = 21;

	/**
	 * Milliseconds that firing stays set after startFiring, and milliseconds the explosion image
	 * shows after markHit.
	 */
	public int fireWindowMs = 250;
	public int explosionMs = 750;

	public boolean showLock;
	public int lockTick;
	/**
	 * Tables A and B rise from 1 to 20 and fall back, while C and D fall from 20 to 1 and rise.
	 * drawLockOn indexes them modulo length - 1, so indices run from 0 to 37.
	 */
	public int offsetsA[] =
			{
					1, 2, 3, 4, 5, 6, 7, 8, 9, 10,
					11, 12, 13, 14, 15, 16, 17, 18, 19, 20,
					19, 18, 17, 16, 15, 14, 13, 12, 11, 10,
					9, 8, 7, 6, 5, 4, 3, 2, 1
			};

	public int offsetsB[] =
			{
					1, 2, 3, 4, 5, 6, 7, 8, 9, 10,
					11, 12, 13, 14, 15, 16, 17, 18, 19, 20,
					19, 18, 17, 16, 15, 14, 13, 12, 11, 10,
					9, 8, 7, 6, 5, 4, 3, 2, 1
			};
	public int offsetsC[] =
			{
					20, 19, 18, 17, 16, 15, 14, 13, 12, 11,
					10, 9, 8, 7, 6, 5, 4, 3, 2, 1,
					1, 2, 3, 4, 5, 6, 7, 8, 9, 10, 11,
					12, 13, 14, 15, 16, 17, 18, 19
			};

	public int offsetsD[] =
			{
					20, 19, 18, 17, 16, 15, 14, 13, 12, 11,
					10, 9, 8, 7, 6, 5, 4, 3, 2, 1,
					1, 2, 3, 4, 5, 6, 7, 8, 9, 10,
					11, 12, 13, 14, 15, 16, 17, 18, 19
			};

	public Crosshair( BaseCanvas c )
	{
		canvas = c;
		// lastSlot 0 differs from the starting slot 5, so the first snapToSlot or setPosition call
		// builds a path.
		selectedSlot = 5;
		lastSlot = 0;

		try
		{
			images[0] = Image.createImage( "/images/main/ch2.png" );
			images[1] = Image.createImage( "/images/main/ch1.png" );
			images[2] = Image.createImage( "/images/main/ch1_m.png" );
			images[3] = Image.createImage( "/images/main/ch1_s.png" );
			images[4] = Image.createImage( "/images/npcimgs/tlock.png" );

			explosionImage = Image.createImage( "/images/npcimgs/explosion.png" );
		}
		catch ( IOException ioe )
		{
			System.out.println( "Crosshair load ex!!!" );
		}

		random = new Random();
		random.nextInt( 20 );

		path = new Vector( pathSteps );
		showLock = false;
	}

	public final void buildPath()
	{
		double xIncrement = 0d;
		double yIncrement = 0d;
		double xDelta = targetX - prevX;
		double yDelta = targetY - prevY;

		// For example, prevX 120 to targetX 199 gives an increment of about 5.27, so step 3 lands
		// at 135 after truncation. The exact target is appended last because the truncated steps
		// stop short of it.
		xIncrement = xDelta / pathSteps;
		yIncrement = yDelta / pathSteps;

		pathIndex = 0;
		moving = true;
		path.removeAllElements();

		for ( int i = 0; i < pathSteps; i++ )
			path.addElement( new Point( ( int ) ( prevX + xIncrement * i ), ( int ) ( prevY + yIncrement * i ) ) );

		path.addElement( new Point( targetX, targetY ) );
	}

	public final void moveToSlot( int slot )
	{
		prevX = targetX;
		prevY = targetY;

		// A slot outside 1 to 9 leaves the target unchanged, so every path point equals the
		// current position.
		switch ( slot )
		{
			case 1:
				targetX = 40;
				targetY = 50;
				break;
			case 2:
				targetX = 120;
				targetY = 50;
				break;
			case 3:
				targetX = 199;
				targetY = 50;
				break;
			case 4:
				targetX = 40;
				targetY = 130;
				break;
			case 5:
				targetX = 120;
				targetY = 130;
				break;

			case 6:
			targetX = 199;
			targetY = 130;
			break;

				case 7:
					targetX = 40;
					targetY = 210;
					break;
				case 8:
					targetX = 120;
					targetY = 210;


					break;
				case 9:
					targetX = 199;
					targetY = 210;
					break;
			}

		buildPath();
	}

	public final void setPosition( int x, int y )
	{
		// The target always takes the caller's coordinates, but a path is built only when
		// selectedSlot has changed since the last build.
		if ( lastSlot != selectedSlot )
		{
			random = new Random();
			random.nextInt( 20 );
		}

		// While moving, prevX and prevY are kept, so a path can start from a point set elsewhere,
		// such as by handleKey.
		if ( !moving )
		{
			prevX = targetX;
			prevY = targetY;
		}

		targetX = x;
		targetY = y;

		if ( lastSlot != selectedSlot )
		{
			buildPath();
			lastSlot = selectedSlot;
		}
	}

	public final void snapToSlot()
	{
		if ( !moving )
		{
			prevX = targetX;
			prevY = targetY;
		}

		if ( lastSlot != selectedSlot )
		{
			switch ( selectedSlot )
			{
				case 1:
					targetX = 40;
					targetY = 50;
					break;
				case 2:
					targetX = 120;
					targetY = 50;
					break;
				case 3:
					targetX = 199;
					targetY = 50;
					break;
				case 4:
					targetX = 40;
					targetY = 130;
					break;
				case 5:
					targetX = 120;
					targetY = 130;
					break;

				case 6:
					targetX = 199;
					targetY = 130;
					break;

				case 7:
					targetX = 40;
					targetY = 210;
					break;
				case 8:
					targetX = 120;
					targetY = 210;
					break;
				case 9:
					targetX = 199;
					targetY = 210;
					break;
			}

			buildPath();
			lastSlot = selectedSlot;
		}
	}

	private void drawLockOn()
	{
		int chX;
		int chY;

		if ( showLock && !moving )
		{
			// For example, lockTick 1 gives indices 1, 6, 11 and 16, so the four markers sit at
			// different points of their cycles.
			lockTick += 1;

			// Four lock markers, each phase-shifted along the offset tables
			int indexA = ( lockTick ) % ( offsetsA.length - 1 );
			// Markers are placed from the reticle's top-left corner plus 10, and each table value
			// adds 1 to 20 pixels.
			chX = targetX - halfWidth + 10 + offsetsA[indexA];
			chY = targetY - halfHeight + 10 + offsetsB[indexA];
			canvas.drawFront( images[4], chX, chY );

			indexA = ( lockTick + 5 ) % ( offsetsA.length - 1 );
			chX = targetX - halfWidth + 10 + offsetsA[indexA];
			chY = targetY - halfHeight + 10 + offsetsD[indexA];
			canvas.drawFront( images[4], chX, chY );

			indexA = ( lockTick + 10 ) % ( offsetsA.length - 1 );
			chX = targetX - halfWidth + 10 + offsetsC[indexA];
			chY = targetY - halfHeight + 10 + offsetsB[indexA];
			canvas.drawFront( images[4], chX, chY );

			indexA = ( lockTick + 15 ) % ( offsetsA.length - 1 );
			chX = targetX - halfWidth + 10 + offsetsC[indexA];
			chY = targetY - halfHeight + 10 + offsetsD[indexA];
			canvas.drawFront( images[4], chX, chY );
		}
	}

	public final void draw()
	{
		long cTime = System.currentTimeMillis();
		Image chImage;
		Point pt;
		expireFiring();

		// The centre slot uses images[1], edge-centre slots 2, 4, 6 and 8 use images[2], and
		// corner slots use images[3]. images[0] is drawn only while firing.
		switch ( selectedSlot )
		{
			case 5:
				chImage = images[1];
				break;
			case 2:
			case 4:
			case 6:
			case 8:
				chImage = images[2];
				break;
			default:
				chImage = images[3];
				break;
		}

		if ( moving && !firing )
		{
			// Advances two path points per frame: 2, 4, ... 14, then 16 exceeds pathSteps, so the
			// walk ends and the reticle is drawn at the exact target.
			pathIndex += 2;

			if ( pathIndex > pathSteps )
			{
				moving = false;
				canvas.drawFront( chImage, targetX - halfWidth, targetY - halfHeight );
				if ( ( cTime - hitTime ) < explosionMs )
					canvas.drawFront( explosionImage, targetX - 25, targetY - 25 );
				return;
			}

			pt = ( Point ) path.elementAt( pathIndex );
			canvas.drawFront( chImage, pt.x - halfWidth, pt.y - halfHeight );
			if ( ( cTime - hitTime ) < explosionMs )
				canvas.drawFront( explosionImage, pt.x - 25, pt.y - 25 );
		}
		else if ( firing && moving )
		{
			// While firing, path progress pauses and the reticle sits at prevX and prevY, the
			// start of the current path.
			canvas.drawFront( images[0], prevX - halfWidth, prevY - halfHeight );
			if ( ( cTime - hitTime ) < explosionMs )
				canvas.drawFront( explosionImage, prevX - 25, prevY - 25 );
		}
		else if ( firing )
		{
			canvas.drawFront( images[0], targetX - halfWidth, targetY - halfHeight );
			if ( ( cTime - hitTime ) < explosionMs )
				canvas.drawFront( explosionImage, targetX - 25, targetY - 25 );
		}
		else
		{
			canvas.drawFront( chImage, targetX - halfWidth, targetY - halfHeight );
			if ( ( cTime - hitTime ) < explosionMs )
				canvas.drawFront( explosionImage, targetX - 25, targetY - 25 );
		}

		drawLockOn();
	}

	private void expireFiring()
	{
		if ( System.currentTimeMillis() - fireTime > fireWindowMs )
			firing = false;
	}

	public final void handleKey( int keyCode )
	{
		// A key press during a walk takes the current path point as the new start and calls
		// snapToSlot before this key changes selectedSlot.
		if ( moving )
		{
			Point pt = ( Point ) path.elementAt( pathIndex );
			prevX = pt.x;
			prevY = pt.y;
			snapToSlot();
		}

		int gameAction = canvas.getGameAction( keyCode );
		firing = false;

		switch ( gameAction )
		{
			case Canvas.UP:
				// Slots form rows 1-3, 4-6 and 7-9, and moves past a grid edge are ignored; UP
				// from 5 gives 2, and UP from 2 stays at 2.
				if ( !( selectedSlot == 1 || selectedSlot == 2 || selectedSlot == 3 ) )
				{
					selectedSlot -= 3;
				}
				break;
			case Canvas.LEFT:
				if ( !( selectedSlot == 1 || selectedSlot == 4 || selectedSlot == 7 ) )
				{
					selectedSlot -= 1;
				}
				break;
			case Canvas.RIGHT:
				if ( !( selectedSlot == 3 || selectedSlot == 6 || selectedSlot == 9 ) )
					selectedSlot += 1;
				break;
			case Canvas.DOWN:
				if ( !( selectedSlot == 7 || selectedSlot == 8 || selectedSlot == 9 ) )
					selectedSlot += 3;
				break;

			case Canvas.FIRE:
			{
				startFiring();
			}
		}

	}

	public final void markHit()
	{
		hitTime = System.currentTimeMillis();
	}

	private void startFiring()
	{
		firing = true;
		fireTime = System.currentTimeMillis();
	}
}
