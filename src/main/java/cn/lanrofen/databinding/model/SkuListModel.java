/*
 * Maps a list response whose "data" array becomes a List of SkuData, one entry per item with
 * current and original prices, a duration with its unit, a code, a description, a name and a tag.
 * Gson fills the fields by reflection and the accessors add no checks or conversions. If "data" is
 * missing the list is null rather than empty, and any key missing from an entry leaves that field
 * null.
 */
package cn.lanrofen.databinding.model;

import androidx.annotation.Keep;

import com.Belnofen.WoodenLetter.model.UNIBaseModel;
import com.google.gson.annotations.SerializedName;

import java.util.List;

@Keep
public class SkuListModel extends UNIBaseModel {
    @SerializedName("data")
    private List<SkuData> data;

    public List<SkuData> getData() {
        return data;
    }

    public void setData(List<SkuData> data) {
        this.data = data;
    }

    @Keep
    public static class SkuData {
        /**
         * Prices are boxed Double, so an absent price is null rather than 0.0; unboxing a null
         * getCurrentPrice or getOriginalPrice into a double throws NullPointerException.
         */
        @SerializedName("current_price")
        private Double currentPrice;
        /**
         * Only a count: nothing here converts between units, so a duration of 3 stays 3 whatever
         * durationUnit says.
         */
        @SerializedName("duration")
        private Integer duration;
        @SerializedName("duration_unit")
        private String durationUnit;
        @SerializedName("original_price")
        private Double originalPrice;
        @SerializedName("sku_code")
        private String skuCode;
        @SerializedName("sku_desc")
        private String skuDesc;
        @SerializedName("sku_name")
        private String skuName;
        @SerializedName("sku_tag")
        private String skuTag;

        public Double getCurrentPrice() {
            return currentPrice;
        }

        public Integer getDuration() {
            return duration;
        }

        public String getDurationUnit() {
            return durationUnit;
        }

        public Double getOriginalPrice() {
            return originalPrice;
        }

        public String getSkuCode() {
            return skuCode;
        }

        public String getSkuDesc() {
            return skuDesc;
        }

        public String getSkuName() {
            return skuName;
        }

        public String getSkuTag() {
            return skuTag;
        }

        public void setCurrentPrice(Double currentPrice) {
            this.currentPrice = currentPrice;
        }

        public void setDuration(Integer duration) {
            this.duration = duration;
        }

        public void setDurationUnit(String durationUnit) {
            this.durationUnit = durationUnit;
        }

        public void setOriginalPrice(Double originalPrice) {
            this.originalPrice = originalPrice;
        }

        public void setSkuCode(String skuCode) {
            this.skuCode = skuCode;
        }

        public void setSkuDesc(String skuDesc) {
            this.skuDesc = skuDesc;
        }

        public void setSkuName(String skuName) {
            this.skuName = skuName;
        }

        public void setSkuTag(String skuTag) {
            this.skuTag = skuTag;
        }
    }
}
