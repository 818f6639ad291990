/*
 * Collects typed references to the views of the activity_daily_note_editor layout, whose root is a
 * DailyNotePageLayout. There are 29 public view fields: 28 are found by ID, and the root itself is
 * exposed again as notePage. Callers get an instance through inflate, which creates the layout and
 * passes its root to bind, or through bind on an existing root. bind resolves every view in one
 * fixed sequence and only then calls the private constructor. The first ID not found ends the
 * sequence with a NullPointerException naming it.
 */
package com.Belnofen.WoodenLetter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.Belnofen.WoodenLetter.R;
import com.Belnofen.WoodenLetter.daily.DailyNoteBodyInput;
import com.Belnofen.WoodenLetter.daily.DailyNoteDocumentLayout;
import com.Belnofen.WoodenLetter.daily.DailyNotePageLayout;
import com.Belnofen.WoodenLetter.daily.DailyNotePaperView;
import com.Belnofen.WoodenLetter.daily.DailyNoteScrollContentLayout;
import com.Belnofen.WoodenLetter.daily.DailyNoteScrollView;
import com.Belnofen.WoodenLetter.daily.DailyNoteSkinStrip;
import com.Belnofen.WoodenLetter.daily.DailyNoteToolsLayout;

import app.util.AppUtils;

public final class ActivityDailyNoteEditorBinding {
    /**
     * The layout's top-level view, returned by getRoot. bind requires it to be a
     * DailyNotePageLayout, otherwise the cast throws ClassCastException.
     */
    @NonNull
    private final DailyNotePageLayout rootView;

    @NonNull
    public final DailyNoteBodyInput ddEditorBody;

    @NonNull
    public final TextView noteAll;

    @NonNull
    public final ImageButton noteBack;

    @NonNull
    public final DailyNoteToolsLayout noteBottomBar;

    @NonNull
    public final TextView noteDate;

    @NonNull
    public final DailyNoteDocumentLayout noteDocument;

    @NonNull
    public final DailyNoteScrollView noteDocumentScroll;

    @NonNull
    public final TextView noteFont;

    @NonNull
    public final HorizontalScrollView noteFontSizes;

    @NonNull
    public final ImageButton noteList;

    /**
     * Refers to the same object as rootView and getRoot(), not to a separate child, so changes
     * made through either reference affect the one view.
     */
    @NonNull
    public final DailyNotePageLayout notePage;

    @NonNull
    public final DailyNotePaperView notePaper;

    @NonNull
    public final ImageButton noteRedo;

    @NonNull
    public final TextView noteSave;

    @NonNull
    public final DailyNoteScrollContentLayout noteScrollContent;

    /**
     * One of the seven note_size TextViews (12, 14, 16, 18, 20, 24 and 28). Each is looked up
     * separately under its own ID, and bind fails if any one of them is absent.
     */
    @NonNull
    public final TextView noteSize12;

    @NonNull
    public final TextView noteSize14;

    @NonNull
    public final TextView noteSize16;

    @NonNull
    public final TextView noteSize18;

    @NonNull
    public final TextView noteSize20;

    @NonNull
    public final TextView noteSize24;

    @NonNull
    public final TextView noteSize28;

    @NonNull
    public final LinearLayout noteSkinChoices;

    @NonNull
    public final TextView noteSkinName;

    @NonNull
    public final DailyNoteSkinStrip noteSkinStrip;

    @NonNull
    public final TextView noteSkinSubtitle;

    @NonNull
    public final TextView noteStatus;

    /**
     * Typed only as View, so bind accepts whatever view class sits under note_toolbar_divider.
     */
    @NonNull
    public final View noteToolbarDivider;

    @NonNull
    public final ImageButton noteUndo;

