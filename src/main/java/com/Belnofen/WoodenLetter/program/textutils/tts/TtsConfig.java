/*
 * Mutable holder for six text-to-speech int settings, with setters for all six and getters only
 * for speed, vocal, volume and pitch.
 */
package com.Belnofen.WoodenLetter.program.textutils.tts;

public final class TtsConfig
{
    private int speed;
    private int volume;
    private int pitch;
    private int tone;
    private int vocal;
    private int delay;

    public final int getSpeed() {
        return this.speed;
    }

    public final int getVocal() {
        return this.vocal;
    }

    public final int getVolume() {
        return this.volume;
    }

    public final int getPitch() {
        return this.pitch;
    }

    public final void setTone(final int tone) {
        this.tone = tone;
    }

    public final void setSpeed(final int speed) {
        this.speed = speed;
    }

    public final void setVocal(final int vocal) {
        this.vocal = vocal;
    }

    public final void setDelay(final int delay) {
        this.delay = delay;
    }

    public final void setVolume(final int volume) {
        this.volume = volume;
    }

    public final void setPitch(final int pitch) {
        this.pitch = pitch;
    }

    /**
     * Volume, speed and pitch start at 5. Tone, vocal and delay keep Java's default of 0 until
     * their setters are called.
     */
    public TtsConfig() {
        this.volume = 5;
        this.speed = 5;
        this.pitch = 5;
    }
}
