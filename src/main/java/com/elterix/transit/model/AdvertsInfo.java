package com.elterix.transit.model;

/**
 * An advert: its picture and the page it links to.
 */
public class AdvertsInfo {

    private String picUrl;
    private String hrefUrl;

    public String getPicUrl() {
        return picUrl;
    }

    public String getHrefUrl() {
        return hrefUrl;
    }
}
