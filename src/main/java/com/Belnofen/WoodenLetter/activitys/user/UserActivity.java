package com.Belnofen.WoodenLetter.activitys.user;

import textutil.TextNormalizer;

import android.content.DialogInterface;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import androidx.core.widget.ContentLoadingProgressBar;
import androidx.recyclerview.widget.RecyclerView;

import adapters.UserListAdapter;
import listutil.ListHelper;
import com.Belnofen.WoodenLetter.AppConfigHelper;
import com.Belnofen.WoodenLetter.activitys.user.member.BaseMemberActivity;
import com.Belnofen.WoodenLetter.model.UserInfoDataModel;
import com.Belnofen.WoodenLetter.model.ModelCheck;
import com.Belnofen.WoodenLetter.program.dailyutils.screentime.ScreenTimeHelper;
import com.Belnofen.WoodenLetter.routers.Router;
import com.Belnofen.WoodenLetter.services.download.DownloadTaskUtil;
import com.google.android.material.floatingactionbutton._0000O000000oo0oOo00;
import com.google.gson._0000O000000ooOOOoo0O;
import com.litesuits.android.async.oo00oooo;
import com.litesuits.common.data.cipher._0000O000000oo0o00oo;
import com.litesuits.common.service._0000O000000ooO00Oo0O;
import com.theartofdev.edmodo.cropper._0000O000000ooOO0Oo0O;

import guard.GuardCheck;

import id.zelory.compressor._0OOooOOo;

import it.sephiroth.android.library.imagezoom._0000O000000ooO00oOO;

import checks.StateCheck;

import dialogutil.OptionGate;

import me.zhanghai.android.materialprogressbar.internal._0000O000000oOooo0OO;
import org.json.alipay._0000O000000ooOO000o;

import codec.TableDecoder;
import codec.ArrayDecoder;

import viewutil.ViewHelper;

import progress.ProgressHelper;
import status.StatusCheck;

import params.ParamHelper;

import userdata.UserDataCallback;
import userdata.UserDataSource;

public final class UserActivity extends BaseMemberActivity {
    public static boolean refreshRequired;
    private static final short[] shortTable = {};
    public static final UserActivity.ToggleHelper Companion = new UserActivity.ToggleHelper(null);
    private static boolean firstLoad = true;
    private TextView titleView;
    private androidx.appcompat.app.a_2 dialog;
    private RecyclerView listView;
    private TextView emptyView;
    private ContentLoadingProgressBar loadingBar;
    private Router router;
    private View contentView;
    private UserListAdapter adapter;
    private TextView infoTextView;
    private Button actionButton;
    private RecyclerView primaryList;
    private ContentLoadingProgressBar progressBar;
    private UserDataSource cardInfo;
    private UserInfoDataModel userInfo;
    private boolean loading;
    private final UserDataCallback callback = new UserInfoCallback(this);

    // Each decoder below hands the encoded table to another class, guarded by that class's check.
    public static String decodeViaViewHelper(Object data, int len, int offset, int seed) {
        return oo00oooo.OooO0Oo() > 0 ? ViewHelper.decode((short[]) data, len, offset, seed) : null;
    }

    public static String decodeViaGsonTable(Object data, int len, int offset, int seed) {
        return _0000O000000ooOO0Oo0O._00o00oO0OO() >= 0
                ? _0000O000000ooOOOoo0O._0000O000000oo0ooOOoo((short[]) data, len, offset, seed) : null;
    }

    public static void callShowPermissionDialog(Object activity) {
        if (ParamHelper.checkValue() > 0) {
            ((UserActivity) activity).showPermissionDialog();
        }
        if (ModelCheck.checkValue() >= 0) {
            int parseInt = Integer.parseInt(ScreenTimeHelper.resolve(""));
            System.out.println(parseInt);
        }
    }

    public static TextView getInfoTextView(Object activity) {
        return _0000O000000ooO00oOO.o00OOO00() >= 0 ? ((UserActivity) activity).infoTextView : null;
    }

    public static void callConfirmTwoFieldInput(Object first, Object second, Object activity, Object dialogRef,
            Object view) {
        if (AppConfigHelper.checkValue() >= 0) {
            confirmTwoFieldInput((EditText) first, (EditText) second, (UserActivity) activity,
                    (androidx.appcompat.app.a_2) dialogRef, (View) view);
        }
    }

    public static String decodeViaTableDecoder(Object data, int len, int offset, int seed) {
        return GuardCheck.checkValue() < 0 ? TableDecoder.decode((short[]) data, len, offset, seed) : null;
    }

    public static String decodeViaDownloadTaskUtil(Object data, int len, int offset, int seed) {
        return StatusCheck.checkValue() >= 0 ? DownloadTaskUtil.decode((short[]) data, len, offset, seed) : null;
    }

    public static void callValidateAndSubmit(Object first, Object second, Object third, Object owner,
            Object dialogRef, Object view) {
        if (TextNormalizer.checkValue() < 0) {
            validateAndSubmit((EditText) first, (EditText) second, (EditText) third, (UserActivity) owner,
                    (androidx.appcompat.app.a_2) dialogRef, (View) view);
        }
    }

    public static String decodeViaProgressInternal(Object data, int len, int offset, int seed) {
        return StateCheck.checkValue() < 0
                ? _0000O000000oOooo0OO._0000O000000o0OoOo0oO((short[]) data, len, offset, seed) : null;
    }

    public static void callHandleOptionSelected(Object options, Object label, Object activity, Object first,
            Object second, Object third, Object fourth, Object fifth, Object dialog, int which) {
        if (OptionGate.checkValue() >= 0) {
            handleOptionSelected((String[]) options, (String) label, (UserActivity) activity, (String) first,
                    (String) second, (String) third, (String) fourth, (String) fifth, (DialogInterface) dialog,
                    which);
        }
    }

    public static String decodeViaFabTable(Object data, int len, int offset, int seed) {
        return ProgressHelper.checkValue() < 0 ? _0000O000000oo0oOo00.OO0Oo((short[]) data, len, offset, seed) : null;
    }

    public static String decodeViaArrayDecoder(Object data, int len, int offset, int seed) {
        return _0000O000000ooOO000o._0000O000000o0O00ooo0o() < 0
                ? ArrayDecoder.decode((short[]) data, len, offset, seed) : null;
    }

    public static String decodeViaCompressorTable(Object data, int len, int offset, int seed) {
        return _0000O000000ooO00Oo0O._0oOoO00oo() < 0 ? _0OOooOOo._0ooo0oO0O((short[]) data, len, offset, seed) : null;
    }

    public static String decodeViaCipherTable(Object data, int len, int offset, int seed) {
        return ListHelper.checkValue() <= 0
                ? _0000O000000oo0o00oo._0O0oOooo_2((short[]) data, len, offset, seed) : null;
    }
}
