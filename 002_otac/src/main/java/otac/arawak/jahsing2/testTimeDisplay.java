/*
 * run calls updateTimeDisplay, whose body is empty, so the thread ends at once.
 */
package otac.arawak.jahsing2;

class testTimeDisplay extends Thread {
  public void run() {
    updateTimeDisplay();
  }
  public void updateTimeDisplay() {

  }
}
