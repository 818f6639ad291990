/*
 * Connects a list of subscription items to the activity that shows them: a click at a position
 * looks the item up in the held list and passes it, with the held activity, to the activity's
 * static selection handler. The callbacks reach the two fields only through the static accessors
 * getActivity and getItems, which take the listener as a plain Object. Each callback and accessor
 * loops over a switch whose selector is a helper's value for the current marker string, XORed with
 * a per-method constant. A case acts, sets the next marker or returns, and selector values with no
 * case just loop again.
 */
package com.Belnofen.WoodenLetter.activitys.user.membersub;

import android.support.v4.graphics.drawable._0000O000000ooOo00oo;

import androidx.appcompat.text._0000O000000oo00oo00O;
import androidx.asynclayoutinflater._0000O000000o0ooO0O0oo;
import androidx.core.ktx._0000O000000oo0oo0000;
import androidx.recyclerview.oOOo0OO0;
import androidx.vectordrawable._0ooo00;

import lists.ListHelper;

import config.ConfigHelper;

import com.Belnofen.WoodenLetter.program.devicetools.appmanager.AppInstallHelper;
import com.Belnofen.WoodenLetter.program.imageutils.aiphoto.detect.body.StringDecoder;
import com.Belnofen.WoodenLetter.program.imageutils.tabelrec.TabelRecHelper;
import com.alipay.apmobilesecuritysdk.otherid._0000O000000o00oOo0O0Oo;
import com.google.android.material.radiobutton._000O00000Oo00O00oO0;
import com.litesuits.android.log._0000O000000o000O000ooo0;
import com.qq.e.comm.pi._0000O000000ooooo00;
import com.ta.utdid2.a.a._0000O000000ooO0oOOo;
import com.theartofdev.edmodo.cropper._0000O000000o0Ooo00O0;

import suppress.SuppressHelper;

import exec.ExecHelper;

import maths.MathHelper;

import io.github.selnovio.coloredshadow._000O00000Oo0OO0O0Oo;

import switches.SwitchHelper;

import java.util.List;

import app.tool.CacheHelper;

import counts.CountHelper;

import refresh.RefreshHelper;

import position.PosHelper;

import app.reveal.MiscUtils;

import index.IndexHelper;

import prefs.PrefsHelper;
import prefs.OptionHelper;

import clock.ClockUtils;

import holder.ListHolder.Callback;

/**
 * Callback for the subscription item list; forwards a selected item to the activity.
 * Each method runs a state machine keyed by marker strings.
 */
public final class ItemSelectListener implements Callback {
    /**
     * Activity handed to selectItem on a click; the callbacks read it through getActivity rather
     * than directly.
     */
    final MemberSubActivity activity;
    /**
     * Item list indexed by the clicked position; the reference passed in is stored, so changes the
     * caller makes to that same list are seen by later clicks.
     */
    final List<MemberSubItem> items;

    ItemSelectListener(MemberSubActivity MemberSubActivity, List<? extends MemberSubItem> list) {
        this.activity = MemberSubActivity;
        // Unchecked cast from the wildcard type; the elements are still MemberSubItem instances,
        // so reading them back as such holds.
        this.items = (List<MemberSubItem>) list;
    }

    @Override
    public void onItemClick(int i) {
        String str = "\u06e6\u06e1\u06e6";
        while (true) {
            // The selector is the helper's value for the current marker XORed with 0x1ab6a0; only
            // three values have cases, and any other value loops again without changing the
            // marker.
            switch (_0000O000000o000O000ooo0._0000O000000o00OO000oo_3(str) ^ 0x1ab6a0) {
                case 7678:
                    str = "\u06e6\u06e1\u06e6";
                    continue;
                case 30507:
                    // Fetches the activity and the element at position i through the static
                    // accessors and hands both to selectItem; the element is cast to
                    // MemberSubItem, and an out-of-range i is left to ListHelper.getItemAt.
                    selectItem(getActivity(this), (MemberSubItem) ListHelper.getItemAt(getItems(this), i));
                    // Replaces the marker after the selection; whether the loop then returns
                    // depends on the selector this marker produces.
                    str = "\u06e6\u06e1";
                    continue;
                case 1731099:
                    return;
                default:
                    continue;
            }
        }
    }

