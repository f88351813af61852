/*
 * Animates one enemy as a state machine run by update: state 1 slides the sprite three pixels a
 * tick toward its resting point, state 2 holds it while timerValue counts down and the Gauge
 * bubble drains, state 3 slides it back out, state 4 draws it in place over a bones image, and
 * state 0 draws nothing. place must run before the first update, because it creates bubble and
 * gauge, stores the sheet and images, and sets every start coordinate. While animated is set, sheet
 * animations replace the movement and end a state when the frame index reaches 4. takeAttack
 * reports a drained bubble once per entry.
 */
package unnamed;

import javax.microedition.lcdui.Image;

public final class Enemy extends Actor {
	
	/**
	 * Set by place from BulletPool slots 7, 8 and 9; the cursor is drawn while waiting, the two
	 * bones images in state 4.
	 */
	public Image cursorImage;
	public Image bonesImage;
	public Image shotBonesImage;
	/**
	 * Created in place; when it reports depleted during waiting, the enemy draws its halo and
	 * marks an attack.
	 */
	public Gauge bubble;
	/**
	 * Configured by place and driven by render only for cells 2, 5 and 8.
	 */
	public Gauge2 gauge;
	/**
	 * attackDone is set on each waiting tick with a depleted bubble, and attackConsumed records
	 * that takeAttack already returned true; every entering tick clears both.
	 */
	public boolean attackDone = false;
	public boolean attackConsumed = false;
	public boolean showHighlight;
	public Ripple halo;
	/**
	 * Animation source: render asks it for an entry by number and then for a frame within that
	 * entry.
	 */
	public ExplosionPool sheet;
	/**
	 * The drawn frame index is frameCount % framesPerCell, so 0 to 4 with the default of 5; every
	 * animated sequence ends its state on index 4.
	 */
	public int frameCount;
	public int framesPerCell = 5;
	/**
	 * frameCount advances when tickCount is a multiple of tickDivisor, so with 5 the animation
	 * moves one frame per five updates, and with 10 (set by setAnimated) one per ten.
	 */
	public int tickCount;
	public int tickDivisor;
	public boolean animated;
	/**
	 * The bubble's base length, set by place: with the random enemies' rate of 3 the bubble runs
	 * out after 60 frames, within their wait of 104 to 146 frames.
	 */
	public int bubbleLength = 40;
	
	/**
	 * Leaves bubble, gauge, sheet and the images unset; place supplies them.
	 */
	public Enemy(BaseCanvas canvas) {
		super(canvas);
		halo = new Ripple(canvas);
		showHighlight = false;
		tickDivisor = 5;
		animated = false;
	}
	
	public final void setAnimated( ) {
		// put enemy in an animated state that the render cycle plays as sheet sequences
		animated = true;
		
		// slow down animation for the sheet sequences
		tickDivisor = 10;
	}
	
	public final boolean isWaiting( ) {
		// returns whether or not the enemy is in the waiting state
		return state == 2;
	}
	
	/**
	 * Each call is one tick: it advances the frame counter, moves the sprite and may change state.
	 */
	public final void update( ) {
		render( );
	}
	
	public final void setExiting( ) {
		super.setExiting( );
		
		// if enemy is animated, make sure that the exit animation is at the very beginning
		if( animated ) frameCount = 0;
	}
	
	public final int getState( ) {
		// returns the state of the enemy
		return state;
	}
	
