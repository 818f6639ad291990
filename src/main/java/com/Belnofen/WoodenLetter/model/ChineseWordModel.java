/*
 * Wraps a single-character or word entry: the inherited status fields from UNIBaseModel plus one
 * data object of text fields that Gson fills through their @SerializedName keys. Every field is
 * private, so Gson writes them by reflection and callers read them through the getters. Nothing
 * here checks or converts a value, and any key absent from the JSON leaves its field null.
 */
package com.Belnofen.WoodenLetter.model;

import androidx.annotation.Keep;

import com.google.gson.annotations.SerializedName;

@Keep
public class ChineseWordModel extends UNIBaseModel {

    /**
     * Private with accessors, where several sibling models expose data as a public field; Gson
     * fills it either way because it sets fields by reflection.
     */
    @SerializedName("data")
    private WordDetail data;

    public WordDetail getData() {
        return data;
    }

    public void setData(WordDetail data) {
        this.data = data;
    }

    /**
     * All seven fields are plain strings, including the stroke count, so any number parsing is
     * left to the caller.
     */
    @Keep
    public static class WordDetail {
        @SerializedName("pinyin")
        private String pinyin;

        @SerializedName("explanation")
        private String explanation;

        @SerializedName("strokes")
        private String strokes;

        @SerializedName("word")
        private String word;

        @SerializedName("radicals")
        private String radicals;

        @SerializedName("more")
        private String more;

        /**
         * The annotation maps the snake-case JSON key old_word onto the camel-case field oldWord.
         */
        @SerializedName("old_word")
        private String oldWord;

        public String getExplanation() {
            return explanation;
        }

        public String getMore() {
            return more;
        }

        public String getOldWord() {
            return oldWord;
        }

        public String getPinyin() {
            return pinyin;
        }

        public String getRadicals() {
            return radicals;
        }

        public String getStrokes() {
            return strokes;
        }

        public String getWord() {
            return word;
        }

        public void setExplanation(String explanation) {
            this.explanation = explanation;
        }

        public void setMore(String more) {
            this.more = more;
        }

        public void setOldWord(String oldWord) {
            this.oldWord = oldWord;
        }

        public void setPinyin(String pinyin) {
            this.pinyin = pinyin;
        }

        public void setRadicals(String radicals) {
            this.radicals = radicals;
        }

        public void setStrokes(String strokes) {
            this.strokes = strokes;
        }

        public void setWord(String word) {
            this.word = word;
        }
    }
}
