/*
 * Runs the card-issue screen for a user with no card. It loads the issuance fee, lists preset
 * first top-up amounts plus one custom entry typed on an in-layout keypad, and blocks submission
 * until the agreement box is ticked. State is shared through activity-scoped CardViewModel (card
 * and UI config) and OrderViewModel (fee, amount, service charge). observe binds both view models
 * and the fee observer, and initData then requests the fee and builds the amount list. submit
 * stores the chosen amount and issueCard checks service status, then either starts login with
 * request code 101, which onActivityResult resumes, or navigates to payment.
 */
package com.elterix.transit.ui.card.issue;

import androidx.navigation.Navigation;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.navigation.NavController;

import androidx.activity.OnBackPressedCallback;
import androidx.lifecycle.ViewModelProvider;

import com.elterix.transit.Transit;
import com.elterix.transit.TransitCallback;
import com.elterix.transit.TransitException;
import com.elterix.transit.TransitLogger;
import com.elterix.transit.TransitUI;
import com.elterix.transit.model.AppUIConfigInfo;
import com.elterix.transit.model.CardConfigInfo;
import com.elterix.transit.oem.status.Status;
import com.elterix.transit.ui.BaseVBFragment;
import com.elterix.transit.ui.R;
import com.elterix.transit.ui.Utils;
import com.elterix.transit.ui.card.CardViewModel;
import com.elterix.transit.ui.card.adapter.RechargeAmountAdapter;
import com.elterix.transit.ui.card.dialog.ConfirmDialogFragment;
import com.elterix.transit.ui.databinding.TransitFragmentNoCardBinding;
import com.elterix.transit.ui.order.OrderViewModel;

import java.util.ArrayList;
import java.util.List;

public class NoCardFragment extends BaseVBFragment<TransitFragmentNoCardBinding> {

    private CardViewModel cardViewModel;
    private OrderViewModel orderViewModel;

    private RechargeAmountAdapter rechargeAmountAdapter;

    /**
     * Local toggle state only, flipped by changeCheckAgreement and read by issueCard; it starts
     * unticked on every new fragment instance.
     */
    private boolean checkAgreement = false;

    @Override
    public int getLayoutId() {
        return R.layout.transit_fragment_no_card;
    }

    @Override
    public void initView() {
        binding.setFragment(this);
        handleOnBackPressed();
        binding.tvAgreement.setOnClickListener(v -> toAgreement());
        binding.tvSubmit.setOnClickListener(v -> submit());
        binding.includeTitle.ivMenu1.setImageResource(R.drawable.transit_sdk_ic_mine);
        binding.includeTitle.ivMenu1.setOnClickListener(v -> {
            navigate(R.id.action_issue_card_to_mine);
            Utils.throttle(v);
        });
        TransitUI.tint(binding.tvAgreement,
                binding.tvSubmit,
                binding.tvServiceChargePromotion,
                binding.includeInputNumber.tvConfirm);
    }

    @Override
    public void observe() {
        // Both providers are scoped to the activity, so these instances are shared with other
        // fragments hosted by the same activity.
        cardViewModel = new ViewModelProvider(mActivity).get(CardViewModel.class);
        orderViewModel = new ViewModelProvider(mActivity).get(OrderViewModel.class);
        // Clears any order number left from an earlier visit each time observation is set up,
        // before the fee query runs.
        orderViewModel.clearOrderNo();
        orderViewModel.getIssueCardFee().observe(getViewLifecycleOwner(), fee -> {
            dismissProgress();
            // A null fee is treated as a failed query and replaces the content with the retry
            // layout from showServiceError.
            if (fee != null) {
                binding.llCost.setVisibility(fee.showCardPrice() ? View.VISIBLE : View.GONE);
                binding.tvServiceCharge.setText("\uffe5" + orderViewModel.formatAmt(fee.getCardPrice()));
                orderViewModel.setServiceCharge(orderViewModel.formatAmt(fee.getIssueCardFee()));
                // On promotion the promotion price is shown and the regular price is greyed and
                // struck through; nothing here reverts that styling if a later fee has no
                // promotion.
                if (fee.isIssueCardOnPromotion()) {
                    binding.tvServiceChargePromotion.setVisibility(View.VISIBLE);
                    binding.tvServiceChargePromotion.setText("\uffe5" + orderViewModel.formatAmt(fee.getPromotionCardFee()));
                    binding.tvServiceCharge.setTextColor(getResources().getColor(R.color.transit_sdk_color_input_hint));
                    binding.tvServiceCharge.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
                }
            } else {
                showServiceError();
            }
        });
    }