	/**
	 * Runs in a fixed order: tick the animation, update the gauge, set the clip, draw by state
	 * inside a try, then reset the clip. Gauge changes happen before the state switch, so a
	 * stepDown that sets state 0 leaves nothing drawn on that same tick.
	 */
	private void render( ) {
		// advance the animation frame once every tickDivisor ticks
		if( tickCount++ % tickDivisor == 0 )
			frameCount++;
		
		// The cell, not the band that place uses, picks every drawing branch below.
		int actorType = getCell( );
		
		// slider cells drive the gauge according to the current state
		if( actorType == 5 || actorType == 2 || actorType == 8 ) {
			// Only during exit or retreat can the gauge end the enemy: when stepDown returns
			// false, state becomes 0. Cells 2 and 5 reach state 0 only this way, because their own
			// exit tests exclude them.
			if( state == 1 ) {
				gauge.stepUp( );
			} else if( state == 2 ) {
				gauge.animate( );
			} else if( state == 3 || state == 4 ) {
				if( !gauge.stepDown( ) )
					state = 0;
			}
		}
		
		// clip drawing to the slider area
		switch( actorType ) {
			case 5:
				// Only cells 5, 2 and 8 change the clip here; the reset at the end of render
				// undoes it.
				canvas.setClip( 70, 80, 100, 65 );
				break;
			case 2:
				canvas.setClip( 80, -15, 100, 75 );
				break;
			case 8:
				canvas.setClip( 70, 160, 100, 55 );
				break;
			default:
		}
		
		if( actorType == 5 ) {
			if( showHighlight ) {
				canvas.setFrontColor( 255, 255, 255 );
				// The outline's height is 65 - bottomY, so it changes as the slider's bottomY
				// moves.
				canvas.drawFrontRect( originX - 2, 80, 44, 65 - bottomY );
				canvas.restoreFrontColor( );
			}
		}
		
		// Any exception thrown inside the switch is caught below and moves the enemy to state 4.
		try {
			switch( state ) {
				case 1: // entering
					// Walker cells close in from place's offsets: cells 1, 4 and 7 raise leftX,
					// cells 3, 6 and 9 lower rightX, each by 3 per tick, until they pass
					// originX; bottomY is then set to depth so state 4 measures its drift from the
					// resting row.
					if( actorType == 1 ) {
						if( this.animated ) {
							// While animated, the enemy plays its entry animation at the resting
							// point and moves to waiting once index 4 is shown.
							canvas.drawFront( sheet.get( 9 ).getFrame( frameCount % framesPerCell ), originX, depth );
								
							// stop the cycle
							if( frameCount % framesPerCell == 4 ) state = 2;
						} else {
							// Cell 1 also moves down through leftY; from place's start of
							// originX - 180, leftX exceeds originX on tick 61 (3 x 61 = 183),
							// stopping 3 pixels past the target.
							canvas.drawFront( sheet.get( 0 ).getFrame( frameCount % framesPerCell ), leftX, leftY );
							leftX += 3;
							leftY += 3;
	
							if( leftX > originX ) {
								bottomY = depth;
								state = 2;
							}
						}
					} else if( actorType == 2 ) {	
						// Slider cells rise from bottomY = depth + 80; at 3 pixels a tick, bottomY
						// is below depth on tick 27 (3 x 27 = 81).
						canvas.drawFront( sheet.get( 6 ).getFrame( 0 ), originX, bottomY );
						bottomY -= 3;
						
						if( bottomY < depth ) state = 2;		
					} else if( actorType == 3 ) {
						if( this.animated ) {
							canvas.drawFront( sheet.get( 21 ).getFrame( frameCount % framesPerCell ), originX, depth );
							
							// stop the cycle
							if( frameCount % framesPerCell == 4 ) state = 2;
						} else {						
							// rightX starts at the fixed value 300, so the entry length depends
							// on originX: with originX 120, 300 - 3n drops below 120 on tick 61.
							// rightY also rises by 2 a tick, moving the sprite down
							// diagonally.
							canvas.drawFront( sheet.get( 1 ).getFrame( frameCount % framesPerCell ), rightX, rightY );
							rightX -= 3;
							rightY += 2;
							
							if( rightX < originX ) {
								bottomY = depth;
								state = 2;
							}
						}
					} else if( actorType == 4 ) {
						if( this.animated ) {
							canvas.drawFront( sheet.get( 13 ).getFrame( frameCount % framesPerCell ), originX, depth );
							
							// stop the cycle
							if( frameCount % framesPerCell == 4 ) state = 2;
						} else {						
							canvas.drawFront( sheet.get( 2 ).getFrame( frameCount % framesPerCell ), leftX, depth );
							leftX += 3;
							
							if( leftX > originX ) {
								bottomY = depth;
								state = 2;
							}
						}
					} else if( actorType == 5 ) {
						canvas.drawFront( sheet.get( 25 ).getFrame( 0 ), originX, bottomY );
						bottomY -= 3;
						
						if( bottomY < depth ) state = 2;
					} else if( actorType == 6 ) {
						if( this.animated ) {
							canvas.drawFront( sheet.get( 23 ).getFrame( frameCount % framesPerCell ), originX, depth );
							
							// stop the cycle
							if( frameCount % framesPerCell == 4 ) state = 2;
						} else {										
							canvas.drawFront( sheet.get( 3 ).getFrame( frameCount % framesPerCell ), rightX, depth );
							rightX -= 3;
							
							if( rightX < originX ) {
								bottomY = depth;
								state = 2;
							}
						}
					} else if( actorType == 7 ) {	
						if( this.animated ) {
							canvas.drawFront( sheet.get( 17 ).getFrame( frameCount % framesPerCell ), originX, depth );
							
							// stop the cycle
							if( frameCount % framesPerCell == 4 ) state = 2;
						} else {						
							canvas.drawFront( sheet.get( 4 ).getFrame( frameCount % framesPerCell ), leftX, depth );
							leftX += 3;
							
							if( leftX > originX ) {
								bottomY = depth;
								state = 2;
							}
						}
					} else if( actorType == 9 ) {	
						if( this.animated ) {
							canvas.drawFront( sheet.get( 26 ).getFrame( frameCount % framesPerCell ), originX, depth );
							
							// stop the cycle
							if( frameCount % framesPerCell == 4 ) state = 2;
						} else {												
							canvas.drawFront( sheet.get( 5 ).getFrame( frameCount % framesPerCell ), rightX, depth );
							rightX -= 3;

							if( rightX < originX ) {
								bottomY = depth;
								state = 2;
							}
						}
					} else if( actorType == 8 ) {
						canvas.drawFront( sheet.get( 6 ).getFrame( 0 ), originX, bottomY );
						bottomY -= 3;
						
						if( bottomY < depth ) state = 2;
					}
					
					// ensure attack can be done
					attackDone = false;
					attackConsumed = false;
					
					// active is true while moving in or out and false while waiting; state 4
					// leaves it unchanged.
					active = true;
					break;
				case 2: // waiting
					// decrement the timer
					timerValue -= timerSeconds;
					
					if( actorType == 5 || actorType == 2 || actorType == 8 )
						gauge.animate( );
					
					// Both branches draw the same still frame 0; only a depleted bubble adds the
					// halo and sets attackDone, which stays set on every later waiting tick until
					// state 1 clears it.
					if( bubble.isDepleted( ) ) {
						if( actorType == 1 ) {
							if( this.animated ) {
								canvas.drawFront( sheet.get( 0 ).getFrame( 0 ), originX, depth );
							} else {
								// A non-animated cell 1 stays where its entry stopped, at leftX
								// and leftY, rather than at originX.
								canvas.drawFront( sheet.get( 0 ).getFrame( 0 ), leftX, leftY );
							}
						} else if( actorType == 2 ) {
							canvas.drawFront( sheet.get( 6 ).getFrame( 0 ), originX, depth );
						} else if( actorType == 3 ) {
							canvas.drawFront( sheet.get( 1 ).getFrame( 0 ), originX, depth );
						} else if( actorType == 4 ) {
							canvas.drawFront( sheet.get( 2 ).getFrame( 0 ), originX, depth );
						} else if( actorType == 5 ) {
							canvas.drawFront( sheet.get( 25 ).getFrame( 0 ), originX, depth );
						} else if( actorType == 6 ) {
							canvas.drawFront( sheet.get( 3 ).getFrame( 0 ), originX, depth );
						} else if( actorType == 7 ) {
							canvas.drawFront( sheet.get( 4 ).getFrame( 0 ), originX, depth );
						} else if( actorType == 8 ) {
							canvas.drawFront( sheet.get( 6 ).getFrame( 0 ), originX, depth );
						} else if( actorType == 9 ) {
							canvas.drawFront( sheet.get( 5 ).getFrame( 0 ), originX, depth );
						}
						
						// draw halo
						halo.draw( );
						attackDone = true;						
					} else {
						if( actorType == 1 ) {
							if( this.animated ) {
								canvas.drawFront( sheet.get( 0 ).getFrame( 0 ), originX, depth );
							} else {
								canvas.drawFront( sheet.get( 0 ).getFrame( 0 ), leftX, leftY );
							}
						} else if( actorType == 2 ) {
							canvas.drawFront( sheet.get( 6 ).getFrame( 0 ), originX, depth );
						} else if( actorType == 3 ) {
							canvas.drawFront( sheet.get( 1 ).getFrame( 0 ), originX, depth );
						} else if( actorType == 4 ) {
							canvas.drawFront( sheet.get( 2 ).getFrame( 0 ), originX, depth );
						} else if( actorType == 5 ) {
							canvas.drawFront( sheet.get( 25 ).getFrame( 0 ), originX, depth );
						} else if( actorType == 6 ) {
							canvas.drawFront( sheet.get( 3 ).getFrame( 0 ), originX, depth );
						} else if( actorType == 7 ) {
							canvas.drawFront( sheet.get( 4 ).getFrame( 0 ), originX, depth );
						} else if( actorType == 8 ) {
							canvas.drawFront( sheet.get( 6 ).getFrame( 0 ), originX, depth );
						} else if( actorType == 9 ) {
							canvas.drawFront( sheet.get( 5 ).getFrame( 0 ), originX, depth );
						}
					}
					 
					// The cursor and the bubble gauge are drawn over the sprite on every waiting
					// tick.
					canvas.drawFront( cursorImage, posX, posY );
					bubble.drawGauge( );
					
					// wait period expired, release
					if( timerValue < 0.0 ) {
						state = 3;
						// As in setExiting, the animated exit must start at index 0 so it
						// shows a full cycle before reaching index 4.
						if( this.animated ) frameCount = 0;
					}
					
					active = false;
					break;
				case 3: // exiting
					// Walkers reverse: leftX falls by 3 until below originX - 115, or rightX
					// rises by 3 until above originX + 150, then state 0. Example: cell 1 ends its
					// entry at originX + 3, so it leaves on tick 40 (originX + 3 - 120 < originX -
					// 115).
					if( actorType == 1 ) {
						if( this.animated ) {
							canvas.drawFront( sheet.get( 10 ).getFrame( frameCount % framesPerCell ), originX, depth );
									
							// stop the cycle
							if( frameCount % framesPerCell == 4 ) state = 0;
						} else {					
							canvas.drawFront( sheet.get( 0 ).getFrame( frameCount % framesPerCell ), leftX, leftY );
							leftX -= 3;
							
							if( leftX < originX - 115 && actorType != 5 && actorType != 2 ) state = 0;		
						}
					} else if( actorType == 4 ) {
						if( this.animated ) {
							canvas.drawFront( sheet.get( 14 ).getFrame( frameCount % framesPerCell ), originX, depth );
									
							// stop the cycle
							if( frameCount % framesPerCell == 4 ) state = 0;
						} else {					
							canvas.drawFront( sheet.get( 2 ).getFrame( frameCount % framesPerCell ), leftX, depth );
							leftX -= 3;
							
							if( leftX < originX - 115 && actorType != 5 && actorType != 2 ) state = 0;					
						}
					} else if( actorType == 7 ) {
						if( this.animated ) {
							canvas.drawFront( sheet.get( 18 ).getFrame( frameCount % framesPerCell ), originX, depth );
									
							// stop the cycle
							if( frameCount % framesPerCell == 4 ) state = 0;
						} else {				
							canvas.drawFront( sheet.get( 4 ).getFrame( frameCount % framesPerCell ), leftX, depth );
							leftX -= 3;
							
							if( leftX < originX - 115 && actorType != 5 && actorType != 2 ) state = 0;		
						}
					} else if( actorType == 3 ) {
						if( this.animated ) {
							canvas.drawFront( sheet.get( 21 ).getFrame( frameCount % framesPerCell ), originX, depth );
									
							// stop the cycle
							if( frameCount % framesPerCell == 4 ) state = 0;
						} else {				
							canvas.drawFront( sheet.get( 1 ).getFrame( frameCount % framesPerCell ), rightX, depth );
							rightX += 3;
							if( rightX > originX + 150 && actorType != 5 && actorType != 2 ) state = 0;
						}
					} else if( actorType == 6 ) {
						if( this.animated ) {
							canvas.drawFront( sheet.get( 24 ).getFrame( frameCount % framesPerCell ), originX, depth );
									
							// stop the cycle
							if( frameCount % framesPerCell == 4 ) state = 0;
						} else {								
							canvas.drawFront( sheet.get( 3 ).getFrame( frameCount % framesPerCell ), rightX, depth );
							rightX += 3;
							if( rightX > originX + 150 && actorType != 5 && actorType != 2 ) state = 0;
						}
					} else if( actorType == 9 ) {
						if( this.animated ) {
							canvas.drawFront( sheet.get( 27 ).getFrame( frameCount % framesPerCell ), originX, depth );
									
							// stop the cycle
							if( frameCount % framesPerCell == 4 ) state = 0;
						} else {													
							canvas.drawFront( sheet.get( 5 ).getFrame( frameCount % framesPerCell ), rightX, depth );
							rightX += 3;
							if( rightX > originX + 150 && actorType != 5 && actorType != 2 ) state = 0;
						}
					} else if( actorType == 2 ) {					
						// Sliders sink by 3 per tick; the bottomY test can end only cell 8 (past
						// depth + 81), while cells 2 and 5 wait for gauge.stepDown to return
						// false.
						canvas.drawFront( sheet.get( 6 ).getFrame( 0 ), originX, bottomY );
						bottomY += 3;
						
						if( bottomY > depth + 51 && actorType != 5 && actorType != 2 ) state = 0;	
					} else if( actorType == 5 ) {
						canvas.drawFront( sheet.get( 25 ).getFrame( 0 ), originX, bottomY );
						bottomY += 3;
						
						if( bottomY > depth + 51 && actorType != 5 && actorType != 2 ) state = 0;	
					} else if( actorType == 8 ) {
						canvas.drawFront( sheet.get( 6 ).getFrame( 0 ), originX, bottomY );
						bottomY += 3;
						
						if( bottomY > depth + 81 && actorType != 5 && actorType != 2 ) state = 0;						
					}

					active = true;
					break;
				// Draws the sprite at its resting point; non-animated cells other than 2 and 5 end
				// through the bottomY drift test, animated cells when their animation reaches index
				// 4.
				case 4: // retreating
					if( actorType == 1 ) {
						if( this.animated ) {
							canvas.drawFront( sheet.get( 10 ).getFrame( frameCount % framesPerCell ), originX, depth );
							
							// stop the cycle
							if( frameCount % framesPerCell == 4 ) state = 0;
						} else {	
							canvas.drawFront( sheet.get( 0 ).getFrame( frameCount % framesPerCell ), leftX, leftY );
						}
					} else if( actorType == 2 ) {					
						canvas.drawFront( sheet.get( 6 ).getFrame( 0 ), originX, depth );
					} else if( actorType == 3 ) {
						if( this.animated ) {
							canvas.drawFront( sheet.get( 21 ).getFrame( frameCount % framesPerCell ), originX, depth );
							
							// stop the cycle
							if( frameCount % framesPerCell == 4 ) state = 0;
						} else {						
							canvas.drawFront( sheet.get( 1 ).getFrame( frameCount % framesPerCell ), originX, depth );
						}
					} else if( actorType == 4 ) {
						if( this.animated ) {
							canvas.drawFront( sheet.get( 14 ).getFrame( frameCount % framesPerCell ), originX, depth );
							
							// stop the cycle
							if( frameCount % framesPerCell == 4 ) state = 0;
						} else {						
							canvas.drawFront( sheet.get( 2 ).getFrame( frameCount % framesPerCell ), originX, depth );
						}
					} else if( actorType == 5 ) {
						canvas.drawFront( sheet.get( 25 ).getFrame( 0 ), originX, depth );
					} else if( actorType == 6 ) {
						if( this.animated ) {
							canvas.drawFront( sheet.get( 24 ).getFrame( frameCount % framesPerCell ), originX, depth );
							
							// stop the cycle
							if( frameCount % framesPerCell == 4 ) state = 0;
						} else {												
							canvas.drawFront( sheet.get( 3 ).getFrame( frameCount % framesPerCell ), originX, depth );
						}
					} else if( actorType == 7 ) {	
						if( this.animated ) {
							canvas.drawFront( sheet.get( 18 ).getFrame( frameCount % framesPerCell ), originX, depth );
							
							// stop the cycle
							if( frameCount % framesPerCell == 4 ) state = 0;
						} else {																	
							canvas.drawFront( sheet.get( 4 ).getFrame( frameCount % framesPerCell ), originX, depth );
						}
					} else if( actorType == 9 ) {	
						if( this.animated ) {
							canvas.drawFront( sheet.get( 27 ).getFrame( frameCount % framesPerCell ), originX, depth );
							
							// stop the cycle
							if( frameCount % framesPerCell == 4 ) state = 0;
						} else {																	
							canvas.drawFront( sheet.get( 5 ).getFrame( frameCount % framesPerCell ), originX, depth );
						}
					} else if( actorType == 8 ) {	
						canvas.drawFront( sheet.get( 6 ).getFrame( 0 ), originX, depth );				
					}
					
					// if enemy is moving past his depth + n pixels, kill him
					if( bottomY++ > depth + 11 && actorType != 5 && actorType != 2 && !this.animated ) state = 0;
					
					// A depleted bubble swaps in the shot bones image; cells 2 and 4 draw it 10
					// pixels up and left of posX, posY.
					if( bubble.isDepleted( ) ) {
						if( actorType != 2 && actorType != 4 )
							canvas.drawFront( shotBonesImage, posX, posY );
						else
							canvas.drawFront( shotBonesImage, posX - 10, posY - 10 );							
					} else {
						if( actorType != 2 && actorType != 4 )
							canvas.drawFront( bonesImage, posX, posY );
						else
							canvas.drawFront( bonesImage, posX - 10, posY - 10 );
					}
					
					break;
				default:			
			}
		} catch( Exception e ) {
			// Logs and forces state 4; the clip reset below still runs because it follows the
			// catch.
			System.out.println( "Badguy ex!!!" );
			state = 4;
		}
		
		// reset the clip after all enemy draw calls are done
		canvas.resetClip( );
	}
	
