/*
 * A Gson model for a domain WHOIS lookup response. Besides what UNIBaseModel supplies, it maps
 * "data", "log_id", "msg" and "time". The nested WhoisInfo maps the record: dates, DNSSEC, domain,
 * the status list, name servers, registrant contacts, registrar, suffix and WHOIS server. Every
 * field is a boxed or reference type, so a missing or null JSON value stays null instead of
 * becoming zero or false. The setters only replace fields, which lets callers build or adjust an
 * instance by hand.
 */
package com.Belnofen.WoodenLetter.program.query.domainquery;

import androidx.annotation.Keep;

import com.Belnofen.WoodenLetter.model.UNIBaseModel;
import com.google.gson.annotations.SerializedName;

import java.util.List;

@Keep
public class DomainDetailResponse extends UNIBaseModel {
    @SerializedName("data")
    private WhoisInfo data;
    /**
     * This is held as a Long, so an id beyond int range still parses; a missing key leaves it
     * null.
     */
    @SerializedName("log_id")
    private Long logId;
    @SerializedName("msg")
    private String msg;
    /**
     * This is an Integer, so Gson rejects a fractional or out-of-range JSON number with a parse
     * error rather than truncating it.
     */
    @SerializedName("time")
    private Integer time;

    public WhoisInfo getData() {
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

    public void setData(WhoisInfo data) {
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
    public static class WhoisInfo {
        /**
         * Dates are kept as the raw JSON strings, with no parsing or format check here, so any
         * comparison or display formatting must parse them first.
         */
        @SerializedName("creation_date")
        private String creationDate;
        @SerializedName("dnssec")
        private String dnssec;
        @SerializedName("domain")
        private String domain;
        /**
         * The JSON array maps to a List<String>. A missing key gives null, not an empty list, so
         * check for null before iterating.
         */
        @SerializedName("domain_status")
        private List<String> domainStatus;
        @SerializedName("expiration_date")
        private String expirationDate;
        /**
         * Here null means "is_reg" was absent, which is distinct from an explicit false.
         */
        @SerializedName("is_reg")
        private Boolean isReg;
        @SerializedName("name_server")
        private List<String> nameServer;
        @SerializedName("registrant")
        private String registrant;
        @SerializedName("registrant_email")
        private String registrantEmail;
        @SerializedName("registrant_phone")
        private String registrantPhone;
        @SerializedName("registrar")
        private String registrar;
        @SerializedName("suffix")
        private String suffix;
        @SerializedName("update_date")
        private String updateDate;
        @SerializedName("whois_server")
        private String whoisServer;

        public String getCreationDate() {
            return creationDate;
        }

        public String getDnssec() {
            return dnssec;
        }

        public String getDomain() {
            return domain;
        }

        /**
         * This returns the stored list itself, so changes made through it also change this object.
         */
        public List<String> getDomainStatus() {
            return domainStatus;
        }

        public String getExpirationDate() {
            return expirationDate;
        }

        /**
         * The boxed value is returned, so unboxing it into a boolean, for example in an if
         * condition, throws NullPointerException when the key was absent.
         */
        public Boolean getIsReg() {
            return isReg;
        }

        /**
         * Like getDomainStatus, this returns the stored list itself, which may be null when
         * "name_server" was missing.
         */
        public List<String> getNameServer() {
            return nameServer;
        }

        public String getRegistrant() {
            return registrant;
        }

        public String getRegistrantEmail() {
            return registrantEmail;
        }

        public String getRegistrantPhone() {
            return registrantPhone;
        }

        public String getRegistrar() {
            return registrar;
        }

        public String getSuffix() {
            return suffix;
        }

        public String getUpdateDate() {
            return updateDate;
        }

        public String getWhoisServer() {
            return whoisServer;
        }

        public void setCreationDate(String creationDate) {
            this.creationDate = creationDate;
        }

        public void setDnssec(String dnssec) {
            this.dnssec = dnssec;
        }

        public void setDomain(String domain) {
            this.domain = domain;
        }

        public void setDomainStatus(List<String> domainStatus) {
            this.domainStatus = domainStatus;
        }

        public void setExpirationDate(String expirationDate) {
            this.expirationDate = expirationDate;
        }

        public void setIsReg(Boolean isReg) {
            this.isReg = isReg;
        }

        public void setNameServer(List<String> nameServer) {
            this.nameServer = nameServer;
        }

        public void setRegistrant(String registrant) {
            this.registrant = registrant;
        }

        public void setRegistrantEmail(String registrantEmail) {
            this.registrantEmail = registrantEmail;
        }

        public void setRegistrantPhone(String registrantPhone) {
            this.registrantPhone = registrantPhone;
        }

        public void setRegistrar(String registrar) {
            this.registrar = registrar;
        }

        public void setSuffix(String suffix) {
            this.suffix = suffix;
        }

        public void setUpdateDate(String updateDate) {
            this.updateDate = updateDate;
        }

        public void setWhoisServer(String whoisServer) {
            this.whoisServer = whoisServer;
        }
    }
}
