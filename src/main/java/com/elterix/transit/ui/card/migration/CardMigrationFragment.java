/*
 * Shows the card migration screen with an underlined, tinted migration link. Clicks on that link
 * are handed to a MigrationClickListener built with this fragment.
 */
package com.elterix.transit.ui.card.migration;

import android.graphics.Paint;

import com.elterix.transit.TransitUI;
import com.elterix.transit.ui.BaseVBFragment;
import com.elterix.transit.ui.R;
import com.elterix.transit.ui.card.listener.MigrationClickListener;
import com.elterix.transit.ui.databinding.TransitFragmentCardMigrationBinding;

public class CardMigrationFragment extends BaseVBFragment<TransitFragmentCardMigrationBinding> {

    @Override
    public int getLayoutId() {
        return R.layout.transit_fragment_card_migration;
    }

    @Override
    public void initData() {

    }

    @Override
    public void initView() {
        // The layout's data binding gets this fragment so that the layout's expressions can call
        // back into it.
        binding.setFragment(this);
        // Underline is added to the flags already set on this paint, so those flags are kept.
        binding.tvMigration.getPaint().setFlags(
                binding.tvMigration.getPaint().getFlags() | Paint.UNDERLINE_TEXT_FLAG);
        TransitUI.tint(binding.tvMigration);
        binding.tvMigration.setOnClickListener(new MigrationClickListener(this));
    }

    @Override
    public void observe() {

    }
}
