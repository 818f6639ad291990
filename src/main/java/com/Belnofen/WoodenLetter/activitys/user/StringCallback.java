/*
 * Single-method callback interface that passes one String result to a listener.
 */
package com.Belnofen.WoodenLetter.activitys.user;

public interface StringCallback {
    void onResult(String str);
}
