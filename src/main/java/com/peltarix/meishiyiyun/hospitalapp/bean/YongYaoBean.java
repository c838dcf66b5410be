/*
 * Wraps a status/msg envelope and a list of DataBean entries pairing a time string with a yongyao
 * string.
 */
package com.peltarix.meishiyiyun.hospitalapp.bean;

import java.util.List;

/**
 * Response of home/yongyao: medication records.
 */
public class YongYaoBean {
    private String status;
    private String msg;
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

    /**
     * Hands out the stored list itself; null until set.
     */
    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public static class DataBean {
        /**
         * time is text; sorting entries by date needs parsing, since string order only matches
         * date order for fixed-width formats.
         */
        private String time;
        private String yongyao;

        public String getTime() {
            return time;
        }

        public void setTime(String time) {
            this.time = time;
        }

        public String getYongyao() {
            return yongyao;
        }

        public void setYongyao(String yongyao) {
            this.yongyao = yongyao;
        }
    }
}
