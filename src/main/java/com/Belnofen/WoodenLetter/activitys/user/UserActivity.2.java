package com.Belnofen.WoodenLetter.activitys.user;

import ac.AcCodec;

import android.content.DialogInterface;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.ooOOoo0O;
import androidx.appcompat.view.menu._0o0Ooo0OO;
import androidx.browser.browseractions._0000O000000ooO0OO00O;
import androidx.constraintlayout.widget._0000O000000oo00oOoo;
import androidx.core.widget.ContentLoadingProgressBar;
import androidx.media.o00O00OO;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget._0000O000000ooO00OooO;

import b0.StateFlags;

import b4.MatchFlags;

import b5.ValueChecker;
import b6.LevelChecker;

import b8.CharCodec;

import bb.BbFlags;

import c6.C6Codec;

import c8.C8Flags;

import cc.CcFlags;

import cn.lanrofen.databinding.model.BindingModelHelper;
import cn.lanrofen.webapp.WebappCodec;
import com.Belnofen.WoodenLetter.activitys.settings.SettingsCodec;
import com.Belnofen.WoodenLetter.activitys.settings.SettingsFlags;
import com.Belnofen.WoodenLetter.activitys.user.member.MemberBaseActivity;
import com.Belnofen.WoodenLetter.model.UserInfoDataModel;
import com.Belnofen.WoodenLetter.program.dailyutils.networkspeed.NetworkSpeedFlags;
import com.Belnofen.WoodenLetter.program.imageutils.ImageFlags;
import com.Belnofen.WoodenLetter.program.imageutils.facemerge.FaceMergeFlags;
import com.Belnofen.WoodenLetter.program.imageutils.gif.GifFlags;
import com.Belnofen.WoodenLetter.program.imageutils.hidepic.HidePicCodec;
import com.Belnofen.WoodenLetter.program.imageutils.phiz.PhizCodec;
import com.Belnofen.WoodenLetter.program.query.location.model.LocationCodec;
import com.Belnofen.WoodenLetter.program.query.whoisquery.WhoisFlags;
import com.Belnofen.WoodenLetter.program.textutils.tts.TtsEngine;
import com.Belnofen.WoodenLetter.program.thirdpartyutils.ThirdPartyFlags;
import com.Belnofen.WoodenLetter.services.download.DownloadTaskUtil;
import com.alipay.android.app.o0OOoOo;
import com.alipay.apmobilesecuritysdk.common._0OO0oo0;
import com.alipay.apmobilesecuritysdk.d.ooO0oOOO;
import com.alipay.apmobilesecuritysdk.e._0000O000000oo0o00oOO;
import com.alipay.tscenter.biz.rpc.report.general._0000O000000o0O0Oo0oO;
import com.google.android.material.behavior.oO0oooO0;
import com.google.android.material.imageview._0OOO0Oo;
import com.google.android.material.internal._0000O000000o000O0000OoO;
import com.google.android.material.navigation.oOo00ooo;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.theme.oO00o0;
import com.litesuits.common.service.ooOO00;
import com.makeramen.roundedimageview._00oOo0O0oO;
import com.quaneren.ooOooo0o;
import com.robinhood.ticker._0oOo0oOo;
import com.tencent.open.web.security.o0o0Oo00;
import com.bratetor.broad.BroadCodec;
import com.zjun.widget.WidgetCodec;
import d1.IntegerHelper;

import d9.D9Flags;

import counters.CounterHelper;

import e3.E3Codec;

import digits.DigitStringHelper;
import f9.F9Codec;

import fa.FaFlags;

import g1.G1Flags;

import g4.G4Flags;

import builders.StringBuilderHelper;

import i0.I0Flags;
import i3.EditTextReader;

import i6.DebugGate;

import im.delight.android.webview.oooo00o0;

import j3.J3Flags;

import j6.J6Codec;

import ja.JaFlags;
import java.util.ArrayList;

import inputlayout.TextInputLayoutHelper;

import k1.K1Flags;

import k9.SecurityGate;

import kotlin.collections.oOOO00oo;

