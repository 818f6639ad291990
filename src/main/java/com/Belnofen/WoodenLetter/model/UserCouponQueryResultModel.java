/*
 * Holds a coupon query: an integer code and a public result list of entries, each with ids, group
 * strings, create and expiry time strings, three money amounts, a promo code and integer status
 * and type. Both classes are final with final accessors. No field carries @SerializedName, so
 * every JSON key must equal its Java field name, such as keyExpireTime or promoCode. The class
 * does not extend UNIBaseModel.
 */
package com.Belnofen.WoodenLetter.model;

import androidx.annotation.Keep;

import java.util.List;

@Keep
public final class UserCouponQueryResultModel {
    private Integer code;
    /**
     * Public and without accessors, unlike code; a missing key leaves it null rather than empty.
     */
    public List<ResultBean> result;

    public final Integer getCode() {
        return this.code;
    }

    public final void setCode(Integer code) {
        this.code = code;
    }

    /**
     * Every field is boxed or a String, so any key missing from an entry leaves that field null,
     * and callers unboxing status, type, id or an amount must check first.
     */
    @Keep
    public static final class ResultBean {
        private String createTime;
        private String gid;
        private String group;
        private Integer id;
        private String keyExpireTime;
        /**
         * minMoney, maxMoney and money are independent Doubles; nothing here checks that money
         * lies between the other two.
         */
        private Double maxMoney;
        private Double minMoney;
        private Double money;
        /**
         * The only field left public with no getter or setter, so callers read it directly.
         */
        public String promoCode;
        /**
         * Stored as a raw integer, as is type; this class assigns no meaning to any value.
         */
        private Integer status;
        private Integer type;
        private Integer userId;

        public final String getCreateTime() {
            return this.createTime;
        }

        public final String getGid() {
            return this.gid;
        }

        public final String getGroup() {
            return this.group;
        }

        public final Integer getId() {
            return this.id;
        }

        public final String getKeyExpireTime() {
            return this.keyExpireTime;
        }

        public final Double getMaxMoney() {
            return this.maxMoney;
        }

        public final Double getMinMoney() {
            return this.minMoney;
        }

        public final Double getMoney() {
            return this.money;
        }

        public final Integer getStatus() {
            return this.status;
        }

        public final Integer getType() {
            return this.type;
        }

        public final Integer getUserId() {
            return this.userId;
        }

        public final void setCreateTime(String createTime) {
            this.createTime = createTime;
        }

        public final void setGid(String gid) {
            this.gid = gid;
        }

        public final void setGroup(String group) {
            this.group = group;
        }

        public final void setId(Integer id) {
            this.id = id;
        }

        public final void setKeyExpireTime(String keyExpireTime) {
            this.keyExpireTime = keyExpireTime;
        }

        public final void setMaxMoney(Double maxMoney) {
            this.maxMoney = maxMoney;
        }

        public final void setMinMoney(Double minMoney) {
            this.minMoney = minMoney;
        }

        public final void setMoney(Double money) {
            this.money = money;
        }

        public final void setStatus(Integer status) {
            this.status = status;
        }

        public final void setType(Integer type) {
            this.type = type;
        }

        public final void setUserId(Integer userId) {
            this.userId = userId;
        }
    }
}
