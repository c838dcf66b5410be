package com.peltarix.meishiyiyun.hospitalapp.bean;

/**
 * Response of Info/is_huzhu: status "1" when the user is the household head.
 */
public class IsHuZhuBean {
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
