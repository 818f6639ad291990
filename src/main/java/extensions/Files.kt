package extensions

import java.io.File

/** The entry [name] inside the directory [dir]. */
fun resolveChild(dir: File, name: String): File = File(dir, name)
