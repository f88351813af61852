/*
 * Exercises single game objects directly on the running menu's canvas: score storage and
 * penalties, health steps, crosshair and viewport grids, wave pacing, slot refills, cell and band
 * sorting, and gauge decay.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.BeforeClass;
import org.junit.Test;

/** The game's rules, each class's cases together, on the running MIDlet's canvas. */
public class RulesTest
{
	static MainMenu canvas;

	@BeforeClass
	public static void startMidlet()
	{
		canvas = Phone.start();
	}

	/**
	 * Adds entry unless it is null, then reads rules_db through a fresh ScoreStore, so the text
	 * returned is what was stored; entries pile up across calls.
	 */
	static String save(String entry)
	{
		ScoreStore db = new ScoreStore("rules_db");
		db.open();
		if (entry != null) db.addScore(entry);
		db.close();
		db = new ScoreStore("rules_db");
		db.open();
		db.loadScores();
		db.close();
		return db.scores.toString();
	}

	@Test
	public void scoreStoreKeepsTheTenBestInOrder()
	{
		save("AAA 100");
		save("BBB 300");
		save("CCC 200");
		// an equal score goes below the one saved before it
		assertEquals("[BBB 300, CCC 200, DDD 200, AAA 100]", save("DDD 200"));
		// Six more entries make ten with AAA to DDD, so FFF 10, below all of them, is dropped and
		// the table text stays the same.
		for (int i = 0; i < 6; i++) save("EEE 50");
		String full = save(null);
		assertEquals(full, save("FFF 10"));
		// HHH 400 goes first and pushes the last entry out; the old table without its last entry
		// must equal the new one without its first.
		String table = save("HHH 400");
		assertTrue(table.startsWith("[HHH 400, BBB 300"));
		assertEquals(10, table.split(",").length);
		assertEquals(full.substring(1, full.lastIndexOf(',')), table.substring(table.indexOf(',') + 2, table.length() - 1));
		// a second score on the same store is placed among the stored ones, none of them twice
		ScoreStore db = new ScoreStore("rules_db2");
		db.open();
		db.addScore("AAA 100");
		db.addScore("BBB 200");
		db.close();
		assertEquals("[BBB 200, AAA 100]", db.scores.toString());
	}

	@Test
	public void scoreCounterTakesPenaltiesOnlyFromAPositiveStreak()
	{
		// The asserts trace: +5 then -3 give streak and score 2; a second -3 zeroes the streak but
		// leaves score 2; -1 then brings score to 1.
		ScoreCounter c = new ScoreCounter(canvas);
		c.addPoints(5);
		c.addPoints(-3);
		assertEquals(2, c.streak);
		assertEquals(2, c.score);
		c.addPoints(-3);
		assertEquals(0, c.streak);
		assertEquals(2, c.score);
		c.addPoints(-1);
		assertEquals(1, c.score);
	}

	@Test
	public void healthBarLosesTwentyAHitAndHealsUpToHundred()
	{
		HealthBar h = new HealthBar(canvas);
		h.increaseHealth();
		assertEquals(100, h.health);
		for (int i = 0; i < 4; i++) h.decreaseHealth();
		assertTrue(h.isLow());
		assertFalse(h.isEmpty());
		h.decreaseHealth();
		assertTrue(h.isEmpty());
		h.increaseHealth();
		assertEquals(20, h.health);
	}

	@Test
	public void crosshairStopsAtTheGridEdgesAndGoesToTheSlotsPoint()
	{
		Crosshair c = new Crosshair(canvas);
		int[][] moves = {{Phone.UP, 2}, {Phone.UP, 2}, {Phone.LEFT, 1}, {Phone.LEFT, 1}, {Phone.DOWN, 4},
				{Phone.DOWN, 7}, {Phone.DOWN, 7}, {Phone.RIGHT, 8}, {Phone.RIGHT, 9}, {Phone.RIGHT, 9}, {Phone.UP, 6}};
		// Slot s takes column (s-1)%3 and row (s-1)/3 of these points, e.g. slot 6 gives 199,130.
		int[] xs = {40, 120, 199}, ys = {50, 130, 210};
		for (int[] m : moves)
		{
			c.handleKey(m[0]);
			assertEquals(m[1], c.selectedSlot);
			// the game snaps to the slot after each key, and a kill sends the crosshair there again
			String point = xs[(m[1] - 1) % 3] + "," + ys[(m[1] - 1) / 3];
			c.snapToSlot();
			assertEquals(point, c.targetX + "," + c.targetY);
			c.moveToSlot(m[1]);
			assertEquals(point, c.targetX + "," + c.targetY);
		}
	}

