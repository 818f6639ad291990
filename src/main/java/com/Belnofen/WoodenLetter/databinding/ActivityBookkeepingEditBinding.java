/*
 * Binds the bookkeeping edit screen's layout to typed fields so callers reach its views without
 * repeated lookups. A caller either calls inflate, which builds the view tree from
 * R.layout.activity_bookkeeping_edit and passes it to bind, or calls bind directly on a tree it
 * already has. bind resolves each required child through AppUtils.findChildViewById, casts it to
 * its expected type and passes every result to the private constructor. If any lookup returns
 * null, bind throws instead of returning a partly filled binding, so every public field of a
 * returned instance holds a view.
 */
package com.Belnofen.WoodenLetter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.core.widget.NestedScrollView;

import com.Belnofen.WoodenLetter.R;
import com.Belnofen.WoodenLetter.program.dailyutils.bookkeeping.BookkeepingKeypadView;
import com.google.android.material.button.MaterialButton;

import app.util.AppUtils;

/**
 * 记账编辑页视图绑定。
 */
public final class ActivityBookkeepingEditBinding {

    /**
     * Kept private and exposed through getRoot and getRootLayout; it is the same object that is
     * stored in rootEditLayout.
     */
    private final LinearLayout rootView;
    public final AppCompatImageView btnBackEdit;
    public final AppCompatImageView btnDeleteRecord;
    public final LinearLayout btnEditCategory;
    public final LinearLayout btnEditDate;
    public final MaterialButton btnSaveEdit;
    public final EditText etEditRemark;
    public final AppCompatImageView ivEditCategoryIcon;
    public final BookkeepingKeypadView keypadView;
    public final FrameLayout layoutEditHeader;
    public final FrameLayout layoutEditIconBadge;
    public final LinearLayout layoutEditRemarkRow;
    /**
     * Not looked up by ID: bind fills it by casting the root passed to bind, so it always equals
     * getRootLayout().
     */
    public final LinearLayout rootEditLayout;
    public final NestedScrollView scrollEditContainer;
    public final TextView tvEditAmountDisplay;
    public final TextView tvEditCategoryName;
    public final TextView tvEditCategoryVal;
    public final TextView tvEditDateVal;
    public final View vAmountUnderline;

    /**
     * Private so that bind is the only way to get an instance, which means no field can be null
     * unless a caller passes a null root.
     */
    private ActivityBookkeepingEditBinding(@NonNull LinearLayout rootView,
                                             @NonNull AppCompatImageView btnBackEdit,
                                             @NonNull AppCompatImageView btnDeleteRecord,
                                             @NonNull LinearLayout btnEditCategory,
                                             @NonNull LinearLayout btnEditDate,
                                             @NonNull MaterialButton btnSaveEdit,
                                             @NonNull EditText etEditRemark,
                                             @NonNull AppCompatImageView ivEditCategoryIcon,
                                             @NonNull BookkeepingKeypadView keypadView,
                                             @NonNull FrameLayout layoutEditHeader,
                                             @NonNull FrameLayout layoutEditIconBadge,
                                             @NonNull LinearLayout layoutEditRemarkRow,
                                             @NonNull LinearLayout rootEditLayout,
                                             @NonNull NestedScrollView scrollEditContainer,
                                             @NonNull TextView tvEditAmountDisplay,
                                             @NonNull TextView tvEditCategoryName,
                                             @NonNull TextView tvEditCategoryVal,
                                             @NonNull TextView tvEditDateVal,
                                             @NonNull View vAmountUnderline) {
        this.rootView = rootView;
        this.btnBackEdit = btnBackEdit;
        this.btnDeleteRecord = btnDeleteRecord;
        this.btnEditCategory = btnEditCategory;
        this.btnEditDate = btnEditDate;
        this.btnSaveEdit = btnSaveEdit;
        this.etEditRemark = etEditRemark;
        this.ivEditCategoryIcon = ivEditCategoryIcon;
        this.keypadView = keypadView;
        this.layoutEditHeader = layoutEditHeader;
        this.layoutEditIconBadge = layoutEditIconBadge;
        this.layoutEditRemarkRow = layoutEditRemarkRow;
        this.rootEditLayout = rootEditLayout;
        this.scrollEditContainer = scrollEditContainer;
        this.tvEditAmountDisplay = tvEditAmountDisplay;
        this.tvEditCategoryName = tvEditCategoryName;
        this.tvEditCategoryVal = tvEditCategoryVal;
        this.tvEditDateVal = tvEditDateVal;
        this.vAmountUnderline = vAmountUnderline;
    }

    /**
     * Returns the root as a plain View, for example to pass to setContentView, by delegating to
     * getRootLayout.
     */
    @NonNull
    public View getRoot() {
        return getRootLayout();
    }

    /**
     * Returns the same root as getRoot, typed as LinearLayout for callers that need
     * layout-specific methods.
     */
    @NonNull
    public LinearLayout getRootLayout() {
        return rootView;
    }

