/*
 * Forwards a message box's OK press to the loading activity's r method with the result string
 * given at construction; Cancel does nothing.
 */
package app.flow;

import com.dtf.face.api.IDTLoadingFragment;
import com.dtf.face.ui.FaceLoadingActivity;

/**
 * Callback helper for this concrete flow.
 */
public class MessageBoxCallback implements IDTLoadingFragment.IMessageBoxCB {

  public final FaceLoadingActivity activity;
  public final String retString;

  public MessageBoxCallback(FaceLoadingActivity activity, String retString) {
    this.activity = activity;
    this.retString = retString;
  }

  @Override
  public void onOK() {
    activity.r(retString);
  }

  @Override
  public void onCancel() {

  }

}
