package com.Belnofen.WoodenLetter.model;

import androidx.annotation.Keep;

/** Reply of the couplet request: the composed couplet's text. */
@Keep
public class CoupletModel extends UNIBaseModel {
    public Data data;

    @Keep
    public static class Data {
        public String text;
    }
}
