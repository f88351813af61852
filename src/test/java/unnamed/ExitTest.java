/*
 * Four DOWN presses move from Play to Exit, the fifth row; after FIRE the menu thread must end and
 * this MIDlet stop being current.
 */
package unnamed;

import static org.junit.Assert.assertFalse;

import code.MobileShooterMidlet;

import org.junit.Test;
import org.microemu.MIDletBridge;

/** FIRE on Exit ends the MIDlet. */
public class ExitTest
{
	@Test
	public void fireOnExitEndsTheMidlet()
	{
		MainMenu m = Phone.start();
		Phone.press(Phone.DOWN, Phone.DOWN, Phone.DOWN, Phone.DOWN, Phone.FIRE);
		Phone.waitUntil("the menu loop to end", 5000, () -> m.quitting && !m.thread.isAlive());
		assertFalse(MIDletBridge.getCurrentMIDlet() instanceof MobileShooterMidlet);
	}
}
