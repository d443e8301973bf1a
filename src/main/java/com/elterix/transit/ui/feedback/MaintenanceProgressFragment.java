/*
 * Lists maintenance records and runs the refund flow for them. onViewCreated takes both view
 * models from the activity scope and binds the adapter to a list this fragment owns. It then loads
 * either the history or the records matching the repair number, mobile and code held in
 * MaintenanceViewModel, depending on its type value. The refund path is a small state machine on
 * MaintenanceApplyRefundViewModel's state. A state of 0 fetches an auth string and runs the Alipay
 * auth on a worker thread; the handler then stores the auth code and sets 1, which submits the
 * refund. Each step sets -1 again so a re-delivered value does not repeat the work.
 */
package com.elterix.transit.ui.feedback;

import androidx.navigation.Navigation;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.Toolbar;
import androidx.lifecycle.ViewModelProvider;
import androidx.navigation.NavController;

import com.alipay.sdk.app.AuthTask;
import com.elterix.transit.Transit;
import com.elterix.transit.TransitCallback;
import com.elterix.transit.TransitException;
import com.elterix.transit.TransitLogger;
import com.elterix.transit.ticket.TicketRepair;
import com.elterix.transit.ui.BaseFragment;
import com.elterix.transit.ui.R;
import com.elterix.transit.ui.Utils;
import com.elterix.transit.ui.databinding.TransitFragmentMaintenanceProgressBinding;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class MaintenanceProgressFragment extends BaseFragment {

    /**
     * Set as msg.what on the auth result, but handleMessage never checks it, so every message sent
     * to mHandler is read as an auth result map.
     */
    public static final int SDK_AUTH_FLAG = 1026;

    private TransitFragmentMaintenanceProgressBinding maintenanceProgressBinding;
    private MaintenanceViewModel maintenanceViewModel;
    private MaintenanceApplyRefundViewModel maintenanceApplyRefundViewModel;
    private MaintenanceProgressAdapter maintenanceProgressAdapter;

    /**
     * The adapter reads this list directly, so it must not be replaced. Each load clears and
     * refills it, and every change is followed by notifyDataSetChanged so rows and data stay in
     * step.
     */
    private final List<TicketRepair> ticketRepairList = new ArrayList<>();

    /**
     * Maps the item state from the adapter to an action: 1 stores the ticket and opens the refund
     * channel dialog, 2 opens feedback, and any other value, including 0, opens the refund detail.
     */
    private final MaintenanceProgressAdapter.OnItemClickedListener onItemClickedListener = (state, ticket) -> {
        if (state == 1) {
            showAuthDialog(ticket);
        } else if (state == 2) {
            toFeedback(ticket);
        } else {
            toRefundDetail(ticket);
        }
    };

    @SuppressLint("HandlerLeak")
    private final Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            try {
                // Extract the auth_code from the Alipay auth result and continue the refund flow
                Map<String, String> resultMap = (Map<String, String>) msg.obj;
                String result = resultMap.get("result");
                if (!TextUtils.isEmpty(result)) {
                    // The first pair containing "auth_code" with a value wins. A pair with no
                    // value shows a toast and parsing goes on with the remaining pairs.
                    String[] pairs = result.split("&");
                    for (String pair : pairs) {
                        // contains matches the key anywhere in the pair. For
                        // "a=1&auth_code=xyz&b=2" the second pair is picked and values[1] is
                        // "xyz".
                        if (pair.contains("auth_code")) {
                            String[] values = pair.split("=");
                            if (values.length < 2 || TextUtils.isEmpty(values[1])) {
                                Utils.showToast(getContext(), "获取支付宝实名认证信息失败");
                                continue;
                            }
                            String code = values[1];
                            maintenanceApplyRefundViewModel.setAuthCode(code);
                            // Setting state 1 wakes the observer in onAliPayAuthed, which calls
                            // applyRefund with the code stored just above.
                            maintenanceApplyRefundViewModel.setState(1);
                            break;
                        }
                    }
                }
            } catch (Exception e) {
                TransitLogger.e(e.getMessage(), e);
            }
        }
    };

    @Override
    public Toolbar getToolbar() {
        return maintenanceProgressBinding.includeActionBar.toolbar;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        maintenanceProgressBinding = TransitFragmentMaintenanceProgressBinding.inflate(inflater, container, false);
        return maintenanceProgressBinding.getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Scoped to the activity, so other fragments and dialogs of the same activity get these
        // same instances and their values.
        final ViewModelProvider model = new ViewModelProvider(mActivity);
        maintenanceViewModel = model.get(MaintenanceViewModel.class);
        maintenanceApplyRefundViewModel = model.get(MaintenanceApplyRefundViewModel.class);

        maintenanceProgressAdapter = new MaintenanceProgressAdapter(ticketRepairList, onItemClickedListener);
        maintenanceProgressBinding.recyclerView.setAdapter(maintenanceProgressAdapter);
        maintenanceProgressBinding.swipeRefreshLayout.setOnRefreshListener(() -> loadProcessList(true));

        // The first load shows the progress dialog; only swipe refreshes use the swipe spinner.
        loadProcessList(false);

        // Observing is tied to the view lifecycle. LiveData delivers the current state once that
        // lifecycle is active, so a state already at 0 or 1 is acted on right away.
        onAliPayAuthed();
    }

    private void loadProcessList(boolean refresh) {
        // Type 1 selects the history query; null or any other value selects the lookup by repair
        // number, mobile and code.
        final Integer type = maintenanceViewModel.getType().getValue();
        if (type != null && type == 1) {//查看历史
            getMaintenanceProcessHistoryList(refresh);
        } else {
            getMaintenanceProcessList(refresh);
        }
    }

    /**
     * Clears the list before the request so old rows never mix with the new result. The refresh
     * flag picks which indicator is shown and later hidden: the swipe spinner or the progress
     * dialog.
     */
    private void getMaintenanceProcessHistoryList(boolean refresh) {
        ticketRepairList.clear();
        maintenanceProgressAdapter.notifyDataSetChanged();
        if (refresh) {
            maintenanceProgressBinding.swipeRefreshLayout.setRefreshing(true);
        } else {
            showProgress();
        }
        Transit.queryBadCardRefundHistoryRecord(new TransitCallback<List<TicketRepair>>() {
            @Override
            public void onError(TransitException e) {
                // Errors only hide the indicator, with no message, and the list stays empty.
                if (refresh) {
                    maintenanceProgressBinding.swipeRefreshLayout.setRefreshing(false);
                } else {
                    dismissProgress();
                }
            }

            @Override
            public void onSuccess(List<TicketRepair> data) throws TransitException {
                // A null or empty result leaves the list cleared; only the indicator is hidden.
                if (data != null && !data.isEmpty()) {
                    ticketRepairList.addAll(data);
                    maintenanceProgressAdapter.notifyDataSetChanged();
                }
                if (refresh) {
                    maintenanceProgressBinding.swipeRefreshLayout.setRefreshing(false);
                } else {
                    dismissProgress();
                }
            }
        });
    }

    /**
     * Same flow as the history load, but the three lookup values are read from
     * MaintenanceViewModel when the call starts.
     */
    private void getMaintenanceProcessList(boolean refresh) {
        final String no = maintenanceViewModel.getRepairNumber().getValue();
        final String mobile = maintenanceViewModel.getMobile().getValue();
        final String code = maintenanceViewModel.getValidateCode().getValue();
        ticketRepairList.clear();
        maintenanceProgressAdapter.notifyDataSetChanged();
        if (refresh) {
            maintenanceProgressBinding.swipeRefreshLayout.setRefreshing(true);
        } else {
            showProgress();
        }
        Transit.queryBadCardRefundRecord(no, mobile, code, new TransitCallback<List<TicketRepair>>() {
            @Override
            public void onError(TransitException e) {
                if (refresh) {
                    maintenanceProgressBinding.swipeRefreshLayout.setRefreshing(false);
                } else {
                    dismissProgress();
                }
                // For these two error codes the screen is also closed after the toast. Any other
                // error shows only the message and leaves the list empty.
                if (10084 == e.getCode() || 10083 == e.getCode()) {
                    Utils.showToast(getContext(), e.getMessage());
                    mActivity.onBackPressed();
                } else {
                    Utils.showToast(getContext(), e.getMessage());
                }
            }

            @Override
            public void onSuccess(List<TicketRepair> data) throws TransitException {
                if (data != null && !data.isEmpty()) {
                    ticketRepairList.addAll(data);
                    maintenanceProgressAdapter.notifyDataSetChanged();
                }
                if (refresh) {
                    maintenanceProgressBinding.swipeRefreshLayout.setRefreshing(false);
                } else {
                    dismissProgress();
                }
            }
        });
    }

    /**
     * State 0 starts the auth and state 1 submits the refund; -1 and any other value are ignored.
     */
    private void onAliPayAuthed() {
        maintenanceApplyRefundViewModel.getState().observe(getViewLifecycleOwner(), state -> {
            if (state == 0) {
                getPayAuthToken();
            } else if (state == 1) {
                applyRefund();
            }
        });
    }

    private void getPayAuthToken() {
        // Sets -1 before the request so a later re-delivery of the same 0 does not start a second
        // auth.
        maintenanceApplyRefundViewModel.setState(-1);
        Transit.getPayAuthToken(cardSubType, new TransitCallback<String>() {
            @Override
            public void onError(TransitException e) {
                Utils.showToast(getContext(), "获取支付宝实名认证信息失败");
            }

            @Override
            public void onSuccess(String s) {
                // An empty token ends the flow silently: no toast, and the state stays -1.
                if (!TextUtils.isEmpty(s)) {
                    doAuth(s);
                }
            }
        });
    }

    private void doAuth(final String authInfo) {
        if (authInfo == null || TextUtils.isEmpty(authInfo)) {
            Utils.showToast(getContext(), "订单信息不能为空");
            return;
        }

        // authV2 waits for the Alipay result, so it runs on a new thread, and its result map goes
        // back through mHandler.
        Runnable authRunnable = () -> {
            AuthTask authTask = new AuthTask(getActivity());
            Map<String, String> result = authTask.authV2(authInfo, true);
            Message msg = new Message();
            msg.what = SDK_AUTH_FLAG;
            msg.obj = result;
            mHandler.sendMessage(msg);
        };

        Thread authThread = new Thread(authRunnable);
        authThread.start();
    }

    private void showAuthDialog(TicketRepair ticket) {
        try {
            // Sets -1 so a leftover 0 or 1 from an earlier attempt is not acted on while the
            // channel dialog is open.
            maintenanceApplyRefundViewModel.setState(-1);
            maintenanceApplyRefundViewModel.setTicket(ticket);
            Navigation.findNavController(maintenanceProgressBinding.getRoot()).navigate(R.id.ChooseMaintenanceRefundChannelDialog, null);
        } catch (Exception e) {
            TransitLogger.e(e.getMessage(), e);
        }
    }

    private void applyRefund() {
        final String authCode = maintenanceApplyRefundViewModel.getAuthCode().getValue();
        final TicketRepair ticket = maintenanceApplyRefundViewModel.getTicket().getValue();
        // A missing auth code or ticket ends the attempt with a toast and state -1, so the
        // observer stays idle.
        if (TextUtils.isEmpty(authCode) || ticket == null) {
            Utils.showToast(getContext(), "退款申请失败");
            maintenanceApplyRefundViewModel.setState(-1);
            return;
        }
        showProgress();
        // The card sub type comes from BaseFragment; the ticket is the one stored by
        // showAuthDialog.
        Transit.refundBadCard(ticket.getRepairNo(), authCode, cardSubType, new TransitCallback<Boolean>() {
            @Override
            public void onError(TransitException e) {
                Utils.showToast(getContext(), e.getMessage());
                dismissProgress();
                maintenanceApplyRefundViewModel.setState(-1);
            }

            @Override
            public void onSuccess(Boolean aBoolean) throws TransitException {
                // A null or false result counts as failure and is thrown rather than leading to
                // the result screen.
                if (aBoolean == null || !aBoolean) {
                    throw new TransitException(10058, "退款申请失败");
                }
                dismissProgress();
                // Sets -1 before navigating so the refund is not submitted again when this view is
                // shown again.
                maintenanceApplyRefundViewModel.setState(-1);
                toApplyRefundResult();
            }
        });
    }

    private void toApplyRefundResult() {
        try {
            Navigation.findNavController(maintenanceProgressBinding.getRoot()).navigate(R.id.action_to_apply_refund_result, null);
        } catch (Exception e) {
            TransitLogger.e(e.getMessage(), e);
        }
    }

    private void toFeedback(TicketRepair ticket) {
        try {
            final NavController controller = Navigation.findNavController(maintenanceProgressBinding.getRoot());
            final Bundle args = new Bundle();
            // The feedback screen gets the repair number and a fixed category of 4; navigation
            // failures are only logged.
            args.putString("argument_repair_number", ticket.getRepairNo());
            args.putInt("argument_category", 4);
            controller.navigate(R.id.action_to_feedback, args);
        } catch (Exception e) {
            TransitLogger.e(e.getMessage(), e);
        }
    }

    private void toRefundDetail(TicketRepair ticket) {
        try {
            final NavController controller = Navigation.findNavController(maintenanceProgressBinding.getRoot());
            final Bundle args = new Bundle();
            // MaintenanceRefundDetailFragment reads the ticket back under this same key in
            // onCreate, so the two keys must stay equal.
            args.putSerializable("argument_ticket", ticket);
            controller.navigate(R.id.action_to_maintenance_refund_detail, args);
        } catch (Exception e) {
            TransitLogger.e(e.getMessage(), e);
        }
    }
}
