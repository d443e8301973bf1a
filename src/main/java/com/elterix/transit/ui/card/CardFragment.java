/*
 * Drives the transit-card home screen by reading card, configuration, order and advert data from
 * activity-scoped view models, reacting to each LiveData update and routing the user to issue,
 * recharge, delete, refund, renewal and other screens through the navigation controller. Card info
 * is requested first, a non-null card triggers card details, and the details' subtype drives
 * loading of the card config and the UI config. Once both configs are present,
 * cardConfigLoadCompleted either checks for a stored unfinished order or removes the loading
 * overlay and shows adverts. The no-card path enters through error code 10062. Login-gated actions
 * pass request codes to the login callback and resume in onActivityResult.
 */
package com.elterix.transit.ui.card;

import androidx.navigation.Navigation;

import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.LinearInterpolator;

import androidx.lifecycle.ViewModelProvider;
import androidx.navigation.NavController;

import com.elterix.transit.PreferenceUtils;
import com.elterix.transit.Transit;
import com.elterix.transit.TransitCallback;
import com.elterix.transit.TransitException;
import com.elterix.transit.TransitLogger;
import com.elterix.transit.TransitUI;
import com.elterix.transit.model.AppHomeIconInfo;
import com.elterix.transit.model.CardSubType;
import com.elterix.transit.model.Order;
import com.elterix.transit.model.OrderNo;
import com.elterix.transit.oem.CoreUtils;
import com.elterix.transit.oem.status.Status;
import com.elterix.transit.ui.BaseVBFragment;
import com.elterix.transit.ui.R;
import com.elterix.transit.ui.TransitActivity;
import com.elterix.transit.ui.Utils;
import com.elterix.transit.ui.card.adapter.CardFunctionAdapter;
import com.elterix.transit.ui.card.dialog.AdvertsDialogFragment;
import com.elterix.transit.ui.card.dialog.CardRenewalDialogFragment;
import com.elterix.transit.ui.card.dialog.ConfirmDialogFragment;
import com.elterix.transit.ui.databinding.TransitFragmentCardBinding;
import com.elterix.transit.ui.order.OrderViewModel;
import com.elterix.transit.ui.widget.page.PagerGridLayoutManager;
import com.elterix.transit.ui.widget.page.PagerGridSnapHelper;

import app.util.text.helper.StringUtils;
import com.bumptech.glide.Glide;

import java.util.ArrayList;

