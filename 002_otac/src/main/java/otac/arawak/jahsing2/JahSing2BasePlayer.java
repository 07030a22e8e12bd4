/*
 * Drives a skinned audio and video player window whose buttons, mouse clicks and keys call play,
 * pause, stop, previous, next and random. Those calls pick a track from the shared
 * JahSing.thePlayList, build a JMFJahSingMedia for it through getPlayer and start it. The media
 * sits in the static player field and calls back through updateJahSingUI and mediaLoadedAction to
 * refresh the time LCD, position bar, bit rate, title, album art and lyrics. Window position,
 * shuffle, loop and mini-bar settings live on JahSing.thisEditor; they are read when the skin
 * loads and written back by listeners. Video is shown either in a normal frame or in an
 * undecorated full-screen frame, and fullScreenSwitch moves the picture between the two.
 */
package otac.arawak.jahsing2;

import java.awt.Component;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.PopupMenu;
import java.awt.Rectangle;
import java.awt.event.ComponentAdapter;
import java.awt.event.ComponentEvent;
import java.awt.event.InputEvent;
import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.io.File;
import java.net.URL;

import javax.swing.ButtonGroup;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JMenu;
import javax.swing.JMenuItem;
import javax.swing.JPopupMenu;
import javax.swing.JProgressBar;

import net.iharder.dnd.FileDrop;

public class JahSing2BasePlayer extends BitmapFrame implements JahSingPlayer {
	
    // Various global settings
    Container 				pane;
    /**
     * Mirrors the loop button; it is updated only by the loop listener.
     */
    boolean 			loopInd = false;//  loop indicator    
    /**
     * Static fields are shared by every instance of this class, so two player windows would share
     * one time label, flip flag and duration.
     */
    protected static JLabel timeLabel = new JLabel();
    public static boolean timeDisplayflipped = false;
    /**
     * Refreshed from the media on each LCD update and used both for remaining time and as the
     * position bar maximum.
     */
    public static long songDuration;
    ID3Tag TagInfo = null;
    MP3Lyrics lyricstag = null; 
    /**
     * Holds the last time string when Winamp skins are off, because the LCD digits are then not
     * drawn.
     */
    public String last_time;
    
    JahSingVideoFrame videoFrame   ;  // window to display video content in 
    /**
     * Created once and reused; closeVideoWindow only hides and disposes it, so it can be shown
     * again for the next video.
     */
    JahSingVideoFrame fullVideoFrame = new JahSingVideoFrame();  // Full screen frame
    /**
     * Kept across videos, so a new video opens full screen if the previous one was left in full
     * screen.
     */
    boolean  inFullScreen = false;  // Is video in full screen
    
    static JProgressBar jprogressBar;
    static boolean timerStarted = false;

    private boolean playing;
    
    // internal media playing object
    static JMFJahSingMedia 	player;

    public JahSingEQDialog eq;      // EQ window
    
    // Reference to currently active track
    String currentTrack;
    
    /**
     * loadWinampSkin can run more than once through init, and this flag keeps the button listeners
     * from being attached twice.
     */
    boolean listeners_loaded = false;   // Ensure listeners not loaded twice
    
    JPopupMenu contextMenu;
    
    public JahSing2BasePlayer() {       
        init(new PlayList(),0);
    } 
    
    /**
     * Sets the default title only when the passed list has no tracks; otherwise the title comes
     * from displayMediaTitle once a track plays.
     */
    public JahSing2BasePlayer(PlayList thePlayList,int PlaySelector) {                
    	setResizable(false);
        init(thePlayList,PlaySelector);
        if (thePlayList.NumberOfTracks() == 0) setTitle("JahSing Player");
    }

    public void play() {
    	int tr = 0;
        if (player != null) {
        	// Resume playing if paused on the track that is still current. Stop, close, and open
        	// otherwise
        	if (player.isPaused() && (JahSing.thePlayList.NumberOfTracks() == 0
        			|| JahSing.thePlayList.CurrentTrack().equals(currentTrack))) {
        		// pause() toggles, so on a paused player this resumes the same media instead of
        		// reopening the file.
        		pause();
        		return;
        	}
            // Any other case, such as a changed track or a playing player, tears down the old
            // media before a new one is built.
            player.stop();
            player.close();
        }
        setPlayPauseIndicator(PINDICATOR_PLAY);
        // Any video window from the previous media is cleared before the new media can open one.
        closeVideoWindow();
        
        if (JahSing.thePlayList.NumberOfTracks() <= 0) {       
            // With an empty list, the eject action is used so the user can pick media to play.
            openEjectButtonMedia();
            return;
        }
        // Marks the selected track as the one now playing before its name is read.
        JahSing.thePlayList.setCurrentPlayingTrack(JahSing.thePlayList.CurrentTrackNum());
        
        currentTrack = JahSing.thePlayList.CurrentTrack();
        
    	// The cast holds because getPlayer only ever builds JMFJahSingMedia objects.
    	player = (JMFJahSingMedia)getPlayer(currentTrack);
        // getPlayer yields null when the media constructor throws, for example on a malformed
        // stream URL.
        if (player == null) {
        	JahSing.showErrorMessage("Cannot play " + currentTrack);
        	return;
        }
        player.open();
        displayMediaTitle(player.getName());
        JahSing.thisEditor.addSelectedSongVisited(currentTrack);
        tr = JahSing.thePlayList.CurrentTrackNum();
        
        playing = true;
        player.play();
        
        // Highlight new track
		try {
			// Moves the play list selection to the track that has started; any failure here is
			// only printed, since playback is already running.
			JahSing.aplaylistPanel.table.setRowSelectionInterval(tr,tr);
        } catch (Exception e) {
			System.err.println("Error in getting playing media details:"+e);
        } 
    }
    
