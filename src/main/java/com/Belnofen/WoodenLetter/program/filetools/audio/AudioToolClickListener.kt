/*
 * Routes one kind of click on the audio extraction screen to the fragment's picker, view model,
 * share action or member screen, chosen by the action code fixed at construction. One listener
 * instance serves one button. Picking and starting check premium access unless the mode is WHOLE,
 * while adding a segment always checks it. Each click reads fragment.model.state.value at that
 * moment, so the guards see the latest state rather than a captured copy.
 */
package com.Belnofen.WoodenLetter.program.filetools.audio

import android.content.ActivityNotFoundException
import android.content.Intent
import android.view.View
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.WindowInsetsControllerCompat
import com.Belnofen.WoodenLetter.R
import com.google.android.material.snackbar.Snackbar as MessageBar

/**
 * The action is read on every click and never changes, so a button needs its own listener per
 * action.
 */
class AudioToolClickListener(
    val fragment: AudioExtractFragment,
    val action: Int
) : View.OnClickListener {

    override fun onClick(view: View) {
        when (action) {
            CLICK_PICK -> {
                // With no state published yet, the pick click is silently ignored.
                val state = fragment.model.state.value ?: return
                val mode = state.mode
                // A busy or importing state blocks opening a second picker over an ongoing job.
                if (state.busy || state.importing) {
                    return
                }

                // Whole-file mode is open to everyone; other modes need
                // PermissionUtil.hasPremiumAccess(), otherwise the member screen opens instead.
                if (mode == AudioExtractMode.WHOLE || PermissionUtil.hasPremiumAccess()) {
                    try {
                        fragment.pickLauncher.launch(
                            Intent(Intent.ACTION_OPEN_DOCUMENT).apply {
                                type = "video/*"
                                addCategory(Intent.CATEGORY_OPENABLE)
                                // Multiple selection is offered only in BATCH mode; other modes
                                // pick a single video.
                                putExtra(Intent.EXTRA_ALLOW_MULTIPLE, mode == AudioExtractMode.BATCH)
                                addFlags(
                                    Intent.FLAG_GRANT_READ_URI_PERMISSION
                                            or Intent.FLAG_GRANT_PERSISTABLE_URI_PERMISSION
                                )
                                putExtra(Intent.EXTRA_LOCAL_ONLY, true)
                            }
                        )
                    } catch (_: ActivityNotFoundException) {
                        // Duration 0 is Snackbar.LENGTH_LONG, shown when no app on the device can
                        // handle the open-document intent.
                        MessageBar.make(
                            fragment.binding.root,
                            fragment.getString(R.string.error_no_program_found_to_open),
                            0
                        ).show()
                    }
                } else {
                    fragment.openMemberActivity()
                }
            }

            CLICK_ADD_SEGMENT -> {
                // Unlike pick and start, adding a segment has no WHOLE-mode exemption.
                if (PermissionUtil.hasPremiumAccess()) {
                    fragment.model.addSegment()
                } else {
                    fragment.openMemberActivity()
                }
            }

            CLICK_START -> {
                val state = fragment.model.state.value
                // A null state gives a null mode, which is not WHOLE, so premium access alone
                // decides.
                if (state?.mode == AudioExtractMode.WHOLE || PermissionUtil.hasPremiumAccess()) {
                    fragment.binding.root.findFocus()?.clearFocus()
                    // Hide the soft keyboard before starting
                    WindowInsetsControllerCompat(fragment.requireActivity().window, fragment.binding.root)
                        .hide(WindowInsetsCompat.Type.ime())
                    fragment.model.start()
                } else {
                    fragment.openMemberActivity()
                }
            }

            // Cancel is not gated by premium access or by the busy flag.
            CLICK_CANCEL -> fragment.model.cancel()
            else -> {
                // Every action other than 0 to 3, such as 4 or -1, falls here; a null state shares
                // an empty list.
                val state = fragment.model.state.value
                fragment.shareAudios(state?.results ?: emptyList())
            }
        }
    }

    private companion object {
        /**
         * Sharing has no named constant and is reached through any other value.
         */
        const val CLICK_PICK = 0
        const val CLICK_ADD_SEGMENT = 1
        const val CLICK_START = 2
        const val CLICK_CANCEL = 3
    }
}
