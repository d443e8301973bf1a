/*
 * Connects MapFragment's annotated fields and click method to an inflated layout. The constructor
 * finds each view by id, casts it to the field's type and assigns it to the target. It also puts a
 * debouncing click listener on the back button that calls the fragment's onClick. unbind reverses
 * all of this and can run only once.
 */
package com.action.web;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melvitix.framework.web.CSIIWebView;
import com.melvitix.jhsmk.R;

public class MapFragment_ViewBinding<T extends MapFragment> implements Unbinder {
    protected T target;

    private View headBackView;

    public MapFragment_ViewBinding(final T target, View source) {
        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.head_back, "field 'headBack' and method 'onClick'");
        target.headBack = Utils.castView(view, R.id.head_back, "field 'headBack'", ImageView.class);
        // Kept so unbind can later remove the click listener set here.
        headBackView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick();
            }
        });
        target.headTitle = Utils.findRequiredViewAsType(source, R.id.head_title, "field 'headTitle'", TextView.class);
        target.mainheadRl = Utils.findRequiredViewAsType(source, R.id.mainhead_rl, "field 'mainheadRl'", RelativeLayout.class);
        target.webview = Utils.findRequiredViewAsType(source, R.id.webview, "", CSIIWebView.class);
    }

    @Override
    public void unbind() {
        T target = this.target;
        // A second unbind finds target already null and throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.headBack = null;
        target.headTitle = null;
        target.mainheadRl = null;
        target.webview = null;

        headBackView.setOnClickListener(null);
        headBackView = null;

        this.target = null;
    }
}
