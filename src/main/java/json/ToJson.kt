@file:JvmName("ToJson")

package json

/** This object as JSON text (Gson). */
fun Any?.toJson(): String = JsonUtils.toJson(this)

/** This JSON text as an object of [type] (Gson). */
fun <T> String?.fromJson(type: Class<T>): T = JsonUtils.fromJson(this, type)
