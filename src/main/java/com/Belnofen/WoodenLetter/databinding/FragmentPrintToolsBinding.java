/*
 * Gives typed, direct access to the identified views of the fragment_print_tools layout, so
 * callers need no repeated lookups. An instance comes either from one of the two inflate methods,
 * which build the view tree and then hand it to bind, or from bind called on a tree that already
 * exists. bind finds each required child by resource ID, wraps the six included setting rows in
 * their own ViewPrintSettingRowBinding, and passes the results to the private constructor. Every
 * field is therefore assigned once, from views that were actually found. A missing view stops
 * binding with a NullPointerException that names the ID that failed.
 */
package com.Belnofen.WoodenLetter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.Belnofen.WoodenLetter.R;
import com.Belnofen.WoodenLetter.program.efficiency.print.PrintCutView;
import com.Belnofen.WoodenLetter.program.efficiency.print.PrintPaperView;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;

import views.ViewFinder;

/**
 * All fields are final and are assigned only in the private constructor, which bind alone calls. A
 * binding therefore always points at the tree it was built from and cannot be redirected. To bind
 * a new tree, call bind or inflate again.
 */
public final class FragmentPrintToolsBinding implements ViewBinding {
    /**
     * The top of the bound tree, returned by getRoot. It is the same object as printBody, because
     * bind casts the root instead of looking up a separate child.
     */
    private final LinearLayout rootView;

    public final LinearLayout printActions;

    public final MaterialButton printAdd;

    public final MaterialButton printBack;

    /**
     * Not a child of the root: bind assigns the root view itself here. printBody and getRoot()
     * therefore refer to one LinearLayout, and changes made through either one apply to the whole
     * bound tree.
     */
    public final LinearLayout printBody;

    public final MaterialButton printCancel;

    public final MaterialCardView printCutCard;

    public final RecyclerView printCutPages;

    public final NestedScrollView printCutScroll;

    /**
     * Typed as the app's own PrintCutView. If the layout ever places a different view class under
     * print_cut_view, the cast in bind throws a ClassCastException.
     */
    public final PrintCutView printCutView;

    /**
     * A nested binding rather than a view. print_dimensions is an included row, and this object
     * was built by passing the view found under that ID to ViewPrintSettingRowBinding.bind.
     * printEdit, printFit, printGap, printMargin and printPaper follow the same pattern with their
     * own IDs.
     */
    public final ViewPrintSettingRowBinding printDimensions;

    public final ViewPrintSettingRowBinding printEdit;

    public final MaterialCardView printEditCard;

    public final TextView printEmpty;

    public final TextView printError;

    public final TextView printEstimate;

    public final MaterialButton printExport;

    public final ViewPrintSettingRowBinding printFit;

    public final TextView printFooter;

    public final MaterialButton printFront;

    public final ViewPrintSettingRowBinding printGap;

    public final MaterialButton printGrid2;

    public final MaterialButton printGrid4;

    public final MaterialButton printGrid6;

    public final MaterialButton printGrid9;

    public final MaterialCardView printGridCard;

    public final RecyclerView printImages;

    public final ImageView printMagnifier;

    public final ViewPrintSettingRowBinding printMargin;

    public final LinearLayout printNavigation;

    public final MaterialButton printNext;

    public final TextView printPageLabel;

    public final RecyclerView printPageList;

    public final MaterialCardView printPageListCard;

    public final ViewPrintSettingRowBinding printPaper;

    public final MaterialCardView printPaperCard;

    /**
     * Like printCutView, this field uses the app's own view class, so the cast in bind requires
     * exactly that type, or a subclass of it, under print_paper_view.
     */
    public final PrintPaperView printPaperView;

    public final MaterialCardView printPreviewCard;

    public final MaterialButton printPrevious;

    public final MaterialButton printPrint;

    public final ProgressBar printProgress;

    public final LinearLayout printProgressBox;

