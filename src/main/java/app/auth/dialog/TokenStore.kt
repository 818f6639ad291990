package app.auth.dialog

import android.content.Context
import android.content.SharedPreferences
import android.text.TextUtils
import android.util.Base64
import appcontext.AppContextHolder
import kotlin.jvm.functions.Function1 as ActionHandler
import Blocks.BiBooleanFunction
import com.Belnofen.WoodenLetter.daily.ConfirmedEntry
import com.Belnofen.WoodenLetter.daily.DailyCompletionWrite
import crypto.AesCipher
import logging.LogUtil
import okhttp3.Address
import okhttp3.Route
import okhttp3.internal.connection.RealCall
import okhttp3.internal.connection.RealConnection
import okhttp3.internal.platform.Platform
import org.json.JSONObject
import java.lang.ref.Reference
import java.util.concurrent.ConcurrentLinkedQueue

class TokenStore {
    // Holds either the entry checker or the access token, depending on how the instance is used.
    var checker: Any? = null
    var matcher: BiBooleanFunction<Any?>? = null
    var aesCipher: AesCipher? = null
    var expiresAt: Long = 0
    var entries: MutableMap<Any?, ConfirmedEntry>? = null
    var connections: ConcurrentLinkedQueue<RealConnection>? = null

    constructor(checker: ActionHandler<Any?, Boolean>, matcher: BiBooleanFunction<Any?>) {
        this.checker = checker
        this.matcher = matcher
        entries = LinkedHashMap()
    }

    constructor()

    fun setToken(token: String?, expiresIn: String?) {
        checker = token
        expiresAt = 0
        if (expiresIn != null) {
            // expiresIn is in seconds. For example, "3600" gives now + 3,600,000 ms. A null leaves
            // 0, and a non-numeric string throws.
            expiresAt = System.currentTimeMillis() + expiresIn.toLong() * 1000
        }
    }

    @Synchronized
    fun initAesCipher(action: String) {
        // The method is synchronized, so concurrent callers create at most one cipher.
        if (aesCipher == null) {
            LogUtil.logInfo("QQToken", "initAESUtils $action")
            aesCipher = AesCipher(AppContextHolder.context)
            LogUtil.logInfo("QQToken", "initAESUtils $action end")
        }
    }

    fun recordEntry(key: Any?, value: Any?) {
        var current = entries!![key]
        // An existing entry keeps its first value and result, and only its counter advances.
        val injectedValue = current?.confirmedValue ?: value
        // This needs the checker constructor: the no-arg one leaves entries null and checker
        // unset.
        val injectedResult = if (current == null) (checker as ActionHandler<Any?, Boolean>).invoke(value) else current.confirmedResult

        // The stored result is the negated checker result. expiresAt is pre-incremented here, so
        // each record gets a higher counter.
        val updatedEntry = ConfirmedEntry(injectedValue, !injectedResult, ++expiresAt)

        entries!![key] = updatedEntry
    }

    fun acquireConnection(
        address: Address,
        callback: RealCall,
        routes: List<Route>?,
        requireMultiplexed: Boolean,
    ): Boolean {
        for (connection in connections!!) {
            synchronized(connection) {
                // When multiplexing is required, only connections with an HTTP/2 session qualify.
                if (!requireMultiplexed || connection.http2Connection != null) {
                    if (connection.isEligible(address, routes)) {
                        // The first eligible connection wins and is acquired while its lock is
                        // held.
                        callback.acquireConnectionNoEvents(connection)
                        return true
                    }
                }
            }
        }
        return false
    }

    val hasEntries: Boolean
        get() = !entries!!.isEmpty()

    fun snapshotEntry(key: Any?): DailyCompletionWrite? {
        val entry = entries!![key]
        if (entry == null) return null

        val confirmedValue = (checker as ActionHandler<Any?, Boolean>).invoke(entry.confirmedValue)

        // If the checker now agrees with the stored result, the entry is dropped and no snapshot
        // is returned.
        if (entry.confirmedResult == confirmedValue) {
            entries!!.remove(key)
            return null
        }

        return DailyCompletionWrite(
            key,
            entry.updateCounter,
            entry.confirmedValue,
            entry.confirmedResult
        )
    }

