/*
 * Binds the puzzle size-selection layout to typed fields. inflate creates
 * R.layout.view_puzzle_select and hands the root to bind. bind looks up twenty-nine child views by
 * ID and passes them, with the root cast to FrameLayout, into the private constructor. Each of the
 * sizes 3 through 8 has four views: a container, a label, a count and a PuzzlePreview. Next to
 * these sit the back button and the title, intro, help and footer texts. The lookups run in a
 * fixed order and stop at the first one that comes back null, after which bind throws an exception
 * naming that view's resource.
 */
package com.Belnofen.WoodenLetter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;

import com.Belnofen.WoodenLetter.R;
import com.Belnofen.WoodenLetter.program.dailyutils.slidingpuzzle.PuzzlePreview;

import app.util.AppUtils;

/**
 * 华容道：尺寸选择页 View Binding。
 */
public final class ViewPuzzleSelectBinding {

    /**
     * Holds the same object that bind received and is exposed only through getRoot, so callers
     * reach the whole tree through the other public fields or this root.
     */
    @NonNull
    private final FrameLayout rootView;

    /** 返回按钮 */
    public final ImageButton puzzleBack;

    /** 各尺寸卡片中的计数文本 */
    public final AppCompatTextView puzzleCount3;
    public final AppCompatTextView puzzleCount4;
    public final AppCompatTextView puzzleCount5;
    public final AppCompatTextView puzzleCount6;
    public final AppCompatTextView puzzleCount7;
    public final AppCompatTextView puzzleCount8;

    /** 页脚文本 */
    public final AppCompatTextView puzzleFooter;

    /** 简介文本 */
    public final AppCompatTextView puzzleIntro;

    /** 各尺寸卡片标签 */
    public final AppCompatTextView puzzleLabel3;
    public final AppCompatTextView puzzleLabel4;
    public final AppCompatTextView puzzleLabel5;
    public final AppCompatTextView puzzleLabel6;
    public final AppCompatTextView puzzleLabel7;
    public final AppCompatTextView puzzleLabel8;

    /** 各尺寸的拼图预览 */
    public final PuzzlePreview puzzlePreview3;
    public final PuzzlePreview puzzlePreview4;
    public final PuzzlePreview puzzlePreview5;
    public final PuzzlePreview puzzlePreview6;
    public final PuzzlePreview puzzlePreview7;
    public final PuzzlePreview puzzlePreview8;

    /** 帮助说明 */
    public final AppCompatTextView puzzleSelectHelp;

    /** 尺寸卡片容器 */
    public final FrameLayout puzzleSize3;
    public final FrameLayout puzzleSize4;
    public final FrameLayout puzzleSize5;
    public final FrameLayout puzzleSize6;
    public final FrameLayout puzzleSize7;
    public final FrameLayout puzzleSize8;

    /** 标题 */
    public final AppCompatTextView puzzleTitle;

