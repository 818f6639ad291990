package com.Belnofen.WoodenLetter.model;

import androidx.annotation.Keep;

/** Reply of the translation request: the source text and its translation. */
@Keep
public class TranslateResultModel extends UNIBaseModel {
    public Data data;

    @Keep
    public static class Data {
        public TransResult transResult;
    }

    @Keep
    public static class TransResult {
        public String src;
        public String dst;
    }
}
