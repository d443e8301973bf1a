/*
 * Handles a pick in the certificate-type bottom list on the real-name page by putting the picked
 * text in certTypeView in color_333 and storing the id of the matching certTypes entry as
 * selectedCertType.
 */
package app.auth;

import com.melvitix.jhsmk.R;
import com.melvitix.jhsmk.business.auth.UserAuthActivity;

import app.dialog.ListBottomDialog;

public final class UserAuthCertTypeListener implements ListBottomDialog.OnItemSelectListener {
    public final UserAuthActivity activity;

    public UserAuthCertTypeListener(UserAuthActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onItemSelected(int index, String text) {
        UserAuthActivity act = this.activity;
        // ────────────────────────────────────────────────────────────────────────────
        // 1) 选中证件类型：更新证件类型 UI 并记录选择
        //    - 设置 certTypeView 文案与颜色；
        //    - 将选中索引映射到 certTypes 并记录 selectedCertType；
        // ────────────────────────────────────────────────────────────────────────────
        act.certTypeView.setText(text);
        act.certTypeView.setTextColor(androidx.core.content.ContextCompat.getColor(act, R.color.color_333));
        // The index maps straight into certTypes, so the shown list must keep that order; an
        // out-of-range index throws IndexOutOfBoundsException.
        act.selectedCertType = act.certTypes.get(index).getCertTypeId();
    }
}