    public final TextView printProgressLabel;

    public final MaterialButton printReset;

    public final MaterialButton printRetry;

    public final TextView printSelected;

    public final MaterialCardView printSettingsCard;

    public final MaterialButton printShare;

    public final MaterialCardView printSidesCard;

    public final MaterialButton printSwap;

    public final MaterialButton printUndo;

    public final MaterialButton printUndoCut;

    /**
     * Private, so that instances come only from bind, which has already null-checked each view it
     * passes in. The constructor does no checks of its own and only stores the references. Its
     * parameters follow rootView in the same alphabetical order as the fields.
     */
    private FragmentPrintToolsBinding(LinearLayout rootView, LinearLayout printActions, MaterialButton printAdd,
            MaterialButton printBack, LinearLayout printBody, MaterialButton printCancel,
            MaterialCardView printCutCard, RecyclerView printCutPages, NestedScrollView printCutScroll,
            PrintCutView printCutView, ViewPrintSettingRowBinding printDimensions,
            ViewPrintSettingRowBinding printEdit, MaterialCardView printEditCard, TextView printEmpty,
            TextView printError, TextView printEstimate, MaterialButton printExport,
            ViewPrintSettingRowBinding printFit, TextView printFooter, MaterialButton printFront,
            ViewPrintSettingRowBinding printGap, MaterialButton printGrid2, MaterialButton printGrid4,
            MaterialButton printGrid6, MaterialButton printGrid9, MaterialCardView printGridCard,
            RecyclerView printImages, ImageView printMagnifier, ViewPrintSettingRowBinding printMargin,
            LinearLayout printNavigation, MaterialButton printNext, TextView printPageLabel,
            RecyclerView printPageList, MaterialCardView printPageListCard,
            ViewPrintSettingRowBinding printPaper, MaterialCardView printPaperCard,
            PrintPaperView printPaperView, MaterialCardView printPreviewCard, MaterialButton printPrevious,
            MaterialButton printPrint, ProgressBar printProgress, LinearLayout printProgressBox,
            TextView printProgressLabel, MaterialButton printReset, MaterialButton printRetry,
            TextView printSelected, MaterialCardView printSettingsCard, MaterialButton printShare,
            MaterialCardView printSidesCard, MaterialButton printSwap, MaterialButton printUndo,
            MaterialButton printUndoCut) {
        // bind passes the same object for rootView and printBody, so after these assignments both
        // fields point at the root.
        this.rootView = rootView;
        this.printActions = printActions;
        this.printAdd = printAdd;
        this.printBack = printBack;
        this.printBody = printBody;
        this.printCancel = printCancel;
        this.printCutCard = printCutCard;
        this.printCutPages = printCutPages;
        this.printCutScroll = printCutScroll;
        this.printCutView = printCutView;
        this.printDimensions = printDimensions;
        this.printEdit = printEdit;
        this.printEditCard = printEditCard;
        this.printEmpty = printEmpty;
        this.printError = printError;
        this.printEstimate = printEstimate;
        this.printExport = printExport;
        this.printFit = printFit;
        this.printFooter = printFooter;
        this.printFront = printFront;
        this.printGap = printGap;
        this.printGrid2 = printGrid2;
        this.printGrid4 = printGrid4;
        this.printGrid6 = printGrid6;
        this.printGrid9 = printGrid9;
        this.printGridCard = printGridCard;
        this.printImages = printImages;
        this.printMagnifier = printMagnifier;
        this.printMargin = printMargin;
        this.printNavigation = printNavigation;
        this.printNext = printNext;
        this.printPageLabel = printPageLabel;
        this.printPageList = printPageList;
        this.printPageListCard = printPageListCard;
        this.printPaper = printPaper;
        this.printPaperCard = printPaperCard;
        this.printPaperView = printPaperView;
        this.printPreviewCard = printPreviewCard;
        this.printPrevious = printPrevious;
        this.printPrint = printPrint;
        this.printProgress = printProgress;
        this.printProgressBox = printProgressBox;
        this.printProgressLabel = printProgressLabel;
        this.printReset = printReset;
        this.printRetry = printRetry;
        this.printSelected = printSelected;
        this.printSettingsCard = printSettingsCard;
        this.printShare = printShare;
        this.printSidesCard = printSidesCard;
        this.printSwap = printSwap;
        this.printUndo = printUndo;
        this.printUndoCut = printUndoCut;
    }

