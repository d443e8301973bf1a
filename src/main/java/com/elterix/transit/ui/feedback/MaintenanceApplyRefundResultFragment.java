/*
 * Result page shown after a refund application. Its confirm button returns the user to the
 * feedback category page by popping the back stack.
 */
package com.elterix.transit.ui.feedback;

import androidx.navigation.Navigation;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.Toolbar;

import com.elterix.transit.TransitLogger;
import com.elterix.transit.ui.BaseFragment;
import com.elterix.transit.ui.R;
import com.elterix.transit.ui.databinding.TransitFragmentMaintenanceApplyRefundResultBinding;

public class MaintenanceApplyRefundResultFragment extends BaseFragment {

    private TransitFragmentMaintenanceApplyRefundResultBinding applyRefundResultBinding;

    @Override
    public Toolbar getToolbar() {
        return applyRefundResultBinding.includeActionBar.toolbar;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        if (getArguments() == null) {
            return;
        }
    }

    @Override
    public View onCreateView(
            LayoutInflater inflater,
            ViewGroup container,
            Bundle savedInstanceState
    ) {

        applyRefundResultBinding = TransitFragmentMaintenanceApplyRefundResultBinding.inflate(inflater, container, false);
        return applyRefundResultBinding.getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        applyRefundResultBinding.btnConfirm.setOnClickListener(v -> {
            try {
                // Pops everything above FeedbackCategoryFragment and keeps that destination itself
                // (inclusive false). If it is not on the back stack, nothing is popped.
                Navigation.findNavController(applyRefundResultBinding.getRoot())
                        .popBackStack(R.id.FeedbackCategoryFragment, false);
            } catch (Exception e) {
                TransitLogger.e(e.getMessage(), e);
            }
        });
    }
}
