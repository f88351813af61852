package unnamed;

public final class Gauge2
{
  public double currentX;
  public double targetX;
  public double step = 1.0D;
  public double colorValue;
  public int minX;
  public int maxX;
  public BaseCanvas canvas;
  public int originX = 0;
  public int originY = 0;

  public Gauge2(BaseCanvas canvas) {
    this.canvas = canvas;

    // Packed 0xRRGGBB-style value; drawGauge shifts it by 0.7 per frame.
    this.colorValue = 1.671168E+007D;
    this.minX = 0;
    this.maxX = 0;
    this.currentX = 10.0D;
    this.targetX = 15.0D;
  }

  public final void setRange(int minX, int maxX) { this.minX = minX;
    this.maxX = maxX;
  }
  public final void setPosition(int current, int target) {
    this.currentX = current;
    this.targetX = target;
  }
  public final void setOrigin(int x, int y) {
    this.originX = x;
    this.originY = y;
  }
  public final void setStep(int step) {
    this.step = step;
  }
  /**
   * Grows only while the width is at or below minX, so repeated calls stop just above it; true
   * means it moved.
   */
  public final boolean stepUp()
  {
    drawGauge();
    if (this.currentX <= this.minX) {
      this.currentX += this.step;
      return true;
    }

    return false;
  }

  /**
   * Shrinks only while the width is at or above maxX; true means it moved.
   */
  public final boolean stepDown()
  {
    drawGauge();
    if (this.currentX >= this.maxX) {
      this.currentX -= this.step;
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
    // Low byte becomes blue and the high byte red, since setColor gets the parts in reverse order.
    long red = (int)this.colorValue % 256L;
    long green = (int)this.colorValue / 256L % 256L;
    long blue = (int)this.colorValue / 256L / 256L % 256L;

    // Centres the arc on originX + minX/2, e.g. minX 100 and width 40 give originX + 30.
    long x = this.originX + this.minX / 2 - (int)(this.currentX / 2.0D);
    long y = this.originY;
    long w = (int)this.currentX;
    long h = (int)this.targetX;
    this.canvas.setFrontColor((int)blue, (int)green, (int)red);

    this.canvas.fillFrontArc((int)x, (int)y, (int)w, (int)h, 360, 360);
    this.canvas.restoreFrontColor();
    this.canvas.setFrontColor(0, 0, 0);
    // The black inner arc leaves a rim 5 px wide at the sides and 2 to 3 px at top and bottom.
    this.canvas.fillFrontArc((int)x + 5, (int)y + 2, (int)w - 10, (int)h - 5, 360, 360);
    this.canvas.restoreFrontColor(); }
}
