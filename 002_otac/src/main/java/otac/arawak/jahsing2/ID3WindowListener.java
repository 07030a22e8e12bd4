/*
 * On window close, resets the play list and clears the editor's lyric display.
 */
package otac.arawak.jahsing2;

import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

final class ID3WindowListener extends WindowAdapter {

        final ID3ActionListener owner;
        @Override
        public void windowClosing(WindowEvent e) {
          // thePlayListEditor is null until the owner's showID3TagInfo has run.
          owner.thePlayListEditor.setPlayList(JahSing.thePlayList);
          owner.thePlayListEditor.lyricDisplay = null;
        }

        public ID3WindowListener(ID3ActionListener listener) {
          super();
          owner = listener;
        }

    }
