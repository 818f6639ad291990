package com.a.a;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;

/**
 * Loads an image into a view: {@code ImageLoader.with(context).load(model).into(imageView)}. Hands on to Glide.
 */
public final class ImageLoader {
    private ImageLoader() {
    }

    public static Request with(Context context) {
        return new Request(context);
    }

    public static final class Request {
        private final Context context;
        private Object model;

        Request(Context context) {
            this.context = context;
        }

        /** Sets what to load: a URL, file, URI or resource id. */
        public Request load(Object model) {
            this.model = model;
            return this;
        }

        public void into(ImageView view) {
            Glide.with(context).load(model).into(view);
        }
    }
}
