/*
 * Runs one card operation chosen by tradeType (1 issue, 2 recharge, 3 delete, 4 refund) behind a
 * spinning progress screen and then moves to the result screen. initView gets the activity-scoped
 * view models, starts the operation, starts the animation and fills titles picked by the same
 * tradeType. Issue and recharge then check the order detail, which may rerun the operation once in
 * retry mode or reload the card; observe turns that card into the result. Outcomes end in
 * toCardResult, which stores the result so onResume can navigate again, while isLocked makes Back
 * show a dialog instead of leaving.
 */
package com.elterix.transit.ui.card;

import androidx.navigation.Navigation;

import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.app.AlertDialog;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.animation.LinearInterpolator;

import androidx.activity.OnBackPressedCallback;
import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProvider;
import androidx.navigation.NavController;

import com.elterix.transit.Transit;
import com.elterix.transit.TransitCallback;
import com.elterix.transit.TransitException;
import com.elterix.transit.TransitLogger;
import com.elterix.transit.TransitUI;
import com.elterix.transit.model.Order;
import com.elterix.transit.model.RefundTicket;
import com.elterix.transit.oem.card.Card;
import com.elterix.transit.ui.BaseVBFragment;
import com.elterix.transit.ui.R;
import com.elterix.transit.ui.Utils;
import com.elterix.transit.ui.databinding.TransitFragmentInProcessBinding;
import com.elterix.transit.ui.order.OrderViewModel;

public class InProcessFragment extends BaseVBFragment<TransitFragmentInProcessBinding> {
    /**
     * Defaults to 1 when no argument is given; the title getters also treat unknown values as 1,
     * but doBusiness starts nothing for values outside 1–4.
     */
    private int tradeType = 1;
    /**
     * Starts true so Back only shows the dialog; it is cleared by the issue and recharge callbacks
     * and by each early validation failure.
     */
    private boolean isLocked = true;
    /**
     * Set by retry(); in retry mode the issue and recharge callbacks report their own result
     * instead of checking the order again, so the operation is rerun at most once.
     */
    private boolean isRetry = false;
    /**
     * Together with businessResult, kept so onResume can repeat the navigation with the same
     * result.
     */
    private boolean isFinished = false;
    private boolean businessResult = false;
    private CardViewModel cardViewModel;
    private OrderViewModel orderViewModel;
    /**
     * Comes from the arguments; issueCard and recharge replace it with the OrderViewModel's order
     * number whenever that one is non-empty.
     */
    private String orderNo;

    @Override
    public int getLayoutId() {
        return R.layout.transit_fragment_in_process;
    }

    @Override
    public void initView() {
        // Must run before doBusiness and the card image below, which both read the view models.
        setupViewModel();
        doBusiness();
        playAnimation();
        handleOnBackPressed();
        binding.setTitle(getTitle());
        binding.setProcessTitle(getDescriptionTitle());
        binding.setProcessDescribe(getDescription());
        // Reads the card config value directly, so it must already be loaded when this screen
        // opens.
        initRoundedImage(binding.ivCard, cardViewModel.getCardConfigInfo().getValue().getPicUrl(), 20, 15);
        TransitUI.tint(binding.ivLoading);
    }

    @Override
    public void initData() {

    }

    @Override
    public void observe() {
        // Once unlocked, any card emission is taken as the result: a non-null card counts as
        // success. loadCardInfo in the order-check path feeds this.
        cardViewModel.getCard().observe(getViewLifecycleOwner(), card -> {
            if (!isLocked) {
                toCardResult(card != null);
            }
        });
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            // Both arguments are optional; without a bundle the operation is an issue with a null
            // order number.
            tradeType = getArguments().getInt("tradeType", 1);
            orderNo = getArguments().getString("orderNo");
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // If toCardResult already ran, navigation is tried again here with the stored result.
        if (isFinished) {
            toCardResult(businessResult);
        }
    }

    private void doBusiness() {
        switch (tradeType) {
            case 1:
                issueCard();
                break;
            case 2:
                recharge();
                break;
            case 3:
                deleteCard();
                break;
            case 4:
                refund();
                break;
        }
    }

