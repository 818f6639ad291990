package picker

import android.app.Activity
import androidx.fragment.app.Fragment
import java.lang.ref.WeakReference

/**
 * Who asks the image picker for images: the activity, and the fragment that gets the result when
 * there is one. Both are held weakly, so a pending request does not keep a closed screen alive.
 */
class PickerRequest(activity: Activity?, fragment: Fragment?) {
    @JvmField
    val activityRef: WeakReference<Activity> = WeakReference(activity)

    @JvmField
    val fragmentRef: WeakReference<Fragment>? = fragment?.let { WeakReference(it) }
}
