/*
 * Stores booleans, floats and ints in SharedPreferences through one class, with kind choosing the
 * type; the three shared instances cover kinds 0, 1 and 2. write only adds to a caller-owned
 * editor without committing it, and read returns the stored value or a zero default.
 */
package prefs;

import android.content.SharedPreferences;

// kind: 0 boolean, 1 float, otherwise int
public final class PrefCodec implements PrefAccessor {
    public static final PrefCodec BOOLEAN_CODEC = new PrefCodec(0);
    public static final PrefCodec FLOAT_CODEC = new PrefCodec(1);
    public static final PrefCodec INT_CODEC = new PrefCodec(2);

    public final int kind;

    public PrefCodec(int kind) {
        this.kind = kind;
    }

    @Override
    public final void write(String key, Object value, SharedPreferences.Editor editor) {
        switch (this.kind) {
            case 0: {
                // value must be a Boolean here. Kinds 1 and 2 take any Number, narrowed by
                // floatValue or intValue, e.g. 3.9 stored as an int becomes 3.
                editor.putBoolean(key, ((Boolean) value).booleanValue());
                return;
            }
            case 1: {
                editor.putFloat(key, ((Number) value).floatValue());
                return;
            }
            case 2: {
                editor.putInt(key, ((Number) value).intValue());
                return;
            }
            default: {
                editor.putInt(key, ((Number) value).intValue());
                return;
            }
        }
    }

    @Override
    public final Object read(SharedPreferences preferences, String key) {
        switch (this.kind) {
            case 0: {
                // A missing key reads as false, 0.0f or 0, so absence cannot be told apart from a
                // stored zero.
                return preferences.getBoolean(key, false);
            }
            case 1: {
                return Float.valueOf(preferences.getFloat(key, 0.0f));
            }
            case 2: {
                return preferences.getInt(key, 0);
            }
            default: {
                return Integer.valueOf(preferences.getInt(key, 0));
            }
        }
    }
}
