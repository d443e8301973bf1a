/*
 * Displays the details of the card held by the activity-scoped CardViewModel and lets the user
 * copy the card number to the clipboard. observe fetches the shared model first and then binds the
 * current card and config values once. formatDate and copy read the card from that same model and
 * are reachable from the layout through the fragment bound in initView.
 */
package com.elterix.transit.ui.card;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.view.View;
import android.widget.Toast;

import androidx.lifecycle.ViewModelProvider;

import app.transit.ui.card.CardDetailsObserver;

import com.elterix.transit.TransitUI;
import com.elterix.transit.model.CardSubType;
import com.elterix.transit.oem.card.Card;
import com.elterix.transit.ui.BaseVBFragment;
import com.elterix.transit.ui.R;
import com.elterix.transit.ui.databinding.TransitFragmentCardInfoBinding;

import java.text.ParseException;
import java.text.SimpleDateFormat;

public class CardInfoFragment extends BaseVBFragment<TransitFragmentCardInfoBinding> {

    private CardViewModel cardViewModel;

    /**
     * Expects the card LiveData to already hold a value. The number is stored as plain-text clip
     * data, and a short toast confirms the copy.
     */
    public void copy() {
        String cardNo = cardViewModel.getCard().getValue().getCardNo();
        ClipboardManager cmb = (ClipboardManager) mActivity.getSystemService(Context.CLIPBOARD_SERVICE);
        ClipData mClipData = ClipData.newPlainText("Transit-core-Label", cardNo);
        cmb.setPrimaryClip(mClipData);
        Toast.makeText(mActivity, "已复制到粘贴板", Toast.LENGTH_SHORT).show();
    }

    /**
     * Converts the stored validity date from yyyyMMdd to yyyy-MM-dd, so 20301231 becomes
     * 2030-12-31. A missing card, a missing date or unparsable text each yield a single dash.
     */
    public String formatDate() {
        Card card = cardViewModel.getCard().getValue();
        try {
            if (card != null && card.getValidityDate() != null) {
                SimpleDateFormat sdf1 = new SimpleDateFormat("yyyyMMdd");
                SimpleDateFormat sdf2 = new SimpleDateFormat("yyyy-MM-dd");
                return sdf2.format(sdf1.parse(card.getValidityDate()));
            } else {
                return "-";
            }
        } catch (ParseException e) {
            return "-";
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.transit_fragment_card_info;
    }

    @Override
    public void initData() {

    }

    @Override
    public void initView() {
        binding.setFragment(this);
        TransitUI.tint(binding.tvCopy);
    }

    @Override
    public void observe() {
        cardViewModel = new ViewModelProvider(mActivity).get(CardViewModel.class);
        cardViewModel.getCardDetailsInfo().observe(getViewLifecycleOwner(), new CardDetailsObserver(this));
        // These bind the values present at this moment; later changes to the card or config are
        // not rebound here.
        binding.setCardInfo(cardViewModel.getCard().getValue());
        binding.setCardConfigInfo(cardViewModel.getCardConfigInfo().getValue());
        // For CCard cards the validity period is shown and both sub type rows are hidden.
        if (cardSubType == CardSubType.CCard) {
            binding.setCardValidityPeriod(formatDate());
            binding.tvCardSubTypeHint.setVisibility(View.GONE);
            binding.tvCardSubType.setVisibility(View.GONE);
        }
    }

}
