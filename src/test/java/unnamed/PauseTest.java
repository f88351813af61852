/*
 * Pauses a game that already scored, checks no enemy is handed out during two paused seconds,
 * resumes, then pauses again and presses LEFT, which ends the run at the name entry carrying that
 * score.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.assertSame;

import org.junit.Test;

/** 0 pauses and resumes; another key while paused ends the run at the name entry. */
public class PauseTest
{
	@Test
	public void zeroPausesAndResumesAndAnotherKeyEndsTheRun()
	{
		Phone.start();
		GameScreen g = Phone.playAndScore();
		Phone.press(Phone.ZERO);
		assertTrue(g.paused);
		int wave = g.enemies.spawner.handedOut;
		Phone.sleep(2000);
		assertEquals(wave, g.enemies.spawner.handedOut);
		Phone.press(Phone.ZERO);
		assertFalse(g.paused);
		Phone.press(Phone.ZERO, Phone.LEFT);
		TextEntryScreen entry = Phone.screen(TextEntryScreen.class);
		assertEquals(g.scoreCounter.score, entry.score);
		// stopRequested shows the game loop was told to end.
		assertTrue(g.stopRequested);
		assertSame(entry, Phone.current());
	}
}
