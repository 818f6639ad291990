/*
 * Points at one field of one audio segment, as carried by ExtractionException; two refs are equal
 * when both segment id and field match.
 */
package com.Belnofen.WoodenLetter.program.filetools.audio;

public final class SegmentRef {
    public final AudioRangeField field;
    public final long segmentId;

    public SegmentRef(long j, AudioRangeField audioRangeField) {
        this.segmentId = j;
        this.field = audioRangeField;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof SegmentRef)) {
            return false;
        }
        SegmentRef audioRangeError = (SegmentRef) obj;
        if (this.segmentId != audioRangeError.segmentId) {
            return false;
        }
        // The field is compared by reference, not with equals.
        if (this.field == audioRangeError.field) {
            return true;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // The 64-bit id is folded by XOR of its halves; e.g. id 4294967297 (high half 1, low half
        // 1) folds to 0, leaving just the field's hash.
        return this.field.hashCode() + (((int) (this.segmentId ^ (this.segmentId >>> 32))) * 31);
    }

    @Override
    public final String toString() {
        return "AudioRangeError(segmentId=" + this.segmentId + ", field=" + this.field + ")";
    }
}
