package unnamed;

import code.MobileShooterMidlet;

import java.io.IOException;

import javax.microedition.lcdui.Image;

/** Displays main menu with main menu items */

public final class MainMenu 
extends BaseCanvas
implements Runnable
{	
	
	/** Reference to menu handler & delegate */
	public	MenuController	menuController;
	
	// MENUITEMS
	
	/** Play menu item object */
	public Button			playButton;
	
	/** Scores menu item object */
	public Button			scoresButton;
	
	/** Exit menu item object */
	public Button			exitButton;
	
	/** Instructions menu item object */
	public Button			instructionsButton;
	
	/** Sound on/off menu item object */
	public Button			soundButton;
	
	// BUTTON BUFFER
	
	/** Button image - up state */
	public Image			buttonUp;
	
	/** Button image - down state */
	public Image			buttonDown;
	
	/** Menu background image */
	public Image			scoresBackground;
	
	// CURSOR GRAPHICS
	
	/** Cursor image */
	public Image			pointerImage;
	
	/** Second cursor image */
	public Image			pointerImage2;
	
	/** Third cursor image */
	public Image			pointerImage3;
	
	// SPLASH DISPLAY
	
	/** Splash image */
	public Image			startupImage;
	
	// CURSOR FRAMES
	
	/** Button frames */
	public Image[]			buttonFrames	= new Image[2];

	// OTHER OBJECTS
	
	/** Midlet handler */
	public MobileShooterMidlet midlet;	
	
	/** Handle to the main thread */
	public Thread			thread;
	
	// RUN STATUS
		
	/** Status */
	public boolean			quitting 		= false;	

	/** Status */
	public boolean				showSplash;
	
	/**
	 * Set while the splash and assets load; keyPressed ignores all keys until it turns false.
	 */
	public boolean				loading;
	
	// SETTINGS
	
	/** Sound is on/off? */
	public boolean				soundOn;
	
	// METHODS
	
	/**
	 * Initialize menu, create menu items
	 * 
	 * @param midlet		handler
	 * @param splash		show splash?
	 * @param sound			sound on/off?
	 * @param bufferA		offscreen buffer A
	 * @param bufferB		offscreen buffer B
	 */
	
	public MainMenu(MobileShooterMidlet midlet, boolean splash, boolean sound, Image bufferA, Image bufferB)
	{		
		super(bufferA, bufferB);							
		
		try
		{
			// The constructor sleeps for 200 ms on the caller's thread before returning.
			Thread.sleep(200);
						
		} catch (InterruptedException e)
		{}
		
		this.midlet 	= midlet;		
		this.showSplash = splash;		
		this.loading	= true;		
		this.soundOn	= sound;
	}
	
	/**
	 * Load initial assets, such as button icons, cursor icons & other graphics
	 */
	
	private void loadAssets() 
	{
		try
		{		
			// The splash stays up for 1.5 s, drawn into the buffer, and only on the first menu of
			// the session.
			if (this.showSplash)
			{
				startupImage = Image.createImage("/images/main/startup.png");
				
				drawFront(startupImage, 0, 0);
				
				repaint();
				
				try
				{
					Thread.sleep(1500);
									
				} catch (Exception ex)
				{
				
				}				
			}
			
			// Button image - up state
			
			this.buttonUp 	= Image.createImage("/images/menus/btn5.png");	
			
			// Button image - down state
			
			this.buttonDown = Image.createImage("/images/menus/btn5.png");
			
			// Button frames
			
			buttonFrames[0] = buttonUp;
			
			// Each Button receives the same shared frames array, which is refilled for the next
			// button right afterwards.
			buttonFrames[1] = buttonDown;
			
			this.playButton 			= new Button(this, buttonFrames);					
				
			// Button image - up state
			
			this.buttonUp 	= Image.createImage("/images/menus/btn3.png");	
			
			// Button image - down state
			
			this.buttonDown = Image.createImage("/images/menus/btn3.png");
			
			// Button frames
			
			buttonFrames[0] = buttonUp;
			
			buttonFrames[1] = buttonDown;
			
			this.scoresButton 			= new Button(this, buttonFrames);				
					
			// Button image - up state
			
			this.buttonUp 	= Image.createImage("/images/menus/btn2.png");	
			
			// Button image - down state
			
			this.buttonDown = Image.createImage("/images/menus/btn2.png");
			
			// Button frames
			
			this.buttonFrames[0] = buttonUp;
			
			this.buttonFrames[1] = buttonDown;
			
			this.exitButton 			= new Button(this, buttonFrames);				
				
			// Button image - up state
			
			this.buttonUp 	= Image.createImage("/images/menus/instructionsbtn.png");	
			
			// Button image - down state
			
			this.buttonDown = Image.createImage("/images/menus/instructionsbtn.png");
			
			// Button frames
			
			buttonFrames[0] = buttonUp;
			
			buttonFrames[1] = buttonDown;
			
			this.instructionsButton 			= new Button(this, buttonFrames);				
			
			// Button image - up state
			
			this.buttonUp 	= Image.createImage("/images/menus/soundoff.png");	
			
			// Button image - down state
			
			this.buttonDown = Image.createImage("/images/menus/soundon.png");
			
			// Button frames
			
			buttonFrames[0] = buttonUp;
			
			buttonFrames[1] = buttonDown;
			
			this.soundButton = new Button(this, buttonFrames);
			
			// The sound button starts flipped to its second frame, the sound-on image.
			soundButton.activate();
			
			// Scores screen background
			
			this.scoresBackground = Image.createImage("/images/menus/bg_smal.png");
			
			// Cursor image
			
			this.pointerImage = Image.createImage("/images/menus/pointer.png");
			
			// Second cursor image
			
			this.pointerImage2 = Image.createImage("/images/menus/pointer2.png");
			
			// Third cursor image
			
			this.pointerImage3 = Image.createImage("/images/menus/pointer3.png");
			
		} catch(IOException e)
		{
			
		}
		
		// Create & configure menu controller object
		
		menuController = new MenuController(this, scoresBackground, pointerImage, pointerImage2, pointerImage3);
		
		// Setup menu items
		
		menuController.addRow(playButton);
		
		// The rows are added in the order that keyPressed's selectedIndex cases expect: play,
		// scores, instructions, sound, exit.
		menuController.addRow(scoresButton);
		
		menuController.addRow(instructionsButton);
		
		menuController.addRow(soundButton);
		
		menuController.addRow(exitButton);
				
		menuController.selectFirst();
			
		// Row 3 is the sound toggle; pressing it at start means the sound-off state was carried
		// over from earlier.
		if (!soundOn) menuController.pressAt(3);
		
		// Input is enabled only once the menu controller and its rows exist.
		loading = false;
			
	}
	
	/**
	 * Start a thread in a new canvas object
	 */
	
	public final void start()
	{
		// A second call to start on the same instance would throw, because a Thread can be started
		// only once.
		if (thread == null)
           thread = new Thread(this);
		
		quitting = false;        
        
		thread.start();
	}
	
	/**
	 * Menu main thread
	 */
	
	public final synchronized void run()
	{
		try
		{
			int deltaTime	= 0;
		
			// Load initial assets
			
			loadAssets();
			
			// The loop stops when quitting is set or when another thread is assigned; the menu
			// then releases itself.
			while (Thread.currentThread() == thread && !quitting)
			{
				long initialTime = System.currentTimeMillis();				
				
				// Iterate through & draw menu items
				
				menuController.drawRows();
				
				System.gc(); // Invoke the garbage collector
				
				repaint();
				
				long finalTime = System.currentTimeMillis();
				
				deltaTime = (int) (finalTime - initialTime);
				
				// Frames are capped at one per 45 ms; a slower frame runs again without sleeping.
				if (deltaTime < 45)
					try
					{
					  Thread.sleep(45 - deltaTime);
					  
					} catch (InterruptedException e)
					{}
			}
				
		} catch (OutOfMemoryError m)
		{
			// Any failure in the loop, including running out of memory, ends the whole midlet.
			midlet.notifyDestroyed();
		}		
		catch (Exception e)
		{
			midlet.notifyDestroyed();
		}
		
		release();
	}
	
	/**
	 * Free resources, garbage clean-up
	 */
	
	public final void release()
	{		
		
		// Cleanup runs on the menu thread after its loop has ended, while the next screen may
		// already be showing.
		menuController.releaseImages();				
		
		// Release other resources.
		
		pointerImage 	= null;
		
		pointerImage2 	= null;
		
		pointerImage3 	= null;
		
		startupImage	= null;
		
		scoresBackground = null;
		
		// Base class release
					
		super.update();
					
		System.gc(); // Invoke the garbage collector
					
		Runtime.getRuntime().freeMemory();		
		
		System.out.println("Menu cleanedup!");		
		
	}

	/**
	 * Handle key input
	 * 
	 * @param 	keyCode
	 */
   
	public final void keyPressed(int keyCode)
    {
		if (loading) return;
		
		switch (getGameAction(keyCode))
		{			
		
			case UP: 		menuController.selectPrevious(); 	break;
			
			case DOWN:		menuController.selectNext(); 		break;						
			
			case FIRE:  	if (menuController.selectedIndex == 0)
							{
								quitting = true;
			
								System.out.println("Start");
								
								midlet.startMainGame(soundOn);							
								
							} else if (menuController.selectedIndex == 1)
							{
								quitting = true;
									
								System.out.println("High scores");
								
								midlet.showScores();						
								
							} else if (menuController.selectedIndex == 2)
							{								
								quitting = true;
								
								System.out.println("Instructions");
								
								midlet.showInstructions();
								
							} else if ( menuController.selectedIndex == 3 )
							{
								// The button's frame is flipped before the flag changes, so the
								// picture and the setting stay in step.
								menuController.refreshSelected();
															
								soundOn = !soundOn;
														
								System.out.println("Sound!");						
							} else if (menuController.selectedIndex == 4)
							 {
								quitting = true;
										
								System.out.println("Exit");
								
								// In this branch, quitting was already set two lines earlier.
								quitting = true;
								
								midlet.notifyDestroyed();
							 }
		}
    }	
}
