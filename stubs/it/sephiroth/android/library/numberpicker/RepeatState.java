// Stand-in for the numberpicker library's hold-to-repeat state (it.sephiroth.android.library.numberpicker,
// not served here): while OooO00o is set, the picker steps in the direction of OooOO0O's sign
// every OooOO0 ms on the handler OooOO0o.
package it.sephiroth.android.library.numberpicker;

import android.os.Handler;
import android.os.Looper;

public class RepeatState {
    public boolean OooO00o;
    public int OooOO0O;
    public long OooOO0 = 100L;
    public final Handler OooOO0o = new Handler(Looper.getMainLooper());
}
