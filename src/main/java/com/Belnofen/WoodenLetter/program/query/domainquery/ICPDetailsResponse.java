/*
 * A Gson model for an ICP lookup response. Unlike DomainDetailResponse, it does not extend
 * UNIBaseModel and maps "code" itself, along with "data", "log_id", "msg" and "time". The nested
 * ICPInfo holds the company name, date, domain, the "icp" string, the "is_icp" flag, the site name
 * and the type. All fields stay null when their keys are absent.
 */
package com.Belnofen.WoodenLetter.program.query.domainquery;

import androidx.annotation.Keep;

import com.google.gson.annotations.SerializedName;

@Keep
public class ICPDetailsResponse {
    /**
     * This is a boxed Integer, so comparing it with == against another Integer compares
     * references. Use equals, or unbox after a null check.
     */
    @SerializedName("code")
    private Integer code;
    @SerializedName("data")
    private ICPInfo data;
    @SerializedName("log_id")
    private Long logId;
    @SerializedName("msg")
    private String msg;
    @SerializedName("time")
    private Integer time;

    public Integer getCode() {
        return code;
    }

    public ICPInfo getData() {
        return data;
    }

    public Long getLogId() {
        return logId;
    }

    public String getMsg() {
        return msg;
    }

    public Integer getTime() {
        return time;
    }

    public void setCode(Integer code) {
        this.code = code;
    }

    public void setData(ICPInfo data) {
        this.data = data;
    }

    public void setLogId(Long logId) {
        this.logId = logId;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public void setTime(Integer time) {
        this.time = time;
    }

    @Keep
    public static class ICPInfo {
        @SerializedName("company_name")
        private String companyName;
        /**
         * This is stored as the raw JSON string, with no date parsing.
         */
        @SerializedName("date")
        private String date;
        @SerializedName("domain")
        private String domain;
        @SerializedName("icp")
        private String icp;
        /**
         * Here null means "is_icp" was absent; unboxing it in a condition then throws
         * NullPointerException.
         */
        @SerializedName("is_icp")
        private Boolean isIcp;
        @SerializedName("site_name")
        private String siteName;
        @SerializedName("type")
        private String type;

        public String getCompanyName() {
            return companyName;
        }

        public String getDate() {
            return date;
        }

        public String getDomain() {
            return domain;
        }

        public String getIcp() {
            return icp;
        }

        public Boolean getIsIcp() {
            return isIcp;
        }

        public String getSiteName() {
            return siteName;
        }

        public String getType() {
            return type;
        }

        public void setCompanyName(String companyName) {
            this.companyName = companyName;
        }

        public void setDate(String date) {
            this.date = date;
        }

        public void setDomain(String domain) {
            this.domain = domain;
        }

        public void setIcp(String icp) {
            this.icp = icp;
        }

        public void setIsIcp(Boolean isIcp) {
            this.isIcp = isIcp;
        }

        public void setSiteName(String siteName) {
            this.siteName = siteName;
        }

        public void setType(String type) {
            this.type = type;
        }
    }
}
