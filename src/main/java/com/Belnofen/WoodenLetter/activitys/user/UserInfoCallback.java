/*
 * Handles the outcome of a user-info request made for a UserActivity. onError passes the error to
 * DialogShower with a decoded message, then shows a text built from the error to the activity.
 * onSuccess casts the result to a JSONObject and checks it against a decoded key. When that check
 * returns 0, it reads a second value into nickname and sends it to the activity if it is non-null.
 * JSON failures during that lookup are shown to the activity and logged. Static helpers gate each
 * decoder and accessor on a flag, returning null or 0 when the flag test fails.
 */
package com.Belnofen.WoodenLetter.activitys.user;

import dialog.DialogDismisser;

import androidx.appcompat.app.ooOOoo0O;
import androidx.core.app._0OooO000;
import androidx.preference._0oo0oO0O;

import flags.FlagChecker;

import resources.ResourceLoader;

import callback.RequestCallback;
import callback.RequestError;

import com.Belnofen.WoodenLetter.program.aiutils.aiphoto.detect.body.BodyDetector;
import com.Belnofen.WoodenLetter.program.devicetools.wifi.WifiHelper;
import com.Belnofen.WoodenLetter.program.imageutils.facemerge.FaceMergeHelper;
import com.Belnofen.WoodenLetter.ui.adapter.AdapterHelper;
import com.Belnofen.WoodenLetter.util.bidimap.BidiMapHelper;
import com.alipay.android.app.oo0oo00o;
import com.alipay.apmobilesecuritysdk.face._0o0O0Oo00;
import com.google.android.material.bottomnavigation._0000O000000ooOOO00O;
import com.google.android.material.imageview._0O00O0oOo;
import com.litesuits.common.service._0Oo00OOO;
import com.makeramen.roundedimageview._00oOo0O0oO;

import provider.DialogInfoProvider;

import config.ConfigHelper;

import appinfo.AppInfoHelper;

import params.ParamHelper;

import display.DialogShowHelper;

import source.StringSource;

import dialogs.DialogShower;

import org.json.JSONException;
import org.json.JSONObject;
import org.json.alipay._0000O000000ooOO000o;

import request.RequestHelper;

import search.SearchResultHelper;

import text.TextDecoder;

import listitem.ListItemHelper;

import session.SessionHelper;

import content.ContentHelper;

import messaging.MessageSender;

import resolver.ActivityResolver;

import settings.SettingsHelper;

import contexts.ContextHelper;

import dialoginfo.DialogInfoHelper;

public final class UserInfoCallback implements RequestCallback {
    /**
     * Last value read from the JSON in onSuccess; it is overwritten even when the lookup yields
     * null.
     */
    private String nickname;
    final UserActivity userActivity;

    /**
     * Shared data returned by getShortArray and passed to each decoder below.
     */
    private static final short[] encodedStrings = {};

    /**
     * Converts a value to an int when SearchResultHelper's flag is positive, and otherwise returns
     * 0. With 0, each XOR-derived decoder argument is its constant unchanged.
     */
    public static int toIntValue(Object me) {
        return SearchResultHelper.getSearchFlag() > 0 ? _0000O000000ooOO000o.o0o0OoOo(me) : 0;
    }

    public static short[] getShortArray() {
        return _0OooO000._0o0OOOoOO() >= 0 ? encodedStrings : null;
    }

    /**
     * Each decodeShortString variant delegates to a different decoder behind its own flag test and
     * returns null when that test fails.
     */
    public static String decodeShortStringD(Object instance, int originalValue, int modulo, int seed) {
        return _0O00O0oOo._0000O000000oo0o0OO() > 0 ? FaceMergeHelper.decodeChars((short[]) instance, originalValue, modulo, seed) : null;
    }

    public static String decodeShortStringC(Object me, int originalValue, int modulo, int seed) {
        return BidiMapHelper.getMapState() > 0 ? _0o0O0Oo00.ooO0oOOO((short[]) me, originalValue, modulo, seed) : null;
    }

    public static String decodeShortStringB(Object obj, int originalValue, int modulo, int seed) {
        return DialogShower.getDialogState() < 0 ? TextDecoder.decodeText((short[]) obj, originalValue, modulo, seed) : null;
    }

