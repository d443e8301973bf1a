package com.elterix.transit.ui.card.recharge;

import androidx.navigation.Navigation;

import android.text.TextUtils;
import android.view.View;

import androidx.lifecycle.ViewModelProvider;

import com.elterix.transit.TransitLogger;
import com.elterix.transit.TransitUI;
import com.elterix.transit.model.AppUIConfigInfo;
import com.elterix.transit.model.CardConfigInfo;
import com.elterix.transit.ui.BaseVBFragment;
import com.elterix.transit.ui.R;
import com.elterix.transit.ui.Utils;
import com.elterix.transit.ui.card.CardViewModel;
import com.elterix.transit.ui.card.adapter.RechargeAmountAdapter;
import com.elterix.transit.ui.databinding.TransitFragmentRechargeBinding;
import com.elterix.transit.ui.order.OrderViewModel;

import java.util.ArrayList;
import java.util.List;

public class RechargeFragment extends BaseVBFragment<TransitFragmentRechargeBinding> {

    private CardViewModel cardViewModel;
    private OrderViewModel orderViewModel;
    private RechargeAmountAdapter rechargeAmountAdapter;

    /**
     * Pressing the decimal point on an empty field leaves it empty, so the text never starts with
     * ".".
     */
    private void appendValue(String value) {
        if (TextUtils.isEmpty(rechargeAmountAdapter.getInputView().getText().toString())
                && value.equals(".")) {
            rechargeAmountAdapter.getInputView().setText("");
        } else {
            rechargeAmountAdapter.getInputView().append(value);
        }
    }

    /**
     * Moves the selection back to the first preset, position 0, and hides both the pad and its
     * placeholder layout.
     */
    private void closeInputNumber() {
        rechargeAmountAdapter.setCheckPosition(0);
        rechargeAmountAdapter.notifyDataSetChanged();
        rechargeAmountAdapter.setShowInputNumber(false);
        binding.includeInputNumber.clInputNumber.setVisibility(View.GONE);
        binding.includeInputNumberOccupy.clInputNumber.setVisibility(View.GONE);
    }

    /**
     * Each comma-separated entry must parse as an integer; for example, "10,20" gives two
     * formatted presets with the first one checked, plus an empty custom entry last. An entry that
     * is not an integer makes Integer.parseInt throw.
     */
    private void initAdapter(String rechargeAmounts) {
        String[] split = rechargeAmounts.split(",");
        List<RechargeAmountAdapter.SelectItemInfo> rechargeAmountInfoList = new ArrayList<>();
        for (int i = 0; i < split.length; i++) {
            String amount = orderViewModel.formatAmt(Integer.parseInt(split[i]), 0);
            RechargeAmountAdapter.SelectItemInfo rechargeAmountInfo = new RechargeAmountAdapter.SelectItemInfo(amount, i == 0);
            rechargeAmountInfoList.add(rechargeAmountInfo);
        }
        // Last item is the custom amount entry
        rechargeAmountInfoList.add(new RechargeAmountAdapter.SelectItemInfo("", false));
        boolean isDecimalPoint4RechargeAmount = cardViewModel.getAppUIConfigInfo().getValue().isDecimalPoint4RechargeAmount();
        binding.setShowDecimal(isDecimalPoint4RechargeAmount);
        // Called by the adapter to show or hide the pad, and keeps the pad and its placeholder at
        // the same visibility.
        rechargeAmountAdapter = new RechargeAmountAdapter(rechargeAmountInfoList, isDecimalPoint4RechargeAmount, (isShow, inputNumberView) -> {
            binding.includeInputNumber.clInputNumber.setVisibility(isShow ? View.VISIBLE : View.GONE);
            binding.includeInputNumberOccupy.clInputNumber.setVisibility(isShow ? View.VISIBLE : View.GONE);
            rechargeAmountAdapter.setShowInputNumber(false);
        });
        binding.recyclerView.setAdapter(rechargeAmountAdapter);
    }

