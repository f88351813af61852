package unnamed;

import java.util.Enumeration;
import java.util.Random;
import java.util.Vector;

/**
 * Places enemies in nine fixed slots, feeds them to the active list as the spawner allows, and
 * times the bonus item.
 */
public final class EnemyManager
{
	/** Enemy array - size of display entities */
	public 		Vector			enemies;

	/**
	 * Slots 0 to 8 hold enemies prepared in advance; spawnNext hands them out in order and refills
	 * all of them after the ninth.
	 */
	public		Enemy[]			slots	= new Enemy[10];
	
	public		WaveSpawner		spawner;
	
	public		BulletPool		bullets;
	
	public		ExplosionPool	explosions;
	
	public		int				spawnDelay	= 48;
	
	/** Handle display base */
	public 		BaseCanvas		canvas;
	
	/** Random number generator */
	public 		Random			random;

	
	/** Current enemy */
	public		Enemy			enemy;



	
	/** Bonus object used for bonuses */
	public 		BonusItem		bonus;
	
	/**
	 * Indexed by slot number 1 to 9; index 0 is never chosen as a free slot.
	 */
	public		boolean[]	used			= new boolean[10];
	
	/** Number of active enemies */
	public 		int             activeEnemies;
	
	/** Slot index counter, used to iterate through enemy slots */
	public int              slotIndex	= 0;

	
	// LEVEL/WAVE ATTRIBTUTES
	
	public 		long			elapsedTime;
	
	public 		int				bonusTime;
	
	/** X positions of the nine enemy slots */
	public static final int[] slotX = {15, 106, 156, 22, 99, 155, 20, 109, 161};
	
	/** Y positions of the nine enemy slots */
	public static final int[] slotY = {25, 24, 24, 100, 99, 101, 179, 181, 181};
	
	public 		int				levelStartTime;
	
	public static final int wave_one			= 1;
	
	public static final int wave_two			= 2;
	
	/**
	 * Constructor
	 * 
	 * @param	c	display object
	 * @param	st	unused
	 */
	
	public EnemyManager(BaseCanvas c, int st)
	{	
		canvas 			= c;
		
		random 			= new Random(); // Random number generator		
		
		enemies			= new Vector(5);
		
		activeEnemies 	= 0;
				
		bonusTime 		= 20000;  // Time for bonuses
		
		bonus				= createBonus();
		
		bullets			= new BulletPool();
		
		bullets.loadImages();
		
		explosions		= new ExplosionPool();
		
		explosions.load();
		
		spawner			= new WaveSpawner();
	}
	
	public final void reset()
	{
		fillSlots();
		
		spawner.advance();
	}

	public final void setLevel(int level)
	{
		this.levelStartTime = level;
	
		spawner.level		= level;
	}
	
	private void fillSlots()
	{
		int[] types		= spawner.types;
		
		int[] positions	= spawner.positions;
		
		// All slot flags are cleared before refilling, so the fill starts from an empty board.
		for ( int i = 0; i < 10; i++ ) used[i] = false;
		
		for( int k = 0; k < 9; k++ )
		{			
			try
			{
				if (types.length > 0)
				{
					// Wave data is read from spawner.index onward, nine entries at a time. A short
					// array throws, and the catch leaves the old enemy in that slot.
					slots[k] = createEnemy(types[spawner.index + k], positions[spawner.index + k]);
					
				} else
				{
					slots[k] = createRandomEnemy();
					
					System.out.println("Creating bad guy");
				}
			}
			catch (Exception e)
			{
				System.out.println("Pos ex!!!");
			}
		}
	}
	
	public final boolean isWaveFinished()
	{
		return spawner.finished;
	}
	
	public final void startWave()
	{
		spawner.start();
	}	

	/**
	 * Stops further spawns while the player is dead; called once a frame, it keeps the spawner
	 * waiting.
	 */
	
	public final void halt()
	{
		spawner.waitFor();
	}
		
	/**
	 * Create a bonus item
	 * 
	 * @return		bonus item
	 */	
	
	private BonusItem createBonus() 
	{
		BonusItem newBonus = new BonusItem(canvas);
	
		newBonus.durationMs = spawnDelay;
		
		newBonus.setTimerValue(8);
		
		newBonus.spawn();
		
		newBonus.start();
		
		return newBonus;
	}

	/**
	 * Create an enemy in the given slot
	 * 
	 * @param slot	slot number (1-9)
	 * @param speed	attack speed
	 * 
	 * @return 		enemy object
	 */
	
