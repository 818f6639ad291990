/*
 * Shows historical events for one month and day, starting from today's date. onCreate formats the
 * current date as "MMdd" and hands it to showHistoryForDate. That method strips leading zeros,
 * resets the adapter, sets the toolbar title and launches LoadHistoryCoroutine in lifecycleScope.
 * From the menu, the user can pick another date or launch a share coroutine. pickedMonth and
 * pickedDay start at -1 and seed the date picker only once both have been changed from that value.
 */
package com.Belnofen.WoodenLetter.program.otherutils

import android.app.DatePickerDialog
import android.content.DialogInterface
import android.os.Build
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import android.widget.ProgressBar
import androidx.core.widget.NestedScrollView
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView
import com.Belnofen.WoodenLetter.BaseActivity
import com.Belnofen.WoodenLetter.R
import com.Belnofen.WoodenLetter.app.dialog.InputDialog
import com.Belnofen.WoodenLetter.daily.DispatchingListener
import com.Belnofen.WoodenLetter.program.calculator.bmicalculator.WeightDateSetListener
import com.Belnofen.WoodenLetter.util.WoodUtils
import java.text.DateFormat
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class TodayInHistoryActivity : BaseActivity() {

    companion object {
        const val INITIAL_VALUE = 0
    }

    var pickedMonth = -1
    var pickedDay = -1
    lateinit var adapter: FileDescriptor
    lateinit var recyclerView: RecyclerView
    lateinit var scrollView: NestedScrollView
    lateinit var progressBar: ProgressBar

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_today_in_history)
        setSupportActionBar(findViewById(R.id.toolbar))
        recyclerView = findViewById(R.id.recycler_view)
        scrollView = findViewById(R.id.scroll_view)
        progressBar = findViewById(R.id.progress_bar)

        // The "MMdd" pattern always gives four zero-padded digits; for example, March 5 becomes
        // "0305".
        val sdf: DateFormat = SimpleDateFormat("MMdd", Locale.CHINA)
        // If formatting throws, date becomes null and is still passed to showHistoryForDate.
        val date = try {
            sdf.format(Date()).apply { println(this) }
        } catch (e: Exception) {
            e.printStackTrace()
            null
        }
        showHistoryForDate(date)
        WoodUtils.setSystemBarsLight(window, true)
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.today_in_history, menu)
        return super.onCreateOptionsMenu(menu)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == R.id.action_switch_date) {
            // The DatePickerDialog(Context) constructor, which takes no listener, exists only from
            // API 24. Older devices fall back to the text input dialog below.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                val datePickerDialog = DatePickerDialog(activity)
                // -1 is the unset value, so the picker is moved only when both fields hold a real
                // month and day. The year passed is a fixed constant.
                if (pickedMonth != -1 && pickedDay != -1) {
                    datePickerDialog.datePicker.init(2020, pickedMonth, pickedDay, null)
                }
                datePickerDialog.setOnDateSetListener(WeightDateSetListener(3, this))
                datePickerDialog.show()
                // getButton returns the dialog's buttons only after show() has created them, so
                // the colouring has to come after show().
                datePickerDialog.getButton(DialogInterface.BUTTON_NEGATIVE)?.setTextColor(WoodUtils.getAccentColor(activity))
                datePickerDialog.getButton(DialogInterface.BUTTON_POSITIVE)?.setTextColor(WoodUtils.getAccentColor(activity))
            } else {
                InputDialog(activity).run {
                    setTextRes(R.string.switch_date)
                    setHintRes(R.string.today_in_history_go_hint)
                    showInput(R.string.go, DispatchingListener(28, this@TodayInHistoryActivity))
                    show()
                }
            }
        } else if (item.itemId == R.id.action_share) {
            // The coroutine is tied to this activity's lifecycle, so it is cancelled when the
            // activity is destroyed.
            lifecycleScope.launch(Dispatchers.Main) {
                ShareHistoryCoroutine(this@TodayInHistoryActivity).share()
            }
        }
        return super.onOptionsItemSelected(item)
    }

    fun showHistoryForDate(date: String?) {
        // Split "MMdd" into its month and day halves
        val half = date!!.length / 2
        val array = arrayOf(date.substring(0, half), date.substring(half))
        println(array[0])
        println(array[1])
        // Each half loses at most one leading zero: "0305" becomes "3" and "5", while "1012" stays
        // as "10" and "12".
        if (array[0].startsWith("0")) {
            array[0] = array[0].substring(1)
        }
        if (array[1].startsWith("0")) {
            array[1] = array[1].substring(1)
        }
        // A new adapter is created on every call, so a date switch replaces the previous one.
        adapter = FileDescriptor(0, array[0], array[1])
        // The title is built from the zero-stripped month and day, for example "3" and "5" rather
        // than "03" and "05".
        supportActionBar!!.title = getString(R.string.date_format, array[0], array[1])
        lifecycleScope.launch(Dispatchers.Main) {
            LoadHistoryCoroutine(array[0], array[1], this@TodayInHistoryActivity).load()
        }
    }
}
