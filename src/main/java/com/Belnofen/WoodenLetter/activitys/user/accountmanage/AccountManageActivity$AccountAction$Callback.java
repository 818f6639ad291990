/*
 * Handles the two-string result of an account action for the account-management activity. onResult
 * receives a request id and a data string and hands each one, together with a string built from
 * the shared static short table, to the same helper. It then looks up the activity held by this
 * callback and an account service, and forwards them through dispatchResult to the activity's
 * access$1100 method. Every method here is one loop over a switch whose case comes from a hashed
 * state string. Each case either sets the next state or calls a guard helper and loops again, and
 * a method leaves only through its return case.
 */
package com.Belnofen.WoodenLetter.activitys.user.accountmanage;

import anchor.AnchorGuard;

import androidx.appcompat.text._0000O000000oo00oo00O;
import androidx.collection._0000O000000oOooOooo;
import androidx.core.content.pm._0000O000000oooOo0o0O;
import androidx.core.text.util.oOOoOoOo;
import androidx.customview._0000O000000o0OoOO0O;
import androidx.documentfile.provider._0000O000000o0o0oOO0O;
import androidx.interpolator.view.animation._0000O000000o000OOoo0o;
import androidx.lifecycle.ktx.ooOOoo0;
import androidx.lifecycle.viewmodel.ktx.o0ooOO00;
import androidx.navigation.fragment._0000O000000o0OOO;
import androidx.navigation.fragment._0000O000000oo0oo0;
import androidx.navigation.fragment._0000O000000oo0ooo0o0;
import androidx.navigation.fragment.ktx._0000O000000o0OoOo0oo;
import androidx.recyclerview.widget.oOOOoOO0;

import axis.AxisGuard;

import beacon.BeaconGuard;

import border.BorderGuard;

import branch.BranchGuard;

import canvas.CanvasGuard;

import circuit.CircuitGuard;

import com.Belnofen.WoodenLetter.activitys.search.SearchGuard;
import com.Belnofen.WoodenLetter.activitys.user.StringPairCallback;
import com.Belnofen.WoodenLetter.activitys.user.membersub.MemberSubGuard;
import com.Belnofen.WoodenLetter.program.dailyutils.decisions.DecisionGuard;
import com.Belnofen.WoodenLetter.program.devicetools.appmanager.AppManagerGuard;
import com.Belnofen.WoodenLetter.program.imageutils.gif.ShortStringDecoder;
import com.Belnofen.WoodenLetter.program.otherutils.OtherUtilsGuard;
import com.Belnofen.WoodenLetter.program.otherutils.webtoapp.WebToAppGuard;
import com.Belnofen.WoodenLetter.program.textutils.article.ArticleGuard;
import com.Belnofen.WoodenLetter.routers.RouterGuard;
import com.alipay.apmobilesecuritysdk.d._0000O000000oooo0o;
import com.google.android.material.bottomappbar._000O00000Oo0OOoOoo0;
import com.google.android.material.switchmaterial._0000O000000oo0oOooo;
import com.google.android.material.theme._0000O000000oooOoOOO0;
import com.google.android.material.timepicker.o0O000;
import com.google.gson.internal._000O00000Oo000OoOO0o0;
import com.litesuits.android.log._0000O000000o000O000ooo0;
import com.qq.e.mediation.comm._0ooo00oO;
import com.tencent.mm.opensdk.OO0;

import delta.DeltaGuard;

import junction.JunctionGuard;

import keel.KeelGuard;

import kernel.KernelGuard;

import kotlinx.coroutines._0000O000000ooO0O0oO0;

import lantern.LanternGuard;

import ledger.LedgerGuard;

import margin.MarginGuard;

import needle.NeedleGuard;

import orbit.OrbitGuard;

import pivot.PivotGuard;

import vertex.VertexGuard;

import zenith.ZenithGuard;

/**
 * Keeps a reference to the activity given to the package-private constructor, so that findActivity
 * can read it back from the static side.
 */
