/*
 * Hosts a web page fragment under a toolbar and wires a JavaScript bridge whose handleData method
 * parses the page's JSON into a VaptchaResult, returns it as an OK activity result and finishes.
 * onCreate builds the screen: layout, toolbar, the optional hiding of the toolbar, the fragment
 * transaction and the progress bar binding. setupWebView attaches the bridge as a separate step.
 * Each text value used, such as extra names and null-check messages, is rebuilt at run time from
 * the short arrays through gated decode helpers. The Companion reads a string extra back from an
 * intent.
 */
package com.Belnofen.WoodenLetter.activitys.user;

import android.content.Intent;
import android.os.Bundle;
import android.webkit.JavascriptInterface;
import android.widget.ProgressBar;

import androidx.annotation.Keep;
import androidx.appcompat.widget.Toolbar;
import androidx.lifecycle._0000O000000o0OOO0oo0;
import androidx.savedstate._0000O000000o0OOOoo00;
import androidx.viewpager2.adapter.ooooO0O;

import base.BaseSeed;

import blend.BlendDecoder;

import bridgeaccess.BridgeAccess;

import bridges.SignCheck;
import bridges.WebBridges;

import checks.ValueChecks;

import cipher.CipherDecoder;
import cipher.CipherSeed;

import cn.lanrofen.view.webview.WoodWebView;

import com.Belnofen.WoodenLetter.BaseActivity;
import com.Belnofen.WoodenLetter.activitys.settings.ProgressBinder;
import com.Belnofen.WoodenLetter.model.VaptchaResult;
import com.Belnofen.WoodenLetter.program.aiutils.ocr.OcrGate;
import com.Belnofen.WoodenLetter.program.dailyutils.compass.CompassSeed;
import com.Belnofen.WoodenLetter.program.dailyutils.wordquery.WordQueryGate;
import com.Belnofen.WoodenLetter.program.imageutils.exif.ExifDecoder;
import com.Belnofen.WoodenLetter.program.imageutils.gif.GifJson;
import com.Belnofen.WoodenLetter.program.otherutils.common.CommonDecoder;
import com.Belnofen.WoodenLetter.program.query.location.model.LocationGate;
import com.Belnofen.WoodenLetter.program.textutils.TextSeed;
import com.Belnofen.WoodenLetter.program.thirdpartyutils.blibli.IntentExtras;
import com.Belnofen.WoodenLetter.services.download.WebPageFactory;
import com.Belnofen.WoodenLetter.util.ContentViews;
import com.Belnofen.WoodenLetter.util.bidimap.ToolbarClicks;
import com.bumptech.glide.load._0000O000000oo0ooOoOO;
import com.google.android.material.button._0OOO0ooO;
import com.google.android.material.datepicker.oo0o0Ooo;
import com.google.android.material.internal.o0oooO;
import com.google.android.material.theme.oooOooo;
import com.google.gson.Gson;
import com.litesuits.common.assist._0000O000000o0OOoO00O;
import com.litesuits.common.data.oO0Ooooo;
import com.litesuits.common.receiver._0000O000000o0O0OOOO;
import com.litesuits.common.service._0000O000000o0OoO00oo;
import com.tencent.tauth.O0000OOO;
import com.theartofdev.edmodo.cropper._0oOOoOo0;

import commits.TransactionCommitter;

import condition.ConditionFlag;

import counter.CounterSeed;

import cover.CoverDecoder;

import digest.DigestSeed;

import encoding.EncodingDecoder;

import entropy.EntropySeed;

import errors.LateinitErrors;

import extras.IntentFlags;

import fold.FoldDecoder;

import fragments.FragmentReplacer;

import guard.RangeGuard;

import intents.IntentWriter;

import keys.KeyExtractor;

import kotlin.collections._0000O000000oo00O0O;

import kotlinx.coroutines.android.o0o0O0O;

import levels.LevelMarker;

import managers.FragmentManagers;

import markers.ConstructorMarker;

import mask.MaskSeed;

import me.zhanghai.android.materialprogressbar.internal.oOO0OOoO;

import modulus.ModulusSeed;

import nonce.NonceSeed;

