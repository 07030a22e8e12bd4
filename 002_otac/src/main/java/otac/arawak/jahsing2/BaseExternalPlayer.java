package otac.arawak.jahsing2;

import java.io.DataOutputStream;
import java.io.FileOutputStream;

/**
 * Writes an m3u playlist and starts the configured external player on it.
 */
public class BaseExternalPlayer {

	String tmp_playfile = "";
	String playercmd;

	/**
	 * Selector 9 writes only the selected tracks and 10 writes the whole list. Any other value
	 * writes nothing and launches the player with an empty file name.
	 */
	public BaseExternalPlayer(PlayList thePlayList, int PlaySelector) {
		/*
		 * Writes out the current playlist, then launches the external player and then
		 * asks it to play the temporary playlist
		 * Possible values of PlaySelector:
		 * 9 = user selected playlist
		 * 10 = current playlist
		 */

		switch (PlaySelector) {
			case 9: //user has selected which tracks to be played
				// The selected indices are looked up in thePlayList.
				int[] allSelTracks = JahSing.SelectedTrack();
				PlayList smallPlayList = new PlayList();

				for (int i=0;i<allSelTracks.length;i++)
				{
					smallPlayList.addTrack( thePlayList.SelectedTrack(allSelTracks[i]) );
				}

				// Built in the working directory.
				tmp_playfile = System.getProperty("user.dir")+java.io.File.separator+"jahsing2.m3u";

    			try {
            		FileOutputStream tempout = new FileOutputStream(tmp_playfile);
            		DataOutputStream m3ufile = new DataOutputStream(tempout);
            		smallPlayList.savePlayList(m3ufile);
                } catch (Exception ie) {   	
                 	System.err.println("#5 Error: " + ie.toString());
              	}

	          break;
			case 10: //translate whole playlist to external player program
	          // A relative name, resolved against the working directory.
	          tmp_playfile = "jmp3tmp.m3u";
    			try {
            		FileOutputStream tempout = new FileOutputStream(tmp_playfile);
            		DataOutputStream m3ufile = new DataOutputStream(tempout);
            		thePlayList.savePlayList(m3ufile);
                } catch (Exception ie) {   	
                 	System.err.println("#4 Error: " + ie.toString());
              	}
	          break;
			default : ;
		}

		//Now ask the selected Player to play the selected tracks
		try {
			Runtime NR = Runtime.getRuntime();
			// Program and file are passed as two arguments, so paths with spaces stay whole.
			playercmd = JahSing.mp3PlayerProgram+" "+tmp_playfile;
			// Does not wait for the player to exit.
			NR.exec(new String[] {JahSing.mp3PlayerProgram, tmp_playfile});
		} catch (Exception ie) {   	
			System.err.println("#6 Error: " + ie.toString());
		}
	}

}