    public void stop() {
        // Without media there is nothing to stop, and the indicator is left unchanged.
        if (player == null) return;
        setPlayPauseIndicator(PINDICATOR_STOP);
        player.stop();
        player.close();
        // A stopped media is no longer paused, so the next play opens it again.
        player.setPaused(false);
        if (videoFrame != null) closeVideoWindow();
        playing = false;
    }
    
    public void previous () {
        // Moves the play list position first, because play() always reads the list's current
        // track.
        JahSing.thePlayList.previousTrack();
        play();
    }

    public void random () {
        JahSing.thePlayList.RandomTrack();
        play();
    }

    public void next () {          
        JahSing.thePlayList.nextTrack();
        play();
    }
    
    /**
     * pause() toggles, and the indicator is chosen from the state before toggling. Paused gets
     * PINDICATOR_PLAY, the value play() sets; playing gets PINDICATOR_PAUSE.
     */
    public void pause() {
        if (player == null) return;
        if (player.isPaused()) {
            setPlayPauseIndicator(PINDICATOR_PLAY);
        }
        else {
            setPlayPauseIndicator(PINDICATOR_PAUSE);
        }       
        player.pause();
    }
    
    /**
     * Chooses the constructor by name: Shoutcast streams are checked first and opened as a URL,
     * other HTTP streams are passed as a string, and everything else is treated as a local file
     * path. A name matching both stream tests takes the URL path.
     */
    public SimpleJahSingMedia getPlayer (String mediaName) {
    JMFJahSingMedia media = null;
        try {
            if (JahSing.isShoutcastStream(mediaName)) {
                media = new JMFJahSingMedia(new URL(mediaName));
            }
            else {
                if (JahSing.isHTTPStream(mediaName)) {
                    media = new JMFJahSingMedia(mediaName);
                }
                else {
                    media = new JMFJahSingMedia(new File(mediaName));
                }
            }
            // Registers this window so the media can call updateJahSingUI and mediaLoadedAction
            // back.
            media.setJahsingUI(this);   // Register with media
        }
        catch (Exception ie) {
            System.err.println("Error: "+ie.toString());
        }
        return media;
    }
    
    /**
     * A hidden window is set up again from scratch, while a showing one simply plays the current
     * track.
     */
    public void reinit(PlayList thePlayList,int PlaySelector) {
        if (!isShowing ()) {
            init (thePlayList,PlaySelector);
        }
        else {
            play();
        }
    }

    private void closePlayerWindow () {
    	System.err.println("Player Window closing. Stopping media...");
        
    	// Stop music and select "Stop" icon
    	if (player != null && player.isOpen()) {
    		// stop() also closes the media and clears its paused flag, so a later play() opens a
    		// fresh media.
    		stop();
    		player.close();
    	}
    	
    	if (JahSing.albumArt.isVisible()) JahSing.albumArt.setVisible(false);
    	// When the play list window is also closed, the whole application shuts down; otherwise
    	// only this player window is disposed.
    	if (!JahSing.thisEditor.isShowing())
    		JahSing.thisEditor.shutdownJahSing();
    	else
    		dispose ();
    }

    private void init(PlayList thePlayList, int PlaySelector) {
    	
    	// Stop any media already playing
    	if (player != null) stop();
        // Stays hidden while the skin is loaded and the bounds are restored.
        setVisible(false);
        loadWinampSkin();
        setMiniBarState(JahSing.thisEditor.miniBarMode);
        setupFileDragDrop();
        // Both the full panel and the mini-bar panel get their own context menu and drop target,
        // so either layout works.
        addContextMenu (bevelPanel1);
        addContextMenu (mbMainpanel);
        // Starts playback automatically only when the shared list has tracks, honouring shuffle
        // through playTrackManaged.
        if (JahSing.thePlayList.NumberOfTracks() > 0) playTrackManaged();
    }   
    
    public void playTrackManaged () {
    	// In shuffle mode a random track is chosen instead of the current one.
    	if (JahSing.thisEditor.playerShuffle) {
    		random();
    		return;
    	}
    	play();
    }
    
