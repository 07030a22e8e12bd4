/*
 * Animates a title string on the row of character buttons of a BitmapFrame from a background
 * thread. run loops forever; while a player exists it dispatches on DisplayMethod to one animation
 * pass, then pauses 400 ms before the next pass. Every animated pass redraws frame by frame and
 * reloads textString from the player's title each frame. It also checks DisplayMethod each frame,
 * so a change made through setDisplayMethod clears the characters and ends the running pass at its
 * next check.
 */
package otac.arawak.jahsing2;

class ControlledTextDisplay extends Thread {
    /**
     * Static, so every instance draws on the frame passed to the most recent constructor.
     */
    static BitmapFrame bitmap;

    String textString = "";

    /**
     * Chooses the animation in displayText; starts from the editor's saved
     * musicTitleDisplayMethod.
     */
    int DisplayMethod = 0;

    public ControlledTextDisplay(BitmapFrame bmp) {
        bitmap = bmp;
        DisplayMethod = JahSing.thisEditor.musicTitleDisplayMethod;
    }

    public void setText(String txt) {
        textString = txt;
    }

    /**
     * Also writes the value back to the editor, so a display created later starts in the same
     * mode.
     */
    public void setDisplayMethod(int meth) {
        DisplayMethod = meth;
        JahSing.thisEditor.musicTitleDisplayMethod = meth;
    }

    public void restart() {
    }

    public String getText() {
        return textString;
    }

    /**
     * Interruption or any other exception is swallowed, so an interrupt only cuts the current
     * pause short.
     */
    public void gosleep(long ms) {
        try {
            sleep(ms);
        } catch (Exception e) {
        }
    }

    public void run() {
        displayText();
    }

    /**
     * Leaves the whole text drawn from its first character before the thread is stopped.
     */
    public void dostop() {
        bitmap.displayTextCharactersFrom(textString, 0);
        super.stop();
    }

    public void displayText() {
        while (true) {
            if (JahSing.jahsingPlayer != null) {
                switch (DisplayMethod) {
                // This mode shows the text without movement and does not reload it from the
                // player; it redraws every 400 ms and skips drawing when the text is empty.
                case BitmapFrame.TITLE_MOVE_OFF:
                    if (textString.length() > 0) {
                        bitmap.clearCharacters();
                        bitmap.displayTextCharactersFrom(textString, 0);
                    }
                    break;
                case BitmapFrame.TITLE_MOVE_RIGHT_SCROLL:
                    scrollTextRight();
                    break;
                case BitmapFrame.TITLE_MOVE_LEFT_SCROLL:
                    scrollTextLeft();
                    break;
                case BitmapFrame.TITLE_MOVE_BOUNCE:
                    bounceText();
                    break;
                case BitmapFrame.TITLE_MOVE_FLY_LEFT:
                    flyTextLeft();
                    break;
                case BitmapFrame.TITLE_MATRIX_RANDOM:
                    matrixRandomText();
                    break;

                }
                gosleep(400);
            }
        }
    }

    /**
     * Negative counts give an empty string, which lets callers pass computed gaps without checking
     * them.
     */
    private String spaces(int s) { // returns a string of s spaces
        String t="";
        if (s<0) return "";
        for (int i=0; i<s; i++) {
           t+=" ";
        }
        return t;
    }
    
    private String randomString(int l) {
       String s="";
       for (int i=0; i<l; i++) {
          int n = (int)Math.round(254*Math.random());
          // Math.round(254*random) yields 0 to 254; values outside 33 to 127 are discarded and the
          // index is stepped back, so the result has exactly l characters with codes 33 to 127.
          if (n>127 || n<33) i-- ;
          else s+=(char) n; 
          
       }
       return s;
       
    }

