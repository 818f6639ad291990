@file:JvmName("ToJson")

package json

/** This object as JSON text (Gson). */
fun Any?.toJson(): String = JsonUtils.toJson(this)
