/*
 * Draws text from a bitmap font strip. The strip holds the printable ASCII characters from ' ' (32)
 * to '~' (126) left to right, one charWidth by charHeight cell each. drawText puts each character's
 * cell on the canvas front layer, charWidth apart; characters outside the strip are skipped.
 */
package unnamed;

import javax.microedition.lcdui.game.Sprite;

public final class FontRenderer {

	public BaseCanvas canvas;
	public ImageStrip glyphs;
	public int charWidth;

	public FontRenderer(BaseCanvas surface, String stripPath, int charWidth, int charHeight) {
		
		canvas = surface;
		this.charWidth = charWidth;
		glyphs = new ImageStrip(stripPath, '~' - ' ' + 1, charWidth, charHeight, Sprite.TRANS_NONE);
		
	}
	
	public final void drawText(String text, int x, int y) {
		
		for(int i = 0; i < text.length(); i++) {
			int cell = text.charAt(i) - ' ';
			
			if(cell >= 0 && cell < glyphs.frames.length) {
				canvas.drawFront(glyphs.getFrame(cell), x + i * charWidth, y);
			}
		}
		
	}
	
}
