/*
 * Holds the status, message and ad entries of the ad response. MyViewPagerAdapter reads each
 * entry's img as a page URL.
 */
package com.peltarix.meishiyiyun.hospitalapp.bean;

import java.util.List;

/**
 * Response of home/ad: the pictures of the ad pager.
 */
public class AdBean {
    private String status;
    private String msg;
    /**
     * Null when the response has no list. MyViewPagerAdapter treats that as no pages.
     */
    private List<DataBean> data;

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

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public static class DataBean {
        private String img;

        public String getImg() {
            return img;
        }

        public void setImg(String img) {
            this.img = img;
        }
    }
}
