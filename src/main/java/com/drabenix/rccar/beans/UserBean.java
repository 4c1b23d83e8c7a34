/*
 * Mutable user record with one getter and one setter per field, used to carry a single user's
 * profile, balances and counters, and serializable with Java serialization. Fields start at null,
 * 0 or 0.0, except mobile, which starts as an empty string. Serialization writes every field, so
 * whatever is stored in address must itself be serializable.
 */
package com.drabenix.rccar.beans;

import java.io.Serializable;

/**
 * No serialVersionUID is declared, so the JVM computes one from the class shape; adding or
 * removing a field changes it, and earlier serialized copies then fail to deserialize.
 */
public class UserBean implements Serializable {

    private String _id;
    private int uid;
    private String createdAt;
    private String updatedAt;
    private String wechat_nickname;
    private String nickname;
    private int vip;
    private int age;
    private int idcard;
    private String avatar;
    private int position;
    /**
     * Starts empty, so getMobile returns "" rather than null until a setter runs, although
     * setMobile(null) can still make it null.
     */
    private String mobile = "";
    private String device;
    private int wechat;
    /**
     * consume and gems are doubles while coins, score, credit and energy are ints, so only the
     * first two can hold fractional amounts.
     */
    private double consume;
    private int coins;
    private double gems;
    private int grabCount;
    private String birthday;
    private String inviteCode;
    private int test_drive;
    private int score;
    private int status;
    private int credit;
    private int update_count;
    /**
     * Typed as Object, so any value fits and callers must cast it; a non-serializable value makes
     * serializing the whole bean throw NotSerializableException.
     */
    private Object address;
    private int energy;

    public Object getAddress() {
        return address;
    }

    public void setAddress(Object address) {
        this.address = address;
    }

    public int getAge() {
        return age;
    }

    public void setAge(int age) {
        this.age = age;
    }

    public int getGrabCount() {
        return grabCount;
    }

    public void setGrabCount(int grabCount) {
        this.grabCount = grabCount;
    }

    public int getIdcard() {
        return idcard;
    }

    public void setIdcard(int idcard) {
        this.idcard = idcard;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public int getPosition() {
        return position;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    public String get_id() {
        return _id;
    }

    public void set_id(String _id) {
        this._id = _id;
    }

    public int getUid() {
        return uid;
    }

    public void setUid(int uid) {
        this.uid = uid;
    }

    public String getCreatedAt() {
        return createdAt;
    }

    public void setCreatedAt(String createdAt) {
        this.createdAt = createdAt;
    }

    public String getUpdatedAt() {
        return updatedAt;
    }

    public void setUpdatedAt(String updatedAt) {
        this.updatedAt = updatedAt;
    }

    public String getWechat_nickname() {
        return wechat_nickname;
    }

    public void setWechat_nickname(String wechat_nickname) {
        this.wechat_nickname = wechat_nickname;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public int getVip() {
        return vip;
    }

    public void setVip(int vip) {
        this.vip = vip;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public String getDevice() {
        return device;
    }

    public void setDevice(String device) {
        this.device = device;
    }

    public int getWechat() {
        return wechat;
    }

    public void setWechat(int wechat) {
        this.wechat = wechat;
    }

    public double getConsume() {
        return consume;
    }

    public void setConsume(double consume) {
        this.consume = consume;
    }

    public int getCoins() {
        return coins;
    }

    /**
     * Setters store values without checks, so negative or out-of-range balances and counts are
     * kept as given.
     */
    public void setCoins(int coins) {
        this.coins = coins;
    }

    public double getGems() {
        return gems;
    }

    public void setGems(double gems) {
        this.gems = gems;
    }

    public String getBirthday() {
        return birthday;
    }

    public void setBirthday(String birthday) {
        this.birthday = birthday;
    }

    public String getInviteCode() {
        return inviteCode;
    }

    public void setInviteCode(String inviteCode) {
        this.inviteCode = inviteCode;
    }

    public int getTest_drive() {
        return test_drive;
    }

    public void setTest_drive(int test_drive) {
        this.test_drive = test_drive;
    }

    public int getScore() {
        return score;
    }

    public void setScore(int score) {
        this.score = score;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public int getCredit() {
        return credit;
    }

    public void setCredit(int credit) {
        this.credit = credit;
    }

    public int getUpdate_count() {
        return update_count;
    }

    public void setUpdate_count(int update_count) {
        this.update_count = update_count;
    }

    public int getEnergy() {
        return energy;
    }

    public void setEnergy(int energy) {
        this.energy = energy;
    }
}
