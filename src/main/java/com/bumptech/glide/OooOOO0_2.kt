/*
 * Keeps one shared, lazily created synchronized map used for two jobs: storing a listener under a
 * key derived from a request code so takeListener can hand it out once, and holding string options
 * that the typed getters parse. The getters turn IllegalArgumentException into FinanceException
 * carrying the key and an error code, keeping "EMPTY" distinct. The entries field is lateinit and
 * is set only by the companion's instance getter, so a directly constructed object fails on first
 * access.
 */
package com.bumptech.glide

import auth.AuthListener
import blocks.ResultSupplier
import com.Belnofen.WoodenLetter.daily.DailyActionLambda
import com.Belnofen.WoodenLetter.program.imageutils.qrcode.QRCodeLambda
import app.finance.FinanceException
import app.finance.Money
import sdk.util.ValueHolder
import app.tagged.TypedHolder
import util.RequestCodes
import java.util.Collections
import java.util.HashMap

class OooOOO0_2 {
    lateinit var entries: MutableMap<Any?, Any?>

    fun takeListener(key: String?): AuthListener? {
        if (key == null) {
            TypedHolder.logError("openSDK_LOG.UIListenerManager", "getListnerWithAction action is null!")
            return null
        }
        // Locking on the synchronized map makes the read-then-remove pair atomic, so each stored
        // listener is returned at most once.
        synchronized(entries) {
            val holder: ValueHolder? = entries[key] as ValueHolder?
            entries.remove(key)
            return holder?.value
        }
    }

    fun getInt(defaultCode : Int, key: String, defaultValue: String?, otherValue: Int, errorCode: String): Int {
        try {
            // A missing key falls back to defaultValue, then to an empty string.
            return Money.parsePeriod(defaultCode, otherValue, entries[key] as String? ?: (defaultValue ?: ""))
        } catch (e: IllegalArgumentException) {
            val str = if ((e.message.toString() == "EMPTY")) "EMPTY" else errorCode
            throw FinanceException(key, str)
        }
    }

    fun getDayCountBasis(key: String): Int {
        // An absent key reads as "365"; any result other than 360 or 365 throws with "BASIS".
        var i = getInt(360 , key, "365", 365, "BASIS")
        return if (i == 360 || i == 365) i else throw FinanceException(key, "BASIS")
    }

    fun getRate(key: String): Double {
        var d = getDouble(key)
        // Accepted range is above -100.0 up to 1000.0 inclusive: -100.0 throws, 1000.0 passes.
        return if (d <= -100.0 || d > 1000.0) throw FinanceException(key, "RATE") else d
    }

    fun getDoubleOr(key: String, errorMessage: Boolean): Double {
        return (invokeOrThrow(key, null, DailyActionLambda(this, key, errorMessage, 4)) as Number).toDouble()

    }

    fun getBoolean(key: String): Boolean {
        var str = entries[key] as String?
        if (str == null)
            str = "false"
        // An absent option counts as "false"; only exact "true" or "false" pass, so "TRUE" throws
        // with "OPTION".
        return if ((str == "true")) true else if (str == "false") false else throw FinanceException(key, "OPTION")
    }

    fun getDouble(key: String): Double = (invokeOrThrow(key, null, QRCodeLambda(this, 6, key)) as Number).toDouble()

    /**
     *  设置回调的key值
     * @param uiListener
     */
    fun setListener(uiListener: AuthListener) {
        var requestCode = 11101
        var key = RequestCodes.getKey(requestCode)
        // Without a key for request code 11101 the listener is not stored.
        if (key == null) {
            TypedHolder.logError("openSDK_LOG.UIListenerManager", "setListener action is null! rquestCode=$requestCode")
            return
        }
        synchronized(entries) {
            var v = ValueHolder()
            v.value = uiListener
            // Replaces any listener already stored under this key.
            this.entries.put(key, v)
        }
    }

    companion object {
        @JvmStatic
        var instance: OooOOO0_2? = null
            @Synchronized get() {
                if (field == null) {
                    field = OooOOO0_2()
                    field!!.entries = Collections.synchronizedMap(HashMap())
                }
                return field
            }

        @JvmStatic
        fun invokeOrThrow(key: String, defaultErrorCode: String?, supplier: ResultSupplier): Any? {
            try {
                return supplier.invoke()
            } catch (e: IllegalArgumentException) {
                val errorMsg : String = e.message ?: "INVALID"
                // Precedence: "EMPTY" stays, else defaultErrorCode, else the message, with a null
                // message already turned into "INVALID".
                throw FinanceException(key, (if (errorMsg == "EMPTY")
                    "EMPTY"
                else if (defaultErrorCode != null) defaultErrorCode else errorMsg))
            }

        }
    }

}
