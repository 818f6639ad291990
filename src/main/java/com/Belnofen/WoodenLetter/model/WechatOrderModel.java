package com.Belnofen.WoodenLetter.model;

import androidx.annotation.Keep;
import com.google.gson.annotations.SerializedName;

/**
 * A WeChat Pay order as the member backend returns it: the fields that the WeChat SDK's PayReq
 * needs. Shrinking and renaming skip annotated types, so the field names stay as written.
 */
@Keep
public class WechatOrderModel extends UNIBaseModel {
    private Info data;

    public final Info getData() {
        return data;
    }

    @Keep
    public static class Info {
        private String appid;
        private String partnerid;
        private String prepayid;
        @SerializedName("package")
        private String packageX;
        private String noncestr;
        private String timestamp;
        private String sign;

        public final String getAppid() {
            return appid;
        }

        public final String getPartnerid() {
            return partnerid;
        }

        public final String getPrepayid() {
            return prepayid;
        }

        public final String getPackageX() {
            return packageX;
        }

        public final String getNoncestr() {
            return noncestr;
        }

        public final String getTimestamp() {
            return timestamp;
        }

        public final String getSign() {
            return sign;
        }
    }
}
