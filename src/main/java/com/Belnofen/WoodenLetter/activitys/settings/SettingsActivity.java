/*
 * Shows one settings fragment in settings_container and can retitle the toolbar from the launching
 * intent. The "fragment_title" extra selects the fragment: "decision_settings" gives
 * DecisionSettingsFragment, while "settings", any other value, a missing extra or a missing intent
 * all give SettingsFragment. A non-empty "title" extra replaces the action bar title.
 */
package com.Belnofen.WoodenLetter.activitys.settings;

import app.dispatch.SupportActionBar;
import app.language.SettingsFragment;

import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.Belnofen.WoodenLetter.BaseActivity;
import com.Belnofen.WoodenLetter.R;
import com.Belnofen.WoodenLetter.program.dailyutils.decisions.DecisionSettingsFragment;

public final class SettingsActivity extends BaseActivity {

    public static final int DEFAULT_MODE = 0x0;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_settings);
        Toolbar toolbar = findViewById(R.id.toolbar);
        // The toolbar must become the support action bar here, before getSupportActionBar is
        // called below to set its title.
        setSupportActionBar(toolbar);
        Intent intent = getIntent();
        String fragmentName = "settings";
        if (intent != null) {
            String titleFromIntent = intent.getStringExtra("title");
            String fragmentTag = intent.getStringExtra("fragment_title");
            if (fragmentTag != null) {
                fragmentName = fragmentTag;
            }
            // A null or empty title leaves the action bar title unchanged.
            if (titleFromIntent != null && titleFromIntent.length() != 0) {
                SupportActionBar actionBar = getSupportActionBar();
                if (actionBar != null) {
                    actionBar.setTitle(titleFromIntent);
                }
            }
        }
        FragmentManager fragmentManager = getSupportFragmentManager();
        androidx.fragment.app.FragmentTransaction transaction = fragmentManager.beginTransaction();
        int containerId = R.id.settings_container;
        Fragment targetFragment;
        if (fragmentName.equals("settings")) {
            targetFragment = new SettingsFragment();
        }else if (fragmentName.equals("decision_settings")) {
            targetFragment = new DecisionSettingsFragment();
        }else {
            targetFragment = new SettingsFragment();
        }
        // savedInstanceState is not checked, so each run of onCreate, including after recreation,
        // puts a newly built fragment in the container in place of whatever it held.
        transaction.replace(containerId, targetFragment, null);
        transaction.commit();
    }
}
