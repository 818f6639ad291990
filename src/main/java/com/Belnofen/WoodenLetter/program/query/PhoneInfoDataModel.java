/*
 * A Gson model for a response whose "data" object carries area code, city, company, province and
 * zip, each as a string. Any shared response fields come from UNIBaseModel. @Keep stops code
 * shrinking from removing or renaming the classes and members, and @SerializedName fixes the JSON
 * key names that Gson matches by reflection.
 */
package com.Belnofen.WoodenLetter.program.query;

import androidx.annotation.Keep;

import com.Belnofen.WoodenLetter.model.UNIBaseModel;
import com.google.gson.annotations.SerializedName;

@Keep
public class PhoneInfoDataModel extends UNIBaseModel {
    /**
     * If the JSON has no "data" key or it is null, this stays null, so callers of getData must
     * check before reading nested fields.
     */
    @SerializedName("data")
    private PhoneInfo data;

    public PhoneInfo getData() {
        return data;
    }

    public void setData(PhoneInfo data) {
        this.data = data;
    }

    /**
     * It is nested static so Gson can create it without an outer instance. Any field whose key is
     * absent stays null.
     */
    @Keep
    public static class PhoneInfo {
        @SerializedName("areacode")
        private String areacode;
        @SerializedName("city")
        private String city;
        @SerializedName("company")
        private String company;
        @SerializedName("province")
        private String province;
        @SerializedName("zip")
        private String zip;

        public String getAreacode() {
            return areacode;
        }

        public String getCity() {
            return city;
        }

        public String getCompany() {
            return company;
        }

        public String getProvince() {
            return province;
        }

        public String getZip() {
            return zip;
        }

        public void setAreacode(String areacode) {
            this.areacode = areacode;
        }

        public void setCity(String city) {
            this.city = city;
        }

        public void setCompany(String company) {
            this.company = company;
        }

        public void setProvince(String province) {
            this.province = province;
        }

        public void setZip(String zip) {
            this.zip = zip;
        }
    }
}
