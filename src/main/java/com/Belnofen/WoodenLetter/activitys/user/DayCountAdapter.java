/*
 * Binds the rows of a quick adapter for the user activity. Each row shows an item's title and
 * icon, plus a countdown read from the JSON array entry at the same position. convertItem forwards
 * to convert through callConvert, which runs only when an outside guard is positive. convert
 * checks holder and item for null and fills in the title and icon. It then reads a date string
 * from the JSON entry, turns it into a day count, and picks the text, the color and a 0 or 8 flag
 * for the date view.
 */
package com.Belnofen.WoodenLetter.activitys.user;

import debugflags.DebugFlagHolder;

import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget._0000O000000oo00oOoo;
import androidx.constraintlayout.widget.o00000;
import androidx.core.app._0OooO000;
import androidx.vectordrawable.graphics.drawable._0O0o0O00;
import androidx.viewpager2.adapter._0O0oOooo;

import lists.ListHelper;

import icons.IconKeys;

import com.Belnofen.WoodenLetter.R;
import com.Belnofen.WoodenLetter.activitys.settings.SettingsHelper;
import com.Belnofen.WoodenLetter.app.dialog.DialogLauncher;
import com.Belnofen.WoodenLetter.program.imageutils.facemerge.ViewTextHelper;
import com.Belnofen.WoodenLetter.program.imageutils.stitch.StitchDecoder;
import com.Belnofen.WoodenLetter.program.query.location.model.LocationStyler;
import com.bumptech.glide.load.data._0000O000000oo0oo0Ooo;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.flurry.sdk.oo0OOo0o;
import com.google.android.material.card.oOOOoOoO;
import com.google.android.material.internal._0000O000000o000O0000OoO;
import com.google.android.material.textfield.oOOO0oO;
import com.zhihu.matisse.ui.oOO00OO;

import theme.ThemeHelper;

import jsonutil.JsonHelper;

import parsing.ParseHelper;

import resutil.StringProvider;

import colors.ColorHelper;

import lookup.ResourceLookup;

import im.delight.android.webview.oooo00o0;

import guards.ContextGuard;

import config.ConfigHelper;

import notify.NotifyHelper;

import types.TypeHelper;

import dialogs.DialogShower;

import me.zhanghai.android.materialprogressbar.internal._0000O000000oOooo0OO;
import me.zhanghai.android.materialprogressbar.o0000O0O;

import okhttp3.internal.publicsuffix.O00O00O;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.json.alipay._0000O000000ooOO000o;

import query.QueryHelper;

import session.SessionHelper;

import viewset.ViewSetter;

import stringchecks.StringChecks;

import images.ImageResolver;

import textdecode.TextDecoder;

import listitems.ListItemHelper;

import colorresolve.ColorResolver;

import stringres.StringResourceHelper;

import viewutil.ViewHelper;

import itemids.ItemIdHelper;

import contexts.ContextHelper;

import activities.ActivityHelper;

import dialoginfo.DialogInfoHelper;

public final class DayCountAdapter extends adapters.QuickAdapter {

    /**
     * Activity used to resolve the strings, formats and colors for each row.
     */
    final UserActivity outerActivity;

    /**
     * Holds the date info for each row, indexed by adapter position: row n reads the object at
     * index n.
     */
    final JSONArray itemInfo;
    private static final short[] shortData = {};

    public static void callConvert(Object adapter, Object holder, Object item) {
        if (oOO00OO._0O00Oo00() > 0) {
            ((DayCountAdapter) adapter).convert((BaseViewHolder) holder, (items.IconItem) item);
        }
    }

    /**
     * Returns the shared array when the guard is zero or below, otherwise null. Every decode call
     * in convert starts from it.
     */
    public static short[] getEncodedKey() {
        if (oOOO0oO._0000O000000oo0OOOO00_2() <= 0) {
            short[] data = shortData;
            return data;
        }
        return null;
    }

    /**
     * Gives convert the owning activity when the context guard passes, otherwise null.
     */
    public static UserActivity getOuterActivity(Object target) {
        if (ContextGuard.getGuardFlag() <= 0) {
            UserActivity activity = ((DayCountAdapter) target).outerActivity;
            return activity;
        }
        return null;
    }

    public static String decodeTitle(Object data, int keyA, int keyB, int keyC) {
        if (_0000O000000o000O0000OoO.ooO000() >= 0) {
            String decoded = TextDecoder.decodeChars((short[]) data, keyA, keyB, keyC);
            return decoded;
        }
        return null;
    }

    /**
     * Decodes the key under which a row's date is stored, and only when the query guard is
     * positive.
     */
    public static String decodeDate(Object data, int keyA, int keyB, int keyC) {
        if (QueryHelper.getGuardFlag() > 0) {
            String decoded = StitchDecoder.decodeChars((short[]) data, keyA, keyB, keyC);
            return decoded;
        }
        return null;
    }

    public static String decodeLabel(Object data, int keyA, int keyB, int keyC) {
        if (SessionHelper.getSessionFlag() <= 0) {
            String decoded = _0000O000000oOooo0OO._0000O000000o0OoOo0oO((short[]) data, keyA, keyB, keyC);
            return decoded;
        }
        return null;
    }

    /**
     * Returns the count from the JSON helper, or 0 when the context flag is negative. It is XORed
     * with a constant to form each decode key and the color key.
     */
    public static int countOf(Object data) {
        if (ContextHelper.getContextFlag() >= 0) {
            int count = _0000O000000ooOO000o.o0o0OoOo(data);
            return count;
        }
        return 0;
    }

