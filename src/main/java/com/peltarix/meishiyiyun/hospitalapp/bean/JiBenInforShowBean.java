/*
 * Maps a member's basic information: status and message, then a data list of records. Each record
 * holds name, sex, minzu, birth, cardid, phone, chengqu, address, age and bingzhong. Only sex is
 * numeric; even age is kept as text.
 */
package com.peltarix.meishiyiyun.hospitalapp.bean;

import java.util.List;

/**
 * Response of info/jiben: basic information of a member (sex 1 = male).
 */
public class JiBenInforShowBean {
    private String status;
    private String msg;
    /**
     * A list although it describes one member, so an empty or null list means no record.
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
         * An int. If the parser leaves it unset, it stays 0, which does not mean male.
         */
        private int sex;
        private String minzu;
        private String birth;
        /**
         * A String, so any letter or leading zero in the number survives.
         */
        private String cardid;
        /**
         * A String, which keeps leading zeros and separators.
         */
        private String phone;
        private String chengqu;
        private String address;
        /**
         * Text, unlike sex, so any arithmetic on it needs parsing first.
         */
        private String age;
        private String bingzhong;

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

        public String getMinzu() {
            return minzu;
        }

        public void setMinzu(String minzu) {
            this.minzu = minzu;
        }

        public String getBirth() {
            return birth;
        }

        public void setBirth(String birth) {
            this.birth = birth;
        }

        public String getCardid() {
            return cardid;
        }

        public void setCardid(String cardid) {
            this.cardid = cardid;
        }

        public String getPhone() {
            return phone;
        }

        public void setPhone(String phone) {
            this.phone = phone;
        }

        public String getChengqu() {
            return chengqu;
        }

        public void setChengqu(String chengqu) {
            this.chengqu = chengqu;
        }

        public String getAddress() {
            return address;
        }

        public void setAddress(String address) {
            this.address = address;
        }

        public String getAge() {
            return age;
        }

        public void setAge(String age) {
            this.age = age;
        }

        public String getBingzhong() {
            return bingzhong;
        }

        public void setBingzhong(String bingzhong) {
            this.bingzhong = bingzhong;
        }
    }
}
