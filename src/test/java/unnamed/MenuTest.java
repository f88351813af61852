/*
 * Walks the five-row menu past both ends, checking selectedIndex and that the selected row's
 * button is mirrored while the row just left is not.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

/** UP and DOWN move the menu selection and stop at the first and last rows. */
public class MenuTest
{
	@Test
	public void upAndDownMoveTheSelectionAndStopAtTheEnds()
	{
		MainMenu m = Phone.start();
		MenuController c = m.menuController;
		Phone.press(Phone.UP);
		assertEquals(0, c.selectedIndex);
		Phone.press(Phone.DOWN, Phone.DOWN);
		assertEquals(2, c.selectedIndex);
		assertTrue(m.instructionsButton.mirrored);
		assertFalse(m.playButton.mirrored);
		// Four DOWN presses from row 2 would reach 6, so landing on 4, the Exit row, shows the
		// stop at the last row.
		Phone.press(Phone.DOWN, Phone.DOWN, Phone.DOWN, Phone.DOWN);
		assertEquals(4, c.selectedIndex);
		assertTrue(m.exitButton.mirrored);
		Phone.press(Phone.UP);
		assertEquals(3, c.selectedIndex);
		assertTrue(m.soundButton.mirrored);
		assertFalse(m.exitButton.mirrored);
	}
}
