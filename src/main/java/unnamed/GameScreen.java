/*
 * Runs the shooter's game loop on its own thread. run resets the per-game state and loads the
 * assets once, drawing a progress bar as it goes. Each frame then draws score and health and,
 * depending on the paused and beaten flags, either advances enemies and the level timer or shows a
 * fixed image, then updates the HUD, repaints, handles at most one queued key and sleeps to hold
 * frameDelay. keyPressed only stores the key, and the loop consumes it later, so all game state is
 * changed on the loop thread. Hits, bonus pickups and game over raise frameDelay from 45 to 60 ms
 * for a short slowdown.
 */
package unnamed;

import code.MobileShooterMidlet;

import java.util.Enumeration;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Image;

public final class GameScreen extends BaseCanvas implements Runnable {

    public MobileShooterMidlet midlet;
    public EnemyManager enemies;
    public Thread gameThread;
    /**
     * Checked by the loop on every pass; set by requestStop or when asset loading fails, and run
     * then returns.
     */
    public boolean stopRequested;
    /**
     * Set when the health bar empties; it hides the crosshair and makes handleKeyInput return
     * early for every key except zero.
     */
    public boolean levelComplete;
    public boolean paused;
    /**
     * Stays true until an enemy attack lands; updateHud uses it at each level change to pick bonus
     * points and multiplier growth, then sets it back to true.
     */
    public boolean perfect;
    public int missCount;
    public int level;
    /**
     * Target frame length in ms; effects set it to 60, and checkFrameBoost puts it back to 45 once
     * more than frameBoostMs has passed.
     */
    public int frameDelay = 45;
    public long frameStartTime = 0;
    public long lastFrameTime = 0;
    /**
     * Indexed by enemy cell, so cells must be 0 to 9; a true entry means an enemy in that cell was
     * paused under the crosshair and the next FIRE on that slot may kill it.
     */
    public boolean[] typeKilled = new boolean[10];
    public boolean boostEnabled;
    public Viewport background;
    public HealthBar healthBar;
    public Crosshair crosshair;
    public long levelTimerStart;
    public boolean meter;
    public ScoreCounter scoreCounter;
    public int scoreMultiplier;
    public Image bottomPanel;
    public LevelBanner levelBanner;
    /**
     * Grows by frameDelay on each paused frame and is passed to enemies.setLevel; it goes back to
     * zero when a level change begins.
     */
    public int scrollOffset; 
    public Image pausedImage;
    public Image beatenImage;
    public Image gameOverImage;
    public FontRenderer fontStrip;
    /**
     * Last spawn position for each enemy cell; a key other than FIRE moves the crosshair to the
     * entry for the selected slot.
     */
    public Point[] pendingPoints = new Point[10];
    
    public boolean gameOverShown;
    public boolean beaten;
    public SoundPlayer soundShotgun;
    public SoundPlayer soundGift;
    public SoundPlayer soundShoot;
    public boolean assetsLoaded;
    /**
     * pendingKey and keyPending form a one-slot queue; a second press before the loop reads the
     * first one overwrites it.
     */
    public int pendingKey;
    public boolean keyPending;
    public long lastBoostTime;
    public int frameBoostMs = 750;
    public int frameCounter;
    public boolean demoMode = true;
    public boolean demoEnded = false;
    /**
     * Play time in ms counted from construction; demoExit adds 10000 ms, so the closing text
     * appears after 120000 ms and keys act again after 130000 ms.
     */
    public long demoDelay = 120000;
    public long demoExit = demoDelay + 10000;
    public long startTime;
    /**
     * Frame start time of the last effect; together with vibeInterval it keeps sound, long
     * vibration and slowdown at least 2000 ms apart.
     */
    public long lastVibeTime;
    public int vibeInterval = 2000;