    /**
     * Checks, in this order, for empty text, zero, the minimum, the maximum, and the current
     * balance plus the amount exceeding the maximum balance. The first check that fails shows a
     * toast and returns with the text unchanged, which is how submit detects that validation
     * failed.
     */
    private void inputValidation() {
        String amountStr = rechargeAmountAdapter.getInputView().getText().toString();
        if (TextUtils.isEmpty(amountStr)) {
            Utils.showToast(getContext(), R.string.transit_sdk_label_type_topup_fee);
            return;
        }
        final int minSingleAmount = cardViewModel.getCardConfigInfo().getValue().getMinimumSingleAmount();
        final int maxSingleAmount = cardViewModel.getCardConfigInfo().getValue().getMaximumSingleAmount();
        final int maxBalance = cardViewModel.getCardConfigInfo().getValue().getMaximumBalance();
        // A value containing a point gets a trailing "0", so "5." becomes "5.0" before it is
        // converted to points.
        if (amountStr.contains(".")) {
            amountStr = amountStr + "0";
        }
        int amount = Utils.formatYuanToPoint(amountStr);
        if (amount == 0) {
            Utils.showToast(getContext(), getString(R.string.transit_sdk_label_recharge_amount_cannot_be_0));
            return;
        }
        if (amount < minSingleAmount) {
            Utils.showToast(getContext(), getString(R.string.transit_sdk_label_type_min_topup_fee,
                    Utils.formatPointToYuan(minSingleAmount)));
            return;
        }
        if (amount > maxSingleAmount) {
            Utils.showToast(getContext(), getString(R.string.transit_sdk_label_type_max_topup_fee,
                    Utils.formatPointToYuan(maxSingleAmount)));
            return;
        }
        if (Utils.formatYuanToPoint(cardViewModel.getBalance()) + amount > maxBalance) {
            Utils.showToast(getContext(), getString(R.string.transit_sdk_label_type_max_mum_balance, Utils.formatPointToYuan(maxBalance)));
            return;
        }

        String rechargeAmount;
        if (!cardViewModel.getAppUIConfigInfo().getValue().isDecimalPoint4RechargeAmount() && !amountStr.contains(".")) {
            rechargeAmount = "\uffe5" + Integer.parseInt(amountStr);
        } else {
            rechargeAmount = "\uffe5" + Double.parseDouble(amountStr);
        }

        rechargeAmountAdapter.setInputFilter(false);
        rechargeAmountAdapter.getInputView().setText(rechargeAmount);
        rechargeAmountAdapter.setShowInputNumber(false);
        binding.includeInputNumber.clInputNumber.setVisibility(View.GONE);
        binding.includeInputNumberOccupy.clInputNumber.setVisibility(View.GONE);
    }

    /**
     * Removes the last character; text of length 0 or 1 becomes "".
     */
    private void removeBackward() {
        String binValue = rechargeAmountAdapter.getInputView().getText().toString();
        int length = binValue.length();
        if (length > 1) {
            String newBinValue = binValue.substring(0, length - 1);
            rechargeAmountAdapter.getInputView().setText(newBinValue);
        } else {
            rechargeAmountAdapter.getInputView().setText("");
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.transit_fragment_recharge;
    }

    @Override
    public void initData() {
        initRoundedImage(binding.ivCard, cardViewModel.getCardConfigInfo().getValue().getPicUrl(), 144, 15);
        initAdapter(cardViewModel.getCardConfigInfo().getValue().getRechargeAmounts());
    }

    @Override
    public void initView() {
        binding.setFragment(this);
        TransitUI.tint(binding.tvRecharge, binding.includeInputNumber.tvConfirm);
    }

    @Override
    public void observe() {
        cardViewModel = new ViewModelProvider(mActivity).get(CardViewModel.class);
        orderViewModel = new ViewModelProvider(mActivity).get(OrderViewModel.class);
        binding.setCardViewModel(cardViewModel);
        binding.setOrderViewModel(orderViewModel);
    }

    /**
     * Negative codes are pad commands. Any other code is appended as its decimal text, so 7
     * appends "7".
     */
    public void onClickNumber(int code) {
        switch (code) {
            case -4: // close the number pad
                closeInputNumber();
                break;
            case -3: // confirm
                inputValidation();
                break;
            case -2: // delete last character
                removeBackward();
                break;
            case -1: // decimal point
                appendValue(".");
                break;
            default:
                appendValue(String.valueOf(code));
        }
    }

    /**
     * Clears the amount and order number held in the activity-scoped OrderViewModel, so they are
     * not carried into the next use of that model.
     */
    @Override
    public void onDetach() {
        super.onDetach();
        orderViewModel.clearAmount();
        orderViewModel.clearOrderNo();
    }

    public void submit() {
        String amount;
        if (rechargeAmountAdapter.getCheckPosition() == rechargeAmountAdapter.getList().size() - 1) {
            String inputText = rechargeAmountAdapter.getInputView().getText().toString();
            if (!inputText.startsWith("\uffe5")) {
                inputValidation();
                inputText = rechargeAmountAdapter.getInputView().getText().toString();
                if (!inputText.startsWith("\uffe5")) {
                    return;
                }
            }
            amount = inputText.substring(1);
        } else {
            amount = rechargeAmountAdapter.getList().get(rechargeAmountAdapter.getCheckPosition()).getName();
            int maxValue = cardViewModel.getCardConfigInfo().getValue().getMaximumBalance();
            int amountValue = Utils.formatYuanToPoint(amount);
            if ((Utils.formatYuanToPoint(cardViewModel.getBalance()) + amountValue) > maxValue) {
                Utils.showToast(getContext(), getString(R.string.transit_sdk_label_type_max_mum_balance, Utils.formatPointToYuan(maxValue)));
                return;
            }
        }
        orderViewModel.setAmount(amount);
        try {
            // A navigation failure is only logged; the amount has already been stored by then.
            Navigation.findNavController(binding.getRoot()).navigate(R.id.action_recharge_to_payment, null);
        } catch (Exception e) {
            TransitLogger.e(e.getMessage(), e);
        }
    }
}
