/*
 * Maps the department response: a status, a message and a list of departments, each with id, name
 * and phone. All values are kept as strings exactly as received.
 */
package com.peltarix.meishiyiyun.hospitalapp.bean;

import java.util.List;

/**
 * Response of home/keshi: hospital departments.
 */
public class DocKeshiBean {
    /**
     * status is a String, so checks on it compare text, not numbers.
     */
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
        private String name;
        /**
         * Kept as a String, which keeps leading zeros and separators that a number type would
         * lose.
         */
        private String phone;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getPhone() {
            return phone;
        }

        public void setPhone(String phone) {
            this.phone = phone;
        }
    }
}
