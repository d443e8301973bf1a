/*
 * Shows the user's own page. Once the view is set up, a click on the order layout leads to the
 * order-list destination with a userOrder flag. observe and initData do nothing here. Navigation
 * runs only while the fragment is visible, and any exception is logged instead of rethrown.
 */
package com.elterix.transit.ui.mine;

import androidx.navigation.Navigation;

import android.os.Bundle;

import androidx.navigation.NavController;

import com.elterix.transit.TransitLogger;
import com.elterix.transit.ui.BaseVBFragment;
import com.elterix.transit.ui.R;
import com.elterix.transit.ui.databinding.TransitFragmentMineBinding;

/**
 * 我的
 **/
public class MineFragment extends BaseVBFragment<TransitFragmentMineBinding> {

    @Override
    public int getLayoutId() {
        return R.layout.transit_fragment_mine;
    }

    @Override
    public void observe() {

    }

    @Override
    public void initData() {

    }

    @Override
    public void initView() {
        binding.setFragment(this);
        binding.setFragment(this);
        binding.layoutOrder.setOnClickListener(view -> toOrderList());
    }

    private void toOrderList() {
        try {
            // Clicks that land while the fragment is hidden or being torn down are dropped instead
            // of navigated.
            if (isVisible()) {
                NavController controller = Navigation.findNavController(binding.getRoot());
                Bundle bundle = new Bundle();
                // The receiving destination reads this flag to know the list was opened from this
                // page.
                bundle.putBoolean("userOrder", true);
                controller.navigate(R.id.action_to_order_list, bundle);
            }
        } catch (Exception e) {
            TransitLogger.e(e.getMessage(), e);
        }
    }

    private void navigate(int id) {
        try {
            if (isVisible()) {
                // Same visibility guard and logging as toOrderList, but navigates without an
                // arguments bundle.
                Navigation.findNavController(binding.getRoot()).navigate(id, null);
            }
        } catch (Exception e) {
            TransitLogger.e(e.getMessage(),e);
        }
    }
}
