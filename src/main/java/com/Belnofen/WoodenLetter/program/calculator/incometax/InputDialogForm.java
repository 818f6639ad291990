/*
 * Builds an input dialog for IncomeTaxActivity: a vertical form of labeled number or text fields,
 * checkboxes and spinners inside a ScrollView. Each widget is registered under a string key in an
 * insertion-ordered map and prefilled from the JSON in activity.formData. collectValues reads the
 * widgets back into a copy of that JSON, and show hooks SaveClickListener to a dialog button so a
 * save is validated before the dialog closes. Static helpers escape delimiter characters and
 * summarize throwables and app signatures, and the log methods build delimited records in the same
 * untyped fields.
 */
package com.Belnofen.WoodenLetter.program.calculator.incometax;

import palette.ColorMixer;

import android.content.pm.PackageInfo;
import android.content.pm.Signature;
import android.content.res.ColorStateList;
import android.os.Build;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextUtils;
import android.util.TypedValue;
import android.widget.ArrayAdapter;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.Spinner;
import android.widget.TextView;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.Locale;
import java.util.Map;

import compat.StringHelper;

import org.json.JSONObject;

import dialog.AlertDialogBuilder;
import app.dispatch.DialogCallback;
import com.Belnofen.WoodenLetter.DismissListener;

public final class InputDialogForm {
    /**
     * After the form constructor, these three maps link keys to widgets in insertion order, so
     * collectValues visits fields in the order they were added; logText starts as the error
     * TextView.
     */
    public Object checkFields;
    public Object logText;
    public Object editFields;
    public Object spinnerFields;

    public Object layout;

    /**
     * For each spinner key, holds the stored values array, which runs parallel to the options
     * shown in that spinner.
     */
    public Object spinnerOptions;

    public Object title;

    public Object activity;

    /**
     * Holds the created dialog, which show uses as a DialogCallback.
     */
    public Object dialog;

    /** The splice settings' listener, preferences and helpers, read by the splice output. */
    public Object dispatchListener, stackHorizontallyPref, scalePriorityPref, spacingVerticalPref, spacingHorizontalPref;
    public Object bgFillColorPref, protractorFunction, shellTaskSupplier, styler;

    /**
     * tile becomes the dialog title, while title is kept for buildPayLog. A non-empty cvssMetrics
     * is shown as a note above the error line, and a null one throws NullPointerException.
     */
    public InputDialogForm(IncomeTaxActivity activity, String title, String tile, String cvssMetrics) {
        this.activity = activity;

        LinearLayout form = new LinearLayout(activity);
        form.setOrientation(LinearLayout.VERTICAL);

        this.layout = form;
        this.editFields = new LinkedHashMap<>();
        this.checkFields = new LinkedHashMap<>();
        this.spinnerFields = new LinkedHashMap<>();
        this.spinnerOptions = new LinkedHashMap<>();

        this.title = title;
        form.setPadding(activity.dp(22), activity.dp(8), activity.dp(22), activity.dp(10));

        // Theme error color on API 26+, otherwise a faded variant of the text color.
        int errorColor = -65536;
        if (Build.VERSION.SDK_INT >= 26) {
            TypedValue value = new TypedValue();
            if (activity.getTheme().resolveAttribute(android.R.attr.colorError, value, true)) {
                int resourceId = value.resourceId;
                errorColor = resourceId != 0 ? activity.getColor(resourceId) : value.data;
            }
        } else {
            errorColor = ColorMixer.blend(activity.textColor, 0.7f, -65536);
        }

        if (!cvssMetrics.isEmpty()) {
            form.addView(activity.createTextView(cvssMetrics, 13, activity.secondaryTextColor, false));
            activity.addSpacer(form, 12);
        }
        // Starts empty; SaveClickListener writes rejection messages here.
        TextView errorView = activity.createTextView("", 13, errorColor, false);
        this.logText = errorView;
        form.addView(errorView);

        ScrollView scroller = new ScrollView(activity);
        scroller.addView(form);

        AlertDialogBuilder dialog = new AlertDialogBuilder(activity);
        dialog.params.title = tile;

        dialog.setView(scroller);
        dialog.setNegativeButton("\u53d6\u6d88", null);
        // No listener is set here. show later replaces this button's click handler with
        // SaveClickListener, which dismisses the dialog itself only after a successful save.
        dialog.setNeutralButton("\u4fdd\u5b58", null);
        this.dialog = dialog.create();
    }

