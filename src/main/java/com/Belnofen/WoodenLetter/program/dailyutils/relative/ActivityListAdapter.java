/*
 * One LayoutAdapter serves four screens. Each constructor records its owner activity, picks a row
 * layout and sets a viewType code from 0 to 3, and onBindViewHolder switches on that code. Code 0
 * binds keypad keys for RelationshipActivity, 1 binds check rows that mirror
 * ArgonWallpaperActivity shadow views, 2 binds OCR history entries with Glide thumbnails, and the
 * default binds the HexConvertActivity keypad, greying out keys invalid for the current base. The
 * owner is held as BaseActivity and cast back per case, so the constructor used decides which cast
 * succeeds.
 */
package com.Belnofen.WoodenLetter.program.dailyutils.relative;

import app.capture.ClockKeyBuilder;

import app.adapter.GenericViewHolder;
import app.adapter.LayoutAdapter;

import app.dispatch.ViewActionListener;

import android.app.Activity;
import android.view.View;
import android.widget.CheckedTextView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.Belnofen.WoodenLetter.BaseActivity;
import com.Belnofen.WoodenLetter.R;
import com.Belnofen.WoodenLetter.program.imageutils.argon.ArgonWallpaperActivity;
import com.Belnofen.WoodenLetter.program.imageutils.ocr.HistoryActivity;
import com.Belnofen.WoodenLetter.program.transcodeutils.HexConvertActivity;
import com.Belnofen.WoodenLetter.util.FileHelper;
import com.Belnofen.WoodenLetter.util.WoodUtils;
import com.bumptech.glide.Glide;

import java.io.File;
import java.util.ArrayList;
import java.util.regex.Pattern;

import org.json.JSONException;
import org.json.JSONObject;

public final class ActivityListAdapter extends LayoutAdapter {
    /**
     * Stored as the shared BaseActivity type; each bind case casts it back to the concrete
     * activity its constructor accepted.
     */
    public final BaseActivity owner;
    /**
     * Fixed by the chosen constructor, not by position, so every row of one adapter binds the same
     * way.
     */
    public final int viewType;

    /**
     * The activity argument only goes to the base adapter with the layout; colours and state read
     * while binding come through owner.
     */
    public ActivityListAdapter(RelationshipActivity owner, Activity activity, ArrayList arrayList) {
        super(activity, arrayList, R.layout.list_item_big_keybord);
        this.viewType = 0;
        this.owner = owner;
    }

    public ActivityListAdapter(ArgonWallpaperActivity owner, Activity activity, ArrayList arrayList) {
        // The platform multiple-choice row, whose text1 view is a CheckedTextView as case 1
        // expects.
        super(activity, arrayList, android.R.layout.simple_list_item_multiple_choice);
        this.viewType = 1;
        this.owner = owner;
    }

    public ActivityListAdapter(HistoryActivity owner, Activity activity, ArrayList arrayList) {
        super(activity, arrayList, R.layout.list_item_ocr_history);
        this.viewType = 2;
        this.owner = owner;
    }

