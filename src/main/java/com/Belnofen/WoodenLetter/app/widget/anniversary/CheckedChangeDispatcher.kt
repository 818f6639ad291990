/*
 * Turns a single listener class into a dispatcher over an integer kind, so one listener type
 * serves eleven screens. Each pairs a kind with the object its branch acts on. Each event enters
 * onCheckedChanged, which casts target and then does one of three things: it changes a view, calls
 * into the screen, or, for 2048, rewrites stored game state and then saves it. Only the calendar,
 * protractor and random-number branches read the button itself.
 */
package com.Belnofen.WoodenLetter.app.widget.anniversary

import android.view.View
import android.widget.CompoundButton
import androidx.fragment.app.Fragment
import callback.Callback
import com.Belnofen.WoodenLetter.BaseActivity
import com.Belnofen.WoodenLetter.R
import com.Belnofen.WoodenLetter.program.calculator.metabolism.BmiMetabolismActivity
import com.Belnofen.WoodenLetter.program.dailyutils.game2048.Game2048Activity
import com.Belnofen.WoodenLetter.program.dailyutils.game2048.UndoRecord
import com.Belnofen.WoodenLetter.program.dailyutils.game2048.SessionRecord
import com.Belnofen.WoodenLetter.program.filetools.FtpShareActivity
import com.Belnofen.WoodenLetter.program.filetools.services.FtpService
import com.Belnofen.WoodenLetter.program.imageutils.miragetank.MirageTankFragment
import com.Belnofen.WoodenLetter.program.imageutils.objectcount.ObjectCountDetectionResultActivity
import com.Belnofen.WoodenLetter.program.imageutils.perlerbead.PerlerBeadActivity
import com.Belnofen.WoodenLetter.program.imageutils.protractor.ProtractorActivity
import com.Belnofen.WoodenLetter.services.OnlineToggleRequest
import com.google.android.material.chip.Chip
import org.apache.ftpserver.FtpServer
import app.pdf.PdfToolActivity
import app.randomstring.RandomNumberFragment
import app.error.CommonUtils
import java.util.TreeMap

/**
 * Routes one checkbox or switch event to the screen picked by kind. Each branch casts target to
 * its own type, so a mismatched pair throws ClassCastException. Any kind not listed below does
 * nothing; a Chip routes its own checked changes.
 */