    public InputDialogForm() {
    }

    /**
     * Returns "0" when there are no signatures; otherwise returns the count followed by a "-" and
     * an 8-character hash prefix for each signature, such as "2-xxxxxxxx-yyyyyyyy" for two. A
     * signature whose hash is empty or throws contributes "?", and a failure elsewhere in the loop
     * returns "?". A null packageInfo throws, because it is read before the try.
     */
    public static String getSignatureDigest(PackageInfo packageInfo) {
        Signature[] signatures = packageInfo.signatures;
        if (signatures != null && signatures.length != 0) {
            try {
                StringBuilder appNameStringBuilder = new StringBuilder();
                appNameStringBuilder.append(packageInfo.signatures.length);
                for (Signature signature : packageInfo.signatures) {
                    String sigContent = "?";
                    try {
                        String sha512 = com.Belnofen.WoodenLetter.util.CodecUtils.hashBytes(null, signature.toByteArray());
                        if (!TextUtils.isEmpty(sha512)) {
                            // A hash shorter than eight characters makes substring throw, and the
                            // catch turns that into "?".
                            sigContent = com.Belnofen.WoodenLetter.util.CodecUtils.hashString(sha512).substring(0, 8);
                        }
                    }
                    catch (Throwable ignored) {
                    }
                    appNameStringBuilder.append("-").append(sigContent);
                }
                return appNameStringBuilder.toString();
            }
            catch (Throwable ignored) {
                return "?";
            }
        }
        return "0";
    }

    /**
     * Appends loggerName,position,message,time to logText, separated from earlier records by "^".
     * An empty message is written as "-"; message and time are escaped, but loggerName and
     * position are not. The method is synchronized so that concurrent appends do not lose each
     * other's text in this read-modify-write.
     */
    public synchronized void appendRecord(String loggerName, String position, String message)
        {
        String begin = TextUtils.isEmpty((String) this.logText) ? "" : "^";
        String strLogRecord = loggerName + "," + position + "," + (TextUtils.isEmpty(message) ? "-" : escapeSymbols(message)) + "," + escapeSymbols(new SimpleDateFormat("HH:mm:ss:SSS", Locale.getDefault()).format(new Date()));
        this.logText = (String) this.logText + begin + strLogRecord;
    }

    /**
     * Appends a 14-field record to dialog: "-", the escaped logger name, the escaped contents, ten
     * "-" placeholders and the escaped time. The fields are joined by commas, and the record is
     * separated from earlier ones by "^".
     */
    public synchronized void appendLogEntry(String loggerName, String contents) {
        String bodyEscaped;
        String begin = TextUtils.isEmpty((String) this.dialog) ? "" : "^";
        String after = "-";
        String source = escapeSymbols(loggerName);
        String timestamp = escapeSymbols(new SimpleDateFormat("HH:mm:ss:SSS", Locale.getDefault()).format(new Date()));
        String errorConvertContent = after + "," + source + "," + (bodyEscaped = escapeSymbols(contents)) + ",-,-,-,-,-,-,-,-,-,-," + timestamp;
        this.dialog = (String)this.dialog + begin + errorConvertContent;
    }

