/*
 * Wraps a status/msg envelope and DataBean entries, each with title, img, type_name, instime and
 * url strings. No URL or time handling happens here; values are stored and returned unchanged.
 */
package com.peltarix.meishiyiyun.hospitalapp.bean;

import java.util.List;

/**
 * Response of home/zixun and Home/all_zixun: articles.
 */
public class ZiXunBean {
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
     * Returns the live list, not a copy, and null until set, so callers should null-check it.
     */
    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public static class DataBean {
        private String title;
        /**
         * img and url are plain strings with no checking, so a relative or empty value reaches the
         * caller as is.
         */
        private String img;
        private String type_name;
        private String instime;
        private String url;

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getImg() {
            return img;
        }

        public void setImg(String img) {
            this.img = img;
        }

        public String getType_name() {
            return type_name;
        }

        public void setType_name(String type_name) {
            this.type_name = type_name;
        }

        public String getInstime() {
            return instime;
        }

        public void setInstime(String instime) {
            this.instime = instime;
        }

        public String getUrl() {
            return url;
        }

        public void setUrl(String url) {
            this.url = url;
        }
    }
}
