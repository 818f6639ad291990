package p6

/** Checks of the account's user ID. */
object CardFlags {
    /** A new user ID is accepted when it has a character other than white space. */
    @JvmStatic
    fun isValid(name: String): Boolean = name.isNotBlank()
}
