/*
 * Shows an error tip screen whose message and icon come from the caller's arguments; pressing back
 * closes the whole host activity instead of returning to the previous page.
 */
package com.elterix.transit.ui.card;

import androidx.activity.OnBackPressedCallback;

import com.elterix.transit.ui.BaseVBFragment;
import com.elterix.transit.ui.R;
import com.elterix.transit.ui.databinding.TransitFragmentCardErrorTipsBinding;

public class CardErrorTipsFragment extends BaseVBFragment<TransitFragmentCardErrorTipsBinding> {

    /**
     * Indexed by the errorType argument: 0 picks the first drawable and 1 the second.
     */
    private int[] errorIcons = {R.drawable.transit_sdk_ic_document_no, R.drawable.transit_sdk_ic_device};

    private int errorType = 0;


    private void handleOnBackPressed() {
        mActivity.getOnBackPressedDispatcher().addCallback(getViewLifecycleOwner(), new OnBackPressedCallback(true) {
            @Override
            public void handleOnBackPressed() {
                mActivity.finish();
            }
        });
    }

    @Override
    public int getLayoutId() {
        return R.layout.transit_fragment_card_error_tips;
    }

    @Override
    public void initData() {

    }

    @Override
    public void initView() {
        binding.setFragment(this);
        handleOnBackPressed();
        if (getArguments() != null) {
            binding.setTips(getArguments().getString("tips", ""));
            errorType = getArguments().getInt("errorType", 0);
            // The icon goes into the top slot of the relative compound drawables, so it sits above
            // the tip text. Without arguments, no tip text or icon is set here.
            binding.tvErrorTips.setCompoundDrawablesRelativeWithIntrinsicBounds(null, getResources().getDrawable(errorIcons[errorType]), null, null);
        }
    }

    @Override
    public void observe() {

    }

}
