/*
 * Holds the status/msg envelope and a list of DataBean entries, one per visit, each with time,
 * ys_name, offcer, type and content as plain strings. No conversion takes place, so time stays
 * whatever text was received.
 */
package com.peltarix.meishiyiyun.hospitalapp.bean;

import java.util.List;

/**
 * Response of home/jiuzhen: visit records.
 */
public class JiuZenBean {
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
     * Hands back the same list object that was set; it stays null until setData is called.
     */
    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public static class DataBean {
        /**
         * time is a String, not a date, so ordering entries by it compares text unless the caller
         * parses it first.
         */
        private String time;
        private String ys_name;
        private String offcer;
        private String type;
        private String content;

        public String getTime() {
            return time;
        }

        public void setTime(String time) {
            this.time = time;
        }

        public String getYs_name() {
            return ys_name;
        }

        public void setYs_name(String ys_name) {
            this.ys_name = ys_name;
        }

        public String getOffcer() {
            return offcer;
        }

        public void setOffcer(String offcer) {
            this.offcer = offcer;
        }

        public String getType() {
            return type;
        }

        public void setType(String type) {
            this.type = type;
        }

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }
    }
}
