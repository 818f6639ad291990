/*
 * Contract for animating progress: attach a start and end listener, then start with a duration.
 */
package app.viewport.anim;

public interface ProgressAnimator {

  void setListener(ViewportAnimationListener listener);

  void start(long duration);

}
