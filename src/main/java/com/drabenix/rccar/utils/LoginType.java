/*
 * Lists the login methods; each constant's desc equals its own name, so getDesc matches name().
 */
package com.drabenix.rccar.utils;

public enum LoginType {
    QQ("QQ"),
    WECHAT("WECHAT"),
    MOBILE("MOBILE"),
    AGREEMENT("AGREEMENT");
    private String desc;

    LoginType(String desc) {
        this.desc = desc;
    }

    public String getDesc() {
        return desc;
    }
}
