/*
 * I/O failure carrying the AudioErrorReason, whose name becomes the message, plus a SegmentRef
 * that can point at the segment and field at fault.
 */
package com.Belnofen.WoodenLetter.program.filetools.audio;

import java.io.IOException;

public final class ExtractionException extends IOException {
    private final AudioErrorReason reason;
    private final SegmentRef rangeError;

    public ExtractionException(AudioErrorReason audioErrorReason, SegmentRef segmentRef) {
        super(audioErrorReason.name());
        this.reason = audioErrorReason;
        this.rangeError = segmentRef;
    }

    public final SegmentRef getRangeError() {
        return this.rangeError;
    }

    public final AudioErrorReason getReason() {
        return this.reason;
    }
}
