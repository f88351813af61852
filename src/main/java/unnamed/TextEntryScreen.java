/*
 * Shows the name-entry image on the back layer, then redraws and repaints the screen every
 * idleLimit ms on the worker thread while running is true. When the loop ends, update drops the
 * image, calls the base update and asks for garbage collection.
 */
package unnamed;

import code.MobileShooterMidlet;

import javax.microedition.lcdui.Image;

/**
 * Name entry screen; the first unconfirmed FIRE press ends the loop and returns to the
 * main screen.
 */
public final class TextEntryScreen extends TextEntryBase
{
  public MobileShooterMidlet midlet;
  public boolean confirmed = false;
  public Image nameImage;

  public TextEntryScreen(MobileShooterMidlet midlet, Image background, Image foreground)
  {
    super(background, foreground);
    // Waits 200 ms before loading; a missing image is only printed, leaving nameImage null.
    try { Thread.sleep(200L); } catch(InterruptedException ie) {}
    this.midlet = midlet;
    try {
      this.nameImage = Image.createImage("/images/main/nameentry.png");
    } catch(Exception e) { System.out.println("Name entry image"); }
  }
  private void stopLoop() { this.running = false; }

  public final void run() {
    drawBack(this.nameImage, 0, 0);
    while ((Thread.currentThread() == this.worker) && this.running) {
      drawScreen();
      repaint();
      try
      {
        Thread.sleep(this.idleLimit);
      }
      catch (InterruptedException ie)
      {
      }
    }
    update();
  }
  public final void update() {
    this.nameImage = null;
    super.update();
    System.gc();
  }
  public final void keyPressed(int key) {
    super.keyPressed(key);
    // The base class handles every key first. confirmed then makes only the first FIRE stop the
    // loop and switch to the main screen.
    if ((getGameAction(key) == FIRE) && (!this.confirmed)) {
      this.confirmed = (!this.confirmed);

      stopLoop();
      this.midlet.showMain();
    } 
  }
}