    @Override
    public void onItemLongClick(int i) {
        String str = "\u06e1\u06e5\u06e4";
        while (true) {
            // The position i is never read; the only work is choosing the next marker from
            // SwitchHelper.getState(), one marker when the state is at most zero and another
            // otherwise.
            switch (_0000O000000o000O000ooo0._0000O000000o00OO000oo_3(str) ^ 0x1ac968) {
                case 26152:
                    return;
                case 1709461:
                    str = SwitchHelper.getState() <= 0 ? "\u06e7\u06e2\u06e5" : "\u06e1\u06e5\u06e4";
                    continue;
                default:
                    continue;
            }
        }
    }

    @Override
    public void onCheckedChanged(boolean z) {
        while (true) {
            // The marker is a constant and z is never read, so every pass computes the same
            // selector; the method returns when that selector equals 3917 and otherwise repeats
            // the same pass.
            switch (_0000O000000o000O000ooo0._0000O000000o00OO000oo_3("\u06e5\u06df\u06e8") ^ 0x1ab2c3) {
                case 3917:
                    return;
                default:
                    continue;
            }
        }
    }

    /**
     * Parameters are typed Object and cast inside: obj must be a MemberSubActivity and obj2 a
     * MemberSubItem, or the cast in the selecting case throws ClassCastException; a null obj2
     * passes the cast unchanged.
     */
    public static void selectItem(Object obj, Object obj2) {
        String str = "\u06e4\u06e1\u06e3";
        while (true) {
            switch (_0000O000000o000O000ooo0._0000O000000o00OO000oo_3(str) ^ 0x1aa81e) {
                case 1686:
                    // The only case that touches the arguments: delegates to the activity's static
                    // handler, then moves on to a new marker.
                    MemberSubActivity.onItemSelected((MemberSubActivity) obj, (MemberSubItem) obj2);
                    str = "\u06e6\u06e1\u06e4";
                    continue;
                case 1788:
                    break;
                case 4632:
                    // Both checks must pass to change the marker; if readTime() is negative the
                    // case breaks to the SuppressHelper check below the switch instead.
                    if (ClockUtils.readTime() >= 0) {
                        if (_0000O000000ooooo00._0oOoooo0o() > 0) {
                            str = "\u06e1\u06df\u06e6";
                        }
                        continue;
                    }
                    break;
                case 4763:
                case 27067:
                    // Two case labels share this branch; CacheHelper.refresh() runs only when the
                    // helper value is non-negative, and each path sets a different next marker.
                    if (_0000O000000o0ooO0O0oo._0Oo0oo0() >= 0) {
                        CacheHelper.refresh();
                        str = "\u06e4\u06e2\u06e8";
                        continue;
                    }
                    str = "\u06e6\u06e1\u06e4";
                    continue;
                case 26994:
                    if (MathHelper.getValue() > 0) {
                        str = "\u06e6\u06e2\u06e1";
                    }
                    continue;
                case 27031:
                    return;
                case 28053:
                    if (AppInstallHelper.getConfigKey() < 0) {
                        str = "\u06e4\u06e1\u06e3";
                    }
                    continue;
                default:
                    continue;
            }
            // Reached only from cases that break out of the switch; a negative offset resets the
            // marker, otherwise the previous marker is kept.
            if (SuppressHelper.getOffset() < 0) {
                str = "\u06e6\u06e0\u06e6";
            }
        }
    }

