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
}
