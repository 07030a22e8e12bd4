/*
 * Callbacks for track additions and deletions, each given a PlayListEvent. PlayListModel
 * implements them.
 */
package otac.arawak.jahsing2;

public interface PlayListListener {
  public void trackAdded(PlayListEvent e);
  public void trackDeleted(PlayListEvent e);
}