import l8.L8Flags;

import lb.PermissionHelper;

import identity.IdentityStore;

import status.StatusGate;

import ma.SessionHelper;
import me.zhanghai.android.materialprogressbar.internal._0000O000000ooO0oOooO;
import n5.N5Flags;

import na.PreferenceReader;
import oa.OaCodec;
import okhttp3.internal.connection._0000O000000o0o0oOO000;

import p5.P5Codec;

import q4.Q4Codec;

import r3.R3Codec;

import r4.R4Flags;

import r5.R5Flags;

import r8.TextTransformer;
import s0.S0Flags;

import t.TFlags;

import t8.T8Flags;

import u6.ListItemHelper;
import u6.ListFlags;

import ua.UaCodec;

import v6.V6Flags;

import w8.W8Flags;

import w9.W9Codec;

import wa.WaFlags;

import x0.X0Codec;
import x1.X1Flags;

import y4.CounterHolder;
import y8.Y8Codec;

import y9.Y9Codec;
import activities.ActivityHelper;

public final class UserActivity extends MemberBaseActivity {

    private static boolean enabled = true;
    private TextView titleView;
    private ContentLoadingProgressBar progressBar;
    private View contentView;
    private v1.UserAdapter adapter;
    private RecyclerView listView;
    private ContentLoadingProgressBar loadingBar;
    private UserInfoDataModel userInfo;

    public static String decodeBroad(Object data, int start, int length, int key) {
        if (StateFlags.readState() >= 0) {
            return BroadCodec.decodeChars((short[]) data, start, length, key);
        }
        return null;
    }

    public static void callUpdateViews(Object activity) {
        if (ThirdPartyFlags.checkFlag() < 0) {
            ((UserActivity) activity).updateViews();
        }
    }

    public static String decodeLiteSuits(Object data, int start, int length, int key) {
        if (CounterHolder.checkCount() <= 0) {
            return ooOO00._0oOo0ooOo((short[]) data, start, length, key);
        }
        return null;
    }

    public static String decodeRoundedImage(Object data, int start, int length, int key) {
        if (GifFlags.checkFlag() >= 0) {
            return _00oOo0O0oO._0000O000000o0o0oOOOO0((short[]) data, start, length, key);
        }
        return null;
    }

    public static RecyclerView getListView(Object activity) {
        if (_0oOo0oOo._0oOOoO000_2() >= 0) {
            return ((UserActivity) activity).listView;
        }
        return null;
    }

    public static boolean isEnabled() {
        if (FaFlags.checkFlag() <= 0) {
            return enabled;
        }
        return false;
    }

    public static String decodeSettings(Object data, int start, int length, int key) {
        if (W8Flags.checkFlag() < 0) {
            return SettingsCodec.decodeChars((short[]) data, start, length, key);
        }
        return null;
    }

    public static String decodeWidget(Object data, int start, int length, int key) {
        if (IntegerHelper.checkValue() > 0) {
            return WidgetCodec.decodeChars((short[]) data, start, length, key);
        }
        return null;
    }

    public static void callListItemClick(Object list, Object activity, Object listAdapter, Object view, int position) {
        if (o0o0Oo00.ooO0OOO() <= 0) {
            onListItemClick((ArrayList) list, (UserActivity) activity, (q6.ItemListAdapter) listAdapter, (View) view,
                    position);
        }
    }

    public static String decodeTextReader(Object data, int start, int length, int key) {
        if (_0000O000000o0o0oOO000.o0Oo0O00() > 0) {
            return EditTextReader.decodeChars((short[]) data, start, length, key);
        }
        return null;
    }

    public static String decodeLocation(Object data, int start, int length, int key) {
        if (ListFlags.checkFlag() <= 0) {
            return LocationCodec.decodeChars((short[]) data, start, length, key);
        }
        return null;
    }

    public static String decodeJ6(Object data, int start, int length, int key) {
        if (oOOO00oo.o0o00O0o() >= 0) {
            return J6Codec.decodeChars((short[]) data, start, length, key);
        }
        return null;
    }

