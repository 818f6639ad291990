package com.Belnofen.WoodenLetter.daily;

/**
 * The dashboard that DailyStatisticsActivity shows, in statistics mode: it keeps the month it shows
 * instead of following today.
 */
public final class DailyStatisticsFragment extends DailyDashboardFragment {
    @Override
    public boolean isStatistics() {
        return true;
    }
}