    /**
     * Starts from a copy made by re-parsing the JSON text in formData, so keys without a widget
     * survive and the stored object is not modified; unparsable text starts an empty object.
     * Trimmed edit texts are written first, then checkbox booleans, then spinner values, so a key
     * registered in two maps ends with the later kind's value.
     */
    public String collectValues() {
        JSONObject storeJsonObj;
        IncomeTaxActivity activity = (IncomeTaxActivity) this.activity;
        String storeData = ((JSONObject) activity.formData.payload ).toString();
        try {
            storeJsonObj = new JSONObject(storeData);
        }
        catch (Exception ignored) {
            storeJsonObj = new JSONObject();
        }
        for (Map.Entry<String, EditText> paramPair2 : ((LinkedHashMap<String, EditText>) this.editFields).entrySet()) {
            String key = paramPair2.getKey();
            String value = paramPair2.getValue().getText().toString().trim();
            try {
                storeJsonObj.put(key, (Object)value);
            }
            catch (Exception ignored2) {
                // A failed put, such as one with a null key, is rethrown as
                // IllegalArgumentException.
                throw new IllegalArgumentException("\u65e0\u6cd5\u4fdd\u5b58\u8f93\u5165");
            }
        }
        for (Map.Entry<String, CheckBox> paramPair2 : ((LinkedHashMap<String, CheckBox>) this.checkFields).entrySet()) {
            String key = paramPair2.getKey();
            Boolean value = paramPair2.getValue().isChecked();
            try {
                storeJsonObj.put(key, (Object)value);
            }
            catch (Exception ignored2) {
                throw new IllegalArgumentException("\u65e0\u6cd5\u4fdd\u5b58\u8f93\u5165");
            }
        }
        for (Map.Entry<String, Spinner> paramPair2 : ((LinkedHashMap<String, Spinner>) this.spinnerFields).entrySet()) {
            String key = paramPair2.getKey();
            // The selected row is mapped through the values array, so the stored value is the
            // value rather than the label. For example, options {"Monthly","Yearly"} with values
            // {"m","y"} and row 1 selected store "y". A values array shorter than the options
            // throws for the later rows.
            String value = ((LinkedHashMap<String, String[]>) this.spinnerOptions).get(paramPair2.getKey())[paramPair2.getValue().getSelectedItemPosition()];
            try {
                storeJsonObj.put(key, (Object)value);
            }
            catch (Exception ignored2) {
                throw new IllegalArgumentException("\u65e0\u6cd5\u4fdd\u5b58\u8f93\u5165");
            }
        }
        return storeJsonObj.toString();
    }

    /**
     * The box starts checked or unchecked as formData.getBoolean(key) reports, and it is
     * registered under key for collectValues.
     */
    public void addCheckBox(String key, String label) {
        IncomeTaxActivity activity = (IncomeTaxActivity) this.activity;
        CheckBox checkBox = new CheckBox(activity);
        checkBox.setText((CharSequence)label);
        checkBox.setTextColor(activity.textColor);
        checkBox.setTextSize(13.0f);
        // ColorStateList uses the first matching state set, so the checked set must come first;
        // the empty set then matches every other state and gives unchecked boxes the secondary
        // color.
        int[][] states = new int[][]{{16842912}, new int[0]};
        int[] colors = new int[]{activity.accentColor, activity.secondaryTextColor};
        checkBox.setButtonTintList(new ColorStateList(states, colors));
        checkBox.setChecked(activity.formData.getBoolean(key));
        ((LinearLayout) this.layout).addView(checkBox);
        ((LinkedHashMap<String, CheckBox>) this.checkFields).put(key, checkBox);
    }

    /**
     * Replaces the characters that the log formats use as delimiters, such as comma, caret and
     * brackets, so a value cannot split a field or record. For example, "a^b" becomes "a~b", and
     * null or empty input gives an empty string.
     */
    public static String escapeSymbols(String content) {
        if (TextUtils.isEmpty((CharSequence)content)) {
            return "";
        }
        return content.replace("[", "\u3010").replace("]", "\u3011").replace("(", "\uff08").replace(")", "\uff09").replace(",", "\uff0c").replace("^", "~").replace("#", "\uff03");
    }

