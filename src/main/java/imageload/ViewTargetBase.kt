package imageload

import android.graphics.drawable.Drawable
import android.view.View
import app.transition.Transition2
import com.bumptech.glide.request.target.CustomViewTarget
import com.bumptech.glide.request.transition.Transition

/**
 * Glide target bound to a view (kept in CustomViewTarget's view field). A subclass receives the
 * loaded drawable through [onResourceReady] with a Transition2, which Glide's own callback passes
 * on without a transition.
 */
abstract class ViewTargetBase(view: View) : CustomViewTarget<View, Drawable>(view) {
    abstract fun onResourceReady(resource: Any, transition: Transition2<*>?)

    override fun onResourceReady(resource: Drawable, transition: Transition<in Drawable>?) {
        onResourceReady(resource as Any, null as Transition2<*>?)
    }
}
