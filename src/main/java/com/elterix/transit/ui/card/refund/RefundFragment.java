/*
 * Runs the card refund screen. It first loads the service charge for the current card; then a
 * first tap on confirm reveals the Alipay authorization section, and once authorization completes
 * a second tap submits the refund. Authorization follows the delete-card flow: a pay auth token,
 * or under real-name certification type 2 an identity dialog, leads to doAuth, whose background
 * AuthTask result mHandler parses into aliPayAuthCode and aliPayUserId. Server answers return
 * through RefundViewModel observers set up in observe(), and a non-empty refund order number is
 * stored in the activity-scoped OrderViewModel before navigating on.
 */
package com.elterix.transit.ui.card.refund;

import androidx.navigation.Navigation;

import android.annotation.SuppressLint;
import android.os.Handler;
import android.os.Message;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.View;

import androidx.lifecycle.ViewModelProvider;

import com.alipay.sdk.app.AuthTask;
import com.elterix.transit.Transit;
import com.elterix.transit.TransitCallback;
import com.elterix.transit.TransitException;
import com.elterix.transit.TransitLogger;
import com.elterix.transit.TransitUI;
import com.elterix.transit.ui.BaseVBFragment;
import com.elterix.transit.ui.R;
import com.elterix.transit.ui.Utils;
import com.elterix.transit.ui.card.CardViewModel;
import com.elterix.transit.ui.card.dialog.ConfirmDialogFragment;
import com.elterix.transit.ui.card.dialog.InputIdentityDialogFragment;
import com.elterix.transit.ui.databinding.TransitFragmentRefundBinding;
import com.elterix.transit.ui.order.OrderViewModel;

import java.util.Map;

public class RefundFragment extends BaseVBFragment<TransitFragmentRefundBinding> {
    /**
     * Constructed directly, not from the provider, so it is private to this fragment; the other
     * two view models are shared across the activity.
     */
    private RefundViewModel refundViewModel;
    private CardViewModel cardViewModel;
    private OrderViewModel orderViewModel;

    /**
     * Parsed from the Alipay result and passed, with aliPayUserId and cardSubType, to refund().
     */
    private String aliPayAuthCode;
    private String aliPayUserId = "";
    /**
     * Set by mHandler or by a passing real-name verification; until then refund() only prompts for
     * authorization.
     */
    private boolean isEmpower = false;
    private String userName;

    /**
     * Tag on the message that doAuth sends to mHandler.
     */
    public static final int SDK_AUTH_FLAG = 1026;

    @Override
    public void initView() {
        binding.setFragment(this);
        binding.setShowEmpower(false);
        // Both sections start hidden. The refund section appears only when a service charge comes
        // back, and the authorization section appears on the first refund() tap.
        binding.setShowRefund(false);

        TransitUI.tint(binding.tvAmount, binding.tvUserName, binding.tvConfirm);
    }

    @Override
    public void initData() {
        initRoundedImage(binding.ivCard, cardViewModel.getCardConfigInfo().getValue().getPicUrl(), 20, 15);
        // Needs cardViewModel from observe(), and the result of the charge request arrives through
        // the serviceCardInfo observer.
        refundViewModel.getServiceCharge(cardViewModel.getCard().getValue().getCardNo());
    }

    @Override
    public int getLayoutId() {
        return R.layout.transit_fragment_refund;
    }

