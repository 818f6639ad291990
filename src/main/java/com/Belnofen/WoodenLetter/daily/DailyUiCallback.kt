/*
 * Holds one of three UI actions chosen by kind, with its inputs kept in four untyped slots. Kind 0
 * builds a habit check row, carries its reminder state over between rebuilds, and adds the row to
 * the layout it receives. Kind 1 stores the chosen Schulte time limit and runs a stored callback.
 * Any other kind fills an OkHttp request builder with a feedback POST.
 */
package com.Belnofen.WoodenLetter.daily

import android.net.Uri
import android.os.SystemClock
import android.view.ViewGroup
import android.widget.LinearLayout
import app.net.codec.DataHolder
import com.Belnofen.WoodenLetter.R
import com.Belnofen.WoodenLetter.activitys.user.membersub.ActionRunnable
import com.Belnofen.WoodenLetter.program.dailyutils.schulte.SchulteController
import kotlin.jvm.internal.Ref
import okhttp3.Request
import blocks.ActionHandler

/**
 * kind picks the action: 0 builds a habit row, 1 handles a Schulte pick, and any other kind
 * fills a feedback request. The four slots are cast differently per kind.
 */
class DailyUiCallback(val first: Any?, val second: Any?, val third: Any?, val fourth: Any?, val kind: Int, ) : ActionHandler {

    /**
     * Maps the arguments to the slots as contact, images and uid, then content, with kind 2, which
     * matches the casts in the else branch.
     */
    constructor(content: String, contact: String?, images: String?, uid: String?) :
            this(contact, images, uid, content, 2)

    override fun invoke(m: Any?): Any? {
        when (kind) {
            0 -> {
                val info = first as HabitDay
                val owner = second as DailyDashboardFragment
                val page = third as DailyHomeDayState
                val key = fourth as String
                val row = m as LinearLayout
                val dateKey = info.date
                val habitId = info.habit.id
                // The key joins the date and the habit id with a colon, so the same habit on
                // different days keeps its own reminder state.
                val stateKey = "$dateKey:$habitId"
                val previous = owner.habitStates[stateKey]
                // Passes the previous state, the done flag, the current uptime and whether the
                // fragment is resumed; the result replaces the stored state.
                val resolved = resolveReminder(
                    previous, info.done, SystemClock.uptimeMillis(), owner.isResumed
                )
                owner.habitStates[stateKey] = resolved
                val view = HabitCheckView(owner.requireContext(), info, resolved, DailyHomeHandler(owner, 7))
                view.setOnLongClickListener { owner.onHabitLongClicked(key, info) }
                owner.habitRows += view
                // The row is disabled unless the page can save and this habit day is active.
                val editable = page.canSave() && info.isActive
                if (!editable) {
                    view.isEnabled = false
                    view.isClickable = false
                }
                // Adds an archived label to the accessibility description of inactive habits.
                if (!info.habit.active) view.contentDescription =
                    view.contentDescription?.toString() + ", " + owner.getString(R.string.dd_archived)
                row.addView(
                    view, LinearLayout.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT
                    )
                )
                return Unit
            }

            1 -> {
                val controller = first as SchulteController
                val word = second as List<*>
                val options = third as Ref.ObjectRef<*>
                val container = fourth as LinearLayout
                val i = m as Int
                // The argument is an index into the list of limits, so index 1 of [30, 60, 90]
                // sets 60 seconds.
                controller.timeLimitSeconds = (word[i] as Number).toInt()
                @Suppress("UNCHECKED_CAST")
                (options.element as () -> Unit).invoke()
                container.post(ActionRunnable(15, container))
                return Unit
            }

            else -> {
                val content = fourth as String
                val contact = first as String?
                val images = second as String?
                val uid = third as String?
                val input = m as Request.Builder
                input.url("https://api.example/misc/feedback")
                val payload = DataHolder(0)
                payload.addParam("from", "Android")
                payload.addParam("content", content)
                // Contact, images and uid are sent only when they are not null; from and content
                // are always sent.
                contact?.let { payload.addParam("contact", it) }
                images?.let { payload.addParam("images", it) }
                uid?.let { payload.addParam("uid", it) }
                // The payload snapshot becomes the body of the POST request.
                input.method("POST", payload.buildSnapshot())
                return Unit
            }

        }
    }
}
