/*
 * Runnable carrying a tag; ThreadManager sends tag "log" to its log pool.
 */
package app.thread;

public class TaggedRunnable implements Runnable {
  public String tag = "";
  public TaggedRunnable(String tag){
    this.tag = tag;
  }

  @Override
  public void run() {

  }
}
