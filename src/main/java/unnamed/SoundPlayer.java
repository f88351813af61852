/*
 * Plays one preloaded WAV clip with throttling. play only starts the player when at least
 * minIntervalMs has passed since the last accepted play, and ignored calls don't move that time.
 * If load fails, player stays null and play does nothing.
 */
package unnamed;

import java.io.IOException;

import javax.microedition.media.Manager;
import javax.microedition.media.MediaException;
import javax.microedition.media.Player;

public final class SoundPlayer {

	public boolean canPlay;
	public int minIntervalMs;
	public long lastPlayTime;
	
	public Player player;
	
	public SoundPlayer() {
		
		canPlay = true;
		lastPlayTime = 0;
		minIntervalMs = 2000;
		
	}
	
	public final void load(String file) {
	    
		// load wav as audio source, clip prepare
		
 	    try {
        	
            player = Manager.createPlayer(getClass().getResourceAsStream(file), "audio/x-wav");
            player.realize();
            // Realizing and prefetching up front lets start begin with less delay.
            player.prefetch();
            
         } 
         catch (MediaException ex) {
        	 System.out.println("Media ex");
         } 
         catch (IOException ex) {
        	 System.out.println("IO ex"); 
         }

	}
	
	public final void play() {

		throttle();
	
		try {

			if(canPlay && player != null) {
				player.start();
			}
			
		}
		catch (MediaException ex) {
			System.out.println("Media ex");
		} 
		
	}

	private void throttle() {
		
		// block playback if the last clip started less than minIntervalMs ago
		
    	long endTime = System.currentTimeMillis();
    	
    	if((endTime - lastPlayTime) < minIntervalMs) {
    		canPlay = false;
    		return;
    	}

    	lastPlayTime = System.currentTimeMillis();    
    	canPlay = true;
    	
	}
	
	public final void close() {
		
		try {
			player.close();
		}
		catch (Exception e) {
			return;
		}
		
	}
	
}