	private Enemy createEnemy(int slot, int speed)
	{		
		Enemy enemy = new Enemy(canvas);
		
		enemy.durationMs = spawnDelay;
				
		enemy.start();
		
		int xo 		= 0;
		
		int yo 		= 0;			
		
		// A slot outside 1 to 9 leaves the enemy at (0,0).
		used[slot]	= true;
		
		switch (slot)
		{
		
			case 1: {xo = slotX[0]; 	yo = slotY[0];  	break;}
			
			case 2: {xo = slotX[1]; 	yo = slotY[1]; 	break;}
			
			case 3: {xo = slotX[2]; 	yo = slotY[2]; 	break;}
			
			case 4: {xo = slotX[3]; 	yo = slotY[3]; 	break;}
			
			case 5: {xo = slotX[4]; 	yo = slotY[4]; 	break;}
			
			case 6: {xo = slotX[5]; 	yo = slotY[5]; 	break;}
			
			case 7: {xo = slotX[6]; 	yo = slotY[6]; 	break;}
			
			case 8: {xo = slotX[7]; 	yo = slotY[7]; 	break;}
			
			case 9: {xo = slotX[8]; 	yo = slotY[8]; 	break;}
			
			default: 			break;				
		}
			
		// Wave 1 gives 15000 ms between bonuses, wave 2 gives 12500 ms, and later waves give 10000
		// ms. The wave number also sets this shared field as a side effect.
		if ( spawner.waveNumber == wave_one )
		{											
			enemy.place(xo, yo, speed - 2,
			    	bullets,
			    	explosions);
			
			// Time delay between bonuses
			
			bonusTime = 15000;
		
		} else
		if ( spawner.waveNumber == wave_two )
		{
			enemy.place(xo, yo, speed - 2,
			   	bullets,
			    explosions);
			
			// Time delay between bonuses
			
			bonusTime = 12500;
						
		} else
		if ( ( spawner.waveNumber > wave_two ) && ( spawner.waveNumber <= 24) )
		{						
			enemy.place(xo, yo, speed - 2,
		    	   	bullets,
		    	    explosions);
			
			// Time delay between bonuses
			
			bonusTime = 10000;
			
		} else
		if ( spawner.waveNumber > 24 )
		{						
			enemy.place(xo, yo, speed - 2,
		    			bullets,
		    			explosions);
		    	
			// Time delay between bonuses
			
			bonusTime = 10000;
		}
				
		enemy.setTimerValue(speed);
		
		enemy.setAnimated();
	
		return enemy;
	}

	/**
	 * Create an enemy in a random free slot
	 * 
	 * @return		enemy object
	 */
	
	private Enemy createRandomEnemy() 
	{
						
		Enemy enemy	= 	new Enemy(canvas);
		
		enemy.durationMs	= 	spawnDelay;
		
		enemy.start();

		int xo		= 0;
		
		int yo		= 0;		

		int attempt	= 0;
		
		int r;
		
		// Picks a random free slot from 1 to 9. After 20 failed tries, the enemy is marked done
		// and the last random value is used anyway.
		do
		{		
			r = random.nextInt(10);	
			
			if (attempt++ == 20)
			{
				enemy.markFinished();
				
				break;
			}
		}
		while (r == 0 || used[r]);
		
		// r can be 0 or an already-used slot when the loop gave up; that slot is still marked used
		// and the enemy is placed at (0,0).
		used[r]	= true;
		
		switch(r) 
		{
		
			case 1: {xo = slotX[0]; 	yo = slotY[0];  	break;}
			
			case 2: {xo = slotX[1]; 	yo = slotY[1]; 	break;}
			
			case 3: {xo = slotX[2]; 	yo = slotY[2]; 	break;}
			
			case 4: {xo = slotX[3]; 	yo = slotY[3]; 	break;}
			
			case 5: {xo = slotX[4]; 	yo = slotY[4]; 	break;}
			
			case 6: {xo = slotX[5]; 	yo = slotY[5]; 	break;}
			
			case 7: {xo = slotX[6]; 	yo = slotY[6]; 	break;}
			
			case 8: {xo = slotX[7]; 	yo = slotY[7]; 	break;}
			
			case 9: {xo = slotX[8]; 	yo = slotY[8]; 	break;}
			
			default: 			break;
		}
			
			
		if( spawner.waveNumber == wave_one )
		{						
		
			enemy.place(xo, yo, 3,
							    bullets,
							    explosions);
			enemy.setTimerValue(7); // Attack speed
			
			// Time delay between bonuses
			
			bonusTime = 20000;
		
		} else
		if( spawner.waveNumber == wave_two )
		{			
			
			enemy.place(xo, yo, 3,
		   	   			bullets,
		    	   	 	explosions);
			enemy.setTimerValue(5); // Attack speed
			
			// Time delay between bonuses
			
			bonusTime = 15000;		
	
			
		} else
			
		if( ( spawner.waveNumber > wave_two ) && 
			( spawner.waveNumber <= 21 ) )
		{			
			enemy.place(xo, yo, 3,
		   	   			bullets,
		    	   	 	explosions);
			enemy.setTimerValue(5); // Attack speed
			
			
			// Time delay between bonuses
			
			bonusTime = 15000;
			
		} else if ( ( spawner.waveNumber > 21 ) && ( spawner.waveNumber <= 27 ))
		{				
			enemy.place(xo, yo, 3,
		   	   			bullets,
		    	   	 	explosions);
			enemy.setTimerValue(5); // Attack speed
			
			
			// Time delay between bonuses
			
			bonusTime = 12000;
			
		} else if ( spawner.waveNumber > 27 )
		{
			enemy.place(xo, yo, 3,
		   	   			bullets,
		    	   	 	explosions);
			enemy.setTimerValue(5); // Attack speed			
			
			// Time delay between bonuses
			
			bonusTime = 12000;
		}			
			
		enemy.setAnimated();
		
		return enemy;
	}
	
