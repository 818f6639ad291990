/*
 * Models an address lookup result body as a tree of Gson-bound beans: the top object holds a
 * breakdown of the address into parts, one coordinate, and lists of nearby points of interest and
 * roads. Each bean is a plain holder whose private field names double as JSON keys, read and
 * written only through getters and setters, with no logic or validation between them.
 * AddressResultTypeToken lets Gson parse this tree nested inside BaseShowApiModel, and nothing
 * here checks that any part of it was present.
 */
package com.Belnofen.WoodenLetter.program.query.location.model;

import androidx.annotation.Keep;

import com.Belnofen.WoodenLetter.model.BaseShowApiModel;

import java.util.List;

@Keep
public final class AddressResultModel extends BaseShowApiModel.BaseShowApiResBody {

    private AddressComponentBean addressComponent;
    /**
     * business and formatted_address are kept as the received text; nothing here trims or formats
     * them.
     */
    private String business;
    private String formatted_address;
    private LocationBean location;
    /**
     * Declared with a wildcard element type, so Gson builds the elements through its generic
     * Object handling: a JSON object becomes a map, a number becomes a Double, a string stays a
     * String. Callers must check and cast each element.
     */
    private List<?> poiRegions;
    /**
     * pois and roads stay null rather than empty when their keys are missing, since neither field
     * has an initializer.
     */
    private List<PoisBean> pois;
    private List<RoadsBean> roads;
    /**
     * The field name keeps the spelling sematic_description because it has to match the JSON key;
     * correcting the spelling in Java alone would stop this value from being filled.
     */
    private String sematic_description;
    /**
     * Boxed, so a missing key reads as null; unboxing it into an int without a check throws
     * NullPointerException.
     */
    private Integer showapi_fee_code;

    /**
     * Every getter returns the field exactly as Gson left it, which is null for any key absent
     * from the JSON; no defaults are filled in.
     */
    public final AddressComponentBean getAddressComponent() {
        return this.addressComponent;
    }

    public final String getBusiness() {
        return this.business;
    }

    public final String getFormatted_address() {
        return this.formatted_address;
    }

    public final LocationBean getLocation() {
        return this.location;
    }

    /**
     * Returns the stored list itself, not a copy, so changes made through the returned list show
     * up in this object.
     */
    public final List<?> getPoiRegions() {
        return this.poiRegions;
    }

    public final List<PoisBean> getPois() {
        return this.pois;
    }

    public final List<RoadsBean> getRoads() {
        return this.roads;
    }

    public final String getSematic_description() {
        return this.sematic_description;
    }

    public final Integer getShowapi_fee_code() {
        return this.showapi_fee_code;
    }

    /**
     * Setters store the given value with no checks, so any value, null included, replaces what
     * Gson parsed.
     */
    public final void setAddressComponent(AddressComponentBean addressComponent) {
        this.addressComponent = addressComponent;
    }

    public final void setBusiness(String business) {
        this.business = business;
    }

    public final void setFormatted_address(String formatted_address) {
        this.formatted_address = formatted_address;
    }

    public final void setLocation(LocationBean location) {
        this.location = location;
    }

    /**
     * Stores the caller's list reference directly, so later changes the caller makes to that list
     * are visible here.
     */
    public final void setPoiRegions(List<?> poiRegions) {
        this.poiRegions = poiRegions;
    }

    public final void setPois(List<PoisBean> pois) {
        this.pois = pois;
    }

    public final void setRoads(List<RoadsBean> roads) {
        this.roads = roads;
    }

    public final void setSematic_description(String sematic_description) {
        this.sematic_description = sematic_description;
    }

    public final void setShowapi_fee_code(Integer showapi_fee_code) {
        this.showapi_fee_code = showapi_fee_code;
    }

