/*
 * Gives typed access to a settings screen built on a CoordinatorLayout that holds a radio group, a
 * save button and a toolbar. inflate produces the tree and always funnels it through bind. bind
 * verifies the three children in order and throws a NullPointerException naming the first missing
 * one. The returned object only holds references; it reads no selection from the group and
 * attaches no listeners.
 */
package com.Belnofen.WoodenLetter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioGroup;

import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;

import com.Belnofen.WoodenLetter.R;
import com.google.android.material.button.MaterialButton;

import app.util.AppUtils;

public final class ActivityDecisionWidgetSettingsBinding implements ViewBinding {
    private final CoordinatorLayout rootView;

    public final RadioGroup decisionWidgetSettingsGroup;

    public final MaterialButton decisionWidgetSettingsSave;

    /**
     * Typed as the AppCompat Toolbar, so the layout must declare that class or a subclass under
     * this id for the cast in bind to succeed.
     */
    public final Toolbar decisionWidgetSettingsToolbar;

    private ActivityDecisionWidgetSettingsBinding(CoordinatorLayout rootView,
            RadioGroup decisionWidgetSettingsGroup, MaterialButton decisionWidgetSettingsSave,
            Toolbar decisionWidgetSettingsToolbar) {
        this.rootView = rootView;
        this.decisionWidgetSettingsGroup = decisionWidgetSettingsGroup;
        this.decisionWidgetSettingsSave = decisionWidgetSettingsSave;
        this.decisionWidgetSettingsToolbar = decisionWidgetSettingsToolbar;
    }

    @Override
    public CoordinatorLayout getRoot() {
        return rootView;
    }

    public static ActivityDecisionWidgetSettingsBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflates unattached and then adds the view by hand, so bind receives the layout root. A null
     * parent with attachToParent set to true fails at addView.
     */
    public static ActivityDecisionWidgetSettingsBinding inflate(LayoutInflater inflater,
            ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_decision_widget_settings, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Order matters for the error message. Example: with the group and the toolbar both absent, id
     * still holds decision_widget_settings_group when the first break fires, so only that name is
     * reported.
     */
    public static ActivityDecisionWidgetSettingsBinding bind(View rootView) {
        // id keeps the last looked-up view so a missing one can be named in the error.
        int id;
        missingId: {
            id = R.id.decision_widget_settings_group;
            RadioGroup decisionWidgetSettingsGroup = (RadioGroup) AppUtils.findChildViewById(R.id.decision_widget_settings_group, rootView);
            if (decisionWidgetSettingsGroup == null) {
                break missingId;
            }

            id = R.id.decision_widget_settings_save;
            MaterialButton decisionWidgetSettingsSave = (MaterialButton) AppUtils.findChildViewById(R.id.decision_widget_settings_save, rootView);
            if (decisionWidgetSettingsSave == null) {
                break missingId;
            }

            id = R.id.decision_widget_settings_toolbar;
            Toolbar decisionWidgetSettingsToolbar = (Toolbar) AppUtils.findChildViewById(R.id.decision_widget_settings_toolbar, rootView);
            if (decisionWidgetSettingsToolbar == null) {
                break missingId;
            }

            // The root cast runs after all three lookups, so a root of the wrong type is reported
            // only when every child was found.
            return new ActivityDecisionWidgetSettingsBinding((CoordinatorLayout) rootView,
                    decisionWidgetSettingsGroup, decisionWidgetSettingsSave,
                    decisionWidgetSettingsToolbar);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
