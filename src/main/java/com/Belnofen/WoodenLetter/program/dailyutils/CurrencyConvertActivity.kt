/*
 * Converts an amount between two currencies through a ShowApi request and shows the result as a
 * line of text. The user picks source and target from a popup of display names, and the matching
 * codes go into fromCode and toCode, which start as USD and CNY. Picking, swapping and pressing
 * convert all end in the convert button's click, which reads the input field before convert sends
 * codes and amount. A reply is parsed only if the codes still match those the request was sent
 * with. currencyMap must be filled by initCurrencyMap before a currency menu opens.
 */
package com.Belnofen.WoodenLetter.program.dailyutils

import android.os.Bundle
import android.util.Log
import android.view.MenuItem
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.PopupMenu
import androidx.appcompat.widget.Toolbar
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.Belnofen.WoodenLetter.BaseActivity
import com.Belnofen.WoodenLetter.R
import com.Belnofen.WoodenLetter.services.showapi.ShowApiCallback
import com.Belnofen.WoodenLetter.services.showapi.ShowApiRequest
import org.json.JSONException
import org.json.JSONObject
import util.MessageUtil
import java.util.LinkedHashMap

class CurrencyConvertActivity : BaseActivity() {
    private var fromView: TextView? = null
    private var toView: TextView? = null
    private var resultView: TextView? = null
    private var convertButton: TextView? = null
    private var recyclerView: RecyclerView? = null
    /**
     * These codes are what each request sends; they change only through a swap or a menu pick,
     * which also update the labels in fromView and toView.
     */
    private var fromCode: String? = "USD"
    private var toCode: String? = "CNY"
    private var currencyMap: LinkedHashMap<String, String>? = null
    /**
     * Paired by index with the display-name array in initCurrencyMap, so reordering either list
     * mismatches names and codes; it holds 28 codes.
     */
    private val currencyCodes = arrayOf("USD", "CNY", "IDR", "NZD", "SGD", "THB", "SEK", "JPY", "CHF", "RUB", "PHP", "HKD", "MYR", "EUR", "INR", "DKK",
            "CAD", "NOK", "AED", "SAR", "BRL", "MOP", "ZAR", "TRY", "KRW", "TWD", "AUD", "GBP")
    /**
     * Last input text read; showResult prints it so the result line names the amount converted.
     */
    private var amount: String = ""
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_currency_convert)
        setupToolbar(findViewById<Toolbar>(R.id.toolbar))
        fromView = findViewById(R.id.from)
        toView = findViewById(R.id.to)
        recyclerView = findViewById(R.id.recyclerview)
        val backButton: View = findViewById(R.id.back_text)
        val inputMoney: EditText = findViewById(R.id.input_money)
        backButton.setOnClickListener { v: View -> clearInput(inputMoney, v) }
        recyclerView?.layoutManager = GridLayoutManager(activity, 4)
        resultView = findViewById(R.id.result)
        findViewById<ImageView>(R.id.swap).setOnClickListener { v: View -> swapCurrencies(inputMoney, v) }
        fromView?.setOnClickListener { v: View -> showFromCurrencyMenu(v) }
        toView?.setOnClickListener { v: View -> showToCurrencyMenu(v) }
        convertButton = findViewById(R.id.convert)
        convertButton?.setOnClickListener { v: View -> onConvertClicked(inputMoney, v) }
    }

    private fun clearInput(inputMoney: EditText, v: View) {
        inputMoney.setText("")
    }

    /**
     * Swaps both the labels and the codes so what is shown and what is sent stay in step.
     */
    private fun swapCurrencies(inputMoney: EditText, v: View) {
        val fromText = fromView?.text.toString()
        fromView?.text = toView?.text
        toView?.text = fromText
        val fromCodeT = fromCode
        fromCode = toCode
        toCode = fromCodeT
        amount = inputMoney.text.toString()
        // The click re-reads the input and sends a request with the swapped codes; if the input is
        // empty it only shows the prompt.
        convertButton?.performClick()
    }

    private fun showFromCurrencyMenu(v: View) {
        showCurrencyMenu(v)
    }

    private fun showToCurrencyMenu(v: View) {
        showCurrencyMenu(v)
    }

    private fun onConvertClicked(inputMoney: EditText, v: View) {
        amount = inputMoney.text.toString()
        // An empty amount sends nothing and shows the input_amount message.
        if (amount.isEmpty()) {
            MessageUtil.show(activity, R.string.input_amount)
            return
        }
        convert(amount)
    }

    private fun parseResponse(response: JSONObject) {
        Log.d("wtr", response.toString())
        try {
            // A missing body or money key throws JSONException, and the raw response is then shown
            // through showError.
            val 返回体 = response.getJSONObject("showapi_res_body")
            val money = 返回体.getString("money")
            activity.runOnUiThread { showResult(money) }
        } catch (e: JSONException) {
            showError(response.toString())
            e.printStackTrace()
        }
    }

    private fun showResult(money: String) {
        val sb = StringBuilder()
        // For example, amount 100, USD to CNY and money 720 give "100 USD = 720 CNY".
        sb.append(amount).append(" ")
            .append(fromCode).append(" = ")
            .append(money)
            .append(" ")
            .append(toCode)
        resultView?.text = sb.toString()
    }

    private fun showCurrencyMenu(v: View) {
        val menu = PopupMenu(activity, v)
        // The !! throws if initCurrencyMap has not run; LinkedHashMap keeps the menu in
        // resource-array order.
        for (字符 in currencyMap!!.keys)
            menu.menu.add(字符)
        menu.show()
        menu.setOnMenuItemClickListener { menuItem: MenuItem ->
            onCurrencyMenuItemSelected(
                v,
                menuItem
            )
        }
    }

    private fun onCurrencyMenuItemSelected(
        v: View,
        menuItem: MenuItem
    ): Boolean {
        val title = menuItem.title as String
        (v as TextView).text = title
        // The clicked label decides which code changes; any view other than fromView counts as the
        // target.
        if (v == fromView) {
            // A title that is not a key sets the code to null.
            fromCode = currencyMap!![title]
        } else {
            toCode = currencyMap!![title]
        }
        convertButton?.performClick()
        return false
    }

    fun convert(money: String) {
        // Codes are captured at send time so a reply can be matched to the selection it was made
        // for.
        val requestFrom = fromCode
        val requestTo = toCode
        ShowApiRequest()
            .appCode("105-31")
            .callback(object : ShowApiCallback {
                override fun onSuccess(data: JSONObject) {
                    activity.runOnUiThread {
                        // A reply arriving after the user has changed currencies is dropped, so no
                        // result is labelled with codes it was not computed for.
                        if (requestFrom == fromCode && requestTo == toCode) parseResponse(data)
                    }
                }

                override fun onError(error: String) {
                    showError(error)
                }
            })
            .addParam("fromCode", fromCode)
            .addParam("toCode", toCode)
            .addParam("money", money)
            .send()
    }

    // Maps each currency display name to the code at the same position.
    override fun initCurrencyMap() {
        // Rebuilt on each call; a resource array with more than 28 entries throws
        // ArrayIndexOutOfBoundsException, while fewer entries leave later codes unused.
        currencyMap = LinkedHashMap()
        val array = getStringArray(R.array.currency_chinese)
        for (i in array.indices)
            currencyMap!![array[i]] = currencyCodes[i]
    }
}
