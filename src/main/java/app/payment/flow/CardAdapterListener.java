/*
 * Keeps the CardListCallback given by CardListUpdater, which attaches this listener to each new
 * card adapter so selections can reach the payment activity.
 */
package app.payment.flow;

import app.home.adapter.PaymentCardAdapter;

/**
 * 支付卡列表选择监听器
 */
public final class CardAdapterListener implements PaymentCardAdapter.PaymentCardSelectListener {

    // 卡列表回调 引用
    public final CardListCallback callback;

    // 构造方法接收卡列表回调 引用
    public CardAdapterListener(CardListCallback callback) {

        this.callback = callback;
    }
}
