/*
 * Gives the shape of one detail reply: the fields inherited from UNIBaseModel plus a data object.
 * That object holds a word, its pinyin, explanation, derivation, example and abbreviation. Gson
 * binds each field to the JSON key named in @SerializedName, and @Keep protects these classes from
 * code shrinking. The bindings therefore depend on the annotation values, not on the Java field
 * names.
 */
package com.Belnofen.WoodenLetter.program.dailyutils.welrezo;

import androidx.annotation.Keep;

import com.Belnofen.WoodenLetter.model.UNIBaseModel;
import com.google.gson.annotations.SerializedName;

@Keep
public class IdiomDetailModel extends UNIBaseModel {

    /**
     * data stays null when the reply has no such key, so readers must null-check getData() before
     * reading any detail field.
     */
    @SerializedName("data")
    private DataDTO data;

    public DataDTO getData() {
        return data;
    }

    public void setData(DataDTO data) {
        this.data = data;
    }

    @Keep
    public static class DataDTO {

        /**
         * Each detail field is a String that stays null when its key is missing from the reply.
         */
        @SerializedName("abbreviation")
        private String abbreviation;
        @SerializedName("derivation")
        private String derivation;
        @SerializedName("example")
        private String example;
        @SerializedName("explanation")
        private String explanation;
        @SerializedName("pinyin")
        private String pinyin;
        @SerializedName("word")
        private String word;

        public String getAbbreviation() {
            return abbreviation;
        }

        public String getDerivation() {
            return derivation;
        }

        public String getExample() {
            return example;
        }

        public String getExplanation() {
            return explanation;
        }

        public String getPinyin() {
            return pinyin;
        }

        public String getWord() {
            return word;
        }

        public void setAbbreviation(String abbreviation) {
            this.abbreviation = abbreviation;
        }

        public void setDerivation(String derivation) {
            this.derivation = derivation;
        }

        public void setExample(String example) {
            this.example = example;
        }

        public void setExplanation(String explanation) {
            this.explanation = explanation;
        }

        public void setPinyin(String pinyin) {
            this.pinyin = pinyin;
        }

        public void setWord(String word) {
            this.word = word;
        }
    }
}
