/*
 * Nested data holders for a response with a status code, a message and a data block that holds a
 * description and a list of entries, each with text fields and tags; Lombok @Data generates their
 * accessors.
 */
package com.Belnofen.WoodenLetter.activitys.user.member;

import androidx.annotation.Keep;

import java.util.List;

import lombok.Data;

@Keep
@Data
class FeaturesModel {

    public Integer code;
    public DataBean data;
    public String message;

    @Keep
    @Data
    public static class DataBean {

        public String description;
        public List<ListBean> list;

        @Keep
        @Data
        public static class ListBean {

            public String id;
            public String name;
            public String summary;
            public String tint;
            public String icon;
            public List<String> tags;
        }
    }
}