    @Override
    public void initData() {
        // Depends on observe having run first, because orderViewModel and cardViewModel are
        // assigned there and the fee observer must exist before the query is fired.
        showProgress();
        orderViewModel.queryIssueCardFee(cardSubType);
        initAdapter(cardViewModel.getCardConfigInfo().getValue().getOpenCardRechargeAmount());
        binding.setInfo(cardViewModel.getCardConfigInfo().getValue());
        initRoundedImage(binding.ivCard, cardViewModel.getCardConfigInfo().getValue().getPicUrl(), 20, 15);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Resumes issuance after the login flow started in issueCard with the same request code
        // 101 returns successfully.
        if (requestCode == 101 && resultCode == Activity.RESULT_OK) {
            issueCard();
        }
    }

    private void handleOnBackPressed() {
        // Back finishes the whole activity instead of popping this destination; binding to the
        // view lifecycle owner removes the callback when the view is destroyed.
        mActivity.getOnBackPressedDispatcher().addCallback(this.getViewLifecycleOwner(), new OnBackPressedCallback(true) {
            @Override
            public void handleOnBackPressed() {
                mActivity.finish();
            }
        });
    }

    private void initAdapter(String amountStr) {
        // amountStr must be comma-separated integers; any other entry makes Integer.parseInt
        // throw. For example "50,100" gives two presets with the first checked, then a blank item
        // at index 2.
        String[] amounts = amountStr.split(",");
        List<RechargeAmountAdapter.SelectItemInfo> list = new ArrayList<>();
        for (int i = 0; i < amounts.length; i++)
            list.add(new RechargeAmountAdapter.SelectItemInfo(orderViewModel.formatAmt(Integer.parseInt(amounts[i]), 0), i == 0));
        // The trailing blank item is the custom-amount entry, and submit recognises it by being
        // the last position in the list.
        list.add(new RechargeAmountAdapter.SelectItemInfo("", false));
        boolean isDecimal = cardViewModel.getAppUIConfigInfo().getValue().isDecimalPoint4RechargeAmount();
        binding.setShowDecimal(isDecimal);
        // The adapter reports when the custom entry is selected so the keypad panel and the
        // adapter's own flag are shown or hidden together.
        rechargeAmountAdapter = new RechargeAmountAdapter(list, isDecimal, (isShowInputNumber, viewHolder) -> {
            binding.includeInputNumber.clInputNumber.setVisibility(isShowInputNumber ? View.VISIBLE : View.GONE);
            rechargeAmountAdapter.setShowInputNumber(isShowInputNumber);
        });
        binding.recyclerView.setAdapter(rechargeAmountAdapter);
    }

    // Negative codes are keypad keys: -1 decimal point, -2 backspace, -3 confirm, -4 close
    public void onClickNumber(int position) {
        // Any non-negative code is treated as a digit key and appended as text.
        switch (position) {
            case -1:
                appendValue(".");
                break;
            case -2:
                removeBackward();
                break;
            case -3:
                inputValidation();
                break;
            case -4:
                closeInputNumber();
                break;
            default:
                appendValue(String.valueOf(position));
                break;
        }
    }

