/*
 * Handles messages for a member-subscription screen. The message payload is read as a map, two
 * entries are looked up under keys decoded from a shared short table, and a text decoded from the
 * same table is handed, with the owning activity, to ArrayUtils.showMessage. Each of the three
 * methods runs a loop that picks its next step by hashing a state string and XOR-ing the hash with
 * a fixed constant, so the order of steps comes from the state values assigned inside each case,
 * not from source order. getShortTable supplies the encoded table and getActivity reaches the
 * owning activity. handleMessage fills an argument array with integer constants, XORs them with
 * per-site masks to get offsets and lengths, and passes those to decoders. The activity reference
 * is fixed at construction and is the only instance state.
 */
package com.Belnofen.WoodenLetter.activitys.user.membersub;

import android.os.Handler;
import android.os.Message;

import androidx.appcompat._0000O000000o00o0OOoOoo;
import androidx.appcompat.graphics.drawable._0000O000000o0O0oO0oo;
import androidx.constraintlayout.core.motion.key._000O00000Ooo000oOoo;
import androidx.core.graphics.drawable._0000O000000o0Oo000oo;
import androidx.core.hardware.display.oo00oOOo;
import androidx.core.hardware.fingerprint._00O000OOo0;
import androidx.cursoradapter._00OOoOO;
import androidx.documentfile.provider._0Oo;
import androidx.legacy.content._000O00000Oo0OO0Oo00;
import androidx.legacy.content.oOOo00O0;
import androidx.lifecycle.viewmodel.ktx.oO0OOoO0;
import androidx.loader.app.o0o0O0O0;
import androidx.navigation.fragment._0000O000000oo0oo0;
import androidx.swiperefreshlayout.widget._0000O000000o0oo00ooOO;
import androidx.versionedparcelable._0oOoOooo;

import flow.FlowTrigger;

import com.Belnofen.WoodenLetter.BaseActivity;
import com.Belnofen.WoodenLetter.program.calculator.bmicalculator.BmiCalculatorUtils;
import com.Belnofen.WoodenLetter.program.devicetools.appmanager.AppManagerHelper;
import com.Belnofen.WoodenLetter.program.imageutils.aiphoto.AiPhotoHelper;
import com.Belnofen.WoodenLetter.program.imageutils.aiphoto.AiPhotoHelper2;
import com.Belnofen.WoodenLetter.program.imageutils.exif.ExifStringDecoder;
import com.Belnofen.WoodenLetter.program.imageutils.tabelrec.TabelRecHelper;
import com.Belnofen.WoodenLetter.program.otherutils.IntentHelper;
import com.Belnofen.WoodenLetter.program.otherutils.bingwallpaper.BingWallpaperHelper;
import com.Belnofen.WoodenLetter.program.otherutils.webtoapp.WebToAppHelper;
import com.Belnofen.WoodenLetter.program.query.location.model.LocationModel;
import com.Belnofen.WoodenLetter.ui.adapter.FragmentHelper;
import com.Belnofen.WoodenLetter.ui.online.OnlineStringCodec;
import com.Belnofen.WoodenLetter.wxapi.WxApiHelper;
import com.google.android.material.appbar._000O00000Oo0Ooo00O;
import com.google.android.material.bottomappbar._000O00000Oo0OOoOoo0;
import com.litesuits.android.log._0000O000000o000O000ooo0;
import com.litesuits.android.view._0000O000000oooO0;
import com.qq.e.comm.util._0000O000000ooooo00OO;
import com.shawnlin.numberpicker.ooO00O0O;
import com.ta.utdid2.b.a._0000O000000ooo0OOo00;
import com.tencent.mm.opensdk.diffdev.a._0000O000000o00O0oO0;
import com.tencent.mm.opensdk.modelbiz._000O00000Oo0Ooo0o0;
import com.ut.device._00o00OOOoo;

import textutil.TextHelper;

import probe.ProbeStep;

import convert.StringConverter;

import gate.LocaleGate;

import state.StateCounter;

import java.util.Map;

import step.StepRunner;

import kotlin.text._000O00000Oo0Ooo0oOO;

import kotlinx.coroutines._0000O000000ooO0O0oO0;

