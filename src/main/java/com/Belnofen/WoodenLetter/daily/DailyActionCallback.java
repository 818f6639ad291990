/*
 * Forwards a retry event from a preview row to one of two callbacks on the notes view, passing the
 * item of the row's current entry. The kind chosen at construction picks the callback: 1 goes to
 * primaryCallback, and 0 or any other value goes to secondaryCallback. Nothing is invoked when the
 * row holds no entry, and the result is always Unit.
 */
package com.Belnofen.WoodenLetter.daily;

public final class DailyActionCallback implements ObserverTypes.RetryEvent {
    public final int kind;
    public final PreviewViewHolder primary;
    public final DailyNotesView secondary;

    public DailyActionCallback(PreviewViewHolder previewViewHolder, DailyNotesView dailyNotesView,
            int i) {
        this.kind = i;
        this.primary = previewViewHolder;
        this.secondary = dailyNotesView;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                // The entry is read when the event fires, not at construction, so a recycled
                // holder forwards whatever entry it holds at that moment.
                Entry dailyItemRow = this.primary.item;
                if (dailyItemRow != null) {
                    this.secondary.secondaryCallback
                            .invoke(dailyItemRow.getItem());
                }
                return kotlin.Unit.INSTANCE;
            case 1:
                Entry dailyItemRow2 = this.primary.item;
                if (dailyItemRow2 != null) {
                    this.secondary.primaryCallback
                            .invoke(dailyItemRow2.getItem());
                }
                return kotlin.Unit.INSTANCE;
            default:
                Entry dailyItemRow3 = this.primary.item;
                if (dailyItemRow3 != null) {
                    this.secondary.secondaryCallback
                            .invoke(dailyItemRow3.getItem());
                }
                return kotlin.Unit.INSTANCE;
        }
    }
}
