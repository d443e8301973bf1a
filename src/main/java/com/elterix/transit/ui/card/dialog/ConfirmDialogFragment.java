/*
 * Centered message dialog with a confirm button and an optional cancel button, set up by a
 * serializable ConfirmDialogConfig. newInstance puts the config in the arguments and keeps the
 * callbacks only in fields. onCreateView sizes the window, and onViewCreated restores the config,
 * binds it and the fragment to the layout, and wires both buttons. Each button reports 0 to its
 * callback, if one is set, and then dismisses. Back press and outside touches do not close the
 * dialog.
 */
package com.elterix.transit.ui.card.dialog;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import androidx.appcompat.app.AppCompatDialogFragment;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.FragmentManager;

import com.elterix.transit.TransitUI;
import com.elterix.transit.ValueCallback;
import com.elterix.transit.ui.R;
import com.elterix.transit.ui.databinding.TransitFragmentDialogConfirmBinding;
import com.elterix.transit.ui.utils.bar.SystemBarUtils;

public class ConfirmDialogFragment extends AppCompatDialogFragment {
    private TransitFragmentDialogConfirmBinding binding;
    /**
     * Restored from the arguments in onViewCreated, so it survives recreation; the two callbacks
     * do not.
     */
    private ConfirmDialogConfig config;
    private ValueCallback<Integer> confirmCallback;
    private ValueCallback<Integer> cancelCallback;

    public ConfirmDialogFragment() {
    }

    private ConfirmDialogFragment(ConfirmDialogConfig config, ValueCallback<Integer> confirmCallback, ValueCallback<Integer> cancelCallback) {
        this.config = config;
        this.confirmCallback = confirmCallback;
        this.cancelCallback = cancelCallback;
    }

    /**
     * Without callbacks, both buttons just dismiss.
     */
    public static ConfirmDialogFragment newInstance(ConfirmDialogConfig config) {
        return newInstance(config, null, null);
    }

    public static ConfirmDialogFragment newInstance(ConfirmDialogConfig config, ValueCallback<Integer> confirmCallback, ValueCallback<Integer> cancelCallback) {
        ConfirmDialogFragment fragment = new ConfirmDialogFragment(config, confirmCallback, cancelCallback);
        Bundle args = new Bundle();
        // putSerializable needs the config to be Serializable, which is why the nested class
        // implements it.
        args.putSerializable("config", config);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Window dialogWindow = getDialog().getWindow();
        ViewGroup rootView = dialogWindow.findViewById(android.R.id.content);
        binding = DataBindingUtil.inflate(inflater, R.layout.transit_fragment_dialog_confirm, rootView, false);
        // The background drawable replaces the default dialog frame.
        dialogWindow.setBackgroundDrawableResource(R.drawable.transit_sdk_bg_white_8dp);
        // 设置宽度和屏幕宽度相关 屏幕宽度 * 0.8
        int width = (int) (SystemBarUtils.getScreenWidth(getContext()) * 0.8);
        // For a 1080px-wide screen the window is 864px wide; the cast truncates, so 1079 gives
        // 863.2, which becomes 863.
        dialogWindow.setLayout(width, ViewGroup.LayoutParams.WRAP_CONTENT);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        setCancelable(false);
        // Falls back to the field only when there are no arguments.
        config = getArguments() != null ? (ConfirmDialogConfig) getArguments().getSerializable("config") : config;
        binding.setConfig(config);
        binding.setFragment(this);
        binding.tvConfirm.setOnClickListener(v -> {
            if (confirmCallback != null) {
                // Both buttons pass the same value 0, so callers tell the buttons apart only by
                // which callback runs.
                confirmCallback.changeValue(0);
                dismiss();
            } else {
                dismiss();
            }
        });
        binding.tvCancel.setOnClickListener(v -> {
            if (cancelCallback != null) {
                cancelCallback.changeValue(0);
                dismiss();
            } else {
                dismiss();
            }
        });
        TransitUI.tint(binding.tvConfirm);
    }

    public void show(FragmentManager manager) {
        show(manager, "InputNumberDialog");
    }

    /**
     * Dialog settings carried through the arguments. By default the title is empty and showTitle
     * is false, the labels are "确定" and "取消", and showCancel is false. The one-argument
     * constructor sets only the content. The two-argument constructor also sets showCancel, and
     * only the six-argument constructor sets the title, showTitle and both labels.
     */
    public static class ConfirmDialogConfig implements java.io.Serializable {
        private String title = "";
        private Boolean showTitle = false;
        private String content;
        private String confirmText = "确定";
        private String cancelText = "取消";
        private Boolean showCancel = false;

        public String getCancelText() {
            return cancelText;
        }

        public String getConfirmText() {
            return confirmText;
        }

        public String getContent() {
            return content;
        }

        public Boolean getShowCancel() {
            return showCancel;
        }

        public Boolean getShowTitle() {
            return showTitle;
        }

        public String getTitle() {
            return title;
        }

        public ConfirmDialogConfig(String content) {
            this.content = content;
        }

        public ConfirmDialogConfig(String content, Boolean showCancel) {
            this.showCancel = showCancel;
            this.content = content;
        }

        public ConfirmDialogConfig(String title, Boolean showTitle, String content, String confirmText, String cancelText, Boolean showCancel) {
            this.title = title;
            this.showTitle = showTitle;
            this.content = content;
            this.confirmText = confirmText;
            this.cancelText = cancelText;
            this.showCancel = showCancel;
        }
    }
}
