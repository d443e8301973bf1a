/*
 * Click handler that empties its text field by setting the text to an empty string.
 */
package app.input;

import android.view.View;

import com.melvitix.jhsmk.widget.EditTextField;

public final class ClearTextClickListener implements View.OnClickListener {

    public final EditTextField edit;

    public ClearTextClickListener(EditTextField edit) {
        this.edit = edit;
    }

    @Override
    public final void onClick(View view) {
        edit.setText("");
    }
}
