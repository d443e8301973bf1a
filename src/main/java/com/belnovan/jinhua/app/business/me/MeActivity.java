/*
 * Shows the signed-in user's profile screen from `UserSession`: a masked phone number, the avatar,
 * the nickname and the real-name identity fields. The view fields are filled in by the generated
 * subclass before `initView` runs. `onResume` reads those fields on every return to the screen, so
 * it depends on that binding having happened. The real-name verification flag decides between two
 * states: showing the identity fields with the status label, or blanking them and showing the
 * prompt to authenticate.
 */
package com.belnovan.jinhua.app.business.me;

import android.view.View;
import android.widget.TextView;

import com.melvitix.jhsmk.R;
import com.belnovan.jinhua.app.account.UserSession;
import com.belnovan.jinhua.app.base.BaseActivity;
import com.belnovan.jinhua.app.ui.widget.PortraitView;

import d.h.a.g_2;

public class MeActivity extends BaseActivity {
    public TextView titleLabel;
    public PortraitView avatarView;
    public TextView phoneView;
    public TextView nameView;
    public TextView idTypeView;
    public TextView idNoView;
    public TextView authStatusView;
    public TextView toAuthView;
    public TextView nicknameView;
    public String mobileNo = null;
    public String imageUrl = null;

    @Override
    public void onResume() {
        super.onResume();
        // When `getBase` is null the two fields are left alone, so they keep whatever values an
        // earlier resume stored.
        if (UserSession.getUserInfo().getBase() != null){
            mobileNo = UserSession.getUserInfo().getBase().getMobileNo();
            imageUrl = UserSession.getUserInfo().getBase().getImageUrl();
        }
        // Mask the middle digits of the phone number
        if (mobileNo != null && mobileNo.length() > 7) {
            // Keeps the first three characters and everything from index 7 onward, so
            // "13812345678" becomes "138****5678"; numbers of seven characters or fewer leave the
            // label unchanged.
            phoneView.setText(mobileNo != null ? mobileNo.substring(0, 3) + "****" + mobileNo.substring(7) : "");
        }
        if (imageUrl != null) {
            avatarView.setImageUrl(imageUrl);
        }
        if (UserSession.getUserInfo() != null){
            if (UserSession.getUserInfo().getBase() != null)
                nicknameView.setText(UserSession.getUserInfo().getBase().getNickName());
        }

        // Unverified users get the three identity labels cleared, so stale values from an earlier
        // verified state never stay on screen.
        if (!UserSession.isRealNameVerified()) {
            nameView.setText("");
            idTypeView.setText("");
            idNoView.setText("");
            authStatusView.setVisibility(View.GONE);
            toAuthView.setVisibility(View.VISIBLE);
        } else {
            nameView.setText(UserSession.getUserInfo().getRealName().getName());
            idTypeView.setText(UserSession.getUserInfo().getRealName().getCertTypeDesc());
            idNoView.setText(UserSession.getUserInfo().getRealName().getCertNo());
            authStatusView.setVisibility(View.VISIBLE);
            toAuthView.setVisibility(View.GONE);
        }
    }

    @Override
    public void initView() {
        titleLabel.setText(R.string.me_personal_info);
        initImmersionBar();
    }

    /**
     * Sets up the status-bar helper `g_2` for this activity, using the white color resource and
     * the 0.2f value, and ends the chain with `f`.
     */
    private void initImmersionBar() {
        g_2 immersionBar = g_2.n(this);
        immersionBar.d(true);
        immersionBar.k(R.color.white);
        immersionBar.l(true, 0.2f);
        immersionBar.f();
    }

    @Override
    public void initData() {

    }
}
