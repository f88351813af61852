package unnamed;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

/**
 * FIRE on Play loads the game; FIRE on a waiting enemy's slot kills it and scores 100 times
 * its slot row at level 1; a wave cleared without a hit brings the next level and a bonus of 1000
 * times the multiplier, which then goes up by one.
 */
public class PlayTest
{
	@Test
	public void killingTheWaveScoresByRowAndBringsTheNextLevel()
	{
		Phone.start();
		GameScreen g = Phone.play();
		assertEquals(1, g.enemies.getWaveType());
		int points = 0;
		while (g.level == 1)
		{
			Enemy e = Phone.killOne(g);
			Phone.waitUntil("the kill", 2000, () -> e.state != 2);
			if (e.state == 4) points += 100 * ((e.getCell() - 1) / 3 + 1);
			if (g.level == 1) assertEquals(points, g.scoreCounter.score);
		}
		assertEquals(2, g.enemies.getWaveType());
		assertEquals(100, g.healthBar.health);
		assertEquals(2, g.scoreMultiplier);
		assertEquals(points + 1000, g.scoreCounter.score);
	}
}