    public ActivityListAdapter(HexConvertActivity owner, Activity activity, ArrayList arrayList) {
        super(activity, arrayList, R.layout.list_item_keyboard);
        this.viewType = 3;
        this.owner = owner;
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        switch (viewType) {
            case 0:
                {
                    // Items are key labels as strings; "CLR" and "DEL" get the accent colour and
                    // every other key plain black.
                    GenericViewHolder KeyBoardViewHolder = (GenericViewHolder) holder;
                    Object obj = owner;
                    TextView textView = (TextView) KeyBoardViewHolder.getView(R.id.num_tvw);
                    String replaceAsWhole = (String) items.get(position);
                    textView.setText(replaceAsWhole);
                    if (replaceAsWhole.equals("CLR")) {
                        textView.setTextColor(WoodUtils.getAccentColor(((RelationshipActivity) obj).activity));
                    } else if (replaceAsWhole.equals("DEL")) {
                        textView.setTextColor(WoodUtils.getAccentColor(((RelationshipActivity) obj).activity));
                    } else {
                        textView.setTextColor(((RelationshipActivity) obj).activity.getColor(R.color.black));
                    }
                    return;
                }
            case 1:
                {
                    GenericViewHolder ArrayAdapter = (GenericViewHolder) holder;
                    ArgonWallpaperActivity realActivity = (ArgonWallpaperActivity) owner;
                    CheckedTextView viewById = (CheckedTextView) ArrayAdapter.getView(android.R.id.text1);
                    // Positions 0, 1 and 2 map to the header top shadow, header bottom shadow and
                    // status bar shadow, so item labels must follow that order; the check mark
                    // mirrors whether that view is currently VISIBLE.
                    View bar = position == 0 ? realActivity.headerTopShadow : position == 1 ? realActivity.headerBottomShadow : position == 2 ? realActivity.statusBarShadow : null;
                    viewById.setChecked(bar.getVisibility() == View.VISIBLE);

                    viewById.setText((CharSequence) items.get(position));
                    viewById.setBackgroundResource(R.drawable.ic_ripple_accent);
                    // A new ViewActionListener is made on every bind and pointed at this row's
                    // shadow view; setOnClickListener replaces the old one, so a recycled holder
                    // never keeps the previous row's target.
                    ViewActionListener checkHandler = new ViewActionListener();
                    checkHandler.target = bar;
                    viewById.setOnClickListener(checkHandler);
                    return;
                }
            case 2:
                {
                    GenericViewHolder MySimpleViewHolder = (GenericViewHolder) holder;
                    HistoryActivity historyActivity2 = (HistoryActivity) owner;
                    // Row data comes from the owner's historyItems, not from the adapter's items,
                    // so the same position must refer to the same entry in both lists.
                    JSONObject jSONObject = (JSONObject) historyActivity2.historyItems.get(position);
                    String str = null;
                    try {
                        // Each entry is a JSON object whose "path" holds the image file path; on a
                        // JSON error the trace is printed and str stays null.
                        str = jSONObject.getString("path");
                    } catch (JSONException jSONException) {
                        jSONException.printStackTrace();
                    }
                    ImageView imageView = (ImageView) MySimpleViewHolder.getView(R.id.icon);
                    // Glide loads the thumbnail straight from the path string, tied to the owner
                    // activity's lifecycle.
                    Glide.with(historyActivity2.activity).load(str).into(imageView);
                    // File.getName keeps only the last path segment, e.g.
                    // "/storage/emulated/0/Pictures/a.jpg" gives "a.jpg".
                    String name = new File(str).getName();
                    TextView textView2 = (TextView) MySimpleViewHolder.getView(R.id.name_tvw);
                    textView2.setText(name);
                    // Removes the external storage root from the shown path; with root
                    // "/storage/emulated/0" the example above shows "/Pictures/a.jpg".
                    String replace = str.replace(FileHelper.externalStorageRoot, "");
                    TextView textView3 = (TextView) MySimpleViewHolder.getView(R.id.path_tvw);
                    textView3.setText(replace);
                    return;
                }
            default:
                {
                    GenericViewHolder KeyBoardViewHolder2 = (GenericViewHolder) holder;
                    HexConvertActivity convertActivity = (HexConvertActivity) owner;
                    TextView keyTvw = (TextView) KeyBoardViewHolder2.getView(R.id.num_tvw);
                    String replaceAsWhole2 = (String) items.get(position);
                    keyTvw.setText(replaceAsWhole2);
                    if (((String) items.get(position)).equals("DEL") || ((String) items.get(position)).equals("CLR")) {
                        keyTvw.setTextColor(WoodUtils.getAccentColor(convertActivity.activity));
                    } else {
                        keyTvw.setTextColor(convertActivity.activity.getColor(R.color.black));
                    }
                    // The base ordinal picks which keys stay usable: 0 allows only 0 and 1, 1
                    // allows 0 to 7, 2 allows 0 to 9 and 3 allows every key, matching bases 2, 8,
                    // 10 and 16.
                    int readForInt = ClockKeyBuilder.ordinal(convertActivity.base);
                    // Only single-character keys are touched here, so the multi-letter DEL and CLR
                    // keys are left as they are.
                    if (readForInt == 0) {
                        if (replaceAsWhole2.equals("0") || replaceAsWhole2.equals("1")) {
                            keyTvw.setAlpha(1.0f);
                            keyTvw.setEnabled(true);
                        } else if (replaceAsWhole2.length() == 1) {
                            keyTvw.setAlpha(0.3f);
                            keyTvw.setEnabled(false);
                        }
                    } else if (readForInt == 1) {
                        // matches() needs the whole label to be one of A to F, 8 or 9, so "7"
                        // stays enabled, "8" drops to 0.3 alpha, and DEL and CLR stay enabled.
                        if (Pattern.compile("[A-F8-9]").matcher(replaceAsWhole2).matches()) {
                            keyTvw.setAlpha(0.3f);
                            keyTvw.setEnabled(false);
                        } else {
                            keyTvw.setAlpha(1.0f);
                            keyTvw.setEnabled(true);
                        }
                    } else if (readForInt == 2) {
                        // Greys out any single letter, leaving all digits and the DEL and CLR keys
                        // usable.
                        if (Pattern.compile("[a-zA-Z]").matcher(replaceAsWhole2).matches() && replaceAsWhole2.length() == 1) {
                            keyTvw.setAlpha(0.3f);
                            keyTvw.setEnabled(false);
                        } else {
                            keyTvw.setAlpha(1.0f);
                            keyTvw.setEnabled(true);
                        }
                    } else if (readForInt == 3) {
                        // Every key is made opaque and enabled, undoing any greying a recycled
                        // holder kept from a smaller base.
                        keyTvw.setAlpha(1.0f);
                        keyTvw.setEnabled(true);
                    }
                    return;
                }
        }
    }
}