    /**
     * Stores each argument unchanged. Only bind calls it, and only after all 28 lookups succeed,
     * so every field is non-null.
     */
    private ActivityDailyNoteEditorBinding(@NonNull DailyNotePageLayout rootView,
        @NonNull DailyNoteBodyInput ddEditorBody, @NonNull TextView noteAll,
        @NonNull ImageButton noteBack, @NonNull DailyNoteToolsLayout noteBottomBar,
        @NonNull TextView noteDate, @NonNull DailyNoteDocumentLayout noteDocument,
        @NonNull DailyNoteScrollView noteDocumentScroll, @NonNull TextView noteFont,
        @NonNull HorizontalScrollView noteFontSizes, @NonNull ImageButton noteList,
        @NonNull DailyNotePageLayout notePage, @NonNull DailyNotePaperView notePaper,
        @NonNull ImageButton noteRedo, @NonNull TextView noteSave,
        @NonNull DailyNoteScrollContentLayout noteScrollContent, @NonNull TextView noteSize12,
        @NonNull TextView noteSize14, @NonNull TextView noteSize16, @NonNull TextView noteSize18,
        @NonNull TextView noteSize20, @NonNull TextView noteSize24, @NonNull TextView noteSize28,
        @NonNull LinearLayout noteSkinChoices, @NonNull TextView noteSkinName,
        @NonNull DailyNoteSkinStrip noteSkinStrip, @NonNull TextView noteSkinSubtitle,
        @NonNull TextView noteStatus, @NonNull View noteToolbarDivider, @NonNull ImageButton noteUndo) {
        this.rootView = rootView;
        this.ddEditorBody = ddEditorBody;
        this.noteAll = noteAll;
        this.noteBack = noteBack;
        this.noteBottomBar = noteBottomBar;
        this.noteDate = noteDate;
        this.noteDocument = noteDocument;
        this.noteDocumentScroll = noteDocumentScroll;
        this.noteFont = noteFont;
        this.noteFontSizes = noteFontSizes;
        this.noteList = noteList;
        this.notePage = notePage;
        this.notePaper = notePaper;
        this.noteRedo = noteRedo;
        this.noteSave = noteSave;
        this.noteScrollContent = noteScrollContent;
        this.noteSize12 = noteSize12;
        this.noteSize14 = noteSize14;
        this.noteSize16 = noteSize16;
        this.noteSize18 = noteSize18;
        this.noteSize20 = noteSize20;
        this.noteSize24 = noteSize24;
        this.noteSize28 = noteSize28;
        this.noteSkinChoices = noteSkinChoices;
        this.noteSkinName = noteSkinName;
        this.noteSkinStrip = noteSkinStrip;
        this.noteSkinSubtitle = noteSkinSubtitle;
        this.noteStatus = noteStatus;
        this.noteToolbarDivider = noteToolbarDivider;
        this.noteUndo = noteUndo;
    }

