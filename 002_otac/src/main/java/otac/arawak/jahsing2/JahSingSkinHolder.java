/*
 * Carries a single changed flag, which starts true for each new holder.
 */
package otac.arawak.jahsing2;

public class JahSingSkinHolder {
	public boolean changed;

	public JahSingSkinHolder(){
		changed = true;
	}
}
