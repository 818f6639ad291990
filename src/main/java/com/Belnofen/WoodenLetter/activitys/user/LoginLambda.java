/*
 * Function1 that starts the login coroutine in a given CoroutineScope with the captured user name,
 * password and isUname flag; invoke delegates to launchLogin and returns Unit.
 */
package com.Belnofen.WoodenLetter.activitys.user;

import com.litesuits.android.log._0000O000000oo0OOO0O0;

import e9.OutputHelper;

import inputlayout.TextInputLayoutHelper;

import k8.DialogShower;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import kotlinx.coroutines.CoroutineScope;

import n.ViewHelper2;

import org.json.alipay._0000O000000ooOO000o;

import r8.TextTransformer;

import t9.ShortSource2;

final class LoginLambda extends Lambda implements Function1 {
    // Encoded string table; each use decodes its entry with keys computed on the spot.
    private static final short[] ENCODED = {};
    final String user;
    final String password;
    final boolean isUname;
    final UserLoginActivity activity;

    /**
     * super(1) sets the arity to one argument, the CoroutineScope.
     */
    LoginLambda(String user, String password, boolean isUname, UserLoginActivity activity) {
        super(1);
        this.user = user;
        this.password = password;
        this.isUname = isUname;
        this.activity = activity;
    }

    /**
     * Before launching, passes cs together with a string decoded from ENCODED to
     * DialogShower.show.
     */
    public final void launchLogin(CoroutineScope cs) {
        int key = _0000O000000ooOO000o.o0o0OoOo(OutputHelper.keySeed());
        DialogShower.show(cs, ShortSource2.decode(ENCODED,
                0x1aba43 ^ _0000O000000ooOO000o.o0o0OoOo(_0000O000000oo0OOO0O0.ooo0ooo()),
                0x1aab1a ^ _0000O000000ooOO000o.o0o0OoOo(ViewHelper2.keySeed()), key ^ 0x1aa827));
        // The LoginCoroutine is built with a null continuation because it only acts as a template,
        // which create copies with the real continuation.
        TextTransformer.launch(cs, null, null, new LoginCoroutine(user, password, isUname, activity, null), 3, null);
    }

    @Override
    public Object invoke(Object cs) {
        launchLogin((CoroutineScope) cs);
        return TextInputLayoutHelper.unit();
    }
}
