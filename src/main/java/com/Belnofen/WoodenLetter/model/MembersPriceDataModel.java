/*
 * Holds an int code and a list of entries. Each entry pairs a gid and a month count with a name,
 * an original price, a new price and a privilege string, all behind plain getters and setters with
 * no validation.
 */
package com.Belnofen.WoodenLetter.model;

import androidx.annotation.Keep;

import java.util.List;

@Keep
public class MembersPriceDataModel {

    private int code;
    /**
     * Null until it is set; getResult returns this same list reference.
     */
    private List<ResultBean> result;

    public int getCode() {
        return code;
    }

    public List<ResultBean> getResult() {
        return result;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public void setResult(List<ResultBean> result) {
        this.result = result;
    }

    @Keep
    public static class ResultBean {

        private int gid;
        private int month;
        private String gname;
        /**
         * Prices are double, so a value like 0.1 is not exact, and a difference such as
         * originalPrice minus newPrice can carry a tiny binary rounding error.
         */
        private double originalPrice;
        private double newPrice;
        private String privilege;

        public int getGid() {
            return gid;
        }

        public int getMonth() {
            return month;
        }

        public String getGname() {
            return gname;
        }

        public double getOriginalPrice() {
            return originalPrice;
        }

        public double getNewPrice() {
            return newPrice;
        }

        public String getPrivilege() {
            return privilege;
        }

        public void setGid(int gid) {
            this.gid = gid;
        }

        public void setMonth(int month) {
            this.month = month;
        }

        public void setGname(String gname) {
            this.gname = gname;
        }

        public void setOriginalPrice(double originalPrice) {
            this.originalPrice = originalPrice;
        }

        public void setNewPrice(double newPrice) {
            this.newPrice = newPrice;
        }

        public void setPrivilege(String privilege) {
            this.privilege = privilege;
        }
    }
}
