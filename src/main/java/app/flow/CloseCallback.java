/*
 * Passes a fragment's close and back events to the loading activity: close calls its m(1), and
 * back steps the activity's WebView back when one is present.
 */
package app.flow;

import android.webkit.WebView;

import com.dtf.face.api.IDTFragment;
import com.dtf.face.ui.FaceLoadingActivity;

/**
 * Callback helper for this concrete flow.
 */
public class CloseCallback implements IDTFragment.ICloseCallBack {

  public final FaceLoadingActivity activity;

  public CloseCallback(FaceLoadingActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onClose() {
    activity.m(1);
  }

  @Override
  public void onBack() {
    WebView webView = activity.f;
    if (webView != null) {
      webView.goBack();
    }
  }

}
