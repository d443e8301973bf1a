/*
 * Observer that shows up to two news items on the home page from a list of Banner entries. Each
 * item appears as its name plus a relative time, built by parsing getCreateTime and formatting the
 * result with AppUtils. A row with no item shows the placeholder text and an empty time.
 */
package app.home;

import com.melvitix.jhsmk.bean.Banner;

import androidx.lifecycle.Observer;

import app.pool.AppUtils;

import java.util.List;
import java.util.Objects;

public final class NewsInfoObserver implements Observer {
    public final HomeFragment fragment;

    public NewsInfoObserver(HomeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onChanged(Object s) {
        HomeFragment fragment = this.fragment;
        // The list is read without a null check, so only an empty list reaches the placeholder
        // branch.
        List info = (List) s;
        int index = HomeFragment.DEFAULT_INDEX;
        Objects.requireNonNull(fragment);
        // Two or more items fill both rows from indices 0 and 1, and further items are ignored.
        // One item fills the first row and blanks the second. An empty list blanks both rows.
        if (info.size() >= 2) {
            fragment.tvHomeMsg1.setText(((Banner) info.get(0)).getName());
            fragment.tvHomeMsgTime1.setText(AppUtils.formatRelativeTime(AppUtils.parseDateTime(((Banner) info.get(0)).getCreateTime())));
            fragment.tvHomeMsg2.setText(((Banner) info.get(1)).getName());
            fragment.tvHomeMsgTime2.setText(AppUtils.formatRelativeTime(AppUtils.parseDateTime(((Banner) info.get(1)).getCreateTime())));
        } else if (info.size() >= 1) {
            fragment.tvHomeMsg1.setText(((Banner) info.get(0)).getName());
            fragment.tvHomeMsgTime1.setText(AppUtils.formatRelativeTime(AppUtils.parseDateTime(((Banner) info.get(0)).getCreateTime())));
            fragment.tvHomeMsg2.setText("暂无信息");
            fragment.tvHomeMsgTime2.setText("");
        } else {
            fragment.tvHomeMsg1.setText("暂无信息");
            fragment.tvHomeMsgTime1.setText("");
            fragment.tvHomeMsg2.setText("暂无信息");
            fragment.tvHomeMsgTime2.setText("");
        }
    }
}
