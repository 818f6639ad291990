/*
 * Holds a response whose data is a single string, next to the inherited status fields.
 */
package com.Belnofen.WoodenLetter.model;

import androidx.annotation.Keep;

@Keep
public class FaceMergeDataModel extends UNIBaseModel {
    public String data;
}
