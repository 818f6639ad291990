/*
 * Holds a text recognition response: data gives a direction, a log id, a result count and a list
 * of recognized lines. Each line has its text, a rectangle and three lists of x/y points. Gson
 * fills the nested public classes by their @SerializedName keys. The three point classes have
 * identical fields but are separate types, so a list of one cannot be passed where another is
 * expected.
 */
package com.Belnofen.WoodenLetter.model;

import androidx.annotation.Keep;

import com.google.gson.annotations.SerializedName;

import java.util.List;

@Keep
public class OCRDataModel extends UNIBaseModel {
    @SerializedName("data")
    public DataDTO data;

    @Keep
    public static class DataDTO {
        @SerializedName("direction")
        public Integer direction;
        /**
         * Long, so ids above Integer.MAX_VALUE still fit.
         */
        @SerializedName("log_id")
        public Long logId;
        /**
         * Stored as the response reports it; nothing here compares it with the size of
         * wordsResult.
         */
        @SerializedName("words_result_num")
        public Integer wordsResultNum;

        @SerializedName("words_result")
        public List<WordsResultDTO> wordsResult;

        @Keep
        public static class WordsResultDTO {
            @SerializedName("words")
            public String words;
            @SerializedName("location")
            public LocationDTO location;
            @SerializedName("finegrained_vertexes_location")
            public List<FinegrainedVertexesLocationDTO> finegrainedVertexesLocation;
            @SerializedName("min_finegrained_vertexes_location")
            public List<MinFinegrainedVertexesLocationDTO> minFinegrainedVertexesLocation;

            @SerializedName("vertexes_location")
            public List<VertexesLocationDTO> vertexesLocation;

            /**
             * Rectangle as top, left, width and height integers; its right edge is left plus
             * width, so left 10 and width 50 end at x 60.
             */
            @Keep
            public static class LocationDTO {
                @SerializedName("top")
                public Integer top;
                @SerializedName("left")
                public Integer left;
                @SerializedName("width")
                public Integer width;
                @SerializedName("height")
                public Integer height;
            }

            @Keep
            public static class VertexesLocationDTO {
                @SerializedName("x")
                public Integer x;
                @SerializedName("y")
                public Integer y;
            }

            @Keep
            public static class FinegrainedVertexesLocationDTO {
                @SerializedName("x")
                public Integer x;
                @SerializedName("y")
                public Integer y;
            }

            @Keep
            public static class MinFinegrainedVertexesLocationDTO {
                @SerializedName("x")
                public Integer x;
                @SerializedName("y")
                public Integer y;
            }
        }
    }
}
