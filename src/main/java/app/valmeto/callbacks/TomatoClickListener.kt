package app.valmeto.callbacks

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.NavHostFragment
import androidx.navigation.fragment.OooOOO0_2
import com.Belnofen.WoodenLetter.R
import com.Belnofen.WoodenLetter.program.dailyutils.valmeto.ValmeToTodoListFragment
import com.Belnofen.WoodenLetter.util.helper.SettingsStore
import kotlin.Pair as SharedElement

class TomatoClickListener(
    private val todoListFragment: ValmeToTodoListFragment,
    private val type: Int,
) : View.OnClickListener {
    override fun onClick(view: View) {
        when (type) {
            0 -> {
                val elements = arrayOf(
                    SharedElement(view, "ketch_clock_explan_transition_name"),
                )
                // Copies the single view-to-name pair into a map, then wraps it as the navigator
                // extras. The clicked view becomes the shared element under that transition name.
                val sharedElements = LinkedHashMap<View, String>()
                val (sharedElement, name) = elements[0]
                sharedElements[sharedElement] = name
                val extras = OooOOO0_2(sharedElements)
                val bundle = Bundle()
                // Use the nearest NavHostFragment up the hierarchy, else the controller of the fragment's view
                val navController = run {
                    // Walks from this fragment up through its parents. At each level it checks the
                    // fragment itself and then its parent manager's primary navigation fragment,
                    // and stops at the first NavHostFragment.
                    var current: Fragment? = todoListFragment
                    while (current != null) {
                        if (current is NavHostFragment) return@run current.navController
                        val primary = current.parentFragmentManager.primaryNavigationFragment
                        if (primary is NavHostFragment) return@run primary.navController
                        current = current.parentFragment
                    }
                    // When no NavHostFragment is found, it falls back to OooOOO0 on the fragment's
                    // root view. It throws IllegalStateException if the fragment has no view yet.
                    val rootView = todoListFragment.view
                        ?: throw IllegalStateException(
                            "Fragment $todoListFragment does not have a NavController set"
                        )
                    org.slf4j.helpers.OooOOO0_2.OooOOO0(rootView)
                }
                // The bundle is empty and the nav options are null, so only the transition extras
                // change the default navigation.
                navController.navigate(R.id.action_to_explan, bundle, null, extras)
            }

            1 -> todoListFragment.selectedPosition = -1

            else -> {
                // The flag is stored before the card is hidden.
                SettingsStore.getInstance().putBoolean2("CLOSE_INTRO_IMAGE", true)
                todoListFragment.binding.introCard.visibility = View.GONE
            }
        }
    }
}
