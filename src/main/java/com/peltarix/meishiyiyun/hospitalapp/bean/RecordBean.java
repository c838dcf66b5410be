/*
 * Wraps the outer status and msg plus a list of DataBean rows, one per appointment, with nine
 * string fields including their own status. All values are text as received; nothing here maps
 * codes or formats times.
 */
package com.peltarix.meishiyiyun.hospitalapp.bean;

import java.util.List;

/**
 * Response of home/yy_list: the appointments of a user. DataBean.status is a display label,
 * not the envelope status.
 */
public class RecordBean {
    private String status;
    private String msg;
    /**
     * Never copied: getData returns this same list and setData keeps the caller's list.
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
        private String id;
        private String yy_type;
        /**
         * yy_time is a String, so any date ordering or formatting must parse it first.
         */
        private String yy_time;
        private String user;
        private String keshi;
        private String taocan;
        private String daifu;
        private String phone;
        /**
         * Same name as RecordBean.status but a separate field inside each row; code checking
         * whether the call succeeded must read the outer getStatus, not this one.
         */
        private String status;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getYy_type() {
            return yy_type;
        }

        public void setYy_type(String yy_type) {
            this.yy_type = yy_type;
        }

        public String getYy_time() {
            return yy_time;
        }

        public void setYy_time(String yy_time) {
            this.yy_time = yy_time;
        }

        public String getUser() {
            return user;
        }

        public void setUser(String user) {
            this.user = user;
        }

        public String getKeshi() {
            return keshi;
        }

        public void setKeshi(String keshi) {
            this.keshi = keshi;
        }

        public String getTaocan() {
            return taocan;
        }

        public void setTaocan(String taocan) {
            this.taocan = taocan;
        }

        public String getDaifu() {
            return daifu;
        }

        public void setDaifu(String daifu) {
            this.daifu = daifu;
        }

        /**
         * phone is separate from the user field and is held as text, so leading zeros or a plus
         * sign survive unchanged.
         */
        public String getPhone() {
            return phone;
        }

        public void setPhone(String phone) {
            this.phone = phone;
        }

        public String getStatus() {
            return status;
        }

        public void setStatus(String status) {
            this.status = status;
        }
    }
}
