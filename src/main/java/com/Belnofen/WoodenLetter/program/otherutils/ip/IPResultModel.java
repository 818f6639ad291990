/*
 * The IP lookup reply as plain public fields, one nested class per part; @Keep stops shrinking
 * tools from removing or renaming them.
 */
package com.Belnofen.WoodenLetter.program.otherutils.ip;

import androidx.annotation.Keep;

import com.Belnofen.WoodenLetter.model.UNIBaseModel;

/** Reply of the IP lookup: the address, its place, its coordinates and its carrier. */
@Keep
public class IPResultModel extends UNIBaseModel {
    public Data data;

    @Keep
    public static class Data {
        public String ip;
        public String isp;
        public Address address;
        public Location location;
    }

    @Keep
    public static class Address {
        public String country;
        public String countryCode;
        public String province;
        public String city;
        public String district;
        public String adCode;
    }

    @Keep
    public static class Location {
        /**
         * Longitude and latitude are held as strings, not numbers, so a caller must parse them.
         */
        public String lng;
        public String lat;
    }
}