    /**
     * Returns the row data array when the guard is non-negative. convert reads the entry at the
     * holder position from it.
     */
    public static JSONArray getJsonArray(Object target) {
        if (oo0OOo0o._0000O000000ooo0OOoo_2() >= 0) {
            JSONArray array = ((DayCountAdapter) target).itemInfo;
            return array;
        }
        return null;
    }

    /**
     * The fixed number, null and 2 go straight to the QuickAdapter constructor. Both fields are
     * set in this constructor.
     */
    DayCountAdapter(UserActivity activity, JSONArray array) {
        super(2131493137, null, 2, null);
        outerActivity = activity;
        itemInfo = array;
        if (DialogLauncher.getDebugLevel() <= 0) {
            Integer integer = Integer.decode(_0O0o0O00._0000O000000oOooo(""));
            System.out.println(integer);
        }
    }

    protected void convert(BaseViewHolder holder, items.IconItem item) {
        // noDate starts false and flips only when the stored date is missing or blank, which
        // selects the empty-text branch.
        boolean noDate = false;
        short[] chars = getEncodedKey();
        int holderKey = countOf(oooo00o0._0000O000000o0o0oO0OO());
        // Both checks run first, so a null holder or item throws with a decoded message before any
        // view is touched.
        DialogShower.checkNotNull(holder, decodeTitle(chars, 0x1aa783 ^ countOf(IconKeys.getKey()),
                0x1abea5 ^ countOf(NotifyHelper.getTagKey()), holderKey ^ 0x1ac96d));
        short[] itemChars = getEncodedKey();
        int itemKey = countOf(DialogInfoHelper.getKey());
        DialogShower.checkNotNull(item, decodeLabel(itemChars, 0x1aba86 ^ countOf(ResourceLookup.getKey()),
                0x1ac967 ^ countOf(ColorHelper.getKey()), itemKey ^ 0x1ab505));
        // The title text comes from the activity for the item's title value. The icon on the next
        // call is set from ImageResolver for the same item.
        ViewSetter.setText(holder, 2131296977,
                StringResourceHelper.getString(ActivityHelper.getActivity(getOuterActivity(this)), ListHelper.getTitle(item)));
        o00000._0000O000000ooOOOoOoO((ImageView) ThemeHelper.getView(holder, R.id.icon),
                ImageResolver.getIcon(item));
        TextView dateView = (TextView) ThemeHelper.getView(holder, 2131297139);
        try {
            // The entry is chosen by holder position, so the array has to line up with the adapter
            // rows. A JSONException from this lookup or from the read is caught below.
            JSONObject info = O00O00O._0Oo0ooOO(getJsonArray(this), ViewHelper.getPosition(holder));
            short[] dateChars = getEncodedKey();
            int dateKey = countOf(TypeHelper.getKey());
            String date = JsonHelper.readString(info,
                    decodeDate(dateChars, 0x1ac920 ^ countOf(_0O0oOooo.O00OO0()),
                    0x1ac5ce ^ countOf(ItemIdHelper.getKey()), dateKey ^ 0x1aafa8));
            if (date == null || StringChecks.isBlank(date)) {
                noDate = true;
            }
            String emptyText = StringProvider.getEmptyText();
            if (!noDate) {
                long time = _0OooO000._0000O000000o0Oo0ooOO(date);
                // Days run from the value of o00oo0oO() to the stored time. For example, 2 days
                // shows the formatted count in the resolved color, 10 days shows it in -9079435,
                // and 4000 days goes to the empty branch.
                int days = ListItemHelper.daysBetween(_0000O000000oo00oOoo.o00oo0oO(), time);
                // A countdown is only shown for dates less than 3650 days away
                if (days < 3650) {
                    oOOOoOoO._0000O000000ooOOoo0oo(dateView, 0);
                    ViewTextHelper.setText(dateView,
                            SettingsHelper.formatString(ActivityHelper.getActivity(getOuterActivity(this)),
                            2131820819, new Object[]{o0000O0O._0o0O0o0O0(days)}));
                    // Counts above 3 use the fixed color. A count of 3 or less, including a
                    // negative count, uses the color resolved from the activity.
                    if (days > 3) {
                        LocationStyler.setTextColor(dateView, -9079435);
                    } else {
                        // Three days or less left get a highlight color
                        LocationStyler.setTextColor(dateView,
                                ColorResolver.getColor(DebugFlagHolder.toContext(ActivityHelper.getActivity(getOuterActivity(this))),
                                0x7f1ca73f ^ countOf(_0000O000000oo0oo0Ooo._0OOOOoo0())));
                    }
                } else {
                    // Gives the same result as a missing date: flag 8, color -1118482 and the
                    // empty text.
                    oOOOoOoO._0000O000000ooOOoo0oo(dateView, 8);
                    LocationStyler.setTextColor(dateView, -1118482);
                    ViewTextHelper.setText(dateView, emptyText);
                }
            } else {
                oOOOoOoO._0000O000000ooOOoo0oo(dateView, 8);
                LocationStyler.setTextColor(dateView, -1118482);
                ViewTextHelper.setText(dateView, emptyText);
            }
        } catch (JSONException e) {
            ListItemHelper.printError(e);
        }
        if (ConfigHelper.getGuardFlag() <= 0) {
            int parseInt = Integer.parseInt(ParseHelper.getText(""));
            System.out.println(parseInt);
        }
    }

    @Override
    public void convertItem(BaseViewHolder holder, Object value) {
        callConvert(this, holder, (items.IconItem) value);
    }
}
