/*
 * Value object pairing a source name with its track list, with equality and hashing built from
 * both fields by content.
 */
package com.Belnofen.WoodenLetter.program.filetools.audio;

import java.util.ArrayList;

public final class ProbeResult {
    public final String name;
    public final ArrayList tracks;

    /**
     * Both arguments must be non-null, because equals and hashCode call methods on them.
     */
    public ProbeResult(String str, ArrayList arrayList) {
        this.name = str;
        this.tracks = arrayList;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ProbeResult)) {
            return false;
        }
        ProbeResult audioSourceInfo = (ProbeResult) obj;
        if (this.name.equals(audioSourceInfo.name) && this.tracks.equals(audioSourceInfo.tracks)) {
            return true;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // E.g. a name hashing to 2 and tracks hashing to 5 give 2 * 31 + 5 = 67.
        return this.tracks.hashCode() + (this.name.hashCode() * 31);
    }

    @Override
    public final String toString() {
        return "AudioSourceInfo(name=" + this.name + ", tracks=" + this.tracks + ")";
    }
}