    public static String decodeTts(Object data, int start, int length, int key) {
        if (ooOOoo0O.ooOOo00O() > 0) {
            return TtsEngine.decodeChars((short[]) data, start, length, key);
        }
        return null;
    }

    public static v1.UserAdapter getAdapter(Object activity) {
        if (FaceMergeFlags.checkFlag() >= 0) {
            return ((UserActivity) activity).adapter;
        }
        return null;
    }

    public static String decodeE3(Object data, int start, int length, int key) {
        if (G1Flags.checkFlag() < 0) {
            return E3Codec.decodeChars((short[]) data, start, length, key);
        }
        return null;
    }

    public static String decodeC6(Object data, int start, int length, int key) {
        if (C8Flags.checkCount() > 0) {
            return C6Codec.decodeChars((short[]) data, start, length, key);
        }
        return null;
    }

    public static String decodeHidePic(Object data, int start, int length, int key) {
        if (_0000O000000ooO00OooO._0000O000000oo00O00O() <= 0) {
            return HidePicCodec.decodeChars((short[]) data, start, length, key);
        }
        return null;
    }

    public static String decodeListItem(Object data, int start, int length, int key) {
        if (ListItemHelper.checkFlag() > 0) {
            return ListItemHelper.decodeChars((short[]) data, start, length, key);
        }
        return null;
    }

    public static String decodePreference(Object data, int start, int length, int key) {
        if (DebugGate.checkCount() < 0) {
            return PreferenceReader.decodeChars((short[]) data, start, length, key);
        }
        return null;
    }

    public static String decodeWebapp(Object data, int start, int length, int key) {
        if (BindingModelHelper.checkFlag() <= 0) {
            return WebappCodec.decodeChars((short[]) data, start, length, key);
        }
        return null;
    }

    public static void callEditConfirm(Object editText, Object activity, Object view) {
        if (SecurityGate.checkFlag() <= 0) {
            onEditConfirm((TextInputEditText) editText, (UserActivity) activity, (View) view);
        }
    }

    public static void callRefreshList(Object activity) {
        if (oO00o0._0OO0ooOo() <= 0) {
            ((UserActivity) activity).refreshList();
        }
    }

    public static String decodeQuickJs(Object data, int start, int length, int key) {
        if (L8Flags.checkFlag() >= 0) {
            return ooOooo0o._0Oo00OOO_2((short[]) data, start, length, key);
        }
        return null;
    }

    public static String decodeOa(Object data, int start, int length, int key) {
        if (WaFlags.checkCount() <= 0) {
            return OaCodec.decodeChars((short[]) data, start, length, key);
        }
        return null;
    }

    public static String decodeWebView(Object data, int start, int length, int key) {
        if (K1Flags.checkFlag() >= 0) {
            return oooo00o0._0000O000000ooOOOOO((short[]) data, start, length, key);
        }
        return null;
    }

    public static String decodeY9(Object data, int start, int length, int key) {
        if (ooOooo0o._0000O000000o0Oo0o0oo() > 0) {
            return Y9Codec.decodeChars((short[]) data, start, length, key);
        }
        return null;
    }

    public static UserInfoDataModel getUserInfo(Object activity) {
        if (G4Flags.checkFlag() > 0) {
            return ((UserActivity) activity).userInfo;
        }
        return null;
    }

    public static String decodePhiz(Object data, int start, int length, int key) {
        if (oO0oooO0._0oOO0OOo0() <= 0) {
            return PhizCodec.decodeChars((short[]) data, start, length, key);
        }
        return null;
    }

    public static void callLoadUserInfo(Object activity) {
        if (_0000O000000o000O0000OoO.ooO000() > 0) {
            ((UserActivity) activity).loadUserInfo();
        }
    }

    public static String decodeY8(Object data, int start, int length, int key) {
        if (ValueChecker.checkValue() < 0) {
            return Y8Codec.decodeChars((short[]) data, start, length, key);
        }
        return null;
    }

    public static TextView getTitleView(Object activity) {
        if (LevelChecker.checkLevel() >= 0) {
            return ((UserActivity) activity).titleView;
        }
        return null;
    }