    /**
     * Returns the root with its concrete LinearLayout type, narrowing the View return type that
     * ViewBinding declares. Callers can then use LinearLayout methods without a cast.
     */
    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates fragment_print_tools and binds it. parent may be null only when attachToParent is
     * false, because addView is called on parent directly. Passing a parent even when not
     * attaching still lets the inflater build layout parameters for the root from that parent.
     */
    public static FragmentPrintToolsBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflates detached first and adds the view afterwards, so the value returned here is the
        // layout's own root. With attachToRoot set to true, LayoutInflater.inflate would return
        // parent instead, and bind would then receive parent rather than the inflated layout.
        View root = inflater.inflate(R.layout.fragment_print_tools, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // When attachToParent is true, bind runs after the tree has already been added to parent.
        // A missing-view exception thrown here therefore leaves that tree attached to parent.
        return bind(root);
    }

    /**
     * Shortcut with no parent and no attaching, so the null parent is never dereferenced. Because
     * no parent is given, the inflater builds no layout parameters for the root, and the container
     * that later receives the root must supply them.
     */
    public static FragmentPrintToolsBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Binds an already inflated tree whose root is the layout's top LinearLayout. Each required ID
     * is looked up below rootView in a fixed order, alphabetical by ID. The first lookup that
     * returns null breaks out of the labelled block while id still holds that ID, and execution
     * falls through to the error path. For example, if print_cut_card is absent, the checks from
     * print_actions to print_cancel pass, id is set to R.id.print_cut_card, the break fires, and
     * the exception names that resource.
     */
    public static FragmentPrintToolsBinding bind(View rootView) {
        // Declared outside the block so that its last value survives the break and can still be
        // read by the error path below.
        int id;
        // A labelled block used as a forward jump: break missingId skips the remaining lookups and
        // the return, and lands on the error path. The label has the same name as the String
        // declared after the block. Java allows this because labels and variables live in separate
        // namespaces.
        missingId: {
            id = R.id.print_actions;
            // Each lookup casts to the field's declared type. A view that exists under the ID but
            // has another class throws a ClassCastException here instead of the missing-view
            // exception.
            LinearLayout printActions = (LinearLayout) ViewFinder.findChildViewById(id, rootView);
            if (printActions == null) {
                break missingId;
            }
            id = R.id.print_add;
            MaterialButton printAdd = (MaterialButton) ViewFinder.findChildViewById(id, rootView);
            if (printAdd == null) {
                break missingId;
            }
            id = R.id.print_back;
            MaterialButton printBack = (MaterialButton) ViewFinder.findChildViewById(id, rootView);
            if (printBack == null) {
                break missingId;
            }
            // No lookup and no null check here: printBody is the root itself, cast to
            // LinearLayout. A root of any other type fails at this point with a
            // ClassCastException, before the later cast in the return statement.
            LinearLayout printBody = (LinearLayout) rootView;

            id = R.id.print_cancel;
            MaterialButton printCancel = (MaterialButton) ViewFinder.findChildViewById(id, rootView);
            if (printCancel == null) {
                break missingId;
            }
            id = R.id.print_cut_card;
            MaterialCardView printCutCard = (MaterialCardView) ViewFinder.findChildViewById(id, rootView);
            if (printCutCard == null) {
                break missingId;
            }
            id = R.id.print_cut_pages;
            RecyclerView printCutPages = (RecyclerView) ViewFinder.findChildViewById(id, rootView);
            if (printCutPages == null) {
                break missingId;
            }
            id = R.id.print_cut_scroll;
            NestedScrollView printCutScroll = (NestedScrollView) ViewFinder.findChildViewById(id, rootView);
            if (printCutScroll == null) {
                break missingId;
            }
            id = R.id.print_cut_view;
            // Cast to the app's PrintCutView. If the layout declares a plain View or another class
            // under this ID, binding throws a ClassCastException rather than reporting a missing
            // ID.
            PrintCutView printCutView = (PrintCutView) ViewFinder.findChildViewById(id, rootView);
            if (printCutView == null) {
                break missingId;
            }
            id = R.id.print_dimensions;
            // Included rows are fetched as plain View, without a cast, because the row's own
            // binding inspects them next.
            View printDimensions = ViewFinder.findChildViewById(id, rootView);
            if (printDimensions == null) {
                break missingId;
            }
            // Runs only after the null check above, so this path never passes null to
            // ViewPrintSettingRowBinding.bind. Any checks on the row's own children are made by
            // that method, not here.
            ViewPrintSettingRowBinding binding_printDimensions = ViewPrintSettingRowBinding.bind(printDimensions);

            id = R.id.print_edit;
            View printEdit = ViewFinder.findChildViewById(id, rootView);
            if (printEdit == null) {
                break missingId;
            }
            ViewPrintSettingRowBinding binding_printEdit = ViewPrintSettingRowBinding.bind(printEdit);

            id = R.id.print_edit_card;
            MaterialCardView printEditCard = (MaterialCardView) ViewFinder.findChildViewById(id, rootView);
            if (printEditCard == null) {
                break missingId;
            }
            id = R.id.print_empty;
            TextView printEmpty = (TextView) ViewFinder.findChildViewById(id, rootView);
            if (printEmpty == null) {
                break missingId;
            }
            id = R.id.print_error;
            TextView printError = (TextView) ViewFinder.findChildViewById(id, rootView);
            if (printError == null) {
                break missingId;
            }
            id = R.id.print_estimate;
            TextView printEstimate = (TextView) ViewFinder.findChildViewById(id, rootView);
            if (printEstimate == null) {
                break missingId;
            }
            id = R.id.print_export;
            MaterialButton printExport = (MaterialButton) ViewFinder.findChildViewById(id, rootView);
            if (printExport == null) {
                break missingId;
            }
            // Third of the six included rows. It goes through the same null check and wrapping as
            // print_dimensions, so only the outer view is verified in this method.
            id = R.id.print_fit;
            View printFit = ViewFinder.findChildViewById(id, rootView);
            if (printFit == null) {
                break missingId;
            }
            ViewPrintSettingRowBinding binding_printFit = ViewPrintSettingRowBinding.bind(printFit);

            id = R.id.print_footer;
            TextView printFooter = (TextView) ViewFinder.findChildViewById(id, rootView);
            if (printFooter == null) {
                break missingId;
            }
            id = R.id.print_front;
            MaterialButton printFront = (MaterialButton) ViewFinder.findChildViewById(id, rootView);
            if (printFront == null) {
                break missingId;
            }
            id = R.id.print_gap;
            View printGap = ViewFinder.findChildViewById(id, rootView);
            if (printGap == null) {
                break missingId;
            }
            ViewPrintSettingRowBinding binding_printGap = ViewPrintSettingRowBinding.bind(printGap);

            // The grid buttons are checked in the order 2, 4, 6, 9, followed by their card. If
            // several are missing, only the first one in this order is reported.
            id = R.id.print_grid_2;
            MaterialButton printGrid2 = (MaterialButton) ViewFinder.findChildViewById(id, rootView);
            if (printGrid2 == null) {
                break missingId;
            }
            id = R.id.print_grid_4;
            MaterialButton printGrid4 = (MaterialButton) ViewFinder.findChildViewById(id, rootView);
            if (printGrid4 == null) {
                break missingId;
            }
            id = R.id.print_grid_6;
            MaterialButton printGrid6 = (MaterialButton) ViewFinder.findChildViewById(id, rootView);
            if (printGrid6 == null) {
                break missingId;
            }
            id = R.id.print_grid_9;
            MaterialButton printGrid9 = (MaterialButton) ViewFinder.findChildViewById(id, rootView);
            if (printGrid9 == null) {
                break missingId;
            }
            id = R.id.print_grid_card;
            MaterialCardView printGridCard = (MaterialCardView) ViewFinder.findChildViewById(id, rootView);
            if (printGridCard == null) {
                break missingId;
            }
            id = R.id.print_images;
            RecyclerView printImages = (RecyclerView) ViewFinder.findChildViewById(id, rootView);
            if (printImages == null) {
                break missingId;
            }
            id = R.id.print_magnifier;
            ImageView printMagnifier = (ImageView) ViewFinder.findChildViewById(id, rootView);
            if (printMagnifier == null) {
                break missingId;
            }
            id = R.id.print_margin;
            View printMargin = ViewFinder.findChildViewById(id, rootView);
            if (printMargin == null) {
                break missingId;
            }
            ViewPrintSettingRowBinding binding_printMargin = ViewPrintSettingRowBinding.bind(printMargin);

            id = R.id.print_navigation;
            LinearLayout printNavigation = (LinearLayout) ViewFinder.findChildViewById(id, rootView);
            if (printNavigation == null) {
                break missingId;
            }
            id = R.id.print_next;
            MaterialButton printNext = (MaterialButton) ViewFinder.findChildViewById(id, rootView);
            if (printNext == null) {
                break missingId;
            }
            id = R.id.print_page_label;
            TextView printPageLabel = (TextView) ViewFinder.findChildViewById(id, rootView);
            if (printPageLabel == null) {
                break missingId;
            }
            id = R.id.print_page_list;
            RecyclerView printPageList = (RecyclerView) ViewFinder.findChildViewById(id, rootView);
            if (printPageList == null) {
                break missingId;
            }
            id = R.id.print_page_list_card;
            MaterialCardView printPageListCard = (MaterialCardView) ViewFinder.findChildViewById(id, rootView);
            if (printPageListCard == null) {
                break missingId;
            }
            id = R.id.print_paper;
            View printPaper = ViewFinder.findChildViewById(id, rootView);
            if (printPaper == null) {
                break missingId;
            }
            // Last of the included rows. Like the others, it is bound as soon as its view is
            // found, so if a later ID is missing the row binding is simply discarded with the
            // rest.
            ViewPrintSettingRowBinding binding_printPaper = ViewPrintSettingRowBinding.bind(printPaper);

            id = R.id.print_paper_card;
            MaterialCardView printPaperCard = (MaterialCardView) ViewFinder.findChildViewById(id, rootView);
            if (printPaperCard == null) {
                break missingId;
            }
            id = R.id.print_paper_view;
            PrintPaperView printPaperView = (PrintPaperView) ViewFinder.findChildViewById(id, rootView);
            if (printPaperView == null) {
                break missingId;
            }
            id = R.id.print_preview_card;
            MaterialCardView printPreviewCard = (MaterialCardView) ViewFinder.findChildViewById(id, rootView);
            if (printPreviewCard == null) {
                break missingId;
            }
            id = R.id.print_previous;
            MaterialButton printPrevious = (MaterialButton) ViewFinder.findChildViewById(id, rootView);
            if (printPrevious == null) {
                break missingId;
            }
            id = R.id.print_print;
            MaterialButton printPrint = (MaterialButton) ViewFinder.findChildViewById(id, rootView);
            if (printPrint == null) {
                break missingId;
            }
            // The progress bar, its container and its label are three separate required IDs. Each
            // one is checked on its own, so the layout must declare all three even where they sit
            // together.
            id = R.id.print_progress;
            ProgressBar printProgress = (ProgressBar) ViewFinder.findChildViewById(id, rootView);
            if (printProgress == null) {
                break missingId;
            }
            id = R.id.print_progress_box;
            LinearLayout printProgressBox = (LinearLayout) ViewFinder.findChildViewById(id, rootView);
            if (printProgressBox == null) {
                break missingId;
            }
            id = R.id.print_progress_label;
            TextView printProgressLabel = (TextView) ViewFinder.findChildViewById(id, rootView);
            if (printProgressLabel == null) {
                break missingId;
            }
            id = R.id.print_reset;
            MaterialButton printReset = (MaterialButton) ViewFinder.findChildViewById(id, rootView);
            if (printReset == null) {
                break missingId;
            }
            id = R.id.print_retry;
            MaterialButton printRetry = (MaterialButton) ViewFinder.findChildViewById(id, rootView);
            if (printRetry == null) {
                break missingId;
            }
            id = R.id.print_selected;
            TextView printSelected = (TextView) ViewFinder.findChildViewById(id, rootView);
            if (printSelected == null) {
                break missingId;
            }
            id = R.id.print_settings_card;
            MaterialCardView printSettingsCard = (MaterialCardView) ViewFinder.findChildViewById(id, rootView);
            if (printSettingsCard == null) {
                break missingId;
            }
            id = R.id.print_share;
            MaterialButton printShare = (MaterialButton) ViewFinder.findChildViewById(id, rootView);
            if (printShare == null) {
                break missingId;
            }
            id = R.id.print_sides_card;
            MaterialCardView printSidesCard = (MaterialCardView) ViewFinder.findChildViewById(id, rootView);
            if (printSidesCard == null) {
                break missingId;
            }
            id = R.id.print_swap;
            MaterialButton printSwap = (MaterialButton) ViewFinder.findChildViewById(id, rootView);
            if (printSwap == null) {
                break missingId;
            }
            id = R.id.print_undo;
            MaterialButton printUndo = (MaterialButton) ViewFinder.findChildViewById(id, rootView);
            if (printUndo == null) {
                break missingId;
            }
            // Final lookup. Once it passes, every required ID has been found, and the return below
            // is the only exit from the block that does not go through the error path.
            id = R.id.print_undo_cut;
            MaterialButton printUndoCut = (MaterialButton) ViewFinder.findChildViewById(id, rootView);
            if (printUndoCut == null) {
                break missingId;
            }

            // Reached only when every lookup above has succeeded. The root is cast again for the
            // rootView argument, and printBody carries the same object, so both constructor
            // parameters point at one view.
            return new FragmentPrintToolsBinding((LinearLayout) rootView, printActions, printAdd, printBack, printBody,
                    printCancel, printCutCard, printCutPages, printCutScroll, printCutView, binding_printDimensions,
                    binding_printEdit, printEditCard, printEmpty, printError, printEstimate, printExport, binding_printFit,
                    printFooter, printFront, binding_printGap, printGrid2, printGrid4, printGrid6, printGrid9,
                    printGridCard, printImages, printMagnifier, binding_printMargin, printNavigation, printNext,
                    printPageLabel, printPageList, printPageListCard, binding_printPaper, printPaperCard, printPaperView,
                    printPreviewCard, printPrevious, printPrint, printProgress, printProgressBox, printProgressLabel,
                    printReset, printRetry, printSelected, printSettingsCard, printShare, printSidesCard, printSwap,
                    printUndo, printUndoCut);
        }
        // Turns the failing integer ID into its full resource name for a readable message. id
        // always holds the value set just before the lookup that broke out, because the only way
        // to reach this line is a break.
        String missingId = rootView.getResources().getResourceName(id);
        // Throws rather than returning null, so callers never hold a partly filled binding. The
        // message is the fixed prefix followed by the resource name from the line above.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