    /**
     * Returns the local result, not the field: one case copies the field into a staging variable,
     * another copies that into the result, and a third clears the result to null, so the value
     * returned depends on the order in which the markers visit those cases; obj must be an
     * ItemSelectListener.
     */
    public static MemberSubActivity getActivity(Object obj) {
        String str = "\u06e8\u06e8\u06e4";
        MemberSubActivity memberSubActivity = null;
        MemberSubActivity memberSubActivity2 = null;
        while (true) {
            switch (_0000O000000o000O000ooo0._0000O000000o00OO000oo_3(str) ^ 0x1ab284) {
                case 68:
                    if (TabelRecHelper.getFlagValue() > 0) {
                        str = "\u06df\u06e2\u06e3";
                    }
                    continue;
                case 1082:
                    return memberSubActivity;
                case 1126:
                    if (_000O00000Oo0OO0O0Oo._0000O000000ooo000ooo() >= 0) {
                        oOOo0OO0._0000O000000o0OOoOoO0();
                        str = "\u06e4\u06e1\u06e8";
                        continue;
                    }
                    str = "\u06e7\u06e8\u06e7";
                    continue;
                case 2895:
                case 5604:
                    if (IndexHelper.getIndex() < 0) {
                        str = "\u06e3\u06e5\u06e0";
                    }
                    continue;
                case 6244:
                    if (ExecHelper.getCount() <= 0) {
                        MiscUtils.computeKey();
                        str = "\u06e1\u06e3\u06e7";
                        continue;
                    }
                    str = "\u06e8\u06e8\u06e4";
                    continue;
                case 6788:
                    if (OptionHelper.getOption() <= 0) {
                        str = "\u06e3\u06e8\u06e6";
                        memberSubActivity = memberSubActivity2;
                        continue;
                    }
                    str = "\u06e3\u06e5\u06e0";
                    memberSubActivity = memberSubActivity2;
                    continue;
                case 29858:
                    if (_0000O000000o0Ooo00O0.OO0OO0() <= 0) {
                        _0000O000000oo0oo0000._0000O000000oo0o00ooO();
                        // Clears the result whichever branch is taken; on this branch the marker
                        // is left unchanged, so the next pass recomputes the selector from the
                        // same marker.
                        memberSubActivity = null;
                        continue;
                    }
                    str = "\u06e2\u06e3\u06e1";
                    memberSubActivity = null;
                    continue;
                case 30626:
                    memberSubActivity2 = ((ItemSelectListener) obj).activity;
                    str = "\u06df\u06e7\u06e8";
                    continue;
                case 31584:
                    if (_0000O000000oo00oo00O.oOoOoo0O() > 0) {
                        if (ConfigHelper.readConfig() >= 0) {
                            _0000O000000o00oOo0O0Oo._000O00000Oo0O0oO();
                            continue;
                        }
                        str = "\u06e7\u06e0\u06df";
                        continue;
                    }
                    break;
                case 1730925:
                    break;
                default:
                    continue;
            }
            // Cases that break out of the switch land here; a positive mode changes the marker,
            // otherwise the loop retries with the old one.
            if (CountHelper.getMode() > 0) {
                str = "\u06e3\u06e6\u06e5";
            }
        }
    }

    /**
     * Uses the same staging as getActivity: the items field goes into list2, one case copies list2
     * into the returned list, and another sets the returned list to null, so whether the field or
     * null comes back depends on the order the markers reach those cases; obj must be an
     * ItemSelectListener.
     */
    public static List getItems(Object obj) {
        String str = "\u06e1\u06e0\u06e7";
        List list = null;
        List list2 = null;
        while (true) {
            switch (_0000O000000o000O000ooo0._0000O000000o00OO000oo_3(str) ^ 0x1aab7e) {
                case 35:
                    if (_0ooo00._0oOo0ooO() <= 0) {
                        StringDecoder.prepare();
                        list = null;
                        continue;
                    }
                    str = "\u06e1\u06e5\u06e7";
                    list = null;
                    continue;
                case 1085:
                    if (PrefsHelper.readPref() <= 0) {
                        _0000O000000ooO0oOOo._000O00000Oo0o000OOOO();
                        str = "\u06e6\u06e5";
                        continue;
                    }
                    str = "\u06e4\u06e4\u06e3";
                    continue;
                case 1494:
                    if (_0000O000000oo00oo00O.oOoOoo0O() > 0) {
                        if (_0000O000000ooOo00oo._0000O000000ooo0Oooo() > 0) {
                            str = "\u06e3\u06e6\u06e5";
                        }
                        continue;
                    }
                    break;
                case 4381:
                case 28024:
                    if (PosHelper.getPos() < 0) {
                        str = "\u06e8\u06e5\u06e2";
                    }
                    continue;
                case 4765:
                    str = "\u06e0\u06e4\u06e1";
                    continue;
                case 5816:
                    str = "\u06e8\u06e5\u06e2";
                    list = list2;
                    continue;
                case 7580:
                    list2 = ((ItemSelectListener) obj).items;
                    str = "\u06e5\u06e1\u06e2";
                    continue;
                case 25339:
                    return list;
                case 25527:
                    if (_000O00000Oo00O00oO0._000O00000Oo00OoOOO0o() <= 0) {
                        RefreshHelper.refresh();
                        str = "\u06e1\u06e4\u06e1";
                        continue;
                    }
                    str = "\u06e1\u06e0\u06e7";
                    continue;
                case 27287:
                    break;
                default:
                    continue;
            }
            // Every case that breaks out of the switch lands here and replaces the marker
            // unconditionally, unlike the conditional resets after the switches in selectItem and
            // getActivity.
            str = "\u06e4\u06e0\u06df";
        }
    }
}
