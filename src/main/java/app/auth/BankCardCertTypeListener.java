/*
 * Handles a pick in the certificate-type bottom list on the bank card page by showing the picked
 * text in captchaTip in color_333 and storing the id of the matching certTypes entry in bankCode.
 */
package app.auth;

import com.melvitix.jhsmk.R;
import com.melvitix.jhsmk.business.auth.UserBankCardAuthActivity;

import app.dialog.ListBottomDialog;

public final class BankCardCertTypeListener implements ListBottomDialog.OnItemSelectListener {
    public final UserBankCardAuthActivity activity;

    public BankCardCertTypeListener(UserBankCardAuthActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onItemSelected(int index, String text) {
        UserBankCardAuthActivity act = this.activity;
        // ────────────────────────────────────────────────────────────────────────────
        // 1) 选中证件类型：更新证件类型 UI 并记录选择
        //    - 设置 captchaTip 文案与颜色；
        //    - 将选中索引映射到 certTypes 并记录 bankCode；
        // ────────────────────────────────────────────────────────────────────────────
        act.captchaTip.setText(text);
        act.captchaTip.setTextColor(androidx.core.content.ContextCompat.getColor(act, R.color.color_333));
        // The index goes straight into certTypes, so the dialog items must keep that list's order;
        // an out-of-range index makes get throw IndexOutOfBoundsException.
        act.bankCode = act.certTypes.get(index).getCertTypeId();
    }
}
