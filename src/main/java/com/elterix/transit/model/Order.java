/*
 * Gson-mapped order record, made Serializable. Order and pay states are string codes compared
 * literally. The order type is an int checked against Type codes and against the bare values 8 and
 * 9, which have no Type constant. The amount fields are plain ints, and equality depends only on
 * the order number.
 */
package com.elterix.transit.model;

import android.text.TextUtils;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.Objects;

public class Order implements Serializable {

  /** 支付渠道 */
  public enum Payment {
    Alipay("Alipay"),
    Unionpay("Unionpay"),
    CMBPay("CMBPay"),
    QrcbPay("QrcbPay"),
    MiPay("MiPay"),
    OppoPay("oppoPay"),
    VivoPay("vivoPay"),
    WeChatPay("WeChatPay"),
    HuaweiPay("HuaweiPay"),
    SamsungPay("samsungPay"),
    ICBCDECPPay("ICBCDECP"),
    ;

    private final String channel;

    public String getChannel() {
      return channel;
    }

    /**
     * ICBCDECPPay has no case here, so it falls through to "".
     */
    public String getName() {
      switch (this) {
        case Alipay:
          return "支付宝";
        case Unionpay:
          return "银联支付";
        case CMBPay:
          return "招商银行一网通";
        case QrcbPay:
          return "青岛农商银行";
        case MiPay:
          return "MiPay";
        case OppoPay:
          return "OPPO Pay";
        case VivoPay:
          return "vivo Pay";
        case WeChatPay:
          return "微信支付";
        case HuaweiPay:
          return "Huawei Pay";
        case SamsungPay:
          return "Samsung Pay";
      }
      return "";
    }

    Payment(String channel) {
      this.channel = channel;
    }
  }

  /**
   * Category values are not used by any method of this class.
   */
  public enum Category {
    normal,
    abnormal,
    all
  }

  /** 订单类型 */
  public enum Type {
    issue(1),
    topup(2),
    issueTopup(3),
    renewal(10),
    delete(100),
    refund(101);

    private final int code;

    public int getCode() {
      return code;
    }

    Type(int code) {
      this.code = code;
    }
  }

  @SerializedName("order_amount")
  private int amount;
  // 开卡手续费
  @SerializedName("issue_card_amt")
  private int issueCardAmt;
  // 开卡手续费活动标志，"1" 时使用活动开卡手续费
  @SerializedName("activity_flag")
  private String activityFlag;
  // 活动期间的开卡手续费
  @SerializedName("activity_issue_card_amt")
  private int activityIssueCardAmt;
  @SerializedName("snb_order_no")
  private String no;
  @SerializedName("order_type")
  private int orderType;
  @SerializedName("pay_status")
  private String payStatus;
  @SerializedName("order_status")
  private String status;
  @SerializedName("order_status_desc")
  private String statusDesc;
  @SerializedName("discount_amount")
  private int discountAmount;
  @SerializedName("order_time")
  private String time;
  @SerializedName("before_recharge_amt")
  private String beforeRechargeAmt;
  private String cardSubType;
  @SerializedName("refund_amt")
  private int refundAmt;
  @SerializedName("refund_complete_time")
  private String refundCompleteTime;
  @SerializedName("business_complete_time")
  private String businessCompleteTime;
  @SerializedName("app_code")
  private String appCode;

  @SerializedName("payment_channel")
  private String paymentChannel;

  @SerializedName("pay_time")
  private String payTime;

  @SerializedName("trans_no")
  private String transNo;

  @SerializedName("workNo")
  private String workNo;

  public String getBeforeRechargeAmt() {
    return beforeRechargeAmt;
  }

  public int getDiscountAmount() {
    return discountAmount;
  }

  public String getBusinessCompleteTime() {
    return businessCompleteTime;
  }

  public String getCardSubType() {
    return cardSubType;
  }

  public int getRefundAmt() {
    return refundAmt;
  }

  /**
   * Subtracts the issue fee only for issue orders. For example, with amount 3000, activityFlag "1"
   * and activityIssueCardAmt 1000, this gives 2000; without the flag, issueCardAmt is subtracted
   * instead.
   */
  public int getRechargeAmount() {
    if (isIssueCardOrder()) {
      return amount - getIssueCardFee();
    }
    return amount;
  }

  public String getRefundCompleteTime() {
    return refundCompleteTime;
  }

  public int getAmount() {
    return amount;
  }

  public String getNo() {
    return no;
  }

  public int getOrderType() {
    return orderType;
  }

  public String getAppCode() {
    return appCode;
  }

