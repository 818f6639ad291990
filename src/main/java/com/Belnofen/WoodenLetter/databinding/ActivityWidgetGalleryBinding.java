/*
 * Collects the views of the activity_widget_gallery layout into typed public final fields: the app
 * bar, toolbar, title, notice, content column and a set of widget preview cards. Plain cards are
 * kept as FrameLayouts. Five cards are instead wrapped in the binding classes of their own
 * layouts, built by calling those classes' bind on the card view found here. inflate creates the
 * tree and delegates to bind. bind looks up fifteen ids inside a labelled block and either calls
 * the private constructor or, at the first missing view, throws with that view's resource name.
 * The root must be a CoordinatorLayout.
 */
package com.Belnofen.WoodenLetter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.Belnofen.WoodenLetter.R;
import com.google.android.material.appbar.AppBarLayout;

import views.ViewLookup;

/** Typed view-binding class for {@code activity_widget_gallery.xml}. */
@SuppressWarnings("unused")
public final class ActivityWidgetGalleryBinding {

    @NonNull
    public final AppBarLayout appbar;
    /**
     * Holds a nested binding object rather than a view; it is created from the card_birthday view
     * during bind.
     */
    @NonNull
    public final AnniversaryWidgetBinding cardBirthday;
    @NonNull
    public final FrameLayout cardClockCompact;
    @NonNull
    public final FrameLayout cardClockWide;
    @NonNull
    public final BookkeepingCompositionWidgetBinding cardComposition;
    @NonNull
    public final DecisionWidgetBinding cardDecision;
    @NonNull
    public final BookkeepingExpenseWidgetBinding cardExpense;
    @NonNull
    public final FrameLayout cardIceland;
    @NonNull
    public final FrameLayout cardLove;
    @NonNull
    public final WeightWidgetBinding cardWeight;
    @NonNull
    public final FrameLayout cardWeightWeek;
    @NonNull
    public final LinearLayout galleryContent;
    @NonNull
    public final TextView galleryNotice;
    @NonNull
    public final TextView galleryTitle;
    @NonNull
    public final Toolbar toolbar;
    /**
     * Root of the layout, reached by callers through getRoot; no public field refers to the root
     * here.
     */
    @NonNull
    private final CoordinatorLayout rootView;

    /**
     * Called only from bind, once all fifteen lookups have resolved and the five nested bindings
     * are built.
     */
    private ActivityWidgetGalleryBinding(@NonNull CoordinatorLayout rootView,
            @NonNull AppBarLayout appbar,
            @NonNull AnniversaryWidgetBinding cardBirthday,
            @NonNull FrameLayout cardClockCompact,
            @NonNull FrameLayout cardClockWide,
            @NonNull BookkeepingCompositionWidgetBinding cardComposition,
            @NonNull DecisionWidgetBinding cardDecision,
            @NonNull BookkeepingExpenseWidgetBinding cardExpense,
            @NonNull FrameLayout cardIceland,
            @NonNull FrameLayout cardLove,
            @NonNull WeightWidgetBinding cardWeight,
            @NonNull FrameLayout cardWeightWeek,
            @NonNull LinearLayout galleryContent,
            @NonNull TextView galleryNotice,
            @NonNull TextView galleryTitle,
            @NonNull Toolbar toolbar) {
        this.rootView = rootView;
        this.appbar = appbar;
        this.cardBirthday = cardBirthday;
        this.cardClockCompact = cardClockCompact;
        this.cardClockWide = cardClockWide;
        this.cardComposition = cardComposition;
        this.cardDecision = cardDecision;
        this.cardExpense = cardExpense;
        this.cardIceland = cardIceland;
        this.cardLove = cardLove;
        this.cardWeight = cardWeight;
        this.cardWeightWeek = cardWeightWeek;
        this.galleryContent = galleryContent;
        this.galleryNotice = galleryNotice;
        this.galleryTitle = galleryTitle;
        this.toolbar = toolbar;
    }

