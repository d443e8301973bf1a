/*
 * Shows recharge amounts: every row except the last shows a preset amount with a ￥ prefix, and the
 * last row is a custom-input cell. A single checkPosition chooses the highlighted row, and the
 * last row's TextView is kept as inputView so callers can read it and set decimal and length
 * filters on it. Tapping a new row updates checkPosition and every item's check flag, rebinds all
 * rows and tells the listener whether the input cell was chosen. Tapping the selected input cell
 * again reopens its text for editing.
 */
package com.elterix.transit.ui.card.adapter;

import android.graphics.Color;
import android.text.InputFilter;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.elterix.transit.TransitUI;
import com.elterix.transit.ui.TransitViewHolder;
import com.elterix.transit.ui.databinding.TransitLayoutRechargeAmountItemBinding;
import com.elterix.transit.ui.utils.DecimalDigitsInputFilter;
import com.elterix.transit.ui.widget.roundview.RoundLinearLayout;

import app.util.text.helper.StringUtils;

import java.util.List;

public class RechargeAmountAdapter extends RecyclerView.Adapter<TransitViewHolder<TransitLayoutRechargeAmountItemBinding>> {
    /**
     * Chooses the length limit in setInputFilter: 7 characters when true, 4 when false.
     */
    private boolean showDecimal;
    /**
     * Set by the caller; the reopen path on a second tap of the input cell runs only while this is
     * false.
     */
    private boolean showInputNumber;
    private List<SelectItemInfo> list;
    /**
     * Starts at 0 no matter what check flags the items were created with; the flags are synced
     * only on the first tap.
     */
    private int checkPosition = 0;
    private OnItemClickListener listener;
    /**
     * Assigned only when the last row is bound, so it stays null until then, and setInputFilter
     * and the second-tap path need it.
     */
    private TextView inputView;

    public RechargeAmountAdapter(List<SelectItemInfo> list, boolean showDecimal, OnItemClickListener listener) {
        this.list = list;
        this.showDecimal = showDecimal;
        this.listener = listener;
    }

    private void setViewStatus(RoundLinearLayout roundLinearLayout, TextView tv, boolean checked) {
        // The selected row gets the theme color, unselected rows a fixed light background; the
        // text color switches in the same way.
        roundLinearLayout.getDelegate().setBackgroundColor(checked ? TransitUI.getThemeColor() : Color.parseColor("#F8F7FC"));
        tv.setTextColor(checked ? Color.parseColor("#FFFFFF") : Color.parseColor("#000000"));
    }

    public int getCheckPosition() {
        return checkPosition;
    }

    public TextView getInputView() {
        return inputView;
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    public List<SelectItemInfo> getList() {
        return list;
    }

    /**
     * Changes neither the item flags nor the view; the caller has to rebind.
     */
    public void setCheckPosition(int checkPosition) {
        this.checkPosition = checkPosition;
    }

    public void setInputFilter(boolean isInit) {
        if (isInit) {
            // Allows at most 2 decimal places and caps the text length, for example 4 characters
            // such as "9999" when showDecimal is false.
            InputFilter[] inputFilters = {new DecimalDigitsInputFilter(2), new InputFilter.LengthFilter(showDecimal ? 7 : 4)};
            inputView.setFilters(inputFilters);
        } else {
            // An empty array removes all filters, so any text can be set afterwards.
            inputView.setFilters(new InputFilter[0]);
        }
    }

    public void setShowInputNumber(boolean showInputNumber) {
        this.showInputNumber = showInputNumber;
    }

    @Override
    public void onBindViewHolder(@NonNull TransitViewHolder<TransitLayoutRechargeAmountItemBinding> holder, int position) {
        SelectItemInfo itemInfo = list.get(position);
        if (position != list.size() - 1) {
            holder.binding.tvMoney.setText(StringUtils.newBuilder("￥").append(itemInfo.name).toString());
        } else {
            // Taken from the bound holder, so after recycling it points at whichever view now
            // shows the last row.
            inputView = holder.binding.tvMoney;
            holder.binding.tvMoney.setText(itemInfo.name);
        }
        setViewStatus(holder.binding.layoutMoney, holder.binding.tvMoney, checkPosition == position);
        holder.binding.getRoot().setOnClickListener(v -> {
            if (checkPosition != position) {
                checkPosition = position;
                // Keeps every item's check flag in step with checkPosition, so callers reading
                // getList see the selection.
                for (int i = 0; i < list.size(); i++) {
                    list.get(i).setCheck(checkPosition == i);
                }
                // Rebinds every row so the old highlight clears and inputView is set again.
                notifyDataSetChanged();
                if (position == list.size() - 1) {
                    listener.onInputClick(true, holder.binding.tvMoney);
                    setInputFilter(true);
                } else {
                    listener.onInputClick(false, null);
                }
            } else {
                // Runs only when the input cell is already selected, showInputNumber is false and
                // its text is non-empty; it drops the first character of the shown text, so "￥50"
                // would become "50", then sets the filters and gives the cell back to the
                // listener.
                if (checkPosition == list.size() - 1 && !showInputNumber && !TextUtils.isEmpty(inputView.getText().toString())) {
                    String text = inputView.getText().toString().substring(1);
                    setInputFilter(true);
                    inputView.setText(text);
                    listener.onInputClick(true, holder.binding.tvMoney);
                }
            }
        });
    }

    @NonNull
    @Override
    public TransitViewHolder<TransitLayoutRechargeAmountItemBinding> onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        TransitLayoutRechargeAmountItemBinding binding = TransitLayoutRechargeAmountItemBinding.inflate(
                LayoutInflater.from(parent.getContext()), parent, false);
        return new TransitViewHolder<>(binding);
    }

    public interface OnItemClickListener {
        void onInputClick(boolean isInput, TextView textView);
    }

    public static class SelectItemInfo {
        private String name;
        private boolean check;

        public SelectItemInfo(String name, boolean check) {
            this.name = name;
            this.check = check;
        }

        public String getName() {
            return name;
        }

        public boolean isCheck() {
            return check;
        }

        public void setCheck(boolean check) {
            this.check = check;
        }

        public void setName(String name) {
            this.name = name;
        }
    }
}
