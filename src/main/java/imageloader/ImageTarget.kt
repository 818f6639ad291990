package imageloader

import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.widget.ImageView
import com.bumptech.glide.request.target.CustomViewTarget
import com.bumptech.glide.request.transition.Transition

/**
 * Glide target of an image view: the loaded bitmap, or null when the load is cleared, goes to
 * setResource.
 */
abstract class ImageTarget(view: ImageView) : CustomViewTarget<ImageView, Bitmap>(view) {

    abstract fun setResource(resource: Any?)

    override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) = setResource(resource)

    override fun onLoadFailed(errorDrawable: Drawable?) {}

    override fun onResourceCleared(placeholder: Drawable?) = setResource(null)
}
