package unnamed;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

/** the score screen lists the saved runs, best first; any key returns to the menu. */
public class ScoresTest
{
	static int run(String keys)
	{
		GameScreen g = Phone.playAndScore();
		Phone.press(Phone.ZERO, Phone.FIRE);
		Phone.screen(TextEntryScreen.class);
		for (char k : keys.toCharArray()) Phone.press(k == 'U' ? Phone.UP : Phone.RIGHT);
		Phone.press(Phone.FIRE);
		Phone.menu();
		return g.scoreCounter.score;
	}

	@Test
	public void scoreScreenListsSavedRunsBestFirst()
	{
		Phone.start();
		int first = run("");
		int second = run("U");
		Phone.press(Phone.DOWN, Phone.FIRE);
		ScoreScreen s = Phone.screen(ScoreScreen.class);
		String a = "AAA " + first, b = "BAA " + second;
		// an equal score goes below the one saved before it
		String expected = second > first ? "[" + b + ", " + a + "]" : "[" + a + ", " + b + "]";
		assertEquals(expected, s.scores.toString());
		Phone.press(Phone.LEFT);
		Phone.menu();
	}
}
