/*
 * Binds the activity_compass layout, whose root is a RelativeLayout, to a typed reference to its
 * single required ChaosCompassView. inflate builds the layout without attaching it, optionally
 * adds it to a parent, and then passes the root to bind. bind finds compassView by ID and throws a
 * NullPointerException naming that ID when it is absent.
 */
package com.Belnofen.WoodenLetter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.Belnofen.WoodenLetter.R;
import com.Belnofen.WoodenLetter.program.dailyutils.compass.ChaosCompassView;

import app.util.AppUtils;

public final class ActivityCompassBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final ChaosCompassView compassView;

    private ActivityCompassBinding(@NonNull RelativeLayout rootView,
        @NonNull ChaosCompassView compassView) {
        this.rootView = rootView;
        this.compassView = compassView;
    }

    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityCompassBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityCompassBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup parent, boolean attachToParent) {
        // parent, if given, only supplies layout parameters here. A true attachToParent with a
        // null parent fails at addView.
        View root = inflater.inflate(R.layout.activity_compass, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityCompassBinding bind(@NonNull View rootView) {
        // id tracks the view being looked up so a missing one can be named in the exception.
        int id;
        missingId: {
            id = R.id.compassView;
            ChaosCompassView compassView = (ChaosCompassView) AppUtils.findChildViewById(id, rootView);
            if (compassView == null) {
                break missingId;
            }

            // The root cast throws ClassCastException if bind is handed a view whose top level is
            // not a RelativeLayout.
            return new ActivityCompassBinding((RelativeLayout) rootView, compassView);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