    /**
     * Builds the class name, ":", the message, then stack frames each followed by a separator,
     * stopping after six frames because the counter is checked after each append. Any exception
     * while building leaves the partial text, so a null throwable yields an empty string.
     */
    public static String getStackSummary(Throwable throwable) {
        StringBuffer stsBuffer = new StringBuffer();
        try {
            stsBuffer.append(throwable.getClass().getName());
            stsBuffer.append(":");
            stsBuffer.append(throwable.getMessage());
            stsBuffer.append(" \u300b ");
            StackTraceElement[] stackTraceElements = throwable.getStackTrace();
            if (stackTraceElements != null) {
                int loopSize = 0;
                for (StackTraceElement stackTraceElement : stackTraceElements) {
                    stsBuffer.append(stackTraceElement.toString());
                    stsBuffer.append(" \u300b ");
                    if (++loopSize <= 5) continue;
                    break;
                }
            }
        }
        catch (Throwable ignored) {}
        return stsBuffer.toString();
    }

    // Pulls the order identifiers out of an "&"-separated key=value string and joins them with the collected logs.
    public String buildPayLog(String expiredResult) {
        if (expiredResult == null) {
            expiredResult = "";
        }
        String[] items = expiredResult.split("&");
        String tradeId = null;
        String outTradeId = null;
        String userId = null;
        if (items != null) {
            for (String item : items) {
                String[] pars = item.split("=");
                // Only pairs that split into exactly two parts count, so a value that itself
                // contains "=" is skipped. For example, "out_trade_no=A1&trade_no=T9" gives
                // outTradeId A1 and userId T9.
                if (pars == null || pars.length != 2) continue;
                // partner always overwrites tradeId, while app_id below fills it only while it is
                // still empty, so partner wins whichever comes first.
                if (pars[0].equalsIgnoreCase("partner")) {
                    tradeId = pars[1].replace("\"", "");
                    continue;
                }
                if (pars[0].equalsIgnoreCase("out_trade_no")) {
                    outTradeId = pars[1].replace("\"", "");
                    continue;
                }
                if (pars[0].equalsIgnoreCase("trade_no")) {
                    userId = pars[1].replace("\"", "");
                    continue;
                }
                // biz_content is decoded into JSON and used only as a fallback for out_trade_no; a
                // decode or parse failure skips the pair.
                if (pars[0].equalsIgnoreCase("biz_content")) {
                    try {
                        String bizContent = com.Belnofen.WoodenLetter.util.CodecUtils.decode(pars[1], null);
                        JSONObject json = new JSONObject(bizContent);
                        if (TextUtils.isEmpty(outTradeId)) {
                            outTradeId = json.getString("out_trade_no");
                        }
                        continue;
                    }
                    catch (Throwable ignored) {
                        continue;
                    }
                }
                if (!pars[0].equalsIgnoreCase("app_id")) continue;
                try {
                    if (!TextUtils.isEmpty(tradeId)) continue;
                    tradeId = pars[1];
                    continue;
                }
                catch (Throwable ignored) {
                }
            }
        }
        // Null identifiers escape to empty strings; the fields run trade_no, out_trade_no, -,
        // partner or app_id, -, -, -.
        String err = escapeSymbols(userId) + "," + escapeSymbols(outTradeId) + ",-," + escapeSymbols(tradeId) + ",-,-,-";
        String dialogLog = (String) this.dialog;
        // Empty logs are written as "-" so that every bracketed field has content.
        String dialogText = TextUtils.isEmpty(dialogLog) ? "-" : dialogLog;
        String recordLog = (String) this.logText;
        String recordText = !TextUtils.isEmpty(recordLog) ? recordLog : "-";
        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append("[(");
        stringBuilder.append((String) this.title);
        stringBuilder.append("),(");
        stringBuilder.append(err);
        stringBuilder.append("),(");
        StringHelper.appendAll(stringBuilder, (String) this.layout, "),(", (String) this.editFields, "),(");
        StringHelper.appendAll(stringBuilder, (String) this.checkFields, "),(", (String) this.spinnerFields, "),(");
        StringHelper.appendAll(stringBuilder, (String) this.spinnerOptions, "),(", dialogText, "),(");
        stringBuilder.append(recordText);
        stringBuilder.append("),(");
        stringBuilder.append((String) this.activity);
        stringBuilder.append(")]");
        return stringBuilder.toString();
    }

