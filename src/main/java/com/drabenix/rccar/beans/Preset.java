/*
 * Read-only holder for configuration values, with getters only and no setters or explicit
 * constructor. From outside the class its private fields can be filled only by reflection. Any
 * value that is never written stays at its default of null, 0 or 0.0f.
 */
package com.drabenix.rccar.beans;

public class Preset {

    private String faqurl;
    private int inviterCoins;
    private int inviteCoins;
    private String gongzonghaoQRCodeImg;
    private int userPurchaseMax;
    private String wechatSubscriptionName;
    /**
     * Nested object that stays null when nothing writes it, so callers of getSplash must handle
     * null.
     */
    private Splash splash;
    private int grabAppealExpireDays;
    private int userModifyMax;
    private String QQGroup;
    private int userBirthDay;
    private String appQRCodeImg;
    private int firstBindingCoins;
    private int homeFeedDuration;
    private int firstLandCoins;
    /**
     * The only float among the numeric settings; the gem generation and score exchange ratios are
     * ints, so they cannot hold fractional values.
     */
    private float gemExchangeRatio;
    private int gemGenerateRatio;
    private int scoreExchangeRatio;
    /**
     * Like the other int settings, this reads 0 when unset, which callers cannot tell apart from
     * an explicit zero.
     */
    private int minWithdraw;

    public String getFaqurl() {
        return faqurl;
    }

    public int getInviterCoins() {
        return inviterCoins;
    }

    public int getInviteCoins() {
        return inviteCoins;
    }

    public String getGongzonghaoQRCodeImg() {
        return gongzonghaoQRCodeImg;
    }

    public int getUserPurchaseMax() {
        return userPurchaseMax;
    }

    public String getWechatSubscriptionName() {
        return wechatSubscriptionName;
    }

    public Splash getSplash() {
        return splash;
    }

    public int getGrabAppealExpireDays() {
        return grabAppealExpireDays;
    }

    public int getUserModifyMax() {
        return userModifyMax;
    }

    public String getQQGroup() {
        return QQGroup;
    }

    public int getUserBirthDay() {
        return userBirthDay;
    }

    public String getAppQRCodeImg() {
        return appQRCodeImg;
    }

    public int getFirstBindingCoins() {
        return firstBindingCoins;
    }

    public int getHomeFeedDuration() {
        return homeFeedDuration;
    }

    public int getFirstLandCoins() {
        return firstLandCoins;
    }

    public float getGemExchangeRatio() {
        return gemExchangeRatio;
    }

    public int getGemGenerateRatio() {
        return gemGenerateRatio;
    }

    public int getScoreExchangeRatio() {
        return scoreExchangeRatio;
    }

    public int getMinWithdraw() {
        return minWithdraw;
    }

}