	public void loadWinampSkin() {
		// The skin path is split into its directory, with a trailing separator, and its file name
		// for initWinampLook.
		File f = new File(JahSing.thisEditor.winampSkinPath);			
		Rectangle r = getBounds();
		// Restores the last saved window position from the editor settings.
		r.x = JahSing.thisEditor.playerX;
		r.y = JahSing.thisEditor.playerY;
		 setBounds(r);
		initWinampLook(f.getParent()+File.separator, f.getName());
		setLoopStatus(JahSing.thisEditor.playerLoop);
		setShuffleStatus(JahSing.thisEditor.playerShuffle);
		setPlayListIndicator(JahSing.thisEditor.isVisible());
		
		if (!listeners_loaded) {
			// Attach listeners
			addComponentListener(new ComponentAdapter() {   
				// Each move saves the new position, and windowActivated below puts the window back
				// there on activation.
				public void componentMoved(ComponentEvent e) {
					Rectangle r = getBounds();
					JahSing.thisEditor.playerX = r.x;
					JahSing.thisEditor.playerY = r.y;
				}
			});
			addWindowListener(new WindowAdapter() {   
				public void windowActivated(WindowEvent e) {
					Rectangle r = getBounds();
					r.x = JahSing.thisEditor.playerX;
					r.y = JahSing.thisEditor.playerY;
					setBounds(r);
				}
			});
			add_prevActionListener(new java.awt.event.ActionListener() {
				public void actionPerformed(java.awt.event.ActionEvent e) {
					// Shuffle mode makes the previous and next buttons pick a random track instead
					// of stepping through the list.
					if (JahSing.thisEditor.playerShuffle)
						random();
					else
						previous();
				}        
			});          

			add_playActionListener(new java.awt.event.ActionListener() {
				public void actionPerformed(java.awt.event.ActionEvent e) {
					play();
				}        
			});          

			add_pauseActionListener(new java.awt.event.ActionListener() {
				public void actionPerformed(java.awt.event.ActionEvent e) {
					pause();
				}        
			});          

			add_stopActionListener(new java.awt.event.ActionListener() {
				public void actionPerformed(java.awt.event.ActionEvent e) {
					stop();
				}        
			});          

			add_nextActionListener(new java.awt.event.ActionListener() {
				public void actionPerformed(java.awt.event.ActionEvent e) {
					if (JahSing.thisEditor.playerShuffle)
						random();
					else
						next();
				}        
			});          

			add_plsActionListener(new java.awt.event.ActionListener() {
				public void actionPerformed(java.awt.event.ActionEvent e) {
					// Toggles the play list window and records whether it was left hidden.
					JahSing.thisEditor.setVisible(!JahSing.thisEditor.isShowing()); //Display PlayList
					JahSing.thisEditor.hidePlayListWindow = !JahSing.thisEditor.isShowing();
				}        
			});          

			add_eqActionListener(new java.awt.event.ActionListener() {
				public void actionPerformed(java.awt.event.ActionEvent e) {
					System.err.println("EQ window.");
					// The equalizer dialog is created on first use and then shown or hidden on
					// each later press.
					if (eq == null) eq = new JahSingEQDialog("Equalizer");
	        		if (eq.isVisible())
	        			eq.setVisible(false);
	        		else
	        			eq.show();
				}        
			});          

			add_aboutActionListener(new java.awt.event.ActionListener() {
				public void actionPerformed(java.awt.event.ActionEvent e) {
					// Shows the play list window first, by clicking its button, when it is hidden.
					if (!JahSing.thisEditor.isVisible()) JahSing.jahsingPlayer.plsButton.doClick();
					// The tooltip is swapped only while shoutcastLoad runs and is restored
					// afterwards.
					String oldTxt = JahSing.jahsingPlayer.aboutButton.getToolTipText();
					JahSing.jahsingPlayer.aboutButton.setToolTipText("Find Shoutcast servers...");
					JahSing.thisEditor.shoutcastLoad();
					JahSing.jahsingPlayer.aboutButton.setToolTipText(oldTxt);
				}        
			});          

			add_shuffleActionListener(new java.awt.event.ActionListener() {
				public void actionPerformed(java.awt.event.ActionEvent e) {
					// Both toggles copy the button's new state into the editor settings, so a
					// reloaded skin starts with the same state.
					JahSing.thisEditor.playerShuffle = getShuffleStatus();
					shuffleButton.setToolTipText("Shuffle " + (JahSing.thisEditor.playerShuffle ? "on" : "off"));

				}        
			});          

			add_loopActionListener(new java.awt.event.ActionListener() {
				public void actionPerformed(java.awt.event.ActionEvent e) {
					loopInd=getLoopStatus();
					JahSing.thisEditor.playerLoop = getLoopStatus();
					loopButton.setToolTipText("Loop " + (JahSing.thisEditor.playerLoop ? "on" : "off"));
				}        
			});          

			add_LCDListener(new MouseAdapter() {
				public void mouseClicked(MouseEvent mme) {
					// getModifiers must equal BUTTON1_MASK exactly, so a left click with Shift or
					// Ctrl held is ignored, as is any double click.
					if (mme.getModifiers() != InputEvent.BUTTON1_MASK || mme.isConsumed() || 
							mme.getClickCount() != 1 || mme.getID() != MouseEvent.MOUSE_CLICKED) return;
					// Left click on LCD
					timeDisplayflipped = !timeDisplayflipped;
					displayFlippedTimeTip();
				}
			});
			add_TitleListener(new MouseAdapter() {
				public void mouseClicked(MouseEvent mme) {
					if (mme.getModifiers() != InputEvent.BUTTON1_MASK || mme.isConsumed() || 
							mme.getClickCount() != 2 || mme.getID() != MouseEvent.MOUSE_CLICKED) return;
					// Double left click on title
					System.err.println("Info on media");
					JahSing.thisEditor.id3Action ();
				}
			});
			add_PositionListener(new PositionBarListener ());
			
			add_ejectActionListener(new java.awt.event.ActionListener() {
				public void actionPerformed(java.awt.event.ActionEvent e) {
					JahSing.thePlayList.CurrentTrackNum();
					// Setting 1 appends the chosen media; any other value replaces the list.
					if (JahSing.defaultPlayerOpenAction == 1) {
						JahSing.thisEditor.addAction();	
					}
					else {
						// The count is taken before adding, and that many entries are removed from
						// the front. For example, 3 old tracks plus 2 added gives 5; three
						// deletions at index 0 leave 2, which are the new ones if addAction
						// appends them.
						int nrow = JahSing.thePlayList.NumberOfTracks();
						JahSing.thisEditor.addAction();
						// If the add dialog was cancelled, the existing list is kept untouched.
						if (JahSing.ADD_cancelled) return;
						for (int i=0;i<nrow;i++) JahSing.thePlayList.deleteTrack(0);
						play();							
					}
				}        
			});          

			add_PlayerWindowListener(new WindowAdapter() { 
				public void windowDeiconified (WindowEvent e) {
					// Restoring either window from the taskbar brings back both the main frame and
					// the mini-bar frame.
					JahSing.jahsingPlayer.setState(JFrame.MAXIMIZED_BOTH);
					JahSing.jahsingPlayer.miniBarFrame.setState(JFrame.MAXIMIZED_BOTH);
				}
				public void windowClosing (WindowEvent e) {
					closePlayerWindow();
				}
			});     

			add_closeButtonActionListener(new java.awt.event.ActionListener() { 
				public void actionPerformed(java.awt.event.ActionEvent e) {
					closePlayerWindow();
				}
			});  
			
			add_minimizeButtonActionListener(new java.awt.event.ActionListener() { 
				public void actionPerformed(java.awt.event.ActionEvent e) {
					// Minimizing iconifies both the main frame and the mini-bar frame.
					JahSing.jahsingPlayer.setState(JFrame.ICONIFIED);
					JahSing.jahsingPlayer.miniBarFrame.setState(JFrame.ICONIFIED);
				}
			});  
			
			add_minibarButtonActionListener (new java.awt.event.ActionListener() { 
				public void actionPerformed(java.awt.event.ActionEvent e) {
					// Flips the mini-bar setting and redraws the window in the matching layout.
					JahSing.thisEditor.miniBarMode = !JahSing.thisEditor.miniBarMode;
					setMiniBarState(JahSing.thisEditor.miniBarMode);
				}
			});
			
			listeners_loaded = true;
		}
	}