    /**
     * Builds the tree with no parent and leaves it detached, so the caller must attach the root
     * itself, for example through setContentView(binding.getRoot()).
     */
    @NonNull
    public static ActivityBookkeepingEditBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * When attachToParent is true, parent must be non-null, because the root is added to it with
     * parent.addView.
     */
    @NonNull
    public static ActivityBookkeepingEditBinding inflate(@NonNull LayoutInflater inflater,
                                                           @Nullable ViewGroup parent,
                                                           boolean attachToParent) {
        // The inflater gets the parent but false for attaching, so layout params are produced from
        // the parent while the adding is done explicitly on the next lines.
        View root = inflater.inflate(R.layout.activity_bookkeeping_edit, parent, false);
        // Attaching before bind means that if bind throws for a missing view, the root has already
        // been added to the parent.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Validates every required child in turn and fails on the first missing one, so a layout
     * change that removes or renames an ID surfaces here rather than later as a null field.
     */
    @NonNull
    public static ActivityBookkeepingEditBinding bind(@NonNull View rootView) {
        // id is set before each lookup so that, after a break, it still holds the ID that failed
        // and the error message can name it.
        int id = R.id.btn_back_edit;
        // Any break out of this labeled block skips the constructor call and falls through to the
        // throw below it.
        missingId:
        {
            // The cast assumes the layout declares this ID with a compatible type; a mismatch
            // throws ClassCastException instead of taking the missing-view path.
            AppCompatImageView btnBackEdit = (AppCompatImageView) AppUtils.findChildViewById(id, rootView);
            if (btnBackEdit == null) {
                break missingId;
            }

            id = R.id.btn_delete_record;
            AppCompatImageView btnDeleteRecord = (AppCompatImageView) AppUtils.findChildViewById(id, rootView);
            if (btnDeleteRecord == null) {
                break missingId;
            }

            id = R.id.btn_edit_category;
            LinearLayout btnEditCategory = (LinearLayout) AppUtils.findChildViewById(id, rootView);
            if (btnEditCategory == null) {
                break missingId;
            }

            id = R.id.btn_edit_date;
            LinearLayout btnEditDate = (LinearLayout) AppUtils.findChildViewById(id, rootView);
            if (btnEditDate == null) {
                break missingId;
            }

            id = R.id.btn_save_edit;
            MaterialButton btnSaveEdit = (MaterialButton) AppUtils.findChildViewById(id, rootView);
            if (btnSaveEdit == null) {
                break missingId;
            }

            id = R.id.et_edit_remark;
            EditText etEditRemark = (EditText) AppUtils.findChildViewById(id, rootView);
            if (etEditRemark == null) {
                break missingId;
            }

            id = R.id.iv_edit_category_icon;
            AppCompatImageView ivEditCategoryIcon = (AppCompatImageView) AppUtils.findChildViewById(id, rootView);
            if (ivEditCategoryIcon == null) {
                break missingId;
            }

            id = R.id.keypad_view;
            BookkeepingKeypadView keypadView = (BookkeepingKeypadView) AppUtils.findChildViewById(id, rootView);
            if (keypadView == null) {
                break missingId;
            }

            id = R.id.layout_edit_header;
            FrameLayout layoutEditHeader = (FrameLayout) AppUtils.findChildViewById(id, rootView);
            if (layoutEditHeader == null) {
                break missingId;
            }

            id = R.id.layout_edit_icon_badge;
            FrameLayout layoutEditIconBadge = (FrameLayout) AppUtils.findChildViewById(id, rootView);
            if (layoutEditIconBadge == null) {
                break missingId;
            }

            id = R.id.layout_edit_remark_row;
            LinearLayout layoutEditRemarkRow = (LinearLayout) AppUtils.findChildViewById(id, rootView);
            if (layoutEditRemarkRow == null) {
                break missingId;
            }

            // The root must be a LinearLayout or this cast throws; the same object then feeds both
            // rootView and rootEditLayout.
            LinearLayout rootLayout = (LinearLayout) rootView;

            id = R.id.scroll_edit_container;
            NestedScrollView scrollEditContainer = (NestedScrollView) AppUtils.findChildViewById(id, rootView);
            if (scrollEditContainer == null) {
                break missingId;
            }

            id = R.id.tv_edit_amount_display;
            // The local name is shorter than the field it fills, but it lands in
            // tvEditAmountDisplay through its position in the constructor call.
            TextView tvEditAmount = (TextView) AppUtils.findChildViewById(id, rootView);
            if (tvEditAmount == null) {
                break missingId;
            }

            id = R.id.tv_edit_category_name;
            TextView tvEditCategoryName = (TextView) AppUtils.findChildViewById(id, rootView);
            if (tvEditCategoryName == null) {
                break missingId;
            }

            id = R.id.tv_edit_category_val;
            TextView tvEditCategoryVal = (TextView) AppUtils.findChildViewById(id, rootView);
            if (tvEditCategoryVal == null) {
                break missingId;
            }

            id = R.id.tv_edit_date_val;
            TextView tvEditDateVal = (TextView) AppUtils.findChildViewById(id, rootView);
            if (tvEditDateVal == null) {
                break missingId;
            }

            id = R.id.v_amount_underline;
            // No cast because the field is a plain View, so any view type carrying this ID is
            // accepted.
            View vAmountUnderline = AppUtils.findChildViewById(id, rootView);
            if (vAmountUnderline == null) {
                break missingId;
            }

            // Arguments are matched by position, so the order here has to follow the constructor's
            // parameter list; swapping two views of the same type would still compile.
            return new ActivityBookkeepingEditBinding((LinearLayout) rootView, btnBackEdit, btnDeleteRecord,
                    btnEditCategory, btnEditDate, btnSaveEdit, etEditRemark, ivEditCategoryIcon,
                    keypadView, layoutEditHeader, layoutEditIconBadge, layoutEditRemarkRow,
                    rootLayout, scrollEditContainer, tvEditAmount, tvEditCategoryName,
                    tvEditCategoryVal, tvEditDateVal, vAmountUnderline);
        }
        // Reached only through a break, and id then holds the last ID looked up, which is the one
        // that was missing.
        String resourceName = rootView.getResources().getResourceName(id);
        // Thrown as a NullPointerException whose message names the missing resource, for example a
        // missing keypad_view yields a message ending in that resource's full name.
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
