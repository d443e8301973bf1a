/*
 * Lists payment cards with a title, a balance and a selection mark, and hands clicks to
 * PaymentCardClickListener, which updates the payment activity. A row is enabled only when its
 * balance parses to a number above zero. Disabled rows get a separate mark and, being disabled,
 * deliver no clicks. The divider is hidden on the last row so the list ends without a line.
 */
package app.home.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.melvitix.jhsmk.R;
import com.melvitix.jhsmk.bean.PaymentCardItem;

import app.pool.AppUtils;

import java.util.List;

/**
 * 支付卡适配器类，继承自RecyclerView.Adapter
 * 用于显示支付卡列表
 */
public class PaymentCardAdapter extends RecyclerView.Adapter {
    /**
     * PaymentCardClickListener casts this to CardAdapterListener, so it must be that type for
     * clicks to work.
     */
    public PaymentCardSelectListener listener;
    ///数据集合
    public List<PaymentCardItem> cards;


    /**
     * 构造器，关联数据集合
     *
     * @param cards   支付卡数据集合
     * @param context 上下文环境
     */
    public PaymentCardAdapter(List<PaymentCardItem> cards, Context context) {
        this.cards = cards;
    }

    /**
     * 获取项数量
     *
     * @return 项数量
     */
    @Override
    public int getItemCount() {
        // Reads cards.size() directly, so cards must not be null.
        return cards.size();
    }

    /**
     * 获取项视图类型
     *
     * @param position 位置
     * @return 视图类型
     */
    @Override
    public int getItemViewType(int position) {
        return super.getItemViewType(position);
    }

    /**
     * 绑定视图持有者与数据
     *
     * @param holder   视图持有者
     * @param position 数据位置
     */
    @SuppressLint("SetTextI18n")
    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, @SuppressLint("RecyclerView") int position) {
        PaymentCardViewHolder paymentCardViewHolder = (PaymentCardViewHolder) holder;
        // Example: with three cards, position 2 is the last and hides its divider, while positions
        // 0 and 1 show it.
        PaymentCardItem card = cards.get(position);

        /// 最后一项不显示分割线
        paymentCardViewHolder.divider.setVisibility(position == cards.size() - 1 ? View.GONE : View.VISIBLE);

        // Balance is parsed with Integer.parseInt, so a non-integer string throws
        // NumberFormatException. For example, "0" gives a disabled row with the circle_6 mark.
        if (card != null) {
            /// 判断是否为可选择的卡
            int isSelectable = Integer.parseInt(card.getBalance());

            String cardTypeDesc;

            // The card type must not be null, because equals is called on it. Codes 100 and 200
            // get fixed titles, and other codes use the card's own description.
            String cardType = card.getCardType();

            /// 根据卡类型进行区分
            if (cardType.equals("100")) {
                cardTypeDesc = "金华市社会保障·市民卡";
            } else if (cardType.equals("200")) {
                cardTypeDesc = "浙江一卡通";
            } else {
                /// 默认显示
                cardTypeDesc = card.getCardTypeDesc();
            }
            // The title appends the last four characters of the card number. A number ending 5678
            // shows as the type label followed by (5678), and a number shorter than four
            // characters throws.
            paymentCardViewHolder.titleText.setText(cardTypeDesc + "(" + card.getCardNo().substring(card.getCardNo().length() - 4) + ")");
            paymentCardViewHolder.contentText.setText("余额：¥" + AppUtils.centToYuan(card.getBalance()));

            /// 如果不可用，则设置为不可点击
            paymentCardViewHolder.rootLayout.setEnabled(isSelectable > 0);

            /// 设置选中状态的图片
            if (isSelectable > 0) {
                // Enabled rows show image_selected when the card is selected, and circle_5
                // otherwise.
                paymentCardViewHolder.selectImage.setImageResource(card.isSelect() ? R.drawable.image_selected : R.drawable.circle_5);
            } else {
                /// 禁用状态
                paymentCardViewHolder.selectImage.setImageResource(R.drawable.circle_6);
            }
        }
        /// 绑定点击事件
        paymentCardViewHolder.rootLayout.setOnClickListener(new PaymentCardClickListener(this, position, card));
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View rootView = LayoutInflater.from(parent.getContext()).inflate(R.layout.view_card_select_item, parent, false);
        return new PaymentCardViewHolder(rootView);
    }

    /**
     * 支付卡选择监听接口
     */
    public interface PaymentCardSelectListener {
    }

    /**
     * 支付卡视图持有者
     */
    public static class PaymentCardViewHolder extends RecyclerView.ViewHolder {

        public LinearLayout rootLayout;
        public ImageView selectImage;
        public TextView titleText;
        public TextView contentText;
        public View divider;
        public PaymentCardViewHolder(View itemView) {
            super(itemView);
            rootLayout = itemView.findViewById(R.id.linear_root);
            selectImage = itemView.findViewById(R.id.select_image);
            titleText = itemView.findViewById(R.id.tv_title);
            contentText = itemView.findViewById(R.id.tv_content);
            divider = itemView.findViewById(R.id.divided_view);
        }

    }
}
