/*
 * Connects ExperienceCenterDetailFragment to its inflated layout. The constructor finds each
 * required view by id, casts it to the field's type and stores it in the fragment. It also
 * attaches debounced click listeners to the back, address and phone rows, each forwarding to the
 * fragment's onClick. unbind reverses this once, clearing the fragment's fields and listeners; a
 * second call throws.
 */
package com.action.experiencecenter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melvitix.jhsmk.R;

public class ExperienceCenterDetailFragment_ViewBinding<T extends ExperienceCenterDetailFragment> implements Unbinder {
    /**
     * Non-null between construction and unbind; unbind uses null here to detect a repeated call.
     */
    protected T target;

    /**
     * The three clickable views are kept so unbind can still detach their listeners after the
     * fragment's own fields have been cleared.
     */
    private View llBackView;
    private View llAddressView;
    private View llPhoneView;

    public ExperienceCenterDetailFragment_ViewBinding(final T target, View source) {
        this.target = target;

        // The description string appears in the exception thrown when the id is missing from
        // source, so every view looked up here must exist in the layout.
        View view = Utils.findRequiredView(source, R.id.ll_back, "field 'llBack' and method 'onClick'");

        // castView checks that the found view is a LinearLayout and throws with the field
        // description otherwise.
        target.llBack = Utils.castView(view, R.id.ll_back, "field 'llBack'", LinearLayout.class);
        llBackView = view;
        // ButterKnife's debouncing listener drops a click that arrives right after another one,
        // then passes the view on to onClick, which switches on its id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.ivDetail = Utils.findRequiredViewAsType(source, R.id.iv_detail, "field 'ivDetail'", ImageView.class);
        target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
        target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'", TextView.class);

        view = Utils.findRequiredView(source, R.id.ll_address, "field 'llAddress' and method 'onClick'");

        target.llAddress = Utils.castView(view, R.id.ll_address, "field 'llAddress'", LinearLayout.class);
        llAddressView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
        target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tvPhone'", TextView.class);

        view = Utils.findRequiredView(source, R.id.ll_phone, "field 'llPhone' and method 'onClick'");

        target.llPhone = Utils.castView(view, R.id.ll_phone, "field 'llPhone'", LinearLayout.class);
        llPhoneView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
        target.tvBusinessTime = Utils.findRequiredViewAsType(source, R.id.tv_business_time, "field 'tvBusinessTime'", TextView.class);
        target.tvType = Utils.findRequiredViewAsType(source, R.id.tv_type, "field 'tvType'", TextView.class);
    }

    @Override
    public void unbind() {
        // Copied to a local so the null check and the clearing below work on the same value.
        T target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }

        // Nulls the fragment's view references so they no longer hold on to the destroyed view
        // tree.
        target.llBack = null;
        target.tvTitle = null;
        target.ivDetail = null;
        target.tvName = null;
        target.tvAddress = null;
        target.llAddress = null;
        target.tvPhone = null;
        target.llPhone = null;
        target.tvBusinessTime = null;
        target.tvType = null;

        // Listeners are removed through the saved views because the fragment's matching fields
        // were nulled just above.
        llBackView.setOnClickListener(null);
        llBackView = null;
        llAddressView.setOnClickListener(null);
        llAddressView = null;
        llPhoneView.setOnClickListener(null);
        llPhoneView = null;

        this.target = null;
    }
}
