/*
 * Binds the search header layout, rooted at a LinearLayout, to typed fields: the clear icon, the
 * upgrade text, the search EditText, the search box and row containers, and a verse text view.
 * inflate creates R.layout.view_shell_search_header and passes the root to bind. bind looks up six
 * child IDs in order and throws an exception naming the first ID that comes back null. The root is
 * stored twice, as the private rootView and as the public shellSearchHeaderRoot.
 */
package com.Belnofen.WoodenLetter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;

import com.Belnofen.WoodenLetter.R;

import app.util.AppUtils;

/**
 * 搜索栏头部 View Binding。
 */
public final class ViewShellSearchHeaderBinding {

    @NonNull
    private final LinearLayout rootView;

    /** 清空搜索 */
    public final ImageView btnShellSearchClear;

    /** 升级按钮 */
    public final AppCompatTextView btnShellUpgrade;

    /** 搜索输入 */
    public final EditText etShellSearch;

    /** 搜索框容器 */
    public final LinearLayout shellSearchBox;

    /** 搜索头根布局 */
    public final LinearLayout shellSearchHeaderRoot;

    /** 搜索行 */
    public final LinearLayout shellSearchRow;

    /** 诗句文本 */
    public final AppCompatTextView verseTextview;

    private ViewShellSearchHeaderBinding(
            @NonNull LinearLayout rootView,
            @NonNull ImageView btnShellSearchClear,
            @NonNull AppCompatTextView btnShellUpgrade,
            @NonNull EditText etShellSearch,
            @NonNull LinearLayout shellSearchBox,
            @NonNull LinearLayout shellSearchHeaderRoot,
            @NonNull LinearLayout shellSearchRow,
            @NonNull AppCompatTextView verseTextview) {
        this.rootView = rootView;
        this.btnShellSearchClear = btnShellSearchClear;
        this.btnShellUpgrade = btnShellUpgrade;
        this.etShellSearch = etShellSearch;
        this.shellSearchBox = shellSearchBox;
        this.shellSearchHeaderRoot = shellSearchHeaderRoot;
        this.shellSearchRow = shellSearchRow;
        this.verseTextview = verseTextview;
    }

    /**
     * Returns the view that bind received, the same reference as shellSearchHeaderRoot.
     */
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ViewShellSearchHeaderBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ViewShellSearchHeaderBinding inflate(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater uses parent for layout parameters but never attaches, so the returned view
        // is the header root that bind casts. When attachToParent is true, parent must be
        // non-null.
        View root = inflater.inflate(R.layout.view_shell_search_header, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ViewShellSearchHeaderBinding bind(@NonNull View rootView) {
        // The first ID is set before the loop, and each later step updates id before its lookup,
        // so the error path always names the view that failed.
        int id = R.id.btn_shell_search_clear;
        do {
            ImageView btn_shell_search_clear = (ImageView) AppUtils.findChildViewById(id, rootView);
            if (btn_shell_search_clear == null) {
                break;
            }
            id = R.id.btn_shell_upgrade;
            AppCompatTextView btn_shell_upgrade = (AppCompatTextView) AppUtils.findChildViewById(id, rootView);
            if (btn_shell_upgrade == null) {
                break;
            }
            id = R.id.et_shell_search;
            // A view under this ID that is not an EditText fails the cast with ClassCastException
            // instead of reaching the missing-view message.
            EditText et_shell_search = (EditText) AppUtils.findChildViewById(id, rootView);
            if (et_shell_search == null) {
                break;
            }
            id = R.id.shell_search_box;
            LinearLayout shell_search_box = (LinearLayout) AppUtils.findChildViewById(id, rootView);
            if (shell_search_box == null) {
                break;
            }
            // The header root needs no lookup and no null check because it is the root itself. A
            // root that is not a LinearLayout fails this cast with ClassCastException before the
            // last two lookups run.
            LinearLayout shell_search_header_root = (LinearLayout) rootView;
            id = R.id.shell_search_row;
            LinearLayout shell_search_row = (LinearLayout) AppUtils.findChildViewById(id, rootView);
            if (shell_search_row == null) {
                break;
            }
            id = R.id.verse_textview;
            AppCompatTextView verse_textview = (AppCompatTextView) AppUtils.findChildViewById(id, rootView);
            if (verse_textview == null) {
                break;
            }
            // rootView is cast again here; it is the same object as shell_search_header_root.
            return new ViewShellSearchHeaderBinding(
                    (LinearLayout) rootView,
                    btn_shell_search_clear,
                    btn_shell_upgrade,
                    et_shell_search,
                    shell_search_box,
                    shell_search_header_root,
                    shell_search_row,
                    verse_textview);
        } while (false);
        // Example: if the first four views are found but shell_search_row is not, id equals
        // R.id.shell_search_row and the message ends with that resource's name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
