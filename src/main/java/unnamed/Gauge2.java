/*
 * Draws a ring whose colour slowly cycles on a BaseCanvas: each draw fills an ellipse in the
 * current colour, then a smaller black ellipse inside it, centred on originX plus half of minX.
 * stepUp and stepDown each draw once, then widen or narrow the ring by step while width is within
 * its bound, and return whether it changed.
 */
package unnamed;

public final class Gauge2
{
  public double width;
  public double height;
  public double step = 1.0D;
  public double colorValue;
  public int minX;
  public int maxX;
  public BaseCanvas canvas;
  public int originX = 0;
  public int originY = 0;

  public Gauge2(BaseCanvas canvas) {
    this.canvas = canvas;

    this.colorValue = 0xFF0000;
    this.minX = 0;
    this.maxX = 0;
    this.width = 10.0D;
    this.height = 15.0D;
  }

  public final void setRange(int minX, int maxX) { this.minX = minX;
    this.maxX = maxX;
  }
  public final void setSize(int width, int height) {
    this.width = width;
    this.height = height;
  }
  public final void setOrigin(int x, int y) {
    this.originX = x;
    this.originY = y;
  }
  public final void setStep(int step) {
    this.step = step;
  }
  /**
   * Grows only while width is at or below minX; with width 10, minX 12 and step 1, calls grow it
   * to 11, 12 and 13, and after that it returns false.
   */
  public final boolean stepUp()
  {
    drawGauge();
    if (this.width <= this.minX) {
      this.width += this.step;
      return true;
    }

    return false;
  }

  /**
   * Shrinks only while width is at or above maxX, the mirror of stepUp.
   */
  public final boolean stepDown()
  {
    drawGauge();
    if (this.width >= this.maxX) {
      this.width -= this.step;
      return true;
    }
    return false;
  }

  public final void animate() {
      drawGauge();
  }
  // Cycles the colour slowly and draws the outer arc with a black inner arc
  private void drawGauge() {
    this.colorValue += 0.7D;
    // Low byte is blue and the high byte red.
    int blue = (int)this.colorValue % 256;
    int green = (int)this.colorValue / 256 % 256;
    int red = (int)this.colorValue / 256 / 256 % 256;

    // The ellipse is centred on originX + minX / 2; with origin 0, minX 100 and width 10, x is 45.
    int x = this.originX + this.minX / 2 - (int)(this.width / 2.0D);
    int y = this.originY;
    int w = (int)this.width;
    int h = (int)this.height;
    this.canvas.setFrontColor(red, green, blue);

    this.canvas.fillFrontArc(x, y, w, h, 360, 360);
    this.canvas.restoreFrontColor();
    this.canvas.setFrontColor(0, 0, 0);
    this.canvas.fillFrontArc(x + 5, y + 2, w - 10, h - 5, 360, 360);
    this.canvas.restoreFrontColor(); }
}
