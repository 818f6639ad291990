// Stand-in for AndroLua's LuaBaseActivity (com.androlua, not served here): a plain activity that
// the screens extend. The Lua engine is not rebuilt: doAsset runs no script.
package com.androlua;

import androidx.appcompat.app.AppCompatActivity;

public class LuaBaseActivity extends AppCompatActivity {
    protected LuaBaseActivity activity = this;

    /** Would run the named Lua script from the assets; no engine here, so nothing runs. */
    public void doAsset(String name) {
    }
}
