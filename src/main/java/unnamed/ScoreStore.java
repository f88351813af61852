package unnamed;

import java.util.Enumeration;
import java.util.Vector;

import javax.microedition.rms.RecordStore;

/**
 * Keeps the high-score table both in RMS and in memory. Each entry is a string whose score digits
 * start at index 4.
 */
public final class ScoreStore
{
	/** Local RMS store name */
	private 			String		storeName;
	
	/** Scores stored in memory */
	public				Vector		scores;
	
	// OPERATIONS
	
	/** Handle to the RMS store */
	private				RecordStore	store	= null;
	
	// METHODS
	
	/**
	 * Default constructor creates default store
	 */
	
	public ScoreStore()
	{
		// Default store name
		
		storeName 	= "targax_score_db";
	
		// Max 10 entries.
		
		scores		= new Vector(10);
	}
	
	/**
	 * Constructor with RMS store name
	 * 
	 * @param	name	store name in RMS
	 */
	
	public ScoreStore(String name)
	{
		storeName 	= name;
		
		scores 		= new Vector(10);
	}
	
	/**
	 * Open a database in RMS
	 */
	
	public final void open()
	{		
		try
		{						
			store = RecordStore.openRecordStore(storeName, true);
									
		}
		catch (Exception e)
		{	
			// Failures are only logged; if the open fails, store stays null and later calls fail
			// inside their own catch blocks.
			logError(e.toString());
		}
	}
	
	/**
	 * Close the database in RMS
	 */
	
	public final void close()
	{
		
		try
		{
			// Close the record store.
			
			store.closeRecordStore();			
		}
		catch (Exception e)
		{
			logError(e.toString());
		}
	}
	
	/**
	 * Delete scores DB in RMS
	 */
	
	private void deleteStore()
	{
		if (RecordStore.listRecordStores() != null)
		{					 
			try
			{
				/* Delete the record store. */
				
				RecordStore.deleteRecordStore( storeName );
			}
			catch (Exception e)
			{
			
				logError(e.toString());
			}
		}		
	}
	
	/**
	 * Add a score entry to DB
	 * 
	 * @param s	score entry, the score value starts at index 4
	 */
	
	public final void addScore(String s)
	{	
		int i 		= 0;
		boolean hit = false;
		// The prefix before index 4 is ignored. For example, "ABC 1200" parses to 1200. A shorter
		// string or a non-numeric tail throws before anything is changed.
		int score 	= Integer.parseInt(s.substring(4));
		
		loadScores();
		
		Enumeration enumeration = scores.elements();
        
        while (enumeration.hasMoreElements()) 
        {
        	String entry	= (String) enumeration.nextElement();
        	
            int entryScore	= Integer.parseInt(entry.substring(4));
            
            // Once ten existing entries have been compared without an insert, the method returns
            // and leaves RMS unchanged.
            if (i < 10)
			{																
				// The comparison is strict, so a score equal to an existing one goes below it.
				if ( score > entryScore )
				{
					scores.insertElementAt(s, i);	
					
					hit = true;
					
					break;	                	
				}
				
				i++;
				
			} else return;
        }
        
        // A score lower than every entry is appended only while fewer than ten entries were seen.
        if (!hit && i < 10) scores.addElement(s);
        
		close();
		
		// The store is deleted and recreated so that the rewritten records start again at ID 1,
		// which loadScores relies on.
		deleteStore();
		
		open();
		
		int i2 = 0;
		
		enumeration = scores.elements();
		
        while (enumeration.hasMoreElements())
        {
        	
        	// Only the first ten entries are written, so an entry pushed down to eleventh place is
        	// dropped.
        	if (++i2 > 10) return;
        	
        	String newStr	= (String) enumeration.nextElement();

        	byte[] bytes	= newStr.getBytes();
				
			try
			{
				store.addRecord(bytes, 0, bytes.length);
			}
			catch (Exception e)
			{				
				logError(e.toString());							
			}
        }
	}
	
	/**
	 * Load the scores DB to memory
	 */
	
	public final void loadScores()
	{
		
		try
		{
			// The byte array that the record is stored in.
			
			byte[] recData = new byte[5];
			
			// The list mirrors the store, so it starts empty on every load.
			scores.removeAllElements();
						
			// Get the number of records so you know how many times to 
			// loop (this assumes that no records have been deleted). 
			
			int numRecords = store.getNumRecords();
			
			// Record IDs are read from 1 to getNumRecords, so a gap in the IDs would throw and end
			// the load early.
			for (int i = 1; i <= numRecords; i++ )
			{
				if( store.getRecordSize(i) > recData.length )
				{
					// recData array is not large enough to hold the current
					// record, so enlarge it so that it is able to.
					
					recData = new byte[store.getRecordSize(i)];
				}
				
				int len = store.getRecord( i, recData, 0 );

				System.out.println("Record #" + i + ": " + new String(recData, 0, len));
				
				// Each record is decoded with the platform default charset, the same one getBytes
				// used when writing it.
				scores.addElement(new String(recData, 0, len));
			}
			
		}
		catch (Exception e)
		{
			logError(e.toString());			
		}
	}
	
	/** Log exceptions to console
	 * 
	 * @param msg	message content
	 */
	
	private static void logError(String msg)
	{
		System.err.println("Msg: " + msg);
	}	
}