    /**
     * startTime is read here, not in startGame, so demo time counts from when the screen is built.
     */
    public GameScreen(MobileShooterMidlet midlet, Image backImg, Image frontImg) {
        super(backImg, frontImg);
        this.midlet = midlet;
        level = 1;
        for(int i = 0; i < pendingPoints.length; i++) pendingPoints[i] = null;
        levelComplete = false;
        gameOverShown = false;
        meter = false;
        missCount = 0;
        perfect = true;
        levelTimerStart = 0;
        boostEnabled = true;
        scoreMultiplier = 1;
        scrollOffset = 0;
        assetsLoaded = false;
        startTime = System.currentTimeMillis();
    }
    /**
     * Called at the start of run; it leaves loaded assets, the key queue and the demo timing as
     * they are, and gives typeKilled a fresh array.
     */
    private void resetState() {
        meter = false;
        stopRequested = false;
        levelComplete = false;
        paused = false;
        perfect = true;
        missCount = 0;
        level = 1;
        frameStartTime = 0;
        lastFrameTime = 0;
        typeKilled = new boolean[10];
        gameOverShown = false;
        beaten = false;
        levelTimerStart = 0;
        scoreMultiplier = 1;
        scrollOffset = 0;
    }
    private void requestStop() {
        stopRequested = true;
    }
    /**
     * Replacing gameThread makes any earlier loop fail its current-thread check and exit on its
     * next pass.
     */
    public final void startGame() {
        gameThread = new Thread(this);
        stopRequested = false;
	gameThread.start();
    }
    /**
     * Paints both layers black over the full 240 by 320 area before loading begins.
     */
    private void drawTransition() {
        setBackColor(0, 0, 0);
        fillBackRect(0, 0, 240, 320);
        restoreBackColor();
        repaint();

        setFrontColor(0, 0, 0);
        fillFrontRect(0, 0, 240, 320);
        restoreFrontColor();
        repaint();
    }
    /**
     * progress is the bar width in pixels inside a frame 150 wide; serviceRepaints pushes the
     * frame to the screen before the 100 ms sleep, so each step is visible.
     */
    private void drawLoading(int progress) {
        setFrontColor(255, 255, 255);
        drawText("Loading...", 90, 100);
        drawFrontRect(50, 130, 150, 10);
        fillFrontRect(51, 131, progress, 9);
        repaint();
        serviceRepaints();
        try { Thread.sleep(100); } catch(InterruptedException e){}
    }
    /**
     * The body runs once per screen because assetsLoaded is set first, so a later run reuses the
     * same objects. An exception or out-of-memory error asks the midlet to be destroyed and sets
     * stopRequested, so the loop body never runs. enemies.startWave comes last, after every other
     * asset has loaded.
     */
    private void loadAssets() {
        if (!assetsLoaded) {
            assetsLoaded = true;
            Runtime.getRuntime().freeMemory();
            drawTransition();
            try {
                drawLoading(0);
                background = new Viewport(this);
                background.applyScene();
                Runtime.getRuntime().freeMemory();
                drawLoading(10);
                soundShotgun = new SoundPlayer();
                soundShotgun.load("/media/shotgl.wav");
                drawLoading(20);
                soundGift = new SoundPlayer();
                soundGift.load("/media/gift_half.wav");
                drawLoading(30);
                soundShoot = new SoundPlayer();
                soundShoot.load("/media/shoot.wav");
                drawLoading(40);
                bottomPanel = Image.createImage("/images/main/bottompanel.png");
                drawLoading(50);
                crosshair = new Crosshair(this);
                crosshair.snapToSlot();
                drawLoading(60);
                enemies = new EnemyManager(this, level);
                healthBar = new HealthBar(this);
                drawLoading(70);
                pausedImage = Image.createImage("/images/levels/paused.png");
                scoreCounter = new ScoreCounter(this);
                levelBanner = new LevelBanner(this);
                levelBanner.reset();
                drawLoading(80);
                gameOverImage = Image.createImage("/images/levels/gameover.png");
                drawLoading(90);
                fontStrip = new FontRenderer(this, "/images/fontimgs/fontstrip.png", 10, 10);
                drawLoading(100);
                beatenImage = Image.createImage("/images/levels/beaten.png");
                enemies.startWave();
            } catch(OutOfMemoryError oe) { 
                midlet.notifyDestroyed();
                stopRequested = true;
            } catch(Exception e) { midlet.notifyDestroyed();
            stopRequested = true; }
            restoreFrontColor();
        }
        // Drawn even when assets were already loaded; 145 pixels starting at x 51 nearly fills the
        // frame, which runs from 50 to 200.
        drawLoading(145);
    }
    /**
     * Each pass stores frameStartTime and lastFrameTime around its work, so waitFrame sleeps only
     * for the rest of the frame.
     */
    public final void run() {
        resetState();
        loadAssets();
        while((Thread.currentThread() == gameThread) && !stopRequested) {
            frameStartTime = System.currentTimeMillis();
            // Demo time is over: show the closing text, then take one more key
            if(demoMode && ((frameStartTime - startTime) > demoDelay)) {
                demoEnded = true;
                clearBack();
                fontStrip.drawText("Thank you for playing", 10, 30);
                fontStrip.drawText("this demo", 70, 60);
                fontStrip.drawText("Please visit", 55, 110);
                fontStrip.drawText("www shop example", 45, 140);
                fontStrip.drawText("to purchase the", 40, 170);
                fontStrip.drawText("full version", 55, 200);
                repaint();
                // frameCounter is shared with the normal path; garbage collection runs on every
                // tenth frame.
                if(frameCounter++ % 10 == 0) {
                    System.gc();
                }
                // Until demoExit a queued key stays pending; after that, any key but zero makes
                // handleKeyInput stop the loop and open name entry, because demoEnded is set.
                if((frameStartTime - startTime) > demoExit)
                    handleKeyInput(); 
                lastFrameTime = System.currentTimeMillis();
                waitFrame();
                continue;
            }
            try {
                scoreCounter.drawScore(10, 270);
                healthBar.draw();

                // When playing, enemy bookkeeping runs before the enemy update and drawing. When
                // paused, only the paused image is drawn. When beaten, the beaten image and
                // scenery are drawn with no enemy updates.
                if (!paused && !beaten) {
                    checkLevelTimer();
                    checkEnemies();
                    updateEnemies();
                    drawForeground();
                } else if (paused) {
                    drawPaused();
                } else if (beaten) {
                    drawBeaten();
                    drawBackground();
                    drawForeground();
                }
                // updateHud returns false only when health is empty, so the game-over image is
                // drawn again on every later frame unless the level was beaten.
                if(!beaten && !updateHud()) drawGameOver();
                repaint();
                if(frameCounter++ % 10 == 0) {
                    System.gc();
                }
            } catch(Exception e) { System.out.println("Ex!!!"); }
            // Any exception during the frame is only printed, so key handling and frame timing
            // still run.
            handleKeyInput();
            lastFrameTime = System.currentTimeMillis();
            checkFrameBoost();
            waitFrame();
        }
    }
    /**
     * Blanks the back layer, closes the three sound players created in loadAssets, calls the base
     * update and asks for garbage collection.
     */
    public final void cleanup() {
        Runtime.getRuntime().freeMemory();
        setBackColor(0, 0, 0);
        fillBackRect(0, 0, 240, 320);
        restoreBackColor();
        repaint();
        soundShotgun.close();
        soundGift.close();
        soundShoot.close();
        super.update();
        System.gc();
        Runtime.getRuntime().freeMemory();
        System.out.println("Cleaned up game!");
    }
    /**
     * Sleeps frameDelay minus the work time; for example, 12 ms of work at delay 45 sleeps 33 ms.
     * A frame that took the whole delay or longer does not sleep, and the result is true only
     * after an uninterrupted sleep.
     */
    private boolean waitFrame() {
        boolean skipped = false;
        int elapsed = (int)(lastFrameTime - frameStartTime);
        if(elapsed < frameDelay) {
            try { Thread.sleep(frameDelay - elapsed);
                skipped = true;
            } catch(InterruptedException e) {}
        }
        return skipped;
    }
    // The slowed frame rate after an effect only lasts frameBoostMs
    private void checkFrameBoost() {
        if(System.currentTimeMillis() - lastBoostTime > frameBoostMs) frameDelay = 45;
    }
    /**
     * An exception from the scenery is only printed, so the bottom panel is still drawn at y 252.
     */
    private void drawForeground() {
        try {
            background.drawForeground();
        } catch(Exception e) { System.out.println("Fg ex!!!"); }
        drawBack(bottomPanel, 0, 252); 
        
    }
    private void drawBackground() {
        background.drawBackground();
    }
    /**
     * The crosshair is drawn only while the game is not over, and the scenery is drawn after the
     * enemies.
     */
    private void updateEnemies() {
        enemies.updateEnemies();
        if(!levelComplete) crosshair.draw();
        drawBackground();
    }
    /**
     * gameOverShown makes the slowdown start only on the first game-over frame, while the image is
     * drawn on every frame.
     */
    private void drawGameOver() {
        drawFront(gameOverImage, 70, 70);
        if(!gameOverShown) {
            if(boostEnabled) {
                lastBoostTime = System.currentTimeMillis();
                frameDelay = 60;
            }
            gameOverShown = true;
        }
    }
    /**
     * At normal speed scrollOffset grows by 45 on each paused frame.
     */
    private void drawPaused() {
        drawFront(pausedImage, 70, 70);
        scrollOffset += frameDelay;
        enemies.setLevel(scrollOffset);
    }
    private void drawBeaten() {
        drawFront(beatenImage, 70, 70);
    }
    /**
     * The first frame after the wave finishes records the time. The level counts as beaten once
     * more than 12500 ms have passed since then, and the time is cleared only by resetState.
     */
    private void checkLevelTimer() {
        if(enemies.isWaveFinished()) {
            // The start time is set only while it is still zero, so it marks the first finished
            // frame.
            if(levelTimerStart == 0) levelTimerStart = System.currentTimeMillis();
            else if((levelTimerStart != 0) && (System.currentTimeMillis() - levelTimerStart > 12500)) beaten = true;
        }
    }
    /**
     * Draws the level number when the wave type is below 29 and always draws the wave size, then
     * decides game over and level changes. It returns false only when health is empty; missCount
     * grows on each frame that health is low but not empty.
     */
    private boolean updateHud() {
        int type = enemies.getWaveType();
        setFrontColor(255, 255, 255);
        if(type < 29) fontStrip.drawText("Lvl " + enemies.getWaveType(), 10, 260);
        fontStrip.drawText("Enemies " + enemies.getWaveSize(), 120, 260); 
        restoreFrontColor();

        if(healthBar.isLow() && !healthBar.isEmpty()) {
            missCount++;
        }
        if(healthBar.isEmpty()) {
            levelComplete = true;
            enemies.halt();
            return false;
        }
        // A level change starts when the wave type is ahead of level and the wave is still
        // running. The banner slides one step per frame, and level goes up by one only when it
        // leaves the screen, so a wave type two ahead needs two banner passes.
        if((level < enemies.getWaveType()) && (!enemies.isWaveFinished())) {
            scrollOffset = 0;
            enemies.setLevel(scrollOffset);
            if(perfect) levelBanner.drawBanner();
            levelBanner.slide();
            if(levelBanner.isOffScreen()) {
                levelBanner.reset();
                level++;
                meter = !meter;
                // level has already gone up here; for example, going from 4 to 5 with multiplier 2
                // adds 10000 × 2 = 20000, then the multiplier becomes 3 and the banner count shows
                // 3.
                if(perfect) {
                    enemies.bonus.advanceFrame();
                    if(level >= 0 && level < 5) scoreCounter.addPoints(1000 * scoreMultiplier);
                    else if(level >= 5 && level < 15) scoreCounter.addPoints(10000 * scoreMultiplier);
                    else if(level >= 15 && level < 18) scoreCounter.addPoints(50000 * scoreMultiplier);
                    else if(level >= 18) scoreCounter.addPoints(150000 * scoreMultiplier);
                    scoreMultiplier++;
                    levelBanner.count = scoreMultiplier;
                } else {
                    // A hit during the level resets the bonus frame and sets the multiplier back
                    // to 1.
                    enemies.bonus.resetFrame();
                    scoreMultiplier = 1;
                }
                // From level 6 on, the bonus uses a step of 4.
                if(level > 5) enemies.bonus.stepY = 4;
                perfect = true;
            }
        }
        return true;
    }