    fun confirm(snapshot: DailyCompletionWrite, result: Any?) {
        val entry = entries!![snapshot.key]
        if (entry == null) return

        // The entry is removed when the checker on the new result matches the stored result.
        // Otherwise the value is replaced and the result and counter are kept.
        val confirmedResult = entry.confirmedResult == (checker as ActionHandler<Any?, Boolean>).invoke(result)

        if (confirmedResult) {
            entries!!.remove(snapshot.key)
        } else {
            entries!![snapshot.key] = ConfirmedEntry(
                result,
                entry.confirmedResult,
                entry.updateCounter
            )
        }
    }

    fun tryUpdate(snapshot: DailyCompletionWrite, targetKey: Any?, check: Boolean): Boolean {
        val entry = entries!![snapshot.key]
        if (entry == null) return false

        val compareResult = entry.confirmedResult
        val versionMarker = entry.updateCounter
        var targetValue = targetKey
        // A null target falls back to the entry's stored value.
        if (targetValue == null) {
            targetValue = entry.confirmedValue
        }

        // All four conditions must hold, including a counter newer than the snapshot's. Any
        // failure, even check being false, removes the entry.
        val updated = check && versionMarker > snapshot.updateCounter && matcher!!.invoke(
            snapshot.keyValue,
            targetValue
        ) && compareResult != (checker as ActionHandler<Any?, Boolean>).invoke(targetValue)
        if (updated) {
            entries!![snapshot.key] = ConfirmedEntry(targetValue, compareResult, versionMarker)
        } else {
            entries!!.remove(snapshot.key)
        }


        return updated
    }

    fun pruneLeakedConnections(
        connection: RealConnection,
        now: Long,
    ): Int {
        val references = connection.calls

        val calls = references
        var index = 0

        // index only advances past live references. After a removal the next call shifts into the
        // same index.
        while (index < calls.size) {
            val memoryLock: Reference<*> = calls[index]

            if (memoryLock.get() != null) {
                index++
                continue
            }

            val callReference = memoryLock as RealCall.CallReference
            val caller =
                "A connection to " + connection.route().address.url + " was leaked. Did you forget to close a response body?"
            Platform.get().logCloseableLeak(caller, callReference.callStackTrace)

            calls.removeAt(index)
            // Once any call has leaked, the connection takes no new exchanges.
            connection.noNewExchanges = true

            if (calls.isEmpty()) {
                // When the last call is gone, idle time is backdated by expiresAt and 0 reports
                // the connection idle.
                connection.idleAtNs = now - expiresAt
                return 0
            }
        }

        // This is the number of calls still alive on the connection.
        return calls.size
    }

    companion object {
        @JvmField
        var pairVisitType: SharedPreferences? = null

        @JvmStatic
        val preferences: SharedPreferences?
            @Synchronized get() {
                if (pairVisitType == null) {
                    // The preferences are created lazily once under the lock. A null context
                    // throws here.
                    pairVisitType = AppContextHolder.context!!.getSharedPreferences("token_info_file", Context.MODE_PRIVATE)
                }

                return pairVisitType
            }

        /**
         * Stores the encrypted token JSON under a key derived from the app id.
         */
        @JvmStatic
        @Synchronized
        fun saveTokenJson(jsonObject: JSONObject, crypt: AesCipher): Boolean {
            val context = AppContextHolder.context
            if (context == null) {
                LogUtil.logInfo("QQToken", "saveJsonPreference context null")
                return false
            }

            try {
                // A missing key throws and the method returns false. expires_time is an absolute
                // time in milliseconds.
                val expiresIn = jsonObject.getString("expires_in")

                if (TextUtils.isEmpty(expiresIn)) {
                    LogUtil.logInfo("QQToken", "expires is null")
                    return false
                }
                val expires = System.currentTimeMillis() + (expiresIn.toLong() * 1000)
                jsonObject.put("expires_time", expires)
            } catch (e: Exception) {
                LogUtil.logError("QQToken", "saveJsonPreference exception:$e")
                return false
            }

            val keyRaw = AppContextHolder.encodeString("YOUR_APP_ID")
            val keyEncode = Base64.encodeToString(keyRaw, Base64.NO_WRAP) + "_aes_google"
            val josnEncode = crypt.encrypt(jsonObject.toString())
            // Nothing is stored if encryption returns null.
            if (keyEncode.length > 6 && josnEncode != null) {
                val editor = preferences!!.edit()
                // commit writes synchronously. Its result is ignored, so true is returned either
                // way.
                editor.putString(keyEncode, josnEncode).commit()

                LogUtil.logInfo("QQToken", "saveJsonPreference sucess")
                return true
            } else {
                LogUtil.logInfo("QQToken", "saveJsonPreference keyEncode or josnEncode null")
                return false
            }
        }
    }
}
