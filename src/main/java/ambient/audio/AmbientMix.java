/*
 * Holds one ambient sound as a name, a raw resource id and a playback volume, with equality,
 * hashing and text form built from all three fields. equals and hashCode call methods on name, so
 * a null name throws.
 */
package ambient.audio;

import androidx.recyclerview.widget.o0000O0_2;

public final class AmbientMix {
    public final String name;
    public final int rawResId;
    public final float volume;

    /**
     * Arguments come in the order volume, resource id, name, which is the reverse of the field
     * order.
     */
    public AmbientMix(float f, int i, String str) {
        this.name = str;
        this.rawResId = i;
        this.volume = f;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj)
            return true;
        if (!(obj instanceof AmbientMix))
            return false;
        AmbientMix ambientMix = (AmbientMix) obj;
        // Volume is compared with Float.compare, so two NaN volumes match while 0.0 and -0.0 do
        // not.
        return this.name.equals(ambientMix.name) && this.rawResId == ambientMix.rawResId
                && Float.compare(this.volume, ambientMix.volume) == 0;
    }

    @Override
    public final int hashCode() {
        return Float.floatToIntBits(this.volume) + ((((this.name.hashCode() * 31) + this.rawResId) * 31) + 0);
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("AmbientMix(id=");
        sb.append(this.name);
        sb.append(", rawResId=");
        sb.append(this.rawResId);
        sb.append(", volume=");
        return o0000O0_2.OooOO0O(sb, this.volume, ')');
    }
}
