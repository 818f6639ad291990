/*
 * Captures the decision content view with the ticket's snapshot as an image, then shares it only
 * if the ticket is still current and the wheel is visible, started and not rotating. Whatever the
 * outcome, the ticket is finished and the options menu rebuilt.
 */
package com.Belnofen.WoodenLetter.program.dailyutils.decisions

import androidx.lifecycle.Lifecycle
import app.error.CommonUtils
import com.Belnofen.WoodenLetter.app.share.ShareHelper
import com.Belnofen.WoodenLetter.app.share.ShareImageHelper
import java.util.concurrent.CancellationException

internal suspend fun DecisionFragment.shareCompletedBitmap(ticket:DecisionShareState.Ticket) {
    try {
        val activity = requireActivity()

        val bitmap = DecisionShareImage.capture(
            binding.content,
            ticket.snapshot
        )
            .let {
                // A null result from shareBitmap becomes an IllegalStateException, which the
                // Exception branch below shows as a toast.
                ShareImageHelper.shareBitmap(
                    activity,
                    it,
                    ticket.snapshot.title
                )
                    ?: error("Required value was null.")
            }

        // State is checked again after capture; if any condition fails, the image is recycled and
        // nothing is shared.
        if (!shareState.isCurrent(ticket) ||
            !wheelVisible ||
            !lifecycle.currentState.isAtLeast(Lifecycle.State.STARTED) ||
            binding.turntable.rotating
        ) {
            bitmap.recycle()
            return
        }

        ShareHelper(activity).apply {
            shareTarget = bitmap
            mimeType = null
            shareContent()
        }

    } catch (e:CancellationException) {
        // Rethrown so coroutine cancellation is not swallowed by the generic Exception branch.
        throw e

    } catch (e:Exception) {
        // requireContext throws once the fragment is detached, so the toast is skipped then.
        if (isAdded) {
            CommonUtils.showToastMessage(
                requireContext(),
                e.message
            )
        }

    } finally {
        // Runs on success, early return, error and cancellation alike, so the ticket never stays
        // open.
        shareState.finish(ticket)
        activity?.invalidateOptionsMenu()
    }
}
