package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

/**
 * FIRE with the crosshair on the falling gift's cell collects it; in the bottom row a gift
 * is worth 2000 points at level 1.
 */
public class BonusTest
{
	@Test
	public void fireOnTheGiftsCellCollectsIt()
	{
		Phone.start();
		GameScreen g = Phone.play();
		BonusItem gift = g.enemies.bonus;
		Phone.waitUntil("the gift falling", 5000, () -> gift.state == 2 && gift.getCell() > 0);
		int cell = 6 + (gift.getCell() - 1) % 3 + 1;
		Phone.aim(g, cell);
		Phone.waitUntil("the gift in the bottom row", 10000, () -> gift.getCell() == cell);
		// FIRE also kills an enemy waiting in that cell, for 300 points
		Object[] waiting = g.enemies.enemies.toArray();
		for (int i = 0; i < waiting.length; i++)
			if (((Enemy) waiting[i]).getCell() != cell || !((Enemy) waiting[i]).isWaiting()) waiting[i] = null;
		Phone.press(Phone.FIRE);
		int killed = 0;
		for (Object o : waiting)
			if (o != null && ((Enemy) o).state == 4) killed++;
		assertTrue("state " + gift.state, gift.state == 3 || gift.state == 4);
		assertEquals(2000 + 300 * killed, g.scoreCounter.score);
	}
}
