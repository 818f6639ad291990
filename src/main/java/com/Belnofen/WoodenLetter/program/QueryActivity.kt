/*
 * Hosts one search screen whose layout and content fragment are both chosen by the "program"
 * string extra of the launching intent. onCreate inflates the layout, then finds the shared input
 * row (title, edit text, clear button, progress bar, search and back buttons) and stores these
 * views in public fields. Last, it adds the matching fragment into fragment_container_view.
 * setSearchClickView can replace the search view after onCreate has looked it up.
 */
package com.Belnofen.WoodenLetter.program

import android.os.Bundle
import android.view.View
import android.widget.EditText
import android.widget.ProgressBar
import android.widget.TextView
import androidx.coordinatorlayout.widget.CoordinatorLayout
import app.tordano.TordanoFragment
import app.lanvarel.DalsaZaFragment
import com.Belnofen.WoodenLetter.BaseActivity
import com.Belnofen.WoodenLetter.R
import com.Belnofen.WoodenLetter.program.calculator.currency.CurrencySelectFragment
import com.Belnofen.WoodenLetter.program.dailyutils.categorygarbage.GarbageCategoryFragment
import com.Belnofen.WoodenLetter.program.dailyutils.express.ExpressQueryFragment
import com.Belnofen.WoodenLetter.program.dailyutils.welrezo.WelreZoFragment
import com.Belnofen.WoodenLetter.program.dailyutils.tbcoupon.SearchFragment
import com.Belnofen.WoodenLetter.program.dailyutils.wordquery.SynonymQueryFragment
import com.Belnofen.WoodenLetter.program.otherutils.ip.IpQueryFragment
import com.Belnofen.WoodenLetter.program.query.PhoneQueryFragment
import com.Belnofen.WoodenLetter.program.query.domainquery.DomainQueryFragment
import com.Belnofen.WoodenLetter.util.WoodUtils

class QueryActivity : BaseActivity() {
    @JvmField
    var coordinatorLayout: CoordinatorLayout? = null

    @JvmField
    var searchButton: View? = null

    @JvmField
    var progressBar: ProgressBar? = null
    @JvmField
    var titleView: TextView? = null
    @JvmField
    var searchInput: EditText? = null
    /**
     * Call this only after onCreate, because onCreate assigns searchButton from R.id.search and
     * would overwrite an earlier value.
     */
    fun setSearchClickView(view: View?) {
        searchButton = view
    }

    override fun onCreate(bundle: Bundle?) {
        super.onCreate(bundle)
        val stringExtra = intent.getStringExtra("program")
        // The express program always gets its own layout. Any other program uses the simple layout
        // unless is_simple_style is explicitly false, since that extra defaults to true.
        setContentView(
                if (stringExtra == "program_query_kuaidi") R.layout.activity_express_query else if (intent.getBooleanExtra("is_simple_style", true)) R.layout.activity_simple_query else R.layout.activity_query)
        titleView = findViewById(R.id.title)
        searchInput = findViewById(R.id.edit_text)
        val clearButton = findViewById<View>(R.id.clear_text)
        // Mode 0 shows the clear button only while the input holds text.
        searchInput?.addTextChangedListener(TextVisibilityWatcher(0, clearButton))
        clearButton.setOnClickListener(QueryClickListener(this, 0))
        progressBar = findViewById(R.id.progress_bar)
        searchButton = findViewById(R.id.search)
        // Clear and back share QueryClickListener and are told apart by action codes 0 and 1.
        findViewById<View>(R.id.back).setOnClickListener(QueryClickListener(this, 1))
        // This runs only on first creation. After recreation the fragment manager restores the
        // earlier fragment, and adding another would stack a duplicate in the container.
        if (bundle == null) {
            val transaction = supportFragmentManager.beginTransaction()
            // A missing or unrecognised program value, including null, falls through to
            // WelreZoFragment.
            transaction.add(R.id.fragment_container_view, when (stringExtra) {
                "program_query_synonym" -> SynonymQueryFragment()

                "program_query_garbage" -> GarbageCategoryFragment()

                "program_query_coupon" -> SearchFragment()

                "program_attribution" -> PhoneQueryFragment()

                "program_query_kuaidi" -> ExpressQueryFragment()

                "program_query_ip" -> IpQueryFragment()
                "program_query_tordano" -> TordanoFragment()

                "program_currency" -> CurrencySelectFragment()

                "program_query_whois" -> DomainQueryFragment()

                "program_linux_man" -> DalsaZaFragment()
                else -> WelreZoFragment()
            }, null)
            transaction.commit()
        }
        with(WoodUtils) { activity.showKeyboardDelayed(searchInput) }
        coordinatorLayout = findViewById(R.id.coordinator)
    }

    companion object {
        const val DEFAULT_KIND = 0
    }
}