    public static void callInitView(Object activity) {
        if (StatusGate.checkStatus() >= 0) {
            ((UserActivity) activity).initView();
        }
    }

    public static void callShowEditDialog(Object activity) {
        if (o0OOoOo._000ooOoooOo() >= 0) {
            ((UserActivity) activity).showEditDialog();
        }
    }

    public static void callHandleResult(Object activity, Object text) {
        if (SessionHelper.checkFlag() > 0) {
            ((UserActivity) activity).handleResult((String) text);
        }
    }

    public static String decodeStringBuilder(Object data, int start, int length, int key) {
        if (V6Flags.checkFlag() < 0) {
            return StringBuilderHelper.decodeChars((short[]) data, start, length, key);
        }
        return null;
    }

    public static String decodeF9(Object data, int start, int length, int key) {
        if (CounterHelper.checkValue() > 0) {
            return F9Codec.decodeChars((short[]) data, start, length, key);
        }
        return null;
    }

    public static String decodeP5(Object data, int start, int length, int key) {
        if (_0000O000000oo0o00oOO.o00O00OO() >= 0) {
            return P5Codec.decodeChars((short[]) data, start, length, key);
        }
        return null;
    }

    public static String decodeProgress(Object data, int start, int length, int key) {
        if (DownloadTaskUtil.checkFlag() < 0) {
            return _0000O000000ooO0oOooO._0000O000000o00O000OoOo((short[]) data, start, length, key);
        }
        return null;
    }

    public static short[] getShortTable() {
        if (R4Flags.checkFlag() < 0) {
            return shortTable;
        }
        return null;
    }

    public static void callConfirmDialogClick(Object activity, Object dialog, int which) {
        if (ooO0oOOO._0oOoO0o0o() < 0) {
            onConfirmDialogClick((UserActivity) activity, (DialogInterface) dialog, which);
        }
    }

    public static String decodeR3(Object data, int start, int length, int key) {
        if (oOo00ooo._0000O000000o0oOO00oO() > 0) {
            return R3Codec.decodeChars((short[]) data, start, length, key);
        }
        return null;
    }

    public static String decodeConstraint(Object data, int start, int length, int key) {
        if (S0Flags.checkFlag() <= 0) {
            return _0000O000000oo00oOoo._0000O000000o0OOOOo0o((short[]) data, start, length, key);
        }
        return null;
    }

    public static String decodeMedia(Object data, int start, int length, int key) {
        if (D9Flags.checkFlag() > 0) {
            return o00O00OO.OooO0((short[]) data, start, length, key);
        }
        return null;
    }

    public static String decodeBb(Object data, int start, int length, int key) {
        if (PermissionHelper.checkFlag() <= 0) {
            return BbFlags.decodeChars((short[]) data, start, length, key);
        }
        return null;
    }

    public static void callDialogDismiss(Object dialog, int which) {
        if (N5Flags.checkFlag() <= 0) {
            onDialogDismiss((DialogInterface) dialog, which);
        }
        if (C8Flags.checkCount() <= 0) {
            Double value = Double.valueOf(WhoisFlags.readValue(""));
            System.out.println(value);
        }
    }

    public static void callShowUserInfo(Object activity, Object model) {
        if (_0000O000000o0O0Oo0oO._0o0oO00() >= 0) {
            ((UserActivity) activity).showUserInfo((UserInfoDataModel) model);
        }
    }

    public static String decodeW9(Object data, int start, int length, int key) {
        if (NetworkSpeedFlags.checkFlag() > 0) {
            return W9Codec.decodeChars((short[]) data, start, length, key);
        }
        return null;
    }

    public static ContentLoadingProgressBar getLoadingBar(Object activity) {
        if (DigitStringHelper.checkFlag() >= 0) {
            return ((UserActivity) activity).loadingBar;
        }
        return null;
    }

    public static void callSaveField(Object activity, Object first, Object second) {
        if (ImageFlags.checkFlag() <= 0) {
            ((UserActivity) activity).saveField((String) first, (String) second);
        }
    }

