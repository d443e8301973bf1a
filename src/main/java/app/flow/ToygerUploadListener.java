/*
 * A result listener whose constructor takes a ToygerActivity but keeps no state.
 */
package app.flow;

import com.dtf.face.ui.ToygerActivity;

import app.verify.submit.ResultListenerHolder;

public class ToygerUploadListener implements ResultListenerHolder.Listener {

    public ToygerUploadListener(ToygerActivity ctx) {

    }

}
