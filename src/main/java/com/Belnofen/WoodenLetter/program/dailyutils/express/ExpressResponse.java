package com.Belnofen.WoodenLetter.program.dailyutils.express;

import com.Belnofen.WoodenLetter.model.UNIBaseModel;

import java.util.List;

import json.JsonName;

public class ExpressResponse extends UNIBaseModel {

    @JsonName("data")
    private ExpressData data;

    public ExpressData getData() {
        return data;
    }

    public static class ExpressData {

        @JsonName("info")
        private List<ExpressTrack> info;
        @JsonName("status")
        private String status;

        public List<ExpressTrack> getInfo() {
            return info;
        }

        public String getStatus() {
            return status;
        }

        public static class ExpressTrack {

            @JsonName("context")
            private String context;
            @JsonName("time")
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
