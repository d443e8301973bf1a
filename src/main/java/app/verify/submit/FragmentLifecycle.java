/*
 * Declares the callbacks an implementor must handle. Attach and detach receive both the fragment
 * and its activity, onBackPressed returns a boolean, and onActivityResult forwards the request
 * code, result code and data.
 */
package app.verify.submit;

import android.app.Activity;
import android.content.Intent;

import com.dtf.face.api.IDTFragment;

/**
 * @description: 生命周期适配器
 */
public interface FragmentLifecycle {
    void release();

    void onAttach(IDTFragment fragment, Activity activity);

    void onStop();

    void onResume();

    void onDetach(IDTFragment fragment, Activity activity);

    void onDestroy();

    void onPause();

    boolean onBackPressed();

    void onActivityResult(int requestCode, int resultCode, Intent data);
}
