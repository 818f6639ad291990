/*
 * Keeps a FAB behaviour's animatingOut flag in step with a hide animation. The flag is set when
 * the animation starts and cleared when it ends or is cancelled. The view is made invisible only
 * on a normal end.
 */
package app.livedata;

import app.behavior.ViewBehavior;

import android.view.View;

import com.Belnofen.WoodenLetter.app.ScrollAwareFABBehavior;
import com.Belnofen.WoodenLetter.app.ScrollAwareFABBehavior2;

import app.animation.AnimationCallback;

/** Tracks the hide animation of a FAB; kind 0 for ScrollAwareFABBehavior, otherwise ScrollAwareFABBehavior2. */
public final class FabVisibilityListener implements AnimationCallback {

  /**
   * Must be an instance of the behaviour class that kind selects, or each callback's cast throws.
   */
  public final ViewBehavior target;
  public final int kind;

  public FabVisibilityListener(ViewBehavior behavior, int i) {
    this.kind = i;
    this.target = behavior;
  }

  @Override
  public final void onAnimationCancel() {
    // A cancelled hide leaves the view visible, only clearing the flag.
    switch (this.kind) {
      case 0:
        ((ScrollAwareFABBehavior) this.target).animatingOut = false;
        return;
      default:
        ((ScrollAwareFABBehavior2) this.target).animatingOut = false;
        return;
    }
  }

  @Override
  public final void onAnimationEnd(View view) {
    switch (this.kind) {
      case 0:
        ((ScrollAwareFABBehavior) this.target).animatingOut = false;
        // 4 is View.INVISIBLE, so the hidden button keeps its layout space.
        view.setVisibility(4);
        return;
      default:
        ((ScrollAwareFABBehavior2) this.target).animatingOut = false;
        view.setVisibility(4);
        return;
    }
  }

  @Override
  public final void onAnimationStart() {
    switch (this.kind) {
      case 0:
        ((ScrollAwareFABBehavior) this.target).animatingOut = true;
        return;
      default:
        ((ScrollAwareFABBehavior2) this.target).animatingOut = true;
        return;
    }
  }
}