public final class AccountManageActivity$AccountAction$Callback implements StringPairCallback {
    /**
     * One array serves both decoded strings in onResult: getShortTable returns this same array
     * twice, and each decoder gets its own key values. Editing any entry therefore changes both
     * strings.
     */
    private static final short[] shortTable = {1873, 1866, 1869, 1867, 1866, 1901, 1856, 1115, 1092, 1105, 1114, 1149, 1104};
    /**
     * Set once in the constructor and never reassigned. findActivity reaches it by casting its
     * argument to this class, so passing any other type throws ClassCastException.
     */
    final AccountManageActivity activity;

    /**
     * Casts each argument to the type that access$1100 expects and forwards them all in the same
     * order. A wrong runtime type fails with ClassCastException in the forwarding case rather than
     * at the caller. The method has no return value, and its only exit is the case that returns.
     */
    public static void dispatchResult(Object activity, Object service, boolean flag, Object first, Object second,
            Object third, int mask, Object extra) {
        // The state string is hashed to pick the next case to run.
        String state = "\u06e8\u06e8\u06e5";
        while (true) {
            // The hash of the state string is XORed with a fixed constant to get the case label.
            // The default branch leaves the state unchanged and goes round again, so only the
            // listed labels make progress.
            switch (_0000O000000o000O000ooo0._0000O000000o00OO000oo_3(state) ^ 0x1abadb) {
                case 210:
                    break;
                case 2559:
                case 3102:
                    // While this guard returns non-zero, the state is left as it is, so this case
                    // runs again after the helper call. Only a zero guard value moves the state
                    // on.
                    if (JunctionGuard.value() != 0) {
                        _0000O000000oo0oOooo._0O00ooOOo();
                        continue;
                    }
                    state = "\u06e3\u06e0\u06e3";
                    continue;
                case 3325:
                    return;
                case 5595:
                    // The only place the forwarding happens. onResult passes flag false, its
                    // request id and data as the first and second strings, and null for the third
                    // string and for extra.
                    AccountManageActivity.access$1100((AccountManageActivity) activity,
                            (com.Belnofen.WoodenLetter.services.account.AccountService) service, flag, (String) first,
                            (String) second, (String) third, mask, extra);
                    if (CircuitGuard.value() >= 0) {
                        _0000O000000o0OoOO0O._0000O000000ooo0000O0();
                        continue;
                    }
                    state = "\u06e3\u06e0\u06e3";
                    continue;
                case 29200:
                    if (_0000O000000oooOo0o0O._000O00000OoOooOO0() > 0) {
                        state = "\u06e8\u06e8\u06e5";
                    }
                    continue;
                case 29502:
                    if (KeelGuard.value() < 0) {
                        if (_0000O000000oo0oo0._0000O000000ooo00Ooo() >= 0) {
                            ooOOoo0._0000O000000o0o0oO0o0o();
                            continue;
                        }
                        state = "\u06e1\u06e3\u06e2";
                        continue;
                    }
                    // Breaking out of the switch drops to the shared assignment below the switch,
                    // which gives every breaking case the same next state.
                    break;
                case 32657:
                    state = MemberSubGuard.value() <= 0 ? "\u06e7\u06e5\u06e1" : "\u06e2\u06e6\u06e8";
                    continue;
                default:
                    continue;
            }
            // Reached only through a break, never through continue, so it is the common exit state
            // for the cases that break.
            state = "\u06e7\u06e1\u06e4";
        }
    }