class CheckedChangeDispatcher(val kind: Int, val target: Any) : CompoundButton.OnCheckedChangeListener {
    override fun onCheckedChanged(button: CompoundButton, checked: Boolean) {
        when (kind) {
            // The calendar branch does no work here; it hands the button and the new state to a
            // static bridge on the activity.
            KIND_CALENDAR_TOGGLE -> AnniversaryWidgetSettingsActivity.onCalendarToggledBridge(target as AnniversaryWidgetSettingsActivity, button, checked)
            KIND_GAME2048_OPTION -> {
                val g = target as Game2048Activity
                val repository = g.repository
                // This cast throws ClassCastException if the repository's game source holds any
                // other type.
                val current = repository.game.source as UndoRecord
                // Only the option flag changes. The boards and the best score are copied from the
                // current game.
                val updated = UndoRecord(current.state, current.backupState, current.generation, checked)
                repository.game.source = updated
                // Copy the new flag into every stored session that still has the old one
                for (entry in (repository.session.source as TreeMap<Any?, SessionRecord>).entries) {
                    val session = entry.value
                    // Below, options is compared by identity. A session holding the very object
                    // stored in repository.game gets the same updated instance, so both keep
                    // pointing at one record.
                    val options = session.game
                    // Sessions that already carry the new flag are skipped and keep their move
                    // count. For example, switching on with stored flags [false, true] rewrites
                    // only the first session, and its moves go from 7 to 8.
                    if (options.valid == checked) {
                        continue
                    }
                    // TreeMap allows Entry.setValue while iterating, since it does not change the
                    // map's structure. The rewritten record gets moves + 1 and keeps every
                    // other field; the current session holds the current game.
                    entry.setValue(SessionRecord(session.title, session.startMillis, session.durationMillis, session.moves + 1L,
                        session.resumed, session.canContinue,
                        if (options === current) updated else UndoRecord(options.state, options.backupState, options.generation, checked)))
                }
                // Runs after the store loop, so the saved copy holds the rewritten sessions.
                g.saveSessionsAsync()
            }
            // The callback receives only the new state, not the button.
            KIND_CALLBACK -> (target as Callback).invoke(checked)
            KIND_MIRAGE_PROMPT -> {
                val m = target as MirageTankFragment
                val prompt: View = m.binding.prompt
                // GONE takes the prompt out of the layout rather than just hiding it, so the views
                // around it reflow.
                prompt.visibility = if (checked) View.VISIBLE else View.GONE
                }
            KIND_OBJECT_COUNT -> {
                val o = target as ObjectCountDetectionResultActivity
                // This needs detections to be set before the switch is used. The new state is
                // passed as the second argument to the redraw.
                o.showDetections(o.detections!!, checked)
                }
            KIND_PERLER_COLOR_SYMBOLS -> {
                    val perlerBeadActivity = target as PerlerBeadActivity
                    // When canvasView is null the assignment is skipped, and the flag is not
                    // stored anywhere for later.
                    perlerBeadActivity.canvasView?.showColorNumbers = checked
                }
            KIND_PROTRACTOR_PREVIEW -> ProtractorActivity.onSwitchCheckedChanged(target as ProtractorActivity, button, checked)
            KIND_METABOLISM_UNIT -> {
                val m = target as BmiMetabolismActivity
                // The new state is not passed; updateMetabolismUi works from whatever it reads
                // itself.
                m.updateMetabolismUi()
            }
            KIND_FTP_TOGGLE -> {
                val f: BaseActivity = target as FtpShareActivity
                // The checked value is not read. A running server is stopped; in every other case
                // (no service instance, no server, or a stopped server) a start is attempted.
                if (FtpService.instance != null) {
                    val server: FtpServer? = FtpService.server
                    if (server != null && !server.isStopped) {
                        FtpService.stopServer()
                        // Returning here keeps the start attempt below from running right after a
                        // stop.
                        return
                    }
                }
                // The toast appears only when startServer reports true.
                if (FtpService.startServer(f.activity)) {
                    val activity = f.activity
                    CommonUtils.showToastResource(activity, R.string.attention_opening_ftp)
                }
                }
            KIND_PDF_DOWNLOAD -> {
                val p = target as PdfToolActivity
                // The state goes to the model as a request, and no view is touched here.
                p.model.updateOptions(OnlineToggleRequest(1, checked))
                }
            KIND_RANDOM_NUMBER_REPEAT -> {
                val f: Fragment = target as RandomNumberFragment
                // requireContext throws IllegalStateException if the fragment is detached. The
                // chosen icon goes in the left slot, sized to its intrinsic bounds.
                if (checked) {
                    button.setCompoundDrawablesWithIntrinsicBounds(f.requireContext().getDrawable(R.drawable.repeat), null, null, null)
                } else {
                    button.setCompoundDrawablesWithIntrinsicBounds(f.requireContext().getDrawable(R.drawable.repeat_off), null, null, null)
                }
                }
        }
    }

    /**
     * Because the companion is private, code outside this class must pass the raw numbers 0 to 10.
     * Any other value matches no branch.
     */
    private companion object {
        const val KIND_CALENDAR_TOGGLE = 0
        const val KIND_GAME2048_OPTION = 1
        const val KIND_CALLBACK = 2
        const val KIND_MIRAGE_PROMPT = 3
        const val KIND_OBJECT_COUNT = 4
        const val KIND_PERLER_COLOR_SYMBOLS = 5
        const val KIND_PROTRACTOR_PREVIEW = 6
        const val KIND_METABOLISM_UNIT = 7
        const val KIND_FTP_TOGGLE = 8
        const val KIND_PDF_DOWNLOAD = 9
        const val KIND_RANDOM_NUMBER_REPEAT = 10
    }

}
