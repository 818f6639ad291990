// Stand-in for the QQ sign-in SDK's AuthActivity (com.tencent.tauth, not served here): a plain
// activity; sign-in is not rebuilt.
package com.tencent.tauth;

import android.app.Activity;

public class AuthActivity extends Activity {
}
