package app.viewport.anim;

public interface ViewportAnimationListener {

  /**
   * Called when an animation is about to start.
   */
  void onStart();

  /**
   * Called when an animation has finished.
   */
  void onEnd();

}
