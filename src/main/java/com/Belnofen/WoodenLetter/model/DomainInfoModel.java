/*
 * Holds a domain registration lookup in data: dates, registrant and contact details as strings, a
 * list of name servers, and the inherited status fields.
 */
package com.Belnofen.WoodenLetter.model;

import androidx.annotation.Keep;

import java.util.List;

@Keep
public class DomainInfoModel extends UNIBaseModel {
    public DataBean data;

    @Keep
    public static class DataBean {
        /**
         * Typed Object, as are registrarWHOISServer and registrar, so Gson stores whatever JSON
         * shape arrives (a String, a Double, a List or a Map) and callers must check the runtime
         * type.
         */
        public Object domainStatus;
        public Object registrarWHOISServer;
        public String contactEmail;
        public String contactPhone;
        public Object registrar;
        public String domainName;
        public String registrationTime;
        public String expirationTime;
        public String updatedDate;
        public String registrant;
        public List<String> dnsNameServer;
    }
}
