/*
 * Shows the outcome of a card operation, choosing the title, result text, icon and follow-up
 * actions from the tradeType and businessResult arguments. initView reads the arguments and
 * registers the back handler, observe fetches the activity-scoped advert and card models, and
 * initBusinessInfo builds the screen from both, so it needs observe to have run first. The card
 * observer keeps the balance line current while the screen is shown. On success, or for delete and
 * refund outcomes, the main button goes back; otherwise it opens the in-process screen with the
 * trade type and order number.
 */
package com.elterix.transit.ui.card;

import androidx.navigation.Navigation;

import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.navigation.NavController;

import androidx.activity.OnBackPressedCallback;
import androidx.lifecycle.ViewModelProvider;

import com.elterix.transit.PreferenceUtils;
import com.elterix.transit.TransitException;
import com.elterix.transit.TransitLogger;
import com.elterix.transit.TransitUI;
import com.elterix.transit.ui.BaseVBFragment;
import com.elterix.transit.ui.R;
import com.elterix.transit.ui.Utils;
import com.elterix.transit.ui.databinding.TransitFragmentCardResultBinding;

public class CardResultsFragment extends BaseVBFragment<TransitFragmentCardResultBinding> {

    /**
     * Trade kinds as handled in initBusinessInfo: 1 issue card (also the fallback), 2 top-up, 3
     * delete card, 4 service fee refund.
     */
    private int tradeType = 1;

    private boolean businessResult = true;

    /**
     * Passed on to the in-process screen when a failed issue or top-up is continued through
     * complete.
     */
    private String orderNo = null;

    private AdvertsViewModel advertsViewModel;

    private CardViewModel cardViewModel;

    /**
     * A successful deletion clears the saved order number and finishes the activity. Every other
     * case pops back to CardFragment and keeps that fragment on the stack.
     */
    private void handleOnBackPressed() {
        mActivity.getOnBackPressedDispatcher().addCallback(getViewLifecycleOwner(), new OnBackPressedCallback(true) {
            @Override
            public void handleOnBackPressed() {
                if (businessResult && tradeType == 3) {
                    removeOrderNo();
                    mActivity.finish();
                } else {
                    Navigation.findNavController(binding.getRoot()).popBackStack(R.id.CardFragment, false);
                }
            }
        });
    }

    private void initBusinessInfo() {
        String title;
        String resultTitle;
        String resultDescribe;
        // Each case picks the title and result strings for its trade kind; any value outside 2 to
        // 4 takes the issue-card branch.
        switch (tradeType) {
            case 2:
                title = getString(R.string.transit_sdk_label_recharge);
                if (businessResult) {
                    resultTitle = getString(R.string.transit_sdk_label_topup_success);
                    resultDescribe = "";
                    binding.tvResultDescribe.setVisibility(View.GONE);
                    binding.tvBalance.setVisibility(View.VISIBLE);
                    // A successful top-up shows the recharge banner adverts in place of a
                    // description line.
                    showAdverts();
                } else {
                    resultTitle = getString(R.string.transit_sdk_label_topup_fail);
                    resultDescribe = getString(R.string.transit_sdk_label_recharge_fail_describe);
                    binding.tvComplete.setText(getText(R.string.transit_sdk_label_retry));
                }
                break;
            case 3:
                title = getString(R.string.transit_sdk_label_delete_card);
                if (businessResult) {
                    resultTitle = getString(R.string.transit_sdk_label_delete_card_success);
                    resultDescribe = getString(R.string.transit_sdk_label_delete_card_success_describe);
                } else {
                    resultTitle = getString(R.string.transit_sdk_label_delete_card_fail);
                    resultDescribe = getString(R.string.transit_sdk_label_delete_card_fail_describe);
                }
                break;
            case 4:
                title = getString(R.string.transit_sdk_label_refund_1);
                if (businessResult) {
                    resultTitle = getString(R.string.transit_sdk_label_refund_service_fee_success);
                    resultDescribe = getString(R.string.transit_sdk_label_refund_service_fee_success_describe);
                } else {
                    resultTitle = getString(R.string.transit_sdk_label_refund_service_fee_fail);
                    resultDescribe = getString(R.string.transit_sdk_label_refund_service_fee_fail_describe);
                }
                break;
            case 1:
            default:
                binding.layoutCard.setVisibility(View.VISIBLE);
                initRoundedImage(binding.ivCard, cardViewModel.getCardConfigInfo().getValue().getPicUrl(), 20, 15);
                title = getString(R.string.transit_sdk_label_issue_card);
                if (businessResult) {
                    resultTitle = getString(R.string.transit_sdk_label_issue_success);
                    resultDescribe = getString(R.string.transit_sdk_label_issue_success_describe);
                    binding.tvBalance.setVisibility(View.VISIBLE);
                    // A completed issue clears the saved order number here; a successful deletion
                    // clears it on back press instead.
                    removeOrderNo();
                } else {
                    resultTitle = getString(R.string.transit_sdk_label_issue_fail);
                    resultDescribe = getString(R.string.transit_sdk_label_issue_fail_describe);
                    // A failed issue relabels the button and shows the card error block. complete
                    // then leads to the in-process screen, because the result is false and the
                    // kind is not 3 or 4.
                    binding.tvComplete.setText("激活卡片");
                    binding.layoutCardError.setVisibility(View.VISIBLE);
                }
                break;
        }
        // Success uses the theme tint through TransitUI; failure uses a fixed red.
        if (businessResult) {
            binding.ivResult.setImageResource(R.drawable.transit_sdk_ic_success);
            TransitUI.tint(binding.ivResult);
        } else {
            binding.ivResult.setImageResource(R.drawable.transit_sdk_ic_fail);
            TransitUI.tint(Color.parseColor("#BF0606"), binding.ivResult);
        }
        binding.setTitle(title);
        binding.setResultTitle(resultTitle);
        binding.setResultDescribe(resultDescribe);
        TransitUI.tint(binding.tvComplete);
    }

