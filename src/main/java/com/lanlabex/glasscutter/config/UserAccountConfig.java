/*
 * Two fields marked with @SharedPreferencesField, login (false by default) and userToken (empty by
 * default), with plain getters and setters. The context goes to SharedPreferencesConfig.
 */
package com.lanlabex.glasscutter.config;

import android.content.Context;

/**
 * The login state and the user token, kept in the preferences file "UserAccountConfig".
 */
public class UserAccountConfig extends SharedPreferencesConfig {
    @SharedPreferencesField
    private boolean login = false;
    @SharedPreferencesField
    private String userToken = "";

    public UserAccountConfig(Context context) {
        super(context);
    }

    public boolean isLogin() {
        return login;
    }

    public void setLogin(boolean login) {
        this.login = login;
    }

    public String getUserToken() {
        return userToken;
    }

    public void setUserToken(String userToken) {
        this.userToken = userToken;
    }
}
