/*
 * One Comparator class whose kind field picks among nineteen branches, covering map entries,
 * number indices, habits, daily items, bookkeeping records, budgets, annual categories and JSON
 * objects. Each branch casts its arguments to the type it expects, so passing another type raises
 * ClassCastException. compare runs inside a catch-all that rethrows the original Throwable through
 * rethrowUnchecked. Exceptions therefore reach the sorting caller unwrapped, including a checked
 * JSONException from the default branch.
 */
package com.Belnofen.WoodenLetter.app.widget.bookkeeping;

import com.Belnofen.WoodenLetter.daily.DailyDayDetails;
import com.Belnofen.WoodenLetter.daily.DailyHabit;
import com.Belnofen.WoodenLetter.daily.DailyItem;
import com.Belnofen.WoodenLetter.daily.HabitDay;
import com.Belnofen.WoodenLetter.program.dailyutils.bookkeeping.AnnualCategory;
import com.Belnofen.WoodenLetter.program.dailyutils.bookkeeping.BookkeepingRecord;
import com.Belnofen.WoodenLetter.program.dailyutils.bookkeeping.BudgetProgress;

import app.util.CommonUtils;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.Map;

import org.json.JSONObject;


/**
 * 按 kind 选择比较规则。除 kind 1（delegate 为数值列表）外，先用 delegate 比较，相等时再按次级字段排序。
 */
public final class SortComparator implements Comparator {
    /**
     * Values 0 to 17 pick a specific rule; any other value falls through to the JSONObject rule.
     */
    public final int kind;
    /**
     * A Comparator for every kind except 1; for kind 1 it is an ArrayList of Numbers that is
     * indexed by the values being compared.
     */
    public final Object delegate;

    public SortComparator(int kind, Object delegate) {
        this.kind = kind;
        this.delegate = delegate;
    }

