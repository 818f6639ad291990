/*
 * Holds a single location match from a response body: a coordinate plus integer and text values
 * describing the match, each read and written through plain getters and setters.
 * GeoResultTypeToken lets Gson parse it nested in BaseShowApiModel. @Keep stops the shrinker from
 * renaming the fields, whose names are the JSON keys.
 */
package com.Belnofen.WoodenLetter.program.query.location.model;

import androidx.annotation.Keep;

import com.Belnofen.WoodenLetter.model.BaseShowApiModel;

@Keep
public final class GeoResultModel extends BaseShowApiModel.BaseShowApiResBody {

    /**
     * confidence, precise and showapi_fee_code are boxed, so each reads as null when its key is
     * missing, and a non-numeric value makes Gson reject the whole parse.
     */
    private Integer confidence;
    private String level;
    private LocationBean location;
    private Integer precise;
    private Integer showapi_fee_code;

    public final Integer getConfidence() {
        return this.confidence;
    }

    public final String getLevel() {
        return this.level;
    }

    public final LocationBean getLocation() {
        return this.location;
    }

    public final Integer getPrecise() {
        return this.precise;
    }

    public final Integer getShowapi_fee_code() {
        return this.showapi_fee_code;
    }

    public final void setConfidence(Integer confidence) {
        this.confidence = confidence;
    }

    public final void setLevel(String level) {
        this.level = level;
    }

    public final void setLocation(LocationBean location) {
        this.location = location;
    }

    public final void setPrecise(Integer precise) {
        this.precise = precise;
    }

    public final void setShowapi_fee_code(Integer showapi_fee_code) {
        this.showapi_fee_code = showapi_fee_code;
    }

    /**
     * Has the same fields as AddressResultModel.LocationBean but is a separate class, so
     * coordinates from one model cannot be passed where the other's type is expected.
     */
    @Keep
    public static final class LocationBean {
        private Double lat;
        private Double lng;

        public final Double getLat() {
            return this.lat;
        }

        public final Double getLng() {
            return this.lng;
        }

        public final void setLat(Double lat) {
            this.lat = lat;
        }

        public final void setLng(Double lng) {
            this.lng = lng;
        }
    }
}
