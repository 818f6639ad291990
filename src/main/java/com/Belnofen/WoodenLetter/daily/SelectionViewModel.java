/*
 * ViewModel holding DailyEditorSnapshot entries and a selected index that starts at -1, outside
 * any list index.
 */
package com.Belnofen.WoodenLetter.daily;

import java.util.ArrayList;

public final class SelectionViewModel extends androidx.lifecycle.ViewModel {

    public final ArrayList<DailyEditorSnapshot> snapshots = new ArrayList<>();
    public int selectedIndex = -1;
}