	/**
	 * Updates all NPC objects
	 */
	
	public final void updateEnemies()
	{
		Enumeration enumeration = enemies.elements();
		
	    while (enumeration.hasMoreElements())
	    {
	    	Enemy enemy = (Enemy) enumeration.nextElement();
		
			if ( enemy == null ) continue;
		
			enemy.update();
		}
	    
	    // levelStartTime is an int, so the elapsed time is measured from whatever value setLevel
	    // stored.
	    elapsedTime = System.currentTimeMillis() - levelStartTime;
		
		// The bonus respawns during the first 400 ms of each bonusTime period. With bonusTime
		// 10000, it can respawn at 10.0 to 10.4 s, then 20.0 to 20.4 s.
		if ( !bonus.hasState() &&
			 (elapsedTime % bonusTime) < 400 )
		{		
			bonus.spawn();
			
			bonus.start();
		}			
		
		bonus.tick();
	}
	
	/** 
	 * Deletes an enemy object from the list of enemies
	 * 
	 * @param enemy	enemy object
	 * @return	true if deleted
	 */
	
	public final boolean removeEnemy(Enemy enemy) 
	{
		// An enemy still in play (any state but 0) is not removed here and stays in the enemies list.
		if (enemy.hasState() || enemy.isWaiting()) return false;
		
		enemy.requestReset();

		activeEnemies--;
		
		used[enemy.getCell()] = false;
		
		enemies.removeElement(enemy);
		
		return true;
	}

	/**
	 * Get current attack wave number
	 */
	
	public final int getWaveType()
	{
		return spawner.waveNumber;
	}
	
	public final int getWaveSize()
	{
		return spawner.getSize();
	}
	
	
	/**
	 * Method for spawning enemies
	 */
	
	public final boolean spawnNext()
	{
		try
		{			
			if ( !spawner.canSpawn() ) return false;
		
			if ( spawner.hasMore() )
			{						
				// After slot 8 has been used, the whole slot array is rebuilt before slot 0 is
				// handed out again.
				if ( slotIndex > 8 )
				{
					slotIndex = 0;
					
					fillSlots();
				}
								
				enemy 		= slots[slotIndex++];
					
				// An enemy already marked active is skipped, but the call still reports that a
				// spawn took place.
				if (!enemy.active)
				{
					enemies.addElement(enemy);
				
					activeEnemies++;
				}
				
				return true;
				
			}
			else
			{
				// While enemies are still alive the spawner waits; once the list is empty, the
				// slots reset for the next wave.
				if (enemies.size() > 0)
				{
					spawner.waitFor();
				}
				else
				{	
					activeEnemies	= 0;
					
					slotIndex		= 0;	
					
					reset();
					
					return false;
				}
			}
		}
		catch (Exception e)
		{
			System.out.println("npcmng ex!!!!!");
			
			return false;
		}
				
		return false;
	}
}
