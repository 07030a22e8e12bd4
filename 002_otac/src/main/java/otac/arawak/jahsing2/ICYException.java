package otac.arawak.jahsing2;

/**
 * Thrown by ICYHeader.parseICY when the first header line lacks "OK".
 */
public class ICYException extends Exception {
	// Very simple ICYException - if we ever need to throw an exception this is the one to use!
    public ICYException()
    {
	   super(); 			
    }
}
