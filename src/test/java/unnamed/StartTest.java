package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

/** the MIDlet starts on the main menu, five rows, the first selected. */
public class StartTest
{
	@Test
	public void startShowsMenuWithFiveRows()
	{
		Phone.launch();
		MainMenu m = Phone.screen(MainMenu.class);
		// keys pressed while the menu still loads are ignored and leave the phone taking keys
		long end = System.currentTimeMillis() + 10000;
		while (m.loading && System.currentTimeMillis() < end) Thread.yield();
		while (m.menuController == null && System.currentTimeMillis() < end) Phone.key(Phone.DOWN);
		m = Phone.menu();
		assertEquals(5, m.menuController.rows.size());
		assertEquals(0, m.menuController.selectedIndex);
		assertTrue(m.playButton.mirrored);
		assertTrue(m.soundButton.active);
		Phone.press(Phone.DOWN);
		assertEquals(1, m.menuController.selectedIndex);
	}
}
