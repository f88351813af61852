package unnamed;

import code.MobileShooterMidlet;

import javax.microedition.lcdui.Image;

/**
 * Name entry screen; the first unconfirmed press of game action 8 ends the loop and returns to the
 * main screen.
 */
public final class TextEntryScreen extends EntryCanvas
{
  public MobileShooterMidlet midlet;
  public boolean confirmed = false;
  public Image nameImage;

  public TextEntryScreen(MobileShooterMidlet midlet, Image topImage, Image bottomImage)
  {
    super(topImage, bottomImage);
    try { Thread.sleep(200L); } catch(InterruptedException ie) {}
    this.midlet = midlet;
    try {
      this.nameImage = Image.createImage("/images/main/nameentry.png");
    } catch(Exception e) { System.out.println("Name entry image"); }
  }
  private void stopLoop() { this.running = false; }

  public final void run() {
    drawBackImage(this.nameImage, 0, 0);
    while ((Thread.currentThread() == this.loopThread) && this.running) {
      updateEntry();
      repaint();
      try
      {
        Thread.sleep(this.sleepTime);
      }
      catch (InterruptedException ie)
      {
      }
    }
    // Cleanup follows the loop so the image is let go once entry stops.
    cleanup();
  }
  public final void cleanup() {
    this.nameImage = null;
    super.cleanup();
    System.gc();
  }
  public final void keyPressed(int key) {
    super.keyPressed(key);
    // confirmed stops a second press from opening the main screen again.
    if ((getGameAction(key) == 8) && (!this.confirmed)) {
      this.confirmed = (!this.confirmed);

      stopLoop();
      this.midlet.showMain();
    } 
  }
}
