/*
 * Loads the card's trade records when data setup starts, keeps only the consume-type records, and
 * lists them through CardTradeListAdapter. The fragment and the adapter share tradeRecordList: the
 * success callback rewrites it in place and then notifies the adapter. A progress indicator
 * brackets the request. A failed load shows a service-error panel whose retry button gets a
 * listener built around this fragment.
 */
package com.elterix.transit.ui.card.trade;

import android.view.View;

import com.elterix.transit.Transit;
import com.elterix.transit.TransitCallback;
import com.elterix.transit.TransitException;
import com.elterix.transit.oem.card.Card;
import com.elterix.transit.oem.card.TradeRecord;
import com.elterix.transit.ui.BaseVBFragment;
import com.elterix.transit.ui.R;
import com.elterix.transit.ui.databinding.TransitFragmentCardTradeListBinding;

import app.transit.ui.card.trade.click.RetryClickListener;

import java.util.ArrayList;
import java.util.List;

public class CardTradeListFragment extends BaseVBFragment<TransitFragmentCardTradeListBinding> {

    /**
     * This list is final and shared with the adapter by reference, so it is cleared and refilled
     * but never replaced.
     */
    private final List<TradeRecord> tradeRecordList = new ArrayList<>();
    private CardTradeListAdapter tradeListAdapter;

    @Override
    public int getLayoutId() {
        return R.layout.transit_fragment_card_trade_list;
    }

    @Override
    public void initView() {
        binding.setFragment(this);
        tradeListAdapter = new CardTradeListAdapter(tradeRecordList);
        binding.recyclerView.setAdapter(tradeListAdapter);
    }

    @Override
    public void initData() {
        getCardTradeList();
    }

    @Override
    public void observe() {

    }

    /**
     * The callback uses tradeListAdapter and binding, so initView must have run before any result
     * arrives.
     */
    private void getCardTradeList() {
        showProgress();
        Transit.getCardTradeRecord(new TransitCallback<Card>() {
            @Override
            public void onError(TransitException e) {
                dismissProgress();
                showServiceError();
            }

            @Override
            public void onSuccess(Card result) {
                dismissProgress();
                // The list is cleared first so that a repeat load replaces rows instead of
                // appending to them. A null card or a null record list leaves it empty.
                tradeRecordList.clear();
                if (result != null && result.getTradeRecords() != null) {
                    for (TradeRecord record : result.getTradeRecords()) {
                        if (record.isConsumeType()) {
                            tradeRecordList.add(record);
                        }
                    }
                }
                tradeListAdapter.notifyDataSetChanged();
                // The empty panel shows only when no record passed the filter. For example, three
                // records of other types give a count of 0, so layoutEmpty becomes VISIBLE.
                if (tradeListAdapter.getItemCount() > 0) {
                    binding.layoutEmpty.setVisibility(View.GONE);
                } else {
                    binding.layoutEmpty.setVisibility(View.VISIBLE);
                }
            }
        });
    }

    private void showServiceError() {
        binding.layoutServiceError.getRoot().setVisibility(View.VISIBLE);
        // The listener is set again each time the error panel is shown.
        binding.layoutServiceError.tvRetry.setOnClickListener(new RetryClickListener(this));
    }
}