    private ViewPuzzleSelectBinding(
            @NonNull FrameLayout rootView,
            @NonNull ImageButton puzzleBack,
            @NonNull AppCompatTextView puzzleCount3,
            @NonNull AppCompatTextView puzzleCount4,
            @NonNull AppCompatTextView puzzleCount5,
            @NonNull AppCompatTextView puzzleCount6,
            @NonNull AppCompatTextView puzzleCount7,
            @NonNull AppCompatTextView puzzleCount8,
            @NonNull AppCompatTextView puzzleFooter,
            @NonNull AppCompatTextView puzzleIntro,
            @NonNull AppCompatTextView puzzleLabel3,
            @NonNull AppCompatTextView puzzleLabel4,
            @NonNull AppCompatTextView puzzleLabel5,
            @NonNull AppCompatTextView puzzleLabel6,
            @NonNull AppCompatTextView puzzleLabel7,
            @NonNull AppCompatTextView puzzleLabel8,
            @NonNull PuzzlePreview puzzlePreview3,
            @NonNull PuzzlePreview puzzlePreview4,
            @NonNull PuzzlePreview puzzlePreview5,
            @NonNull PuzzlePreview puzzlePreview6,
            @NonNull PuzzlePreview puzzlePreview7,
            @NonNull PuzzlePreview puzzlePreview8,
            @NonNull AppCompatTextView puzzleSelectHelp,
            @NonNull FrameLayout puzzleSize3,
            @NonNull FrameLayout puzzleSize4,
            @NonNull FrameLayout puzzleSize5,
            @NonNull FrameLayout puzzleSize6,
            @NonNull FrameLayout puzzleSize7,
            @NonNull FrameLayout puzzleSize8,
            @NonNull AppCompatTextView puzzleTitle) {
        this.rootView = rootView;
        this.puzzleBack = puzzleBack;
        this.puzzleCount3 = puzzleCount3;
        this.puzzleCount4 = puzzleCount4;
        this.puzzleCount5 = puzzleCount5;
        this.puzzleCount6 = puzzleCount6;
        this.puzzleCount7 = puzzleCount7;
        this.puzzleCount8 = puzzleCount8;
        this.puzzleFooter = puzzleFooter;
        this.puzzleIntro = puzzleIntro;
        this.puzzleLabel3 = puzzleLabel3;
        this.puzzleLabel4 = puzzleLabel4;
        this.puzzleLabel5 = puzzleLabel5;
        this.puzzleLabel6 = puzzleLabel6;
        this.puzzleLabel7 = puzzleLabel7;
        this.puzzleLabel8 = puzzleLabel8;
        this.puzzlePreview3 = puzzlePreview3;
        this.puzzlePreview4 = puzzlePreview4;
        this.puzzlePreview5 = puzzlePreview5;
        this.puzzlePreview6 = puzzlePreview6;
        this.puzzlePreview7 = puzzlePreview7;
        this.puzzlePreview8 = puzzlePreview8;
        this.puzzleSelectHelp = puzzleSelectHelp;
        this.puzzleSize3 = puzzleSize3;
        this.puzzleSize4 = puzzleSize4;
        this.puzzleSize5 = puzzleSize5;
        this.puzzleSize6 = puzzleSize6;
        this.puzzleSize7 = puzzleSize7;
        this.puzzleSize8 = puzzleSize8;
        this.puzzleTitle = puzzleTitle;
    }

    /**
     * Returns the same FrameLayout that bind received. After the one-argument inflate this view is
     * attached nowhere, so the caller must add it to a container or window.
     */
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates with no parent and no attachment. Without a parent, LayoutInflater ignores the
     * root's layout_ attributes from the XML, so the caller supplies layout parameters when adding
     * the view.
     */
    @NonNull
    public static ViewPuzzleSelectBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * With parent null and attachToParent false this behaves exactly like the one-argument
     * inflate.
     */
    @NonNull
    public static ViewPuzzleSelectBinding inflate(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent lets the inflater build the root's layout parameters for that container
        // type. attachToRoot is always false, so inflate returns the layout root itself rather
        // than the parent, which is the view bind must cast.
        View root = inflater.inflate(R.layout.view_puzzle_select, parent, false);
        // Precondition: when attachToParent is true, parent must be non-null, because addView is
        // called on it directly.
        if (attachToParent) {
            parent.addView(root);
        }
        // bind is shared by both inflate paths and by callers that already hold an inflated view.
        return bind(root);
    }

