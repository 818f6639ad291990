package imageload

import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.widget.ImageView
import com.bumptech.glide.request.target.CustomViewTarget
import com.bumptech.glide.request.transition.Transition

/** Glide target of an image view that hands each loaded bitmap to onBitmapLoaded. */
abstract class ImageTarget(view: ImageView) : CustomViewTarget<ImageView, Bitmap>(view) {

    abstract fun onBitmapLoaded(obj: Any?)

    override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) = onBitmapLoaded(resource)

    override fun onLoadFailed(errorDrawable: Drawable?) {}

    override fun onResourceCleared(placeholder: Drawable?) {}
}
