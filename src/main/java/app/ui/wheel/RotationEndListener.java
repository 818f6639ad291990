/*
 * Settles a view after a spin ends: a SpinWheelView for any mode except 0, or a LuckyPlateView for
 * mode 0. It then reports the stopped index to the plate's finishRotation. Each branch ignores the
 * callback unless the ending animator is still the view's current rotationAnimator, so an animator
 * that has been replaced is ignored.
 */
package app.ui.wheel;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

import cn.lanrofen.view.turntableview.LuckyPlateView;

public final class RotationEndListener extends AnimatorListenerAdapter {
  public final int mode;
  public final View target;
  public final int index;

  public RotationEndListener(View view, int index, int mode) {
    this.mode = mode;

    target = view;
    this.index = index;
  }

  @Override
  public final void onAnimationEnd(Animator animation) {
    final var mode = this.mode;
    final var index = this.index;
    final var target = this.target;
    switch (mode) {
      default:
      back:
        {
          SpinWheelView wheel = (SpinWheelView) target;
          if (animation != wheel.rotationAnimator) break back;
          AngleListener l = wheel.rotationProgressListener;
          // Reports full progress of 1 before the animator is cleared.
          if (l != null) l.onAngleChanged(1f);
          wheel.rotationAnimator = null;
          // Folds the angle into the range 0 to 360, so -30 becomes 330 and 725 becomes 5, then
          // clears the layer type.
          wheel.setRotation(((wheel.getRotation() % 360f) + 360f) % 360f);
          wheel.setLayerType(View.LAYER_TYPE_NONE, null);
          WheelMarker marker = wheel.rotationListener;
          if (marker != null)
            (((PlateRotationListener) marker).plateView).finishRotation(index);
        }
        break;
      case 0:
        LuckyPlateView plate = (LuckyPlateView) target;
        if (animation == plate.rotationAnimator) {
          plate.rotationAnimator = null;
          var startButton = plate.startButton;
          startButton.setRotation(((startButton.getRotation() % 360f) + 360f) % 360f);
          plate.finishRotation(index);
        }
    }
  }
}