    private void displayFlippedTimeTip() {
		// mbLcdDigits is indexed with the length of lcdDigits, so it must hold at least as many
		// digits.
		for (int i=0;i<lcdDigits.length;i++) {
			if (timeDisplayflipped) {
				lcdDigits[i].setToolTipText ("Time Remaining");
				lcdPanel.setToolTipText ("Time Remaining");
				mbLcdDigits[i].setToolTipText ("Time Remaining");
				mbLCDPanel.setToolTipText ("Time Remaining");
			}
			else {
				lcdDigits[i].setToolTipText ("Time Elapsed");
				lcdPanel.setToolTipText ("Time Elapsed");
				mbLcdDigits[i].setToolTipText ("Time Elapsed");
				mbLCDPanel.setToolTipText ("Time Elapsed");
			}
		}
	}

	public void updateTimeLCDDisplay() {
		String 	tstr = "00:00";
		int timesoFar=0;
		try {
				// The LCD freezes while paused because the update returns early.
				if (player == null || player.isPaused()) return;
				songDuration = player.getDuration();
				// A stopped player leaves the display at "00:00" and the position at 0.
				if (!player.isStopped()) {
					timesoFar = player.getTime();					
					// With the display flipped, the remaining time is shown; for example, a
					// duration of 240 and an elapsed time of 75 give 165.
					if (!timeDisplayflipped)
						tstr = MP3Globals.convSecsHoursMinutes(timesoFar);
					else
						tstr = MP3Globals.convSecsHoursMinutes(songDuration - timesoFar);
				}
				
				if (JahSing.thisEditor.useWinampSkins) {
					
					displayTimeDigits(tstr);
				
					setPositionMinValue(0);
					// The position bar ranges from 0 to the duration and tracks the elapsed time.
					setPositionMaxValue((int)songDuration);
					setPositionValue(timesoFar);
				}
				else last_time = tstr;
				displayFlippedTimeTip();
				// Lyrics always follow the elapsed time, even when the LCD shows remaining time.
				displayLyrics(MP3Globals.convSecsHoursMinutes(timesoFar));

			} catch(Exception ie) {
				System.err.println("Error: "+ie.toString());
		}
	}
	
