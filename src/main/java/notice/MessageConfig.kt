package notice

/** One entry of a prompt: an icon, a title and a message, as resource ids. */
class MessageConfig {
    var images: Int = 0
    var title: Int = 0
    var message: Int = 0
}
