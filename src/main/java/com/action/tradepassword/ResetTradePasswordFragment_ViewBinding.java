/*
 * Connects ResetTradePasswordFragment to its inflated layout. The constructor finds each required
 * view by id, stores it in the fragment's field, and routes clicks on the back row and the submit
 * button to the fragment's onClick. unbind nulls those fields, detaches both listeners and drops
 * the target, so it can run successfully only once.
 */
package com.action.tradepassword;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melvitix.jhsmk.R;

public class ResetTradePasswordFragment_ViewBinding<T extends ResetTradePasswordFragment> implements Unbinder {
    /**
     * Set to null by unbind; that null is what makes a repeated unbind throw.
     */
    protected T target;

    /**
     * Kept so unbind can remove the click listeners after the fragment's own fields have been
     * cleared.
     */
    private View llBackView;
    private View btnSubmitView;

    public ResetTradePasswordFragment_ViewBinding(final T target, View source) {
        this.target = target;

        View view;
        // Throws when the layout has no view with this id; the description names both the field
        // and the onClick method that depend on it.
        view = Utils.findRequiredView(source, R.id.ll_back, "field 'llBack' and method 'onClick'");
        target.llBack = Utils.castView(view, R.id.ll_back, "field 'llBack'", LinearLayout.class);
        llBackView = view;
        // The debouncing listener ignores a click arriving before the previous one is handled, so
        // a rapid double tap cannot submit twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        // Views without a click handler are found and cast in one typed lookup.
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.tvTradepwd = Utils.findRequiredViewAsType(source, R.id.tv_tradepwd, "field 'tvTradepwd'", TextView.class);
        target.etTradepwd = Utils.findRequiredViewAsType(source, R.id.et_tradepwd, "field 'etTradepwd'", EditText.class);
        target.tvConfirmpwd = Utils.findRequiredViewAsType(source, R.id.tv_confirmpwd, "field 'tvConfirmpwd'", TextView.class);
        target.etConfirmpwd = Utils.findRequiredViewAsType(source, R.id.et_confirmpwd, "field 'etConfirmpwd'", EditText.class);
        view = Utils.findRequiredView(source, R.id.btn_submit, "field 'btnSubmit' and method 'onClick'");
        target.btnSubmit = Utils.castView(view, R.id.btn_submit, "field 'btnSubmit'", Button.class);
        btnSubmitView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
    }

    @Override
    public void unbind() {
        T target = this.target;
        // Guards against a second unbind on a binding that has already been cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");


        target.llBack = null;
        target.tvTitle = null;
        target.tvTradepwd = null;
        target.etTradepwd = null;
        target.tvConfirmpwd = null;
        target.etConfirmpwd = null;
        target.btnSubmit = null;

        // The saved views are used here because the target's fields were nulled just above.
        llBackView.setOnClickListener(null);
        llBackView = null;
        btnSubmitView.setOnClickListener(null);
        btnSubmitView = null;

        this.target = null;
    }
}