    /**
     * Slides each character in from the right edge until it lands just after the characters
     * already placed in fstr. For prefix "AB" at i=0 the frame is "AB", then N-2 spaces, then the
     * next character. As i grows, spaces move from before the character to after it.
     */
    public void flyTextLeft() {
           String tstr="", fstr="", curr="";
    	   int sp=0, ep=0, fs=0, es=0, slen=textString.length();
           if (slen==0) return;
           
   		for (int ch = 0; ch < textString.length(); ch++) {
    		setText(JahSing.jahsingPlayer.getTitle());
            slen=textString.length();
            for (int i = 0; i<BitmapFrame.NUM_TEXT_BUTTONS; i++) {    
               // The pass stops once ch passes the button count, because no room is left to land
               // more characters.
               if (ch>BitmapFrame.NUM_TEXT_BUTTONS || DisplayMethod != BitmapFrame.TITLE_MOVE_FLY_LEFT) { bitmap.clearCharacters(); return; } // If user changes mode, update 
               try {
            	  // May go negative once fstr fills the row; spaces then returns "".
            	  fs= BitmapFrame.NUM_TEXT_BUTTONS-i-fstr.length();
            	  es= i;
                  curr=textString.substring(ch,ch+1);
                  tstr= fstr+spaces(fs)+curr+spaces(es);
               } catch (Exception e) {return;}
               bitmap.displayTextCharactersFrom(tstr, 0);             
               gosleep(BitmapFrame.TEXT_SCROLL_PERIOD / 10);
            }
            fstr+=curr;
    		}
    }
    
    /**
     * Reveals the title one character at a time. Frame i shows the first i real characters
     * followed by random characters up to slen. Each i gets four frames: three in the inner loop
     * and one after it.
     */
    public void matrixRandomText() {
    	int sp=0, ep=0, fs=0, es=0, slen=textString.length();
        if (slen>BitmapFrame.NUM_TEXT_BUTTONS) slen=BitmapFrame.NUM_TEXT_BUTTONS;

        if (slen==0) return;
        bitmap.clearCharacters();
        // If the reloaded title is shorter than i, substring throws and the pass ends through the
        // catch.
        for (int i = 0; i<=slen; i++) {
            setText(JahSing.jahsingPlayer.getTitle());
            slen=textString.length();
            if (DisplayMethod != BitmapFrame.TITLE_MATRIX_RANDOM) {
            	bitmap.clearCharacters();
            	return;  // If user changes mode, update 
            }
            for (int j=0; j<3; j++) {
       	      String tstr;
              try {
                 tstr= "";
                 tstr += textString.substring(0,i)+randomString(slen-i);
              } catch (Exception e) {return;}
              bitmap.displayTextCharactersFrom(tstr, 0);             
              gosleep(BitmapFrame.TEXT_SCROLL_PERIOD);
       	   }
              String tstr;
              try {
                 tstr= "";
                 tstr += textString.substring(0,i)+randomString(slen-i);
              } catch (Exception e) {return;}
              bitmap.displayTextCharactersFrom(tstr, 0);             
              gosleep(BitmapFrame.TEXT_SCROLL_PERIOD);
        }
    }
    /**
     * Scrolls the text in from the right edge and out at the left. fs is the number of leading
     * spaces, sp..ep is the visible slice and es is the number of trailing spaces. These always
     * sum to NUM_TEXT_BUTTONS, so each frame fills the row exactly. At i=1 the frame is N-1 spaces
     * then the first character. Once i reaches N, sp starts dropping characters from the front.
     */
    public void scrollTextLeft() {
        int sp=0, ep=0, fs=0, es=0, slen=textString.length();
        if (slen==0) return;
        for (int i = 0; i<BitmapFrame.NUM_TEXT_BUTTONS+slen; i++) {
            setText(JahSing.jahsingPlayer.getTitle());
            slen=textString.length();
            if (DisplayMethod != BitmapFrame.TITLE_MOVE_LEFT_SCROLL) {
            	bitmap.clearCharacters();
            	return;  // If user changes mode, update 
            }
            if (i<BitmapFrame.NUM_TEXT_BUTTONS) { 
            	sp=0; fs= BitmapFrame.NUM_TEXT_BUTTONS-i;
            } else {
            	fs=0; sp= i-BitmapFrame.NUM_TEXT_BUTTONS;
            }
            // Until all slen characters have entered, the slice grows at its end. After that,
            // trailing spaces fill the space left behind.
            if (i<slen){
            	ep=i; es=0;
            } else {
            	ep=slen; es=i-slen;
            }
              String tstr;
              try {
                 tstr= "";
                 tstr = spaces(fs)+textString.substring(sp,ep)+spaces(es);
              } catch (Exception e) {return;}
              bitmap.displayTextCharactersFrom(tstr, 0);
              gosleep(BitmapFrame.TEXT_SCROLL_PERIOD);
        }
    }

