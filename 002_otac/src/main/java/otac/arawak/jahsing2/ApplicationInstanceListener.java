/*
 * Callback handed the lines that a later launch sent after the shared key.
 */
package otac.arawak.jahsing2;

public interface ApplicationInstanceListener {
	
	public void newInstanceCreated(Object[] params);

}