    /**
     * Clears the stored order number; a TransitException is logged and not rethrown.
     */
    private void removeOrderNo() {
        try {
            if (false) {
                throw (TransitException) null;
            }
            PreferenceUtils.removeOrderNo();
        } catch (TransitException e) {
            TransitLogger.e(e.getMessage(), e);
        }
    }

    private void showAdverts() {
        // Reads the banner value present right now, so adverts that load after this point are not
        // shown by this method.
        if (advertsViewModel.getAdvertsRechargeBanner().getValue() != null && advertsViewModel.getAdvertsRechargeBanner().getValue().size() != 0) {
            binding.bannerView.setVisibility(View.VISIBLE);
            binding.bannerView.setDatas(advertsViewModel.getAdvertsRechargeBanner().getValue(), 30, 8);
            // Clicking an advert that has a link opens it in the html screen with an empty title;
            // adverts without a link do nothing.
            binding.bannerView.setOnPagerClickListener(item -> {
                if (!TextUtils.isEmpty(item.getHrefUrl())) {
                    toAdvertsHtml("", item.getHrefUrl());
                }
            });
        } else {
            binding.bannerView.setVisibility(View.GONE);
        }
    }

    private void toAdvertsHtml(String title, String link) {
        NavController navController = Navigation.findNavController(binding.getRoot());
        Bundle bundle = new Bundle();
        bundle.putString("title", title);
        bundle.putString("link", link);
        navController.navigate(R.id.action_to_html, bundle);
    }

    /**
     * For example, tradeType 2 with a failed result navigates to the in-process screen with
     * tradeType 2 and the order number, while tradeType 4 with a failed result just goes back.
     */
    public void complete() {
        if (businessResult || tradeType == 3 || tradeType == 4) {
            onBackPressed();
        } else {
            NavController navController = Navigation.findNavController(binding.getRoot());
            Bundle bundle = new Bundle();
            bundle.putInt("tradeType", tradeType);
            bundle.putString("orderNo", orderNo);
            navController.navigate(R.id.action_in_process, bundle);
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.transit_fragment_card_result;
    }

    @Override
    public void initData() {
        initBusinessInfo();
    }

    @Override
    public void initView() {
        binding.setFragment(this);
        // Missing arguments keep the defaults, which is a successful issue with no order number.
        if (getArguments() != null) {
            this.tradeType = getArguments().getInt("tradeType", 1);
            this.businessResult = getArguments().getBoolean("businessResult", true);
            this.orderNo = getArguments().getString("orderNo");
        }
        handleOnBackPressed();
    }

    @Override
    public void observe() {
        advertsViewModel = new ViewModelProvider(mActivity).get(AdvertsViewModel.class);
        cardViewModel = new ViewModelProvider(mActivity).get(CardViewModel.class);
        // The balance text uses one prefix for trade kind 1 and another for every other kind, and
        // converts the card balance with Utils.formatPointToYuan; a null card leaves the text
        // unchanged.
        cardViewModel.getCard().observe(getViewLifecycleOwner(), card -> {
            if (card != null) {
                String balance = tradeType == 1 ? "余额：¥ " + Utils.formatPointToYuan(card.getBalance()) : "当前余额：¥ " + Utils.formatPointToYuan(card.getBalance());
                binding.tvBalance.setText(balance);
            }
        });
    }
}
