package webapp

/**
 * The texts of the web app being built, as its form fills them in: the app name, the web address,
 * the launch address and the page title. Each stays null until typed.
 */
class ConfigFields {
    @JvmField
    var name: String? = null

    @JvmField
    var url: String? = null

    @JvmField
    var launch: String? = null

    @JvmField
    var title: String? = null

    /** The installed app's label is the name typed in the form. */
    val label: String? get() = name

    /** The base APK's manifest values; the form has no field for them, so they stay as built. */
    @JvmField
    var packageName: String = "cn.lanrofen.webapp"

    @JvmField
    var versionCode: Int = 2

    @JvmField
    var versionName: String = "1.1"
}
