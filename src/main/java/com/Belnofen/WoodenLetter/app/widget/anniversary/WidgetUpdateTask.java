/*
 * Bundles the arguments of one widget update so it can run later through the Kotlin Function0
 * interface. invoke chooses a static handler by widgetType and passes it widgetId, context, tag,
 * the full appWidgetIds array and secondaryIds, in that order, then returns Unit. The two
 * constructors store the same seven values and differ only in whether widgetId or secondaryIds
 * comes first in the argument list.
 */
package com.Belnofen.WoodenLetter.app.widget.anniversary;

import android.appwidget.AppWidgetProvider;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.util.Log;

import com.Belnofen.WoodenLetter.app.widget.bookkeeping.BookkeepingCompositionWidget;
import com.Belnofen.WoodenLetter.app.widget.bookkeeping.BookkeepingExpenseWidget;
import com.Belnofen.WoodenLetter.app.widget.decision.DecisionWidget;
import com.Belnofen.WoodenLetter.app.widget.weight.WeightWidget;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * 按 widgetType 执行对应小部件的更新；失败只记录日志，最后总会结束广播的 PendingResult。
 */
public final class WidgetUpdateTask implements Function0<Unit> {
    /**
     * Selects the handler: 0 is anniversary, 1 bookkeeping composition, 2 bookkeeping expense, 3
     * decision, and any other value weight.
     */
    public final int widgetType;
    public final Context context;
    public final String tag;
    public final int[] appWidgetIds;
    public final int widgetId;
    public final int[] secondaryIds;
    /**
     * Every branch of invoke finishes this result, so each task should be invoked once; a second
     * invoke would finish the same result again.
     */
    public final BroadcastReceiver.PendingResult pendingResult;

    /**
     * In this overload widgetId precedes secondaryIds; one is int and the other int[], so a call
     * with them swapped resolves to the other constructor.
     */
    public WidgetUpdateTask(AppWidgetProvider provider, Context context, String tag, int[] appWidgetIds, int widgetId, int[] secondaryIds, BroadcastReceiver.PendingResult pendingResult, int widgetType) {

        this.widgetType = widgetType;
        this.context = context;
        this.tag = tag;
        this.appWidgetIds = appWidgetIds;
        this.widgetId = widgetId;
        this.secondaryIds = secondaryIds;
        this.pendingResult = pendingResult;
    }

    @Override
    public Unit invoke() {
        // No case falls through: each block returns Unit after its finally block has run.
        switch (widgetType) {

                case 0: {
                    Context context = this.context;
                    String tag = this.tag;
                    int[] allWidgetIds
                            = this.appWidgetIds;

                    int[] ids = this.secondaryIds;
                    int widgetId = this.widgetId;
                    BroadcastReceiver.PendingResult
                            result =
                            this.pendingResult;
                    try {
                        AnniversaryWidget.handleAction(widgetId, context, tag, allWidgetIds, ids);
                    } catch (Exception e) {
                        // Each branch logs under its own tag, so failures from this case appear
                        // under AnniversaryWidget.
                        Log.e("AnniversaryWidget", "Anniversary widget update failed", e);
                    } finally {
                        // result is the pendingResult field, so a null pendingResult throws
                        // NullPointerException here, after the handler has already run.
                        result.finish();
                    }
                    return Unit.INSTANCE;
                }

                case 1: {
                    Context context = this.context;
                    String tag = this.tag;
                    int[] allWidgetIds
                            = this.appWidgetIds;

                    int widgetId = this.widgetId;
                    int[] ids = this.secondaryIds;
                    BroadcastReceiver.PendingResult
                            result =
                            this.pendingResult;
                    try {
                        BookkeepingCompositionWidget.handleAction(widgetId, context, tag, allWidgetIds, ids);
                    } catch (Exception e) {
                        Log.e("BkCompositionWidget", "Composition widget update failed", e);
                    } finally {
                        result.finish();
                    }
                    return Unit.INSTANCE;
                }

                case 2: {
                    Context context = this.context;
                    String tag = this.tag;
                    int[] allWidgetIds
                            = this.appWidgetIds;

                    int widgetId = this.widgetId;
                    int[] ids = this.secondaryIds;
                    BroadcastReceiver.PendingResult
                            result =
                            this.pendingResult;
                    try {
                        BookkeepingExpenseWidget.handleAction(widgetId, context, tag, allWidgetIds, ids);
                    } catch (Exception e) {
                        Log.e("BkExpenseWidget", "Bookkeeping widget update failed", e);
                    } finally {
                        result.finish();
                    }
                    return Unit.INSTANCE;
                }

                case 3: {
                    Context context = this.context;
                    String tag = this.tag;
                    int[] allWidgetIds
                            = this.appWidgetIds;

                    int[] ids = this.secondaryIds;
                    int widgetId = this.widgetId;
                    BroadcastReceiver.PendingResult
                            result =
                            this.pendingResult;
                    try {
                        // The decision widget's entry point is handleWidgetAction; the other
                        // branches call handleAction with the same argument order.
                        DecisionWidget.handleWidgetAction(widgetId, context, tag, allWidgetIds, ids);
                    } catch (Exception e) {
                        Log.e("DecisionWidget", "Decision widget update failed", e);
                    } finally {
                        result.finish();
                    }
                    return Unit.INSTANCE;
                }

                // Any widgetType outside 0 to 3, negative values included, lands here and updates
                // the weight widget.
                default: {
                    Context context = this.context;
                    String tag = this.tag;
                    int[] allWidgetIds
                            = this.appWidgetIds;
                    int widgetId = this.widgetId;
                    int[] ids = this.secondaryIds;
                    BroadcastReceiver.PendingResult
                            result =
                            this.pendingResult;
                    try {
                        WeightWidget.handleAction(widgetId, context, tag, allWidgetIds, ids);
                    } catch (Exception e) {
                        Log.e("WeightWidget", "Weight widget update failed", e);
                    } finally

                    {
                        result.finish();
                    }
                    return Unit.INSTANCE;
                }
            }

        }

    /**
     * Stores the same fields as the first constructor; only the positions of secondaryIds and
     * widgetId in the argument list differ.
     */
    public WidgetUpdateTask(AppWidgetProvider provider, Context context, String tag, int[] appWidgetIds, int[] secondaryIds, int widgetId, BroadcastReceiver.PendingResult pendingResult, int widgetType) {
        this.widgetType = widgetType;
        this.context = context;
        this.tag = tag;
        this.appWidgetIds = appWidgetIds;
        this.secondaryIds = secondaryIds;
        this.widgetId = widgetId;
        this.pendingResult = pendingResult;
    }
}
