/*
 * Binds ExperienceCenterFragment's back row, title text and RecyclerView from the inflated layout.
 * The back row and the RecyclerView also get debounced click listeners that forward to the
 * fragment's onClick. unbind clears those fields and listeners once and throws if called again.
 */
package com.action.experiencecenter;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melvitix.jhsmk.R;

public class ExperienceCenterFragment_ViewBinding<T extends ExperienceCenterFragment> implements Unbinder {
    protected T target;

    private View llBackView;
    /**
     * Saved so unbind can remove the listener set on the RecyclerView after the fragment's rv
     * field is cleared.
     */
    private View rvView;

    public ExperienceCenterFragment_ViewBinding(final T target, View source) {
        this.target = target;

        View view = Utils.findRequiredView(source, R.id.ll_back, "field 'llBack' and method 'onClick'");

        target.llBack = Utils.castView(view, R.id.ll_back, "field 'llBack'", LinearLayout.class);
        llBackView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);

        // Found first as a plain View, so one lookup serves both the typed field cast and the
        // click listener.
        view = Utils.findRequiredView(source, R.id.rv, "field 'rv' and method 'onClick'");

        target.rv = Utils.castView(view, R.id.rv, "field 'rv'", RecyclerView.class);
        rvView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
    }

    @Override
    public void unbind() {
        T target = this.target;
        // A second unbind finds target already null and throws here, before touching any view.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }

        target.llBack = null;
        target.tvTitle = null;
        target.rv = null;

        llBackView.setOnClickListener(null);
        llBackView = null;
        rvView.setOnClickListener(null);
        rvView = null;

        this.target = null;
    }
}
