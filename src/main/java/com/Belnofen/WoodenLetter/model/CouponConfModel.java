/*
 * Holds a code and a list of entries with time, amount, scope and type values in public fields.
 * Boxed Integer and Double let a missing value stay null instead of becoming zero.
 */
package com.Belnofen.WoodenLetter.model;

import androidx.annotation.Keep;

import java.util.List;

@Keep
public class CouponConfModel {

    public Integer code;
    public List<ResultBean> result;

    @Keep
    public static class ResultBean {

        public String startTime;
        public String endTime;
        public String number;
        public String keyExpireTime;
        public String scope;
        public String gid;
        public Integer id;
        public Double minMoney;
        public String note;
        public Double maxMoney;
        public Integer type;
    }
}
