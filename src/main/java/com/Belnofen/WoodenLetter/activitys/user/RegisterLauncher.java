/*
 * Wraps a one-argument Kotlin lambda that, when invoked with a CoroutineScope, checks the scope
 * against null and launches a RegisterTask bound to the same UserRegisterActivity. Control runs
 * invoke, then invokeWrapper, then launchRegister. Each static helper does its work only when a
 * gate value passes a sign test, and otherwise returns 0 or null.
 */
package com.Belnofen.WoodenLetter.activitys.user;

import resultutil.ResultUnboxer;

import resources.ResourceFormatter;

import cn.lanrofen.databinding.model.BindingModelHelper;

import com.Belnofen.WoodenLetter.program.imageutils.hidepic.HidePicDecoder;
import com.makeramen.roundedimageview._00oOo0O0oO;
import com.tencent.open.web.security.o0o0Oo00;
import com.tencent.tauth._0000O000000ooO000o0;
import com.theartofdev.edmodo.cropper._0000O000000ooOO0Oo0O;

import resources.ActivityResourceHelper;

import inputlayout.TextInputLayoutHelper;

import widgets.DialogShower;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import kotlinx.coroutines.CoroutineScope;

import org.json.alipay._0000O000000ooOO000o;

import transform.TextTransformer;

import listitems.ListItemHelper;

final class RegisterLauncher extends Lambda implements Function1 {
    private static final short[] emptyShorts = {};
    /**
     * Activity handed to every RegisterTask this lambda launches; launchRegister reads it back
     * through getActivity.
     */
    final UserRegisterActivity activity;

    public static int hashOf(Object value) {
        return ResourceFormatter.gateValue() <= 0 ? _0000O000000ooOO000o.o0o0OoOo(value) : 0;
    }

    public static void invokeWrapper(Object launcher, Object scope) {
        if (_00oOo0O0oO.o0OO00O() < 0) {
            ((RegisterLauncher) launcher).launchRegister((CoroutineScope) scope);
        }
    }

    public static String decryptText(Object data, int start, int length, int key) {
        return BindingModelHelper.gateValue() <= 0
                ? _0000O000000ooO000o0._0000O000000o0O00ooo0o((short[]) data, start, length, key) : null;
    }

    RegisterLauncher(UserRegisterActivity userRegisterActivity) {
        // Arity 1 matches Function1, the single CoroutineScope argument.
        super(1);
        this.activity = userRegisterActivity;
        if (o0o0Oo00.ooO0OOO() >= 0) {
            Float result = Float.valueOf(ActivityResourceHelper.resolve(""));
            System.out.println(result);
        }
    }

    public static short[] getEmptyShorts() {
        return HidePicDecoder.gateValue() < 0 ? emptyShorts : null;
    }

    public static UserRegisterActivity getActivity(Object launcher) {
        return ResultUnboxer.gateValue() > 0 ? ((RegisterLauncher) launcher).activity : null;
    }

    public final void launchRegister(CoroutineScope scope) {
        short[] strArrEmptyShorts = getEmptyShorts();
        int iHashOf = hashOf(o0o0Oo00.ooooOOO());
        // Fails early on a null scope. The message comes from decryptText over the empty array,
        // with start, length and key each formed by XOR of a constant with a hashOf result.
        DialogShower.checkNotNull(scope, decryptText(strArrEmptyShorts, 0x1ac9a6 ^ hashOf(ListItemHelper.keyObject()), 0x1ab633 ^ hashOf(_0000O000000ooOO0Oo0O._0000O000000o0OOOOOO()), 0x1ac724 ^ iHashOf));
        // The task gets a null completion here; RegisterTask.create later builds the running copy
        // with the real continuation.
        TextTransformer.launch(scope, null, null, new RegisterTask(getActivity(this), null), 3, null);
    }

    @Override
    public Object invoke(Object p1) {
        invokeWrapper(this, (CoroutineScope) p1);
        // Function1 must return a value, so the lambda yields the unit object rather than the
        // launch result.
        return TextInputLayoutHelper.unit();
    }
}
