package otac.arawak.jahsing2;

import java.io.BufferedInputStream;
import java.io.DataInputStream;

/**
 * <b>Title:</b>PlsStreamLoader<br>
 * <b>Description:</b> Runnable that loads a PLS playlist from an HTTP stream<br>
 * <br>
 *
 */
final class PlsStreamLoader implements Runnable {
  private final BufferedInputStream bufHttpStream;
  
  final PlayList.LoadThread loadThread;
  
  @Override
  public void run() {
    // Loads a PLS list from the buffered stream into the playlist that owns the given LoadThread,
    // on whatever thread runs this.
    loadThread.getPlayList().loadPLSPlayList(new DataInputStream(bufHttpStream));
  }
  
  public PlsStreamLoader(PlayList.LoadThread loadThread, BufferedInputStream bufHttpStream) {
    this.bufHttpStream = bufHttpStream;
    this.loadThread = loadThread;
  }
  
}
