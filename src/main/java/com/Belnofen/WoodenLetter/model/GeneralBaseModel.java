/*
 * Plain holder for two integer codes, a message and an untyped payload.
 */
package com.Belnofen.WoodenLetter.model;

import androidx.annotation.Keep;

/**
 * Stops code shrinking from removing or renaming this class.
 */
@Keep
public class GeneralBaseModel {
    public Integer code;
    public Integer retCode;
    public String message;
    public Object data;
}