    /**
     * Maps the order state to the next step: new or waiting reruns the operation once through
     * retry; a successful issue or recharge reloads the card, and observe delivers the result; any
     * other state reports order.success(). A null order or an error reports failure.
     */
    private void getOrderInfo() {
        if (TextUtils.isEmpty(orderNo)) {
            Utils.showToast(getContext(), "未知错误");
            toCardResult(false);
            // Cleared after the failed result so that Back pops to the card screen instead of
            // showing the dialog.
            isLocked = false;
            return;
        }
        Transit.getOrderDetail(orderNo, new TransitCallback<Order>() {
            @Override
            public void onSuccess(@Nullable Order order) {
                if (order == null) {
                    toCardResult(false);
                    return;
                }
                if (order.isNew() || order.isWaiting()) {
                    retry();
                } else {
                    if (order.success() && (tradeType == 1 || tradeType == 2)) {
                        // isLocked is already false here, set in the issue or recharge callback,
                        // so the observer accepts the next card emission as the result.
                        cardViewModel.loadCardInfo();
                    } else {
                        toCardResult(order.success());
                    }
                }
            }

            @Override
            public void onError(TransitException e) {
                toCardResult(false);
            }
        });
    }

    /**
     * Needs a refund ticket with an order number from the OrderViewModel; sends its snbTicket with
     * the current card number, or null when no card is loaded. A null Boolean result counts as
     * failure.
     */
    private void deleteCard() {
        RefundTicket refundTicket = orderViewModel.getRefundTicket().getValue();
        if (refundTicket == null || TextUtils.isEmpty(refundTicket.getOrderNo())) {
            Utils.showToast(getContext(), "未知错误");
            toCardResult(false);
            isLocked = false;
            return;
        }
        Card card = cardViewModel.getCard().getValue();
        Transit.deleteCard(refundTicket.getSnbTicket(), card == null ? null : card.getCardNo(), new TransitCallback<Boolean>() {
            @Override
            public void onSuccess(@Nullable Boolean result) {
                toCardResult(result != null && result);
            }

            @Override
            public void onError(TransitException e) {
                toCardResult(false);
            }
        });
    }

    /**
     * Makes no remote call: a non-empty order number in the OrderViewModel is reported as success
     * right away.
     */
    private void refund() {
        if (TextUtils.isEmpty(orderViewModel.getOrderNo())) {
            Utils.showToast(getContext(), "未知错误");
            toCardResult(false);
            isLocked = false;
        } else {
            toCardResult(true);
        }
    }

    /**
     * On the first pass both callbacks ignore the returned Boolean and let the order state decide.
     * Example: issue returns false, the order is waiting, retry issues again, and that second call
     * returning true gives result true.
     */
    private void issueCard() {
        if (!TextUtils.isEmpty(orderViewModel.getOrderNo())) {
            orderNo = orderViewModel.getOrderNo();
        }
        if (TextUtils.isEmpty(orderNo)) {
            Utils.showToast(getContext(), "未知错误");
            toCardResult(false);
            isLocked = false;
            return;
        }
        Transit.issueCard(orderNo, new TransitCallback<Boolean>() {
            @Override
            public void onSuccess(@Nullable Boolean result) {
                isLocked = false;
                if(isRetry) {
                    toCardResult(result != null && result);
                } else {
                    getOrderInfo();
                }
            }

            @Override
            public void onError(TransitException e) {
                isLocked = false;
                if(isRetry) {
                    toCardResult(false);
                } else {
                    getOrderInfo();
                }
            }
        });
    }

    /**
     * Same flow as issueCard, with the recharge call.
     */
    private void recharge() {
        if (!TextUtils.isEmpty(orderViewModel.getOrderNo())) {
            orderNo = orderViewModel.getOrderNo();
        }
        if (TextUtils.isEmpty(orderNo)) {
            Utils.showToast(getContext(), "未知错误");
            toCardResult(false);
            isLocked = false;
            return;
        }
        Transit.recharge(orderNo, new TransitCallback<Boolean>() {
            @Override
            public void onSuccess(@Nullable Boolean result) {
                isLocked = false;
                if (isRetry) {
                    toCardResult(result != null && result);
                } else {
                    getOrderInfo();
                }
            }

            @Override
            public void onError(TransitException e) {
                isLocked = false;
                if (isRetry) {
                    toCardResult(false);
                } else {
                    getOrderInfo();
                }
            }
        });
    }

