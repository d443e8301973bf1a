/*
 * Binds the three views of one SelectAlert list row to the holder's fields by resource id, and
 * clears them again on unbind. The constructor fails if any of the three views is missing or has
 * the wrong type, because each lookup is a required one.
 */
package com.melvitix.jhsmk.ui.view;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melvitix.jhsmk.R;

public class SelectAlert$MyAdapter$ViewHolder_ViewBinding<T extends SelectAlert.MyAdapter.ViewHolder> implements Unbinder {
    protected T target;

    public SelectAlert$MyAdapter$ViewHolder_ViewBinding(T target, View source) {
        this.target = target;

        target.llContainer = Utils.findRequiredViewAsType(source, R.id.ll_container, "field 'llContainer'", LinearLayout.class);
        target.tv = Utils.findRequiredViewAsType(source, R.id.tv, "field 'tv'", TextView.class);
        target.iv = Utils.findRequiredViewAsType(source, R.id.iv, "field 'iv'", ImageView.class);
    }

    @Override
    public void unbind() {
        T target = this.target;
        // Calling unbind a second time throws, because the first call sets target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.llContainer = null;
        target.tv = null;
        target.iv = null;

        this.target = null;
    }
}
