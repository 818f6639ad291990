/*
 * Draws a stroked circle outline around a point set from outside through the public centerX,
 * centerY and radius fields, which the view itself never assigns. Callers must set those fields
 * and then invalidate. The paint's color and width come from resources at construction and are
 * reloaded on configuration change, so a theme switch recolors the border.
 */
package app.ui.wheel;

import android.content.Context;
import android.content.res.Configuration;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.view.View;

import androidx.annotation.NonNull;

import com.Belnofen.WoodenLetter.R;

public final class BorderCircleView extends View {
	public final Paint borderPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
	public float centerX;
	public float centerY;
	public float radius;

	public BorderCircleView(@NonNull Context context) {
	  super(context);
	  setImportantForAccessibility(IMPORTANT_FOR_ACCESSIBILITY_NO);

	  borderPaint.setStyle(Paint.Style.STROKE);
	  borderPaint.setColor(getContext().getColor(R.color.windowForeground));
	  borderPaint.setStrokeWidth(getResources().getDimension(R.dimen.decision_wheel_border));
	}

	@Override
	public void onConfigurationChanged(@NonNull Configuration newConfig) {
	  super.onConfigurationChanged(newConfig);
	  borderPaint.setColor(getContext().getColor(R.color.windowForeground));
	  borderPaint.setStrokeWidth(getResources().getDimension(R.dimen.decision_wheel_border));
	  invalidate();
	}

	@Override
	public void onDraw(@NonNull Canvas canvas) {
	  super.onDraw(canvas);
	  if (radius <= 0f) return;
	  final float maxRadius = Math.min(
		  Math.min(centerX, getWidth() - centerX),
		  Math.min(centerY, getHeight() - centerY)
	  );
	  final float strokeOffset = borderPaint.getStrokeWidth() / 2f;
	  // The stroke straddles the path, so radius plus half the stroke puts its inner edge on
	  // radius. The result is capped so the outer edge stays inside the view: center 100, width
	  // and height 200, stroke 4 gives maxRadius 100 and a cap of 98.
	  final float drawRadius = Math.min(
		  radius + strokeOffset,
		  maxRadius - strokeOffset
	  );
	  if (drawRadius > 0f) {
		canvas.drawCircle(centerX, centerY, drawRadius, borderPaint);
	  }
	}
  }
