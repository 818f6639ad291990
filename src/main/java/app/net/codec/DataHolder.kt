/*
 * Holds a mode value and two untyped slots, each filled by one constructor for a single role. The
 * roles are parallel form-parameter lists, merging record entries by id, a row-indexed cell table,
 * a JSON batch of log tasks, weak references to an activity and fragment, or the current
 * Choreographer and Looper. Each method casts the slots to the types its role needs, so it only
 * works on a holder built by the matching constructor. readPacket fills the second slot with
 * trailing packet bytes, and toString prints the table or the packet contents depending on mode.
 */
package app.net.codec

import android.app.Activity
import android.os.Looper
import android.util.Log
import android.view.Choreographer
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.BarcodeCell
import app.detect.RowBounds
import app.dispatch.JsonWritable
import app.dispatch.Task
import app.dispatch.TaskBatch
import app.http.RequestTemplate
import app.logging.AppLog
import app.protocol.ProtocolConstants
import app.protocol.ProtocolVersion
import app.record.RecordEntry
import app.record.WriteCallback
import com.bumptech.glide.JsInterfaceRegistry
import java.io.ByteArrayInputStream
import java.io.IOException
import java.lang.ref.WeakReference
import java.net.ProtocolException
import java.net.URL
import java.nio.ByteBuffer
import java.util.ArrayList
import java.util.Arrays
import java.util.Formatter
import java.util.HashMap
import java.util.HashSet
import java.util.Properties
import okhttp3.EncodedFormBody
import org.json.JSONException
import org.json.JSONStringer

class DataHolder : RequestTemplate, WriteCallback {
    val mode: Int
    var first: Any? = null
    var second: Any? = null

    constructor(
        mode: Int,
        c: Char,
    ) {
        this.mode = mode
    }

    constructor(
        mode: Int,
        b: Byte,
    ) {
        this.mode = mode
        when (mode) {
            9 -> {
                first = HashMap<Long, RecordEntry>()
                second = HashSet<String>()
            }

            else -> {
                first = Choreographer.getInstance()
                second = Looper.myLooper()
            }
        }
    }

    constructor(mode: Int) {
        // The mode argument is not used, and this holder is always mode 8, with the two empty
        // lists that addParam and buildSnapshot use.
        this.mode = 8
        first = ArrayList<String>()
        second = ArrayList<String>()
    }

    constructor(owner: com.otaliastudios.zoom.OooOo_2) {
        mode = 4
        first = owner
        second = ArrayList<Any?>()
    }

    constructor(serializer: JsInterfaceRegistry, batch: TaskBatch) {
        mode = 3
        first = serializer
        second = batch
    }

    constructor(bounds: RowBounds) {
        mode = 1
        // Copying the bounds keeps offsets fixed even if the caller later changes its bounds; rows
        // 3 to 7, for example, give a table of five slots.
        first = RowBounds(bounds)
        second = arrayOfNulls<BarcodeCell>(bounds.maxRow - bounds.minRow + 1)
    }

    constructor(
        activity: Activity,
        fragment: Fragment,
    ) {
        mode = 6
        first = WeakReference<Activity>(activity)
        second = WeakReference<Fragment>(fragment)
    }

    @Throws(JSONException::class)
    override fun toJson(): String {
        first as JsInterfaceRegistry
        val batch = second as TaskBatch
        val stringer = JSONStringer()
        // The result looks like {"logs":[{...},{...}]}, with each task writing its own keys into
        // an object that is opened and closed around it.
        stringer.`object`()
        stringer.key("logs").array()

        val logRecords = batch.tasks

        for (log in logRecords) {
            stringer.`object`()
            val writable: JsonWritable = log as Task
            writable.write(stringer)
            stringer.endObject()
        }

        stringer.endArray()
        stringer.endObject()

        return stringer.toString()
    }

    override fun writeEntries(other: RecordEntry) {
        val dest: HashMap<Long, RecordEntry> = first as HashMap<Long, RecordEntry>
        val hash = other.id
        val name = other.name
        val log = dest[hash]

        if (log == null) {
            // The first entry stored for an id is the object itself, so later merges change that
            // same instance.
            dest[hash] = other
            (second as HashSet<String>).add(name)
            return
        }

        val otherFlags = other.flags
        // After the compatibility check, flags are ORed in and never cleared; stored [T,F,F]
        // merged with [F,F,T] becomes [T,F,T].
        log.assertCompatible(otherFlags.size, other.id, name)

        val destFlags = log.flags

        for (i in destFlags.indices) {
            if (otherFlags[i]) {
                destFlags[i] = true
            }
        }
    }

