/*
 * Runs one fixed action on a bound receiver each time it is invoked with no arguments. The
 * constructor stores an index, and invoke switches on it. Each branch casts the receiver to that
 * branch's type and calls a back-press, daily-date, note, statistics, habit, BMI, ruler,
 * print-cache or account method. Most branches return Unit, while 7, 17 and 18 return what the
 * called method gives. Branch 17 reads a stored preference and does not use the receiver.
 */
package androidx.activity

import android.app.DatePickerDialog
import android.content.Intent
import app.capture.CaptureController
import com.Belnofen.WoodenLetter.R
import com.Belnofen.WoodenLetter.app.dialog.BottomActionDialog
import com.Belnofen.WoodenLetter.daily.DailyNoteBodyInput
import com.Belnofen.WoodenLetter.daily.DailyStatisticsPage
import com.Belnofen.WoodenLetter.program.calculator.bmicalculator.BmiCalculatorFragment
import com.Belnofen.WoodenLetter.program.calculator.bmicalculator.DateSetListener
import com.Belnofen.WoodenLetter.program.calculator.metabolism.BmiMetabolismActivity
import com.Belnofen.WoodenLetter.program.dailyutils.ruler.ProtractorActivity
import com.Belnofen.WoodenLetter.program.dailyutils.ruler.RulerDialogClickListener
import com.Belnofen.WoodenLetter.program.dailyutils.ruler.RulerSelectActivity
import com.Belnofen.WoodenLetter.program.dailyutils.valmeto.ValmeToActivity
import com.Belnofen.WoodenLetter.program.efficiency.print.PrintSourceCache
import com.Belnofen.WoodenLetter.ui.shell.ActionDispatcher
import com.Belnofen.WoodenLetter.util.helper.SettingsStore
import java.util.Calendar
import kotlin.jvm.internal.FunctionReferenceImpl
import app.menu.MineFragment
import agent.PermissionRequest.hasPermission
import app.tool.ThemeSizes

// Bound function reference whose target is selected by index.
internal class IndexedFunctionReference : FunctionReferenceImpl,
    Function0<Any?> {
    /**
     * The receiver is cast to the type matching index, so a mismatched pair throws
     * ClassCastException. Any index not listed falls to the MineFragment branch.
     */
    override fun invoke(): Any? {
        // Pairs 0 and 1, and 8 and 9, do the same thing. Indexes 2, 3 and 16 have no branch of
        // their own, so they take the MineFragment path.
        when (index) {
            0 -> {
                (receiver as OnBackPressedDispatcher).onBackPressed()
                return Unit
            }
            1 -> {
                (receiver as OnBackPressedDispatcher).onBackPressed()
                return Unit
            }
            4 -> {
                (receiver as com.Belnofen.WoodenLetter.daily.DailyDatesViewModel).filtered.value = false
                return Unit
            }
            5 -> {
                val viewModel = receiver as com.Belnofen.WoodenLetter.daily.DailyDatesViewModel
                // The non-null assertion throws NullPointerException while the state holds no
                // value.
                val selection = viewModel.state.value!!
                // Only expanded flips, so a collapsed selection becomes expanded. Every other
                // field of the copy stays the same.
                viewModel.updateState(selection.copy(expanded = !selection.expanded))
                return Unit
            }
            6 -> {
                val viewModel = receiver as com.Belnofen.WoodenLetter.daily.DailyDatesViewModel
                // Today's data is refreshed first, and then the view model selects the date
                // getTodayDate gives.
                viewModel.refreshToday()
                viewModel.setDate(com.Belnofen.WoodenLetter.daily.getTodayDate())
                return Unit
            }
            // Returns the result of requestEditing rather than Unit.
            7 -> return (receiver as DailyNoteBodyInput).requestEditing()
            8 -> {
                (receiver as DailyStatisticsPage).refresh()
                return Unit
            }
            9 -> {
                (receiver as DailyStatisticsPage).refresh()
                return Unit
            }
            10 -> {
                (receiver as com.Belnofen.WoodenLetter.daily.HabitViewAttachListener).render()
                return Unit
            }
            11 -> {
                (receiver as BmiCalculatorFragment).confirmDiscard()
                return Unit
            }
            12 -> {
                val fragment = receiver as BmiCalculatorFragment
                // One calendar supplies the picker's starting date and is also handed to
                // DateSetListener, which receives the same instance.
                val calendar = Calendar.getInstance()
                // The picker opens on the date stored in the fragment state, not on today.
                calendar.timeInMillis = fragment.state.time
                // Calendar.MONTH is zero-based, matching the month DatePickerDialog takes, so no
                // offset is added.
                val dialog = DatePickerDialog(fragment.requireContext(),
                    DateSetListener(fragment, calendar), calendar[Calendar.YEAR], calendar[Calendar.MONTH], calendar[Calendar.DAY_OF_MONTH])
                // Dates after the current moment cannot be picked.
                dialog.datePicker.maxDate = System.currentTimeMillis()
                // The max date is set before show, so the picker opens already limited.
                dialog.show()
                return Unit
            }
            13 -> {
                val fragment = receiver as BmiCalculatorFragment
                // Starts the metabolism screen as a new activity from the fragment's context.
                fragment.startActivity(Intent(fragment.requireContext(), BmiMetabolismActivity::class.java))
                return Unit
            }
            14 -> {
                val activity = receiver as RulerSelectActivity
                // With the camera permission, the protractor opens at once. Without it, a bottom
                // dialog shows the icon, title and message for the request.
                if (hasPermission(activity, "android.permission.CAMERA")) {
                    // This startActivity takes the target activity's class rather than an Intent.
                    activity.startActivity(ProtractorActivity::class.java)
                } else {
                    // The item's first, second and third hold the title, message and icon resource
                    // ids.
                    val permissionItem = ThemeSizes()
                    permissionItem.third = R.drawable.ic_photo_camera_white_24dp
                    permissionItem.first = R.string.permission_camera
                    permissionItem.second = R.string.message_protractor_camera_permission_request
                    val dialogBuilder = CaptureController(activity)
                    // The listener built with 0 is set on the controller, and the refuse button
                    // gets one built with 1.
                    dialogBuilder.second = RulerDialogClickListener(activity, 0)
                    dialogBuilder.setItems(arrayListOf(permissionItem))
                    (dialogBuilder.v4 as com.Belnofen.WoodenLetter.app.dialog.AppDialog).setNegativeButton(R.string.refuse, RulerDialogClickListener(activity, 1))
                    // The dialog is shown only after its item and both listeners are in place.
                    dialogBuilder.showDialog()
                }
                return Unit
            }
            15 -> {
                (receiver as PrintSourceCache).release()
                return Unit
            }
            // Returns false until the preference has been written.
            17 -> return SettingsStore.getInstance().prefs.getBoolean("tool_list_style_intro_shown", false)
            // Gives the caller the Boolean from onSupportNavigateUp.
            18 -> return (receiver as ValmeToActivity).onSupportNavigateUp()
            else -> {
                (receiver as MineFragment).renderAccount()
                return Unit
            }
        }
    }

    /**
     * Set once by the constructor and read on every invoke.
     */
    private val index: Int

    /**
     * Zero is passed as the superclass flags, and the target is chosen only by the stored index.
     */
    constructor(arity: Int, receiver: Any?, owner: Class<*>?, name: String?, signature: String?, index: Int) : super(arity, receiver, owner, name, signature, 0) {
        this.index = index
    }

}
