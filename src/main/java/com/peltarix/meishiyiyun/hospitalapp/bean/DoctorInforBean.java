/*
 * Maps one doctor's details: status and message, then a data list whose entries hold name, sex,
 * descriptive text fields, img and phone. Only sex is numeric; all other fields are strings.
 */
package com.peltarix.meishiyiyun.hospitalapp.bean;

import java.util.List;

/**
 * Response of Ysz/ys_info: one doctor (sex 1 = male).
 */
public class DoctorInforBean {
    private String status;
    private String msg;
    /**
     * A list even though one doctor is described, so an empty or null list means no doctor data.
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
        private String name;
        /**
         * An int, unlike the other fields. If the parser leaves it unset, it stays 0, which is not
         * the male code.
         */
        private int sex;
        private String jieshao;
        private String juese;
        private String lingyu;
        private String changsuo;
        private String img;
        /**
         * A String, so leading zeros and separators survive.
         */
        private String phone;

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public int getSex() {
            return sex;
        }

        public void setSex(int sex) {
            this.sex = sex;
        }

        public String getJieshao() {
            return jieshao;
        }

        public void setJieshao(String jieshao) {
            this.jieshao = jieshao;
        }

        public String getJuese() {
            return juese;
        }

        public void setJuese(String juese) {
            this.juese = juese;
        }

        public String getLingyu() {
            return lingyu;
        }

        public void setLingyu(String lingyu) {
            this.lingyu = lingyu;
        }

        public String getChangsuo() {
            return changsuo;
        }

        public void setChangsuo(String changsuo) {
            this.changsuo = changsuo;
        }

        public String getImg() {
            return img;
        }

        public void setImg(String img) {
            this.img = img;
        }

        public String getPhone() {
            return phone;
        }

        public void setPhone(String phone) {
            this.phone = phone;
        }
    }
}
