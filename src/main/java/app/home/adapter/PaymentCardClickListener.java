/*
 * Records the tapped card as the payment choice on the payment activity and redraws the card list.
 */
package app.home.adapter;

import android.view.View;

import com.melvitix.jhsmk.bean.PaymentCardItem;
import com.melvitix.jhsmk.business.payment.PaymentOperateActivity;

import app.payment.flow.CardAdapterListener;

/**
 * 支付卡片点击监听器
 * 用于处理卡片选择事件
 */
public final class PaymentCardClickListener implements View.OnClickListener {
    
    // PaymentCardAdapter的外部引用
    public final PaymentCardAdapter owner;
    
    // 位置索引
    public final int position;
    
    // 支付卡项数据
    public final PaymentCardItem card;
    
    /**
     * 构造函数
     * 
     * @param owner PaymentCardAdapter实例
     * @param position 项位置
     * @param card 支付卡项数据
     */
    public PaymentCardClickListener(PaymentCardAdapter owner, int position, PaymentCardItem card) {
        this.owner = owner;
        this.position = position;
        this.card = card;
    }
    
    @Override
    public void onClick(View v) {
        if (owner.listener != null) {
            // The adapter's listener must be a CardAdapterListener. The activity is reached
            // through that listener's callback field.
            PaymentOperateActivity activity = ((CardAdapterListener) owner.listener).callback.activity;
            activity.paymentMethod = "SELF_ACCOUNT";
            activity.selectedCard = card;
            // The method and card are assigned before refreshCards, so the refresh sees the new
            // choice. card is null when the list entry was null.
            activity.refreshCards(card);
        }
    }
}
