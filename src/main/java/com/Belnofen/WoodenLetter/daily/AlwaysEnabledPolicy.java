package com.Belnofen.WoodenLetter.daily;

/**
 * Variant whose {@link #isActionEnabled()} always returns true.
 */
public final class AlwaysEnabledPolicy extends OnCellSelectedListener {
  public final boolean enabled;

  public AlwaysEnabledPolicy() {
    // Set once at construction and never changed, so actions stay enabled.
    enabled = true;
  }

  @Override
  public final boolean isActionEnabled() {
    return enabled;
  }
}