    private void appendValue(String s) {
        // A decimal point typed into an empty field is dropped, so input can never begin with ".".
        if (TextUtils.isEmpty(rechargeAmountAdapter.getInputView().getText().toString()) && s.equals("."))
            rechargeAmountAdapter.getInputView().setText("");
        else
            rechargeAmountAdapter.getInputView().append(s);
    }

    private void removeBackward() {
        String value = rechargeAmountAdapter.getInputView().getText().toString();
        int length = value.length();
        // With one character or none left, the field is simply cleared.
        if (length > 1) {
            value = value.substring(0, length - 1);
            rechargeAmountAdapter.getInputView().setText(value);
        } else {
            rechargeAmountAdapter.getInputView().setText("");
        }
    }

    private void inputValidation() {
        String value = rechargeAmountAdapter.getInputView().getText().toString();
        // An empty field only shows a hint toast and leaves the keypad open, so submit sees no
        // prefix and stops.
        if (TextUtils.isEmpty(value)) {
            Utils.showToast(getContext(), R.string.transit_sdk_label_type_topup_fee);
            return;
        }
        int minAmount = cardViewModel.getCardConfigInfo().getValue().getFirstOpenMinRechargeAmount();
        int maxAmount = cardViewModel.getCardConfigInfo().getValue().getFirstOpenMaxRechargeAmount();
        // A trailing zero completes a value that ends in a point before conversion, for example
        // "12." becomes "12.0" and "12.5" becomes "12.50".
        if (value.contains(".")) {
            value = value + "0";
        }
        int pointAmount = Utils.formatYuanToPoint(value);
        // Bounds come from the card config and are compared after Utils.formatYuanToPoint converts
        // the text; on either failure the keypad stays open and the field keeps its unprefixed
        // text.
        if (pointAmount < minAmount) {
            Utils.showToast(getContext(), getString(R.string.transit_sdk_label_type_min_topup_fee, Utils.formatPointToYuan(minAmount)));
            return;
        }
        if (pointAmount > maxAmount) {
            Utils.showToast(getContext(), getString(R.string.transit_sdk_label_type_max_topup_fee, Utils.formatPointToYuan(maxAmount)));
            return;
        }
        // Without decimal mode and without a point, parsing as int drops leading zeros ("012"
        // shows as 12); otherwise Double formatting normalises the value, so "12.50" shows as 12.5
        // and "12.0" stays 12.0.
        String sb = (!cardViewModel.getAppUIConfigInfo().getValue().isDecimalPoint4RechargeAmount() && !value.contains(".")) ? "\uffe5" + Integer.parseInt(value) :
                "\uffe5" + Double.parseDouble(value);
        // The input filter is turned off before the prefixed text is written, and that prefix is
        // how submit recognises an already validated amount.
        rechargeAmountAdapter.setInputFilter(false);
        rechargeAmountAdapter.getInputView().setText(sb);
        rechargeAmountAdapter.setShowInputNumber(false);
        binding.includeInputNumber.clInputNumber.setVisibility(View.GONE);
    }

    private void closeInputNumber() {
        // Closing the keypad abandons the custom entry and reselects the first preset.
        rechargeAmountAdapter.setCheckPosition(0);
        rechargeAmountAdapter.notifyDataSetChanged();
        rechargeAmountAdapter.setShowInputNumber(false);
        binding.includeInputNumber.clInputNumber.setVisibility(View.GONE);
    }

    public void changeCheckAgreement() {
        checkAgreement = !checkAgreement;
        binding.ivCheck.setImageResource(checkAgreement ? R.drawable.transit_sdk_ic_check : R.drawable.transit_sdk_ic_uncheck);
        // A ticked box takes the theme tint, while an unticked box uses a fixed grey.
        if (checkAgreement)
            TransitUI.tint(binding.ivCheck);
        else
            TransitUI.tint(Color.parseColor("#9C9C9C"), binding.ivCheck);
    }

