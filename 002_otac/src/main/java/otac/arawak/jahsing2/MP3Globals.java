/*
 * Shared flags and constants for debug output and audio buffering, with helpers that turn an int
 * into text and seconds into a zero-padded minutes:seconds string.
 */
package otac.arawak.jahsing2;

public class MP3Globals {

	public static final int FALSE = 0;
	public static final int TRUE = 1;
	
	public static final int DEBUG_MESSAGES = FALSE;
	public static boolean AUDIO_PLAY = true;
	public static final int MESSAGES_OFF = 0;
	public static final int CONS_MESSAGES = 1;
	public static final int GUI_MESSAGES = 2;
	public static final int MAX_DBG_LINES = 128;
	public static final int MAX_AUDIO_BUFFERS = 15;
	public static final int AUDIO_BUFFER_SIZE = 93040;
	
    static int lnctr = 0;
    
    /**
     * The body is empty, so messages passed here are dropped.
     */
    public static void DebugPrint(String dbgMsg) {
    }

	public static String numToString(int Value) {
		String tstr;
		Integer i = new Integer( Value );
		tstr = i.toString();
		return tstr;
	}

	public static String convSecsHoursMinutes(double nSecs) {
		String tstr;
		tstr = oldconvSecsHoursMinutes(nSecs);
		return tstr;
	}

	/**
	 * E.g. 125.7 s gives mins 2 and secs 5, so "02:05"; minutes never roll into hours, so 3725 s
	 * gives "62:05".
	 */
	public static String oldconvSecsHoursMinutes(double nSecs) {
		int mins = (int)( nSecs / 60);
		int secs = (int)(nSecs - mins* 60);
		String tstr;
		if (mins <= 0) {
			tstr = (mins < 10 ? "0" + numToString(mins) : numToString(mins)) + ":" + (secs < 10 ? "0" + numToString(secs) : numToString(secs));
		} else {
			tstr = (mins < 10 ? "0" + numToString(mins) : numToString(mins)) + ":" + (secs < 10 ? "0" + numToString(secs) : numToString(secs));
		}
		return tstr;
	}
	
}
