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

    /**
     * Reads the holder's item when invoked, not when constructed. With no item bound it does
     * nothing.
     */
    @Override
    public final Object invoke() {
        // Kind 1 calls primaryCallback. Kind 0 and every other kind call secondaryCallback. The
        // result is always EmptyResult.
        switch (this.kind) {
            case 0:
                DailyItemRow dailyItemRow = this.primary.item;
                if (dailyItemRow != null) {
                    this.secondary.secondaryCallback
                            .invoke(dailyItemRow.item);
                }
                return CoroutineUtils.EmptyResult.INSTANCE;
            case 1:
                DailyItemRow dailyItemRow2 = this.primary.item;
                if (dailyItemRow2 != null) {
                    this.secondary.primaryCallback
                            .invoke(dailyItemRow2.item);
                }
                return CoroutineUtils.EmptyResult.INSTANCE;
            default:
                DailyItemRow dailyItemRow3 = this.primary.item;
                if (dailyItemRow3 != null) {
                    this.secondary.secondaryCallback
                            .invoke(dailyItemRow3.item);
                }
                return CoroutineUtils.EmptyResult.INSTANCE;
        }
    }
}
