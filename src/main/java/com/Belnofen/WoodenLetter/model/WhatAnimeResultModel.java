/*
 * Holds a match search response: an error string, a frame count and a result list. Each match
 * gives a filename, from and to positions, a similarity score, video and image strings, and a
 * nested anilist object with ids, titles, an adult flag and synonyms.
 */
package com.Belnofen.WoodenLetter.model;

import androidx.annotation.Keep;

import com.google.gson.annotations.SerializedName;

import java.util.List;

@Keep
public class WhatAnimeResultModel {
    public String error;
    public Integer frameCount;
    public List<ResultBean> result;

    @Keep
    public static class ResultBean {
        public String filename;
        public Double from;
        public Double to;
        public Double similarity;
        public String video;
        public String image;
        public AnilistBean anilist;
        /**
         * Typed Object, like title.english, so Gson keeps whatever JSON value arrives (a String, a
         * Double or a List) and callers must check its type.
         */
        public Object episode;

        @Keep
        public static class AnilistBean {
            public Integer id;
            public Integer idMal;
            public TitleBean title;
            public Boolean isAdult;
            public List<String> synonyms;

            @Keep
            public static class TitleBean {
                public String romaji;
                /**
                 * native is a Java keyword, so the field is named nativeX and the annotation keeps
                 * the JSON key native.
                 */
                @SerializedName("native")
                public String nativeX;
                public Object english;
            }
        }
    }
}
