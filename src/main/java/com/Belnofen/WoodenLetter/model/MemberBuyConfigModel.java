/*
 * Two-level holder: an int code plus one ResultBean that carries purchase eligibility, message
 * text, a message intent, payment switches and a nested summary of three gid strings. Most state
 * is private behind getter and setter pairs, but discount_event_name and the MemberSummary fields
 * are public fields instead. @Keep stops code shrinking from removing or renaming the classes and
 * their members, so their names stay as declared.
 */
package com.Belnofen.WoodenLetter.model;

import androidx.annotation.Keep;

@Keep
public class MemberBuyConfigModel {

    /**
     * Unlike ResultBean.code, which is a String, this code is a primitive int and reads 0 until it
     * is set.
     */
    private int code;
    private ResultBean result;

    public int getCode() {
        return code;
    }

    public ResultBean getResult() {
        return result;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public void setResult(ResultBean result) {
        this.result = result;
    }

    @Keep
    public static class ResultBean {

        private String code;
        private boolean canbuy;
        /**
         * The only field in ResultBean with no accessor pair; callers read and write it directly.
         */
        public String discount_event_name;
        private String msg;
        private IntentBody msg_intent;
        private String pay_msg;
        /**
         * These primitive booleans default to false, so each purchase or payment option stays off
         * unless it is set to true.
         */
        private boolean lifelong_member_buy_enable;
        private boolean pay_wechat_enable;
        private boolean pay_alipay_enable;
        private MemberSummary member_summary;

        public String getCode() {
            return code;
        }

        public boolean isCanbuy() {
            return canbuy;
        }

        public String getMsg() {
            return msg;
        }

        public IntentBody getMsg_intent() {
            return msg_intent;
        }

        public String getPay_msg() {
            return pay_msg;
        }

        public boolean isLifelong_member_buy_enable() {
            return lifelong_member_buy_enable;
        }

        public boolean isPay_wechat_enable() {
            return pay_wechat_enable;
        }

        public boolean isPay_alipay_enable() {
            return pay_alipay_enable;
        }

        public MemberSummary getMember_summary() {
            return member_summary;
        }

        public void setCode(String code) {
            this.code = code;
        }

        public void setCanbuy(boolean canbuy) {
            this.canbuy = canbuy;
        }

        public void setMsg(String msg) {
            this.msg = msg;
        }

        public void setMsg_intent(IntentBody msg_intent) {
            this.msg_intent = msg_intent;
        }

        public void setPay_msg(String pay_msg) {
            this.pay_msg = pay_msg;
        }

        public void setLifelong_member_buy_enable(boolean lifelong_member_buy_enable) {
            this.lifelong_member_buy_enable = lifelong_member_buy_enable;
        }

        public void setPay_wechat_enable(boolean pay_wechat_enable) {
            this.pay_wechat_enable = pay_wechat_enable;
        }

        public void setPay_alipay_enable(boolean pay_alipay_enable) {
            this.pay_alipay_enable = pay_alipay_enable;
        }

        public void setMember_summary(MemberSummary member_summary) {
            this.member_summary = member_summary;
        }

        /**
         * Three string slots named gid1 to gid3, public and with no accessors.
         */
        @Keep
        public static class MemberSummary {
            public String gid1;
            public String gid2;
            public String gid3;
        }
    }
}