    /**
     * Builds the result in two steps. One case reads the field into found, another copies found
     * into activity, and a third resets activity to null. The return case hands back whatever
     * activity holds at that moment, which is null if the copy case has not run since the last
     * reset.
     */
    public static AccountManageActivity findActivity(Object callback) {
        String state = "\u06e0\u06e0\u06e5";
        AccountManageActivity activity = null;
        AccountManageActivity found = null;
        while (true) {
            switch (_0000O000000o000O000ooo0._0000O000000o00OO000oo_3(state) ^ 0x1aaae3) {
                case 6:
                    if (SearchGuard.value() <= 0) {
                        if (LanternGuard.value() < 0) {
                            state = "\u06e3\u06e1\u06df";
                        }
                        continue;
                    }
                    break;
                case 346:
                    if (CanvasGuard.value() >= 0) {
                        activity = found;
                        continue;
                    }
                    state = "\u06e0\u06e5\u06e5";
                    activity = found;
                    continue;
                case 355:
                    return activity;
                case 4167:
                case 6176:
                    state = "\u06e0\u06e5\u06e5";
                    continue;
                case 5316:
                    break;
                case 5322:
                    if (OrbitGuard.value() >= 0) {
                        _0000O000000o0OoOo0oo._000O00000Oo0OOO0OoO();
                        continue;
                    }
                    state = "\u06e2\u06e3\u06e4";
                    continue;
                case 6311:
                    if (BeaconGuard.value() > 0) {
                        state = "\u06e0\u06e0\u06e5";
                    }
                    continue;
                case 7330:
                    // The cast requires callback to be an instance of this class. onResult passes
                    // this, which always satisfies it.
                    found = ((AccountManageActivity$AccountAction$Callback) callback).activity;
                    if (AxisGuard.value() <= 0) {
                        o0O000._0000O000000o0Oo00oo();
                        continue;
                    }
                    state = "\u06e0\u06e7\u06e0";
                    continue;
                case 7673:
                    state = "\u06e5\u06e4\u06e8";
                    activity = null;
                    continue;
                case 28423:
                    if (_0000O000000oOooOooo._000O00000Ooo0000o0O() >= 0) {
                        DecisionGuard.tick();
                        continue;
                    }
                    state = "\u06e3\u06e8\u06df";
                    continue;
                default:
                    continue;
            }
            state = "\u06e7\u06e6\u06e3";
        }
    }

    /**
     * Package-private, so only code in this package can create the callback. The activity is fixed
     * for the callback's whole lifetime.
     */
    AccountManageActivity$AccountAction$Callback(AccountManageActivity activity) {
        this.activity = activity;
    }

    /**
     * Returns the static array itself, not a copy: source is set to shortTable and table to source
     * by plain assignment. A caller that writes into the result changes what every later call
     * sees. One case resets table to null, so the value returned depends on which of these cases
     * ran last.
     */
    public static short[] getShortTable() {
        String state = "\u06e5\u06e7\u06e1";
        short[] table = null;
        short[] source = null;
        while (true) {
            switch (_0000O000000o000O000ooo0._0000O000000o00OO000oo_3(state) ^ 0x1ac23f) {
                case 58:
                    state = "\u06e2\u06e0\u06e4";
                    table = null;
                    continue;
                case 62:
                    break;
                case 3005:
                case 29724:
                    if (OtherUtilsGuard.value() <= 0) {
                        WebToAppGuard.tick();
                        continue;
                    }
                    state = "\u06e3\u06e4\u06e0";
                    continue;
                case 26978:
                    if (_0000O000000o0OOO._0000O000000o0OO0o0() < 0) {
                        state = "\u06e5\u06e7\u06e1";
                    }
                    continue;
                case 27104:
                    source = shortTable;
                    state = "\u06e1\u06e3\u06e0";
                    continue;
                case 27841:
                    if (NeedleGuard.value() >= 0) {
                        OO0._00O000o0oo();
                        state = "\u06e2\u06df";
                        table = source;
                        continue;
                    }
                    state = "\u06e3\u06e4\u06e0";
                    table = source;
                    continue;
                case 28761:
                    if (MarginGuard.value() > 0) {
                        state = "\u06e3\u06e0\u06e0";
                    }
                    continue;
                case 28794:
                    state = "\u06e6\u06e5\u06e4";
                    continue;
                case 29856:
                    // Hands back table as it stands, which is null if the resetting case ran after
                    // the copy.
                    return table;
                case 31808:
                    if (_0000O000000oooo0o._0000O000000ooOOO0oo0() >= 0) {
                        state = LedgerGuard.value() <= 0 ? "\u06e7\u06e0\u06e0"
                                : "\u06e0\u06e8\u06e7";
                        continue;
                    }
                    break;
                default:
                    continue;
            }
            state = "\u06e2\u06df\u06e2";
        }
    }