import app.util.MemberHelper;

import count.CountSource;

import level.LevelSource;

import arrays.ArrayUtils;

import dialog.DialogHelper;
import dialog.DialogState;

import signal.SignalSource;

import app.list.ActivityUtils;

import app.reveal.StringUtils;

import app.cache.CacheHelpers;
import app.cache.NetworkHelpers;

import w0.MemberSubHelpers;
import w0.ShowApiHelpers;

import calculator.MessageReader;

import screen.ActivityCaster;

/**
 * A Handler built with the no-argument super constructor, so it is bound to the Looper of the
 * thread that creates it, and its messages are handled on that thread.
 */
public final class MemberSubMessageHandler extends Handler {
    // Encoded text; callers decode slices of it with the offsets and lengths they hold.
    private static final short[] encodedShorts = {1822, 1792, 1812, 585, 594, 587, 587, 519, 580, 582, 585, 585, 584, 595, 519, 581, 578, 519, 580, 582, 596, 595, 519, 595, 584, 519, 585, 584, 585, 522, 585, 594, 587, 587, 519, 595, 606, 599, 578, 519, 588, 584, 595, 587, 590, 585, 521, 580, 584, 587, 587, 578, 580, 595, 590, 584, 585, 596, 521, 618, 582, 599, 539, 525, 523, 519, 525, 537, 1472, 1480, 1472, 1474, 1328, 1319, 1329, 1335, 1326, 1334, 1297, 1334, 1315, 1334, 1335, 1329, 2493, 2495, 2472, 2485, 2474, 2485, 2472, 2469};
    /**
     * Returns whatever result holds when the state reaches the return case. One case fills result
     * from source, and another points source at encodedShorts, so the table comes back only after
     * both of those cases have run. Because the reference is passed along and no copy is made,
     * every caller gets the same array object. A case that clears result can still make the method
     * return null.
     */
    public static short[] getShortTable() {
        // The state string is hashed to pick the next step of the loop.
        String state = "\u06e5\u06e7\u06e7";
        // result and source both start as null, so reaching the return case before the assigning
        // cases yields null.
        short[] result = null;
        short[] source = null;
        while (true) {
            // The state hash is XOR-ed with 0x1ab2a0 and matched against the case labels. A state
            // that matches no label falls to default and loops again with state unchanged.
            switch (_0000O000000o000O000ooo0._0000O000000o00OO000oo_3(state) ^ 0x1ab2a0) {
                case 40:
                    // break leaves only the switch, not the loop, and lands on the signal check
                    // after it.
                    break;
                case 1090:
                    state = BmiCalculatorUtils.getMagicValue() >= 0 ? "\u06e7\u06e0\u06e5" : "\u06e5\u06e7\u06e7";
                    continue;
                case 3109:
                    // A non-positive probe breaks to the shared tail after the switch instead of
                    // choosing a new state.
                    if (_00O000OOo0._0000O000000ooOO0OOoo() <= 0) break;
                    state = MemberHelper.getKey() >= 0 ? "\u06e7\u06e8\u06e6" : "\u06df\u06e0\u06e3";
                    continue;
                case 5506:
                    source = encodedShorts;
                    // state is kept when the seed key is not positive, so this case runs again on
                    // the next pass until the check succeeds.
                    state = StringUtils.computeSeedKey() > 0 ? "\u06e1\u06e1\u06e8" : state;
                    continue;
                case 5533:
                    if (_0000O000000oooO0.oo000o00() <= 0) {
                        _000O00000Oo0Ooo00O._0000O000000o0oo0OOO();
                        // continue without a new state reruns this same case on the next pass.
                        continue;
                    }
                    state = "\u06e0\u06e5\u06e5";
                    continue;
                case 5569:
                    if (FragmentHelper.getIndex() >= 0) {
                        _000O00000Oo0OOoOoo0._0000O000000ooOOO0Ooo();
                        state = "\u06e4\u06e3";
                        continue;
                    }
                    state = "\u06e7\u06e8\u06e7";
                    continue;
                case 5570:
                    return result;
                case 6432:
                // Both labels share one body and move to the same state.
                case 29444:
                    state = "\u06df\u06e2\u06e5";
                    continue;
                case 7272:
                    if (_00o00OOOoo._0000O000000oo00oOOOO() > 0) {
                        state = "\u06df\u06e2\u06e5";
                    }
                    // result takes source whether or not the check above passed; the check only
                    // decides the next state.
                    result = source;
                    continue;
                case 29830:
                    state = "\u06df\u06e1\u06df";
                    // Clears result, so a return reached from here without passing the copy step
                    // again gives null.
                    result = null;
                    continue;
                default:
                    continue;
            }
            // This tail runs only after a break. A non-negative signal resets the helper and loops
            // with state unchanged; otherwise state moves to a fixed value.
            if (SignalSource.getSignal() >= 0) {
                MemberSubHelpers.reset();
                continue;
            }
            state = "\u06df\u06e2\u06e4";
        }
    }
    /**
     * Casts o to MemberSubMessageHandler and reads its activity field, so any other argument type
     * throws ClassCastException when that case runs, and null throws NullPointerException on the
     * field access. The owner becomes result in a later case, so result is null if the return case
     * is reached first.
     */
    public static MemberSubActivity getActivity(Object o) {
        String state = "\u06df\u06e4\u06e7";
        MemberSubActivity result = null;
        MemberSubActivity owner = null;
        while (true) {
            // Same dispatch scheme as getShortTable, but with its own XOR constant 0x1ac5e6, so
            // identical state strings lead to different cases here.
            switch (_0000O000000o000O000ooo0._0000O000000o00OO000oo_3(state) ^ 0x1ac5e6) {
                case 960:
                case 30528:
                    state = "\u06e8\u06e2\u06e3";
                    continue;
                case 1056:
                    if (CountSource.getCount() <= 0) {
                        _0000O000000o00O0oO0._0Oo0oO00();
                        state = "\u06e8\u06e4\u06df";
                    } else {
                        state = "\u06e1\u06df\u06e2";
                    }
                    // result is cleared on both branches; only the branch condition decides the
                    // next state.
                    result = null;
                    continue;
                case 1184:
                    if (LevelSource.getLevel() <= 0) {
                        ActivityUtils.refresh();
                        continue;
                    }
                    state = "\u06e6\u06e3\u06e3";
                    continue;
                case 3279:
                    return result;
                case 25156:
                    // A non-positive state breaks to the tail below instead of checking the second
                    // helper.
                    if (WxApiHelper.getState() <= 0) break;
                    if (BingWallpaperHelper.getCount() <= 0) {
                        AiPhotoHelper2.prepare();
                        state = "\u06e6\u06e1\u06e3";
                        continue;
                    }
                    state = "\u06df\u06e1\u06e5";
                    continue;
                case 25253:
                    // The cast and the field read happen before the network check, so they run
                    // whichever branch follows.
                    owner = ((MemberSubMessageHandler) o).activity;
                    if (NetworkHelpers.getStatus() <= 0) {
                        oO0OOoO0._0000O000000o0O0ooo0O();
                        state = "\u06e3\u06e5\u06e3";
                        continue;
                    }
                    state = "\u06e0\u06e5\u06e6";
                    continue;
                case 27300:
                    state = "\u06df\u06e4\u06e7";
                    continue;
                case 27463:
                    break;
                case 27490:
                    state = "\u06e7\u06e8\u06e7";
                    continue;
                case 28263:
                    if (ShowApiHelpers.getCount() <= 0) {
                        FlowTrigger.trigger();
                        state = "\u06e4\u06df\u06df";
                    } else {
                        state = "\u06e8\u06e2\u06e3";
                    }
                    // result is set from owner on both branches; owner must have been read by the
                    // cast case first, or null is stored.
                    result = owner;
                    continue;
                default:
                    continue;
            }
            // The tail changes state only when the check is negative; otherwise the loop repeats
            // with the same state.
            state = _0000O000000ooo0OOo00._0ooO0ooo0() < 0 ? "\u06e6\u06df\u06df" : state;
        }
    }
    /**
     * Set once in the constructor and read only through getActivity.
     */
    final MemberSubActivity activity;
    /**
     * Package-private, so only code in this package can create the handler. If the creating thread
     * has no Looper, the Handler super constructor throws a RuntimeException.
     */
    MemberSubMessageHandler(MemberSubActivity activity) {
        super();
        this.activity = activity;
    }
    @Override
    public void handleMessage(Message message) {
        // tableA to tableE are all filled from getShortTable and so hold the same array; the
        // offsets and lengths paired with them come from args and are XOR-masked where they are
        // used.
        String state = "\u06e7\u06e2\u06e2";
        Object[] args = null;
        short[] tableA = null;
        int offsetA = 0;
        short[] tableB = null;
        int offsetB = 0;
        short[] tableC = null;
        int offsetC = 0;
        short[] tableD = null;
        int offsetD = 0;
        int resultCode = 0;
        short[] tableE = null;
        int lengthA = 0;
        String text = null;
        BaseActivity base = null;
        Object input = null;
        int lengthB = 0;
        Map map = null;
        int lengthC = 0;
        Object value = null;
        int lengthD = 0;
        int lengthE = 0;
        int expected = 0;
        int lengthF = 0;
        int lengthG = 0;
        BaseActivity base1 = null;
        while (true) {
            // Uses its own XOR constant 0x1ac9a2. Any case that reads or writes args needs the
            // allocation case to have run first, or it throws NullPointerException.
            switch (_0000O000000o000O000ooo0._0000O000000o00OO000oo_3(state) ^ 0x1ac9a2) {
                case 329:
                    // Each slot written here is later cast back to Integer and unboxed; reading a
                    // slot before its writing case has run gives null and a NullPointerException
                    // on unboxing.
                    args[11] = new Integer(7491048);
                    args[2] = new Integer(9437975);
                    state = DialogState.getValue() <= 0 ? "\u06e0\u06e7\u06e1" : "\u06e4\u06e0\u06e1";
                    continue;
                case 3042:
                    tableE = getShortTable();
                    // lengthF is the third masked argument of the decode that produces text.
                    lengthF = (Integer) args[5];
                    state = ExifStringDecoder.getMaskValue() > 0 ? "\u06e1\u06e5\u06df" : "\u06e4\u06e8\u06e4";
                    continue;
                case 3077:
                    if (IntentHelper.getFlagMask() < 0) {
                        state = "\u06e2\u06df\u06e0";
                    }
                    continue;
                case 3171:
                    {
                        int intValue = (Integer) args[14];
                        // A form such as a & ~K | ~a & K equals a ^ K. For example, with a = 6 and
                        // K = 3, 6 & ~3 is 4 and ~6 & 3 is 1, and 4 | 1 = 5 = 6 ^ 3. Here the
                        // masked args[14] goes to the toast together with base1.
                        CacheHelpers.showToast(base1, intValue & ~0x6cd94a | ~intValue & 0x6cd94a);
                        state = _0000O000000oo0oo0._0000O000000ooo00Ooo() < 0 ? "\u06e7\u06e4\u06e4" : state;
                        continue;
                    }
                case 3173:
                    tableD = getShortTable();
                    // lengthD, together with offsetD and lengthE, masks the key used later to read
                    // the result code.
                    lengthD = (Integer) args[10];
                    if (HexXorDecoder.computeMask() <= 0) {
                        StepRunner.advance();
                        state = "\u06e4\u06df\u06e6";
                        continue;
                    }
                    state = "\u06df\u06e7\u06e8";
                    continue;
                case 3269:
                    // Fifteen slots, indices 0 to 14; every index is written by some case before
                    // it is read.
                    args = new Object[15];
                    args[6] = new Integer(6403257);
                    state = "\u06e0\u06e1\u06df";
                    continue;
                case 3968:
                case 31713:
                    if (CacheHelpers.computeKeyValue() >= 0) {
                        LocationModel.update();
                        continue;
                    }
                    state = "\u06df\u06e6\u06df";
                    continue;
                case 3970:
                    {
                        int intValue = (Integer) args[9];
                        // Each argument is XOR-masked as above. The decoded text is the key whose
                        // map entry becomes value, which is later stringified and passed with base
                        // to a helper.
                        value = AiPhotoHelper.getValue(map, oOOo00O0._0000O000000ooooOOoOO(tableC, ~offsetC & 0x900353 | ~0x900353 & offsetC, intValue & ~0x9dbc7 | ~intValue & 0x9dbc7, ~lengthC & 0x724845 | ~0x724845 & lengthC));
                        if (_0Oo._00OOOOo() <= 0) {
                            AppManagerHelper.refresh();
                            continue;
                        }
                        state = "\u06e7\u06e5\u06e5";
                        continue;
                    }
                case 4028:
                    args[13] = new Integer(9516804);
                    args[1] = new Integer(5820714);
                    state = "\u06e8\u06e0\u06e3";
                    continue;
                case 24994:
                    offsetD = (Integer) args[0];
                    lengthE = (Integer) args[8];
                    state = _0oOoOooo._000O00000Oo00O000oOOo() < 0 ? "\u06df\u06e2\u06e8" : state;
                    continue;
                case 25218:
                    {
                        int intValue = (Integer) args[1];
                        // input, as read from the message, is passed with a decoded text to
                        // TextHelper.checkNotNull; lengthB and offsetB come from args[12] and
                        // args[13].
                        TextHelper.checkNotNull(input, _0000O000000ooooo00OO._000O00000Oo0O0oo0o(tableB, ~offsetB & 0x913707 | ~0x913707 & offsetB, intValue & ~0x58d16b | ~intValue & 0x58d16b, ~lengthB & 0x8eb6d | ~0x8eb6d & lengthB));
                        state = _00OOoOO.oOooO0o() >= 0 ? "\u06e5\u06e4" : "\u06df\u06df\u06e6";
                        continue;
                    }
                case 25436:
                    args[3] = new Integer(6290511);
                    args[12] = new Integer(584010);
                    state = o0o0O0O0._0o0OooO() <= 0 ? state : "\u06e7\u06e8\u06df";
                    continue;
                case 26265:
                    lengthA = (Integer) args[7];
                    lengthG = (Integer) args[4];
                    if (LocaleGate.getLevel() >= 0) {
                        ProbeStep.run();
                        continue;
                    }
                    state = "\u06e0\u06e3";
                    continue;
                case 26268:
                    tableA = getShortTable();
                    offsetA = (Integer) args[6];
                    state = ooO00O0O._0O0OOO0o() < 0 ? "\u06e4\u06e1\u06e4" : state;
                    continue;
                case 28282:
                    return;
                case 28324:
                    // A raw cast: a non-Map payload throws ClassCastException here, while null
                    // passes the cast and is then used as map.
                    map = (Map) input;
                    tableC = getShortTable();
                    if (oo00oOOo._0000O000000o0OO0O0O() >= 0) {
                        _0Oo._00OOOOo();
                        state = "\u06df\u06e8";
                        continue;
                    }
                    state = "\u06e2\u06e8\u06e6";
                    continue;
                case 28358:
                    args[5] = new Integer(109970);
                    args[7] = new Integer(4165601);
                    if (_0000O000000o0O0oO0oo._000O00000Oo0O00oOo0o() <= 0) {
                        IntentHelper.getFlagMask();
                        continue;
                    }
                    state = "\u06e3\u06e7\u06e2";
                    continue;
                case 28359:
                    // The entry under a decoded key is turned into a string and parsed into
                    // resultCode; the comparison against expected then picks which state follows
                    // the decode of text.
                    resultCode = WebToAppHelper.parseInt(StringConverter.valueOf(AiPhotoHelper.getValue(map, DialogHelper.decode(tableD, ~offsetD & 0x6e6745 | ~0x6e6745 & offsetD, ~lengthE & 0xb5ce | ~0xb5ce & lengthE, ~lengthD & 0x72667 | ~0x72667 & lengthD))));
                    expected = _000O00000Oo0OO0Oo00._00O00O0o0();
                    state = "\u06e6\u06e7\u06e1";
                    continue;
                case 28381:
                    // getActivity(this) always finds this handler's own activity; base is the
                    // activity reused when value is shown.
                    base = ActivityCaster.toBaseActivity(getActivity(this));
                    ArrayUtils.showMessage(base, text);
                    state = StateCounter.getCount() < 0 ? "\u06e3\u06e0" : state;
                    continue;
                case 28743:
                    args[9] = new Integer(646083);
                    args[10] = new Integer(467749);
                    if (TabelRecHelper.getState() <= 0) {
                        _000O00000Oo0Ooo0o0._0O0oOO0o();
                        continue;
                    }
                    state = "\u06e4\u06e7\u06e4";
                    continue;
                case 29539:
                    args[0] = new Integer(7235341);
                    args[8] = new Integer(46530);
                    state = _0000O000000o0Oo000oo._0000O000000o00OO000o0_2() < 0 ? "\u06df\u06e2\u06e7" : state;
                    continue;
                case 29605:
                    {
                        int intValue = (Integer) args[3];
                        // Decodes from position 0 of tableA, using the masked args[3] and offsetA,
                        // and passes the result with message to the helper.
                        _0000O000000ooO0O0oO0._000O00000Ooo00oOooo(message, _0000O000000o0oo00ooOO._0000O000000oo0o0Oo0(tableA, 0, intValue & ~0x5ffc4c | ~intValue & 0x5ffc4c, ~offsetA & 0x61b3ca | ~0x61b3ca & offsetA));
                        state = "\u06e5\u06e1\u06e1";
                        continue;
                    }
                case 29639:
                    state = "\u06e7\u06e2\u06e2";
                    continue;
                case 29799:
                    // The payload read here feeds both the null check and the Map cast.
                    input = MessageReader.getObject(message);
                    tableB = getShortTable();
                    if (ShowApiHelpers.getCount() <= 0) {
                        _000O00000Ooo000oOoo.oOOOO00();
                        continue;
                    }
                    state = "\u06e5\u06e0";
                    continue;
                case 31426:
                    // Reads slots filled in the case that also writes args[11] and args[2]; those
                    // slots must be written first.
                    lengthC = (Integer) args[11];
                    offsetC = (Integer) args[2];
                    state = DialogHelper.getState() <= 0 ? "\u06e0\u06e3\u06df" : "\u06e7\u06e8\u06e1";
                    continue;
                case 31484:
                    state = CacheHelpers.computeKeyValue() >= 0 ? "\u06e3\u06e2\u06e1" : "\u06e1\u06e5\u06e2";
                    continue;
                case 32604:
                    args[4] = new Integer(6817373);
                    args[14] = new Integer(2139020599);
                    state = oo00oOOo._0000O000000o0OO0O0O() < 0 ? "\u06e2\u06e8\u06e4" : state;
                    continue;
                case 32608:
                    break;
                case 1709369:
                    lengthB = (Integer) args[12];
                    offsetB = (Integer) args[13];
                    state = "\u06e0\u06e2\u06e2";
                    continue;
                case 1709411:
                    base1 = ActivityCaster.toBaseActivity(getActivity(this));
                    ArrayUtils.showMessage(base1, text);
                    state = "\u06e7\u06e5\u06df";
                    continue;
                case 1709473:
                    // text is decoded from tableE with lengthA, lengthG and lengthF, each
                    // XOR-masked. If resultCode matches expected, a helper check picks one of two
                    // states; otherwise the break sends control to the tail, which sets a fixed
                    // state.
                    text = OnlineStringCodec.decode(tableE, ~lengthA & 0x3f8fb5 | ~0x3f8fb5 & lengthA, ~lengthG & 0x680655 | ~0x680655 & lengthG, ~lengthF & 0x1a44e | ~0x1a44e & lengthF);
                    if (resultCode == expected) {
                        state = _000O00000Oo0Ooo0oOO._00OoOO0oo() > 0 ? "\u06e6\u06e7" : "\u06e2\u06e6";
                        continue;
                    }
                    break;
                case 1709567:
                    // Shows value as a string with base; a null value still gives a string through
                    // StringConverter.valueOf if it follows String.valueOf.
                    _0000O000000o00o0OOoOoo.oO000OoO(base, StringConverter.valueOf(value));
                    state = "\u06df\u06e6\u06df";
                    continue;
                default:
                    continue;
            }
            // Reached only by a break, from the empty break case or from a result-code mismatch,
            // so both of those continue from the same fixed state.
            state = "\u06df\u06e3\u06e3";
        }
    }
}
