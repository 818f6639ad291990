/*
 * Binds the page_qrcode__generate layout, whose root is a NestedScrollView. inflate builds the
 * tree and calls bind. bind fetches nine views: two LinearLayouts, two CircleImageViews, three
 * AppCompatEditTexts, a MaterialButton and the root itself exposed as parent. Each lookup is by
 * id, and an exception is thrown naming the first id that is absent. getRoot and parent return one
 * and the same object, so code may use either to reach the scroll container.
 */
package com.Belnofen.WoodenLetter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.lanrofen.view.CircleImageView;

import com.Belnofen.WoodenLetter.R;
import com.google.android.material.button.MaterialButton;

public final class PageQrcodeGenerateBinding implements ViewBinding {
    @NonNull
    private final NestedScrollView rootView;

    @NonNull
    public final LinearLayout bgSetLy;

    @NonNull
    public final CircleImageView civBgIvw;

    @NonNull
    public final CircleImageView civFgIvw;

    @NonNull
    public final AppCompatEditText editText;

    @NonNull
    public final LinearLayout fgSetLy;

    @NonNull
    public final MaterialButton generateMyBtn;

    @NonNull
    public final AppCompatEditText marginResult;

    @NonNull
    public final NestedScrollView parent;

    @NonNull
    public final AppCompatEditText sizeResult;

    private PageQrcodeGenerateBinding(@NonNull NestedScrollView rootView,
            @NonNull LinearLayout bgSetLy, @NonNull CircleImageView civBgIvw,
            @NonNull CircleImageView civFgIvw, @NonNull AppCompatEditText editText,
            @NonNull LinearLayout fgSetLy, @NonNull MaterialButton generateMyBtn,
            @NonNull AppCompatEditText marginResult, @NonNull NestedScrollView parent,
            @NonNull AppCompatEditText sizeResult) {
        this.rootView = rootView;
        this.bgSetLy = bgSetLy;
        this.civBgIvw = civBgIvw;
        this.civFgIvw = civFgIvw;
        this.editText = editText;
        this.fgSetLy = fgSetLy;
        this.generateMyBtn = generateMyBtn;
        this.marginResult = marginResult;
        this.parent = parent;
        this.sizeResult = sizeResult;
    }

    @Override
    @NonNull
    public NestedScrollView getRoot() {
        return rootView;
    }

    @NonNull
    public static PageQrcodeGenerateBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static PageQrcodeGenerateBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent with attachToRoot false applies its layout params while leaving the view
        // detached. The manual addView below then attaches it only on request, and bind receives
        // the scroll view root either way.
        View root = inflater.inflate(R.layout.page_qrcode__generate, parent, false);
        if (attachToParent) {
            // attachToParent true with a null parent throws NullPointerException on this call.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static PageQrcodeGenerateBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        int id;
        // Seven of the nine views are found by id in the order shown, and any null jumps past the
        // return to the throw. id always holds the last id assigned, which is the one reported.
        missingId: {
            id = R.id.bg_set_ly;
            LinearLayout bgSetLy = ViewBindings.findChildViewById(rootView, id);
            if (bgSetLy == null) {
                break missingId;
            }

            id = R.id.civ_bg_ivw;
            CircleImageView civBgIvw = ViewBindings.findChildViewById(rootView, id);
            if (civBgIvw == null) {
                break missingId;
            }

            id = R.id.civ_fg_ivw;
            CircleImageView civFgIvw = ViewBindings.findChildViewById(rootView, id);
            if (civFgIvw == null) {
                break missingId;
            }

            id = R.id.editText;
            AppCompatEditText editText = ViewBindings.findChildViewById(rootView, id);
            if (editText == null) {
                break missingId;
            }

            id = R.id.fg_set_ly;
            LinearLayout fgSetLy = ViewBindings.findChildViewById(rootView, id);
            if (fgSetLy == null) {
                break missingId;
            }

            id = R.id.generate_my_btn;
            MaterialButton generateMyBtn = ViewBindings.findChildViewById(rootView, id);
            if (generateMyBtn == null) {
                break missingId;
            }

            id = R.id.margin_result;
            AppCompatEditText marginResult = ViewBindings.findChildViewById(rootView, id);
            if (marginResult == null) {
                break missingId;
            }

            // parent is not looked up but taken from the root by a cast, so it can never be
            // missing and leaves id unchanged. If the root is not a NestedScrollView,
            // ClassCastException is thrown here, before the size_result lookup.
            NestedScrollView parent = (NestedScrollView) rootView;

            // Because the parent step assigns no id, id still holds margin_result until this line.
            // Moving the parent cast elsewhere changes nothing in the error message, but
            // reordering the lookups changes which missing view gets reported first.
            id = R.id.size_result;
            AppCompatEditText sizeResult = ViewBindings.findChildViewById(rootView, id);
            if (sizeResult == null) {
                break missingId;
            }

            // rootView is cast a second time, so the rootView and parent fields refer to the same
            // NestedScrollView instance.
            return new PageQrcodeGenerateBinding((NestedScrollView) rootView, bgSetLy, civBgIvw,
                    civFgIvw, editText, fgSetLy, generateMyBtn, marginResult, parent, sizeResult);
        }
        // getResourceName resolves the id to its full name, for example package:id/size_result,
        // and that name is appended to the exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