    public void toAgreement() {
        NavController navigate = Navigation.findNavController(binding.getRoot());
        Bundle bundle = new Bundle();
        // The html destination takes its page title and URL from these two bundle keys.
        bundle.putString("title", "开卡服务协议");
        bundle.putString("link", cardViewModel.getAppUIConfigInfo().getValue().getCardServiceAgreement());
        navigate.navigate(R.id.action_to_html, bundle);
    }

    public void submit() {
        String amount;
        // The custom entry is selected, so the amount must come from the typed text instead of the
        // item's name.
        if (rechargeAmountAdapter.getCheckPosition() == rechargeAmountAdapter.getList().size() - 1) {
            String inputText = rechargeAmountAdapter.getInputView().getText().toString();
            // Unprefixed text means the user never confirmed on the keypad, so validation runs
            // now, and if it still fails (toast already shown) nothing is submitted.
            if (!inputText.startsWith("\uffe5")) {
                inputValidation();
                inputText = rechargeAmountAdapter.getInputView().getText().toString();
                if (!inputText.startsWith("\uffe5")) {
                    return;
                }
            }
            // Drops the single prefix character and leaves only the numeric text.
            amount = inputText.substring(1);
        } else {
            amount = rechargeAmountAdapter.getList().get(rechargeAmountAdapter.getCheckPosition()).getName();
        }
        orderViewModel.setAmount(amount);
        issueCard();
    }

    private void issueCard() {
        // The agreement check comes before any network call, so an unticked box never reaches the
        // status check.
        if (checkAgreement) {
            showProgress();
            Transit.checkIssueCardStatus(new TransitCallback<Status>() {
                @Override
                public void onSuccess(Status object) throws TransitException {
                    dismissProgress();
                    // A null status, the 11000 code, or an unavailable issuance service are each
                    // raised as TransitException from inside onSuccess instead of continuing.
                    if (null == object) {
                        throw new TransitException(99999, "未知错误");
                    }
                    if (object.getCode() == 11000) {
                        throw new TransitException(object.getCode(), object.getDesc());
                    }
                    if (!object.isIssueCardServiceAvailable()) {
                        throw new TransitException(object.getCode(), object.getDesc());
                    }
                    // When login is required, the rest of the flow continues in onActivityResult
                    // with request code 101 instead of navigating here.
                    if (TransitUI.needLogin()) {
                        TransitUI.getLoginCallback().login(NoCardFragment.this, 101);
                    } else {
                        navigate(R.id.action_no_card_to_payment);
                    }
                }

                @Override
                public void onError(TransitException e) {
                    dismissProgress();
                    Utils.showToast(getContext(), e.getMessage());
                }
            });
        } else {
            Utils.showToast(getContext(), "请阅读并同意开卡服务协议");
        }
    }

    public void showServiceChargeDialog() {
        ConfirmDialogFragment
                .newInstance(new ConfirmDialogFragment.ConfirmDialogConfig(cardViewModel.getCardConfigInfo().getValue().getRefundServiceChargeDesc()))
                .show(mActivity.getSupportFragmentManager());
    }

    private void showServiceError() {
        binding.layoutServiceError.getRoot().setVisibility(View.VISIBLE);
        // Retry fires the fee query again and hides the error layout, and the result comes back
        // through the observer set in observe.
        binding.layoutServiceError.tvRetry.setOnClickListener(v -> {
            showProgress();
            orderViewModel.queryIssueCardFee(cardSubType);
            binding.layoutServiceError.getRoot().setVisibility(View.GONE);
        });
    }

    private void navigate(int actionId) {
        // Navigation failures, such as an action that is invalid from the current destination, are
        // logged instead of propagated, so a repeated tap cannot crash the screen.
        try {
            Navigation.findNavController(binding.getRoot()).navigate(actionId, null);
        } catch (Exception e) {
            TransitLogger.e(e.getMessage(), e);
        }
    }

}
