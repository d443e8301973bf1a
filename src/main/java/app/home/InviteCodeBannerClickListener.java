/*
 * Click handler for a home activity image. With no banner content it shows a warning toast and
 * stops; otherwise it stores the banner name in CardCache.pendingMessage and opens the content URL
 * in the browser.
 */
package app.home;

import app.pool.AppUtils;

import android.view.View;

import com.melvitix.jhsmk.bean.Banner;

import app.common.ToastMessages;
import app.common.UserSession;
import app.card.CardCache;

public final class InviteCodeBannerClickListener implements View.OnClickListener {

    public final Banner banner;

    public InviteCodeBannerClickListener(final Banner news) {
        super();
        this.banner = news;
    }

    @Override
    public final void onClick(final View v) {
        if (AppUtils.isEmpty(banner.getContent())) {
            ToastMessages.showWarningToast("暂无活动内容");
            return;
        }

        CardCache.pendingMessage = banner.getName();

        // The invite-code query is added only when the user has base info. getUser must not return
        // null, and since '?' is appended directly, the content URL must not already carry a
        // query.
        String inviteCode = "";
        if (UserSession.getUser().getBase() != null) {
            inviteCode = "?inviteCode=" + UserSession.getUser().getBase().getInviteCode();
        }
        AppUtils.openBrowser(banner.getContent() + inviteCode, false, false);
    }
}