    override fun logHeaders(
        url: URL,
        headers: HashMap<String, String>,
    ) {
        if (AppLog.logLevel <= Log.VERBOSE) {
            AppLog.verbose("Calling $url...")

            // Working on a copy leaves the caller's header map unmasked.
            val normalized = HashMap(headers)
            val secret = normalized["App-Secret"]

            secret?.let {
                // All but the last eight characters are masked; a 12-character secret becomes four
                // stars plus eight characters, while a secret shorter than eight is fully starred
                // and the substring is empty.
                val hidden = it.length - if (it.length < 8) 0 else 8
                val stars = CharArray(hidden)
                Arrays.fill(stars, '*')

                normalized["App-Secret"] = String(stars) + it.substring(hidden)
            }

            AppLog.verbose("Headers: $normalized")
        }
    }

    // Layout: 2-byte protocol, 2-byte properties length, properties, remaining bytes.
    @Throws(IOException::class)
    fun readPacket(packet: ByteArray?) {
        if (packet == null) {
            return
        }

        val buffer = ByteBuffer.wrap(packet)

        val expectedProtocol = ProtocolConstants.CURRENT_VERSION
        val protocolBytes = ByteArray(2)

        // Each bulk get advances the buffer position, so the protocol, length, properties and
        // remaining bytes are read in sequence; both two-byte numbers are little-endian, so bytes
        // [0x02, 0x01] give 0x0102.
        buffer[protocolBytes]
        val actualProtocol = ProtocolVersion()
        actualProtocol.value =
            (0xFF00 and ((protocolBytes[1].toInt()) shl 8)) + (0x00FF and protocolBytes[0].toInt())
        if (expectedProtocol != actualProtocol) {
            throw ProtocolException(
                "unknow protocl [" + Arrays.toString(packet) + "]",
            )
        }

        // The length and properties are only read when more than four bytes exist, and the
        // properties only when their length fits; a 10-byte packet with length 3 leaves 10-2-3-2 =
        // 3 remaining bytes.
        if (packet.size - 2 > 2) {
            val lengthBytes = ByteArray(2)

            buffer[lengthBytes]

            val propsLength =
                (0xFF00 and ((lengthBytes[1].toInt()) shl 8)) + (0xFF and lengthBytes[0].toInt())

            if (packet.size - 2 - 2 >= propsLength) {
                val propsBytes = ByteArray(propsLength)
                buffer[propsBytes]

                val properties = first as Properties
                properties.load(ByteArrayInputStream(propsBytes))

                val remaining = packet.size - 2 - propsLength - 2

                if (remaining > 0) {
                    val otherData = ByteArray(remaining)

                    second = otherData

                    buffer[otherData]
                }
            }
        }
    }

    fun buildSnapshot(): EncodedFormBody {
        // Names and values are parallel lists, so index i of each forms one pair, in the order
        // addParam added them.
        return EncodedFormBody(first as ArrayList<String>, second as ArrayList<String>)
    }

    fun addParam(
        name: String,
        value: String,
    ) {
        val params = first as ArrayList<String>
        params.add(okhttp3.FormEncoding.formEncode(0, 0, 91, name, " \"':;<=>@[]^`{}|/\\?#&!$(),~"))

        val values = second as ArrayList<String>
        values.add(okhttp3.FormEncoding.formEncode(0, 0, 91, value, " \"':;<=>@[]^`{}|/\\?#&!$(),~"))
    }

    fun findNearest(index: Int): BarcodeCell? {
        val allocations = second as Array<BarcodeCell?>
        val exact = allocations[offsetIndex(index)]

        if (exact != null) {
            return exact
        }

        val maxOffset = 5

        // Starting at the exact slot, the search moves outward up to four slots, trying left
        // before right at each distance; with minRow 10 and index 12, slot 2 is tried, then 1, 3,
        // 0, 4 and so on up to 6, and null is returned if all are empty.
        for (i in 1..<maxOffset) {
            val left = offsetIndex(index) - i

            if (left >= 0 && allocations[left] != null) {
                return allocations[left]
            }

            val right = offsetIndex(index) + i

            if (right < allocations.size && allocations[right] != null) {
                return allocations[right]
            }
        }

        return null
    }

    fun offsetIndex(index: Int): Int {
        // The index must lie between minRow and maxRow, otherwise the array lookup in findNearest
        // throws.
        return index - (first as RowBounds).minRow
    }

    override fun toString(): String {
        when (mode) {
            1 -> {
                var j = 0
                val sb = Formatter()

                // Each slot prints one line with its index, blank for an empty slot; use closes
                // the Formatter after its text has been taken.
                val str = sb.use {
                    for (alloc in second as Array<BarcodeCell?>) {
                        if (alloc == null) {
                            sb.format("%3d:    |   %n", j)
                        } else {
                            sb.format("%3d: %3d|%3d%n", j, alloc.OooO0o, alloc.OooO0o0)
                        }

                        j++
                    }

                    sb.toString()
                }

                return str
            }

            5 -> {
                return "ApkExternalInfo [p=" +
                    (first as Properties?) +
                    ", otherData=" +
                    Arrays.toString(second as ByteArray?) +
                    "]"
            }

            else -> {
                return super.toString()
            }
        }
    }
}
