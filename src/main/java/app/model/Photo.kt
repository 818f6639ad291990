package app.model

import android.net.Uri
import java.io.Serializable

class Photo(private var data: String) : Serializable {

    private var id: Long = 0
    private var dateTaken: Long = 0

    val uri: Uri get() =
        Uri.parse(data).run {
            if (!toString().startsWith("file://") &&
                !toString().startsWith("content://")) {
                Uri.parse("file://$this")
            } else {
                this
            }
        }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is Photo) return false

        if (id != other.id) return false
        if (data != other.data) return false
        if (dateTaken != other.dateTaken) return false

        return true
    }

    /**
     * Combines the same three fields as equals, so equal photos hash alike.
     */
    override fun hashCode(): Int {
        var result = id.hashCode()
        result = 31 * result + data.hashCode()
        result = 31 * result + dateTaken.hashCode()
        return result
    }

    override fun toString(): String {
        return "Photo(id=$id, data=$data, dateTaken=$dateTaken)"
    }
}
