/*
 * Paces the attack waves for EnemyManager. canSpawn answers true on its first call after start and
 * then on every 30th call, since spawnNext runs once a frame. hasMore hands out getSize enemies per
 * wave, and advance moves on to the next wave after EnemyManager has refilled its slots; once the
 * wave number passes the last wave, the spawner is finished and canSpawn stays false.
 */
package unnamed;

public final class WaveSpawner {

	/**
	 * Scripted wave data, nine entries per wave from index: the slot (1-9) and the attack speed
	 * of each enemy. Both are empty, so fillSlots draws every slot at random.
	 */
	public int[] types = {};
	public int[] positions = {};
	
	public int index = 0;
	public int waveNumber = 1;
	public int level;
	public boolean finished = false;
	
	/**
	 * Calls to canSpawn left before it answers true again, and enemies handed out in this wave.
	 */
	public int countdown = 0;
	public int handedOut = 0;
	
	public final void start() {
		
		countdown = 0;
		
	}
	
	public final boolean canSpawn() {
		
		if(finished) {
			return false;
		}
		
		if(countdown > 0) {
			countdown--;
			return false;
		}
		
		waitFor();
		return true;
		
	}
	
	public final boolean hasMore() {
		
		if(handedOut < getSize()) {
			handedOut++;
			return true;
		}
		
		return false;
		
	}
	
	/**
	 * 0 until the first wave is filled, then 8 + waveNumber: 9 enemies in wave 1, 10 in wave 2.
	 */
	public final int getSize() {
		
		if(index == 0) {
			return 0;
		}
		
		return 8 + waveNumber;
		
	}
	
	/**
	 * The next true answer of canSpawn comes on the 30th call from here.
	 */
	public final void waitFor() {
		
		countdown = 29;
		
	}
	
	/**
	 * The first fill takes index from 0 to 9 and so stays at wave 1; every later one is a new wave.
	 */
	public final void advance() {
		
		index += 9;
		waveNumber = index / 9;
		handedOut = 0;
		// wave 28 is the last
		finished = waveNumber > 28;
		
	}
	
}
