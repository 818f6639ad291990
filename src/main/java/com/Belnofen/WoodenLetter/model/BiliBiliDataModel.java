/*
 * Gson model holding a data object with cover, description and title strings, plus top-level
 * log_id, msg and time keys. Every field is private behind plain getters and setters.
 */
package com.Belnofen.WoodenLetter.model;

import androidx.annotation.Keep;

import com.google.gson.annotations.SerializedName;

@Keep
public class BiliBiliDataModel extends UNIBaseModel {

    @SerializedName("data")
    private CoverData data;

    /**
     * Long rather than Integer, so Gson can read values beyond the int range here without a parse
     * error.
     */
    @SerializedName("log_id")
    private Long logId;

    @SerializedName("msg")
    private String msg;

    /**
     * Boxed Integer, so a missing key gives null; a value beyond the int range fails parsing.
     */
    @SerializedName("time")
    private Integer time;

    public CoverData getData() {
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

    public void setData(CoverData data) {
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
    public static class CoverData {
        @SerializedName("cover")
        private String cover;

        @SerializedName("description")
        private String description;

        @SerializedName("title")
        private String title;

        public String getCover() {
            return cover;
        }

        public String getDescription() {
            return description;
        }

        public String getTitle() {
            return title;
        }

        public void setCover(String cover) {
            this.cover = cover;
        }

        public void setDescription(String description) {
            this.description = description;
        }

        public void setTitle(String title) {
            this.title = title;
        }
    }
}