    /**
     * Address broken into administrative parts. Most values are kept as strings; only city_level
     * and country_code are parsed as integers, so a non-numeric value under either key makes Gson
     * fail the whole parse.
     */
    @Keep
    public static final class AddressComponentBean {
        /**
         * adcode and town_code are strings, so any leading zeros in the received codes survive
         * parsing.
         */
        private String adcode;
        private String city;
        private Integer city_level;
        private String country;
        /**
         * country_code is numeric while the two country_code_iso fields are text; the three are
         * independent values, and nothing here keeps them consistent.
         */
        private Integer country_code;
        private String country_code_iso;
        private String country_code_iso2;
        private String direction;
        /**
         * distance and direction are kept as text. A numeric JSON value is still accepted because
         * Gson's string adapter turns a number into its text, but comparing or adding distances
         * means parsing them first.
         */
        private String distance;
        private String district;
        private String province;
        private String street;
        private String street_number;
        private String town;
        private String town_code;

        public final String getAdcode() {
            return this.adcode;
        }

        public final String getCity() {
            return this.city;
        }

        public final Integer getCity_level() {
            return this.city_level;
        }

        public final String getCountry() {
            return this.country;
        }

        public final Integer getCountry_code() {
            return this.country_code;
        }

        public final String getCountry_code_iso() {
            return this.country_code_iso;
        }

        public final String getCountry_code_iso2() {
            return this.country_code_iso2;
        }

        public final String getDirection() {
            return this.direction;
        }

        public final String getDistance() {
            return this.distance;
        }

        public final String getDistrict() {
            return this.district;
        }

        public final String getProvince() {
            return this.province;
        }

        public final String getStreet() {
            return this.street;
        }

        public final String getStreet_number() {
            return this.street_number;
        }

        public final String getTown() {
            return this.town;
        }

        public final String getTown_code() {
            return this.town_code;
        }

        public final void setAdcode(String adcode) {
            this.adcode = adcode;
        }

        public final void setCity(String city) {
            this.city = city;
        }

        public final void setCity_level(Integer city_level) {
            this.city_level = city_level;
        }

        public final void setCountry(String country) {
            this.country = country;
        }

        public final void setCountry_code(Integer country_code) {
            this.country_code = country_code;
        }

        public final void setCountry_code_iso(String country_code_iso) {
            this.country_code_iso = country_code_iso;
        }

        public final void setCountry_code_iso2(String country_code_iso2) {
            this.country_code_iso2 = country_code_iso2;
        }

        public final void setDirection(String direction) {
            this.direction = direction;
        }

        public final void setDistance(String distance) {
            this.distance = distance;
        }

        public final void setDistrict(String district) {
            this.district = district;
        }

        public final void setProvince(String province) {
            this.province = province;
        }

        public final void setStreet(String street) {
            this.street = street;
        }

        public final void setStreet_number(String street_number) {
            this.street_number = street_number;
        }

        public final void setTown(String town) {
            this.town = town;
        }

        public final void setTown_code(String town_code) {
            this.town_code = town_code;
        }
    }

    /**
     * Coordinate pair as boxed doubles, either of which may be null. It is a separate type from
     * GeoResultModel.LocationBean even though the fields are identical, so one cannot be assigned
     * to the other without copying.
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

    /**
     * One nearby point of interest. Its point field uses PoisBean.PointBean, declared below.
     * parent_poi nests a reduced form of the same shape that has no cp, poiType, tel or zip.
     */
    @Keep
    public static final class PoisBean {
        private String addr;
        private String cp;
        private String direction;
        private String distance;
        private String name;
        private ParentPoiBean parent_poi;
        /**
         * poiType is written in camelCase while parent_poi uses an underscore; Gson matches each
         * key exactly as the field spells it.
         */
        private String poiType;
        private PointBean point;
        private String tag;
        private String tel;
        /**
         * uid, tel and zip are kept as text, so their formatting, such as leading zeros or
         * separators, is preserved as received.
         */
        private String uid;
        private String zip;

        public final String getAddr() {
            return this.addr;
        }

        public final String getCp() {
            return this.cp;
        }

        public final String getDirection() {
            return this.direction;
        }

        public final String getDistance() {
            return this.distance;
        }

        public final String getName() {
            return this.name;
        }

