/*
 * Receives the text that InputDialog accepted, untrimmed, after its non-blank check.
 */
package com.Belnofen.WoodenLetter.app.dialog;

public interface OnTextSubmitListener {
    void onTextSubmit(String text);

}