    @Override
    public void observe() {
        ViewModelProvider viewModelProvider = new ViewModelProvider(mActivity);
        refundViewModel = new RefundViewModel();
        cardViewModel = viewModelProvider.get(CardViewModel.class);
        orderViewModel = viewModelProvider.get(OrderViewModel.class);

        binding.setCardViewModel(cardViewModel);

        // Fires after the identity dialog's getPayInputInfo call, and the returned auth data
        // enters the Alipay flow exactly like a fetched token.
        refundViewModel.getPayInputResult().observe(getViewLifecycleOwner(), payInputResult -> {
            if (payInputResult != null) {
                doAuth(payInputResult.getAuthData());
            } else {
                Utils.showToast(getContext(), "实名认证信息失败");
            }
        });

        refundViewModel.getRealNameVerifyInfo().observe(getViewLifecycleOwner(), realNameVerifyInfo -> {
            if(realNameVerifyInfo != null) {
                // Only "T" counts as passed, and then the masked name from showInput is shown;
                // otherwise the fail reason is toasted and isEmpower stays false.
                if (realNameVerifyInfo.getPassed().equals("T")) {
                    isEmpower = true;
                    binding.tvUserName.setText(userName);

                } else {
                    Utils.showToast(getContext(), realNameVerifyInfo.getFailReason());
                }
            } else {
                Utils.showToast(getContext(), "实名认证信息失败");
            }
        });

        refundViewModel.getLoading().observe(getViewLifecycleOwner(), isLoading -> {
            if (Boolean.TRUE.equals(isLoading)) {
                showProgress();
            } else {
                dismissProgress();
            }
        });

        refundViewModel.getRefundOrderNo().observe(getViewLifecycleOwner(), orderNo -> {
            // A null or empty order number is ignored, so no navigation happens; otherwise the
            // number is stored in OrderViewModel first and navigation follows.
            if(orderNo != null && !TextUtils.isEmpty(orderNo.getNo())) {
                orderViewModel.setOrderNo(orderNo);
                nextStep();
            }
        });

        refundViewModel.getServiceCardInfo().observe(getViewLifecycleOwner(), serviceCardInfo -> {
            if(serviceCardInfo != null) {
                // Without a service charge nothing changes and the refund section stays hidden,
                // while a null result shows the retry layout. The charge is formatted once for the
                // amount label and again, with the prefixed sign, as the text to highlight in the
                // tips.
                if (serviceCardInfo.hasServiceCharge()) {
                    binding.setShowRefund(true);
                    binding.tvAmount.setText(getString(R.string.transit_sdk_label_refund_number, Utils.formatPointToYuan(serviceCardInfo.getServiceChange())));
                    initTextColor("\uffe5" + Utils.formatPointToYuan(serviceCardInfo.getServiceChange()));
                }
            } else {
                showServiceError();
            }
        });

        refundViewModel.getErrorStatus().observe(getViewLifecycleOwner(), errorStatus -> {
            if (errorStatus != null) {
                // Code 10010 or no connection shows the generic network error string; other codes
                // show the server message.
                if (errorStatus.getCode() != 10010 && Utils.isConnectedNetwork(getContext())) {
                    showConfirmDialog(errorStatus.getMessage());
                } else {
                    showConfirmDialog(getString(R.string.transit_sdk_label_network_error_later_on));
                }
            }
        });
    }

    // Parses the Alipay auth result ("key=value" pairs joined by '&') for auth_code and user_id.
    @SuppressLint("HandlerLeak")
    private final Handler mHandler = new Handler() {
        // mHandler was built with the no-argument constructor, so this runs on the looper of the
        // thread that created the fragment, not on the auth thread. Under type 2 certification the
        // auth code still goes to realNameVerify and the observer decides; otherwise authorization
        // completes here. Exceptions are logged and dropped.
        @Override
        public void handleMessage(Message msg) {
            try {
                @SuppressWarnings("unchecked")
                Map<String, String> map = (Map<String, String>) msg.obj;
                String result = map.get("result");

                if (!TextUtils.isEmpty(result)) {
                    String[] strArray = result.split("&");
                    for (String temp : strArray) {
                        if (temp.contains("auth_code")) {
                            String[] number = temp.split("=");
                            // Example: "auth_code=X" yields X. A pair with nothing after '='
                            // shows a toast and parsing goes on with the remaining pairs.
                            if (number.length < 2 || TextUtils.isEmpty(number[1])) {
                                Utils.showToast(getContext(), "获取支付宝实名认证信息失败");
                                continue;
                            }
                            aliPayAuthCode = number[1];

                            // The certification check is repeated here so that the end of
                            // authorization follows the same branch empower() took.
                            if (cardViewModel.getAppUIConfigInfo().getValue().isRealNameCertification()
                                    && cardViewModel.getAppUIConfigInfo().getValue().getRealNameCertificationType() == 2) {
                                refundViewModel.realNameVerify(cardSubType, number[1]);
                            } else {
                                isEmpower = true;
                                binding.tvUserName.setText("已授权");
                            }

                        } else if (temp.contains("user_id")) {
                            String[] number = temp.split("=");
                            // An absent value stores an empty string, so refund() does not receive
                            // null for the user id from this path.
                            aliPayUserId = number.length > 1 ? number[1] : "";
                        }
                    }
                }

            } catch (Exception e) {
                TransitLogger.e(e.getMessage(), e);
            }
        }
    };

    /**
     * Asks for a token for cardSubType; an empty token ends silently and an error shows a toast.
     */
    private void getPayAuthToken() {
        Transit.getPayAuthToken(cardSubType, new TransitCallback<String>() {
            @Override
            public void onError(TransitException exception) {
                Utils.showToast(getContext(), "获取支付宝实名认证信息失败");
            }

            @Override
            public void onSuccess(String token) {
                if (!TextUtils.isEmpty(token)) {
                    doAuth(token);
                }
            }
        });
    }