    @NonNull
    public DailyNotePageLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityDailyNoteEditorBinding inflate(@NonNull LayoutInflater inflater) {
        // Equivalent to inflate(inflater, null, false): no parent supplies layout parameters and
        // the root stays detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityDailyNoteEditorBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater never attaches the root itself. A caller that asks for attachToParent must
        // pass a non-null parent, because addView is then called on it directly.
        View root = inflater.inflate(R.layout.activity_daily_note_editor, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityDailyNoteEditorBinding bind(@NonNull View rootView) {
        // id tracks the view being looked up so a missing one can be named in the exception.
        int id;
        // Lookups run in the order below. Each null result breaks out of this block past the
        // return, leaving id set to the view just tried. For example, if note_back and note_date
        // were both absent, the block stops at note_back, and only that ID is named in the
        // exception.
        missingId: {
            id = R.id.dd_editor_body;
            // A null result from findChildViewById is treated as a missing view. A non-null view
            // of another class fails this cast with ClassCastException instead.
            DailyNoteBodyInput ddEditorBody = (DailyNoteBodyInput) AppUtils.findChildViewById(id, rootView);
            if (ddEditorBody == null) {
                break missingId;
            }

            id = R.id.note_all;
            TextView noteAll = (TextView) AppUtils.findChildViewById(id, rootView);
            if (noteAll == null) {
                break missingId;
            }

            id = R.id.note_back;
            ImageButton noteBack = (ImageButton) AppUtils.findChildViewById(id, rootView);
            if (noteBack == null) {
                break missingId;
            }

            id = R.id.note_bottom_bar;
            DailyNoteToolsLayout noteBottomBar = (DailyNoteToolsLayout) AppUtils.findChildViewById(id, rootView);
            if (noteBottomBar == null) {
                break missingId;
            }

            id = R.id.note_date;
            TextView noteDate = (TextView) AppUtils.findChildViewById(id, rootView);
            if (noteDate == null) {
                break missingId;
            }

            id = R.id.note_document;
            DailyNoteDocumentLayout noteDocument = (DailyNoteDocumentLayout) AppUtils.findChildViewById(id, rootView);
            if (noteDocument == null) {
                break missingId;
            }

            id = R.id.note_document_scroll;
            DailyNoteScrollView noteDocumentScroll = (DailyNoteScrollView) AppUtils.findChildViewById(id, rootView);
            if (noteDocumentScroll == null) {
                break missingId;
            }

            id = R.id.note_font;
            TextView noteFont = (TextView) AppUtils.findChildViewById(id, rootView);
            if (noteFont == null) {
                break missingId;
            }

            id = R.id.note_font_sizes;
            HorizontalScrollView noteFontSizes = (HorizontalScrollView) AppUtils.findChildViewById(id, rootView);
            if (noteFontSizes == null) {
                break missingId;
            }

            id = R.id.note_list;
            ImageButton noteList = (ImageButton) AppUtils.findChildViewById(id, rootView);
            if (noteList == null) {
                break missingId;
            }

            // The page needs no lookup because the root itself is cast. id is not updated, so it
            // stays at note_list, and this step can never trigger the missing-view exception.
            DailyNotePageLayout notePage = (DailyNotePageLayout) rootView;

            id = R.id.note_paper;
            DailyNotePaperView notePaper = (DailyNotePaperView) AppUtils.findChildViewById(id, rootView);
            if (notePaper == null) {
                break missingId;
            }

            id = R.id.note_redo;
            ImageButton noteRedo = (ImageButton) AppUtils.findChildViewById(id, rootView);
            if (noteRedo == null) {
                break missingId;
            }

            id = R.id.note_save;
            TextView noteSave = (TextView) AppUtils.findChildViewById(id, rootView);
            if (noteSave == null) {
                break missingId;
            }

            id = R.id.note_scroll_content;
            DailyNoteScrollContentLayout noteScrollContent = (DailyNoteScrollContentLayout) AppUtils.findChildViewById(id, rootView);
            if (noteScrollContent == null) {
                break missingId;
            }

            // The seven size lookups each reassign id, so a failure names the exact size ID. For
            // example, it names note_size_20 when 12 through 18 were found and 20 was not.
            id = R.id.note_size_12;
            TextView noteSize12 = (TextView) AppUtils.findChildViewById(id, rootView);
            if (noteSize12 == null) {
                break missingId;
            }

            id = R.id.note_size_14;
            TextView noteSize14 = (TextView) AppUtils.findChildViewById(id, rootView);
            if (noteSize14 == null) {
                break missingId;
            }

            id = R.id.note_size_16;
            TextView noteSize16 = (TextView) AppUtils.findChildViewById(id, rootView);
            if (noteSize16 == null) {
                break missingId;
            }

            id = R.id.note_size_18;
            TextView noteSize18 = (TextView) AppUtils.findChildViewById(id, rootView);
            if (noteSize18 == null) {
                break missingId;
            }

            id = R.id.note_size_20;
            TextView noteSize20 = (TextView) AppUtils.findChildViewById(id, rootView);
            if (noteSize20 == null) {
                break missingId;
            }

            id = R.id.note_size_24;
            TextView noteSize24 = (TextView) AppUtils.findChildViewById(id, rootView);
            if (noteSize24 == null) {
                break missingId;
            }

            id = R.id.note_size_28;
            TextView noteSize28 = (TextView) AppUtils.findChildViewById(id, rootView);
            if (noteSize28 == null) {
                break missingId;
            }

            id = R.id.note_skin_choices;
            LinearLayout noteSkinChoices = (LinearLayout) AppUtils.findChildViewById(id, rootView);
            if (noteSkinChoices == null) {
                break missingId;
            }

            id = R.id.note_skin_name;
            TextView noteSkinName = (TextView) AppUtils.findChildViewById(id, rootView);
            if (noteSkinName == null) {
                break missingId;
            }

            id = R.id.note_skin_strip;
            DailyNoteSkinStrip noteSkinStrip = (DailyNoteSkinStrip) AppUtils.findChildViewById(id, rootView);
            if (noteSkinStrip == null) {
                break missingId;
            }

            id = R.id.note_skin_subtitle;
            TextView noteSkinSubtitle = (TextView) AppUtils.findChildViewById(id, rootView);
            if (noteSkinSubtitle == null) {
                break missingId;
            }

            id = R.id.note_status;
            TextView noteStatus = (TextView) AppUtils.findChildViewById(id, rootView);
            if (noteStatus == null) {
                break missingId;
            }

            id = R.id.note_toolbar_divider;
            // No cast is needed here because the field type is plain View.
            View noteToolbarDivider = AppUtils.findChildViewById(id, rootView);
            if (noteToolbarDivider == null) {
                break missingId;
            }

            id = R.id.note_undo;
            ImageButton noteUndo = (ImageButton) AppUtils.findChildViewById(id, rootView);
            if (noteUndo == null) {
                break missingId;
            }

            // All 28 lookups have succeeded at this point. The root is cast again and passed both
            // as rootView and as notePage, so those two fields hold the same object as the local
            // notePage.
            return new ActivityDailyNoteEditorBinding((DailyNotePageLayout) rootView, ddEditorBody,
                    noteAll, noteBack, noteBottomBar, noteDate, noteDocument, noteDocumentScroll,
                    noteFont, noteFontSizes, noteList, (DailyNotePageLayout) rootView, notePaper,
                    noteRedo, noteSave, noteScrollContent, noteSize12, noteSize14, noteSize16,
                    noteSize18, noteSize20, noteSize24, noteSize28, noteSkinChoices, noteSkinName,
                    noteSkinStrip, noteSkinSubtitle, noteStatus, noteToolbarDivider, noteUndo);
        }
        // Reached only after a break. getResourceName converts the numeric id of the failed lookup
        // into its package:type/entry name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        // Throwing here means bind never returns a partial binding, so callers never receive an
        // instance with a null field.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
