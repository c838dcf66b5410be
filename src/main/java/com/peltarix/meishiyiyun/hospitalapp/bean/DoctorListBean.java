/*
 * Maps the doctor group response. Unlike the other beans here, data is one object rather than a
 * list, and it nests a flag and a list of doctors. Each doctor has a string id, name, jieshao and
 * img, plus an int sex.
 */
package com.peltarix.meishiyiyun.hospitalapp.bean;

import java.util.List;

/**
 * Response of Ysz/ysz_info, read with fastjson: data is one object holding the doctors
 * of a group (redata) and whether the user signed with it (is_qy).
 */
public class DoctorListBean {
    private String status;
    private String msg;
    /**
     * A single object. A response whose data is an array cannot be read into this type.
     */
    private DataBean data;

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

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {
        /**
         * A String flag, so checks on it compare text.
         */
        private String is_qy;
        /**
         * Null when the key is absent, so callers must check before iterating.
         */
        private List<RedataBean> redata;

        public String getIs_qy() {
            return is_qy;
        }

        public void setIs_qy(String is_qy) {
            this.is_qy = is_qy;
        }

        public List<RedataBean> getRedata() {
            return redata;
        }

        public void setRedata(List<RedataBean> redata) {
            this.redata = redata;
        }

        public static class RedataBean {
            private String id;
            private String name;
            /**
             * An int. If the parser leaves it unset, it stays 0.
             */
            private int sex;
            private String jieshao;
            private String img;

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

            public String getImg() {
                return img;
            }

            public void setImg(String img) {
                this.img = img;
            }
        }
    }
}
