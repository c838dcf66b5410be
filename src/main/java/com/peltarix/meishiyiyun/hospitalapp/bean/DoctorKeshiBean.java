/*
 * Maps the registration departments response: a status, a message and a list of entries with id
 * and keshi_name, all strings.
 */
package com.peltarix.meishiyiyun.hospitalapp.bean;

import java.util.List;

/**
 * Response of home/gh_keshi: departments for registration.
 */
public class DoctorKeshiBean {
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

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public static class DataBean {
        private String id;
        /**
         * The field and accessor names keep the underscore of keshi_name, so they match that key
         * by name without any rename annotation.
         */
        private String keshi_name;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getKeshi_name() {
            return keshi_name;
        }

        public void setKeshi_name(String keshi_name) {
            this.keshi_name = keshi_name;
        }
    }
}
