/*
 * Gson model for the "bannerUrlList" array. When the key is absent, the getter returns a new empty
 * list instead of null.
 */
package com.elterix.transit.model;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class AdvertsList {

  @SerializedName("bannerUrlList")
  private List<AdvertsInfo> advertsList;

  public List<AdvertsInfo> getAdvertsList() {
    return advertsList == null ? new ArrayList<>() : advertsList;
  }
}
