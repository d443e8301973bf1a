/*
 * Shows the help entries from the shared card config in a list, or an empty-state layout when
 * there are none. The activity-scoped CardViewModel is fetched in observe and read once in
 * initData; later config changes are not observed.
 */
package com.elterix.transit.ui.card;

import android.view.View;

import androidx.lifecycle.ViewModelProvider;

import com.elterix.transit.model.CardConfigInfo;
import com.elterix.transit.model.UseHelpInfo;
import com.elterix.transit.ui.BaseVBFragment;
import com.elterix.transit.ui.R;
import com.elterix.transit.ui.card.adapter.FaqAdapter;
import com.elterix.transit.ui.databinding.TransitFragmentFaqBinding;

import java.util.ArrayList;
import java.util.List;

public class FaqFragment extends BaseVBFragment<TransitFragmentFaqBinding> {
    private FaqAdapter faqAdapter;
    private CardViewModel cardViewModel;

    @Override
    public int getLayoutId() {
        return R.layout.transit_fragment_faq;
    }

    @Override
    public void initData() {
        // Needs observe to have assigned cardViewModel and the card config to be loaded already;
        // there is no null check on the config value.
        List<UseHelpInfo> useHelpInfoList = ((CardConfigInfo) cardViewModel.getCardConfigInfo().getValue()).getUseHelpList();
        if (useHelpInfoList == null || useHelpInfoList.size() == 0) {
            // The adapter keeps the empty list it was created with, so only the empty layout
            // shows.
            binding.layoutEmpty.setVisibility(View.VISIBLE);
        } else {
            faqAdapter.setList(((CardConfigInfo) cardViewModel.getCardConfigInfo().getValue()).getUseHelpList());
        }
    }

    @Override
    public void initView() {
        binding.setFragment(this);
        faqAdapter = new FaqAdapter(new ArrayList<>());
        binding.recyclerView.setAdapter(faqAdapter);
    }

    @Override
    public void observe() {
        // Scoped to the activity, so this fragment shares the instance, and the config it holds,
        // with the activity's other users of CardViewModel.
        cardViewModel = new ViewModelProvider(mActivity).get(CardViewModel.class);
    }
}
