package unnamed;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

/**
 * 120 s into a game the closing text shows; a key is read only from 10 s later, and then
 * goes to the name entry. The test waits the demo out in real time.
 */
public class DemoEndTest
{
	@Test
	public void demoEndsAfterTwoMinutesAndAKeyThenGoesToNameEntry()
	{
		Phone.start();
		GameScreen g = Phone.play();
		Phone.sleep(g.startTime + 118000 - System.currentTimeMillis());
		assertFalse(g.demoEnded);
		Phone.waitUntil("the closing text", 5000, () -> g.demoEnded);
		Phone.press(Phone.FIRE);
		Phone.sleep(2000);
		assertSame(g, Phone.current());
		assertTrue(g.keyPending);
		Phone.waitUntil("the name entry", 15000, () -> Phone.current() instanceof TextEntryScreen);
		assertTrue(System.currentTimeMillis() - g.startTime > 130000);
	}
}
