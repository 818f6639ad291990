/*
 * Produces one of three values from a bookkeeping widget settings activity: the constructor stores
 * the activity and a selector, and each invoke call transforms the selector to pick the static
 * factory method that receives the activity.
 */
package com.Belnofen.WoodenLetter.app.widget.bookkeeping;

public final class BookkeepingSettingsSupplier implements blocks.ResultSupplier {
  /**
   * Only its transformed value is compared in invoke.
   */
  public final int selector;

  public final BookkeepingWidgetSettingsActivity settingsActivity;

  public BookkeepingSettingsSupplier(BookkeepingWidgetSettingsActivity activity, int selector) {
    this.selector = selector;
    this.settingsActivity = activity;
  }

  @Override
  public final Object invoke() {
    // The scrambled selector decides which value of the settings activity is produced.
    switch ((selector ^ 0xFFFF8408) * 8495 + 11228 ^ 0x1AD1) {
      case -269587579:
        return BookkeepingWidgetSettingsActivity.createPrimaryValue(settingsActivity);
      case -269580206:
        return BookkeepingWidgetSettingsActivity.createSecondaryValue(settingsActivity);
      // Any selector whose transformed value matches neither case gets the default value.
      default:
        return BookkeepingWidgetSettingsActivity.createDefaultValue(settingsActivity);
    }
  }
}
