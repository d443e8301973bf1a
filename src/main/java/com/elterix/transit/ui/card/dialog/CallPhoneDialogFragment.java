/*
 * Bottom sheet that shows a customer-service phone number, opens the dialer with that number
 * filled in when it is tapped, and then closes. newInstance stores the number both in a field and
 * in the arguments, and onViewCreated prefers the arguments copy, so a recreated instance still
 * shows it. onStart restyles the sheet container and opens it at full height.
 */
package com.elterix.transit.ui.card.dialog;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.FragmentManager;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.elterix.transit.TransitUI;
import com.elterix.transit.ui.R;
import com.elterix.transit.ui.databinding.TransitFragmentDialogCallPhoneBinding;

public class CallPhoneDialogFragment extends BottomSheetDialogFragment {
    private String phone;
    private TransitFragmentDialogCallPhoneBinding binding;

    /**
     * Lets the framework recreate the fragment; the number then comes from the restored arguments.
     */
    public CallPhoneDialogFragment() {
    }

    private CallPhoneDialogFragment(String phone) {
        this.phone = phone;
    }

    private void call(String phone) {
        // ACTION_DIAL only fills the dialer with the number, for example "tel:12345"; it does not
        // place the call itself.
        Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + phone));
        // FLAG_ACTIVITY_NEW_TASK starts the dialer as its own task.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(intent);
    }

    public static CallPhoneDialogFragment newInstance(String phone) {
        CallPhoneDialogFragment fragment = new CallPhoneDialogFragment(phone);
        Bundle args = new Bundle();
        args.putString("phone", phone);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.transit_fragment_dialog_call_phone, container, false);
        return binding.getRoot();
    }

    @Override
    public void onStart() {
        super.onStart();
        BottomSheetDialog dialog = (BottomSheetDialog) getDialog();
        // Looks up the sheet container by the Material bottom sheet id; when it is missing, both
        // the restyling and the expansion are skipped.
        View sheetView = dialog.getDelegate().findViewById(com.elterix.transit.ui.R.id.design_bottom_sheet);
        if (sheetView == null) {
            return;
        }
        // Replaces the container's default background with the layout's own drawable.
        sheetView.setBackgroundResource(R.drawable.transit_sdk_bg_white_half_25dp);
        // 设置在弹出的时候直接展示所有高度
        BottomSheetBehavior.from(sheetView).setState(BottomSheetBehavior.STATE_EXPANDED);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        binding.setFragment(this);
        // Falls back to the field only when there are no arguments.
        phone = getArguments() != null ? getArguments().getString("phone") : phone;
        // The number is substituted into the formatted label string.
        binding.tvPhoneNumber.setText(getString(R.string.transit_sdk_label_load_call_customer_service, phone));
        binding.tvPhoneNumber.setOnClickListener(v -> {
            call(phone);
            dismiss();
        });
        TransitUI.tint(binding.tvPhoneNumber);
    }

    public void show(FragmentManager manager) {
        show(manager, "CallPhoneDialog");
    }
}
