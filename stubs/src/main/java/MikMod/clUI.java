/*
 * Stand-in for the MikMod key input: characters handed to the player ('Q' ends it, ' ' pauses and
 * resumes), taken in order by clMain.
 */
package MikMod;

import java.util.concurrent.ConcurrentLinkedQueue;

public class clUI {
	final ConcurrentLinkedQueue<Character> keys = new ConcurrentLinkedQueue<Character>();

	public void setUichar(char c) {
		keys.add(c);
	}
}
