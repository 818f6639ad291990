/*
 * beginDelayedTransition hands a scene root and transition to TransitionManager;
 * makeSceneTransition turns shared-element pairs into ActivityOptions wrapped in SceneTransition.
 */
package transition

import android.app.Activity
import android.app.ActivityOptions
import android.view.ViewGroup
import androidx.transition.Transition
import androidx.transition.TransitionManager
import pairs.SharedElementPair

/** Layout transitions and shared-element activity transitions. */
object TransitionHelper {
    /** Options of a shared-element activity start. */
    class SceneTransition(@JvmField val options: ActivityOptions)

    @JvmStatic
    fun beginDelayedTransition(sceneRoot: ViewGroup, transition: Transition) {
        /**
         * Call this before changing the views under sceneRoot, so that the changes made after it
         * are animated.
         */
        TransitionManager.beginDelayedTransition(sceneRoot, transition)
    }

    @JvmStatic
    fun makeSceneTransition(activity: Activity, vararg pairs: SharedElementPair): SceneTransition {
        // Each pair's first and second become an android.util.Pair, the type the platform call
        // takes.
        val elements = pairs.map { android.util.Pair(it.first, it.second) }.toTypedArray()
        return SceneTransition(ActivityOptions.makeSceneTransitionAnimation(activity, *elements))
    }
}
