/*
 * Non-cancellable bottom sheet that spins a loading icon while a card renewal runs. When the
 * caller calls showSuccess, it swaps to a success panel showing the card's validity period. The
 * rotation animator is built in onViewCreated, started in onResume and ended in dismiss. The
 * caller keeps the instance and may call showSuccess only after the view exists, because that
 * method writes through the binding.
 */
package com.elterix.transit.ui.card.dialog;

import android.animation.ObjectAnimator;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.LinearInterpolator;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.FragmentManager;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.elterix.transit.TransitUI;
import com.elterix.transit.model.CardDetailsInfo;
import com.elterix.transit.ui.R;
import com.elterix.transit.ui.databinding.TransitFragmentDialogCardRenewalBinding;

public class CardRenewalDialogFragment extends BottomSheetDialogFragment {
    private TransitFragmentDialogCardRenewalBinding binding;
    private ObjectAnimator rotationAnimator;

    public CardRenewalDialogFragment() {
    }

    public static CardRenewalDialogFragment newInstance() {
        return new CardRenewalDialogFragment();
    }

    private void playAnimation() {
        // The animator makes one full turn per second, at constant speed and without end; it is
        // only built here, and onResume starts it.
        rotationAnimator = ObjectAnimator.ofFloat(binding.ivLoading, "rotation", 0f, 360f);
        rotationAnimator.setDuration(1000);
        rotationAnimator.setRepeatCount(ObjectAnimator.INFINITE);
        rotationAnimator.setInterpolator(new LinearInterpolator());
    }

    @Override
    public void dismiss() {
        // Ends the infinite animator after dismissing, so it stops driving the view once the
        // dialog is gone.
        super.dismiss();
        if (rotationAnimator != null && rotationAnimator.isRunning()) {
            rotationAnimator.end();
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.transit_fragment_dialog_card_renewal, container, false);
        return binding.getRoot();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Relies on onViewCreated having built rotationAnimator, which the fragment lifecycle runs
        // before onResume.
        rotationAnimator.start();
    }

    @Override
    public void onStart() {
        super.onStart();
        // Back press and outside touches cannot close the sheet while the renewal is in progress.
        setCancelable(false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        binding.setFragment(this);
        playAnimation();
        // Starts in the loading state, with the success panel hidden.
        binding.layoutLoading.setVisibility(View.VISIBLE);
        binding.layoutSuccess.setVisibility(View.GONE);
        TransitUI.tint(binding.tvConfirm, binding.ivSuccess, binding.ivLoading);
    }

    public void show(FragmentManager manager) {
        show(manager, "CardRenewalDialog");
    }

    /**
     * card must be non-null; its validity value is formatted into the period label. The rotation
     * keeps running while its panel is hidden, until dismiss.
     */
    public void showSuccess(CardDetailsInfo card) {
        binding.tvPeriod.setText(getString(R.string.transit_sdk_label_card_period_of_validity, card.getDiscountsValidity()));
        binding.layoutLoading.setVisibility(View.GONE);
        binding.layoutSuccess.setVisibility(View.VISIBLE);
    }
}