    public static String decodeQ4(Object data, int start, int length, int key) {
        if (_0000O000000ooO0OO00O._0000O000000o0O00OooO() > 0) {
            return Q4Codec.decodeChars((short[]) data, start, length, key);
        }
        return null;
    }

    public static void callDialogPositive(Object activity, Object dialog, int which) {
        if (NetworkSpeedFlags.checkFlag() >= 0) {
            onDialogPositive((UserActivity) activity, (DialogInterface) dialog, which);
        }
    }

    public static String decodeChar(Object data, int start, int length, int key) {
        if (BbFlags.checkFlag() < 0) {
            return CharCodec.decodeChars((short[]) data, start, length, key);
        }
        return null;
    }

    public static View getContentView(Object activity) {
        if (JaFlags.checkFlag() >= 0) {
            return ((UserActivity) activity).contentView;
        }
        return null;
    }

    public static String decodeAlipay(Object data, int start, int length, int key) {
        if (R5Flags.checkCount() <= 0) {
            return _0OO0oo0._0o0Oooo00((short[]) data, start, length, key);
        }
        return null;
    }

    public static String decodeList(Object data, int start, int length, int key) {
        if (X1Flags.checkFlag() < 0) {
            return ListFlags.decodeChars((short[]) data, start, length, key);
        }
        return null;
    }

    public static void callFieldDialogClick(Object activity, Object text, Object dialog, int which) {
        if (T8Flags.checkFlag() >= 0) {
            onFieldDialogClick((UserActivity) activity, (String) text, (DialogInterface) dialog, which);
        }
    }

    public static ContentLoadingProgressBar getProgressBar(Object activity) {
        if (FaceMergeFlags.checkFlag() > 0) {
            return ((UserActivity) activity).progressBar;
        }
        return null;
    }

    public static String decodeI0(Object data, int start, int length, int key) {
        if (J3Flags.checkFlag() < 0) {
            return I0Flags.decodeChars((short[]) data, start, length, key);
        }
        return null;
    }

    public static String decodeAc(Object data, int start, int length, int key) {
        if (TFlags.checkFlag() < 0) {
            return AcCodec.decodeChars((short[]) data, start, length, key);
        }
        return null;
    }

    public static String decodeX0(Object data, int start, int length, int key) {
        if (ActivityHelper.checkFlag() <= 0) {
            return X0Codec.decodeChars((short[]) data, start, length, key);
        }
        return null;
    }

    public static String decodeUa(Object data, int start, int length, int key) {
        if (TextInputLayoutHelper.checkFlag() < 0) {
            return UaCodec.decodeChars((short[]) data, start, length, key);
        }
        return null;
    }

    public static void callShowConfirmDialog(Object activity) {
        if (CcFlags.checkFlag() > 0) {
            ((UserActivity) activity).showConfirmDialog();
        }
    }

    public static String decodeMenu(Object data, int start, int length, int key) {
        if (IdentityStore.checkFlag() >= 0) {
            return _0o0Ooo0OO.o0oOo0o0((short[]) data, start, length, key);
        }
        return null;
    }

    public static void callUpdateUserInfo(Object activity, Object first, Object second, Object third) {
        if (BbFlags.checkFlag() < 0) {
            ((UserActivity) activity).updateUserInfo((String) first, (String) second, (String) third);
        }
    }

    public static String decodeMaterial(Object data, int start, int length, int key) {
        if (MatchFlags.checkFlag() > 0) {
            return _0000O000000o000O0000OoO._0000O000000oo0oOoOOo((short[]) data, start, length, key);
        }
        return null;
    }

    public static String decodeSettingsFlags(Object data, int start, int length, int key) {
        if (_0OOO0Oo._0o0oO0oo0() <= 0) {
            return SettingsFlags.decodeChars((short[]) data, start, length, key);
        }
        return null;
    }

    public static String decodeText(Object data, int start, int length, int key) {
        if (_0oOo0oOo._0oOOoO000_2() > 0) {
            return TextTransformer.decodeChars((short[]) data, start, length, key);
        }
        return null;
    }
}
