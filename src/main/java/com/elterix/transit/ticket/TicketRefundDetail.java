/*
 * Holds one refund record read from JSON through Gson. It exposes the raw fields plus two display
 * strings: a refund-type label and a fixed remark text. There are no setters, so values arrive
 * through deserialization.
 */
package com.elterix.transit.ticket;

import com.google.gson.annotations.SerializedName;

public class TicketRefundDetail {
	private String paySerialNo;// string 支付流水号
	private String paymentChannel;// string 支付渠道
	/**
	 * The JSON key refundAccount is bound to refundAmount, so the field can be renamed without
	 * breaking deserialization.
	 */
	@SerializedName("refundAccount")
	private int refundAmount;// int 退款金额
	private String refundNo;// string 退款单号
	private String refundTime;// string 退款时间
	private int refundType;// int 退款类型：2-转账退款，3-人工线下退款，其他-原订单退款

	private final String remark="订单优惠金额不退还，卡内余额仅退还用户实际支付的金额";// 备注

	public String getPaySerialNo() {
		return paySerialNo;
	}

	public String getPaymentChannel() {
		return paymentChannel;
	}

	public int getRefundAmount() {
		return refundAmount;
	}

	public String getRefundNo() {
		return refundNo;
	}

	public String getRefundTime() {
		return refundTime;
	}

	public int getRefundType() {
		return refundType;
	}
	public String getRefundTypeDesc(){
		String refundTypeDescribe;
		switch (refundType) {
			case 2://转账退款
				refundTypeDescribe = "转账退款";
				break;
			case 3://人工线下退款
				refundTypeDescribe = "人工线下退款";
				break;
			default://原订单退款
				refundTypeDescribe = "原订单退款";
				break;
		}

		return refundTypeDescribe;
	}

	public String getRemark() {
		return "订单优惠金额不退还，卡内余额仅退还用户实际支付的金额";
	}
}
