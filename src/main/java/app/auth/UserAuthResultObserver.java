/*
 * Handles an Integer authentication result on the real-name page the same way the bank card page
 * does. The result goes into a Bundle for the result page, and the choose and personal-center
 * pages are closed through ActivityStack. The result page then opens and this page finishes.
 */
package app.auth;

import android.os.Bundle;

import com.melvitix.jhsmk.api.base.BaseActivity;
import com.melvitix.jhsmk.business.auth.AuthResultActivity_;
import com.melvitix.jhsmk.business.auth.UserAuthActivity;
import com.melvitix.jhsmk.business.auth.UserAuthChooseActivity_;
import com.melvitix.jhsmk.business.me.MeActivity_;

import app.manager.ActivityStack;
import app.pool.AppUtils;

import androidx.lifecycle.Observer;

public final class UserAuthResultObserver implements Observer {
    public final UserAuthActivity activity;

    public UserAuthResultObserver(UserAuthActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onChanged(Object value) {
        BaseActivity base = this.activity;
        // A null value would throw when putInt unboxes it, before any page is closed.
        Integer result = (Integer) value;
        // ────────────────────────────────────────────────────────────────────────────
        // 1) 把认证结果通过 auth_result 传给结果页展示
        // 2) 关闭认证链路上的老页面（选择页、个人中心）
        // 3) 以 FLAG_ACTIVITY_CLEAR_TOP 打开结果页，并关闭当前页
        // ────────────────────────────────────────────────────────────────────────────
        Bundle bundle = new Bundle();
        bundle.putInt("auth_result", result);
        ActivityStack.instance.finishActivity(UserAuthChooseActivity_.class);
        ActivityStack.instance.finishActivity(MeActivity_.class);
        AppUtils.startActivityWithFlags(AuthResultActivity_.class, bundle, 67108864);
        base.finish();
    }
}
