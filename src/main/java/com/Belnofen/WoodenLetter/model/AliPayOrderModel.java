/*
 * Gson model whose data object holds ten string fields, each bound by SerializedName to a
 * snake_case JSON key.
 */
package com.Belnofen.WoodenLetter.model;

import androidx.annotation.Keep;

import com.google.gson.annotations.SerializedName;

/**
 * 支付宝下单实体
 */
@Keep
public class AliPayOrderModel extends UNIBaseModel {

    @SerializedName("data")
    public Info data;

    @Keep
    public static class Info {
        @SerializedName("app_id")
        public String appId;
        @SerializedName("method")
        public String method;
        @SerializedName("notify_url")
        public String notifyUrl;
        @SerializedName("charset")
        public String charset;
        @SerializedName("sign_type")
        public String signType;
        @SerializedName("version")
        public String version;
        /**
         * Kept as one raw string; this model does not parse its content into fields.
         */
        @SerializedName("biz_content")
        public String bizContent;
        /**
         * A String, so Gson does no date parsing and the value is kept exactly as sent.
         */
        @SerializedName("timestamp")
        public String timestamp;
        @SerializedName("format")
        public String format;
        @SerializedName("sign")
        public String sign;
    }
}