	/**
	 * Returns true on the first call after attackDone is set and false on every later call until
	 * state 1 clears both flags.
	 */
	public final boolean takeAttack( ) {
		// returns whether or not an attack has been made, only returning true once per attack
		if( attackDone && !attackConsumed ) {
			attackConsumed = !attackConsumed;
			return true;
		}
		
		return false;
	}
	
	/**
	 * Puts the resting point at x, y and sets start coordinates from it: walkers start 180
	 * pixels left and up (leftX, leftY) or at x 300 (rightX), sliders 80 pixels below
	 * (bottomY). getBand, not getCell, selects the layout, and decayRate becomes the bubble's decay
	 * rate.
	 */
	public final void place(int x, int y, int decayRate, BulletPool bp, ExplosionPool ep) {
		int actorType;
		
		originX = x;
		depth = y;		
		
		leftX = originX - 180;
		leftY = depth - 180;

		rightX = 300;
		rightY = depth - 76;
		bottomY = depth + 80;
				
		actorType = getBand( );
		
		bubble = new Gauge( canvas );
		gauge = new Gauge2( canvas );
		
		sheet = ep;
		
		cursorImage = bp.getImage( 7 );
		bonesImage = bp.getImage( 8 );
		shotBonesImage = bp.getImage( 9 );
		
		// position the cursor, bubble, halo and gauge depending on the enemy's band and cell
		switch( actorType ) {
			case 1:
				// Offsets depend on which EnemyManager.slotX entry originX equals; the casts
				// truncate, so depth 100 gives posY 109 from 109.75.
				if( originX == EnemyManager.slotX[2] || originX == EnemyManager.slotX[0] ) {
					posX = originX + 25;
					posY = (int) (depth + 9.75);
					
					// position the bubble
					bubble.init( 0, 255, originX + 25, depth - 10 );
				} else {
					posX = originX + 15;
					posY = (int) (depth + 7.5);
					
					// position the bubble
					bubble.init( 0, 255, originX + 7, depth - 10 );
				}
				
				halo.setCenter( posX, posY );
				
				gauge.setRange( 60, 0 );
				gauge.setSize( 10, 15 );
				// The gauge's x origin sits half the range left of posX (30 of 60 here, 44 of 88
				// for band 2).
				gauge.setOrigin( posX - 30, depth + 30 - 5 );
				gauge.setStep( 2 );
				break;
			// upmover
			case 2:
				if( originX == EnemyManager.slotX[3] || originX == EnemyManager.slotX[5] ) {
					posX = (int) (originX + 37.5);
					posY = (int) (depth + 12.75);
					
					// position the bubble
					bubble.init( 0, 255, originX + 22, depth - 5 );		
				} else if( originX == EnemyManager.slotX[4] ) {
					posX = originX + 22;
					posY = depth + 11;
					
					// position the bubble
					bubble.init( 0, 255, originX + 16, depth - 10 );	
				}
					
				halo.setCenter( posX, posY );
				
				gauge.setRange( 88, 0 );
				gauge.setOrigin( posX - 44, depth + 44 - 5 );
				gauge.setStep( 3 );
				break;
			case 3:
				// Only the second branch of band 3 configures gauge.
				if( originX == EnemyManager.slotX[6] || originX == EnemyManager.slotX[8] ) {
					// position the bubble
					bubble.init( 0, 255, originX + 22, depth - 10 );
					
					posX = (int) (originX + 32.5);
					posY = (int) (depth + 16.75);
					
					halo.setCenter( posX, posY );
				} else {
					posX = originX + 15;
					posY = (int) (depth + 7.5);
					
					// height of bubble must adjust based on the cell that the enemy is spawning in
					bubble.init( 0, 255, originX + 16, depth - 10 );
					
					halo.setCenter( posX, posY );
					
					gauge.setRange( 60, 0 );
					gauge.setSize( 10, 15 );
					gauge.setOrigin( posX - 30, depth + 30 - 5 );
					gauge.setStep( 2 );
				}

				break;
			default:
				break;
		}
		
		// Applied after the switch, so every band, including unlisted ones, gets the base length
		// and decay rate.
		bubble.baseLength = bubbleLength;
		bubble.setDecayRate( decayRate );
	}
}
