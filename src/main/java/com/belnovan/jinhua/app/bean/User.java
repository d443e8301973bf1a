/*
 * Bundles a user's base profile, real-name record and token string; all three start null, and no
 * getter supplies a default. UserBase has its own userToken field, and nothing here keeps the two
 * in step.
 */
package com.belnovan.jinhua.app.bean;

import com.belnovan.jinhua.app.base.BaseBean;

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
        return userToken;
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