	public void updateKBps_KHz() {
		// Clears the display first, so it stays blank when there is no media.
		clearKBps_KHz();
		if (player == null) return;
		displayKBps (player.getMediaBitRate()+"");
		displayKHz (player.getMediaFrequency()+"");
	}
	
	public void displayVideoWindow(Component videoComponent) {
		// Uses the application's shared video frame rather than one owned by this window.
		videoFrame = JahSing.videoFrame;
		videoFrame.setTitle(player.getName());
		fullVideoFrame.setTitle(player.getName());
		// Frame decoration can only be changed while the frame is not displayable;
		// closeVideoWindow disposes it, so the guard avoids a repeat change.
		if (!fullVideoFrame.isUndecorated()) fullVideoFrame.setUndecorated (true);
		// Listen for window movement
		videoFrame.addComponentListener(new ComponentAdapter() {   
			// Every move saves the video frame bounds so the next video opens in the same place.
			public void componentMoved(ComponentEvent e) {
				Rectangle r = videoFrame.getBounds();
				JahSing.videoX = r.x;
				JahSing.videoY = r.y;
				JahSing.videoW = r.width;
				JahSing.videoH = r.height;
			}
		});

		// Stop when window closes
		videoFrame.addWindowListener(new WindowAdapter() { 
			public void windowClosing (WindowEvent e) {
				Rectangle r = videoFrame.getBounds();
				JahSing.videoX = r.x;
				JahSing.videoY = r.y;
				JahSing.videoW = r.width;
				JahSing.videoH = r.height;
				// Closing the video window stops playback after saving its bounds.
				stop();
			}     
			public void windowActivated (WindowEvent e) {
				Rectangle r = videoFrame.getBounds();
				r.x = JahSing.videoX;
				r.y = JahSing.videoY;
				videoFrame.setBounds(r);
			}     
		});       		

		// Toggle full screen display if video double clicked
		videoComponent.addMouseListener (new MouseAdapter () {
			public void mouseClicked(MouseEvent mEvent) {
				if (mEvent.getClickCount() == 2) {
					fullScreenSwitch ();
				}
			}
		});
		
		KeyAdapter videoKeys = new VideoKeyAdapter ();
		videoComponent.addKeyListener(videoKeys);
		
		// Add video component to frame
		Container contentPane = videoFrame.getContentPane();
		// The component is added here, but doResize then adds the media's visual component to the
		// chosen frame, and an AWT component lives in one container at a time.
		contentPane.add(videoComponent);
		addVideoContextMenu (videoComponent);
		if (inFullScreen)
			doResize(fullVideoFrame);
		else
			doResize(videoFrame);
		// Only one of the two frames is visible, depending on the full-screen state.
		fullVideoFrame.setVisible(inFullScreen);
		videoFrame.setVisible(!inFullScreen);
		
		// Focus lets VideoKeyAdapter receive the keys at once.
		videoComponent.requestFocus();
	}
	
	public void closeVideoWindow()
	{
		// The frame is null until the first video has been shown.
		if (videoFrame == null) return;
		videoFrame.setVisible(false);
		// Removing the components leaves both frames empty for the next media.
		videoFrame.getContentPane().removeAll();
		videoFrame.dispose();
		fullVideoFrame.setVisible(false);
		fullVideoFrame.getContentPane().removeAll();
		fullVideoFrame.dispose();
	}
	
	public void doResize(JahSingVideoFrame curVidFrame) {
		int videoHeight = 0;
		int videoWidth = 0;
		Component visualComp =player.getVideoComponent(); // JMF video component
		// Audio-only media has no visual component, and then nothing is resized.
		if (visualComp != null) {
			// Adding the component moves it out of its current container, which is how
			// fullScreenSwitch carries the picture from one frame to the other.
			curVidFrame.getContentPane().add(visualComp);
			if (inFullScreen) {
				Dimension screenDimension = getToolkit().getScreenSize();

				videoHeight = (int)screenDimension.getHeight();
				videoWidth = (int)screenDimension.getWidth();
				// Full screen covers the whole screen from the origin; otherwise the frame takes
				// the video's preferred size at the saved position.
				curVidFrame.setBounds(0, 0, videoWidth, videoHeight);
			}
			else {
				videoHeight = (int)visualComp.getPreferredSize().getHeight();
				videoWidth = (int)visualComp.getPreferredSize().getWidth();
				curVidFrame.setBounds(JahSing.videoX, JahSing.videoY, videoWidth, videoHeight); 
			}
			visualComp.requestFocus();
		}
	}

	public void displayLyrics(String timeStr) {
		// Lyrics are not redrawn while the user is editing them, so the edits are not overwritten.
		if (JahSing.thisEditor.infoDisplay != null && !JahSing.thisEditor.infoDisplay.isEditingLyrics()) {
			JahSing.thisEditor.infoDisplay.displayLyrics(timeStr);
		}
	}
	
	public void displayMediaTitle(String title) {
		setTitle(title);
		if (JahSing.thisEditor.useWinampSkins) {
			displayMusicTitle(title);
		}
	}
	
