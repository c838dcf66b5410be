/*
 * Plain holder for the status and message strings of a submission reply, with getters and setters
 * and no logic.
 */
package com.peltarix.meishiyiyun.hospitalapp.bean;

/**
 * Status/msg response of the info and booking submissions.
 */
public class CountBean {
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
