/*
 * Holds a fixed table of 28 sprite strips for enemy ships and robots, indexed by number. The
 * constructor only creates the empty array, so load must run before get or every slot is null.
 * Each entry is built from a resource path, a frame count, a frame width and height, and a
 * transform. The same file can appear twice, with and without mirroring, to give both facings.
 */
package unnamed;

import javax.microedition.lcdui.game.Sprite;

public final class ExplosionPool {

	public ImageStrip[] sprites;
	
	public ExplosionPool() {
		
		// Size 28 covers indices 0 to 27; load never fills slot 8, so get(8) returns null.
		sprites = new ImageStrip[28];
		
	}
	
	public final void load() {

		// base NPC's
		sprites[0] = new ImageStrip("/images/newnpcs/smallship.png", 1, 50, 39, Sprite.TRANS_NONE);
		// Entries with a frame count of 1 (0 to 7 and 25) hold one still image; the others are
		// five-frame strips.
		sprites[1] = new ImageStrip("/images/newnpcs/heavy.png", 1, 50, 39, Sprite.TRANS_MIRROR);
		sprites[2] = new ImageStrip("/images/newnpcs/middle_ship_mirror.png", 1, 75, 51, Sprite.TRANS_MIRROR);
		sprites[3] = new ImageStrip("/images/newnpcs/bigship.png", 1, 75, 51, Sprite.TRANS_MIRROR);
		sprites[4] = new ImageStrip("/images/newnpcs/robot_mirror.png", 1, 65, 67, Sprite.TRANS_NONE);
		sprites[5] = new ImageStrip("/images/newnpcs/robot.png", 1, 65, 67, Sprite.TRANS_NONE);
		sprites[6] = new ImageStrip("/images/newnpcs/badrobottiny.png", 1, 33, 33, Sprite.TRANS_NONE);
		sprites[7] = new ImageStrip("/images/newnpcs/badrobotbig.png", 1, 44, 43, Sprite.TRANS_NONE);
		sprites[9] = new ImageStrip("/images/npcimgs/smallship_strip_fade.png", 5, 50, 39, Sprite.TRANS_NONE);
		sprites[10] = new ImageStrip("/images/npcimgs/smallship_strip_fade_mirror.png", 5, 50, 39, Sprite.TRANS_NONE);
		sprites[11] = new ImageStrip("/images/npcimgs/smallship_strip_fade.png", 5, 50, 39, Sprite.TRANS_MIRROR);
		sprites[12] = new ImageStrip("/images/npcimgs/smallship_strip_fade_mirror.png", 5, 50, 39, Sprite.TRANS_MIRROR);
		sprites[13] = new ImageStrip("/images/newnpcs/ms_stp.png", 5, 75, 51, Sprite.TRANS_MIRROR);
		sprites[14] = new ImageStrip("/images/newnpcs/msm_stp.png", 5, 75, 51, Sprite.TRANS_MIRROR);
		sprites[15] = new ImageStrip("/images/newnpcs/ms_stp.png", 5, 75, 51, Sprite.TRANS_NONE);
		sprites[16] = new ImageStrip("/images/newnpcs/msm_stp.png", 5, 75, 51, Sprite.TRANS_NONE);
		sprites[17] = new ImageStrip("/images/newnpcs/rm_stp.png", 5, 65, 67, Sprite.TRANS_NONE);
		sprites[18] = new ImageStrip("/images/newnpcs/r_stp.png", 5, 65, 67, Sprite.TRANS_NONE);
		sprites[19] = new ImageStrip("/images/newnpcs/rm_stp.png", 5, 65, 67, Sprite.TRANS_MIRROR);
		sprites[20] = new ImageStrip("/images/newnpcs/r_stp.png", 5, 65, 67, Sprite.TRANS_MIRROR);
		sprites[21] = new ImageStrip("/images/newnpcs/heavy_strip.png", 5, 50, 39, Sprite.TRANS_MIRROR);
		sprites[22] = new ImageStrip("/images/newnpcs/heavy_strip.png", 5, 50, 39, Sprite.TRANS_NONE);
		sprites[23] = new ImageStrip("/images/newnpcs/bigshipm_stp.png", 5, 75, 51, Sprite.TRANS_MIRROR);
		sprites[24] = new ImageStrip("/images/newnpcs/bigship_stp.png", 5, 75, 51, Sprite.TRANS_MIRROR);
		sprites[25] = new ImageStrip("/images/newnpcs/badrobotbiglow.png", 1, 44, 43, Sprite.TRANS_NONE);
		sprites[26] = new ImageStrip("/images/newnpcs/rmm_stp.png", 5, 65, 67, Sprite.TRANS_NONE);
		sprites[27] = new ImageStrip("/images/newnpcs/rmmm_stp.png", 5, 65, 67, Sprite.TRANS_NONE);
		
	}

	/**
	 * Returns the slot directly with no range check; an index outside 0..27 throws
	 * ArrayIndexOutOfBoundsException.
	 */
	public final ImageStrip get(int index) {
		
		return sprites[index];
		
	}
	
}
