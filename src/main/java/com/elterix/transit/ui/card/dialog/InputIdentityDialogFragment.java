/*
 * Non-cancellable bottom sheet that asks for a real name and an 18-character identity number,
 * checks them, and hands them to the caller as a map. submit reads both trimmed fields and stops
 * with a toast at the first failed check. On success it puts the values under the keys "name" and
 * "id", passes the map to the callback and dismisses. The callback is kept only in a field; no
 * arguments are stored.
 */
package com.elterix.transit.ui.card.dialog;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.FragmentManager;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.elterix.transit.TransitUI;
import com.elterix.transit.ValueCallback;
import com.elterix.transit.ui.R;
import com.elterix.transit.ui.Utils;
import com.elterix.transit.ui.databinding.TransitFragmentDialogInputIdentityBinding;

import java.util.HashMap;
import java.util.Map;

public class InputIdentityDialogFragment extends BottomSheetDialogFragment {
    private ValueCallback<Map<String, String>> valueCallback;
    private TransitFragmentDialogInputIdentityBinding binding;

    public InputIdentityDialogFragment() {
    }

    private InputIdentityDialogFragment(ValueCallback<Map<String, String>> valueCallback) {
        this.valueCallback = valueCallback;
    }

    /**
     * 身份证号码合法性校验
     *
     * @param idCard 身份证
     * @return true - 校验通过
     */
    private boolean idCardVerify(String idCard) {
        // 1.校验位数是否是18位
        if (idCard.length() != 18) {
            // Length is checked first, so the indexing of chars[0] to chars[17] below cannot go
            // out of range.
            return false;
        }
        // 2.第1位——第17位是否均为数字
        char[] chars = idCard.toUpperCase().toCharArray();
        // 加权因子
        int[] powers = {7, 9, 10, 5, 8, 4, 2, 1, 6, 3, 7, 9, 10, 5, 8, 4, 2};
        // Weighted sum of the first 17 digits. The weights add up to 100, so the sum is at most
        // 900. For example, seventeen '1' digits give exactly 100.
        int sum = 0;
        for (int i = 0; i < 17; i++) {
            // Subtracting '0' maps '0' to '9' onto 0 to 9; any other character falls outside that
            // range and is rejected. For example, 'X' gives 40.
            int asciiVal = chars[i] - '0';
            if (asciiVal < 0 || asciiVal > 9) {
                return false;
            }
            int temp = asciiVal * powers[i];
            // sum % 11 lies in 0 to 10 and indexes the check characters. A sum of 100 gives index
            // 1 and the character '0'. Because the input was upper-cased, a lowercase 'x' in the
            // last place matches 'X'.
            sum += temp;
        }
        // 根据算法校验第18位
        char[] points = {'1', '0', 'X', '9', '8', '7', '6', '5', '4', '3', '2'};
        // 计算结果
        char verify = points[sum % 11];
        // 判断第18位与计算结果是否相等
        return chars[17] == verify;
    }

    /**
     * The callback is held only in a field.
     */
    public static InputIdentityDialogFragment newInstance(ValueCallback<Map<String, String>> valueCallback) {
        return new InputIdentityDialogFragment(valueCallback);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.transit_fragment_dialog_input_identity, container, false);
        return binding.getRoot();
    }

    @Override
    public void onStart() {
        super.onStart();
        // The sheet stays open until submit succeeds or dismiss is called.
        setCancelable(false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        binding.setFragment(this);
        TransitUI.tint(binding.ivSecure, binding.tvConfirm);
    }

    public void show(FragmentManager manager) {
        show(manager, "InputNumberDialog");
    }

    /**
     * Checks run in this order: empty name, empty number, then the number format. Only the first
     * failure is shown.
     */
    public void submit() {
        String name = binding.etName.getText().toString().trim();
        String id = binding.etId.getText().toString().trim();
        if (name.isEmpty()) {
            Utils.showToast(getContext(), "请输入您的真实姓名");
            return;
        }
        if (id.isEmpty()) {
            Utils.showToast(getContext(), "请输入您的身份证号");
            return;
        }
        if (!idCardVerify(id)) {
            Utils.showToast(getContext(), "请输入正确的身份证号");
            return;
        }
        // With no callback, valid input is neither delivered nor does it close the sheet.
        if (valueCallback != null) {
            Map<String, String> value = new HashMap<>();
            value.put("name", name);
            value.put("id", id);
            valueCallback.changeValue(value);
            dismiss();
        }
    }
}