    /**
     * After checking the list, it stores the spawn position of any new enemy under its cell, so a
     * later key can move the crosshair there. An error in the list check is printed and the spawn
     * step still runs.
     */
    private void checkEnemies() {
        Enemy enemy;
        try { updateEnemyList(); } catch(Exception e) { System.out.println("Perfadj Ex!!!"); }
        if(enemies.spawnNext()) {
            enemy = enemies.enemy;
            if(enemy == null) return;
            pendingPoints[enemy.getCell()] = new Point(enemy.posX, enemy.posY);
        }
    }
    /**
     * For each enemy: show the lock when the crosshair target is on a waiting enemy; apply a
     * landed attack unless the enemy is finished; drop removed enemies and clear the lock if they
     * were in the selected slot. Then pause a waiting enemy in the selected slot and mark its
     * cell. If the crosshair is neither on it nor moving, the crosshair is retargeted and the scan
     * stops, so the remaining enemies wait for the next frame.
     */
    private void updateEnemyList() {
        Enemy enemy;
        Enumeration e = enemies.enemies.elements();

        while(e.hasMoreElements()) {
            enemy = (Enemy)e.nextElement();
            if(enemy == null) continue;
            if((crosshair.targetX == enemy.posX) && (crosshair.targetY == enemy.posY) && enemy.isWaiting() && enemy.hasState())
                crosshair.showLock = true;
            if((enemy.takeAttack()) && !enemy.finished) {
                perfect = false;
                healthBar.decreaseHealth();
                crosshair.markHit();
                // A short vibration comes with every hit; the sound, long vibration and slowdown
                // below only follow when more than vibeInterval has passed since the last effect.
                midlet.vibratePhone(1);
                if(boostEnabled && ((frameStartTime - lastVibeTime) > vibeInterval)) { 
                    lastBoostTime = System.currentTimeMillis();
                    frameDelay = 60; 
                    soundShotgun.play();
                    midlet.vibratePhone(10);
                    lastVibeTime = frameStartTime;
                }
            }
            // Removed enemies skip the pause step that follows.
            if(enemies.removeEnemy(enemy)) {
                if(enemy.getCell() == crosshair.selectedSlot)
                    crosshair.showLock = false;
                continue;
            }
            if((crosshair.selectedSlot == enemy.getCell()) && !enemy.paused && enemy.isWaiting()) {
                enemy.pause();
                typeKilled[enemy.getCell()] = true;
                if(((crosshair.targetX != enemy.posX) || (crosshair.targetY != enemy.posY)) && !crosshair.moving) {
                    crosshair.setPosition(enemy.posX, enemy.posY);
                    crosshair.buildPath();
                    return;
                }
            }
        }
    }
    /**
     * Reads the queued key once. Zero toggles pause, and any other key while paused or after the
     * demo stops the loop and opens name entry. When the game is over, any key but zero returns
     * here. requestStop does not return, so the rest of this method still runs for the same key.
     */
    private void handleKeyInput() {
        int type = 0;
        Point pt = null;

        if(keyPending) {
            keyPending = false;
            int key = pendingKey;

            if (key == Canvas.KEY_NUM0) {
                paused = !paused;
            } else if (paused || demoEnded) {
                requestStop();
                midlet.showTextEntry(scoreCounter.streak);
            }
            // Once the game is over or beaten, zero goes on to the name entry
            if((levelComplete || beaten) && (key == Canvas.KEY_NUM0)) {
                requestStop();
                midlet.showTextEntry(scoreCounter.streak);
            } else if (levelComplete) return;

            

            // Every key that gets this far, FIRE included, first moves the crosshair and scenery;
            // FIRE is then found through getGameAction.
            crosshair.handleKey(key);
            crosshair.snapToSlot();
            background.handleKey(key);
            background.applyScene();
            if (getGameAction(key) == Canvas.FIRE) {
                // A bonus is collected only if its cell is the selected slot and it has not
                // finished.
                if((type = enemies.bonus.getCell()) == crosshair.selectedSlot) {
                    if(!enemies.bonus.getFinished()) {
                        enemies.bonus.setExiting();
                        // Type 5 kills all waiting enemies (state 2) and gives 5000 points for
                        // every enemy in the list, not only those killed.
                        if(type == 5) {
                            Enemy enemy;
                            Enumeration e = enemies.enemies.elements();
                               while(e.hasMoreElements()) {
                                   enemy = (Enemy)e.nextElement();
                                   if(enemy == null) continue;
                                   if(enemy.getState() == 2) {
                                       enemy.setExiting();
                                   }
                                   scoreCounter.addPoints(5000);
                               }
                        } else if(type == 8 || (type % 2 != 0)) {
                            // Gives 2000 points for each bonus frame; for example, frame 3 gives
                            // 6000. Type 5 is odd but is handled by the earlier branch.
                            scoreCounter.addPoints(1000 * enemies.bonus.frame * 2);
                        } else {
                            // Every other even type except 8 restores health.
                            healthBar.increaseHealth();
                        }
                        if(boostEnabled && ((frameStartTime - lastVibeTime) > vibeInterval)) { 
                            lastBoostTime = System.currentTimeMillis();
                            frameDelay = 60; 
                            soundGift.play();
                            lastVibeTime = frameStartTime;
                        }
                    }
                }

                // FIRE kills only in a slot marked by updateEnemyList, and the mark is cleared, so
                // one mark gives one shot. Every waiting, unfinished enemy in that slot is sent
                // out, and finished ones are resumed.
                if(typeKilled[crosshair.selectedSlot]) {
                    typeKilled[crosshair.selectedSlot] = false;
                    Enemy enemy;
                    Enumeration e = enemies.enemies.elements();

                    while(e.hasMoreElements()) {
                        enemy = (Enemy)e.nextElement();
                        if(enemy == null) continue;
                        if(!enemy.finished && enemy.isWaiting() && (crosshair.selectedSlot == enemy.getCell())) {
                            enemy.setExiting();
                            crosshair.moveToSlot(crosshair.selectedSlot);
                            int points = 0;
                            // Base points are 100 below level 5, 500 from 5 to 14 and 1000 from
                            // 15.
                            if(level >= 0 && level < 5) points = 100;
                            else if(level >= 5 && level < 15) points = 500;
                            else if(level >= 15) points = 1000;
                            // Cells 1 to 3 pay the base points, 4 to 6 pay double and 7 to 9 pay
                            // triple; for example, level 7 in cell 8 gives 1500. Cell 0 pays
                            // nothing.
                            if(enemy.getCell() == 1 || enemy.getCell() == 2 || enemy.getCell() == 3) {
                                scoreCounter.addPoints(points);
                            } else if(enemy.getCell() == 4 || enemy.getCell() == 5 || enemy.getCell() == 6) {
                                scoreCounter.addPoints(points * 2);
                            } else if(enemy.getCell() == 7 || enemy.getCell() == 8 || enemy.getCell() == 9) {
                                scoreCounter.addPoints(points * 3);
                            }
                            if(boostEnabled && ((frameStartTime - lastVibeTime) > vibeInterval)) { 
                                lastBoostTime = System.currentTimeMillis();
                                frameDelay = 60; 
                                soundShoot.play();
                                lastVibeTime = frameStartTime;
                            }
                            crosshair.showLock = false;
                        } else if(enemy.finished) enemy.resume();
                    }
                }
            } else {
                // Any key other than FIRE clears the lock and moves the crosshair to the last
                // spawn point stored for the selected slot, if there is one.
                crosshair.showLock = false;
                try {
                    if((pt = pendingPoints[crosshair.selectedSlot]) != null) {
                        crosshair.setPosition(pt.x, pt.y);
                        crosshair.buildPath();
                    }
                } catch(Exception e) {
                    System.out.println("Point ex");
                }
            }
        }
    }
    /**
     * Runs on the event thread and only queues the key for the game loop, so the latest press
     * before a frame wins.
     */
    public final void keyPressed(int key) {
       pendingKey = key;
       keyPending = true;
    }
}
