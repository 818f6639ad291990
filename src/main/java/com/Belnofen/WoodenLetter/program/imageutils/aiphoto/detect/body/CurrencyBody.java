/*
 * Gson model for the mode 5 currency reply: a log id and a single result object rather than a
 * list. Gson fills the private fields by key name, so renaming a field stops it from being filled.
 */
package com.Belnofen.WoodenLetter.program.imageutils.aiphoto.detect.body;

import annotation.KeepClass;

@KeepClass
public class CurrencyBody {

    /**
     * The result screen reads this without a null check, so the reply has to include a result
     * object.
     */
    private ResultBean result;
    private long log_id;

    public ResultBean getResult() {
        return result;
    }

    public long getLog_id() {
        return log_id;
    }

    public void setResult(ResultBean result) {
        this.result = result;
    }

    public void setLog_id(long log_id) {
        this.log_id = log_id;
    }

    @KeepClass
    public static class ResultBean {

        /**
         * A null or empty name makes the screen show the prompt instead of results.
         */
        private String currencyName;
        /**
         * An int rather than a boolean. 0, which is also what a missing key gives, hides the
         * detail rows; any other value shows the code, year and denomination.
         */
        private int hasdetail;
        private String currencyCode;
        /**
         * Kept as a string and set directly as the text of the year view.
         */
        private String year;
        private String currencyDenomination;

        public String getCurrencyName() {
            return currencyName;
        }

        public int getHasdetail() {
            return hasdetail;
        }

        public String getCurrencyCode() {
            return currencyCode;
        }

        public String getYear() {
            return year;
        }

        public String getCurrencyDenomination() {
            return currencyDenomination;
        }

        public void setCurrencyName(String currencyName) {
            this.currencyName = currencyName;
        }

        public void setHasdetail(int hasdetail) {
            this.hasdetail = hasdetail;
        }

        public void setCurrencyCode(String currencyCode) {
            this.currencyCode = currencyCode;
        }

        public void setYear(String year) {
            this.year = year;
        }

        public void setCurrencyDenomination(String currencyDenomination) {
            this.currencyDenomination = currencyDenomination;
        }
    }
}