    public static String decodeShortStringA(Object data, int offset, int length, int checksum) {
        return _0Oo00OOO.o0ooo0O() > 0 ? _0000O000000ooOOO00O.o0OOO0oo((short[]) data, offset, length, checksum) : null;
    }

    /**
     * Returns the bound activity only when ActivityResolver reports a positive state.
     */
    public static UserActivity getActivity(Object callback) {
        return ActivityResolver.getResolveState() > 0 ? ((UserInfoCallback) callback).userActivity : null;
    }

    /**
     * The activity is fixed at construction, and every message this callback produces is sent to
     * it.
     */
    UserInfoCallback(UserActivity userActivity) {
        this.userActivity = userActivity;
        if (ConfigHelper.getConfigFlag() <= 0) {
            long parsed = Long.parseLong(BodyDetector.getInputString(""));
            System.out.println(parsed);
        }
    }

    @Override // RequestCallback
    public void onStart() {
        if (WifiHelper.getWifiFlag() >= 0) {
            long parsed = Long.parseLong(StringSource.getString(""));
            System.out.println(parsed);
        }
    }

    @Override // RequestCallback
    public void onError(RequestError err) {
        // The decoder arguments are rebuilt here from the flag-derived values.
        short[] trendShortArray = getShortArray();
        int hCode = toIntValue(ParamHelper.getParamValue());
        DialogShower.showDialog(err, decodeShortStringD(trendShortArray, toIntValue(DialogShowHelper.getShowFlag()) ^ 0x6e0, 0x1ac921 ^ toIntValue(ooOOoo0O.o0O0O0O0()), hCode ^ 0x1ac5f1));
        // Shows the activity a text built from the error by two helper conversions.
        DialogDismisser.showMessage(getActivity(this), oo0oo00o._0000O000000o0OoOOooo(_00oOo0O0oO.o00O0OoO(err)));
        if (FlagChecker.getCheckFlag() >= 0) {
            Long parsed = Long.decode(ContextHelper.toLongString(""));
            System.out.println(parsed);
        }
    }

    @Override // RequestCallback
    public void onSuccess(Object result) {
        // Shows the raw result with a decoded label before any parsing.
        short[] trendShortArray = getShortArray();
        int hCode = toIntValue(SessionHelper.getSessionId());
        DialogShower.showDialog(result, decodeShortStringB(trendShortArray, 0x1ac8cf ^ toIntValue(AppInfoHelper.getAppVersion()), 0x1ac546 ^ toIntValue(RequestHelper.getRequestFlag()), hCode ^ 0x1ab51c));
        // The cast sits outside the try, so a non-JSONObject result raises ClassCastException
        // rather than reaching the catch.
        JSONObject json = (JSONObject) result;
        try {
            if (false) {
                throw (JSONException) null;
            }
            trendShortArray = getShortArray();
            hCode = toIntValue(SettingsHelper.getSettingId());
            // Only a return value of 0 from the key check leads to reading the nickname; any other
            // value leaves nickname unchanged.
            if (DialogInfoHelper.isDialogShown(json, decodeShortStringC(trendShortArray, 0xdc54 ^ toIntValue(FaceMergeHelper.getFaceKey()), 0x1ac227 ^ toIntValue(_0oo0oO0O._0000O000000ooOO0o0O()), hCode ^ 0x1ab95d)) == 0) {
                trendShortArray = getShortArray();
                hCode = toIntValue(AdapterHelper.getAdapterKey());
                String cutShortStringA = DialogInfoProvider.getDialogInfo(json, decodeShortStringA(trendShortArray, 0x1ac98d ^ toIntValue(ContentHelper.getContentId()), 0x1aab6e ^ toIntValue(ResourceLoader.loadResource()), hCode ^ 0x1aae2e));
                // Stored before the null check, so a missing value clears any earlier nickname.
                this.nickname = cutShortStringA;
                // Only a non-null nickname is sent to the activity.
                if (cutShortStringA != null) {
                    MessageSender.sendMessage(getActivity(this), cutShortStringA);
                }
            }
        } catch (JSONException jsonException) {
            // A JSONException from the lookups is shown to the activity as a message and also
            // logged; it is not rethrown.
            DialogDismisser.showMessage(getActivity(this), _0o0O0Oo00.oO0oo00o(jsonException));
            ListItemHelper.logError(jsonException);
        }
    }
}
