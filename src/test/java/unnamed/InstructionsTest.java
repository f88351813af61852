package unnamed;

import org.junit.Test;

/** FIRE on Instructions shows the help screen; FIRE returns to the menu. */
public class InstructionsTest
{
	@Test
	public void instructionsShowHelpAndFireReturns()
	{
		Phone.start();
		Phone.press(Phone.DOWN, Phone.DOWN, Phone.FIRE);
		Phone.screen(HelpScreen.class);
		Phone.press(Phone.FIRE);
		Phone.menu();
	}
}
