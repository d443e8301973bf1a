/*
 * Describes one repair or refund request deserialized with Gson, with getters for its raw fields.
 * getStatusDesc maps the status code string to a Chinese label. The class is Serializable so it
 * can travel in an Intent or Bundle.
 */
package com.elterix.transit.ticket;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class TicketRepair implements Serializable {
	private String cardNo;//string 卡号
	private String createTime;//string 创建时间
	private int refundAmt;//整型 退款金额
	/**
	 * The JSON keys bizSerialNo and bstatus are mapped to repairNo and status.
	 */
	@SerializedName("bizSerialNo")
	private String repairNo;//string业务单号
	private int serviceFee;//整型 服务费用
	@SerializedName("bstatus")
	private String status;//string 状态 1：审核中，2：退款中，3：待退款，5：退款失败，其他：退款成功

	public String getCardNo() {
		return cardNo;
	}

	public String getCreateTime() {
		return createTime;
	}

	public int getRefundAmt() {
		return refundAmt;
	}

	public String getRepairNo() {
		return repairNo;
	}

	public int getServiceFee() {
		return serviceFee;
	}

	public String getStatus() {
		return status;
	}

	public String getStatusDesc(){
		String statusDescribe;
		// A switch on a String throws NullPointerException when status is null. Any code other
		// than 1, 2, 3 or 5, including an empty string, falls through to the success label.
		switch (status) {
			case "1":
				statusDescribe = "审核中";
				break;
			case "2":
				statusDescribe = "退款中";
				break;
			case "3":
				statusDescribe = "待退款";
				break;
			case "5":
				statusDescribe = "退款失败";
				break;
			default: //退款成功
				statusDescribe = "退款成功";
				break;
		}
		return statusDescribe;
	}
}
