/*
 * Message-box callback: OK finishes the presenter with the stored text as the result and an empty
 * second argument, and Cancel does nothing.
 */
package app.verify.submit;

import com.dtf.face.api.IDTUICallBack;

public class ConfirmCallBack implements IDTUICallBack.MessageBoxCallBack {

    public final FaceScanPresenter owner;
    public final String text;

    public ConfirmCallBack(FaceScanPresenter presenter, String text) {
        owner = presenter;
        this.text = text;
    }

    @Override
    public void onOK() {
        this.owner.finishWithResult(text, "");
    }

    @Override
    public void onCancel() {

    }
}