    private void retry() {
        isRetry = true;
        doBusiness();
    }

    private void playAnimation() {
        // One full turn per second, repeated forever at constant speed.
        ObjectAnimator anim = ObjectAnimator.ofFloat(binding.ivLoading, "rotation", 0.0f, 360.0f);
        anim.setDuration(1000);
        anim.setRepeatCount(ValueAnimator.INFINITE);
        anim.setInterpolator(new LinearInterpolator());
        anim.start();
    }

    private void handleOnBackPressed() {
        // Registered with the view lifecycle owner, so the callback goes away together with this
        // view.
        mActivity.getOnBackPressedDispatcher().addCallback(getViewLifecycleOwner(), new OnBackPressedCallback(true) {
            @Override
            public void handleOnBackPressed() {
                if (isLocked) {
                    showConfirmDialog();
                } else {
                    // Pops back to the card screen and keeps it, dropping every screen above it.
                    Navigation.findNavController(binding.getRoot()).popBackStack(R.id.CardFragment, false);
                }
            }
        });
    }

    private void setupViewModel() {
        // Scoped to the activity, so the order number, refund ticket and card set by earlier
        // screens are shared here.
        ViewModelProvider viewModelProvider = new ViewModelProvider(mActivity);
        orderViewModel = viewModelProvider.get(OrderViewModel.class);
        cardViewModel = viewModelProvider.get(CardViewModel.class);
    }

    private void showConfirmDialog() {
        Context context = getContext();
        if (context == null) return;
        // Only informs the user: the button has no listener and just closes the dialog, and the
        // screen stays.
        new AlertDialog.Builder(context)
                .setMessage(getDescriptionTitle())
                .setPositiveButton(R.string.transit_sdk_label_confirm, null)
                .create()
                .show();
    }

    /**
     * Stores the result before navigating, so if navigate throws IllegalArgumentException because
     * the action is not valid from the current destination, the error is only logged and onResume
     * can try again.
     */
    private void toCardResult(boolean result) {
        try {
            isFinished = true;
            businessResult = result;
            NavController navController = Navigation.findNavController(binding.getRoot());
            Bundle bundle = new Bundle();
            bundle.putInt("tradeType", tradeType);
            bundle.putBoolean("businessResult", result);
            bundle.putString("orderNo", orderNo);
            navController.navigate(R.id.action_to_card_result, bundle);
        } catch (IllegalArgumentException e) {
            TransitLogger.e(e.getMessage(), e);
        }
    }

    /**
     * Each of the three label getters falls back to the issue text for unknown trade types.
     */
    private String getTitle() {
        String title = "";
        switch (tradeType) {
            case 1:
            default:
                title = getString(R.string.transit_sdk_label_issue_card);
                break;
            case 2:
                title = getString(R.string.transit_sdk_label_recharge);
                break;
            case 3:
                title = getString(R.string.transit_sdk_label_delete_card);
                break;
            case 4:
                title = getString(R.string.transit_sdk_label_refund);
                break;
        }
        return title;
    }

    private String getDescriptionTitle() {
        String title = "";
        switch (tradeType) {
            case 1:
            default:
                title = getString(R.string.transit_sdk_label_in_process_title_activate);
                break;
            case 2:
                title = getString(R.string.transit_sdk_label_in_process_title_recharge);
                break;
            case 3:
                title = getString(R.string.transit_sdk_label_in_process_title_delete);
                break;
            case 4:
                title = getString(R.string.transit_sdk_label_in_process_title_refund);
                break;
        }
        return title;
    }

    private String getDescription() {
        String description = "";
        switch (tradeType) {
            case 1:
            default:
                description = getString(R.string.transit_sdk_label_in_process_description_activate);
                break;
            case 2:
                description = getString(R.string.transit_sdk_label_in_process_description_recharge);
                break;
            case 3:
                description = getString(R.string.transit_sdk_label_in_process_description_delete);
                break;
            case 4:
                description = getString(R.string.transit_sdk_label_in_process_description_refund);
                break;
        }
        return description;
    }
}
