/*
 * Common fields shared by server replies; each response class extends it and adds its own payload,
 * and callers test isOk before reading that payload.
 */
package com.drabenix.rccar.network;

import java.io.Serializable;

public class BaseResponse implements Serializable {
    /**
     * Defaults to 0, like the other int fields.
     */
    private int code;
    private int count;
    private int maxId;
    private String msg;
    private int nextId;
    private String status;

    public int getCode() {
        return code;
    }

    public int getCount() {
        return count;
    }

    public int getMaxId() {
        return maxId;
    }

    public String getMsg() {
        return msg;
    }

    public int getNextId() {
        return nextId;
    }

    public String getStatus() {
        return status;
    }

    /**
     * Success means code equals 0, so a fresh object whose code was never set also reads as ok.
     */
    public boolean isOk() {
        return code == 0;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public void setMaxId(int maxId) {
        this.maxId = maxId;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public void setNextId(int nextId) {
        this.nextId = nextId;
    }

    public void setStatus(String status) {
        this.status = status;
    }
}
