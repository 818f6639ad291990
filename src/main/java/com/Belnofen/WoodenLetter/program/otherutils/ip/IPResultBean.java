/*
 * Holds a JSON response as three nested plain objects: the outer result carries two status numbers
 * and a data object, the data object carries a status code, an error text and a body, and the body
 * carries the address and location fields. Each field is tied to a JSON key by its @JsonKey
 * annotation, so the Java name may differ from the key. Fields have no initial values and stay
 * null until a setter or the mapping fills them. A caller reaches a location value through
 * getData().getShowapiResBody(), and either level may be null.
 */
package com.Belnofen.WoodenLetter.program.otherutils.ip;

import androidx.annotation.Keep;

import json.JsonKey;

@Keep
class IPResultBean {

    @JsonKey("data")
    private DataDTO data;
    /**
     * Both status numbers are boxed Integer, so an absent value stays null rather than 0.
     */
    @JsonKey("code")
    private Integer code;
    @JsonKey("retCode")
    private Integer retCode;

    /**
     * Unboxing a null return into an int throws NullPointerException, so callers must check for
     * null before comparing the code.
     */
    public Integer getCode() {
        return code;
    }

    public DataDTO getData() {
        return data;
    }

    public Integer getRetCode() {
        return retCode;
    }

    public void setCode(Integer code) {
        this.code = code;
    }

    public void setData(DataDTO data) {
        this.data = data;
    }

    public void setRetCode(Integer retCode) {
        this.retCode = retCode;
    }

    /**
     * Being static, DataDTO can be built without an IPResultBean instance.
     */
    @Keep
    public static class DataDTO {

        @JsonKey("showapi_res_body")
        private ShowapiResBodyDTO showapiResBody;
        /**
         * This code sits beside the outer code and retCode, and the three are separate values with
         * no link kept between them.
         */
        @JsonKey("showapi_res_code")
        private Integer showapiResCode;
        /**
         * The error text is stored as given; nothing here checks it against showapiResCode.
         */
        @JsonKey("showapi_res_error")
        private String showapiResError;

        public ShowapiResBodyDTO getShowapiResBody() {
            return showapiResBody;
        }

        public Integer getShowapiResCode() {
            return showapiResCode;
        }

        public String getShowapiResError() {
            return showapiResError;
        }

        public void setShowapiResBody(ShowapiResBodyDTO showapiResBody) {
            this.showapiResBody = showapiResBody;
        }

        public void setShowapiResCode(Integer showapiResCode) {
            this.showapiResCode = showapiResCode;
        }

        public void setShowapiResError(String showapiResError) {
            this.showapiResError = showapiResError;
        }

        /**
         * Also static, so it can be created and filled on its own.
         */
        @Keep
        public static class ShowapiResBodyDTO {

            @JsonKey("city")
            private String city;
            @JsonKey("city_code")
            private String cityCode;
            @JsonKey("continents")
            private String continents;
            @JsonKey("country")
            private String country;
            @JsonKey("county")
            private String county;
            @JsonKey("en_name")
            private String enName;
            @JsonKey("en_name_short")
            private String enNameShort;
            @JsonKey("ip")
            private String ip;
            @JsonKey("isp")
            private String isp;
            /**
             * Latitude and lnt are kept as text, so any numeric use needs parsing and must handle
             * null or non-numeric strings.
             */
            @JsonKey("lat")
            private String lat;
            @JsonKey("lnt")
            private String lnt;
            @JsonKey("region")
            private String region;
            @JsonKey("remark")
            private String remark;
            /**
             * This ret_code lives inside the body and is distinct from the outer retCode key.
             */
            @JsonKey("ret_code")
            private Integer retCode;

            public String getCity() {
                return city;
            }

            public String getCityCode() {
                return cityCode;
            }

            public String getContinents() {
                return continents;
            }

            public String getCountry() {
                return country;
            }

            public String getCounty() {
                return county;
            }

            public String getEnName() {
                return enName;
            }

            public String getEnNameShort() {
                return enNameShort;
            }

            public String getIp() {
                return ip;
            }

            public String getIsp() {
                return isp;
            }

            public String getLat() {
                return lat;
            }

            public String getLnt() {
                return lnt;
            }

            public String getRegion() {
                return region;
            }

            public String getRemark() {
                return remark;
            }

            public Integer getRetCode() {
                return retCode;
            }

            /**
             * Every setter assigns its argument directly, with no checks, and null is accepted.
             */
            public void setCity(String city) {
                this.city = city;
            }

            public void setCityCode(String cityCode) {
                this.cityCode = cityCode;
            }

            public void setContinents(String continents) {
                this.continents = continents;
            }

            public void setCountry(String country) {
                this.country = country;
            }

            public void setCounty(String county) {
                this.county = county;
            }

            public void setEnName(String enName) {
                this.enName = enName;
            }

            public void setEnNameShort(String enNameShort) {
                this.enNameShort = enNameShort;
            }

            public void setIp(String ip) {
                this.ip = ip;
            }

            public void setIsp(String isp) {
                this.isp = isp;
            }

            public void setLat(String lat) {
                this.lat = lat;
            }

            public void setLnt(String lnt) {
                this.lnt = lnt;
            }

            public void setRegion(String region) {
                this.region = region;
            }

            public void setRemark(String remark) {
                this.remark = remark;
            }

            public void setRetCode(Integer retCode) {
                this.retCode = retCode;
            }
        }
    }
}
