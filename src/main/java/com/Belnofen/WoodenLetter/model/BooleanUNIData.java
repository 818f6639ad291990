/*
 * Gson model whose data is a primitive boolean, so a missing or null value leaves it false.
 */
package com.Belnofen.WoodenLetter.model;

import androidx.annotation.Keep;

@Keep
public class BooleanUNIData extends UNIBaseModel {
    public boolean data;
}
