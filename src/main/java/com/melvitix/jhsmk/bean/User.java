/*
 * Combines a UserBase, a UserRealName and a userToken; only getUserToken maps null to "", so
 * getBase and getRealName can return null. UserBase keeps its own userToken, unlinked to this one.
 */
package com.melvitix.jhsmk.bean;

public class User extends BaseBean {
    private UserBase base;
    private UserRealName realName;
    private String userToken;

    public UserBase getBase() {
        return base;
    }

    public UserRealName getRealName() {
        return realName;
    }

    public String getUserToken() {
        return userToken == null ? "" : userToken;
    }

    public void setBase(UserBase base) {
        this.base = base;
    }

    public void setRealName(UserRealName realName) {
        this.realName = realName;
    }

    public void setUserToken(String userToken) {
        this.userToken = userToken;
    }

}
