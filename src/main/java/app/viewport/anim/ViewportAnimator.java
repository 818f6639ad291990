/*
 * Contract for animating a chart viewport between two rectangles, with a cancel method and a start
 * and end listener.
 */
package app.viewport.anim;

import geom.FloatRect;

public interface ViewportAnimator {

  void setListener(ViewportAnimationListener listener);

  void cancel();

  void animateTo(FloatRect start, FloatRect end);

}
