/*
 * Canvas meant to list scores, which construction loads from a ScoreStore named targax_score_db.
 * startThread starts a thread whose run is empty, so it returns at once.
 */
package unnamed;

import java.util.Vector;

import javax.microedition.lcdui.Image;

// --
//  -- Leader listing display
//   --
public class ListScreen extends BaseCanvas implements Runnable
{
	public boolean running = false;
	public Thread t;

	// --
	public ScoreStore scoreDb;
	public Vector scores;
	public Image headerImage;

	public ListScreen( Image back, Image front )
	{
		super( back, front );

		// --
		scores = new Vector( 10 );
		scoreDb = new ScoreStore( "targax_score_db" );
		loadScores();
	}

	public final void loadScores()
	{
		scoreDb.open();
		scoreDb.loadScores();
		scoreDb.close();
		// scores is replaced by the store's own vector, dropping the empty one made earlier.
		scores = scoreDb.scores;
	}

	public final void startThread()
	{
		if ( t == null )
		{
			running = true;
			t = new Thread( this );
			t.start();
		}
	}

	public synchronized void run()
	{
	}

}
