/*
 * Keeps a vertical menu of Buttons, each with its own fixed screen position, and marks one button
 * by mirroring it. addRow places rows 38 pixels apart, starting at (65, 75). drawRows draws every
 * row and, next to a mirrored row, an animated marker. selectNext and selectPrevious move
 * selectedIndex within the list and mirror only the button at that index, clearing any other
 * mirror.
 */
package unnamed;

import java.util.Enumeration;
import java.util.Vector;

import javax.microedition.lcdui.Image;

public final class MenuController {
    public BaseCanvas canvas;
    /**
     * rows and positions are parallel lists: the position at index i belongs to the button at
     * index i.
     */
    public Vector rows;
    public Vector positions;
    public int selectedIndex = 0;
    public int rowCount = 0;
    public Image backgroundImage;
    public Image frame0Image;
    public Image frame1Image;
    public Image frame2Image;
    public int animTicks;
    public int animFrame;

    public MenuController(BaseCanvas canvas,
                          Image backgroundImage,
                          Image frame0Image,
                          Image frame1Image,
                          Image frame2Image) {
        this.backgroundImage = backgroundImage;
        this.frame0Image = frame0Image;
        this.frame1Image = frame1Image;
        this.frame2Image = frame2Image;
        this.canvas = canvas;

        this.rows = new Vector(10);
        this.positions = new Vector(10);
        this.selectedIndex = 0;
        this.rowCount = 0;
        this.animTicks = 0;
        this.animFrame = 0;

        // The background goes onto the back layer once, here; drawRows does not draw it again.
        this.canvas.drawBack(this.backgroundImage, 0, 0);

        
    }
    /**
     * Mirrors the first row to match selectedIndex 0. With no rows, nextElement throws
     * NoSuchElementException.
     */
    public final void selectFirst() {
        Button b = null;
        Enumeration elem = this.rows.elements();

        b = (Button) elem.nextElement();
        b.mirror();
    }
    public final void addRow(Button b) {
        this.rows.addElement(b);
        // The y value grows by 38 for each row; the third row, with rowCount 2, sits at (65, 151).
        Point p = new Point (65, 75 + rowCount * 38);
        this.positions.addElement(p);
        this.rowCount++;
    }
    public final void drawRows() {
        Button b = null;
        Point p = null;
        Enumeration elem = this.rows.elements();
        int i = 0;

        while (elem.hasMoreElements()) {
            b = (Button) elem.nextElement();
            p = (Point) this.positions.elementAt(i++);
            b.draw(p.x, p.y);
            if (b.mirrored) {
                // animTicks counts only draws of mirrored rows; the marker moves to the next frame
                // every 15 such draws.
                this.animTicks++;
                if (animTicks % 15 == 0) {
                    this.animFrame++;
                }
                // Frames run 0, 1, 2, 1, so the marker animates back and forth without a jump from
                // the last frame to the first.
                switch (this.animFrame % 4) {
                    case 0:
                        this.canvas.drawFront(
                            this.frame0Image, 
                            p.x - 20, 
                            p.y + 8);
                        break;
                    case 1:
                        this.canvas.drawFront(
                            this.frame1Image, 
                            p.x - 20, 
                            p.y + 8);
                        break;
                    case 2:
                        this.canvas.drawFront(
                            this.frame2Image, 
                            p.x - 20, 
                            p.y + 8);
                        break;
                    case 3:
                        this.canvas.drawFront(
                            this.frame1Image, 
                            p.x - 20, 
                            p.y + 8);
                        break;
                }
            }
        }
    }
    /**
     * Stops at the last index, then walks every row and mirrors only the one at selectedIndex.
     */
    public final void selectNext() {
        int i = this.rows.size() - 1;
        Button b = null;
        int n = 0;

        if (selectedIndex < i) {
            this.selectedIndex++;
        }
        if (this.selectedIndex == this.rowCount) {
            return;
        }
        Enumeration elem = this.rows.elements();
        while (elem.hasMoreElements()) {
            b = (Button) elem.nextElement();

            if ((n++) == this.selectedIndex) {
                b.mirror();
            } else {
                b.unmirror();
            }
        }
    }
    public final void selectPrevious() {
        int i = 	this.rows.size() - 1;
        Button b = null;

        if (this.selectedIndex > 0) {
            this.selectedIndex--;
        }
            
        // i counts down in step with n, so it always equals n, and only the row at selectedIndex
        // stays mirrored.
        for (int n = this.rows.size() - 1; n >= 0;n--) {
            b = (Button) this.rows.elementAt(n);
            if ((i--) == this.selectedIndex) {
                b.mirror();
            } else {
                b.unmirror();
            }
        }
    }
    /**
     * The button moves to its next frame only when active; index must be within the list.
     */
    public final void pressAt(int index) {
        Button b = (Button) this.rows.elementAt(index);
        if (b.active) {
            b.nextFrame();
        }
    }
    public final void refreshSelected() {
        Button b = (Button) this.rows.elementAt(this.selectedIndex);
        if (b.active) {
            b.nextFrame();
        }
    }
    /**
     * Releases the images of every button and drops the four menu images, so this controller
     * cannot draw after this call.
     */
    public final void releaseImages() {
        for (int n = this.rows.size() - 1; n >= 0;n--) {
            Button b = (Button) this.rows.elementAt(n);
            b.releaseImages();
        }
        this.backgroundImage = null;
        this.frame0Image = null;
        this.frame1Image = null;
        this.frame2Image = null;
        System.gc();
    }
}