    /**
     * Mirrors scrollTextLeft: the last character appears first at the left edge and the text moves
     * right. At i=1 the frame is the last character followed by N-1 spaces. Once i reaches N, ep
     * drops characters from the end.
     */
    public void scrollTextRight() {
        int sp=0, ep=0, fs=0, es=0, slen=textString.length();
        if (slen==0) return;
        for (int i = 0; i<BitmapFrame.NUM_TEXT_BUTTONS+slen; i++) {
            setText(JahSing.jahsingPlayer.getTitle());
            slen=textString.length();
            if (DisplayMethod != BitmapFrame.TITLE_MOVE_RIGHT_SCROLL) {
            	bitmap.clearCharacters();
            	return;  // If user changes mode, update 
            }
            if (i<BitmapFrame.NUM_TEXT_BUTTONS) { 
            	ep=slen; es= BitmapFrame.NUM_TEXT_BUTTONS-i;
            } else {
            	es=0; ep= slen-(i-BitmapFrame.NUM_TEXT_BUTTONS);
            }
            if (i<slen){
            	sp=slen-i; fs=0;
            } else {
            	sp=0; fs=i-slen;
            }
              String tstr;
              try {
                 tstr= "";
                 tstr = spaces(fs)+textString.substring(sp,ep)+spaces(es);
              } catch (Exception e) {return;}
              bitmap.displayTextCharactersFrom(tstr, 0);
              gosleep(BitmapFrame.TEXT_SCROLL_PERIOD);
        }
    }

    /**
     * Runs a full left scroll and then a full right scroll, so the text crosses the row and comes
     * back. Both halves check for TITLE_MOVE_BOUNCE.
     */
    public void bounceText() {
        int sp=0, ep=0, fs=0, es=0, slen=textString.length();
        if (slen==0) return;
        for (int i = 0; i<BitmapFrame.NUM_TEXT_BUTTONS+slen; i++) {
            setText(JahSing.jahsingPlayer.getTitle());
            slen=textString.length();
            if (DisplayMethod != BitmapFrame.TITLE_MOVE_BOUNCE) {
            	bitmap.clearCharacters();
            	return;  // If user changes mode, update 
            }
            if (i<BitmapFrame.NUM_TEXT_BUTTONS) { 
            	sp=0; fs= BitmapFrame.NUM_TEXT_BUTTONS-i;
            } else {
            	fs=0; sp= i-BitmapFrame.NUM_TEXT_BUTTONS;
            }
            if (i<slen){
            	ep=i; es=0;
            } else {
            	ep=slen; es=i-slen;
            }
              String tstr;
              try {
                 tstr= "";
                 tstr = spaces(fs)+textString.substring(sp,ep)+spaces(es);
              } catch (Exception e) {return;}
              bitmap.displayTextCharactersFrom(tstr, 0);
              gosleep(BitmapFrame.TEXT_SCROLL_PERIOD);
        }
        // Uses the same arithmetic as scrollTextRight, with slen carried over from the last frame
        // of the first half.
        for (int i = 0; i<BitmapFrame.NUM_TEXT_BUTTONS+slen; i++) {
            setText(JahSing.jahsingPlayer.getTitle());
            slen=textString.length();
            if (DisplayMethod != BitmapFrame.TITLE_MOVE_BOUNCE) {
            	bitmap.clearCharacters();
            	return;  // If user changes mode, update 
            }
            if (i<BitmapFrame.NUM_TEXT_BUTTONS) { 
            	ep=slen; es= BitmapFrame.NUM_TEXT_BUTTONS-i;
            } else {
            	es=0; ep= slen-(i-BitmapFrame.NUM_TEXT_BUTTONS);
            }
            if (i<slen){
            	sp=slen-i; fs=0;
            } else {
            	sp=0; fs=i-slen;
            }
              String tstr;
              try {
                 tstr= "";
                 tstr = spaces(fs)+textString.substring(sp,ep)+spaces(es);
              } catch (Exception e) {return;}
              bitmap.displayTextCharactersFrom(tstr, 0);
              gosleep(BitmapFrame.TEXT_SCROLL_PERIOD);
        }
    }
}
