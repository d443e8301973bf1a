/*
 * Holds UI configuration: texts, a theme color, payment channels, home icons and feature flags.
 * Some getters replace null with a default: an empty string for cardSubTypeIcon, refundCardTips
 * and topTips4TransactionHistory, a fixed message for openCardErrorPrompt, and an empty array for
 * payChannel. Every other getter returns the stored value unchanged, so it may be null. Each field
 * has a setter except cardSubTypeIcon and refundCardTips.
 */
package com.elterix.transit.model;

import java.util.List;

public class AppUIConfigInfo {

  /** APP名 */
  private String appName;
  /** 主题色 */
  private String themeColor;
  /** 服务协议 */
  private String serviceAgreement;
  /** 用户隐私协议 */
  private String userPrivacyAgreement;
  /** 退款提示 */
  private String refundTips;
  /** 支付渠道 */
  private String[] payChannel;
  /** 首页图标 */
  private List<AppHomeIconInfo> homeIcon;
  /** 子应用图标地址 */
  private String cardSubTypeIcon;
  /** 服务介绍 */
  private String serviceDesc;
  /** 续期失败提示 */
  private String renewalErrorPrompt;
  /** 是否支持实名认证 */
  private boolean realNameCertification;
  /** 是否展示充值金额2位小数，默认不展示 */
  private boolean decimalPoint4RechargeAmount;
  /** 实名认证方式 */
  private int realNameCertificationType;
  /** 开通服务失败提示 */
  private String openCardErrorPrompt;
  /** 卡服务说明 */
  private String cardServiceAgreement;
  /** 交易流水列表顶端提示信息 */
  private String topTips4TransactionHistory;
  /** 退卡提示信息 **/
  private String refundCardTips;

  public String getAppName() {
    return appName;
  }

  public String getCardServiceAgreement() {
    return cardServiceAgreement;
  }

  public String getCardSubTypeIcon() {
    return cardSubTypeIcon == null ? "" : cardSubTypeIcon;
  }

  public List<AppHomeIconInfo> getHomeIcon() {
    // Returns the stored list itself, which may be null. Unlike payChannel, there is no empty
    // default here.
    return homeIcon;
  }

  public String getOpenCardErrorPrompt() {
    // The fallback text is used only for null. An empty string is returned as it is.
    return openCardErrorPrompt == null ? "未查询到您的开通资格" : openCardErrorPrompt;
  }

  public String[] getPayChannel() {
    // Builds a new zero-length array on each call when the field is null.
    return payChannel == null ? new String[0] : payChannel;
  }

  public int getRealNameCertificationType() {
    return realNameCertificationType;
  }

  public String getRefundCardTips() {
    return refundCardTips == null ? "" : refundCardTips;
  }

  public String getRefundTips() {
    return refundTips;
  }

  public String getRenewalErrorPrompt() {
    return renewalErrorPrompt;
  }

  public String getServiceAgreement() {
    return serviceAgreement;
  }

  public String getServiceDesc() {
    return serviceDesc;
  }

  public String getThemeColor() {
    return themeColor;
  }

  public String getTopTips4TransactionHistory() {
    return topTips4TransactionHistory == null ? "" : topTips4TransactionHistory;
  }

  public String getUserPrivacyAgreement() {
    return userPrivacyAgreement;
  }

  public boolean isDecimalPoint4RechargeAmount() {
    return decimalPoint4RechargeAmount;
  }

  public boolean isRealNameCertification() {
    return realNameCertification;
  }

  public void setAppName(String appName) {
    this.appName = appName;
  }

  public void setCardServiceAgreement(String cardServiceAgreement) {
    this.cardServiceAgreement = cardServiceAgreement;
  }

  public void setDecimalPoint4RechargeAmount(boolean decimalPoint4RechargeAmount) {
    this.decimalPoint4RechargeAmount = decimalPoint4RechargeAmount;
  }

  public void setHomeIcon(List<AppHomeIconInfo> homeIcon) {
    this.homeIcon = homeIcon;
  }

  public void setOpenCardErrorPrompt(String openCardErrorPrompt) {
    this.openCardErrorPrompt = openCardErrorPrompt;
  }

  public void setPayChannel(String[] payChannel) {
    this.payChannel = payChannel;
  }

  public void setRealNameCertification(boolean realNameCertification) {
    this.realNameCertification = realNameCertification;
  }

  public void setRealNameCertificationType(int realNameCertificationType) {
    this.realNameCertificationType = realNameCertificationType;
  }

  public void setRefundTips(String refundTips) {
    this.refundTips = refundTips;
  }

  public void setRenewalErrorPrompt(String renewalErrorPrompt) {
    this.renewalErrorPrompt = renewalErrorPrompt;
  }

  public void setServiceAgreement(String serviceAgreement) {
    this.serviceAgreement = serviceAgreement;
  }

  public void setServiceDesc(String serviceDesc) {
    this.serviceDesc = serviceDesc;
  }

  public void setThemeColor(String themeColor) {
    this.themeColor = themeColor;
  }

  public void setTopTips4TransactionHistory(String topTips4TransactionHistory) {
    this.topTips4TransactionHistory = topTips4TransactionHistory;
  }

  public void setUserPrivacyAgreement(String userPrivacyAgreement) {
    this.userPrivacyAgreement = userPrivacyAgreement;
  }
}
