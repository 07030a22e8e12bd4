package otac.arawak.jahsing2;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.net.UnknownHostException;
import java.util.Vector;

/**
 * Keeps one running copy per host by binding a fixed localhost port. Later copies send their
 * arguments to that port and are told to stop.
 */
public class ApplicationInstanceManager {

	/** Fixed high socket number */
	public static final int SINGLE_INSTANCE_NETWORK_SOCKET = 34621;
	/** 
	 * Must equal each other to know that we have another real instance.
	 */
	public static final String SINGLE_INSTANCE_SHARED_KEY = "$$JahSingNewInstance$$\n";
	/** Registered subclass to notify upon each new instance */
	private static ApplicationInstanceListener subListener;
	/** Holds the parameters from new instances of this application */
	private static Object[] instanceParams;

	/**
	 * Registers this instance of the application.
	 * 
	 * @return true if first instance, false if not.
	 */
	public static boolean registerInstance(String instanceArgs[]) {
		// returnValueOnError should be true if lenient (allows app to run on network error) or false if strict.
		boolean returnValueOnError = true;
		// Binding the port succeeds only for the first instance. A later one gets an IOException
		// and takes the notify path below.
		try {
			// attempt to create a server socket listening on a port, we use a port number of greater than 32k.
			// This will succeed only if first instance.
			final ServerSocket socket = new ServerSocket(SINGLE_INSTANCE_NETWORK_SOCKET,10,InetAddress.getLoopbackAddress());
			System.err.println("Listening for JahSing instances on socket " + SINGLE_INSTANCE_NETWORK_SOCKET);
			// create listener thread
			Thread instanceListenerThread = new Thread(new Runnable() {
				// Runs until the socket is closed or an accept or read fails; after that, no
				// further instances are reported.
				public void run() {
					boolean socketClosed = false;
					while (!socketClosed) {
						if (socket.isClosed()) {
							socketClosed = true;
						} else {
							try {
								Socket client = socket.accept();
								BufferedReader in = new BufferedReader(new InputStreamReader(client.getInputStream()));
								String message = in.readLine();
								// Both sides are trimmed because readLine drops the key's trailing
								// newline.
								if (message != null && SINGLE_INSTANCE_SHARED_KEY.trim().equals(message.trim())) {
									System.err.println("Shared key matched - new JahSing instance found");
									Vector v = new Vector();
									// Every line up to the end of the stream is one argument of
									// the new instance.
									String line = in.readLine();
									while (line != null) {
										v.add(line);
										line = in.readLine();
									}
									// Stored in a static field and handed to the listener on this
									// thread, not the Swing event thread.
									instanceParams = v.toArray();
									fireNewInstance();
								}
								in.close();
								client.close();
							} catch (IOException e) {
								socketClosed = true;
							}
						}
					}
				}
			});
			instanceListenerThread.start();
			// listener created, so must be first instance
			return true;
		} catch (UnknownHostException e) {
			System.err.println(e.getMessage() + " " + e);
			// Lenient: the app runs as if it were the first instance.
			return returnValueOnError;
		} catch (IOException e) {
			System.err.println("Port is already taken.  Notifying first instance of JahSing.");
			try {
				Socket clientSocket = new Socket(InetAddress.getLoopbackAddress(), SINGLE_INSTANCE_NETWORK_SOCKET);
				OutputStream out = clientSocket.getOutputStream();				
				// The key and the arguments use the platform default charset, as does the reader
				// on the other side.
				out.write(SINGLE_INSTANCE_SHARED_KEY.getBytes());		
				for (int i = 0; i < instanceArgs.length; i++) {
					// Each argument ends with a newline; closing the stream marks the end of the
					// list for the reading loop.
					out.write((instanceArgs[i] + '\n').getBytes());
				}
				out.close();
				clientSocket.close();
				System.err.println("Successfully notified first JahSing instance.");
				// false tells the caller that another instance is already running.
				return false;
			} catch (UnknownHostException e1) {
				System.err.println(e.getMessage() + " " + e);
				return returnValueOnError;
			} catch (IOException e1) {
				System.err.println("Error connecting to local port for JahSing single instance notification");
				System.err.println(e1.getMessage() + " " + e1);
				return returnValueOnError;
			}
		}
	}

	/**
	 * Registers a class to be notified for each new instance.  This should be only used once.
	 * @param listener The listener to notify.
	 */
	public static void setApplicationInstanceListener(ApplicationInstanceListener listener) {
		// Only one listener is kept; a later call replaces the earlier one.
		subListener = listener;
	}

	/**
	 * Notifies subclass of new instance
	 */
	private static void fireNewInstance() {
		if (subListener != null) {
			subListener.newInstanceCreated(instanceParams);
		}
	}
}
