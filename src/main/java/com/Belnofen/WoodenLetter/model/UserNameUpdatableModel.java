/*
 * Holds a single boolean data flag next to the inherited status fields; a missing key leaves it
 * false.
 */
package com.Belnofen.WoodenLetter.model;

import androidx.annotation.Keep;

@Keep
public class UserNameUpdatableModel extends UNIBaseModel {
    public boolean data;
}