  /**
   * Codes 1 and 3 share one label. Any other code, such as 100 or 101, gives "".
   */
  public String getOrderName() {
    switch (orderType) {
      case 1:
      case 3:
        return "开卡";
      case 2:
        return "充值";
      case 8:
        return "退卡";
      case 9:
        return "退服务费";
      case 10:
        return "续期";
      default:
        return "";
    }
  }

  public String getStatus() {
    return status;
  }

  public String getStatusDesc() {
    return statusDesc;
  }

  public String getTime() {
    return time;
  }

  public String getPayStatus() {
    return payStatus;
  }

  public int getIssueCardAmt() {
    return issueCardAmt;
  }

  public int getIssueCardFee() {
    // Only the exact string "1" selects the activity fee. Null or any other value uses the normal
    // fee.
    if ("1".equals(activityFlag)) {
      return activityIssueCardAmt;
    } else {
      return issueCardAmt;
    }
  }

  /**
   * Narrower than isSuccessful, which also accepts the refund and completion codes.
   */
  public boolean success() {
    return "0000".equals(status);
  }

  public boolean isPaySuccessful() {
    // Renewal orders never count as paid here, even when pay status is "1".
    return "1".equals(payStatus) && (isIssueCardOrder() || isRechargeOrder());
  }

  // 退款订单是否成功
  public boolean isRefundSuccess() {
    // Refund and service-fee orders succeed with "1019"; every other type succeeds with "1008".
    if (isRefund()) {
      return "1019".equals(status);
    } else {
      return "1008".equals(status);
    }
  }

  public boolean isNew() {
    return "1000".equals(status);
  }

  public boolean isSuccessful() {
    return "0000".equals(status)
        || "1008".equals(status)
        || "1010".equals(status)
        || "1012".equals(status)
        || "1014".equals(status)
        || "1019".equals(status);
  }

  public boolean isWaiting() {
    return "1007".equals(status) || "1021".equals(status);
  }

  /**
   * Reads payStatus, not the order status, so it can be true while isSuccessful or isFail is also
   * true.
   */
  public boolean isRefunding() {
    return "2".equals(payStatus) || "5".equals(payStatus);
  }

  // 退款订单是否失败
  public boolean isRefundFail() {
    if (isRefund()) {
      return "1020".equals(status);
    }
    return false;
  }

  public boolean isFail() {
    // Anything that is neither successful nor waiting counts as failed, including new orders
    // ("1000") and a null status.
    return !isSuccessful() && !isWaiting();
  }

  public boolean isIssueCardSuccessful() {
    return isIssueCardOrder() && success();
  }

  // 开卡订单
  public boolean isIssueCardOrder() {
    return orderType == Type.issue.code || orderType == Type.issueTopup.code;
  }

  // 是否是续期订单
  public boolean isRenewalOrder() {
    return orderType == Type.renewal.code;
  }

  // 是否是充值订单
  public boolean isRechargeOrder() {
    return orderType == Type.topup.code;
  }

  // 是否是退款订单（8：退卡，9：退服务费）
  public boolean isRefund() {
    return orderType == 8 || orderType == 9;
  }

  // 是否是退卡订单
  public boolean isDeleteCardOrder() {
    return orderType == 8;
  }

  // 是否是退服务费订单
  public boolean isRefundOrder() {
    return orderType == 9;
  }

  /**
   * Matches issue, topup and issueTopup orders. Renewal and refund types are excluded.
   */
  public boolean isPositive() {
    return orderType == Type.issue.code
        || orderType == Type.topup.code
        || orderType == Type.issueTopup.code;
  }

  public String getPaymentChannel() {
    return paymentChannel;
  }

  public String getPaymentChannelName() {
    if (TextUtils.isEmpty(paymentChannel)) {
      return "";
    }

    // These four are the only constants whose channel string equals the constant name. That is
    // what lets Payment.valueOf below resolve them without throwing.
    if (paymentChannel.equals(Payment.Alipay.getChannel())
        || paymentChannel.equals(Payment.CMBPay.getChannel())
        || paymentChannel.equals(Payment.Unionpay.getChannel())
        || paymentChannel.equals(Payment.WeChatPay.getChannel())) {
      return Payment.valueOf(paymentChannel).getName();
    }

    return paymentChannel;
  }

  public String getPayTime() {
    return payTime;
  }

  public String getTransNo() {
    return transNo;
  }

  public String getWorkNo() {
    return workNo;
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) {
      return true;
    }
    if (!(o instanceof Order)) {
      return false;
    }
    Order order = (Order) o;
    // Two orders are equal whenever their order numbers match, whatever their other fields hold.
    // hashCode hashes the same number, so the two methods agree.
    return no.equals(order.no);
  }

  @Override
  public int hashCode() {
    return Objects.hash(no);
  }
}
