/*
 * Bundles many unrelated orderings in one Comparator. The int given to the constructor picks a
 * case in compare, and each case casts both arguments to its own type, so the type must match the
 * elements being sorted or a ClassCastException follows. Types with no case, including 1 to 3, 13
 * and 14, fall to the default, which orders Views by their top edge. Several cases swap the
 * operands to sort in descending order.
 */
package solver;

import android.hardware.Camera;
import android.view.View;

import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.Belnofen.WoodenLetter.app.widget.bookkeeping.BookkeepingWidgetDay;
import com.Belnofen.WoodenLetter.app.widget.weight.WeightWidgetDay;
import com.Belnofen.WoodenLetter.model.TodayInHistoryDataModel;
import com.Belnofen.WoodenLetter.program.dailyutils.whitenoise.ThemeMode;
import com.Belnofen.WoodenLetter.program.imageutils.protractor.Record;

import java.io.File;
import java.util.Comparator;
import java.util.Map;
import java.util.WeakHashMap;

import app.finance.FinancialSavedPlan;
import app.finance.RateSnapshot;

import app.util.CommonUtils;


import app.outcome.AccessState;

public final class SwitchComparator implements Comparator {
    public final int type;

    public SwitchComparator(int i) {
        this.type = i;
    }

    @Override // java.util.Comparator
    public final int compare(Object obj, Object obj2) {
        int intValue;
        int i = this.type;
        int i2 = -1;
        int i3 = 1;
        switch (i) {
            case 0:
                // Ascending by id.
                return ((SolverVariable) obj).id - ((SolverVariable) obj2).id;
            case 4:
                // Entries are passed to CommonUtils.compareNullable in swapped order, so values
                // sort in that helper's reverse order.
                return CommonUtils.compareNullable((Comparable) ((Map.Entry) obj2).getValue(), (Comparable) ((Map.Entry) obj).getValue());
            case 5:
                // Swapped operands put the later start time first; cases 10 and 17 do the same
                // with their timestamps.
                return Long.valueOf(((BookkeepingWidgetDay) obj2).getStartMillis()).compareTo(((BookkeepingWidgetDay) obj).getStartMillis());
            case 6:
                // Cases 6 and 7 are identical: ascending by value through compareNullable.
                return CommonUtils.compareNullable((Integer) ((AccessState) obj).getValue(), (Integer) ((AccessState) obj2).getValue());
            case 7:
                return CommonUtils.compareNullable((Integer) ((AccessState) obj).getValue(), (Integer) ((AccessState) obj2).getValue());
            case 8:
                return Integer.valueOf(((WeightWidgetDay) obj).getIndex()).compareTo(((WeightWidgetDay) obj2).getIndex());
            case 9:
                // Ranks ordinal 1 as 0, ordinal 2 as 1 and every other ordinal as 2, then compares
                // ranks; ordinal 0 against ordinal 2 gives ranks 2 and 1, so ordinal 2 sorts
                // first.
                int ordinal = ((ThemeMode) obj).ordinal();
                if (ordinal != 1) {
                    i3 = ordinal != 2 ? 2 : 1;
                } else {
                    i3 = 0;
                }
                int ordinal2 = ((ThemeMode) obj2).ordinal();
                return Integer.valueOf(i3).compareTo(Integer.valueOf(ordinal2 != 1 ? ordinal2 != 2 ? 2 : 1 : 0));
            case 10:
                return Long.valueOf(((Record) obj2).getUpdatedAt()).compareTo(((Record) obj).getUpdatedAt());
            case 11:
                // Missing or null files sort before existing ones and tie with each other. When
                // both exist, the names are compared as integers after deleting ".jpg", with an
                // unparsable name counting as 0. This puts 3.jpg before 12.jpg.
                File file = (File) obj;
                File file2 = (File) obj2;
                if ((file == null || !file.exists()) && (file2 == null || !file2.exists())) {
                    i2 = 0;
                } else if (file != null && file.exists()) {
                    if (file2 != null && file2.exists()) {
                        Integer num = 0;
                        try {
                            intValue = Integer.parseInt(file.getName().replace(".jpg", ""));
                        } catch (NumberFormatException unused) {
                            intValue = 0;
                        }
                        try {
                            num = Integer.parseInt(file2.getName().replace(".jpg", ""));
                        } catch (NumberFormatException unused2) {
                        }
                        return Integer.valueOf(intValue).compareTo(num);
                    }
                    i2 = 1;
                }
                return i2;
            case 12:
                return CommonUtils.compareNullable(((TodayInHistoryDataModel.Event) obj).getYear(), ((TodayInHistoryDataModel.Event) obj2).getYear());
            case 15:
                return ((int[]) obj)[0] - ((int[]) obj2)[0];
            case 16:
                return Integer.valueOf(((RateSnapshot) obj).year).compareTo(((RateSnapshot) obj2).year);
            case 17:
                return Long.valueOf(((FinancialSavedPlan) obj2).getSavedAtMillis()).compareTo(((FinancialSavedPlan) obj).getSavedAtMillis());
            case 18:
                Camera.Size size = (Camera.Size) obj;
                Camera.Size size2 = (Camera.Size) obj2;
                // Operands are swapped so the larger width × height sorts first, e.g. 1920×1080
                // before 1280×720.
                return Integer.compare(size2.height * size2.width, size.height * size.width);
            case 19:
                int[] iArr = (int[]) obj;
                int[] iArr2 = (int[]) obj2;
                // Descending by element 1, with ties broken by element 0, also descending.
                int compare = Integer.compare(iArr2[1], iArr[1]);
                return compare == 0 ? Integer.compare(iArr2[0], iArr[0]) : compare;
            default:
                // Ascending by top edge.
                return ((View) obj).getTop() - ((View) obj2).getTop();
        }
    }
}
