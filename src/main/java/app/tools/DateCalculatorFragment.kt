/*
 * Date calculator screen with two tools: the day count between a start and an end date, and the
 * date reached by adding a number of days to a base date. The fields below hold the chosen inputs,
 * and showDateDiff and showCalculateResult read them to fill their result views. onViewCreated
 * wires four buttons to ActionClickListener with indices 0 to 3, and showDatePicker opens a dialog
 * preset to a given date.
 */
package app.tools

import android.app.DatePickerDialog
import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.core.view.isVisible
import app.host.BaseFragment
import com.Belnofen.WoodenLetter.R
import com.Belnofen.WoodenLetter.util.WoodUtils
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.concurrent.TimeUnit

class DateCalculatorFragment : BaseFragment() {
    companion object {
        /**
         * MM in the pattern is one-based, so month 3 is March. Parsing is lenient by default and
         * rolls out-of-range values forward: makeDate(2023, 2, 30) gives 2 March 2023. The result
         * is midnight in the default time zone.
         */
        @JvmStatic fun makeDate(year: Int, month: Int, day: Int): Date {
            val dateStr = "$day/$month/$year"
            val dateFormat = SimpleDateFormat("dd/MM/yyyy")
            return dateFormat.parse(dateStr)
        }
    }


    @JvmField var startDate: Date? = null
    @JvmField var endDate: Date? = null

    var diffResultView: TextView? = null
    var resultView: TextView? = null

    @JvmField var daysToAdd: Int = 0
    @JvmField var baseDate: Date? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return inflater.inflate(R.layout.fragment_date_calculator, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        view.findViewById<Toolbar>(R.id.toolbar).apply {
            (requireActivity() as AppCompatActivity).setSupportActionBar(this)
        }
        diffResultView = view.findViewById(R.id.text_diff_result)
        resultView = view.findViewById(R.id.text_calculate_result)

        view.findViewById<TextView>(R.id.start_date_button).apply {
            setOnClickListener(ActionClickListener(this@DateCalculatorFragment, this, 0))
        }
        view.findViewById<TextView>(R.id.end_date_button).apply {
            setOnClickListener(ActionClickListener(this@DateCalculatorFragment, this, 1))
        }
        view.findViewById<TextView>(R.id.calculate_date_button).apply {
            setOnClickListener(ActionClickListener(this@DateCalculatorFragment, this, 2))
        }
        view.findViewById<TextView>(R.id.days).apply {
            setOnClickListener(ActionClickListener(this@DateCalculatorFragment, this, 3))
        }
    }

    fun showCalculateResult() {
        baseDate?.let {
            val calendar = Calendar.getInstance()
            calendar.time = it
            // Adding to DAY_OF_YEAR carries into the next year: 2023-12-30 plus 5 gives
            // 2024-01-04. A negative count moves the date back.
            calendar.add(Calendar.DAY_OF_YEAR, daysToAdd)
            val resultDate = calendar.time
            val format = SimpleDateFormat("yyyy-MM-dd")
            val result = format.format(resultDate)
            resultView?.text = requireContext().getString(
                R.string.message_calculate_date_result,
                daysToAdd,
                result
            )
            // isShown is also false while a parent is hidden, and setting isVisible changes only
            // this view's own visibility.
            if (resultView?.isShown != true) {
                resultView?.isVisible = true
            }
        }
    }

    fun showDateDiff() {
        if (endDate != null && startDate != null) {
            val diff = endDate!!.time - startDate!!.time
            // Rounded to the nearest day, so an hour gained or lost to a clock change is absorbed.
            val days = Math.round(diff / TimeUnit.DAYS.toMillis(1).toDouble())
            diffResultView?.text = requireContext().getString(
                R.string.message_date_diff_result,
                "$days".replace("-", "")
            )
            if (diffResultView?.isShown != true) {
                diffResultView?.isVisible = true
            }

        }

    }

    fun showDatePicker(date: Date?, listener: DatePickerDialog.OnDateSetListener?) {
        val cal = Calendar.getInstance()
        // A null date leaves the calendar at now, so the picker opens on today.
        if (date != null) {
            cal.time = date
        }
        val datePickerDialog = DatePickerDialog(
            requireActivity(), listener,
            cal[Calendar.YEAR], cal[Calendar.MONTH],
            cal[Calendar.DAY_OF_MONTH]
        )
        datePickerDialog.show()
        // The buttons are looked up after show() because the dialog creates them only then; before
        // that getButton returns null.
        val negativeButton: TextView? =
            datePickerDialog.getButton(DialogInterface.BUTTON_NEGATIVE)
        val positiveButton: TextView? =
            datePickerDialog.getButton(DialogInterface.BUTTON_POSITIVE)
        negativeButton?.setTextColor(WoodUtils.getAccentColor(requireContext()))
        positiveButton?.setTextColor(WoodUtils.getAccentColor(requireContext()))
    }
}
