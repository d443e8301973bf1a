/*
 * Holds state for order flows as LiveData: the entered amount as a yuan string, the service
 * charge, the created order number, a refund ticket, and a queried issue-card fee. It also
 * provides helpers that format amounts. `getTotalAmount` and `getTotalAmountString` combine the
 * amount and service charge, so `setAmount` must have been called with a numeric string first.
 * `queryIssueCardFee` posts its result into `issueCardFee` for observers.
 */
package com.elterix.transit.ui.order;

import android.text.TextUtils;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.elterix.transit.Transit;
import com.elterix.transit.TransitCallback;
import com.elterix.transit.TransitException;
import com.elterix.transit.model.CardSubType;
import com.elterix.transit.model.OrderNo;
import com.elterix.transit.model.RefundTicket;
import com.elterix.transit.model.TransactionFee;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.DecimalFormat;

public class OrderViewModel extends ViewModel {

    /**
     * Null until `setAmount` is called, and set back to null by `clearAmount`.
     */
    private final MutableLiveData<String> amount = new MutableLiveData<>(null);//充值金额 元
    /**
     * Starts at "0", so totals add nothing until a charge is set.
     */
    private final MutableLiveData<String> serviceCharge = new MutableLiveData<>("0");//服务费

    private final MutableLiveData<OrderNo> orderNo = new MutableLiveData<>();

    private final MutableLiveData<RefundTicket> refundTicket = new MutableLiveData<>();//退卡/退款工单信息

    private final MutableLiveData<TransactionFee> issueCardFee = new MutableLiveData<>();

    /**
     * 保留两位小数点
     *
     * @param number 数字
     * @return string
     */
    private String formatDoubleStr(String number) {
        // Formats to exactly two decimals, so "5" becomes "5.00" and "12.5" becomes "12.50". The
        // decimal separator follows the default locale, and non-numeric input throws
        // `NumberFormatException`.
        DecimalFormat df = new DecimalFormat("0.00");
        return df.format(Double.parseDouble(number));
    }

    public void setRefundTicket(RefundTicket refundTicket) {
        this.refundTicket.setValue(refundTicket);
    }

    public MutableLiveData<RefundTicket> getRefundTicket() {
        return refundTicket;
    }

    public String getAmount() {
        // A null or empty amount returns null instead of being parsed.
        if (TextUtils.isEmpty(amount.getValue())) {
            return null;
        }
        return formatDoubleStr(amount.getValue());
    }

    public String formatAmt(int amt) {
        // Treats `amt` as hundredths and rounds half-up to two places, so 1234 gives "12.34" and 5
        // gives "0.05".
        return new BigDecimal(amt).divide(new BigDecimal(100), 2, RoundingMode.HALF_UP).toString();
    }

    public String formatAmt(int amt, int scale) {
        // Same division by 100 with a caller-chosen scale. For example, 150 at scale 0 is 1.5,
        // which rounds half-up to "2".
        return new BigDecimal(amt).divide(new BigDecimal(100), scale, RoundingMode.HALF_UP).toString();
    }

    public String formatMoney(String amt) {
        DecimalFormat decimalFormat = new DecimalFormat("#0.00");   //保留两位小数
        return decimalFormat.format(Double.parseDouble(amt));
    }

    public void setAmount(String amount) {
        this.amount.setValue(amount);
    }

    public void clearAmount() {
        this.amount.setValue(null);
    }

    public String getTotalAmount(int transactionType) {
        // The amount must be a non-null numeric string or the constructor throws. Only
        // `transactionType` 1 adds the service charge. `BigDecimal` keeps the larger scale, so
        // "30.00" plus "2" gives "32.00".
        BigDecimal totalAmount = new BigDecimal(amount.getValue());
        if (transactionType == 1) {
            String serviceC = serviceCharge.getValue() != null ? serviceCharge.getValue() : "0";

            BigDecimal chargeAmt = new BigDecimal(serviceC);
            totalAmount = totalAmount.add(chargeAmt);
        }
        return totalAmount.toString();
    }

    public String getTotalAmountString() {
        // Always adds the service charge, then scales to hundredths and rounds to a whole number.
        // For example, "30.5" plus "0" gives 3050.0, which becomes "3050".
        BigDecimal totalAmount = new BigDecimal(amount.getValue());
        String serviceC = serviceCharge.getValue() != null ? serviceCharge.getValue() : "0";

        BigDecimal chargeAmt = new BigDecimal(serviceC);
        totalAmount = totalAmount.add(chargeAmt);
        totalAmount = totalAmount.multiply(new BigDecimal(100));
        totalAmount = totalAmount.setScale(0, RoundingMode.HALF_UP);
        return totalAmount.toString();
    }

    public MutableLiveData<String> getServiceCharge() {
        return serviceCharge;
    }

    public void setServiceCharge(String serviceCharge) {
        this.serviceCharge.setValue(serviceCharge);
    }

    public String getOrderNo() {
        OrderNo data = orderNo.getValue();
        // A missing `OrderNo` or an empty number both yield null.
        if (data != null && !TextUtils.isEmpty(data.getNo())) {
            return data.getNo();
        }
        return null;
    }

    public void setOrderNo(OrderNo orderNo) {
        this.orderNo.setValue(orderNo);
    }

    public void clearOrderNo() {
        this.orderNo.setValue(null);
    }

    public OrderNo getOrderNoValue() {
        return orderNo.getValue();
    }

    public String getTicketNo() {
        RefundTicket data = refundTicket.getValue();
        // Returns the ticket's order number, or null when there is no ticket or the number is
        // empty.
        if (data != null && !TextUtils.isEmpty(data.getOrderNo())) {
            return data.getOrderNo();
        }
        return null;
    }

    public void queryIssueCardFee(CardSubType cardSubType) {
        Transit.getIssueCardFee(cardSubType, new TransitCallback<TransactionFee>() {
            @Override
            public void onError(TransitException e) {
                // On failure the fee is set to null, so observers get a change even when the query
                // fails.
                issueCardFee.setValue(null);
            }

            @Override
            public void onSuccess(TransactionFee data) {
                issueCardFee.setValue(data);
            }
        });
    }

    public MutableLiveData<TransactionFee> getIssueCardFee() {
        return issueCardFee;
    }

}
