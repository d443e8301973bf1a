/*
 * Adapter item listener created by ListBottomDialog with a reference back to that dialog.
 */
package app.dialog;

import app.home.adapter.BottomListAdapter;

public final class SelectDialogListener implements BottomListAdapter.BottomItemListener {

    public final ListBottomDialog dialog;

    public SelectDialogListener(ListBottomDialog dialog) {
        this.dialog = dialog;
    }


}
