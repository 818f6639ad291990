/*
 * Holds the speech speed, pitch, volume and gap settings as plain ints.
 */
package com.Belnofen.WoodenLetter.program.textutils.tts;

public final class TtsParams {
    public int speed;
    public int pitch;
    public int volume;
    public int gap;
}
