/*
 * Holds a code and a data object with verse and author strings, without the shared status fields.
 */
package com.Belnofen.WoodenLetter.model;

import androidx.annotation.Keep;

@Keep
public class VerseModel {
    public Integer code;
    public ResultBean data;

    @Keep
    public static class ResultBean {
        public String verse;
        public String author;
    }
}
