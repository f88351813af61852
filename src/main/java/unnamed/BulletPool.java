/*
 * Keeps ten image slots, of which loadImages fills only 7, 8 and 9, read by Enemy.place through
 * getImage; after a load error, slots not yet loaded stay null.
 */
package unnamed;

import java.io.IOException;

import javax.microedition.lcdui.Image;

public final class BulletPool {
	public Image[] images;
	
	public BulletPool( ) {
		images = new Image[ 10 ];
	}
	
	public final void loadImages( ) {	
		try {
			// cursor, bones and shot bones images
			images[ 7 ] = Image.createImage( "/images/npcimgs/cpoint.png" );
			images[ 8 ] = Image.createImage( "/images/npcimgs/bones.png" );
			images[ 9 ] = Image.createImage( "/images/npcimgs/shotbones.png" );
		} catch( IOException e ) {
			System.out.println( "Npc load ex!!!" );
		}
	}
	
	public final Image getImage( int which ) {
		return images[ which ];
	}
}
