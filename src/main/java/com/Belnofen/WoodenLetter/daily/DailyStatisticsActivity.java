/*
 * Activity that adds the statistics layout into the root layout from DailyBaseActivity. On first
 * creation only, it places a DailyStatisticsFragment in that layout's container.
 */
package com.Belnofen.WoodenLetter.daily;

import android.os.Bundle;
import android.widget.LinearLayout;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.Belnofen.WoodenLetter.R;

public final class DailyStatisticsActivity extends DailyBaseActivity {
    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // The layout is inflated with attachToRoot false because addView attaches it with its own
        // params: full width, zero height and weight 1.0.
        getRootLayout().addView(getLayoutInflater().inflate(R.layout.activity_daily_statistics, getRootLayout(), false), new LinearLayout.LayoutParams(-1, 0, 1.0f));
        // On recreation the fragment manager restores the earlier fragment, so adding it again
        // would stack a duplicate.
        if (bundle == null) {
            FragmentManager supportFragmentManager = getSupportFragmentManager();
            FragmentTransaction transaction = supportFragmentManager.beginTransaction();
            transaction.replace(R.id.dd_statistics_container, new DailyStatisticsFragment(), null);
            transaction.commit();
        }
    }
}
