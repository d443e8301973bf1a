/*
 * Builds the card list on the UI thread from activity.cardItems. It shows the card area only when
 * there is at least one card, installs a new PaymentCardAdapter on the RecyclerView and attaches a
 * CardAdapterListener.
 */
package app.payment.flow;

import android.view.View;

import app.home.adapter.PaymentCardAdapter;

/**
 * 支付卡列表显示任务
 * 初始化卡片列表适配器并设置选择监听
 */
public final class CardListUpdater implements Runnable {

    // 卡列表回调 引用
    public final CardListCallback callback;

    // 构造方法接收卡列表回调 引用
    public CardListUpdater(CardListCallback callback) {

        this.callback = callback;
    }

    @Override
    public final void run() {

        // 根据卡片数量决定是否显示卡片列表区域
        callback.activity.cardPayLayout.setVisibility(callback.activity.cardItems.size() > 0 ? View.VISIBLE : View.GONE);
        // 初始化卡片列表适配器并设置给RecyclerView
        callback.activity.cardAdapter = new PaymentCardAdapter(callback.activity.cardItems, callback.activity);
        // An empty list still gets an adapter, and only the area is hidden; the listener is
        // attached to this new adapter just after.
        callback.activity.recyclerView.setAdapter(callback.activity.cardAdapter);

        // 设置卡片选择监听
        callback.activity.cardAdapter.listener = new CardAdapterListener(callback);
    }
}
