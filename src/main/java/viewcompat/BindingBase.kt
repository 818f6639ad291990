package viewcompat

/** Receives content (text, images, uris) handed to a view, and returns what it leaves. */
interface BindingBase {
    fun onReceiveContent(payload: CountCallback): CountCallback
}
