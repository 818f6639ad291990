package androidx.navigation.fragment

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import com.Belnofen.WoodenLetter.ActivityStackManager

/**
 * The lifecycle observer that BaseActivity registers with kind 1, [target] being the
 * ActivityStackManager and [item] the activity: the activity leaves the manager's list when it is
 * destroyed, so that the list holds the live activities only.
 */
class ActivityStackObserver(private val target: Any, private val kind: Int, private val item: Any) :
    LifecycleEventObserver {
    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        if (kind == 1 && event == Lifecycle.Event.ON_DESTROY) {
            (target as ActivityStackManager).activities.remove(item)
        }
    }
}
