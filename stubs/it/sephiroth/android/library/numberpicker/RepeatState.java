// Stand-in for the numberpicker library's hold-to-repeat state (it.sephiroth.android.library.numberpicker,
// not served here): while repeating is set, the picker steps in the direction that the sign of direction gives
// every delayMillis ms on handler.
package it.sephiroth.android.library.numberpicker;

import android.os.Handler;
import android.os.Looper;

public class RepeatState {
    public boolean repeating;
    public int direction;
    public long delayMillis = 100L;
    public final Handler handler = new Handler(Looper.getMainLooper());
}
