/*
 * Gson model of a user account profile. Every field except the expiry date starts as an empty
 * string or false, so a key missing from the JSON reads as that default instead of null. Only a
 * few fields have getters, and isNormalAccount combines two of them.
 */
package com.elterix.transit.model;

import com.google.gson.annotations.SerializedName;

import java.util.Date;

public class AliInfo {

  private String avatar = "";
  private String address = "";
  private String area = "";
  @SerializedName("cert_no")
  private String certNo = "";
  @SerializedName("cert_type")
  private String certType = "";
  private Boolean certified = false;
  private String city = "";
  private String country = "";
  private String email = "";
  private String gender = "";
  // 账户余额是否被冻结
  @SerializedName("balance_frozen")
  private Boolean balanceFrozen = false;
  @SerializedName("member_grade")
  private String memberGrade = "";
  @SerializedName("student_certified")
  private Boolean studentCertified = false;
  private String mobile = "";
  @SerializedName("nick_name")
  private String nickName = "";
  private String birthday = "";
  // 联系电话
  private String phone = "";
  private String profession = "";
  private String province = "";
  @SerializedName("taobao_id")
  private String taobaoId = "";
  @SerializedName("user_id")
  private String userId = "";
  @SerializedName("user_name")
  private String userName = "";
  @SerializedName("person_cert_expiry_date")
  private Date personCertExpiryDate;
  @SerializedName("user_status")
  private String userStatus = "";
  private String zip = "";

  public Boolean getCertified() {
    return certified;
  }

  public String getMobile() {
    return mobile;
  }

  public String getUserId() {
    return userId;
  }

  public String getUserName() {
    return userName;
  }

  public String getUserStatus() {
    return userStatus;
  }

  /**
   * True only when the status is exactly "T" and certified is TRUE. If certified has been set to
   * null, Boolean.TRUE.equals returns false instead of throwing.
   */
  public boolean isNormalAccount() {
    return "T".equals(userStatus) && Boolean.TRUE.equals(certified);
  }
}
