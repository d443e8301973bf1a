package com.elterix.transit.ui.card.listener;

import android.content.Intent;
import android.view.View;

import com.elterix.transit.oem.CoreUtils;
import com.elterix.transit.ui.R;
import com.elterix.transit.ui.Utils;
import com.elterix.transit.ui.card.migration.CardMigrationFragment;

/**
 * The migration link: a card moves between phones in the maker's wallet, so the wallet app is opened; on a phone
 * whose wallet the SDK can't open, the user is told the device is not supported.
 */
public final class MigrationClickListener implements View.OnClickListener {
    public final CardMigrationFragment fragment;

    public MigrationClickListener(CardMigrationFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        String walletPackage = CoreUtils.isHonor() ? "com.hihonor.wallet" : CoreUtils.isHuawei() ? "com.huawei.wallet" : null;
        Intent intent = walletPackage == null ? null
                : view.getContext().getPackageManager().getLaunchIntentForPackage(walletPackage);
        if (intent != null) {
            fragment.startActivity(intent);
        } else {
            Utils.showToast(view.getContext(), R.string.transit_sdk_label_unsupported_devices);
        }
    }
}
