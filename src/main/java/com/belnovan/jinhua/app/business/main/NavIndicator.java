/*
 * Bottom navigation bar with three buttons inflated from view_nav_indicator; a click scales the
 * button's icon and then either selects a tab or, for the button tagged 1, opens the mall screen.
 * Tab selection is reported to the MainActivity passed to setup, which swaps fragments. setup must
 * run before the mall button is clicked, because that branch casts the stored context to
 * MainActivity.
 */
package com.belnovan.jinhua.app.business.main;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.content.Intent;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.LinearInterpolator;
import android.widget.LinearLayout;

import com.cmic.sso.sdk.auth.TokenListener;
import com.melvitix.jhsmk.R;
import com.belnovan.jinhua.app.business.mall.MallActivity_;
import com.belnovan.jinhua.app.ui.widget.NavigationButton_;
import com.belnovan.jinhua.app.util.AccountNavigator;
import com.belnovan.jinhua.app.util.UserSession;

public class NavIndicator extends LinearLayout implements View.OnClickListener {

    public NavigationButton_ homeButton, mallButton, meButton;

    public NavigationButton_ defaultButton;

    /**
     * Null until the first selectTab call, which setup makes with the home button.
     */
    public NavigationButton_ selectedButton = null;

    public NavSelectionListener selectionListener;

    public Context context;

    public interface NavSelectionListener {
    }

    public NavIndicator(Context context) {
        super(context);
    }

    /**
     * Only this constructor inflates the children and wires the buttons; with the one-argument
     * constructor the button fields stay null.
     */
    public NavIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);

        setOrientation(LinearLayout.HORIZONTAL);
        final LayoutInflater inflater = LayoutInflater.from(getContext());
        View view = inflater.inflate(
                R.layout.view_nav_indicator,
                this,
                true);

        homeButton = view.findViewById(R.id.nav_item_home);
        mallButton = view.findViewById(R.id.nav_item_mall);
        meButton = view.findViewById(R.id.nav_item_me);

        // 首页
        homeButton.setOnClickListener(this);
        homeButton.setup(R.drawable.tab_icon_index, R.string.main_tab_name_home, 0);

        // 商城
        mallButton.setOnClickListener(this);
        mallButton.setup(R.drawable.tab_icon_mall, R.string.main_tab_name_mall, 1);

        // 我
        meButton.setOnClickListener(this);
        meButton.setup(R.drawable.tab_icon_me, R.string.main_tab_name_me, 2);
        defaultButton = homeButton;
    }

    /**
     * Stores the listener and context, then selects homeButton at once, which makes MainActivity
     * show the home fragment.
     */
    public void setup(Context context, NavSelectionListener selectionListener) {
        this.selectionListener = selectionListener;
        this.context = context;
        selectTab(defaultButton);
    }

    @Override
    public void onClick(View v) {
        NavigationButton_ newButton = (NavigationButton_) v;
        // 点击时图标缩放动画
        AnimatorSet animatorSet = new AnimatorSet();
        // Both axes run together for 500 ms with linear timing: the icon grows to 1.3, dips to 0.9
        // and ends at its normal size.
        ObjectAnimator scaleXAnimator = ObjectAnimator.ofFloat(newButton.iconView, "scaleX", 1.0F, 1.3F, 0.9F, 1.0F);
        ObjectAnimator scaleYAnimator = ObjectAnimator.ofFloat(newButton.iconView, "scaleY", 1.0F, 1.3F, 0.9F, 1.0F);
        animatorSet.setDuration(500L);
        animatorSet.setInterpolator(new LinearInterpolator());
        animatorSet.play(scaleXAnimator).with(scaleYAnimator);
        animatorSet.start();

        // The mall button never changes the selected tab: a logged-out user is sent to the auth
        // flow built from getCmccTokenListener, a logged-in but unauthenticated user to the login
        // page, and only an authenticated user reaches MallActivity_.
        if (newButton.getTag().intValue() == 1) {
            if (!UserSession.isLoggedIn()) {
                TokenListener cmccTokenListener = ((MainActivity) context).getCmccTokenListener(context);
                AccountNavigator.startCmccAuth(cmccTokenListener, ((MainActivity) context).getThemeBuilder((MainActivity) context));
                return;
            }
            if (!UserSession.isAuthenticated()) {
                AccountNavigator.openLogin(context);
                return;
            }

            context.startActivity(new Intent(context, MallActivity_.class));
        } else {
            selectTab(newButton);
        }
    }

    /**
     * 选择
     *
     * @param newButton 新选择的Tab按钮
     */
    public final void selectTab(NavigationButton_ newButton) {
        // Clicking the selected button again still reports it, and MainActivity ignores that
        // because the fragment is already current; otherwise the old button is deselected before
        // the new one is reported and marked.
        if (selectedButton != null) {
            if (selectedButton == newButton) {
                if (selectionListener != null) {
                    ((MainActivity) selectionListener).onNavSelected(selectedButton.getTag());
                }
                return;
            }
            selectedButton.setSelected(false);
        }
        if (selectionListener != null) {
            ((MainActivity) selectionListener).onNavSelected(newButton.getTag());
        }
        newButton.setSelected(true);
        selectedButton = newButton;
    }
}
