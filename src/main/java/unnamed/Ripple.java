/*
 * Draws a red disc with a white rim that changes size on each draw. setCenter sets the radius to
 * 1. Each draw changes the radius by twice direction and moves the corner by direction. Direction
 * starts at 1 and turns to -1 once the radius passes 35, and drawing stops once the radius is
 * below 1.
 */
package unnamed;

public final class Ripple
{
  public BaseCanvas canvas;
  public int centerX;
  public int centerY;
  private int radius;
  public int direction;

  public Ripple(BaseCanvas canvas)
  {
    this.canvas = canvas;
    this.direction = 1;
  }
  public final void setCenter(int x, int y) {
    this.centerX = x;
    this.centerY = y;
    this.radius = 1;
  }
  public final void draw()
  {
    if (this.radius > 35) this.direction = -1;
    if (this.radius < 1) return;
    this.canvas.setFrontColor(255, 255, 255);
    // The white disc is drawn first and slightly larger, so the red one on top leaves a rim.
    this.canvas.fillFrontArc(this.centerX - 3, this.centerY - 3, this.radius + 3, this.radius + 3, 360, 360);
    this.canvas.setFrontColor(255, 0, 0);
    this.canvas.fillFrontArc(this.centerX - 2, this.centerY - 2, this.radius + 1, this.radius + 1, 360, 360);
    this.canvas.restoreFrontColor();
    this.radius += this.direction;
    this.radius += this.direction;
    this.centerX -= this.direction;
    this.centerY -= this.direction;
  }
}
