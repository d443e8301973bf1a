package com.melvitix.jhsmk.ui.util;

import android.app.Application;

import com.melvitix.jhsmk.bean.UserInfo;

/**
 * The application as the CSII screens see it: the login reply kept as the auth token, and the user.
 */
public class NApplication extends Application {

    private String authToken;

    private UserInfo userInfo;

    public String getAuthToken() {
        return authToken;
    }

    public void setAuthToken(String authToken) {
        this.authToken = authToken;
    }

    public UserInfo getUserInfo() {
        return userInfo;
    }

    public void setUserInfo(UserInfo userInfo) {
        this.userInfo = userInfo;
    }
}
