/*
 * Animates a chart viewport by linear interpolation between two rectangles, using one 300 ms
 * ValueAnimator that reports to this object. animateTo loads both rectangles into its own fields
 * with copyFrom and starts the animator. Each update blends them by the animated fraction into a
 * reused currentViewport, which is passed to setCurrentViewport. At the end, the target receives
 * endViewport and then the listener's onEnd runs; cancelling a running ValueAnimator also triggers
 * onAnimationEnd, so cancel still leaves the target at endViewport.
 */
package app.viewport.anim;

import android.animation.Animator;
import android.animation.ValueAnimator;
import android.annotation.SuppressLint;

import chart.AnimatedChart;

import geom.FloatRect;

@SuppressLint("NewApi")
public class ViewportAnimatorImpl implements ViewportAnimator, Animator.AnimatorListener, ValueAnimator.AnimatorUpdateListener {

  private final AnimatedChart target;
  private ValueAnimator animator;
  private FloatRect startViewport = new FloatRect();
  private FloatRect endViewport = new FloatRect();
  /**
   * A single instance is reused for every frame instead of a new rectangle per update.
   */
  private FloatRect currentViewport = new FloatRect();
  private ViewportAnimationListener listener = new NoOpAnimationListener();

  public ViewportAnimatorImpl(AnimatedChart target) {
    this.target = target;
    animator = ValueAnimator.ofFloat(0, 1);
    animator.addListener(this);
    animator.addUpdateListener(this);
    animator.setDuration(300);
  }

  @Override
  public void setListener(ViewportAnimationListener listener) {
    // A null argument restores the no-op listener.
    this.listener = listener != null ? listener : new NoOpAnimationListener();
  }

  @Override
  public void cancel() {
    animator.cancel();
  }

  @Override
  public void animateTo(FloatRect newViewport, FloatRect newMaxViewport) {
    startViewport.copyFrom(newViewport);
    endViewport.copyFrom(newMaxViewport);
    // Resets the duration to 300 ms on each call, the same value the constructor sets.
    animator.setDuration(300);
    animator.start();
  }

  @Override
  public void onAnimationCancel(Animator animation) {
  }

  @Override
  public void onAnimationEnd(Animator animation) {
    target.setCurrentViewport(endViewport);
    listener.onEnd();
  }

  @Override
  public void onAnimationRepeat(Animator animation) {
  }

  @Override
  public void onAnimationStart(Animator animation) {
    listener.onStart();
  }

  @Override
  public void onAnimationUpdate(ValueAnimator animation) {
    float scale = animation.getAnimatedFraction();

    // Each edge is start + (end - start) * fraction, e.g. a left edge going from 0 to 100 at
    // fraction 0.25 gives 25.
    float newLeft = (endViewport.left - startViewport.left) * scale + startViewport.left;
    float newTop = (endViewport.top - startViewport.top) * scale + startViewport.top;
    float newRight = (endViewport.right - startViewport.right) * scale + startViewport.right;
    float newBottom = (endViewport.bottom - startViewport.bottom) * scale + startViewport.bottom;
    currentViewport.set(newLeft, newTop, newRight, newBottom);
    // The same currentViewport object is passed on every frame, and the next update overwrites its
    // values.
    target.setCurrentViewport(currentViewport);
  }

}
