package download

import android.net.Uri
import java.io.File

/** What a finished download produced: the file, its content type and, once saved, its uri. */
class DownloadResult(val kind: Int, val marker: Char) {
    var file: File? = null
    var fileType: String? = null
    var uri: Uri? = null
}
