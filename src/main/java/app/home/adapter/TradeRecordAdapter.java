/*
 * Shows a list of CardTradeInfoItem records as rows with five texts, taken from getTransTypeDesc,
 * getTransValue, getMoneyTransNo, getTermNo and getTransDatetime. items must be assigned before
 * the adapter is attached, because getItemCount calls size() on it. Each text comes straight from
 * its getter, with no formatting in the adapter.
 */
package app.home.adapter;

import android.annotation.SuppressLint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.melvitix.jhsmk.R;
import com.melvitix.jhsmk.bean.CardTradeInfoItem;

import java.util.List;

public class TradeRecordAdapter
        extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public List<CardTradeInfoItem> items;

    @Override
    public int getItemViewType(int position) {
        // Always 0, so every row uses item_nfc_card_trade_record and the cast to
        // TradeRecordViewHolder holds.
        return super.getItemViewType(position);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder0, @SuppressLint("RecyclerView") final int position) {
        TradeRecordViewHolder holder = (TradeRecordViewHolder) holder0;
        final CardTradeInfoItem item = items.get(position);
        // A null record still takes a row; none of its five texts are written.
        if (item != null) {
            holder.transType.setText(item.getTransTypeDesc());
            holder.transValue.setText(item.getTransValue());
            holder.moneyTransNo.setText(item.getMoneyTransNo());
            holder.termNo.setText(item.getTermNo());
            holder.transDatetime.setText(item.getTransDatetime());
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false: the parent only supplies layout params, and RecyclerView attaches
        // the row itself.
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_nfc_card_trade_record, parent, false);
        return new TradeRecordViewHolder(v);
    }

    public static class TradeRecordViewHolder extends RecyclerView.ViewHolder {

        public final TextView transType;
        public final TextView transValue;
        public final TextView moneyTransNo;
        public final TextView termNo;
        public final TextView transDatetime;

        /**
         * Each id must exist in item_nfc_card_trade_record, because binding calls setText on all
         * five views without null checks.
         */
        public TradeRecordViewHolder(View itemView) {
            super(itemView);
            transType = itemView.findViewById(R.id.tv_transTypeDesc);
            transValue = itemView.findViewById(R.id.tv_transValue);
            moneyTransNo = itemView.findViewById(R.id.tv_moneyTransNo);
            termNo = itemView.findViewById(R.id.tv_termNo);
            transDatetime = itemView.findViewById(R.id.tv_transDatetime);
        }
    }
}
