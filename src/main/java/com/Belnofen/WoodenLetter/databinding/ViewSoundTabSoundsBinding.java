/*
 * Binds the view_sound_tab_sounds layout, whose LinearLayout root holds four required children: a
 * TextView, a nested LinearLayout, a RecyclerView and another TextView. A binding is built by
 * inflate, then bind, then the private constructor. bind throws on the first child ID it cannot
 * resolve, so no binding exists with a null field.
 */
package com.Belnofen.WoodenLetter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.Belnofen.WoodenLetter.R;

import app.util.AppUtils;

/** A view binding for the view_sound_tab_sounds layout. */
public final class ViewSoundTabSoundsBinding implements ViewBinding {
    @NonNull private final LinearLayout rootView;

    /**
     * Typed as TextView despite its btn prefix; bind casts to TextView, so any view that extends
     * TextView under this ID satisfies it.
     */
    @NonNull public final TextView btnStopAllSounds;

    /**
     * A LinearLayout nested inside the LinearLayout root, found by its own ID rather than being
     * the root.
     */
    @NonNull public final LinearLayout layoutActiveBanner;

    @NonNull public final RecyclerView rvSoundsGrid;

    @NonNull public final TextView tvActiveSoundsCount;

    private ViewSoundTabSoundsBinding(@NonNull LinearLayout rootView,
            @NonNull TextView btnStopAllSounds, @NonNull LinearLayout layoutActiveBanner,
            @NonNull RecyclerView rvSoundsGrid, @NonNull TextView tvActiveSoundsCount) {
        this.rootView = rootView;
        this.btnStopAllSounds = btnStopAllSounds;
        this.layoutActiveBanner = layoutActiveBanner;
        this.rvSoundsGrid = rvSoundsGrid;
        this.tvActiveSoundsCount = tvActiveSoundsCount;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ViewSoundTabSoundsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ViewSoundTabSoundsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated against parent for layout params but not attached, so the returned view is the
        // layout's root, which bind casts to LinearLayout.
        View root = inflater.inflate(R.layout.view_sound_tab_sounds, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ViewSoundTabSoundsBinding bind(@NonNull View rootView) {
        int id;
        // Each null lookup leaves this block early; only the final return produces a binding.
        missingId: {
            id = R.id.btn_stop_all_sounds;
            TextView btnStopAllSounds = (TextView) AppUtils.findChildViewById(id, rootView);
            if (btnStopAllSounds == null) {
                break missingId;
            }

            id = R.id.layout_active_banner;
            LinearLayout layoutActiveBanner = (LinearLayout) AppUtils.findChildViewById(id, rootView);
            if (layoutActiveBanner == null) {
                break missingId;
            }

            id = R.id.rv_sounds_grid;
            RecyclerView rvSoundsGrid = (RecyclerView) AppUtils.findChildViewById(id, rootView);
            if (rvSoundsGrid == null) {
                break missingId;
            }

            id = R.id.tv_active_sounds_count;
            TextView tvActiveSoundsCount = (TextView) AppUtils.findChildViewById(id, rootView);
            if (tvActiveSoundsCount == null) {
                break missingId;
            }

            return new ViewSoundTabSoundsBinding((LinearLayout) rootView, btnStopAllSounds,
                    layoutActiveBanner, rvSoundsGrid, tvActiveSoundsCount);
        }
        // id still holds the last ID tried, which is the one that came back null.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
