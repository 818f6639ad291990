/*
 * Gson model of an express query reply: data holds a status string and an info list of tracking
 * entries, each with a context text and a time string.
 */
package com.Belnofen.WoodenLetter.program.dailyutils.express;

import com.Belnofen.WoodenLetter.model.UNIBaseModel;

import java.util.List;

import com.google.gson.annotations.SerializedName;

public class ExpressResponse extends UNIBaseModel {

    @SerializedName("data")
    private ExpressData data;

    public ExpressData getData() {
        return data;
    }

    public static class ExpressData {

        @SerializedName("info")
        private List<ExpressTrack> info;
        @SerializedName("status")
        private String status;

        public List<ExpressTrack> getInfo() {
            // Returns the parsed list itself, not a copy.
            return info;
        }

        public String getStatus() {
            return status;
        }

        public static class ExpressTrack {

            @SerializedName("context")
            private String context;
            @SerializedName("time")
            private String time;

            public String getContext() {
                return context;
            }

            public String getTime() {
                return time;
            }
        }

    }


}
