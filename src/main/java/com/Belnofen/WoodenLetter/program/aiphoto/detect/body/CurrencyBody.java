/*
 * Holds a currency recognition response: a log id and a single result object, not a list, carrying
 * the currency's code, name, denomination and year as text plus an integer hasdetail value. Fields
 * are plain private values with unchecked getters and setters, named to match their keys, and
 * @Keep keeps the classes from being removed during minification.
 */
package com.Belnofen.WoodenLetter.program.aiphoto.detect.body;

import androidx.annotation.Keep;

/**
 * 货币识别
 */
@Keep
public class CurrencyBody {

    private long log_id;
    /**
     * A single object rather than a list, so a caller must null-check it before reading any
     * currency field.
     */
    private ResultBean result;

    public long getLog_id() {
        return log_id;
    }

    public void setLog_id(long log_id) {
        this.log_id = log_id;
    }

    public ResultBean getResult() {
        return result;
    }

    public void setResult(ResultBean result) {
        this.result = result;
    }

    @Keep
    public static class ResultBean {

        private String currencyCode;
        private String currencyName;
        private String currencyDenomination;
        private String year;
        /**
         * An int, not a boolean; no value range is enforced here.
         */
        private int hasdetail;

        public String getCurrencyCode() {
            return currencyCode;
        }

        public void setCurrencyCode(String currencyCode) {
            this.currencyCode = currencyCode;
        }

        public String getCurrencyName() {
            return currencyName;
        }

        public void setCurrencyName(String currencyName) {
            this.currencyName = currencyName;
        }

        public String getCurrencyDenomination() {
            return currencyDenomination;
        }

        public void setCurrencyDenomination(String currencyDenomination) {
            this.currencyDenomination = currencyDenomination;
        }

        public String getYear() {
            return year;
        }

        public void setYear(String year) {
            this.year = year;
        }

        public int getHasdetail() {
            return hasdetail;
        }

        public void setHasdetail(int hasdetail) {
            this.hasdetail = hasdetail;
        }
    }
}
