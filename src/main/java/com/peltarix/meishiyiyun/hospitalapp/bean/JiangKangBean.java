/*
 * Carries a status/msg envelope plus a list of DataBean rows holding one member's health fields,
 * all as strings. Nothing here parses or checks values, so absent fields stay null, and height or
 * weight stay text that callers must convert themselves.
 */
package com.peltarix.meishiyiyun.hospitalapp.bean;

import java.util.List;

/**
 * Response of info/jiankang: health information of a member.
 */
public class JiangKangBean {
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
     * Returns the stored list itself rather than a copy, and null until setData runs, so callers
     * should check for null before indexing.
     */
    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public static class DataBean {
        /**
         * Height and weight are kept as String, so arithmetic or comparison needs an explicit
         * parse, and parsing empty text throws NumberFormatException.
         */
        private String height;
        private String weight;
        private String guomin;
        private String huanbing;
        private String yongyao;
        private String qita;

        public String getHeight() {
            return height;
        }

        public void setHeight(String height) {
            this.height = height;
        }

        public String getWeight() {
            return weight;
        }

        public void setWeight(String weight) {
            this.weight = weight;
        }

        public String getGuomin() {
            return guomin;
        }

        public void setGuomin(String guomin) {
            this.guomin = guomin;
        }

        public String getHuanbing() {
            return huanbing;
        }

        public void setHuanbing(String huanbing) {
            this.huanbing = huanbing;
        }

        public String getYongyao() {
            return yongyao;
        }

        public void setYongyao(String yongyao) {
            this.yongyao = yongyao;
        }

        public String getQita() {
            return qita;
        }

        public void setQita(String qita) {
            this.qita = qita;
        }
    }
}
