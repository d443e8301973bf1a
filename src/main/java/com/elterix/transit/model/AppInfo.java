/*
 * Holds one application entry, with read-only getters and a toString that quotes every field.
 */
package com.elterix.transit.model;

public class AppInfo {

	/** 主应用编号 */
	private String appCode;
	/** 子应用卡类型 */
	private String cardType;
	/** 子类型名称 */
	private String appCodeName;
	/** 应用ID */
	private String aid;

	public String getAid() {
		return aid;
	}

	public String getAppCode() {
		return appCode;
	}

	public String getAppCodeName() {
		return appCodeName;
	}

	public String getCardType() {
		return cardType;
	}

	@Override
	public String toString() {
		// Fields print in the order appCode, cardType, aid, appCodeName, and a null field prints
		// as 'null' inside the quotes.
		final StringBuilder sb = new StringBuilder("AppInfo{appCode='");
		sb.append(appCode).append('\'').append(", cardType='");
		sb.append(cardType).append('\'').append(", aid='");
		sb.append(aid).append('\'').append(", appCodeName='");
		sb.append(appCodeName).append('\'');
		sb.append('}');
		return sb.toString();
	}
}