        public final ParentPoiBean getParent_poi() {
            return this.parent_poi;
        }

        public final String getPoiType() {
            return this.poiType;
        }

        public final PointBean getPoint() {
            return this.point;
        }

        public final String getTag() {
            return this.tag;
        }

        public final String getTel() {
            return this.tel;
        }

        public final String getUid() {
            return this.uid;
        }

        public final String getZip() {
            return this.zip;
        }

        public final void setAddr(String addr) {
            this.addr = addr;
        }

        public final void setCp(String cp) {
            this.cp = cp;
        }

        public final void setDirection(String direction) {
            this.direction = direction;
        }

        public final void setDistance(String distance) {
            this.distance = distance;
        }

        public final void setName(String name) {
            this.name = name;
        }

        public final void setParent_poi(ParentPoiBean parent_poi) {
            this.parent_poi = parent_poi;
        }

        public final void setPoiType(String poiType) {
            this.poiType = poiType;
        }

        public final void setPoint(PointBean point) {
            this.point = point;
        }

        public final void setTag(String tag) {
            this.tag = tag;
        }

        public final void setTel(String tel) {
            this.tel = tel;
        }

        public final void setUid(String uid) {
            this.uid = uid;
        }

        public final void setZip(String zip) {
            this.zip = zip;
        }

        /**
         * Parent of a point of interest. It holds the same kind of values as PoisBean apart from
         * the four fields it lacks, and it declares its own PointBean.
         */
        @Keep
        public static final class ParentPoiBean {
            private String addr;
            private String direction;
            private String distance;
            private String name;
            /**
             * Inside ParentPoiBean the name PointBean resolves to its own nested
             * ParentPoiBean.PointBean, not PoisBean.PointBean. Moving or deleting either nested
             * class would change which type this field has.
             */
            private PointBean point;
            private String tag;
            private String uid;

            public final String getAddr() {
                return this.addr;
            }

            public final String getDirection() {
                return this.direction;
            }

            public final String getDistance() {
                return this.distance;
            }

            public final String getName() {
                return this.name;
            }

            public final PointBean getPoint() {
                return this.point;
            }

            public final String getTag() {
                return this.tag;
            }

            public final String getUid() {
                return this.uid;
            }

            public final void setAddr(String addr) {
                this.addr = addr;
            }

            public final void setDirection(String direction) {
                this.direction = direction;
            }

            public final void setDistance(String distance) {
                this.distance = distance;
            }

            public final void setName(String name) {
                this.name = name;
            }

            public final void setPoint(PointBean point) {
                this.point = point;
            }

            public final void setTag(String tag) {
                this.tag = tag;
            }

            public final void setUid(String uid) {
                this.uid = uid;
            }

            /**
             * x and y are boxed doubles, so either is null when its key is missing, and neither is
             * checked against any range.
             */
            @Keep
            public static final class PointBean {
                private Double x;
                private Double y;

                public final Double getX() {
                    return this.x;
                }

                public final Double getY() {
                    return this.y;
                }

                public final void setX(Double x) {
                    this.x = x;
                }

                public final void setY(Double y) {
                    this.y = y;
                }
            }
        }

        /**
         * Same shape as ParentPoiBean.PointBean but an unrelated class, so code that handles both
         * kinds of point must treat them as separate types.
         */
        @Keep
        public static final class PointBean {
            private Double x;
            private Double y;

            public final Double getX() {
                return this.x;
            }

            public final Double getY() {
                return this.y;
            }

            public final void setX(Double x) {
                this.x = x;
            }

            public final void setY(Double y) {
                this.y = y;
            }
        }
    }

    /**
     * One nearby road; its distance is text, like the other distance fields in this file.
     */
    @Keep
    public static final class RoadsBean {
        private String distance;
        private String name;

        public final String getDistance() {
            return this.distance;
        }

        public final String getName() {
            return this.name;
        }

        public final void setDistance(String distance) {
            this.distance = distance;
        }

        public final void setName(String name) {
            this.name = name;
        }
    }
}