    @NonNull
    public CoordinatorLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityWidgetGalleryBinding inflate(@NonNull LayoutInflater inflater) {
        // Shortcut for a detached inflate that takes no LayoutParams from a parent.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityWidgetGalleryBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates with attachToRoot false in every case, so the returned view is the layout root;
        // a non-null parent still supplies LayoutParams for it.
        View root = inflater.inflate(R.layout.activity_widget_gallery, parent, false);
        if (attachToParent) {
            // Requires a non-null parent when attachToParent is true. The add happens before bind,
            // so the view stays attached even if bind then throws.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityWidgetGalleryBinding bind(@NonNull View rootView) {
        // Tracks which id is being resolved, so the error after a break names the view that
        // failed.
        int id;
        // Any break skips the return and lands at the exception code after the block.
        missingId: {
            id = R.id.appbar;
            AppBarLayout appbar = (AppBarLayout) ViewLookup.findChildViewById(id, rootView);
            if (appbar == null) {
                break missingId;
            }

            id = R.id.card_birthday;
            // Fetched as a plain View with no cast, because it is only passed on to
            // AnniversaryWidgetBinding.bind.
            View cardBirthday = ViewLookup.findChildViewById(id, rootView);
            if (cardBirthday == null) {
                break missingId;
            }
            // The nested bind receives the card view as its root, so the card's inner views are
            // resolved under that card. Anything it throws propagates before the later lookups in
            // this method run.
            AnniversaryWidgetBinding binding_cardBirthday = AnniversaryWidgetBinding.bind(cardBirthday);

            id = R.id.card_clock_compact;
            FrameLayout cardClockCompact = (FrameLayout) ViewLookup.findChildViewById(id, rootView);
            if (cardClockCompact == null) {
                break missingId;
            }

            id = R.id.card_clock_wide;
            FrameLayout cardClockWide = (FrameLayout) ViewLookup.findChildViewById(id, rootView);
            if (cardClockWide == null) {
                break missingId;
            }

            id = R.id.card_composition;
            View cardComposition = ViewLookup.findChildViewById(id, rootView);
            if (cardComposition == null) {
                break missingId;
            }
            // Same pattern as the birthday card: the found view becomes the root of its own
            // binding, built before the next outer lookup.
            BookkeepingCompositionWidgetBinding binding_cardComposition = BookkeepingCompositionWidgetBinding.bind(cardComposition);

            id = R.id.card_decision;
            View cardDecision = ViewLookup.findChildViewById(id, rootView);
            if (cardDecision == null) {
                break missingId;
            }
            DecisionWidgetBinding binding_cardDecision = DecisionWidgetBinding.bind(cardDecision);

            id = R.id.card_expense;
            View cardExpense = ViewLookup.findChildViewById(id, rootView);
            if (cardExpense == null) {
                break missingId;
            }
            BookkeepingExpenseWidgetBinding binding_cardExpense = BookkeepingExpenseWidgetBinding.bind(cardExpense);

            id = R.id.card_iceland;
            FrameLayout cardIceland = (FrameLayout) ViewLookup.findChildViewById(id, rootView);
            if (cardIceland == null) {
                break missingId;
            }

            id = R.id.card_love;
            FrameLayout cardLove = (FrameLayout) ViewLookup.findChildViewById(id, rootView);
            if (cardLove == null) {
                break missingId;
            }

            id = R.id.card_weight;
            View cardWeight = ViewLookup.findChildViewById(id, rootView);
            if (cardWeight == null) {
                break missingId;
            }
            WeightWidgetBinding binding_cardWeight = WeightWidgetBinding.bind(cardWeight);

            id = R.id.card_weight_week;
            FrameLayout cardWeightWeek = (FrameLayout) ViewLookup.findChildViewById(id, rootView);
            if (cardWeightWeek == null) {
                break missingId;
            }

            id = R.id.gallery_content;
            LinearLayout galleryContent = (LinearLayout) ViewLookup.findChildViewById(id, rootView);
            if (galleryContent == null) {
                break missingId;
            }

            id = R.id.gallery_notice;
            TextView galleryNotice = (TextView) ViewLookup.findChildViewById(id, rootView);
            if (galleryNotice == null) {
                break missingId;
            }

            id = R.id.gallery_title;
            TextView galleryTitle = (TextView) ViewLookup.findChildViewById(id, rootView);
            if (galleryTitle == null) {
                break missingId;
            }

            id = R.id.toolbar;
            Toolbar toolbar = (Toolbar) ViewLookup.findChildViewById(id, rootView);
            if (toolbar == null) {
                break missingId;
            }

            // The root is cast to CoordinatorLayout only here, after every lookup, so a root of
            // another type throws ClassCastException at this point rather than earlier.
            return new ActivityWidgetGalleryBinding((CoordinatorLayout) rootView, appbar,
                    binding_cardBirthday, cardClockCompact, cardClockWide, binding_cardComposition,
                    binding_cardDecision, binding_cardExpense, cardIceland, cardLove,
                    binding_cardWeight, cardWeightWeek, galleryContent, galleryNotice, galleryTitle,
                    toolbar);
        }
        // The id left by the failed lookup is converted to its resource name, of the form
        // package:type/entry, for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
