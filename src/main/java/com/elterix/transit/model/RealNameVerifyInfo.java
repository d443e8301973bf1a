/*
 * Holds a real-name verification result as five strings, each with a getter and a setter. No code
 * or pass value is interpreted here.
 */
package com.elterix.transit.model;

import com.google.gson.annotations.SerializedName;

public class RealNameVerifyInfo {

  private String code;
  @SerializedName("fail_params")
  private String failParams;
  @SerializedName("fail_reason")
  private String failReason;
  private String msg;
  /**
   * Kept as a string rather than a boolean, so callers must compare it against whatever text the
   * source sends.
   */
  private String passed;

  public String getCode() {
    return code;
  }

  public String getFailParams() {
    return failParams;
  }

  public String getFailReason() {
    return failReason;
  }

  public String getMsg() {
    return msg;
  }

  public String getPassed() {
    return passed;
  }

  public void setCode(String code) {
    this.code = code;
  }

  public void setFailParams(String failParams) {
    this.failParams = failParams;
  }

  public void setFailReason(String failReason) {
    this.failReason = failReason;
  }

  public void setMsg(String msg) {
    this.msg = msg;
  }

  public void setPassed(String passed) {
    this.passed = passed;
  }
}
