package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

/** Job 1: the MIDlet starts on the main menu, five rows, the first selected. */
public class StartTest
{
	@Test
	public void startShowsMenuWithFiveRows()
	{
		MainMenu m = Phone.start();
		assertEquals(5, m.menuController.rows.size());
		assertEquals(0, m.menuController.selectedIndex);
		assertTrue(m.playButton.mirrored);
		assertTrue(m.soundButton.active);
	}
}
