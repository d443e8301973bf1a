/*
 * Holds card details for display. The validity and issue time getters return "-" when the value is
 * null or empty, and userId becomes "" only when it is null.
 */
package com.elterix.transit.model;

import android.text.TextUtils;

public class CardDetailsInfo {
  private String cardNo;
  private String cardSubType;
  private String cardTypeDesc;
  private String discountsValidity;
  private String issueTime;
  private String userId;

  public String getCardNo() {
    return cardNo;
  }

  public String getCardSubType() {
    return cardSubType;
  }

  public String getCardTypeDesc() {
    return cardTypeDesc;
  }

  public String getDiscountsValidity() {
    // TextUtils.isEmpty covers both null and "", so either case shows as "-".
    if (TextUtils.isEmpty(discountsValidity)) {
      return "-";
    }
    return discountsValidity;
  }

  public String getIssueTime() {
    if (TextUtils.isEmpty(issueTime)) {
      return "-";
    }
    return issueTime;
  }

  public String getUserId() {
    return userId == null ? "" : userId;
  }
}
