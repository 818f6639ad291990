/*
 * Mutable holder for text-to-speech options (voice type, speed, pitch, volume) and a text
 * selection range. Speed, pitch and volume start at 5, while voiceType and both selection bounds
 * start at 0.
 */
package com.Belnofen.WoodenLetter.program.textutils.tts;

public final class TtsSettings {
    /**
     * The selection bounds can be set but have no getters in this class, so the class itself never
     * reads them.
     */
    private int selectionStart;
    private int selectionEnd;
    private int voiceType;
    private int speed = 5;
    private int pitch = 5;
    private int volume = 5;

    public final int getPitch() {
        return this.pitch;
    }

    public final int getSpeed() {
        return this.speed;
    }

    public final void setSelectionStart(int i) {
        this.selectionStart = i;
    }

    public final int getVoiceType() {
        return this.voiceType;
    }

    /**
     * The setters store any int as given, with no clamping or range check, so callers must keep
     * values in whatever range the speech engine accepts.
     */
    public final void setPitch(int i) {
        this.pitch = i;
    }

    public final void setSpeed(int i) {
        this.speed = i;
    }

    public final void setSelectionEnd(int i) {
        this.selectionEnd = i;
    }

    public final int getVolume() {
        return this.volume;
    }

    public final void setVolume(int i) {
        this.volume = i;
    }

    public final void setVoiceType(int i) {
        this.voiceType = i;
    }
}
