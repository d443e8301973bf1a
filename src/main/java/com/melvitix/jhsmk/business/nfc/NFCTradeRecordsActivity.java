/*
 * Shows the card's trade history in two tabs, recharge and consumption, each with its own vertical
 * RecyclerView and one shared empty-state layout. initView installs the layout managers and opens
 * the recharge tab, and the tab click handlers set by the NFCTradeRecordsActivity_ subclass call
 * showRechargeRecords or showConsumeRecords. Both read lists already held in the static CardCache
 * (tradeRecords for recharge, pendingTrades for consumption) and load nothing themselves, so the
 * cache must be filled before this page opens.
 */
package com.melvitix.jhsmk.business.nfc;

import android.annotation.SuppressLint;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.lifecycle.ViewModel;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.card.CardCache;
import app.home.adapter.TradeRecordAdapter;

import com.melvitix.jhsmk.R;
import com.melvitix.jhsmk.api.base.BaseActivity;
import com.melvitix.jhsmk.bean.CardTradeInfoItem;
import com.melvitix.jhsmk.widget.TitleLayout;

import java.util.List;

@SuppressLint("NonConstantResourceId")
public class NFCTradeRecordsActivity extends BaseActivity {

    public TitleLayout titleLayout;

    public LinearLayout noRecordsLayout;

    public RecyclerView rechargeList;

    public RecyclerView consumeList;

    /**
     * Shared by both tabs. Each show call that finds records replaces it with a new
     * TradeRecordAdapter holding that tab's list, so it refers to whichever tab was last filled.
     */
    public TradeRecordAdapter adapter;

    public TextView noRecordsText;

    public ImageView noRecordsImage;

    public TextView rechargeTab;

    public TextView consumeTab;

    public TextView rechargeLine;

    public TextView consumeLine;

    @Override
    public void initData() {

    }

    @SuppressLint("SetTextI18n")
    @Override
    public void initView() {
        initImmersionBar(true);
        // Each list gets its own manager because a LayoutManager can be attached to only one
        // RecyclerView at a time.
        LinearLayoutManager rechargeLayout = new LinearLayoutManager(this, RecyclerView.VERTICAL, false);
        LinearLayoutManager consumeLayout = new LinearLayoutManager(this, RecyclerView.VERTICAL, false);
        rechargeList.setLayoutManager(rechargeLayout);
        consumeList.setLayoutManager(consumeLayout);
        showRechargeRecords();
    }

    @Override
    public ViewModel initViewModel() {
        return null;
    }

    public void showRechargeRecords() {
        titleLayout.setTitle("充值记录");
        rechargeTab.setTextColor(ContextCompat.getColor(this, R.color.color_2FB6A2));
        consumeTab.setTextColor(ContextCompat.getColor(this, R.color.color_666));
        rechargeLine.setBackgroundColor(ContextCompat.getColor(this, R.color.color_2FB6A2));
        rechargeLine.setVisibility(View.VISIBLE);
        consumeLine.setVisibility(View.GONE);
        // The list is made visible first and the empty branch below hides it again, so a null or
        // empty cache leaves only the empty-state layout showing.
        rechargeList.setVisibility(View.VISIBLE);
        consumeList.setVisibility(View.GONE);
        List<CardTradeInfoItem> tradeRecords = CardCache.tradeRecords;
        if (tradeRecords != null && tradeRecords.size() > 0) {
            // The empty layout must be hidden explicitly because the other tab may have shown it.
            noRecordsLayout.setVisibility(View.GONE);
            adapter = new TradeRecordAdapter();
            adapter.items = tradeRecords;
            rechargeList.setAdapter(adapter);
        } else {
            // 没有充值记录时显示空提示
            noRecordsLayout.setVisibility(View.VISIBLE);
            rechargeList.setVisibility(View.GONE);
            noRecordsImage.setImageResource(R.drawable.image_no_recharge);
            noRecordsText.setText("暂无充值记录");
        }
    }

    public void showConsumeRecords() {
        titleLayout.setTitle("消费记录");
        rechargeTab.setTextColor(ContextCompat.getColor(this, R.color.color_666));
        consumeTab.setTextColor(ContextCompat.getColor(this, R.color.color_2FB6A2));
        consumeLine.setBackgroundColor(ContextCompat.getColor(this, R.color.color_2FB6A2));
        rechargeLine.setVisibility(View.GONE);
        consumeLine.setVisibility(View.VISIBLE);
        rechargeList.setVisibility(View.GONE);
        consumeList.setVisibility(View.VISIBLE);
        // Consumption entries come from CardCache.pendingTrades, and a null list is treated like
        // an empty one.
        List<CardTradeInfoItem> pendingTrades = CardCache.pendingTrades;
        if (pendingTrades != null && pendingTrades.size() > 0) {
            noRecordsLayout.setVisibility(View.GONE);
            adapter = new TradeRecordAdapter();
            adapter.items = pendingTrades;
            consumeList.setAdapter(adapter);
        } else {
            // The same empty layout is reused, so its image and text are switched to the
            // consumption wording each time.
            noRecordsLayout.setVisibility(View.VISIBLE);
            consumeList.setVisibility(View.GONE);
            noRecordsImage.setImageResource(R.drawable.image_no_consume);
            noRecordsText.setText("暂无消费记录");
        }
    }
}
