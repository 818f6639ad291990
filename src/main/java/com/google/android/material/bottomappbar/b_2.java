package com.google.android.material.bottomappbar;

import androidx.annotation.FloatRange;
import androidx.annotation.NonNull;
import androidx.annotation.RestrictTo;

import l5.f_2;
import l5.o_2;

public class b_2 extends f_2 implements Cloneable{

  private float g;

  private float f;
  private float h;
  private float e;
  private float i;

  private float j;

  /**
   * Computes the edge path with a cradle for the FAB.
   *
   * @param length the end of the edge being modeled.
   * @param center the horizontal center along the edge being modeled.
   * @param interpolation a multiplier in the range [0, 1] that may scale the edge's feature smoothly.
   * @param shapePath the edge being modeled
   */
  @Override
  public void b(
      float length, float center, float interpolation, @NonNull o_2 shapePath) {
    if (g == 0) {
      shapePath.m(length, 0);
      return;
    }
    // The diameter of the actual fab plus the container arc around it.
    float cradleDiameter = f * 2 + g;

    // The radius of the FAB cradle.
    float cradleRadius = cradleDiameter / 2F;

    // The radius of the rounded corner arcs at the left and right of the FAB cradle.
    float roundedCornerOffset = interpolation * e;

    // The horizontal center of the fab cradle.
    float cradleCenter = i + center;

    // The vertical offset of the arc inscribing the fab
    float verticalOffset =
        interpolation * h + (1 - interpolation) * cradleRadius;

    // If the vertical offset reaches the radius of the cradle, just draw a straight line.
    if (verticalOffset / cradleRadius >= 1.0f) {
      shapePath.m(length, 0);
      return;
    }


    // The depth of the FAB cradle.
    float cradleVerticalDepth = j * interpolation;

    // Determines whether the cradle depth is unset or equal to the FAB diameter.
    boolean fabDepthEqualsCradleDepth =
        j == -1
            || Math.abs(j * 2 - g) < 0.1F;

    // Angle offset used when the cradle depth differs from the FAB diameter.
    float offset = 0;
    if (!fabDepthEqualsCradleDepth) {
      verticalOffset = 0;
      offset = 1.75F;
    }

    // The length of rectangular region from the center of the fab cradle to where the curved edge
    // begins.
    float inset1 = cradleRadius + roundedCornerOffset;

    // The vertical offset of the arc plus the rounded corner offset.
    float insetWithOffset = verticalOffset + roundedCornerOffset;

    // The vertical rectangular distance from the part of cradle's curve bounding box that is offset
    // towards the content (offset downwards) and where the rectangular line that goes past the edge
    // of the bottom app bar to the center of the FAB cradle meets the curved edge of the cradle.
    float boundingBoxBottomToCenterDistance =
        (float) Math.sqrt((inset1 * inset1) - (insetWithOffset * insetWithOffset));

    float firstCurveStartPoint = cradleCenter - boundingBoxBottomToCenterDistance;
    float firstCurveEndpoint = cradleCenter + boundingBoxBottomToCenterDistance;

    // The angle from one end of the bounding box to the other, where the coordinates of the end
    // points of the arc are (-boundingBoxBottomToCenterDistance, verticalOffset) and
    // (boundingBoxBottomToCenterDistance, verticalOffset).
    float angle = (float) Math.toDegrees(Math.atan(boundingBoxBottomToCenterDistance / insetWithOffset));

    // The starting angle of the large arc clockwise from 3 o'clock.
    float startAngle = 90 - angle + offset;

    // The amount that the arc should sweep clockwise.
    float sweepAngle = startAngle * 2 - 180;

    // Draw the horizontal line from the left of the action bar to the start of the arc at the
    // top-left.
    shapePath.m(firstCurveStartPoint, 0);
    shapePath.a(
        firstCurveStartPoint - roundedCornerOffset,
        0,
        firstCurveStartPoint + roundedCornerOffset,
        2 * roundedCornerOffset,
        270,
        angle);
    float restoredCornerOffset;
    if (fabDepthEqualsCradleDepth) {
      // Draw the arc larger than the FAB that inscribes it to form the cradle for the FAB.
      shapePath.a(
          cradleCenter - cradleRadius,
          -cradleRadius - verticalOffset,
          cradleCenter + cradleRadius,
          cradleRadius - verticalOffset,

          180 - startAngle, sweepAngle);
    } else {
      // Draw the arc and the line for the first, slightly outward side of the cradle angling towards
      // the content (downwards)
      restoredCornerOffset = f;
      shapePath.a(
          (cradleCenter - cradleRadius),
          -1*(cradleVerticalDepth + restoredCornerOffset),
          (cradleCenter - cradleRadius + (2 * cradleVerticalDepth + restoredCornerOffset)),
          cradleVerticalDepth + restoredCornerOffset,
          180 - startAngle,
          (2 * startAngle - 180) / 2);
      shapePath.m(cradleCenter + cradleRadius - (cradleVerticalDepth + restoredCornerOffset / 2), cradleVerticalDepth + restoredCornerOffset);
      // Draw the arc and line for the second arc that angles towards the FAB in the center
      restoredCornerOffset = f;
      shapePath.a(
          (cradleCenter + cradleRadius - (2 * cradleVerticalDepth + restoredCornerOffset)),
          -1*(cradleVerticalDepth + restoredCornerOffset),
          (cradleCenter + cradleRadius),
          cradleVerticalDepth + restoredCornerOffset,
          90,
          (float) startAngle - 90);
    }

    // Draw the rounded corner at the right of the cradle, then the line to the end of the edge.
    shapePath.a(
        firstCurveEndpoint - roundedCornerOffset,
        0,
        firstCurveEndpoint + roundedCornerOffset,
        2 * roundedCornerOffset,
        270 - angle,
        angle);
    shapePath.m(length, 0);
  }

  float c() {
    return h;
  }
  public float d() {
    return j;
  }

  float f() {
    return f;
  }

  float g() {
    return e;
  }

  @RestrictTo(RestrictTo.Scope.LIBRARY_GROUP)
  public float h() {
    return g;
  }

  void i(@FloatRange(from = 0) float cradleVerticalOffset) {
    if (cradleVerticalOffset < 0) {
      throw new IllegalArgumentException("cradleVerticalOffset must be positive.");
    }
    this.h = cradleVerticalOffset;
  }
  public void j(float cradleDepth) {
    this.j = cradleDepth;
  }
  void k(float fabCradleMargin) {
    this.f = fabCradleMargin;
  }

  void m(float roundedCornerRadius) {
    this.e = roundedCornerRadius;
  }

  @RestrictTo(RestrictTo.Scope.LIBRARY_GROUP)
  public void n(float fabDiameter) {
    this.g = fabDiameter;
  }

  void o(float horizontalOffset) {
    this.i = horizontalOffset;
  }




}
