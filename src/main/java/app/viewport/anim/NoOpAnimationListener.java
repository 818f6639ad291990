/*
 * A listener whose start and end callbacks do nothing, used by the animators as a non-null
 * default.
 */
package app.viewport.anim;

public class NoOpAnimationListener implements ViewportAnimationListener {

  @Override
  public void onStart() {
    // no-op
  }

  @Override
  public void onEnd() {
    // no-op
  }

}
