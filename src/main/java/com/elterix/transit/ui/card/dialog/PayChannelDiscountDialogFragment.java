/*
 * Bottom sheet that describes a payment channel's discount. The channel passed to newInstance is
 * bound to the layout as its info variable, and the channel's icon resource is set on the pay
 * image. payChannel is final and set only through the private constructor, so the fragment keeps
 * no arguments Bundle.
 */
package com.elterix.transit.ui.card.dialog;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.FragmentManager;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.elterix.transit.TransitUI;
import com.elterix.transit.ui.R;
import com.elterix.transit.ui.card.pay.PayChannel;
import com.elterix.transit.ui.databinding.TransitFragmentDialogPayDiscountBinding;

public class PayChannelDiscountDialogFragment extends BottomSheetDialogFragment {
    /**
     * Must be non-null, because onViewCreated calls getIcon on it.
     */
    private final PayChannel payChannel;
    private TransitFragmentDialogPayDiscountBinding binding;

    private PayChannelDiscountDialogFragment(PayChannel payChannel) {
        this.payChannel = payChannel;
    }

    public static PayChannelDiscountDialogFragment newInstance(PayChannel payChannel) {
        return new PayChannelDiscountDialogFragment(payChannel);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.transit_fragment_dialog_pay_discount, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Binds the fragment and the channel as the layout's variables before the icon is set.
        binding.setFragment(this);
        binding.setInfo(payChannel);
        // getIcon supplies a drawable resource id for the pay image.
        binding.ivPay.setImageResource(payChannel.getIcon());
        TransitUI.tint(binding.tvConfirm);
    }

    public void show(FragmentManager manager) {
        // Shows the sheet under the fixed tag "PayChannelDiscountDialog".
        show(manager, "PayChannelDiscountDialog");
    }
}
