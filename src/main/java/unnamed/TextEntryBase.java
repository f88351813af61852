/*
 * Lets the player pick a three-letter name and saves it with the score. letters holds three
 * indices into alphabet, and cursor picks which one keyPressed changes. drawScreen draws each as
 * an uppercase letter and rebuilds name from them, so saveScore, run on the first FIRE press,
 * stores the name from the most recent draw.
 */
package unnamed;

import javax.microedition.lcdui.Image;

public class TextEntryBase extends BaseCanvas implements Runnable {
	public FontRenderer font;
	public ScoreStore scoreDb;
	public Thread worker;
	public boolean running;
	public boolean confirmed;
	public int idleLimit;
	public char[] alphabet;
	/**
	 * Each entry stays within 0 to 25, because UP and DOWN stop at the ends instead of wrapping.
	 */
	public int[] letters; 
	public int cursor; 
	public String name;
	
	public int score;
	
	public TextEntryBase( Image background, Image foreground ) {
		super( background, foreground );

		alphabet = new char[26];
		alphabet[0] = 'a';
		alphabet[1] = 'b';
		alphabet[2] = 'c';
		alphabet[3] = 'd';
		alphabet[4] = 'e';
		alphabet[5] = 'f';
		alphabet[6] = 'g';
		alphabet[7] = 'h';
		alphabet[8] = 'i';
		alphabet[9] = 'j';
		alphabet[10] = 'k';
		alphabet[11] = 'l';
		alphabet[12] = 'm';
		alphabet[13] = 'n';
		alphabet[14] = 'o';
		alphabet[15] = 'p';
		alphabet[16] = 'q';
		alphabet[17] = 'r';
		alphabet[18] = 's';
		alphabet[19] = 't';
		alphabet[20] = 'u';
		alphabet[21] = 'v';
		alphabet[22] = 'w';
		alphabet[23] = 'x';
		alphabet[24] = 'y';
		alphabet[25] = 'z';

		idleLimit = 45;
		cursor = 0;
		letters = new int[] { 0, 0, 0 };
		
		running = false;
		confirmed = false;
		
		// create the score db
		scoreDb = new ScoreStore( "targax_score_db" );
		font = new FontRenderer( this, "/images/fontimgs/fontstrip_black.png", 10, 10 );
	}
	
	/**
	 * Skips saving when score is 0 or less; the record is the name, a space and the score, for
	 * example "ABC 120".
	 */
	public final void saveScore( ) {
		if( score > 0 ) {
			scoreDb.open( );
			
			if( name == "" ) {
				name = "AAA";
			}
			
			scoreDb.addScore( name + " " + Integer.toString( score ) );
			
			scoreDb.close( );
		}
	}
	
	/**
	 * The null check keeps repeated calls from starting a second thread.
	 */
	public final void startWorker( ) {
		if( worker == null ) {
			running = true;
			worker = new Thread( this );
			worker.start( );
		}
	}
	
	public void run( ) {
	}
		
	
	public final void drawScreen( ) {
		name = "";
		
		setFrontColor( 0, 0, 0 ); // black text
				
		// An index of 2 gives 'c', drawn as "C"; the three letters sit 9 pixels apart.
		String letter = String.valueOf( Character.toUpperCase( alphabet[ letters[ 0 ] ] ) );

		font.drawText( letter, 99, 150 );
		name = name + letter;

		letter = String.valueOf( Character.toUpperCase( alphabet[ letters[ 1 ] ] ) );
		font.drawText( letter, 108, 150 );
		name = name + letter;

		letter = String.valueOf( Character.toUpperCase( alphabet[ letters[ 2 ] ] ) );
		font.drawText( letter, 117, 150 );
		name = name + letter;
		
		// focus highlight style
		fillFrontRect( 100 + ( cursor * 10 ), 165, 6, 2 );

		font.drawText( "Your score is " + score, 10, 20);		
		
		restoreFrontColor( );
	}
	
/*
   Handled game actions:
   
   gameFire
   gameUp
   gameDown
   gameLeft
   gameRight
*/
      
	public void keyPressed( int keyCode ) {
		int keyInput = getGameAction( keyCode );
		
		switch( keyInput ) {
			case UP:
				if( letters[ cursor ] < 25 )
					letters[ cursor ] += 1;
				
				break;
			case DOWN:
				if( letters[ cursor ] > 0 )
					letters[ cursor ] -= 1;
				
				break;
			case LEFT:
				if( cursor > 0 )
					cursor -= 1;
					
				break;
			case RIGHT:
				if( cursor < 2 )
					cursor += 1;
					
				break;
			case FIRE:
				if( !confirmed ) {
					// confirmed becomes true once, so later FIRE presses never save again.
					confirmed = !confirmed;
					saveScore( );
				}
				
				break;
			default:
		}
	}
}