	@Test
	public void viewportStopsAtTheSceneEdges()
	{
		Viewport v = new Viewport(canvas);
		// LEFT adds 1, RIGHT takes 1, UP adds 3 and DOWN takes 3, each stopping at the grid edge;
		// e.g. DOWN from 4 gives 1, then stays 1.
		int[][] moves = {{Phone.RIGHT, 4}, {Phone.RIGHT, 4}, {Phone.DOWN, 1}, {Phone.DOWN, 1}, {Phone.LEFT, 2},
				{Phone.LEFT, 3}, {Phone.LEFT, 3}, {Phone.UP, 6}, {Phone.UP, 9}, {Phone.UP, 9}};
		for (int[] m : moves)
		{
			v.handleKey(m[0]);
			assertEquals(m[1], v.scene);
		}
		v.applyScene();
		assertEquals(240, v.targetX);
		assertEquals(320, v.targetY);
	}

	@Test
	public void waveSpawnerPacesHandsOutAndEndsAfterTheLastWave()
	{
		WaveSpawner w = new WaveSpawner();
		w.start();
		// The first call after start is true; hasMore is false since getSize is 0 while index is
		// still 0.
		assertTrue(w.canSpawn());
		assertFalse(w.hasMore());
		for (int i = 0; i < 29; i++) assertFalse(w.canSpawn());
		assertTrue(w.canSpawn());
		w.advance();
		assertEquals(1, w.waveNumber);
		int handed = 0;
		while (w.hasMore()) handed++;
		assertEquals(9, handed);
		w.waitFor();
		for (int i = 0; i < 29; i++) assertFalse(w.canSpawn());
		assertTrue(w.canSpawn());
		w.advance();
		assertEquals(2, w.waveNumber);
		assertEquals(10, w.getSize());
		assertTrue(w.hasMore());
		while (w.waveNumber < 28) w.advance();
		assertFalse(w.finished);
		w.advance();
		assertTrue(w.finished);
		w.start();
		assertFalse(w.canSpawn());
	}

	@Test
	public void enemyManagerRefillsTheSlotsForAWaveOfMoreThanNine()
	{
		EnemyManager m = new EnemyManager(canvas, 0);
		m.reset();
		m.spawner.advance();
		assertEquals(10, m.getWaveSize());
		// one spawn each 30 frames hands out all ten; the tenth comes from a fresh fill of the slots
		for (int i = 0; i < 300; i++) m.spawnNext();
		// Calls 1, 31, up to 271 are the ten spawn turns within 300 frames.
		assertEquals(10, m.activeEnemies);
		assertEquals(1, m.slotIndex);
		for (int k = 0; k < 5; k++)
			assertFalse("slot " + k + " gave up", m.slots[k].finished);
	}

	@Test
	public void actorSortsPositionsIntoCellsAndBands()
	{
		Actor a = new Actor(canvas);
		int[] xs = {40, 120, 200};
		for (int cell = 1; cell <= 9; cell++)
		{
			// Positions 40, 120 and 200 are the three columns and rows, so x 200 with y 120 is
			// cell 6; x 240 lies off the grid and gives 0.
			a.posX = xs[(cell - 1) % 3];
			a.posY = xs[(cell - 1) / 3];
			assertEquals(cell, a.getCell());
		}
		a.posX = 240;
		assertEquals(0, a.getCell());
		int[][] bands = {{0, 1}, {79, 1}, {80, 2}, {159, 2}, {160, 3}};
		for (int[] b : bands)
		{
			a.depth = b[0];
			assertEquals(b[1], a.getBand());
		}
	}

	@Test
	public void gaugeDecaysByRateAndRunsOut()
	{
		// A new gauge counts as depleted; with an Enemy's bubbleLength as base and rate 3 it
		// survives 59 draws and runs out on the 60th.
		Gauge g = new Gauge(canvas);
		assertTrue(g.isDepleted());
		g.init(0, 255, 0, 0);
		g.baseLength = new Enemy(canvas).bubbleLength;
		g.setDecayRate(3);
		for (int i = 0; i < 59; i++) g.drawGauge();
		assertFalse(g.isDepleted());
		g.drawGauge();
		assertTrue(g.isDepleted());
		g.setDecayRate(0.5);
		assertEquals(0.6, g.decayRate, 1e-9);
	}
}
