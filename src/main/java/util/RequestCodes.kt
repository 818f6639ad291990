package util

/** The sign-in SDK's action for a request code: 11101 is the QQ login ("action_login"); other codes have none. */
object RequestCodes {
    @JvmStatic
    fun getKey(requestCode: Int): String? = if (requestCode == 11101) "action_login" else null
}