    /**
     * Results follow the Comparator sign convention; where a tie-break compares second to first,
     * the secondary order is descending.
     */
    @Override
    public final int compare(Object first, Object second) {
        try {
            int kind = this.kind;
            Object delegate = this.delegate;

            switch (kind) {
                case 0: {
                    int eq = ((Comparator) delegate).compare(first, second);
                    if (eq == 0) {
                        // Ties on the delegate are broken by the entry keys, which must be
                        // Comparable.
                        return CommonUtils.compareNullable((Comparable) ((Map.Entry) first).getKey(), (Comparable) ((Map.Entry) second).getKey());
                    }

                    return eq;
                }
                case 1: {
                    // 按列表中对应数值的小数部分降序
                    ArrayList values = (ArrayList) delegate;
                    int secondIndex = ((Number) second).intValue();
                    // Example: with values [2.7, 1.2], index 0 has fraction 0.7 and index 1 has
                    // 0.2, so compare(0, 1) is negative and index 0 sorts first; floor rounds
                    // down, so -1.3 gives 0.7, and equal fractions return 0 with no tie-break.
                    Double secondFraction = ((Number) values.get(secondIndex)).doubleValue() - Math.floor(((Number) values.get(secondIndex)).doubleValue());
                    int firstIndex = ((Number) first).intValue();
                    return ((Comparable) secondFraction).compareTo(Double.valueOf(((Number) values.get(firstIndex)).doubleValue() - Math.floor(((Number) values.get(firstIndex)).doubleValue())));
                }
                case 2: {
                    int eq = ((Comparator) delegate).compare(first, second);
                    if (eq == 0) {
                        // Breaks ties on the int value, ascending, so 2 comes before 5.
                        return ((Comparable) Integer.valueOf(((Number) first).intValue())).compareTo(Integer.valueOf(((Number) second).intValue()));
                    }

                    return eq;
                }
                case 3: {
                    int eq = ((Comparator) delegate).compare(first, second);
                    if (eq == 0) {
                        // Breaks ties on habit id, ascending; the id must implement Comparable.
                        return ((Comparable) ((HabitDay) first).getHabit().getId()).compareTo(((HabitDay) second).getHabit().getId());
                    }

                    return eq;
                }
                case 4: {
                    // 没有提醒时间的排在最后
                    Long fallback = Long.MAX_VALUE;
                    int eq = ((Comparator) delegate).compare(first, second);
                    if (eq == 0) {
                        HabitDay firstDay = (HabitDay) first;
                        Long firstMillis = DailyDayDetails.getDayReminderMillis(firstDay);
                        // Example: a reminder at 1000 against none compares 1000 with
                        // Long.MAX_VALUE, so the reminder sorts first; two missing reminders tie.
                        Long firstReminder = firstMillis == null ? fallback : firstMillis;
                        Long secondMillis = DailyDayDetails.getDayReminderMillis((HabitDay) second);
                        eq = ((Comparable) firstReminder).compareTo(secondMillis != null ? secondMillis : fallback);
                    }
                    return eq;
                }
                case 5: {
                    int eq = ((Comparator) delegate).compare(first, second);
                    return eq == 0 ? ((Comparable) ((HabitDay) first).getHabit().getId()).compareTo(((HabitDay) second).getHabit().getId()) : eq;
                }
                case 6: {
                    int eq = ((Comparator) delegate).compare(first, second);
                    // Kinds 6, 8 and 10 break ties by item id through compareNullable.
                    return eq == 0 ? CommonUtils.compareNullable(((DailyItem) first).getId(), ((DailyItem) second).getId()) : eq;
                }
                case 7: {
                    int eq = ((Comparator) delegate).compare(first, second);
                    // Kinds 7, 9 and 11 compare second's created time to first's, so on a tie the
                    // item created later sorts first: created 200 comes before 100.
                    return eq == 0 ? ((Comparable) Long.valueOf(((DailyItem) second).getCreated())).compareTo(Long.valueOf(((DailyItem) first).getCreated())) : eq;
                }
                case 8: {
                    int eq = ((Comparator) delegate).compare(first, second);
                    return eq == 0 ? CommonUtils.compareNullable(((DailyItem) first).getId(), ((DailyItem) second).getId()) : eq;
                }
                case 9: {
                    int eq = ((Comparator) delegate).compare(first, second);
                    return eq == 0 ? ((Comparable) Long.valueOf(((DailyItem) second).getCreated())).compareTo(Long.valueOf(((DailyItem) first).getCreated())) : eq;
                }
                case 10: {
                    int eq = ((Comparator) delegate).compare(first, second);
                    return eq == 0 ? CommonUtils.compareNullable(((DailyItem) first).getId(), ((DailyItem) second).getId()) : eq;
                }
                case 11: {
                    int eq = ((Comparator) delegate).compare(first, second);
                    return eq == 0 ? ((Comparable) Long.valueOf(((DailyItem) second).getCreated())).compareTo(Long.valueOf(((DailyItem) first).getCreated())) : eq;
                }
                case 12: {
                    int eq = ((Comparator) delegate).compare(first, second);
                    // Breaks ties on habit id, ascending.
                    return eq == 0 ? ((Comparable) ((DailyHabit) first).getId()).compareTo(((DailyHabit) second).getId()) : eq;
                }
                case 13: {
                    int eq = ((Comparator) delegate).compare(first, second);
                    // Record id is descending because second is compared to first, so id 42 sorts
                    // before id 7.
                    return eq == 0 ? ((Comparable) Long.valueOf(((BookkeepingRecord) second).getId())).compareTo(Long.valueOf(((BookkeepingRecord) first).getId())) : eq;
                }
                case 14: {
                    int eq = ((Comparator) delegate).compare(first, second);
                    // A larger remainingCent sorts first, for example 300 before 120.
                    return eq == 0 ? ((Comparable) Long.valueOf(((BudgetProgress) second).getRemainingCent())).compareTo(Long.valueOf(((BudgetProgress) first).getRemainingCent())) : eq;
                }
                case 15: {
                    int eq = ((Comparator) delegate).compare(first, second);
                    if (eq == 0) {
                        BudgetProgress secondProgress = (BudgetProgress) second;
                        // Spent ratio, descending: 500 of 1000 (0.5) comes before 200 of 1000
                        // (0.2). The division is in double, so a limitCent of 0 gives Infinity
                        // or NaN instead of throwing.
                        Double secondRatio = (double) secondProgress.getSpentCent() / secondProgress.getBudget().getLimitCent();
                        BudgetProgress firstProgress = (BudgetProgress) first;
                        // Double.compareTo ranks NaN above Infinity, so in this descending order a
                        // 0-of-0 budget sorts before a zero limit with positive spending, and that
                        // sorts before every finite ratio.
                        eq = ((Comparable) secondRatio).compareTo(Double.valueOf((double) firstProgress.getSpentCent() / firstProgress.getBudget().getLimitCent()));
                    }

                    return eq;
                }
                case 16: {
                    int eq = ((Comparator) delegate).compare(first, second);
                    // Breaks ties on the int type, ascending.
                    return eq == 0 ? ((Comparable) Integer.valueOf(((AnnualCategory) first).getType())).compareTo(Integer.valueOf(((AnnualCategory) second).getType())) : eq;
                }
                case 17: {
                    int eq = ((Comparator) delegate).compare(first, second);
                    // Breaks ties on categoryId through compareNullable.
                    return eq == 0 ? CommonUtils.compareNullable(((AnnualCategory) first).getCategoryId(), ((AnnualCategory) second).getCategoryId()) : eq;
                }
                default: {
                    int eq = ((Comparator) delegate).compare(first, second);
                    if (eq == 0) {
                        // getString throws JSONException when either object has no id key.
                        return CommonUtils.compareNullable(((JSONObject) first).getString("id"), ((JSONObject) second).getString("id"));
                    }

                    return eq;
                }
            }
        } catch (Throwable thrown) {
            // rethrowUnchecked always throws, so this throw statement never completes; it only
            // gives the catch block a terminating statement.
            throw rethrowUnchecked(thrown);
        }
    }

    // 不经声明地重新抛出受检异常（如 JSONException）
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T {
        // The cast to T is erased at runtime, so nothing is checked and the caught object is
        // thrown as it is; at the call site T is inferred as RuntimeException.
        throw (T) thrown;
    }
}
