/*
 * Confirmation page shown after feedback is sent. Both its confirm button and the toolbar
 * navigation arrow return to the card page.
 */
package com.elterix.transit.ui.feedback;

import androidx.navigation.Navigation;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.Toolbar;

import com.elterix.transit.ui.BaseFragment;
import com.elterix.transit.ui.R;
import com.elterix.transit.ui.databinding.TransitFragmentFeedbackResultBinding;

public class FeedbackResultFragment extends BaseFragment {

    public TransitFragmentFeedbackResultBinding feedbackResultBinding;

    private void toCardPage() {
        // Pops the entries above CardFragment and keeps CardFragment itself (inclusive false). If
        // CardFragment is not on the back stack, popBackStack returns false and nothing is popped.
        Navigation.findNavController(feedbackResultBinding.getRoot())
                .popBackStack(R.id.CardFragment, false);
    }

    @Override
    public Toolbar getToolbar() {
        return feedbackResultBinding.includeActionBar.toolbar;
    }

    @Override
    public View onCreateView(
            LayoutInflater inflater,
            ViewGroup container,
            Bundle savedInstanceState
    ) {

        feedbackResultBinding = TransitFragmentFeedbackResultBinding.inflate(inflater, container, false);
        return feedbackResultBinding.getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        feedbackResultBinding.btnConfirm.setOnClickListener(v -> {
            toCardPage();
        });

        // The toolbar arrow gets the same handler as the confirm button, so both lead to the card
        // page.
        feedbackResultBinding.includeActionBar.toolbar.setNavigationOnClickListener(v -> {
            toCardPage();
        });
    }
}
