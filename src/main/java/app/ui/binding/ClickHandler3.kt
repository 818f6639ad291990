/*
 * Handles clicks for a WebToAppFragment reached through host.target, with action choosing the job.
 * Action 0 validates the form and builds, action 1 calls WoodUtils.startMatisseFromFragment, and
 * any other value picks a colour from the theme colour view. host is lateinit and must be assigned
 * before the first click.
 */
package app.ui.binding

import android.view.View
import com.Belnofen.WoodenLetter.R
import com.Belnofen.WoodenLetter.app.ext.scopeWhileAttached
import com.Belnofen.WoodenLetter.program.devicetools.appmanager.DispatchCallback
import com.Belnofen.WoodenLetter.program.otherutils.webtoapp.WebToAppFragment
import com.Belnofen.WoodenLetter.util.WoodUtils
import extensions.requireBaseActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import com.Belnofen.WoodenLetter.program.otherutils.webtoapp.buildApkCoroutine

class ClickHandler3(val action: Int) : View.OnClickListener {

    lateinit var host: DispatchCallback

    override fun onClick(view: View) {
        when (action) {
            0 -> {
                with(host.target as WebToAppFragment) {
                    with(titleBinding) {
                        // Fields are checked in the order name, url, launch, title. The first
                        // blank one gets the error and return@with leaves the block, so later
                        // fields keep their previous error state and no build starts.
                        if (name.isNullOrBlank()) {
                            binding.nameInput.setError(getString(R.string.error_cannot_be_left_blank))
                            return@with
                        }
                        if (url.isNullOrBlank()) {
                            binding.urlInput.setError(getString(R.string.error_cannot_be_left_blank))
                            return@with
                        }
                        if (launch.isNullOrBlank()) {
                            binding.launchInput.setError(getString(R.string.error_cannot_be_left_blank))
                            return@with
                        }
                        if (title.isNullOrBlank()) {
                            binding.titleInput.setError(getString(R.string.error_cannot_be_left_blank))
                            return@with
                        }
                        // Reached only when all four fields are non-blank; the build coroutine
                        // runs on the main dispatcher in the scope returned by scopeWhileAttached.
                        scopeWhileAttached(requireBaseActivity(), Dispatchers.Main) {
                            launch { buildApkCoroutine() }
                        }
                    }
                }
            }

            1 -> {
                WoodUtils.startMatisseFromFragment(host.target as WebToAppFragment, 21, 1, null, null)
            }

            else -> {
                with(host.target as WebToAppFragment) {
                    colorPicker.pickColorFromView(themePrimaryColorImageView)
                }
            }
        }
    }
}
