package unnamed;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import org.junit.Test;

/**
 * Arrows change the three letters, FIRE stores "NAME score" and returns to the menu; a
 * score of 0 stores nothing.
 */
public class NameEntryTest
{
	static ScoreStore stored()
	{
		ScoreStore db = new ScoreStore("targax_score_db");
		db.open();
		db.loadScores();
		db.close();
		return db;
	}

	@Test
	public void arrowsPickTheNameAndFireSavesIt()
	{
		Phone.start();
		GameScreen g = Phone.playAndScore();
		Phone.press(Phone.ZERO, Phone.FIRE);
		TextEntryScreen entry = Phone.screen(TextEntryScreen.class);
		// letters stop at a and z, the cursor at the first and third letter
		Phone.press(Phone.DOWN, Phone.LEFT, Phone.UP, Phone.UP, Phone.RIGHT, Phone.UP);
		assertArrayEquals(new int[] {2, 1, 0}, entry.letters);
		Phone.press(Phone.RIGHT, Phone.RIGHT, Phone.RIGHT);
		assertEquals(2, entry.cursor);
		for (int i = 0; i < 27; i++) Phone.press(Phone.UP);
		assertArrayEquals(new int[] {2, 1, 25}, entry.letters);
		Phone.press(Phone.FIRE);
		Phone.menu();
		assertEquals("[CBZ " + g.scoreCounter.score + "]", stored().scores.toString());

		Phone.play();
		Phone.press(Phone.ZERO, Phone.FIRE);
		Phone.screen(TextEntryScreen.class);
		Phone.press(Phone.FIRE);
		Phone.menu();
		assertEquals(1, stored().scores.size());
	}
}
