/*
 * Holds a data object with a message string and a day count, next to the inherited status fields.
 */
package com.Belnofen.WoodenLetter.model;

import androidx.annotation.Keep;

@Keep
public class RedeemMemberResultModel extends UNIBaseModel {
    public ResultData data;

    @Keep
    public static class ResultData {
        public String message;
        /**
         * Primitive int, so a missing days key leaves 0 rather than null.
         */
        public int days;
    }
}
