/*
 * Lists entries that each carry a name, a category, a unit and a keyword list, together with a
 * trace id string and the inherited status fields. Fields are private; Gson fills them through
 * their @SerializedName keys by reflection, and the getters and setters only expose them. A
 * missing data key makes getData return null rather than an empty list, so callers must check
 * before iterating.
 */
package com.Belnofen.WoodenLetter.model;

import androidx.annotation.Keep;

import com.google.gson.annotations.SerializedName;

import java.util.List;

@Keep
public class DetectionModelList extends UNIBaseModel {
    /**
     * Maps the snake-case key trace_id onto traceId; the class stores it and nothing here reads it
     * beyond the getter.
     */
    @SerializedName("trace_id")
    private String traceId;

    @SerializedName("data")
    private List<ModelInfo> data;

    public List<ModelInfo> getData() {
        return data;
    }

    public String getTraceId() {
        return traceId;
    }

    public void setData(List<ModelInfo> data) {
        this.data = data;
    }

    public void setTraceId(String traceId) {
        this.traceId = traceId;
    }

    @Keep
    public static class ModelInfo {
        @SerializedName("category")
        private String category;

        /**
         * Keywords arrive as a JSON array of strings; an absent key leaves this null, not empty.
         */
        @SerializedName("keywords")
        private List<String> keywords;

        @SerializedName("name")
        private String name;

        @SerializedName("unit")
        private String unit;

        public String getCategory() {
            return category;
        }

        public List<String> getKeywords() {
            return keywords;
        }

        public String getName() {
            return name;
        }

        public String getUnit() {
            return unit;
        }

        public void setCategory(String category) {
            this.category = category;
        }

        public void setKeywords(List<String> keywords) {
            this.keywords = keywords;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setUnit(String unit) {
            this.unit = unit;
        }
    }
}
