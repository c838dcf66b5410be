/*
 * Wraps a status/msg envelope plus DataBean rows that mix int flags with text fields. The flags
 * are primitives, so a flag that is never set reads as 0 rather than null, which looks the same to
 * callers as an explicit 0.
 */
package com.peltarix.meishiyiyun.hospitalapp.bean;

import java.util.List;

/**
 * Response of info/shenghuo: living habits of a member (is_* 1 = yes).
 */
public class LifeInforBean {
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
        /**
         * Per the class comment only 1 means yes, so a test should be == 1; 0, the default when
         * unset, and any other number are not yes.
         */
        private int is_yan;
        /**
         * yan_pl, jiu_pl and teshu stay String and may be null, unlike the int flags.
         */
        private String yan_pl;
        private int is_jiu;
        private String jiu_pl;
        private String teshu;
        private int is_duanlian;

        public int getIs_yan() {
            return is_yan;
        }

        public void setIs_yan(int is_yan) {
            this.is_yan = is_yan;
        }

        public String getYan_pl() {
            return yan_pl;
        }

        public void setYan_pl(String yan_pl) {
            this.yan_pl = yan_pl;
        }

        public int getIs_jiu() {
            return is_jiu;
        }

        public void setIs_jiu(int is_jiu) {
            this.is_jiu = is_jiu;
        }

        public String getJiu_pl() {
            return jiu_pl;
        }

        public void setJiu_pl(String jiu_pl) {
            this.jiu_pl = jiu_pl;
        }

        public String getTeshu() {
            return teshu;
        }

        public void setTeshu(String teshu) {
            this.teshu = teshu;
        }

        public int getIs_duanlian() {
            return is_duanlian;
        }

        public void setIs_duanlian(int is_duanlian) {
            this.is_duanlian = is_duanlian;
        }
    }
}
