/*
 * DailyDashboardFragment subclass with no members of its own.
 */
package com.Belnofen.WoodenLetter.ui.shell;

import com.Belnofen.WoodenLetter.daily.DailyDashboardFragment;

public final class ShellDailyFragment extends DailyDashboardFragment {
}
