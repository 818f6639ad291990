package json

import com.google.gson.Gson
import org.json.JSONArray

/** Gson-based JSON reading and writing for the app's models. */
object JsonUtils {
    private val gson = Gson()

    /** Parses the JSON text into the given class; malformed text throws JsonSyntaxException. */
    @JvmStatic
    fun <T> fromJson(json: String?, type: Class<T>): T = gson.fromJson(json, type)

    @JvmStatic
    fun toJson(value: Any?): String = gson.toJson(value)

    /** An org.json array becomes a List of its values; any other value is returned as it is. */
    @JvmStatic
    fun unwrapValue(value: Any?): Any? =
        if (value is JSONArray) List(value.length()) { value.opt(it) } else value
}
