/*
 * Drives an AnimatedChart through a single ValueAnimator created in the constructor, with this
 * object registered as both its lifecycle listener and its update listener. start sets the
 * duration and runs the animator, and each frame passes the animated fraction to
 * onAnimationProgress. At the end, the chart's onAnimationFinished runs before the listener's
 * onEnd.
 */
package app.viewport.anim;

import android.animation.Animator;
import android.animation.ValueAnimator;
import android.annotation.SuppressLint;

import chart.AnimatedChart;

/**
 * Animates progression from zero to one.
 */
@SuppressLint("NewApi")
public class ProgressAnimatorImpl implements ProgressAnimator, Animator.AnimatorListener, ValueAnimator.AnimatorUpdateListener {

  private final AnimatedChart target;
  private ValueAnimator animator;
  /**
   * Starts as a no-op so that the callbacks never need a null check.
   */
  private ViewportAnimationListener listener = new NoOpAnimationListener();

  public ProgressAnimatorImpl(AnimatedChart target) {
    this.target = target;
    animator = ValueAnimator.ofFloat(0, 1);
    animator.addListener(this);
    animator.addUpdateListener(this);
  }

  @Override
  public void setListener(ViewportAnimationListener listener) {
    // A null argument restores the no-op listener instead of clearing it.
    this.listener = listener != null ? listener : new NoOpAnimationListener();
  }

  @Override
  public void start(long duration) {
    // A negative duration falls back to 500 ms while zero is kept, so start(-1) runs for 500 ms
    // and start(0) runs for 0 ms.
    if (duration >= 0) {
      animator.setDuration(duration);
    } else {
      animator.setDuration(500);
    }

    animator.start();
  }

  @Override
  public void onAnimationCancel(Animator animation) {
  }

  @Override
  public void onAnimationEnd(Animator animation) {
    // The chart is told first, so listeners see it already finished.
    target.onAnimationFinished();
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
    // The fraction runs from 0 to 1 over the duration.
    target.onAnimationProgress(animation.getAnimatedFraction());
  }

}
