/*
 * Gson model whose data key holds one Info object. Info maps eight snake_case JSON keys onto
 * private fields through SerializedName, and each getter and setter only reads or writes its
 * field. @Keep stops code shrinking from removing or renaming members that Gson fills by
 * reflection.
 */
package com.Belnofen.WoodenLetter.model;

import androidx.annotation.Keep;

import com.google.gson.annotations.SerializedName;

@Keep
public class ADInfoModel extends UNIBaseModel {

    /**
     * Null when the response has no data key, so callers of getData must check before using Info.
     */
    @SerializedName("data")
    private Info data;

    public Info getData() {
        return data;
    }

    public void setData(Info data) {
        this.data = data;
    }

    @Keep
    public static class Info {
        public String getAdAccountId() {
            return adAccountId;
        }

        public void setAdAccountId(String adAccountId) {
            this.adAccountId = adAccountId;
        }

        public String getAdMediaId() {
            return adMediaId;
        }

        public void setAdMediaId(String adMediaId) {
            this.adMediaId = adMediaId;
        }

        public String getAdPosId() {
            return adPosId;
        }

        public void setAdPosId(String adPosId) {
            this.adPosId = adPosId;
        }

        public String getAdProvider() {
            return adProvider;
        }

        public void setAdProvider(String adProvider) {
            this.adProvider = adProvider;
        }

        public String getAlias() {
            return alias;
        }

        public void setAlias(String alias) {
            this.alias = alias;
        }

        /**
         * Returns a boxed Boolean that is null when the JSON lacks enabled. Using it directly in
         * an if unboxes it and throws NullPointerException in that case.
         */
        public Boolean getEnabled() {
            return enabled;
        }

        public void setEnabled(Boolean enabled) {
            this.enabled = enabled;
        }

        public String getPlatform() {
            return platform;
        }

        public void setPlatform(String platform) {
            this.platform = platform;
        }

        public String getRemark() {
            return remark;
        }

        public void setRemark(String remark) {
            this.remark = remark;
        }

        /**
         * The fields sit below the accessors. Gson matches them by the SerializedName value, so
         * neither declaration order nor the field name affects parsing.
         */
        @SerializedName("ad_account_id")
        private String adAccountId;

        @SerializedName("ad_media_id")
        private String adMediaId;

        @SerializedName("ad_pos_id")
        private String adPosId;

        @SerializedName("ad_provider")
        private String adProvider;

        @SerializedName("alias")
        private String alias;

        @SerializedName("enabled")
        private Boolean enabled;

        @SerializedName("platform")
        private String platform;

        @SerializedName("remark")
        private String remark;

    }


}
