/*
 * Holds a result response: a trace id and a data object whose objects list gives, for each found
 * item, a Double score, a category string and a bbox list of Doubles. The three nesting levels are
 * plain holders that Gson fills through @SerializedName keys. Reading one item goes getData, then
 * getObjects, then that element's getters, and any level can be null when its key is absent.
 */
package com.Belnofen.WoodenLetter.model;

import androidx.annotation.Keep;

import com.google.gson.annotations.SerializedName;

import java.util.List;

@Keep
public class DetectionModelResult extends UNIBaseModel {
    @SerializedName("trace_id")
    private String traceId;

    @SerializedName("data")
    private ResultData data;

    public ResultData getData() {
        return data;
    }

    public String getTraceId() {
        return traceId;
    }

    public void setData(ResultData data) {
        this.data = data;
    }

    public void setTraceId(String traceId) {
        this.traceId = traceId;
    }

    @Keep
    public static class ResultData {
        @SerializedName("objects")
        private List<BoxInfo> objects;

        public List<BoxInfo> getObjects() {
            return objects;
        }

        public void setObjects(List<BoxInfo> objects) {
            this.objects = objects;
        }

        @Keep
        public static class BoxInfo {
            /**
             * Boxed Double, so an item without a score key yields null instead of 0.0.
             */
            @SerializedName("score")
            private Double score;

            @SerializedName("category")
            private String category;

            /**
             * Kept as a list of Doubles in the order of the JSON array; this class neither fixes
             * its length nor assigns a meaning to each position.
             */
            @SerializedName("bbox")
            private List<Double> bbox;

            public List<Double> getBbox() {
                return bbox;
            }

            public String getCategory() {
                return category;
            }

            public Double getScore() {
                return score;
            }

            public void setBbox(List<Double> bbox) {
                this.bbox = bbox;
            }

            public void setCategory(String category) {
                this.category = category;
            }

            public void setScore(Double score) {
                this.score = score;
            }
        }
    }
}
