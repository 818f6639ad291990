// Stand-in for a helper of the Tencent ad SDK (com.qq.e, not served here; no ad is shown),
// under the obfuscated name that the app's code imports: constants that its checks compare,
// and the small calls that it makes. It hides and decodes nothing.
package com.qq.e.ads.nativ.widget;

import com.Belnofen.WoodenLetter.app.dialog.BaseDialog;

public final class o0Oo0oo0 {
    private o0Oo0oo0() {
    }

    public static int _000O00000Ooo000oo() {
        return -1;
    }

    public static void _0Ooo0000(Object dialog, int titleRes) {
        ((BaseDialog) dialog).setTitleRes(titleRes);
    }
}
