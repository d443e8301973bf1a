/*
 * Entry form for maintenance lookups. The user enters a repair number and a mobile number,
 * requests an SMS code, then opens the progress page; the records row opens the same page in
 * history mode. Field values live in the activity-scoped MaintenanceViewModel bound to the layout.
 * Its check methods return -1 when a field is valid, and any other value is shown as a toast. The
 * type value written just before navigating (0 for progress, 1 for history) is what distinguishes
 * the two entries in the shared model.
 */
package com.elterix.transit.ui.feedback;

import androidx.navigation.Navigation;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.Toolbar;

import androidx.lifecycle.ViewModelProvider;

import com.elterix.transit.Transit;
import com.elterix.transit.TransitCallback;
import com.elterix.transit.TransitException;
import com.elterix.transit.TransitLogger;
import com.elterix.transit.ui.BaseFragment;
import com.elterix.transit.ui.R;
import com.elterix.transit.ui.Utils;
import com.elterix.transit.ui.databinding.TransitFragmentMaintenanceBinding;

public class MaintenanceFragment extends BaseFragment {

    private TransitFragmentMaintenanceBinding maintenanceBinding;

    private MaintenanceViewModel maintenanceViewModel;

    private void getValidateCode() {
        int phoneError = maintenanceViewModel.checkMobile();
        String mobile = maintenanceViewModel.getMobile().getValue();
        // The SMS request is sent only when the mobile number passes the check.
        if (phoneError != -1) {
            Utils.showToast(getContext(), phoneError);
        } else {
            showProgress();
            Transit.sendValidateCode(mobile, new TransitCallback<Boolean>() {
                @Override
                public void onError(TransitException e) {
                    Utils.showToast(getContext(), e.getMessage());
                    dismissProgress();
                }

                @Override
                public void onSuccess(Boolean result) throws TransitException {
                    // A null or false reply is turned into a TransitException with code 10013
                    // instead of being treated as success.
                    if (result == null || !result) {
                        throw new TransitException(10013, "短信验证码发送失败");
                    }
                    Utils.showToast(getContext(), "短信验证码发送成功，请注意查收");
                    Utils.frozenButton(maintenanceBinding.btnGetValidateCode);
                    dismissProgress();
                }
            });
        }
    }

    /**
     * 维修记录页面
     */
    private void maintenanceHistory() {
        maintenanceViewModel.setTypeValue(1);
        maintenanceProgress();
    }

    private void maintenanceProgress() {
        try {
            // Navigation errors, such as no NavController being found for the view, are logged
            // instead of crashing the click.
            Navigation.findNavController(maintenanceBinding.getRoot())
                    .navigate(R.id.action_to_maintenance_progress, null);
        } catch (Exception e) {
            TransitLogger.e(e.getMessage(), e);
        }
    }

    private void submit() {
        // All three checks run, but only one toast is shown. Priority goes to the repair number,
        // then the mobile, then the code, so a bad repair number hides a bad mobile.
        int validateCodeError = maintenanceViewModel.checkValidateCode();
        int phoneError = maintenanceViewModel.checkMobile();
        int repairNumberError = maintenanceViewModel.checkRepairNumber();

        if (repairNumberError != -1) {
            Utils.showToast(getContext(), repairNumberError);
        } else if (phoneError != -1) {
            Utils.showToast(getContext(), phoneError);
        } else if (validateCodeError != -1) {
            Utils.showToast(getContext(), validateCodeError);
        } else {
            //维修进度页面
            maintenanceViewModel.setTypeValue(0);
            maintenanceProgress();
        }
    }

    @Override
    public Toolbar getToolbar() {
        return maintenanceBinding.includeActionBar.toolbar;
    }

    @Override
    public View onCreateView(
            LayoutInflater inflater,
            ViewGroup container,
            Bundle savedInstanceState
    ) {

        maintenanceBinding = TransitFragmentMaintenanceBinding.inflate(inflater, container, false);
        return maintenanceBinding.getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Activity scope means any fragment that gets MaintenanceViewModel from the same activity
        // sees these form values and the type value.
        maintenanceViewModel = new ViewModelProvider(mActivity).get(MaintenanceViewModel.class);
        maintenanceBinding.setMaintenanceViewModel(maintenanceViewModel);
        // Lets the binding observe the LiveData fields, tied to the view's lifecycle so
        // observation stops when the view is destroyed.
        maintenanceBinding.setLifecycleOwner(getViewLifecycleOwner());

        maintenanceBinding.btnRefundProgress.setOnClickListener(v -> {
            submit();
        });

        maintenanceBinding.layoutMaintenanceRecords.setOnClickListener(v -> {
            maintenanceHistory();
        });

        maintenanceBinding.btnGetValidateCode.setOnClickListener(view1 -> getValidateCode());
    }
}