	public void displayFirstTrackTitle() {
		String title = "";
		String track;
		// While a track is playing its own title stays, so this only previews the first selected
		// track.
		if (isPlaying()) return;
		track = JahSing.thePlayList.SelectedTrack(0);
		if (JahSing.isShoutcastStream(track)){
			// A Shoutcast title is fetched only when the description is empty, and is stored so
			// later calls reuse it.
			if (JahSing.thePlayList.getTrackDescription().length() == 0)
				JahSing.thePlayList.setTrackDescription(JahSing.thisEditor.getShoutcastTitle(track));
			title = JahSing.thePlayList.getTrackDescription();
		}
		else
			title = track;
		// Keeps only the text after the last separator; "/music/a.mp3" becomes "a.mp3" when the
		// separator is "/".
		if (title.indexOf(File.separator)>=0) 
			title = title.substring(title.lastIndexOf(File.separator)+1);
		displayMusicTitle(title);
		displayTimeDigits ("00:00");					
	}
	

	public void setupFileDragDrop() {		
		// A single drop listener serves both the full panel and the mini-bar panel.
		JahSingFrame.DragNDropListener dNDListener = new JahSingFrame.DragNDropListener();
		new FileDrop(bevelPanel1, dNDListener );          
		new FileDrop(mbMainpanel, dNDListener );          
	}

	/**
	 * Called back once the media has loaded, so bit rate, frequency and audio mode can be read
	 * from it.
	 */
	public void mediaLoadedAction () {
		updateKBps_KHz();

		displayMediaTitle(player.getName());
		displayAudioMode(player.getAudioMode());

		// Album art is hidden for MPEG files that are not Shoutcast streams; all other media go
		// through displayAlbumArt.
		if (!JahSing.isShoutcastStream(currentTrack) && JahSing.isMPEG(currentTrack)) 
			JahSing.albumArt.setVisible(false);
		else JahSing.displayAlbumArt();

		JahSing.thisEditor.repaint();
		if (JahSing.thisEditor.infoDisplay != null) {
			// Passes the playing track's ID3 data to the info window and, when enabled, fetches
			// and shows lyrics.
			JahSing.thisEditor.infoDisplay.setTi(JahSing.thePlayList.getPlayingID3TrackInfo());
			if (JahSing.autoGetLyrics) {
				JahSing.thisEditor.infoDisplay.getLyricsfromInternet();
				JahSing.thisEditor.infoDisplay.updateLyricsDisplay();
			}
		}		
	}

	public void updateJahSingUI() { // STATUS UPDATE CALLBACK from JMFJahSingMedia
		updateTimeLCDDisplay();
	}
	
	public void setVolume(int dbVol) {
		if (player != null) player.setVolume(dbVol);
		
	}
	
	public int getVolume() {
		// Returns 0 when there is no media; the media's volume is truncated to an int.
		if (player != null) return (int) player.getVolume();		
		return 0;
	}
	
	public void setBalance(int pan) {
		if (player != null) player.setBalance(pan);		
	}

	public void changeSkin() {
        JahSing.thisEditor.chooseSkin();
        JahSing.thisEditor.loadSkin(JahSing.thisEditor.winampSkinPath);
        updateKBps_KHz();
        // Reloading the skin redraws the indicator, so the value current before the reload is
        // applied again. This class sets PINDICATOR_STOP on stop, PINDICATOR_PLAY on play and
        // PINDICATOR_PAUSE on pause; any other value is left as the skin drew it.
        switch (P_INDICATOR) {
         case PINDICATOR_STOP: setPlayPauseIndicator(PINDICATOR_STOP);
         	break;
         case PINDICATOR_PLAY: setPlayPauseIndicator(PINDICATOR_PLAY);
          	break;
         case PINDICATOR_PAUSE: setPlayPauseIndicator(PINDICATOR_PAUSE);
         	break;
        }
	}
	
    void displayAbout  () {
        JahSing.displayAbout();
    }
    
    public Container getAncestor (Component c) {
    	Container ct;
    	// c must have a parent; the loop climbs to the topmost container, which has no parent.
    	ct = c.getParent();
    	while (ct.getParent() != null) ct = ct.getParent();
    	return ct;
    }
    