    /**
     * Needs six integer keys, two copies of the short table, the activity and the service before
     * it can decode and dispatch. keys must be allocated before any slot is written, each slot
     * must be written before it is unboxed, and the tables must be fetched before the decode calls
     * use them. A slot that is unboxed while still null throws NullPointerException.
     */
    @Override
    public void onResult(String requestId, String data) {
        int key5 = 0;
        short[] firstTable = null;
        int key4 = 0;
        int key3 = 0;
        short[] secondTable = null;
        // Six boxed slots, filled one case at a time. Each key variable is then unboxed from its
        // slot, so the order of assignment and read matters.
        Object[] keys = null;
        String state = "\u06e2\u06e6";
        int key0 = 0;
        int key2 = 0;
        int key1 = 0;
        com.Belnofen.WoodenLetter.services.account.AccountService service = null;
        AccountManageActivity activity = null;
        while (true) {
            switch (_0000O000000o000O000ooo0._0000O000000o00OO000oo_3(state) ^ 0x1abde4) {
                case 928:
                    // Both tables come from getShortTable and so are the same array. They differ
                    // only in the key values used with them below.
                    firstTable = getShortTable();
                    if (_0000O000000oooOoOOO0._0000O000000ooOoo0OOO() <= 0) {
                        state = "\u06e7\u06e0\u06e3";
                        continue;
                    }
                    state = "\u06e7\u06e1\u06e0";
                    continue;
                case 933:
                    // Slot 5 feeds only the third key argument of the first decode call.
                    keys[5] = new Integer(1898701);
                    if (DeltaGuard.value() >= 0) {
                        _0000O000000o0o0oOO0O._0ooOooOo0_2();
                        state = "\u06e5\u06e6\u06e5";
                        continue;
                    }
                    state = "\u06e3\u06e5\u06e7";
                    continue;
                case 1913:
                    // Can be null if findActivity returns before its copy case has run. That null
                    // is passed on unchecked to dispatchResult.
                    activity = findActivity(this);
                    if (_0000O000000oo0ooo0o0._000O00000Oo0OoO() <= 0) {
                        continue;
                    }
                    state = "\u06e2\u06e3\u06e7";
                    continue;
                case 2759:
                    return;
                case 2840:
                    // Unboxing throws NullPointerException if slot 2 has not been set yet.
                    key2 = (Integer) keys[2];
                    state = "\u06e0\u06e8\u06e2";
                    continue;
                case 2849:
                    keys[1] = new Integer(7456157);
                    if (_0000O000000oo0ooo0o0._000O00000Oo0OoO() <= 0) {
                        _0000O000000o000OOoo0o._000O00000Ooo00Oo0o0();
                        continue;
                    }
                    state = "\u06e2\u06e5\u06e0";
                    continue;
                case 2938:
                    secondTable = getShortTable();
                    if (_0000O000000oo00oo00O.oOoOoo0O() <= 0) {
                        continue;
                    }
                    state = "\u06e7\u06e4\u06e1";
                    continue;
                case 3865:
                    keys[2] = new Integer(5945823);
                    if (_000O00000Oo000OoOO0o0._0OOOO0() < 0) {
                        state = "\u06df\u06df\u06e0";
                    }
                    continue;
                case 3874:
                    // The service is fetched once per result and passed unchanged into
                    // dispatchResult.
                    service = _0ooo00oO._00O0Oo0();
                    state = "\u06df\u06e2\u06e1";
                    continue;
                case 4930:
                    key1 = (Integer) keys[1];
                    if (PivotGuard.value() >= 0) {
                        ZenithGuard.value();
                        state = "\u06e7\u06e3\u06e1";
                        continue;
                    }
                    state = "\u06e3\u06e7\u06e0";
                    continue;
                case 5694:
                    // Parameter names are decoded from the short table with the XOR-masked keys.
                    _0000O000000ooO0O0oO0._000O00000Ooo00oOooo(data,
                            ShortStringDecoder.decode(firstTable, ~key1 & 0x71c59a | ~0x71c59a & key1,
                            ~key2 & 0x5ab9d9 | ~0x5ab9d9 & key2, ~key5 & 0x1cfcf9 | ~0x1cfcf9 & key5));
                    state = "\u06e4\u06e6\u06df";
                    continue;
                case 5890:
                    keys[4] = new Integer(8940258);
                    state = "\u06e5\u06e5\u06e1";
                    continue;
                case 6745:
                    state = "\u06e3\u06e4\u06df";
                    continue;
                case 6842:
                    // Key 0 is used only to build the mask passed to dispatchResult.
                    key0 = (Integer) keys[0];
                    if (ZenithGuard.value() >= 0) {
                        KernelGuard.tick();
                        continue;
                    }
                    state = "\u06e7\u06e8\u06e1";
                    continue;
                case 6884:
                    keys[0] = new Integer(2463204);
                    if (VertexGuard.value() <= 0) {
                        _000O00000Oo0OOoOoo0._0000O000000ooOOO0Ooo();
                        continue;
                    }
                    state = "\u06e8\u06e0\u06e0";
                    continue;
                case 6885:
                    if (oOOOoOO0.oOOO0o0O() <= 0) {
                        oOOoOoOo._0000O000000o0OOoOoO();
                        continue;
                    }
                    state = "\u06df\u06e5\u06e3";
                    continue;
                case 29935:
                    keys[3] = new Integer(4706770);
                    if (RouterGuard.value() <= 0) {
                        BranchGuard.tick();
                        continue;
                    }
                    state = "\u06e0\u06e0\u06e6";
                    continue;
                case 29964:
                    state = "\u06df\u06df\u06e1";
                    continue;
                case 30784:
                    key3 = (Integer) keys[3];
                    if (BorderGuard.value() >= 0) {
                        continue;
                    }
                    state = "\u06e7\u06e0\u06e2";
                    continue;
                case 30882:
                    key5 = (Integer) keys[5];
                    state = "\u06e1\u06e0\u06e5";
                    continue;
                case 30925:
                    key4 = (Integer) keys[4];
                    state = "\u06e5\u06e6";
                    continue;
                case 31684:
                    // The mask argument is key0 ^ 0x2595f4, by the same identity as the decode
                    // arguments. The flag is always false here, and the third string and extra are
                    // always null.
                    dispatchResult(activity, service, false, requestId, data, null, ~key0 & 0x2595f4 | ~0x2595f4 & key0, null);
                    if (ArticleGuard.value() > 0) {
                        state = "\u06e3\u06e8\u06e8";
                    }
                    continue;
                case 1728792:
                    state = oOOOoOO0.oOOO0o0O() <= 0 ? "\u06e6\u06df\u06e2" : "\u06e2\u06e6";
                    continue;
                case 1728837:
                    // Uses the second copy of the table with a fixed 0, followed by key4 ^
                    // 0x886ae5 and key3 ^ 0x47d6f6. The result goes to the same helper that
                    // received data, this time paired with requestId.
                    _0000O000000ooO0O0oO0._000O00000Ooo00oOooo(requestId,
                            o0ooOO00._0000O000000ooO0O0OO(secondTable, 0, ~key4 & 0x886ae5 | ~0x886ae5 & key4,
                            ~key3 & 0x47d6f6 | ~0x47d6f6 & key3));
                    state = "\u06e5\u06e5\u06e4";
                    continue;
                case 1728928:
                    // Must come before every keys[i] assignment, since writing into a null array
                    // throws NullPointerException.
                    keys = new Object[6];
                    if (AnchorGuard.value() <= 0) {
                        AppManagerGuard.tick();
                        continue;
                    }
                    state = "\u06e8\u06e1\u06e4";
                    continue;
                default:
                    continue;
            }
        }
    }
}
