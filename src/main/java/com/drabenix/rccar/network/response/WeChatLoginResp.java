/*
 * Login reply adding a first-login flag, an energy count, a token, an update count and a user
 * record to the shared status fields.
 */
package com.drabenix.rccar.network.response;

import com.drabenix.rccar.beans.UserBean;
import com.drabenix.rccar.network.BaseResponse;

public class WeChatLoginResp extends BaseResponse {

    private int firstLogin;

    private int loginEnergy;

    /**
     * Readable but with no setter, as is user, so only field-level filling ever sets it.
     */
    private String token;

    private int update_count;

    /**
     * Null until filled; getUser returns it unchanged.
     */
    private UserBean user;

    public int getFirstLogin() {
        return firstLogin;
    }

    public int getLoginEnergy() {
        return loginEnergy;
    }

    public String getToken() {
        return token;
    }

    public int getUpdate_count() {
        return update_count;
    }

    public UserBean getUser() {
        return user;
    }

    public void setFirstLogin(int firstLogin) {
        this.firstLogin = firstLogin;
    }

    public void setLoginEnergy(int loginEnergy) {
        this.loginEnergy = loginEnergy;
    }

    public void setUpdate_count(int update_count) {
        this.update_count = update_count;
    }
}