    /**
     * Builds a new popup for each holder; holder must not be null, because the mouse listener is
     * added to it without a check.
     */
    public void addContextMenu (Container holder) {
    JPopupMenu contextMenu = new JPopupMenu("JahSing!");
    
    	if (holder != null) 
    		holder.add(contextMenu);
    	JMenuItem mi = new JahSingMenuItem("Choose Skin");
    	contextMenu.add(mi);
    	mi.addActionListener(new java.awt.event.ActionListener() {
    		public void actionPerformed(java.awt.event.ActionEvent e) {
    			changeSkin ();
    		}
    	});     
    	
    	mi = new JahSingMenuItem("ID3/Lyrics");
    	contextMenu.add(mi);
    	mi.addActionListener(new java.awt.event.ActionListener() {
    		public void actionPerformed(java.awt.event.ActionEvent e) {
        		// If ID3 info not displayed yet, popup dialog
    			if (JahSing.thisEditor.infoDisplay == null || !JahSing.thisEditor.infoDisplay.isVisible()) JahSing.thisEditor.showID3LyricsWindow();
    		}
    	});     
    	
    	JahSingMenu me = new JahSingMenu("Title Display Motion");
    	contextMenu.add(me);
    	ButtonGroup TitleDisplayBG = new ButtonGroup();
    	// The radio items share one ButtonGroup, so only one motion is shown as selected; the
    	// saved setting preselects it.
    	mi = new JahSingRadioButtonMenuItem("Off");
    	if (JahSing.thisEditor.musicTitleDisplayMethod == TITLE_MOVE_OFF) mi.setSelected(true);
    	mi.addActionListener(new java.awt.event.ActionListener() {
    		public void actionPerformed(java.awt.event.ActionEvent e) {
    			JahSing.jahsingPlayer.tdisplay.setDisplayMethod(TITLE_MOVE_OFF);
    		}
    	});
    	TitleDisplayBG.add(mi);
    	me.add(mi);
    	mi = new JahSingRadioButtonMenuItem("Scroll Right");
    	if (JahSing.thisEditor.musicTitleDisplayMethod == TITLE_MOVE_RIGHT_SCROLL) mi.setSelected(true);
    	mi.addActionListener(new java.awt.event.ActionListener() {
    		public void actionPerformed(java.awt.event.ActionEvent e) {
    			JahSing.jahsingPlayer.tdisplay.setDisplayMethod(TITLE_MOVE_RIGHT_SCROLL);
    		}
    	});     
    	TitleDisplayBG.add(mi);
    	me.add(mi);
    	mi = new JahSingRadioButtonMenuItem("Scroll Left");
    	if (JahSing.thisEditor.musicTitleDisplayMethod == TITLE_MOVE_LEFT_SCROLL) mi.setSelected(true);
    	mi.addActionListener(new java.awt.event.ActionListener() {
    		public void actionPerformed(java.awt.event.ActionEvent e) {
    			JahSing.jahsingPlayer.tdisplay.setDisplayMethod(TITLE_MOVE_LEFT_SCROLL);
    		}
    	});
    	TitleDisplayBG.add(mi);
    	me.add(mi);
    	mi = new JahSingRadioButtonMenuItem("Bounce");
    	if (JahSing.thisEditor.musicTitleDisplayMethod == TITLE_MOVE_BOUNCE) mi.setSelected(true);
    	mi.addActionListener(new java.awt.event.ActionListener() {
    		public void actionPerformed(java.awt.event.ActionEvent e) {
    			JahSing.jahsingPlayer.tdisplay.setDisplayMethod(TITLE_MOVE_BOUNCE);
    		}
    	});
    	TitleDisplayBG.add(mi);
    	me.add(mi);
    	mi = new JahSingRadioButtonMenuItem("Fly Left");
    	if (JahSing.thisEditor.musicTitleDisplayMethod == TITLE_MOVE_FLY_LEFT) mi.setSelected(true);
    	mi.addActionListener(new java.awt.event.ActionListener() {
    		public void actionPerformed(java.awt.event.ActionEvent e) {
    			JahSing.jahsingPlayer.tdisplay.setDisplayMethod(TITLE_MOVE_FLY_LEFT);
    		}
    	});
    	TitleDisplayBG.add(mi);
    	me.add(mi);
    	mi = new JahSingRadioButtonMenuItem("Random Matrix Text");
    	if (JahSing.thisEditor.musicTitleDisplayMethod == TITLE_MATRIX_RANDOM) mi.setSelected(true);
    	mi.addActionListener(new java.awt.event.ActionListener() {
    		public void actionPerformed(java.awt.event.ActionEvent e) {
    			JahSing.jahsingPlayer.tdisplay.setDisplayMethod(TITLE_MATRIX_RANDOM);
    		}
    	});
    	TitleDisplayBG.add(mi);
    	me.add(mi);
 
    	contextMenu.addSeparator();    
    	mi = new JahSingMenu("JahSing");
    	ImageMenuBar jmb = JahSing.thisEditor.PlayMenu();
    	// The count is taken first, and index 0 is read each time, because adding a menu to the
    	// submenu removes it from the menu bar and moves the next menu to index 0.
    	int n = jmb.getMenuCount();
    	JMenu j;
    	for (int c=0;c<n;c++) {
    		j = jmb.getMenu(0);
    		if (j != null) {
    			mi.add(j);
    		}
    	}
    	contextMenu.add(mi);
        	
    	// The popup trigger is checked on press, release and click, since platforms differ on
    	// which mouse event is the trigger.
    	MouseAdapter ma = new MouseAdapter() {
    		public void mousePressed(MouseEvent me) {
    			if (me.isPopupTrigger()) {
    				// The menu opens over the mini-bar frame when it is visible, otherwise over
    				// the main player window.
    				if (JahSing.jahsingPlayer.miniBarFrame.isVisible())
    					contextMenu.show(JahSing.jahsingPlayer.miniBarFrame, me.getX(), me.getY());
    				else
    					contextMenu.show(JahSing.jahsingPlayer, me.getX(), me.getY());
    			}
    		}
    		public void mouseReleased(MouseEvent me) {
    			if (me.isPopupTrigger())  {
        			if (JahSing.jahsingPlayer.miniBarFrame.isVisible())
        				contextMenu.show(JahSing.jahsingPlayer.miniBarFrame, me.getX(), me.getY());
        			else
        				contextMenu.show(JahSing.jahsingPlayer, me.getX(), me.getY());
    			}
    		}
    		public void mouseClicked(MouseEvent me) {
    			if (me.isPopupTrigger())  {
        			if (JahSing.jahsingPlayer.miniBarFrame.isVisible())
        				contextMenu.show(JahSing.jahsingPlayer.miniBarFrame, me.getX(), me.getY());
        			else
        				contextMenu.show(JahSing.jahsingPlayer, me.getX(), me.getY());
    			}
    		}
    	};  

    	holder.addMouseListener(ma);
    	// Only the menu built last is kept in the field and given the current look and feel.
    	this.contextMenu = contextMenu;
    	JahSing.thisEditor.applyLookandFeel(this.contextMenu, JahSing.thisEditor.lookandFeel);
    }

