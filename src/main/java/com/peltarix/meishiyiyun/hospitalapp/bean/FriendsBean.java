/*
 * Plain holder for the status and message strings of the friends and groups replies, with no
 * logic.
 */
package com.peltarix.meishiyiyun.hospitalapp.bean;

/**
 * Response of Login/friends and Login/qunzu.
 */
public class FriendsBean {
    private String status;
    private String msg;

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }
}
