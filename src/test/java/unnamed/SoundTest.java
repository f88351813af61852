package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

/**
 * FIRE on the Sound row flips its button and the setting; a game started after it has
 * no sound, vibration or slow-down.
 */
public class SoundTest
{
	@Test
	public void soundRowTurnsSoundOffForTheNextGame()
	{
		MainMenu m = Phone.start();
		assertTrue(m.soundOn);
		Phone.press(Phone.DOWN, Phone.DOWN, Phone.DOWN, Phone.FIRE);
		assertFalse(m.soundOn);
		assertEquals(1, m.soundButton.frameIndex);
		GameScreen g = Phone.play();
		assertFalse(g.boostEnabled);
		Phone.waitUntil("an attack", 20000, () -> g.healthBar.health < 100);
		Phone.sleep(100);
		assertEquals(45, g.frameDelay);
		assertEquals(0, g.lastVibeTime);
	}
}