public class CardFragment
        extends BaseVBFragment<TransitFragmentCardBinding> {
    private CardViewModel cardViewModel;
    private OrderViewModel orderViewModel;
    private CardFunctionAdapter cardFunctionAdapter;
    private PagerGridLayoutManager layoutManager;
    /**
     * True while the screen is in the activation-retry state; it starts true, and
     * cardOpeningFailed(false) in initView clears it before any data arrives.
     */
    private boolean retryCardOpening = true;
    /**
     * Created lazily and reused; the renewal and details observers only act on it while it is
     * visible.
     */
    private CardRenewalDialogFragment cardRenewalDialog;
    private AdvertsViewModel advertsViewModel;
    /**
     * Set as soon as loadCardConfig requests the configs. Afterwards details updates no longer
     * change the subtype, initView reloads card info, loadCardInfo skips the spinner and onResume
     * may reload.
     */
    private boolean isInit = false;
    /**
     * Set by error 10062 and cleared when a non-null card arrives; with it set and no card value,
     * cardConfigLoadCompleted looks for an unfinished order instead of showing adverts.
     */
    private boolean isNoCard = false;

    @Override
    public int getLayoutId() {
        return R.layout.transit_fragment_card;
    }

    @Override
    public void initData() {
        // Discount info, card info and the home notice are requested independently; a failure to
        // read the account only skips the discount request.
        loadPayChannelDiscountInfo();
        loadCardInfo();
        advertsViewModel.loadHomeNotifyInfo();
    }

    @Override
    public void initView() {
        // View models must be fetched first because every call and observer below reads them.
        initViewModel();
        if (isInit) {
            loadCardInfo();
        }
        // Starts in the normal state: the card error layout is hidden and the main button is wired
        // to recharge.
        cardOpeningFailed(false);
        initCardFunctionAdapter();
        binding.swipeRefreshLayout.setOnRefreshListener(this::refreshCardInfo);

        binding.includeTitle.ivMenu1.setImageResource(R.drawable.transit_sdk_ic_mine);
        binding.includeTitle.ivMenu1.setOnClickListener(view -> {
            // The personal page opens only after both configs have loaded.
            if (cardViewModel.getCardConfigInfo().getValue() != null
                    && cardViewModel.getAppUIConfigInfo().getValue() != null) {
                navigate(R.id.action_to_mine);
                Utils.throttle(view);
            }
        });
        binding.layoutSpecialCardInfo.setVisibility(View.GONE);

        TransitUI.tint(binding.tvRecharge);
    }

    @Override
    public void observe() {
        cardViewModel.getCard().observe(getViewLifecycleOwner(), card -> {
            if (card != null) {
                binding.tvBalance
                        .setText(StringUtils.newBuilder("¥").append(Utils.formatPointToYuan(card.getBalance())).toString());

                // Details and card-number adverts are requested only while no details value is
                // held, so later card refreshes only update the balance.
                if (cardViewModel.getCardDetailsInfo().getValue() == null) {
                    advertsViewModel.getAdvertsInfo(cardViewModel.getCardNo());
                    loadCardDetailsInfo();
                }
                isNoCard = false;
            } else {
                binding.tvBalance.setText("¥--");
            }

            // The refresh spinner stops for both a card and a null result.
            binding.swipeRefreshLayout.setRefreshing(false);
        });
        cardViewModel.getAppUIConfigInfo().observe(getViewLifecycleOwner(), info -> {
            if (info != null && info.getHomeIcon() != null) {
                cardFunctionAdapter.setList(info.getHomeIcon());
                binding.pagerIndicatorView.initIndicator(layoutManager.getTotalPageCount());
                binding.layoutFunction.setVisibility(View.VISIBLE);
                binding.layoutError.setVisibility(View.GONE);

                Glide.with(mActivity).load(info.getCardSubTypeIcon()).into(binding.ivCardSubIcon);

                // Each config observer calls cardConfigLoadCompleted only when the other config is
                // also present, so it runs after both have arrived whatever their arrival order.
                if (cardViewModel.getCardConfigInfo().getValue() != null) {
                    cardConfigLoadCompleted();
                }
            } else {
                cardFunctionLayoutError();
            }
        });
        cardViewModel.getCardConfigInfo().observe(getViewLifecycleOwner(), info -> {
            binding.setTitle(info.getAppCodeName());
            initRoundedImage(binding.ivCard, info.getPicUrl(), 20, 15);

            if (cardViewModel.getAppUIConfigInfo().getValue() != null) {
                cardConfigLoadCompleted();
            }
        });
        cardViewModel.getCardRenewalResult().observe(getViewLifecycleOwner(), result -> {
            // Reacts only while the renewal dialog is showing: success reloads card details, whose
            // observer then passes them to the dialog, and failure closes it.
            if (cardRenewalDialog != null && cardRenewalDialog.isVisible()) {
                if (result) {
                    loadCardDetailsInfo();
                } else {
                    cardRenewalDialog.dismiss();
                }
            }
        });
        cardViewModel.getCardDetailsInfo().observe(getViewLifecycleOwner(), info -> {
            if (info != null) {
                CardSubType subType = CardSubType.fromValue(info.getCardSubType());
                if (subType != null) {
                    // Any recognised subtype other than CCard reveals the special-card panel with
                    // its type description and validity date.
                    if (subType != CardSubType.CCard) {
                        binding.layoutSpecialCardInfo.setVisibility(View.VISIBLE);
                        binding.tvCardSubType.setText(info.getCardTypeDesc());
                        binding.tvCardValidity.setText(StringUtils.newBuilder("有效期至：").append(info.getDiscountsValidity()).toString());
                    }
                    // Before the first config load the subtype is stored and both configs are
                    // requested; after that, details updates leave the subtype alone.
                    if (!isInit) {
                        changeCardSubType(subType);
                        loadCardConfig();
                    }
                } else {
                    // An unrecognised subtype becomes error 10064, which matches none of the
                    // explicit codes in the error observer and so shows the server-error dialog,
                    // or the network dialog when offline.
                    cardViewModel.setErrorStatus(new TransitException(10064,
                            "卡片类型异常"));
                }
            }

            // Runs for every details value, so a visible renewal dialog receives the details
            // reloaded after a successful renewal.
            if (cardRenewalDialog != null && cardRenewalDialog.isVisible()) {
                cardRenewalDialog.showSuccess(info);
            }
        });
        cardViewModel.getIssueCardOrderInfo().observe(getViewLifecycleOwner(), order -> {
            // Only issue-card orders are handled; an order whose subtype differs from the current
            // one switches subtype and reloads both configs before issuing continues.
            if (order != null && order.isIssueCardOrder()) {
                CardSubType subType = CardSubType.fromValue(order.getCardSubType());
                if (subType != null && subType != cardSubType) {
                    changeCardSubType(subType);
                    loadCardConfig();
                }

                // A successful order proceeds to issuing; any other status opens the in-process
                // screen for that order number.
                if (order.isSuccessful()) {
                    toIssueCard();
                    TransitLogger.i("toIssueCard()     =======   cardViewModel.getIssueCardOrderInfo()");
                } else {
                    retryIssueCardOrder(order);
                }
                dismissProgress();
            }
        });
        cardViewModel.getSpecialCardVerificationInfo().observe(getViewLifecycleOwner(), info -> {
            if (info != null) {
                // Reached after the special-card check in toIssueCard: eligible cards go to the
                // no-card screen, otherwise the returned tips are shown on the special result
                // screen.
                if (info.isSpecialCard()) {
                    navigate(R.id.action_to_no_card);
                } else {
                    toCardSpecialResult(info.getTips());
                }
                hideLayoutLoading();
            }
        });
        advertsViewModel.getAdvertsHomeBanner().observe(getViewLifecycleOwner(), list -> {
            showAdverts();
        });
        advertsViewModel.getAdvertsDialog().observe(getViewLifecycleOwner(), info -> {
            showAdvertDialog();
        });
        cardViewModel.getErrorStatus().observe(getViewLifecycleOwner(), e -> {
            if (e != null) {
                // Codes 11000 and 10051 open the special screen with the message. Because the
                // network test comes next, codes such as 10062 and 10050 show the network dialog
                // when offline. Example: 10062 online skips both earlier tests, sets isNoCard and
                // loads configs for the current subtype.
                if (e.getCode() == 11000
                        || e.getCode() == 10051) {
                    toOemErrorTips(e.getMessage());
                } else if (e.getCode() == 10010
                        || !Utils.isConnectedNetwork(getContext())) {
                    showConfirmDialog(getString(R.string.transit_sdk_label_network_error_later_on));
                } else if (e.getCode() == 10062) {
                    isNoCard = true;
                    loadCardConfig();
                } else if (e.getCode() == 10092
                        || e.getCode() == 11000) {
                    showConfirmDialog(e.getMessage());
                } else if (e.getCode() == 10050) {
                    toOemErrorTips(getString(R.string.transit_sdk_label_unsupported_devices));
                } else {
                    showConfirmDialog(getString(R.string.transit_sdk_label_server_error_later_on));
                }

                // For 10062 the loading overlay stays, so cardConfigLoadCompleted can decide
                // between resuming activation and issuing once both configs arrive.
                if (e.getCode() != 10062) {
                    hideLayoutLoading();
                }
                dismissProgress();
                // Resetting to null consumes the error so the same value is not handled again when
                // LiveData redelivers its latest value to a re-attached observer; the null update
                // is skipped by the guard above.
                cardViewModel.setErrorStatus(null);
                binding.swipeRefreshLayout.setRefreshing(false);
            }
        });
    }

    private void cardConfigLoadCompleted() {
        // No card means error 10062 was seen and the card value is still null; otherwise the
        // screen is ready, so the overlay is removed before the adverts are shown, since both
        // advert methods return early while it exists.
        if (isNoCard && cardViewModel.getCard().getValue() == null) {
            checkUnfinishedOrderIfExist();
        } else {
            hideLayoutLoading();
            showAdverts();
            showAdvertDialog();
        }
    }

    private void initViewModel() {
        // Scoped to the activity, so these view models and their data are shared with other
        // fragments of the same activity and outlive this view.
        cardViewModel = new ViewModelProvider(mActivity).get(CardViewModel.class);
        orderViewModel = new ViewModelProvider(mActivity).get(OrderViewModel.class);
        advertsViewModel = new ViewModelProvider(mActivity).get(AdvertsViewModel.class);
        binding.setFragment(this);
        binding.setCardViewModel(cardViewModel);
    }

    private void initCardFunctionAdapter() {
        // The click lambda reads retryCardOpening at tap time, so taps are ignored in the retry
        // state and until both configs have loaded; later flag changes reach the adapter through
        // changeErrorStatus.
        cardFunctionAdapter = new CardFunctionAdapter(retryCardOpening, new ArrayList<>(), info -> {
            if (!retryCardOpening && cardViewModel.getCardConfigInfo().getValue() != null
                    && cardViewModel.getAppUIConfigInfo().getValue() != null) {
                initFunctionNavigation(info.getType());
            }
        });
        layoutManager = new PagerGridLayoutManager(2, 5, 1, binding.pagerIndicatorView);
        binding.recyclerView.setLayoutManager(layoutManager);
        binding.recyclerView.setAdapter(cardFunctionAdapter);
        // Clears any fling listener so the snap helper attached next can install its own.
        binding.recyclerView.setOnFlingListener(null);
        PagerGridSnapHelper snapHelper = new PagerGridSnapHelper();
        snapHelper.attachToRecyclerView(binding.recyclerView);
    }

    private void cardFunctionLayoutError() {
        binding.layoutFunction.setVisibility(View.GONE);
        binding.layoutError.setVisibility(View.VISIBLE);

        // The message depends on connectivity at the moment the UI config failed.
        if (Utils.isConnectedNetwork(getContext())) {
            binding.tvError.setText(getString(R.string.transit_sdk_label_server_error_later_on));
        } else {
            binding.tvError.setText(getString(R.string.transit_sdk_label_network_error_later_on));
        }

        binding.layoutNotify.setVisibility(View.GONE);
        // The overlay is removed so the error layout is visible.
        hideLayoutLoading();
    }

    private void toOemErrorTips(String tips) {
        // errorType 1 marks these device or service errors on the special screen, while
        // toCardSpecialResult passes 0 with the verification tips.
        NavController navController = Navigation.findNavController(binding.getRoot());
        Bundle bundle = new Bundle();
        bundle.putString("tips", tips);
        bundle.putInt("errorType", 1);
        navController.navigate(R.id.action_to_card_special, bundle);
    }

    private void toCardSpecialResult(String tips) {
        NavController navController = Navigation.findNavController(binding.getRoot());
        Bundle bundle = new Bundle();
        bundle.putString("tips", tips);
        bundle.putInt("errorType", 0);
        navController.navigate(R.id.action_to_card_special, bundle);
    }

    private void navigate(int actionId) {
        try {
            // Navigation happens only while the fragment is visible; any exception, such as an
            // action that is not valid from the current destination, is logged instead of
            // propagating.
            if (isVisible()) {
                NavController navController = Navigation.findNavController(binding.getRoot());
                navController.navigate(actionId, null);
            }
        } catch (Exception e) {
            TransitLogger.e(e.getMessage(), e);
        }
    }

    private void showConfirmDialog(String tips) {
        ConfirmDialogFragment.ConfirmDialogConfig confirmDialogConfig = new ConfirmDialogFragment.ConfirmDialogConfig(tips);
        ConfirmDialogFragment.newInstance(confirmDialogConfig).show(mActivity.getSupportFragmentManager());
    }

    private void showTipsOfDeletingCardForHuawei() {
        // Only a fixed tip dialog is shown; no service call is made.
        ConfirmDialogFragment.ConfirmDialogConfig confirmDialogConfig = new ConfirmDialogFragment.ConfirmDialogConfig(getString(R.string.tips_for_deleting_card_for_huawei));
        ConfirmDialogFragment.newInstance(confirmDialogConfig).show(mActivity.getSupportFragmentManager());
    }

    private void cardOpeningFailed(boolean shouldRetryCardOpening) {
        // In the retry state (true) the card error layout shows, the button reads as activation
        // and resumes the stored order; otherwise it reads as recharge. The listener checks the
        // field at click time, so it always follows the latest call.
        retryCardOpening = shouldRetryCardOpening;
        binding.layoutCardError.setVisibility(shouldRetryCardOpening ? View.VISIBLE : View.GONE);
        binding.tvRecharge.setText(retryCardOpening ? "激活卡片" : "充值");
        binding.tvRecharge.setOnClickListener(view -> {
            if (retryCardOpening) {
                getUnfinishedOrderInfo();
            } else {
                recharge();
            }
            Utils.throttle(view);
        });

        // On the first call from initView the adapter does not exist yet; it is built right after
        // with the already-updated flag.
        if (cardFunctionAdapter != null) {
            cardFunctionAdapter.changeErrorStatus(retryCardOpening);
        }

        // Entering the retry state ends loading and shows adverts, because cardConfigLoadCompleted
        // skipped that step on this path.
        if (shouldRetryCardOpening) {
            hideLayoutLoading();
            showAdverts();
        }
    }

    private void toIssueCard() {
        // Subtypes other than CCard need special-card verification with the configured user id and
        // account. If that throws TransitException, login starts with request 107, and a
        // successful login calls this method again.
        if (cardSubType != CardSubType.CCard) {
            try {
                cardViewModel.checkSpecialCardInfo(cardSubType, Transit.getConfiguration().getUserId(), Transit.getConfiguration().getAccount());
            } catch (TransitException e) {
                TransitUI.getLoginCallback().login(this, 107);
            }
        } else {
            navigate(R.id.action_to_no_card);
            hideLayoutLoading();
            dismissProgress();
        }
    }

    private void retryIssueCardOrder(Order order) {
        NavController navController = Navigation.findNavController(binding.getRoot());
        Bundle bundle = new Bundle();
        // Opens the in-process screen with tradeType 1 and the order number so the unfinished
        // order can be followed.
        bundle.putInt("tradeType", 1);
        bundle.putString("orderNo", order.getNo());
        navController.navigate(R.id.action_in_process, bundle);
    }

    private void recharge() {
        // Ignored until both configs have loaded, the same condition the function grid uses.
        if (cardViewModel.getCardConfigInfo().getValue() == null
                || cardViewModel.getAppUIConfigInfo().getValue() == null) {
            return;
        }

        showProgress();

        // The order number in OrderViewModel is cleared before the status check.
        orderViewModel.clearOrderNo();
        Transit.checkRechargeServiceStatus(new TransitCallback<Status>() {
            @Override
            public void onError(TransitException e) {
                dismissProgress();
                TransitLogger.e(e.getMessage(), e);
                cardViewModel.setErrorStatus(e);
            }

            @Override
            public void onSuccess(Status status) throws TransitException {
                dismissProgress();
                if (status.isRechargeServiceAvailable()) {
                    if (TransitUI.needLogin()) {
                        TransitUI.getLoginCallback().login(CardFragment.this, 103);
                    } else {
                        navigate(R.id.action_to_recharge);
                    }
                } else {
                    // An unavailable service becomes a TransitException built from the status code
                    // and description.
                    throw new TransitException(status.getCode(), status.getDesc());
                }
            }
        });
    }

    private void deleteCard() {
        // When the CoreUtils device check holds, only the tip dialog is shown and no service
        // status is requested.
        if (CoreUtils.isHuawei()) {
            showTipsOfDeletingCardForHuawei();
        } else {
            showProgress();

            Transit.checkDeleteServiceStatus(new TransitCallback<Status>() {
                @Override
                public void onError(TransitException e) {
                    dismissProgress();
                    cardViewModel.setErrorStatus(e);
                }

                @Override
                public void onSuccess(Status status) throws TransitException {
                    dismissProgress();
                    if (status.isDeleteCardServiceAvailable()) {
                        if (TransitUI.needLogin()) {
                            // Login uses request 104, and a successful login goes straight to the
                            // delete screen from onActivityResult without checking the service
                            // status again.
                            TransitUI.getLoginCallback().login(CardFragment.this, 104);
                        } else {
                            navigate(R.id.action_to_delete_card);
                        }
                    } else {
                        throw new TransitException(status.getCode(), status.getDesc());
                    }
                }
            });
        }
    }

    private void refund() {
        // When login is needed, request 102 brings the flow back here, where needLogin is checked
        // again.
        if (TransitUI.needLogin()) {
            TransitUI.getLoginCallback().login(this, 102);
        } else {
            navigate(R.id.action_to_refund);
        }
    }

    private void cardRenewal() {
        if (TransitUI.needLogin()) {
            TransitUI.getLoginCallback().login(this, 108);
        } else {
            // The dialog is shown before the renewal order is created so the result and details
            // observers find it visible when the order completes.
            showCardRenewalDialog();
            cardViewModel.createRenewalOrder(cardSubType);
        }
    }

    private void showCardRenewalDialog() {
        // Reused across renewals, so repeated taps show the same dialog instance.
        if (cardRenewalDialog == null) {
            cardRenewalDialog = CardRenewalDialogFragment.newInstance();
        }
        cardRenewalDialog.show(mActivity.getSupportFragmentManager());
    }

    private void feedback() {
        if (TransitUI.needLogin()) {
            TransitUI.getLoginCallback().login(this, 105);
        } else {
            navigate(R.id.action_to_feedback);
        }
    }

    private void toServiceAgreement() {
        NavController navController = Navigation.findNavController(binding.getRoot());
        Bundle bundle = new Bundle();
        bundle.putString("title", "服务协议");
        // Reached only through the function grid, whose click handler requires the UI config to be
        // loaded, so getValue() is non-null here.
        bundle.putString("link", cardViewModel.getAppUIConfigInfo().getValue().getCardServiceAgreement());
        navController.navigate(R.id.action_to_html, bundle);
    }

    /**
     * Maps each home icon type to its action: cardRefund runs deleteCard, refundServiceFee runs
     * refund, and renewal and feedback go through their login-gated methods. Types with no case do
     * nothing.
     */
    private void initFunctionNavigation(AppHomeIconInfo.Type type) {
        switch (type) {
            case cardInfo:
                navigate(R.id.action_to_card_info);
                break;
            case orderList:
                navigate(R.id.action_to_order_list);
                break;
            case cardTradeList:
                navigate(R.id.action_to_card_trade_list);
                break;
            case serviceNetwork:
                navigate(R.id.action_to_service_network);
                break;
            case cardMigration:
                navigate(R.id.action_to_migration);
                break;
            case fqa:
                navigate(R.id.action_to_faq);
                break;
            case feedback:
                feedback();
                break;
            case cardRefund:
                deleteCard();
                break;
            case serviceAgreement:
                toServiceAgreement();
                break;
            case refundServiceFee:
                refund();
                break;
            case renewal:
                cardRenewal();
                break;
            default:
                break;
        }
    }

    private void playAnimation() {
        // One full turn per second, repeating endlessly at a constant speed.
        ObjectAnimator animator = ObjectAnimator.ofFloat(binding.ivLoading, "rotation", 0f, 360f);
        animator.setDuration(1000);
        animator.setRepeatCount(ValueAnimator.INFINITE);
        animator.setInterpolator(new LinearInterpolator());
        animator.start();
    }

    private void hideLayoutLoading() {
        // The overlay is removed from the root rather than hidden, so a later findViewById returns
        // null; showAdverts and showAdvertDialog use that as their readiness signal. The root must
        // be a ViewGroup for the cast.
        View view = binding.getRoot().findViewById(R.id.layoutLoading);
        if (view != null) {
            ((ViewGroup) binding.getRoot()).removeView(view);
        }
    }

    private void changeCardSubType(CardSubType cardSubType) {
        ((TransitActivity) mActivity).setCardSubType(cardSubType);
        this.cardSubType = cardSubType;
    }

    private void loadCardInfo() {
        // The spinner only runs before the first config load, when the loading overlay is still
        // shown.
        if (!isInit) {
            playAnimation();
            TransitUI.tint(binding.ivLoading);
        }
        cardViewModel.loadCardInfo();
    }

    private void loadCardConfig() {
        cardViewModel.loadCardConfigInfo(cardSubType);
        cardViewModel.loadAppUIConfigInfo(cardSubType);
        // Marked as initialised as soon as the requests are sent, not when they finish.
        isInit = true;
    }

    private void loadCardDetailsInfo() {
        cardViewModel.loadCardDetailsInfo(cardViewModel.getCardNo());
    }

    private void refreshCardInfo() {
        // Reloads card info and UI config but not the card config; the card or error observer
        // stops the spinner.
        binding.swipeRefreshLayout.setRefreshing(true);
        cardViewModel.loadCardInfo();
        cardViewModel.loadAppUIConfigInfo(cardSubType);
    }

    private void loadPayChannelDiscountInfo() {
        try {
            advertsViewModel.loadPayChannelDiscountInfo(Transit.getConfiguration().getAccount());
        } catch (TransitException e) {
        }
    }

    private void checkUnfinishedOrderIfExist() {
        OrderNo orderNo = PreferenceUtils.getOrderNo();
        // A stored order number that has not expired puts the screen into the retry state so the
        // user can resume activation, with adverts fetched for an empty card number; otherwise the
        // stale entry is removed and issuing starts.
        if (orderNo != null && !orderNo.outOfExpire()) {
            advertsViewModel.getAdvertsInfo("");
            cardOpeningFailed(true);
        } else {
            removeOrderNo();
            toIssueCard();
            TransitLogger.i("toIssueCard()     =======   checkUnfinishedOrderIfExist()");
        }
    }

    private void removeOrderNo() {
        try {
            // A failed removal is only logged, and issuing still proceeds.
            PreferenceUtils.removeOrderNo();
        } catch (TransitException e) {
            TransitLogger.e(e.getMessage(), e);
        }
    }

    private void getUnfinishedOrderInfo() {
        showProgress();

        OrderNo orderNo = PreferenceUtils.getOrderNo();
        // With a stored number, order details are fetched and the issue-order observer takes over,
        // dismissing the progress there; without one, issuing starts directly.
        if (orderNo != null) {
            cardViewModel.getOrderDetails(orderNo.getNo());
        } else {
            toIssueCard();
            TransitLogger.i("toIssueCard()     =======   getUnfinishedOrderInfo()");
        }
    }

    private void showAdverts() {
        // Does nothing while the loading overlay is present; the banner and config observers call
        // it again later.
        if (binding.getRoot().findViewById(R.id.layoutLoading) != null) {
            return;
        }

        if (advertsViewModel.getHomeNotifyInfo().getValue() != null) {
            binding.layoutNotify.setVisibility(View.VISIBLE);
            binding.tvNotify.setText(advertsViewModel.getHomeNotifyInfo().getValue().getNoticeCopywriting());
            // A marquee scrolls only when the text is single-line and selected, hence the settings
            // that follow.
            binding.tvNotify.setEllipsize(TextUtils.TruncateAt.MARQUEE);
            binding.tvNotify.setSingleLine(true);
            binding.tvNotify.setSelected(true);
            binding.tvNotify.setFocusable(true);
            binding.tvNotify.setFocusableInTouchMode(true);

            binding.layoutNotify.setOnClickListener(view -> {
                // The link is read from the current notice value at tap time, and empty links are
                // ignored.
                if (!TextUtils.isEmpty(advertsViewModel.getHomeNotifyInfo().getValue().getUrl())) {
                    toAdvertsHtml("通知", advertsViewModel.getHomeNotifyInfo().getValue().getUrl());
                }
            });
        } else {
            binding.layoutNotify.setVisibility(View.GONE);
        }

        // The banner shows only for a non-empty list; null or empty hides it.
        if (advertsViewModel.getAdvertsHomeBanner().getValue() != null
                && advertsViewModel.getAdvertsHomeBanner().getValue().size() != 0) {
            binding.bannerView.setVisibility(View.VISIBLE);
            binding.bannerView.setDatas(advertsViewModel.getAdvertsHomeBanner().getValue(),
                    24, 8);
            binding.bannerView.setOnPagerClickListener(entity -> {
                if (!TextUtils.isEmpty(entity.getHrefUrl())) {
                    toAdvertsHtml("", entity.getHrefUrl());
                }
            });
        } else {
            binding.bannerView.setVisibility(View.GONE);
        }
    }

    private void showAdvertDialog() {
        if (binding.getRoot().findViewById(R.id.layoutLoading) != null) {
            return;
        }

        if (advertsViewModel.getAdvertsDialog().getValue() != null) {
            // Example: a saved time of 1000 and a current time of 87401 give 86401, which exceeds
            // 86400, so the dialog is shown and 87401 is saved.
            long currentTimeMillis = System.currentTimeMillis() / 1000;
            // show the advert dialog at most once a day (interval in seconds)
            if (currentTimeMillis - PreferenceUtils.getAdvertsDialogTime() > 86400L) {
                AdvertsDialogFragment
                        .newInstance(advertsViewModel.getAdvertsDialog().getValue(), url -> toAdvertsHtml("", url))
                        .show(mActivity.getSupportFragmentManager());
                PreferenceUtils.saveAdvertsDialogTime(currentTimeMillis);
            }
        }
    }

    private void toAdvertsHtml(String title, String link) {
        // Shared by the notice, banner and advert dialog; the notice passes its own title, while
        // banner and dialog links pass an empty title.
        NavController navController = Navigation.findNavController(binding.getRoot());

        Bundle bundle = new Bundle();
        bundle.putString("title", title);
        bundle.putString("link", link);

        navController.navigate(R.id.action_to_html, bundle);
    }

    @Override
    public void initError() {
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request codes match the login calls in this class: 107 issuing, 103 recharge, 104
        // delete, 102 refund, 108 renewal, 105 feedback, and 109 reloads card details. Results
        // other than RESULT_OK are only logged.
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                case 107:
                    toIssueCard();
                    break;
                case 103:
                    navigate(R.id.action_to_recharge);
                    break;
                case 104:
                    navigate(R.id.action_to_delete_card);
                    break;
                case 102:
                    refund();
                    break;
                case 108:
                    cardRenewal();
                    break;
                case 105:
                    feedback();
                    break;
                case 109:
                    loadCardDetailsInfo();
                    break;
            }
        }

        TransitLogger.d("onActivityResult resultCode = " + resultCode + " requestCode = " + requestCode);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Card info is reloaded on resume only in the normal state after the first config load,
        // and not while no card exists or activation is pending.
        if (!isNoCard && !retryCardOpening && isInit) {
            loadCardInfo();
        }
    }
}
