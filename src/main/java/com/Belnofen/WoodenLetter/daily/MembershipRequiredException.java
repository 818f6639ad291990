package com.Belnofen.WoodenLetter.daily;

/**
 * Signals that a note skin is only available to members.
 */
public final class MembershipRequiredException extends IllegalStateException {
  /**
   * Always carries the same fixed message, with no cause attached.
   */
  public MembershipRequiredException() {
    super("Note skin membership required");
  }
}