    /**
     * Registers this form as the activity's activeDialog and sets the dismiss listener before
     * showing. The save button is fetched and given its handler only after show(), and onSave runs
     * when that button is tapped.
     */
    public void show(Runnable onSave) {
        IncomeTaxActivity activity = (IncomeTaxActivity) this.activity;
        activity.activeDialog = this;
        ((DialogCallback) this.dialog).setOnDismissListener(new DismissListener(4, this));
        ((DialogCallback) this.dialog).show();
        ((DialogCallback) this.dialog).getButton(-3).setOnClickListener(new SaveClickListener(this, onSave));
    }

    public void addEditText(String key, String label, String placeholder, boolean multiline) {
        IncomeTaxActivity activity = (IncomeTaxActivity) this.activity;
        TextView labelView = activity.createTextView(label, 13, activity.secondaryTextColor, false);
        LinearLayout form = (LinearLayout) this.layout;
        form.addView(labelView);

        EditText editText = new EditText(activity);
        // The stored value wins. A missing key puts placeholder in as real text, not as a hint, so
        // saving an unchanged field writes the placeholder back.
        editText.setText(((JSONObject) activity.formData.payload).optString(key, placeholder));
        editText.setTextSize(16.0f);
        editText.setTextColor(activity.textColor);
        editText.setHintTextColor(activity.secondaryTextColor);
        // Single-line fields accept only decimal numbers, while multiline fields accept free text.
        editText.setInputType(multiline ? InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_FLAG_MULTI_LINE
            : InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);

        int maxLines = multiline ? 8 : 1;
        int minLines = multiline ? 3 : 1;
        editText.setMinLines(minLines);
        editText.setMaxLines(maxLines);
        // Select-all on focus lets typing replace a single-line number outright.
        editText.setSelectAllOnFocus(!multiline);
        editText.setContentDescription(label);

        // Single-line input is capped at 16 characters and multiline input at 2000.
        int maxLength = multiline ? 2000 : 16;
        editText.setFilters(new InputFilter[]{new InputFilter.LengthFilter(maxLength)});
        form.addView(editText, new LinearLayout.LayoutParams(-1, -2));

        activity.addSpacer(form, 10);
        ((LinkedHashMap<String, EditText>) this.editFields).put(key, editText);
    }

    /**
     * Shows options but stores values; the preselected row is the one whose value equals the
     * stored string or the placeholder.
     */
    public void addSpinner(String key, String label, String[] values, String[] options, String placeholder) {
        LinearLayout form = (LinearLayout) this.layout;
        IncomeTaxActivity activity = (IncomeTaxActivity)this.activity;
        form.addView(activity.createTextView(label, 13, activity.secondaryTextColor, false));

        Spinner spinner = new Spinner(activity);
        ArrayAdapter<String> spinnerAdapter = new ArrayAdapter<>(activity, 17367048, options);
        spinnerAdapter.setDropDownViewResource(17367049);
        spinner.setAdapter(spinnerAdapter);

        String storeData = ((JSONObject) activity.formData.payload).optString(key, placeholder);
        for (int i = 0; i < values.length; ++i) {
            // The loop does not stop at a match, so with duplicate values the last one is
            // selected; no match leaves the spinner on its first row.
            if (!values[i].equals(storeData)) continue;
            spinner.setSelection(i);
        }
        form.addView(spinner, new LinearLayout.LayoutParams(-1, activity.dp(48)));
        spinner.setContentDescription(label);
        ((LinkedHashMap<String, Spinner>) this.spinnerFields).put(key, spinner);
        ((LinkedHashMap<String, String[]>) this.spinnerOptions).put(key, values);
    }
}