    public void addVideoContextMenu (Component holder) {
    PopupMenu contextMenu;
    final Component h = holder;
    
    	// One AWT popup menu from the editor is shared by all video components.
    	contextMenu = JahSing.thisEditor.videoContextMenu;
		// A global Swing setting: after this, Swing popups use heavyweight windows, which can
		// appear above heavyweight video components.
		JPopupMenu.setDefaultLightWeightPopupEnabled (false); 
    	
    	if (holder != null) {
    		// Adding the popup moves it from any previous video component to this one.
    		h.add(contextMenu);
    		MouseAdapter ma = new MouseAdapter() {
    			public void mousePressed(MouseEvent me) {
    				if (me.isPopupTrigger()) {
    					if (h.isVisible())
    						contextMenu.show(h, me.getX(), me.getY());
    					else
    						contextMenu.show(h, me.getX(), me.getY());
    				}
    			}
    			public void mouseReleased(MouseEvent me) {
    				if (me.isPopupTrigger())  {
    					if (h.isVisible())
    						contextMenu.show(h, me.getX(), me.getY());
    					else
    						contextMenu.show(h, me.getX(), me.getY());
    				}
    			}
    			public void mouseClicked(MouseEvent me) {
    				if (me.isPopupTrigger())  {
    					if (h.isVisible())
    						contextMenu.show(h, me.getX(), me.getY());
    					else
    						contextMenu.show(h, me.getX(), me.getY());
    				}
    			}
    		};  

    		h.addMouseListener(ma);
    	}
    }

    public void fullScreenSwitch() {
    	// videoFrame must already be set by displayVideoWindow; the media's picture is then moved
    	// to the newly chosen frame and the visibility of the two frames is swapped.
    	inFullScreen = !inFullScreen;
    	System.err.println("Video full screen:"+inFullScreen);
		if (inFullScreen)
			doResize(fullVideoFrame);
		else
			doResize(videoFrame);
		videoFrame.setVisible(!inFullScreen);
		fullVideoFrame.setVisible(inFullScreen);
    }
    
    public void setPlaying (boolean playing) {
        this.playing = playing;        
    }
    
    public boolean isPlaying () {
        return this.playing;        
    }
    
    public OtherAudioTag getCurrentFlacTagInfo() {
    	return player.getCurrentFlacTagInfo();
    }
    
    private class VideoKeyAdapter extends KeyAdapter {            
    @Override
  	  public void keyPressed(KeyEvent   kEvent ) { 
    	  	// Arrow and page keys step through the play list by key code, since they produce no
    	  	// typed character.
    	  	int sel = kEvent.getKeyCode();
    	  	switch(sel) {
    	  	 case KeyEvent.VK_LEFT:
    	  	 case KeyEvent.VK_PAGE_UP:
    	  	 	previous();
    	  	 	break;
    	  		case KeyEvent.VK_RIGHT:
    	  	 case KeyEvent.VK_PAGE_DOWN:
    	  		next();
    	  		break;
    	  	}
      }    

      // Handle Key ENTER as Play (Ctrl+ENTER toggles full screen), ESC leaves full screen, SPACE as Pause, S as Stop
      public void keyTyped(KeyEvent   kEvent ) { 
    	  // Typed characters are compared by code, so only uppercase S (83) stops playback;
    	  // lowercase s is 115 and matches no case.
    	  int sel = kEvent.getKeyChar();
    	  switch (sel) {
	  	  	case 10: /* Return */
	  	  		// Ctrl+Return toggles full screen, and Return alone restarts or resumes through
	  	  		// play().
	  	  		if (kEvent.isControlDown())
	  	  			fullScreenSwitch();
	  	  		else
	  	  			play();
	  	  		break;
	  	  	case 27: /* escape */
	  	  		// Escape only acts while in full screen.
	  	  		if (inFullScreen)
	  	  			fullScreenSwitch();
	  	  		break;
	  	  	case 32: /* space */
    	  		pause();
    	  		break;
    	  	case 83: /* S */
    	  		stop();
    	  		break;
    	  }
    	  // Focus is requested again so the next key still reaches the video component after a
    	  // frame switch.
    	  kEvent.getComponent().requestFocus();
      }
    }
}
