/*
 * Holds a currency conversion response in data: source and target codes and names, an integer
 * amount, two exchange figures and an update time string. No field carries @SerializedName, so
 * each JSON key has to equal the Java field name exactly, underscores included.
 */
package com.Belnofen.WoodenLetter.model;

import androidx.annotation.Keep;

@Keep
public class CurrencyConvertModel extends UNIBaseModel {
    public DataBean data;

    @Keep
    public static class DataBean {
        public String currency_form;
        public String currency_to;
        public String currency_form_name;
        public String currency_to_name;
        public Integer currency_money;
        public Double exchange;
        public Double exchange_round;
        public String update_time;
    }
}
