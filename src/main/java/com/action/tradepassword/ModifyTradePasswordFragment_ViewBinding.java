/*
 * Connects ModifyTradePasswordFragment to its inflated layout. The constructor looks up each
 * required view by id, casts it into the fragment's matching field, and gives the back row and the
 * submit button click listeners that forward to the fragment's onClick. unbind reverses all of
 * this: it nulls the fields, removes both listeners and drops the target, so it can succeed only
 * once per binding.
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

public class ModifyTradePasswordFragment_ViewBinding<T extends ModifyTradePasswordFragment> implements Unbinder {
    /**
     * The fragment being bound. unbind sets it to null, which is how a second unbind call is
     * detected.
     */
    protected T target;

    /**
     * The two clickable views are kept here so unbind can still remove their listeners after it
     * has nulled the fragment's own fields.
     */
    private View llBackView;
    private View btnSubmitView;

    public ModifyTradePasswordFragment_ViewBinding(final T target, View source) {
        this.target = target;

        View view;
        // findRequiredView fails with an error when the id is absent from the layout; the
        // description string names the field and method for that error.
        view = Utils.findRequiredView(source, R.id.ll_back, "field 'llBack' and method 'onClick'");
        target.llBack = Utils.castView(view, R.id.ll_back, "field 'llBack'", LinearLayout.class);
        llBackView = view;
        // ButterKnife's debouncing listener drops a click that comes in before the previous one
        // has been handled, so a rapid double tap runs onClick only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        // These views need no listener, so the typed lookup finds and casts each one in a single
        // step.
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.tvOldpwd = Utils.findRequiredViewAsType(source, R.id.tv_oldpwd, "field 'tvOldpwd'", TextView.class);
        target.etOldpwd = Utils.findRequiredViewAsType(source, R.id.et_oldpwd, "field 'etOldpwd'", EditText.class);
        target.tvNewpwd = Utils.findRequiredViewAsType(source, R.id.tv_newpwd, "field 'tvNewpwd'", TextView.class);
        target.etNewpwd = Utils.findRequiredViewAsType(source, R.id.et_newpwd, "field 'etNewpwd'", EditText.class);
        target.tvConfirmPwd = Utils.findRequiredViewAsType(source, R.id.tv_confirm_pwd, "field 'tvConfirmPwd'", TextView.class);
        target.etConfirmPwd = Utils.findRequiredViewAsType(source, R.id.et_confirm_pwd, "field 'etConfirmPwd'", EditText.class);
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
        // A second call throws here instead of nulling fields that are already cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");


        target.llBack = null;
        target.tvTitle = null;
        target.tvOldpwd = null;
        target.etOldpwd = null;
        target.tvNewpwd = null;
        target.etNewpwd = null;
        target.tvConfirmPwd = null;
        target.etConfirmPwd = null;
        target.btnSubmit = null;

        // The saved views are used here because target.llBack and target.btnSubmit were already
        // set to null above.
        llBackView.setOnClickListener(null);
        llBackView = null;
        btnSubmitView.setOnClickListener(null);
        btnSubmitView = null;

        this.target = null;
    }
}