    /**
     * Accepts a view from any source as long as it is a FrameLayout holding all twenty-nine IDs
     * with matching view types. A view whose type differs from a cast fails with
     * ClassCastException rather than with the missing-view error.
     */
    @NonNull
    public static ViewPuzzleSelectBinding bind(@NonNull View rootView) {
        // id always holds the ID of the lookup in progress, which is why it is updated before each
        // lookup rather than after. When a break leaves the loop, the code below reads id to name
        // the view that was not found.
        int id = R.id.puzzle_back;
        // The do-while(false) runs once and exists only so that break can jump to the shared error
        // path. The body ends in a return, so the loop never finishes normally.
        do {
            // Java allows a null result to be cast without throwing, so the cast comes before the
            // null check. Each result is checked before the next lookup, so a layout missing
            // several IDs reports only the first in this order.
            ImageButton puzzle_back = (ImageButton) AppUtils.findChildViewById(id, rootView);
            if (puzzle_back == null) {
                break;
            }
            // Example: if puzzle_back is found but puzzle_count_3 is not, id equals
            // R.id.puzzle_count_3 when the break fires, and the exception message names that
            // resource.
            id = R.id.puzzle_count_3;
            AppCompatTextView puzzle_count_3 = (AppCompatTextView) AppUtils.findChildViewById(id, rootView);
            if (puzzle_count_3 == null) {
                break;
            }
            id = R.id.puzzle_count_4;
            AppCompatTextView puzzle_count_4 = (AppCompatTextView) AppUtils.findChildViewById(id, rootView);
            if (puzzle_count_4 == null) {
                break;
            }
            id = R.id.puzzle_count_5;
            AppCompatTextView puzzle_count_5 = (AppCompatTextView) AppUtils.findChildViewById(id, rootView);
            if (puzzle_count_5 == null) {
                break;
            }
            id = R.id.puzzle_count_6;
            AppCompatTextView puzzle_count_6 = (AppCompatTextView) AppUtils.findChildViewById(id, rootView);
            if (puzzle_count_6 == null) {
                break;
            }
            id = R.id.puzzle_count_7;
            AppCompatTextView puzzle_count_7 = (AppCompatTextView) AppUtils.findChildViewById(id, rootView);
            if (puzzle_count_7 == null) {
                break;
            }
            id = R.id.puzzle_count_8;
            AppCompatTextView puzzle_count_8 = (AppCompatTextView) AppUtils.findChildViewById(id, rootView);
            if (puzzle_count_8 == null) {
                break;
            }
            id = R.id.puzzle_footer;
            AppCompatTextView puzzle_footer = (AppCompatTextView) AppUtils.findChildViewById(id, rootView);
            if (puzzle_footer == null) {
                break;
            }
            id = R.id.puzzle_intro;
            AppCompatTextView puzzle_intro = (AppCompatTextView) AppUtils.findChildViewById(id, rootView);
            if (puzzle_intro == null) {
                break;
            }
            id = R.id.puzzle_label_3;
            AppCompatTextView puzzle_label_3 = (AppCompatTextView) AppUtils.findChildViewById(id, rootView);
            if (puzzle_label_3 == null) {
                break;
            }
            id = R.id.puzzle_label_4;
            AppCompatTextView puzzle_label_4 = (AppCompatTextView) AppUtils.findChildViewById(id, rootView);
            if (puzzle_label_4 == null) {
                break;
            }
            id = R.id.puzzle_label_5;
            AppCompatTextView puzzle_label_5 = (AppCompatTextView) AppUtils.findChildViewById(id, rootView);
            if (puzzle_label_5 == null) {
                break;
            }
            id = R.id.puzzle_label_6;
            AppCompatTextView puzzle_label_6 = (AppCompatTextView) AppUtils.findChildViewById(id, rootView);
            if (puzzle_label_6 == null) {
                break;
            }
            id = R.id.puzzle_label_7;
            AppCompatTextView puzzle_label_7 = (AppCompatTextView) AppUtils.findChildViewById(id, rootView);
            if (puzzle_label_7 == null) {
                break;
            }
            id = R.id.puzzle_label_8;
            AppCompatTextView puzzle_label_8 = (AppCompatTextView) AppUtils.findChildViewById(id, rootView);
            if (puzzle_label_8 == null) {
                break;
            }
            // If the layout declares a class other than PuzzlePreview under this ID, the cast
            // throws ClassCastException before any null check.
            id = R.id.puzzle_preview_3;
            PuzzlePreview puzzle_preview_3 = (PuzzlePreview) AppUtils.findChildViewById(id, rootView);
            if (puzzle_preview_3 == null) {
                break;
            }
            id = R.id.puzzle_preview_4;
            PuzzlePreview puzzle_preview_4 = (PuzzlePreview) AppUtils.findChildViewById(id, rootView);
            if (puzzle_preview_4 == null) {
                break;
            }
            id = R.id.puzzle_preview_5;
            PuzzlePreview puzzle_preview_5 = (PuzzlePreview) AppUtils.findChildViewById(id, rootView);
            if (puzzle_preview_5 == null) {
                break;
            }
            id = R.id.puzzle_preview_6;
            PuzzlePreview puzzle_preview_6 = (PuzzlePreview) AppUtils.findChildViewById(id, rootView);
            if (puzzle_preview_6 == null) {
                break;
            }
            id = R.id.puzzle_preview_7;
            PuzzlePreview puzzle_preview_7 = (PuzzlePreview) AppUtils.findChildViewById(id, rootView);
            if (puzzle_preview_7 == null) {
                break;
            }
            id = R.id.puzzle_preview_8;
            PuzzlePreview puzzle_preview_8 = (PuzzlePreview) AppUtils.findChildViewById(id, rootView);
            if (puzzle_preview_8 == null) {
                break;
            }
            id = R.id.puzzle_select_help;
            AppCompatTextView puzzle_select_help = (AppCompatTextView) AppUtils.findChildViewById(id, rootView);
            if (puzzle_select_help == null) {
                break;
            }
            // The six size containers are looked up after the help text, not next to their labels
            // and counts. The order only decides which ID is reported when more than one is
            // missing.
            id = R.id.puzzle_size_3;
            FrameLayout puzzle_size_3 = (FrameLayout) AppUtils.findChildViewById(id, rootView);
            if (puzzle_size_3 == null) {
                break;
            }
            id = R.id.puzzle_size_4;
            FrameLayout puzzle_size_4 = (FrameLayout) AppUtils.findChildViewById(id, rootView);
            if (puzzle_size_4 == null) {
                break;
            }
            id = R.id.puzzle_size_5;
            FrameLayout puzzle_size_5 = (FrameLayout) AppUtils.findChildViewById(id, rootView);
            if (puzzle_size_5 == null) {
                break;
            }
            id = R.id.puzzle_size_6;
            FrameLayout puzzle_size_6 = (FrameLayout) AppUtils.findChildViewById(id, rootView);
            if (puzzle_size_6 == null) {
                break;
            }
            id = R.id.puzzle_size_7;
            FrameLayout puzzle_size_7 = (FrameLayout) AppUtils.findChildViewById(id, rootView);
            if (puzzle_size_7 == null) {
                break;
            }
            id = R.id.puzzle_size_8;
            FrameLayout puzzle_size_8 = (FrameLayout) AppUtils.findChildViewById(id, rootView);
            if (puzzle_size_8 == null) {
                break;
            }
            // This is the last lookup. Reaching the return below means all twenty-nine lookups
            // produced non-null views.
            id = R.id.puzzle_title;
            AppCompatTextView puzzle_title = (AppCompatTextView) AppUtils.findChildViewById(id, rootView);
            if (puzzle_title == null) {
                break;
            }
            // The root is cast to FrameLayout only here, after every lookup succeeded. A root of
            // another type therefore fails with ClassCastException, and only when no child ID was
            // missing.
            return new ViewPuzzleSelectBinding(
                    (FrameLayout) rootView,
                    puzzle_back,
                    puzzle_count_3,
                    puzzle_count_4,
                    puzzle_count_5,
                    puzzle_count_6,
                    puzzle_count_7,
                    puzzle_count_8,
                    puzzle_footer,
                    puzzle_intro,
                    puzzle_label_3,
                    puzzle_label_4,
                    puzzle_label_5,
                    puzzle_label_6,
                    puzzle_label_7,
                    puzzle_label_8,
                    puzzle_preview_3,
                    puzzle_preview_4,
                    puzzle_preview_5,
                    puzzle_preview_6,
                    puzzle_preview_7,
                    puzzle_preview_8,
                    puzzle_select_help,
                    puzzle_size_3,
                    puzzle_size_4,
                    puzzle_size_5,
                    puzzle_size_6,
                    puzzle_size_7,
                    puzzle_size_8,
                    puzzle_title);
        } while (false);
        // Runs only after a break. getResourceName turns the numeric ID left in id into its full
        // package:type/name form for the message.
        String missingId = rootView.getResources().getResourceName(id);
        // The failure is thrown, never returned as null, so callers never receive a partly filled
        // binding.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