    /**
     * Starts a new thread for the Alipay authV2 call without waiting on it, and the result map
     * reaches mHandler as a message. A null or empty token only shows a toast.
     */
    private void doAuth(final String token) {
        if (token != null && !TextUtils.isEmpty(token)) {
            Runnable authRunnable = () -> {
                AuthTask authTask = new AuthTask(getActivity());
                Map<String, String> result = authTask.authV2(token, true);
                Message msg = new Message();
                msg.what = SDK_AUTH_FLAG;
                msg.obj = result;
                mHandler.sendMessage(msg);
            };
            Thread authThread = new Thread(authRunnable);
            authThread.start();
        } else {
            Utils.showToast(getContext(), "订单信息不能为空");
        }
    }

    /**
     * An already-authorized tap just toasts. Otherwise type 2 certification opens the identity
     * dialog, and any other setting fetches a token.
     */
    public void empower() {
        if (isEmpower) {
            Utils.showToast(getContext(), "已授权");
        } else {
            if (cardViewModel.getAppUIConfigInfo().getValue().isRealNameCertification()
                    && cardViewModel.getAppUIConfigInfo().getValue().getRealNameCertificationType() == 2) {
                showInput();
            } else {
                getPayAuthToken();
            }
        }
    }

    /**
     * Unlike deleteCard, the first tap reveals the authorization section with no tips dialog.
     * Later taps prompt for authorization until isEmpower is true, then submit the refund.
     */
    public void refund(View view) {
        Utils.throttle(view);

        if (!binding.getShowEmpower()) {
            binding.setShowEmpower(true);
        } else {
            if (!isEmpower) {
                showConfirmDialog("请授权支付宝账号");
            } else {
                refundViewModel.refund(aliPayAuthCode, aliPayUserId, cardSubType);
            }
        }
    }

    /**
     * Errors from navigation are logged, leaving the screen as it was.
     */
    private void nextStep() {
        try {
            Navigation.findNavController(binding.getRoot()).navigate(R.id.action_refund_in_process, null);
        } catch (Exception e) {
            TransitLogger.e(e.getMessage(), e);
        }
    }

    private void showConfirmDialog(String msg) {
        ConfirmDialogFragment.newInstance(new ConfirmDialogFragment.ConfirmDialogConfig(msg)).show(mActivity.getSupportFragmentManager());
    }

    /**
     * Keeps only the masked name; the raw name and ID are passed on to getPayInputInfo.
     */
    private void showInput() {
        InputIdentityDialogFragment.newInstance(params -> {
            userName = nameDesensitization(params.get("name"));
            refundViewModel.getPayInputInfo(cardSubType, params.get("name"), params.get("id"));
        }).show(mActivity.getSupportFragmentManager());
    }

    /**
     * The retry listener hides the error layout and repeats the same charge request initData made,
     * so the serviceCardInfo observer handles the new result.
     */
    private void showServiceError() {
        binding.layoutServiceError.getRoot().setVisibility(View.VISIBLE);
        binding.layoutServiceError.tvRetry.setOnClickListener(v -> {
            binding.layoutServiceError.getRoot().setVisibility(View.GONE);
            refundViewModel.getServiceCharge(cardViewModel.getCard().getValue().getCardNo());
        });
    }

    // Masks every character of the name except the last (two chars) or the first and last (longer names).
    private String nameDesensitization(String name) {
        // Example: the two-character name "Li" gives "*i", "Alice" gives "A***e", and empty or
        // one-character names are returned as they are.
        String nameDesensi = name;
        if (nameDesensi.isEmpty()) {
            return nameDesensi;
        } else {
            char[] names = nameDesensi.toCharArray();
            if (names.length == 2) {
                nameDesensi = new StringBuilder("*").append(names[1]).toString();
            } else if (names.length > 2) {
                for (int i = 1; i < names.length - 1; i++) {
                    names[i] = '*';
                }
                nameDesensi = new String(names);
            }
        }
        return nameDesensi;
    }

    /**
     * Picks one of two tips strings by refund way ("1" or any other value) with the amount
     * inserted, then colors the first occurrence of that amount in the theme color.
     */
    private void initTextColor(String number) {
        int chargeColor = TransitUI.getThemeColor();
        String tips;
        if (cardViewModel.getCardConfigInfo().getValue().getRefundWay().equals("1")) {
            tips = getString(R.string.transit_sdk_label_service_refund_tips1, number);
        } else {
            tips = getString(R.string.transit_sdk_label_service_refund_tips2, number);
        }
        SpannableString spannableString = new SpannableString(tips);
        ForegroundColorSpan foregroundColorSpan = new ForegroundColorSpan(chargeColor);
        // The span covers exactly the amount's characters: it starts at the amount's index and
        // ends at that index plus its length.
        int start = tips.indexOf(number);
        spannableString.setSpan(foregroundColorSpan, start, start + number.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        binding.tvTips.setText(spannableString);
    }
}
