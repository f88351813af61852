package code;

import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Image;
import javax.microedition.midlet.MIDlet;

import unnamed.GameScreen;
import unnamed.HelpScreen;
import unnamed.MainMenu;
import unnamed.ScoreScreen;
import unnamed.TextEntryScreen;

/** Main MIDLET class */

public class MobileShooterMidlet
extends MIDlet
{
	
	// DISPLAY
	
	/** Handles main graphics */
	private	Display				display;
	
	// MENU SCREENS
	
	/** Main menu */
	private	MainMenu			mainMenu;
		
	/** Scores screen */
	private	ScoreScreen			scoreScreen;
	
	// GAME SCREEN
	
	/** Main game screen */
	private	GameScreen			gameScreen;
	
	// TEXT ENTRY
	
	/** Text entry screen */
	private	TextEntryScreen		textEntryScreen;
	
	// OTHER SCREENS
	
	/** Help screen */
	private	HelpScreen			helpScreen;
	
	// SETTINGS
	
	/** Show startup image once */
	public	boolean				showSplash 		= true;
	
	/** Run sound effects */
	public	boolean				soundOn			= true;
	
	// SURFACES
	
	/** Initial double buffer surface A */
	public	Image 				bufferA			= Image.createImage(240, 320);
	
	/** Initial double buffer surface B */
	public	Image 				bufferB			= Image.createImage(240, 320);

	// BASE MIDLET METHODS
	
	/**
	 * Handle startup
	 */
	
	public void startApp()
	{
		// startApp can be called again after a pause; a non-null display means the menu already
		// exists, so the second call returns without building another one.
		if (display != null)
			return;
		
		display		= Display.getDisplay(this);
		// The two 240x320 buffers are created once with the midlet and handed to every screen, so
		// all screens draw into the same pair of images.
		mainMenu 	= new MainMenu(this, showSplash, soundOn, bufferA, bufferB);
		
		Display.getDisplay(this).setCurrent(mainMenu);
		
		// The flag is cleared only after the first menu has received it, so menus rebuilt later by
		// showMain skip the splash.
		showSplash 	= false;
		
		mainMenu.start();
	}
	
	/**
	 * Stub method to satisfy base class 
	 */
	
	public void pauseApp()
	{		
	}
	
	/**
	 * Stub method to satisfy base class 
	 */
	
	public void destroyApp(boolean param)
	{		
	}
	
	// NAVIGATION
	
	/*
	 * Transitional function to go from ScoreDisplay back to Main Menu.
	 */
	
	public void showMain()
	{					
		// The free-memory value is read and then discarded.
		Runtime.getRuntime().freeMemory();
																
		if ( gameScreen != null )
		{
			// The game screen is released before the new menu is built, so its resources are
			// dropped before the menu allocates its own.
			gameScreen.cleanup();			
		}
			
		System.gc();
		
		gameScreen		= null;
		
		// A fresh menu is built on every return; the old menu's thread has already left its loop
		// through its quitting flag.
		mainMenu 		= new MainMenu(this, showSplash, soundOn, bufferA, bufferB);
	
		if ( mainMenu != null && display != null )
		{			
			Display.getDisplay(this).setCurrent(mainMenu); 
			
			mainMenu.start();
		}
	}

	/**
	 * Transitional function to go from Main Menu to ScoreDisplay.
	 */
	
	public void showScores()
	{	
		// The score screen is rebuilt on every visit, with the same background image that the menu
		// loads.
		scoreScreen = new ScoreScreen(this, "/images/menus/bg_smal.png", bufferA, bufferB);
		
		if ( scoreScreen != null && display != null )
		{
			Display.getDisplay(this).setCurrent(scoreScreen);
			
			scoreScreen.startThread();			
		}
	}
	
	/**
	 * Begins text entry mode
	 */
	
	public void showTextEntry(int scr)
	{					
		Runtime.getRuntime().freeMemory();
																
		if ( gameScreen != null )
		{
			gameScreen.cleanup();			
		}

		System.gc(); // Invoke the garbage collector
		
		gameScreen				= null;
		
		// The game screen is released and its reference cleared before this screen is created, as
		// in showMain.
		textEntryScreen			= new TextEntryScreen(this, bufferA, bufferB);
		
		textEntryScreen.score	= scr;
		
		// The score is assigned before this check, so the null test cannot prevent a null
		// dereference on the line above.
		if ( textEntryScreen != null && display != null )
		{			
			Display.getDisplay(this).setCurrent(textEntryScreen);
			
			textEntryScreen.startWorker();
		}
	}
	
	/*
	 * Transitional function to go from Main Menu to Help screen.
	 */
	
	public void showInstructions()
	{	
		helpScreen = new HelpScreen(this, bufferA, bufferB);
		
		if ( helpScreen != null && display != null )
		{						
			Display.getDisplay(this).setCurrent(helpScreen);			
			
			helpScreen.startThread();
		}
	}
	
	/*
	 * Transitional function to go from Main Menu to Main Game screen.
	 */
	
	public void startMainGame(boolean sound)
	{
		// The chosen sound setting is kept here, so menus rebuilt later start with the same sound
		// state.
		this.soundOn		= sound;
		
		gameScreen 			= new GameScreen(this, bufferA, bufferB);
		
		if ( gameScreen != null && display != null )
		{
			Display.getDisplay(this).setCurrent(gameScreen); 
			
			// The sound flag is set after setCurrent but before startGame, so the game loop reads
			// it from its first frame.
			gameScreen.boostEnabled = sound;
			
			gameScreen.startGame();
		}
	}
	
	public void vibratePhone(int time)
	{
		Display.getDisplay(this).vibrate(time);
	}
	
}
