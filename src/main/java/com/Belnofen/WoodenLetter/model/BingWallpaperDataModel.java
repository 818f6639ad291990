/*
 * Gson model with code and data at the top level; it extends no base class. data holds a
 * WallpaperData with five Integer fields and a list of Info entries, each mapping fifteen keys to
 * private fields. Every getter returns its field as stored and every setter overwrites it, so
 * lists come back as the same object Gson filled.
 */
package com.Belnofen.WoodenLetter.model;

import androidx.annotation.Keep;

import com.google.gson.annotations.SerializedName;

import java.util.List;

@Keep
public class BingWallpaperDataModel {

    /**
     * Boxed Integer, so a response without code leaves it null rather than 0.
     */
    @SerializedName("code")
    private Integer code;

    @SerializedName("data")
    private WallpaperData data;

    public Integer getCode() {
        return code;
    }

    public WallpaperData getData() {
        return data;
    }

    public void setCode(Integer code) {
        this.code = code;
    }

    public void setData(WallpaperData data) {
        this.data = data;
    }

    @Keep
    public static class WallpaperData {
        @SerializedName("current")
        private Integer current;

        /**
         * Null, not empty, when the list key is missing; an empty JSON array gives an empty list.
         */
        @SerializedName("list")
        private List<Info> list;

        @SerializedName("next")
        private Integer next;

        @SerializedName("pages")
        private Integer pages;

        @SerializedName("size")
        private Integer size;

        @SerializedName("total")
        private Integer total;

        public Integer getCurrent() {
            return current;
        }

        /**
         * Returns the stored list itself, so changes made through it show up in this model.
         */
        public List<Info> getList() {
            return list;
        }

        public Integer getNext() {
            return next;
        }

        public Integer getPages() {
            return pages;
        }

        public Integer getSize() {
            return size;
        }

        public Integer getTotal() {
            return total;
        }

        public void setCurrent(Integer current) {
            this.current = current;
        }

        public void setList(List<Info> list) {
            this.list = list;
        }

        public void setNext(Integer next) {
            this.next = next;
        }

        public void setPages(Integer pages) {
            this.pages = pages;
        }

        public void setSize(Integer size) {
            this.size = size;
        }

        public void setTotal(Integer total) {
            this.total = total;
        }

        /**
         * One element of list. Every SerializedName here equals its field name, so the annotations
         * keep the keys fixed even if shrinking renames the fields.
         */
        @Keep
        public static class Info {
            @SerializedName("bot")
            private Integer bot;

            @SerializedName("copyright")
            private String copyright;

            @SerializedName("copyrightlink")
            private String copyrightlink;

            @SerializedName("drk")
            private Integer drk;

            @SerializedName("enddate")
            private String enddate;

            @SerializedName("fullstartdate")
            private String fullstartdate;

            /**
             * List<?> lets Gson accept any element shape: JSON objects become maps, numbers become
             * Double and strings stay String.
             */
            @SerializedName("hs")
            private List<?> hs;

            @SerializedName("hsh")
            private String hsh;

            @SerializedName("quiz")
            private String quiz;

            /**
             * startdate, enddate and fullstartdate are plain Strings, so no date parsing or
             * validation happens, and comparing them compares text.
             */
            @SerializedName("startdate")
            private String startdate;

            @SerializedName("title")
            private String title;

            @SerializedName("top")
            private Integer top;

            /**
             * url and urlbase are stored separately; this class does not derive either one from
             * the other.
             */
            @SerializedName("url")
            private String url;

            @SerializedName("urlbase")
            private String urlbase;

            /**
             * Boxed Boolean, null when wp is absent; unboxing it in that case throws
             * NullPointerException.
             */
            @SerializedName("wp")
            private Boolean wp;

            public Integer getBot() {
                return bot;
            }

            public String getCopyright() {
                return copyright;
            }

            public String getCopyrightlink() {
                return copyrightlink;
            }

            public Integer getDrk() {
                return drk;
            }

            public String getEnddate() {
                return enddate;
            }

            public String getFullstartdate() {
                return fullstartdate;
            }

            public List<?> getHs() {
                return hs;
            }

            public String getHsh() {
                return hsh;
            }

            public String getQuiz() {
                return quiz;
            }

            public String getStartdate() {
                return startdate;
            }

            public String getTitle() {
                return title;
            }

            public Integer getTop() {
                return top;
            }

            public String getUrl() {
                return url;
            }

            public String getUrlbase() {
                return urlbase;
            }

            public Boolean getWp() {
                return wp;
            }

            public void setBot(Integer bot) {
                this.bot = bot;
            }

            public void setCopyright(String copyright) {
                this.copyright = copyright;
            }

            public void setCopyrightlink(String copyrightlink) {
                this.copyrightlink = copyrightlink;
            }

            public void setDrk(Integer drk) {
                this.drk = drk;
            }

            public void setEnddate(String enddate) {
                this.enddate = enddate;
            }

            public void setFullstartdate(String fullstartdate) {
                this.fullstartdate = fullstartdate;
            }

            /**
             * Accepts a list of any element type; whatever is stored comes back unchanged from
             * getHs.
             */
            public void setHs(List<?> hs) {
                this.hs = hs;
            }

            public void setHsh(String hsh) {
                this.hsh = hsh;
            }

            public void setQuiz(String quiz) {
                this.quiz = quiz;
            }

            public void setStartdate(String startdate) {
                this.startdate = startdate;
            }

            public void setTitle(String title) {
                this.title = title;
            }

            public void setTop(Integer top) {
                this.top = top;
            }

            public void setUrl(String url) {
                this.url = url;
            }

            public void setUrlbase(String urlbase) {
                this.urlbase = urlbase;
            }

            public void setWp(Boolean wp) {
                this.wp = wp;
            }
        }
    }
}
