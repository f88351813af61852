package unnamed;

import static org.junit.Assert.assertTrue;

import java.util.function.BooleanSupplier;

import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Displayable;
import javax.microedition.midlet.MIDlet;

import org.microemu.MIDletBridge;
import org.microemu.app.Headless;

/**
 * Runs the MIDlet in MicroEmulator's Headless mode and plays it as a player would: keys go to the
 * screen that is showing. One MIDlet a JVM, so each test class starts it once.
 */
public final class Phone
{
	public static final int UP = -1, DOWN = -2, LEFT = -3, RIGHT = -4, FIRE = -5, ZERO = 48;

	public static MIDlet midlet;

	/** Starts the MIDlet and waits for the menu to take keys. */
	public static MainMenu start()
	{
		launch();
		return menu();
	}

	/** Starts the MIDlet without waiting for its first screen. */
	public static void launch()
	{
		Headless.main(new String[] {"--rms", "memory", "--appclassloader", "system",
				"--resizableDevice", "240", "320", "code.MobileShooterMidlet"});
		midlet = MIDletBridge.getCurrentMIDlet();
	}

	public static Displayable current()
	{
		return Display.getDisplay(midlet).getCurrent();
	}

	public static void waitUntil(String what, long ms, BooleanSupplier done)
	{
		long end = System.currentTimeMillis() + ms;
		while (!done.getAsBoolean())
		{
			assertTrue("timed out waiting for " + what, System.currentTimeMillis() < end);
			sleep(20);
		}
	}

	/** Waits for a screen of the given class to show. */
	public static <T> T screen(Class<T> type)
	{
		waitUntil(type.getSimpleName(), 10000, () -> type.isInstance(current()));
		return type.cast(current());
	}

	/** The menu, once its rows are built. */
	public static MainMenu menu()
	{
		MainMenu m = screen(MainMenu.class);
		waitUntil("menu rows", 10000, () -> m.menuController != null && m.menuController.rowCount == 5);
		return m;
	}

	/** Presses a key as the phone does; a few game frames pass before the next key. */
	public static void press(int... keys)
	{
		for (int key : keys)
		{
			key(key);
			sleep(120);
		}
	}

	/** Hands one key to the phone's event thread at once. */
	public static void key(int key)
	{
		MIDletBridge.getMIDletAccess(midlet).getDisplayAccess().keyPressed(key);
	}

	/** FIRE on the menu's Play row, then waits until the game loop runs. */
	public static GameScreen play()
	{
		MainMenu m = menu();
		while (m.menuController.selectedIndex > 0) press(UP);
		press(FIRE);
		GameScreen g = screen(GameScreen.class);
		waitUntil("game loaded", 10000, () -> g.fontStrip != null && g.enemies.spawner.index > 0);
		return g;
	}

	/** Starts a game and kills one enemy, so the run has a score. */
	public static GameScreen playAndScore()
	{
		GameScreen g = play();
		killOne(g);
		waitUntil("the score", 2000, () -> g.scoreCounter.score > 0);
		return g;
	}

	/** Moves the crosshair to a slot with the arrow keys. */
	public static void aim(GameScreen g, int slot)
	{
		while ((g.crosshair.selectedSlot - 1) / 3 > (slot - 1) / 3) press(UP);
		while ((g.crosshair.selectedSlot - 1) / 3 < (slot - 1) / 3) press(DOWN);
		while (g.crosshair.selectedSlot > slot) press(LEFT);
		while (g.crosshair.selectedSlot < slot) press(RIGHT);
	}

	/** Waits for an enemy in its waiting state, aims at it and fires, sparing the gift; returns the enemy. */
	public static Enemy killOne(GameScreen g)
	{
		Enemy[] found = new Enemy[1];
		waitUntil("a waiting enemy", 20000, () -> {
			for (Object o : g.enemies.enemies.toArray())
				if (((Enemy) o).isWaiting() && !((Enemy) o).finished) found[0] = (Enemy) o;
			return found[0] != null;
		});
		Enemy e = found[0];
		int cell = e.getCell();
		aim(g, cell);
		waitUntil("the lock on the enemy", 2000, () -> g.typeKilled[cell]);
		// FIRE would also collect the gift in or just above that cell
		BonusItem gift = g.enemies.bonus;
		waitUntil("the gift to pass", 3000, () -> gift.getFinished()
				|| (gift.getCell() != cell && (gift.getCell() != cell - 3 || gift.posY % 80 < 60)));
		press(FIRE);
		return e;
	}

	public static void sleep(long ms)
	{
		try { Thread.sleep(ms); } catch (InterruptedException e) {}
	}
}
