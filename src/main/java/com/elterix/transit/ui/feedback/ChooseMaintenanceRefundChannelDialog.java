package com.elterix.transit.ui.feedback;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.lifecycle.ViewModelProvider;

import com.elterix.transit.ui.databinding.TransitViewChooseMaintenanceRefundChannelBinding;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

/**
 * The sheet that asks through which channel a repaired card's balance is refunded (Alipay). "Next" with Alipay
 * ticked sets the refund state to 0, on which the progress page asks for the Alipay authorisation.
 */
public class ChooseMaintenanceRefundChannelDialog extends BottomSheetDialogFragment {

    private TransitViewChooseMaintenanceRefundChannelBinding binding;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = TransitViewChooseMaintenanceRefundChannelBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Shared with MaintenanceProgressFragment through the activity.
        final MaintenanceApplyRefundViewModel viewModel =
                new ViewModelProvider(requireActivity()).get(MaintenanceApplyRefundViewModel.class);
        binding.checkBoxAliPay.setChecked(true);
        binding.checkBoxAliPay.setOnCheckedChangeListener((buttonView, isChecked) -> binding.btnNextStep.setEnabled(isChecked));
        binding.imageViewDismiss.setOnClickListener(v -> dismiss());
        binding.btnNextStep.setOnClickListener(v -> {
            dismiss();
            viewModel.setState(0);
        });
    }
}
