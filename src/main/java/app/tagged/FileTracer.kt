package app.tagged

import android.os.Handler
import android.os.HandlerThread
import android.os.Message
import android.util.Log
import java.io.File
import java.io.FileWriter
import java.io.Writer
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/** The sign-in SDK's log levels that reach the file (4 info to 32 header), also the copy chunk size. */
object TraceDefaults {
    @JvmField
    var level = 0x3c
}

/** Settings of a file tracer: its level and the folder that holds its log file. */
class TraceOptions {
    @JvmField
    var level = TraceDefaults.level

    @JvmField
    var folder = File(System.getProperty("java.io.tmpdir") ?: ".", "openSDK_LOG")
}

/** One buffer of formatted log lines. */
class TraceBuffer {
    @JvmField
    val text = StringBuilder()
}

/** Writes one log line, like logcat. */
open class Tracer {
    open fun trace(priority: Int, thread: Thread, time: Long, tag: String?, msg: String?, tr: Throwable?) {
        val level = when (priority) {
            1, 2 -> Log.VERBOSE
            4 -> Log.INFO
            8 -> Log.WARN
            else -> Log.ERROR
        }
        Log.println(level, tag ?: "", (msg ?: "") + if (tr != null) "\n" + Log.getStackTraceString(tr) else "")
    }
}

object Tracers {
    @JvmField
    val logcat = Tracer()
}

/**
 * Collects log lines in writeBuffer and appends them, on its own thread, to a dated file of
 * options.folder: the buffers swap, so writing goes on while the read buffer is saved.
 */
class FileTracer : Tracer(), Handler.Callback {
    @JvmField var released = false
    @JvmField var options = TraceOptions()
    @JvmField var bufferA = TraceBuffer()
    @JvmField var bufferB = TraceBuffer()
    @JvmField var writeBuffer = bufferA
    @JvmField var readBuffer = bufferB
    @JvmField var charBuffer = CharArray(TraceDefaults.level)
    lateinit var handlerThread: HandlerThread
    @JvmField var handler: Handler? = null
    private var writer: Writer? = null

    override fun trace(priority: Int, thread: Thread, time: Long, tag: String?, msg: String?, tr: Throwable?) {
        if (released) return
        val line = SimpleDateFormat("yy.MM.dd.HH:mm:ss.SSS", Locale.US).format(Date(time)) +
            " $priority [${thread.name}][$tag] $msg" + (if (tr != null) "\n" + Log.getStackTraceString(tr) else "") + "\n"
        synchronized(this) { writeBuffer.text.append(line) }
        handler?.let { if (!it.hasMessages(1024)) it.sendEmptyMessageDelayed(1024, 10_000L) }
    }

    override fun handleMessage(msg: Message): Boolean {
        if (msg.what == 1024) flush()
        return true
    }

    /** Swaps the buffers and appends what was written to the log file. */
    @Synchronized
    fun flush() {
        if (released) return
        val saved = writeBuffer
        writeBuffer = readBuffer
        readBuffer = saved
        val text = saved.text
        if (text.isEmpty()) return
        try {
            val out = writer ?: run {
                options.folder.mkdirs()
                val name = "openSDK_LOG." + SimpleDateFormat("yy.MM.dd.HH", Locale.US).format(Date()) + ".log"
                FileWriter(File(options.folder, name), true).also { writer = it }
            }
            var start = 0
            while (start < text.length) {
                val end = minOf(text.length, start + charBuffer.size)
                text.getChars(start, end, charBuffer, 0)
                out.write(charBuffer, 0, end - start)
                start = end
            }
            out.flush()
        } catch (e: Exception) {
            Log.e("FileTracer", "write failed", e)
        }
        text.setLength(0)
    }

    @Synchronized
    fun closeStreams() {
        try {
            writer?.close()
        } catch (ignored: Exception) {
        }
        writer = null
        released = true
    }
}
