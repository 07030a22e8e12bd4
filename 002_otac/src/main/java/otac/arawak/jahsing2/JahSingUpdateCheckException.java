/*
 * Checked exception for update-check failures, optionally wrapping the exception that caused it.
 */
package otac.arawak.jahsing2;

public class JahSingUpdateCheckException extends Exception {
	
	
	
	
	public JahSingUpdateCheckException(){
		super();
	}
	public JahSingUpdateCheckException(Exception nested){
		super(nested);
	}
 }
