/*
 * Wraps a status/msg envelope and DataBean entries, each a package with id, title, money, phone,
 * zhuyi and xiangmu as text. Only DataBean is Serializable, so a single package can be put in an
 * Intent extra or Bundle while the outer reply cannot.
 */
package com.peltarix.meishiyiyun.hospitalapp.bean;

import java.io.Serializable;
import java.util.List;

/**
 * Response of home/taocan: check-up packages.
 */
public class PackageBean {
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

    /**
     * All its fields are Strings, which are themselves Serializable, so the whole object
     * serializes without extra work.
     */
    public static class DataBean implements Serializable {
        private String id;
        private String title;
        /**
         * money is text, so sums or formatting need a parse such as new BigDecimal(money), which
         * throws on empty or non-numeric text.
         */
        private String money;
        private String phone;
        private String zhuyi;
        private String xiangmu;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getMoney() {
            return money;
        }

        public void setMoney(String money) {
            this.money = money;
        }

        public String getPhone() {
            return phone;
        }

        public void setPhone(String phone) {
            this.phone = phone;
        }

        public String getZhuyi() {
            return zhuyi;
        }

        public void setZhuyi(String zhuyi) {
            this.zhuyi = zhuyi;
        }

        public String getXiangmu() {
            return xiangmu;
        }

        public void setXiangmu(String xiangmu) {
            this.xiangmu = xiangmu;
        }
    }
}
