package app.target;

import android.graphics.Bitmap;
import android.view.View;

import app.transition.Transition2;

import com.bumptech.glide.request.target.ViewTarget;
import com.bumptech.glide.request.transition.Transition;

/**
 * Glide target bound to a view (the view gives the request its size) that hands the loaded bitmap
 * to {@link #onResourceReady(Object, Transition2)}.
 */
public abstract class CityTier extends ViewTarget<View, Bitmap> {
    public CityTier(View view) {
        super(view);
    }

    public abstract void onResourceReady(Object resource, Transition2<? super Object> transition);

    @Override
    public final void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
        onResourceReady((Object) resource, null);
    }
}