import obscure.ObscureDecoder;

import okhttp3._0O00o0o0o;
import okhttp3.internal.connection._0000O000000oo0oOo0;

import pad.PadSeed;

import params.ParamChecks;

import pepper.PepperSeed;

import phase.PhaseSeed;

import prime.PrimeSeed;

import probe.SignProbe;

import random.RandomOffset;
import random.RandomSeed;

import results.ActivityResults;

import rotation.RotationSeed;

import salt.SaltSeed;

import scramble.ScrambleDecoder;

import sentinel.SignSentinel;

import session.SessionSetter;

import shift.ShiftSeed;

import shuffle.ShuffleDecoder;

import spread.SpreadSeed;

import step.StepSeed;

import stride.StrideSeed;

import support.ActionBars;
import support.BundleReader;

import swap.SwapDecoder;

import switches.SignSwitch;

import titles.ToolbarTitles;

import toasts.Toasts;

import toggle.StateToggle;

import token.TokenSeed;

import trace.Tracer;

import transactions.Transactions;

import vector.VectorSeed;

import views.ActivityViews;

import visibility.FragmentShower;

import webpage.WebPageFragment;

public class VaptchaActivity extends BaseActivity {
    // Encoded string table, read through the decode helpers below.
    private static final short[] encodedStrings = {(short) 1687, (short) 1675, (short) 1674, (short) 1680, (short) 1735, (short) 1747, (short) 2344, (short) 2353, (short) 2336, (short) 2320, (short) 2315, (short) 2310, (short) 2309, (short) 2311, (short) 1504, (short) 1531, (short) 1531, (short) 1528, (short) 1526, (short) 1525, (short) 1510, (short) 1483, (short) 1521, (short) 1530, (short) 1525, (short) 1526, (short) 1528, (short) 1521, (short) 1520, (short) 2580, (short) 2578, (short) 2583, (short) 2583, (short) 2568, (short) 2581, (short) 2579, (short) 2593, (short) 2581, (short) 2566, (short) 2560, (short) 2570, (short) 2562, (short) 2569, (short) 2579, (short) 2602, (short) 2566, (short) 2569, (short) 2566, (short) 2560, (short) 2562, (short) 2581, (short) 2633, (short) 2565, (short) 2562, (short) 2560, (short) 2574, (short) 2569, (short) 2611, (short) 2581, (short) 2566, (short) 2569, (short) 2580, (short) 2566, (short) 2564, (short) 2579, (short) 2574, (short) 2568, (short) 2569, (short) 2639, (short) 2638, (short) 2074, (short) 2054, (short) 2054, (short) 2050, (short) 2049, (short) 2120, (short) 2141, (short) 2141, (short) 2065, (short) 2070, (short) 2076, (short) 2140, (short) 2053, (short) 2077, (short) 2077, (short) 2064, (short) 2058, (short) 2140, (short) 2065, (short) 2076, (short) 2141, (short) 2067, (short) 2049, (short) 2049, (short) 2071, (short) 2054, (short) 2049, (short) 2141, (short) 2074, (short) 2119, (short) 2141, (short) 2052, (short) 2067, (short) 2050, (short) 2054, (short) 2065, (short) 2074, (short) 2067, (short) 2140, (short) 2074, (short) 2054, (short) 2079, (short) 2078, (short) 2125, (short) 2078, (short) 2067, (short) 2076, (short) 2069, (short) 2127, (short) 2067, (short) 2055, (short) 2054, (short) 2077, (short) 2132, (short) 2050, (short) 2078, (short) 2067, (short) 2054, (short) 2068, (short) 2077, (short) 2048, (short) 2079, (short) 2127, (short) 2099, (short) 2076, (short) 2070, (short) 2048, (short) 2077, (short) 2075, (short) 2070, (short) 2679, (short) 2684, (short) 2670, (short) 2640, (short) 2679, (short) 2666, (short) 2669, (short) 2680, (short) 2679, (short) 2682, (short) 2684, (short) 2609, (short) 2619, (short) 2673, (short) 2669, (short) 2669, (short) 2665, (short) 2666, (short) 2595, (short) 2614, (short) 2614, (short) 2682, (short) 2685, (short) 2679, (short) 10815, (short) 2686, (short) 2596, (short) 2680, (short) 2668, (short) 2669, (short) 2678, (short) 2623, (short) 2665, (short) 2677, (short) 2680, (short) 2669, (short) 2687, (short) 2678, (short) 2667, (short) 2676, (short) 2596, (short) 2648, (short) 2679, (short) 2685, (short) 2667, (short) 2678, (short) 2672, (short) 2685, (short) 2619, (short) 2608, (short) 1220, (short) 1238, (short) 1233, (short) 1269, (short) 1217, (short) 1234, (short) 1236, (short) 1246, (short) 1238, (short) 1245, (short) 1223, (short) 3142, (short) 3081, (short) 3103, (short) 3086, (short) 3159, (short) 3141, (short) 3140};
    /**
     * Shared Companion instance; the null argument selects its ConstructorMarker constructor.
     */
    public static final Companion Companion = new Companion(null);
    /**
     * Holds the page fragment; setSession writes it directly, while getSession reads it back
     * through ParamChecks.readSession.
     */
    public WebPageFragment session;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The base class must run first so the activity is initialised before views are looked up.
        super.onCreate(savedInstanceState);
        // The layout id is 0x7f0cdc23 once the two literals are folded, XORed with the key taken
        // from o0o0O0O, so it only resolves to the intended layout when decodeKey returns the
        // matching value.
        ContentViews.setContentView(this,
                0x7f0cfdb4 ^ 0x2197 ^ decodeKey(o0o0O0O._0o0ooOOOo()));
        // Intent source for the toolbar flag below; the extra defaults to true, so the toolbar
        // stays shown when the flag is absent.
        Intent intent = _0oOOoOo0._0o0OO0Oo(this);
        short[] strings = getEncodedStrings();
        int key = 0x1aaf4b ^ decodeKey(_0000O000000oo00O0O._0000O000000oo00o00oo());
        // The extra name is decoded from the activity table: start index 0x1aa815 and length
        // 0x1aa753, each XORed with a decoded key. If decodeKey returned 0x4, for example, the
        // index would be 0x1aa811.
        boolean showToolbar = IntentFlags.getBooleanExtra(intent,
                decipherString(strings, 0x1aa815 ^ decodeKey(EntropySeed.seed()),
                0x1aa753 ^ decodeKey(WebBridges.seed()), key), true);
        // The three literal masks fold to 0xd8d, so the view id is 0x7f096658 XORed with two
        // decoded keys.
        Toolbar toolbar = (Toolbar) ActivityViews.findViewById(this,
                0x7f096bd5 ^ 0xaef ^ 0x159e ^ 0x12fc ^ decodeKey(ooooO0O.o0O00000())
                ^ decodeKey(PrimeSeed.seed()));
        // Installed as the support action bar before the title is set, so the title goes onto the
        // toolbar that is in use.
        ActionBars.setSupportActionBar(this, toolbar);
        // Only a false extra reaches this branch; the call passes 8, the numeric value of
        // View.GONE, together with the toolbar.
        if (!showToolbar) {
            O0000OOO.oOoOO0oO(toolbar, 8);
        }
        ToolbarTitles.setTitle(toolbar, 2131821537);
        // The transaction is begun here but not committed until the fragment is replaced and shown
        // further down.
        androidx.fragment.app.w_2 transaction = Transactions.begin(FragmentManagers.getSupportFragmentManager(this));
        short[] transactionStrings = getEncodedStrings();
        int transactionKey = 0x1acf0d ^ decodeKey(TokenSeed.seed());
        // Null-checks the transaction with a message decoded from the table; the check runs before
        // the transaction is used.
        ValueChecks.checkNotNullValue(transaction,
                unfoldString(transactionStrings, 0x1aaf00 ^ decodeKey(NonceSeed.seed()),
                0x1ac9a2 ^ decodeKey(Transactions.seed()), transactionKey));
        short[] pageStrings = getEncodedStrings();
        int pageKey = 0xd46c ^ decodeKey(BaseSeed.seed());
        // The fragment comes from WebPageFactory with a single decoded string argument.
        // unshuffleString yields null when its gate fails, so the factory then receives null.
        WebPageFragment fragment = WebPageFactory.create(unshuffleString(pageStrings,
                0x1aae87 ^ decodeKey(RandomSeed.seed()),
                0x1ab2a7 ^ decodeKey(ModulusSeed.seed()), pageKey));
        short[] fragmentStrings = getEncodedStrings();
        int fragmentKey = 0x1aa4bb ^ decodeKey(RandomOffset.seed());
        ValueChecks.checkNotNullValue(fragment,
                decodeString(fragmentStrings, 0x1aba32 ^ decodeKey(SpreadSeed.seed()),
                0x1ab6ba ^ decodeKey(DigestSeed.seed()), fragmentKey));
        // Stores the fragment through SessionSetter rather than the field setter, so setSession's
        // null-check message is not built on this path.
        SessionSetter.setSession(this, fragment);
        // The progress bar id folds to 0x7f13ae79 XORed with a decoded key.
        ProgressBar bar = (ProgressBar) ActivityViews.findViewById(this,
                0x7f138a44 ^ 0x243d ^ decodeKey(_0000O000000oo0oOo0.o00oO0O()));
        // Binds the bar to the object _0000O000000o0O00oO derives from this activity; the same
        // call supplies the fragment used in the transaction below.
        ProgressBinder.bindProgressBar(_0000O000000o0OOOoo00._0000O000000o0O00oO(this), bar);
        // Replaces the contents of container 2131296721, shows the same fragment and commits.
        // Because this comes last in onCreate, the toolbar and progress bar already exist when the
        // fragment is attached.
        TransactionCommitter.commit(FragmentShower.show(FragmentReplacer.replace(transaction,
                2131296721, _0000O000000o0OOOoo00._0000O000000o0O00oO(this)),
                _0000O000000o0OOOoo00._0000O000000o0O00oO(this)));
        // v0_2 receives this activity, so the navigation click handler can act on the screen that
        // created it.
        ToolbarClicks.setNavigationOnClickListener(toolbar, new v0_2(this));
    }

    /**
     * Throws instead of returning null when no fragment has been stored, so callers may
     * dereference the result without checking.
     */
    public final WebPageFragment getSession() {
        WebPageFragment fragment = ParamChecks.readSession(this);
        if (fragment != null) {
            return fragment;
        }
        // Only reached when no fragment is stored; the error message is decoded lazily, so a
        // normal read does no decoding.
        short[] strings = getEncodedStrings();
        int key = 0x1abd7a ^ decodeKey(RotationSeed.seed());
        LateinitErrors.throwUninitialized(unmaskString(strings, 0x1ab6f6 ^ decodeKey(_0OOO0ooO.o0O0oO0O()),
                0x1ab674 ^ decodeKey(CompassSeed.seed()), key));
        // Reached only if throwUninitialized returns instead of throwing.
        return null;
    }

    /**
     * Rejects null with a decoded parameter name before assigning, so the field keeps its previous
     * value when null is passed.
     */
    public final void setSession(WebPageFragment session) {
        short[] strings = getEncodedStrings();
        int key = 0x1aa73a ^ decodeKey(_0000O000000o0OOO0oo0._00O0Oo0());
        ParamChecks.checkNotNullParameter(session,
                revealString(strings, 0x621 ^ decodeKey(PadSeed.seed()),
                0x1ac540 ^ decodeKey(LevelMarker.seed()), key));
        this.session = session;
    }

    /**
     * Takes an Object and casts it, so passing anything other than a VaptchaActivity fails with
     * ClassCastException. The bridge is only attached while SignSentinel.level() is negative;
     * otherwise the call does nothing.
     */
    public static void setupWebView(Object activity) {
        if (SignSentinel.level() < 0) {
            initWebView((VaptchaActivity) activity);
        }
    }

    /**
     * Attaches a new JSBridge to the WoodWebView obtained from the activity. Page script can then
     * call handleData under the interface name decoded here.
     */
    private static final void initWebView(VaptchaActivity activity) {
        short[] strings = getEncodedStrings();
        int key = 0x1aa822 ^ decodeKey(RandomSeed.seed());
        ParamChecks.checkNotNullParameter(activity,
                decryptString(strings, 0x1ac8ea ^ decodeKey(_0000O000000o0OoO00oo._0o000OOO0()),
                0x1ab2fb ^ decodeKey(CipherSeed.seed()), key));
        // The web view is looked up through the same activity-derived object that onCreate passed
        // to the transaction.
        WoodWebView view = oOO0OOoO.o0O0OoOo(_0000O000000o0OOOoo00._0000O000000o0O00oO(activity));
        // Each call creates a fresh bridge bound to this activity, which the bridge later
        // finishes.
        JSBridge bridge = new JSBridge(activity);
        short[] bridgeStrings = getEncodedStrings();
        int bridgeKey = 0x1ab3dc ^ decodeKey(SpreadSeed.seed());
        WebBridges.addJavascriptInterface(view, bridge,
                unscrambleString(bridgeStrings, 0x1abe00 ^ decodeKey(VectorSeed.seed()),
                0x1ab2e9 ^ decodeKey(ModulusSeed.seed()), bridgeKey));
    }

    /**
     * Decode helpers all share one shape: (table, start index, length, key). Each one delegates to
     * a different decoder when its gate passes, and returns null otherwise. The gates use
     * different comparisons (>= 0, > 0, < 0, <= 0), so a level of exactly 0 passes some helpers
     * and fails others.
     */
    public static String decodeString(Object data, int index, int length, int key) {
        return IntentFlags.level() >= 0 ? ObscureDecoder.decode((short[]) data, index, length, key) : null;
    }

    public static String decryptString(Object data, int index, int length, int key) {
        return oo0o0Ooo._0000O000000o0o0OO0oo() >= 0 ? _0000O000000o0OOoO00O.oOoOO00((short[]) data, index, length, key) : null;
    }

    public static String decipherString(Object data, int index, int length, int key) {
        return oo0o0Ooo._0000O000000o0o0OO0oo() > 0
                ? EncodingDecoder.decode((short[]) data, index, length, key) : null;
    }

    public static String unmaskString(Object data, int index, int length, int key) {
        return SignProbe.level() > 0
                ? CommonDecoder.decode((short[]) data, index, length, key) : null;
    }

    public static String unscrambleString(Object data, int index, int length, int key) {
        return LevelMarker.level() < 0 ? ExifDecoder.decode((short[]) data, index, length, key) : null;
    }

    public static String unshuffleString(Object data, int index, int length, int key) {
        return _0OOO0ooO._00O0000o0o() < 0 ? ScrambleDecoder.decode((short[]) data, index, length, key) : null;
    }

    public static String unfoldString(Object data, int index, int length, int key) {
        return ConditionFlag.level() > 0
                ? _0oOOoOo0._0000O000000oo00oOo00((short[]) data, index, length, key) : null;
    }

    public static String revealString(Object data, int index, int length, int key) {
        return oooOooo._0000O000000o0OooO00() >= 0 ? ShuffleDecoder.decode((short[]) data, index, length, key) : null;
    }

    /**
     * Supplies the XOR operand for every index, length and key in this class: the extracted value
     * when SignSwitch.level() is negative, else 0, which leaves each literal unchanged.
     */
    public static int decodeKey(Object data) {
        return SignSwitch.level() < 0 ? KeyExtractor.extract(data) : 0;
    }

    /**
     * Returns the activity's table when the gate level is 0 or below, else null; every decode call
     * receives this result as its data argument.
     */
    public static short[] getEncodedStrings() {
        return _0OOO0ooO._00O0000o0o() <= 0 ? encodedStrings : null;
    }

    /**
     * Direct entry point that forwards to setupWebView, so the same SignSentinel gate applies.
     */
    public static void startSetupWebView(VaptchaActivity activity) {
        setupWebView(activity);
    }

    /**
     * The page's script calls into this object; it holds the activity so it can report the result
     * and close the screen.
     */
    public static final class JSBridge {
        /**
         * Table for this nested class's own decode helpers; it is separate from the outer table.
         */
        private static final short[] encodedStrings = {1008, 1010, 997, 1016, 999, 1016, 997, 1000, 1511, 1506, 1527, 1506,
                1371, 1368, 1374, 2541, 2531, 2559, 2521, 2546, 2537, 2541, 2531, 2536};
        /**
         * Set once in the constructor; handleData reads it through getBridgeActivity or
         * BridgeAccess.activityOf.
         */
        private final VaptchaActivity activity;

        /**
         * A null activity is rejected before being stored, with a name decoded from the bridge
         * table.
         */
        public JSBridge(VaptchaActivity activity) {
            short[] strings = getEncodedStrings();
            int key = 0x1aab87 ^ decodeSeed(BaseSeed.offset());
            ParamChecks.checkNotNullParameter(activity,
                    decryptString(strings, 0x1ac262 ^ decodeSeed(TextSeed.seed()),
                    0x1ab677 ^ decodeSeed(CompassSeed.seed()), key));
            this.activity = activity;
        }

        @JavascriptInterface()
        @Keep()
        public final void handleData(String data) {
            // Null input stops here, before the JSON is traced or parsed.
            short[] strings = getEncodedStrings();
            int key = 0x1ac787 ^ decodeSeed(o0oooO._0O0OOooO_2());
            ParamChecks.checkNotNullParameter(data,
                    decipherString(strings, 0x1aba41 ^ decodeSeed(IntentWriter.seed()),
                    0x1ac543 ^ decodeSeed(LevelMarker.seed()), key));
            short[] recordStrings = getEncodedStrings();
            int recordKey = 0x1ac0a7 ^ decodeSeed(StrideSeed.seed());
            // Passes the raw payload, with a decoded tag, to Tracer.record before it is parsed.
            Tracer.record(unmaskString(recordStrings, 0x1aba6f ^ decodeSeed(_0000O000000o0O0OOOO._0oOO0o00()),
                    0x1ab9ce ^ decodeSeed(PhaseSeed.seed()), recordKey), data);
            // Gson maps the JSON fields onto VaptchaResult. If the helper yields null, the error
            // branch below runs.
            VaptchaResult result = (VaptchaResult) GifJson.fromJson(new Gson(), data,
                    VaptchaResult.class);
            // The unparsed and rejected cases show the same message resource, 2131821730, and
            // leave the activity open.
            if (result == null) {
                Toasts.show(getBridgeActivity(this), 2131821730);
            } else {
                // A result that fails oO0Ooooo._00O0o0o0O shows the same toast. The return stops
                // before an intent is built or the activity is finished.
                if (!oO0Ooooo._00O0o0o0O(result)) {
                    Toasts.show(BridgeAccess.activityOf(this), 2131821730);
                    return;
                }
                // Only an accepted result gets here; it is turned into a string with
                // ActivityResults.asString and stored under a decoded extra name.
                Intent intent = new Intent();
                String value = ActivityResults.asString(result);
                short[] extraStrings = getEncodedStrings();
                int extraKey = 0x1aae80 ^ decodeSeed(_0O00o0o0o._0000O000000oOoooO());
                IntentWriter.putExtra(intent,
                        decodeString(extraStrings, 0x1ac8c6 ^ decodeSeed(Transactions.offset()),
                        0x1aab72 ^ decodeSeed(CounterSeed.seed()), extraKey), value);
                // -1 equals Activity.RESULT_OK. The result is set before finish so the caller
                // receives the intent.
                ActivityResults.setResult(BridgeAccess.activityOf(this), -1, intent);
                ActivityViews.finish(BridgeAccess.activityOf(this));
            }
        }

        /**
         * Same pattern as the outer helpers, but gated and backed by different classes.
         */
        public static String decodeString(Object data, int index, int length, int key) {
            return LocationGate.level() < 0 ? ParamChecks.decode((short[]) data, index, length, key) : null;
        }

        /**
         * The bridge's key source: the extracted value when OcrGate.level() is 0 or below, else 0.
         */
        public static int decodeSeed(Object data) {
            return OcrGate.level() <= 0 ? KeyExtractor.extract(data) : 0;
        }

        public static String decryptString(Object data, int index, int length, int key) {
            return SignCheck.level() <= 0 ? CoverDecoder.decode((short[]) data, index, length, key) : null;
        }

        public static String decipherString(Object data, int index, int length, int key) {
            return StateToggle.level() > 0 ? CipherDecoder.decode((short[]) data, index, length, key)
                    : null;
        }

        public static String unmaskString(Object data, int index, int length, int key) {
            return oO0Ooooo._0ooOo0O0() <= 0 ? FoldDecoder.decode((short[]) data, index, length, key) : null;
        }

        /**
         * The bridge table is returned only when the gate level is 0 or above.
         */
        public static short[] getEncodedStrings() {
            return oOO0OOoO._0000O000000o0Oo0oo0o() >= 0 ? encodedStrings : null;
        }

        /**
         * Static accessor that casts its argument to JSBridge; it returns null instead of the
         * activity when the BridgeAccess gate is negative.
         */
        public static VaptchaActivity getBridgeActivity(Object bridge) {
            return BridgeAccess.level() >= 0 ? ((JSBridge) bridge).activity : null;
        }

        /**
         * Delegates to the static accessor, so it is subject to the same gate.
         */
        public final VaptchaActivity getActivity() {
            return getBridgeActivity(this);
        }
    }

    /**
     * Static-style helper reached through VaptchaActivity.Companion; it holds no state besides its
     * own string table.
     */
    public static final class Companion {
        /**
         * Decoded only by this class's helpers, with keys from decodeCount.
         */
        private static final short[] encodedStrings = {1440, 1447, 1469, 1452, 1447, 1469, 2515, 2525, 2497, 2535, 2508, 2519,
                2515, 2525, 2518};

        private Companion() {}

        /**
         * The marker argument is ignored; this constructor exists so the outer class can create
         * the single instance.
         */
        public Companion(ConstructorMarker marker) {
            this();
        }

        /**
         * The intent is null-checked first; a missing extras bundle gives null instead of an
         * exception.
         */
        public final String getBundleString(Intent intent) {
            short[] strings = getEncodedStrings();
            int key = 0x1ac40d ^ decodeCount(ShiftSeed.seed());
            ParamChecks.checkNotNullParameter(intent,
                    decodeString(strings, 0x1ac5e6 ^ decodeCount(PepperSeed.seed()),
                    0x1ac921 ^ decodeCount(MaskSeed.seed()), key));
            Bundle bundle = IntentExtras.getExtras(intent);
            String value;
            // A null bundle short-circuits, so the extra name is only decoded when there is
            // something to read.
            if (bundle == null) {
                value = null;
            } else {
                short[] extraStrings = getEncodedStrings();
                int extraKey = 0x1abae2 ^ decodeCount(_0000O000000oo0ooOoOO._000OoOO0o0());
                // Reads the string stored under a decoded key; it is null when the bundle lacks
                // that key.
                value = BundleReader.getString(bundle,
                        decryptString(extraStrings, 0x1ac1c5 ^ decodeCount(StepSeed.seed()),
                        0x1aaf74 ^ decodeCount(SaltSeed.seed()), extraKey));
            }
            return value;
        }

        /**
         * Backed by SwapDecoder, and gated on BridgeAccess like the bridge accessor above.
         */
        public static String decodeString(Object data, int index, int length, int key) {
            return BridgeAccess.level() >= 0 ? SwapDecoder.decode((short[]) data, index, length, key) : null;
        }

        public static short[] getEncodedStrings() {
            return RangeGuard.level() >= 0 ? encodedStrings : null;
        }

        /**
         * The Companion's key source: the extracted value when WordQueryGate.level() is 0 or
         * below, else 0, which leaves each literal unchanged.
         */
        public static int decodeCount(Object data) {
            return WordQueryGate.level() <= 0 ? KeyExtractor.extract(data) : 0;
        }

        /**
         * Gated on SignSwitch.level() being negative, the same condition as the outer decodeKey.
         */
        public static String decryptString(Object data, int index, int length, int key) {
            return SignSwitch.level() < 0 ? BlendDecoder.decode((short[]) data, index, length, key) : null;
        }
    }
}
