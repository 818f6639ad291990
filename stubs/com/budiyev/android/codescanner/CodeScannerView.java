// Stand-in for the code-scanner library's CodeScannerView (com.budiyev.android.codescanner, not
// served here): the camera preview surface with a square viewfinder frame over it.
package com.budiyev.android.codescanner;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.SurfaceView;
import android.view.View;
import android.widget.FrameLayout;

public class CodeScannerView extends FrameLayout {
    private final SurfaceView previewView;

    public CodeScannerView(Context context) {
        this(context, null);
    }

    /**
     * The library's own attributes, such as frame and mask colour, are not read here. The
     * auto-focus and flash buttons that the library shows by default are not added.
     */
    public CodeScannerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        previewView = new SurfaceView(context);
        addView(previewView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        addView(new Viewfinder(context), new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    SurfaceView getPreviewView() {
        return previewView;
    }

    private static final class Viewfinder extends View {
        private final Paint mask = new Paint();
        private final Paint frame = new Paint(Paint.ANTI_ALIAS_FLAG);

        Viewfinder(Context context) {
            super(context);
            mask.setColor(0x77000000);
            frame.setColor(0xFFFFFFFF);
            frame.setStyle(Paint.Style.STROKE);
            frame.setStrokeWidth(2 * context.getResources().getDisplayMetrics().density);
        }

        @Override
        protected void onDraw(Canvas canvas) {
            float w = getWidth();
            float h = getHeight();
            float side = Math.min(w, h) * 0.7f;
            float left = (w - side) / 2f;
            float top = (h - side) / 2f;
            canvas.drawRect(0, 0, w, top, mask);
            canvas.drawRect(0, top + side, w, h, mask);
            canvas.drawRect(0, top, left, top + side, mask);
            canvas.drawRect(left + side, top, w, top + side, mask);
            canvas.drawRect(left, top, left + side, top + side, frame);
        }
    }
}
