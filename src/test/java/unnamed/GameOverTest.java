package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

/** Enemies' attacks bring health to 0 and the game is over; 0 then goes to the name entry. */
public class GameOverTest
{
	@Test
	public void healthAtZeroEndsTheGameAndZeroGoesToNameEntry()
	{
		Phone.start();
		GameScreen g = Phone.play();
		Phone.waitUntil("the first attack", 20000, () -> g.healthBar.health < 100);
		assertEquals(80, g.healthBar.health);
		Phone.waitUntil("game over", 60000, () -> g.gameOverShown);
		assertTrue(g.healthBar.health <= 0);
		assertTrue(g.levelComplete);
		Phone.press(Phone.ZERO);
		assertEquals(0, Phone.screen(TextEntryScreen.class).score);
	}
}
