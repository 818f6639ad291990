package androidx.camera.core.impl

import handlers.Handler2
import okhttp3.Headers
import registry.Registration

/**
 * List-backed holder; depending on how it is built it holds header name/value pairs,
 * language codes, [o000O00_2] instances or [Registration]s.
 */
class o000O00O_2 {

    @JvmField
    val items: ArrayList<Any?>

    constructor(prototype: Int) {
        items = prototypes(prototype)
    }

    constructor(list: ArrayList<*>) {
        items = ArrayList<Any?>(list)
    }

    /** Adds a name/value pair; the value is trimmed. */
    fun addParam(name: String, value: String) {
        items.add(name)
        items.add(value.trim())
    }

    /** Builds [Headers] from the stored name/value pairs. */
    @Suppress("UNCHECKED_CAST")
    fun toHeaders(): Headers {
        // Headers reads the array as alternating names and values, so every item must be a String.
        return Headers.headersOf(*(items as List<String>).toTypedArray())
    }

    /** Returns whether any stored item is an instance of [clazz]. */
    fun containsType(clazz: Class<*>): Boolean {
        // Subclasses of clazz also match, unlike findByClass, which needs the exact class.
        return items.any { clazz.isAssignableFrom((it as o000O00_2).javaClass) }
    }

    /** Returns the stored item whose class is exactly [clazz], or null if there is none. */
    fun findByClass(clazz: Class<*>): o000O00_2? {
        return items.firstOrNull { (it as o000O00_2).javaClass == clazz } as o000O00_2?
    }

    /**
     * Returns the handler of the first registration whose type accepts [clazz], or null.
     */
    @Synchronized
    fun <T : Any> findHandler(clazz: Class<T>): Handler2<*>? {
        items.forEach { item ->
            val registration = item as Registration
            if (registration.type.isAssignableFrom(clazz)) {
                // The first matching registration wins, so list order decides which handler is
                // returned.
                return registration.handler
            }
        }
        return null
    }

    /** Removes every name/value pair whose name equals [key], ignoring case. */
    fun removeParam(key: String) {
        var i = 0
        while (i < items.size) {
            // Names sit at even indices, which requires items to alternate name and value.
            if (key.equals(items[i] as String?, ignoreCase = true)) {
                items.removeAt(i)
                // The second removeAt at the same index removes the value that shifted into slot
                // i.
                items.removeAt(i)
                // This cancels the step below, so the pair that moved into slot i is checked next.
                i -= 2
            }
            i += 2
        }
    }

    companion object {
        @JvmField
        var instance: o000O00O_2? = null

        @JvmStatic
        fun getInstance(): o000O00O_2 {
            if (instance == null) {
                // Prototype 1 yields the language code list.
                instance = o000O00O_2(1)
            }
            return instance!!
        }

        private fun prototypes(prototype: Int): ArrayList<Any?> {
            return when (prototype) {
                2 -> ArrayList()
                3 -> ArrayList()
                4 -> ArrayList(20)
                else -> arrayListOf<Any?>(
                    "auto_detect", "CHN_ENG", "ENG", "POR", "FRE",
                    "GER", "ITA", "SPA", "RUS", "JAP", "KOR"
                )
            }
        }
    }

}
