/*
 * Lets one class fill several callback roles, with the mode value and the one untyped handle, both
 * set by the chosen constructor, deciding which role applies. The handle can be a record stream, a
 * thread pool, a content provider client, an object pool, a text watcher, a download request or an
 * activity. Each method casts the handle to the type its role expects, so a method can only be
 * called on an instance built by the matching constructor. For downloads, OkHttp calls onResponse
 * or onFailure with the same mode, and both pick the same kind of listener for that mode.
 */
package app.download

import android.app.Activity
import android.content.ContentProviderClient
import android.content.Context
import android.content.Intent
import android.database.Cursor
import android.net.Uri
import android.os.RemoteException
import android.util.Log
import android.widget.EditText
import app.callback.WriteCallback2
import app.concurrent.PoolThreadFactory
import app.dispatch.Task
import app.entry.AppEntry
import app.io.DownloadListener
import app.io.FileIo
import app.output.CompactDataOutput
import app.owner.DownloadListenerOwner
import app.owner.FadeListenerOwner
import app.pool.DownloadEntry
import app.posting.PostedTask
import app.progress.ProgressListener
import app.record.RecordEntry
import app.record.WriteCallback
import app.task.TaskListener
import app.text.EditTextWatcher
import app.transfer.DownloadRequest
import com.Belnofen.WoodenLetter.program.filetools.audio.AudioTask
import com.Belnofen.WoodenLetter.program.imageutils.qrcode.CaptureTask
import com.litesuits.common.io.FileUtils
import com.microsoft.appcenter.analytics.Analytics
import java.io.File
import java.io.IOException
import java.io.OutputStream
import java.util.ArrayDeque
import java.util.concurrent.ExecutorService
import java.util.concurrent.SynchronousQueue
import java.util.concurrent.ThreadPoolExecutor
import java.util.concurrent.TimeUnit
import okhttp3.Call
import okhttp3.Callback
import okhttp3.Response
import org.slf4j.helpers.OooOOO0_2

class CallbackAdapter
    : DownloadListener, Callback, TaskListener, ProgressListener, WriteCallback, WriteCallback2 {
    val mode: Int
    var handle: Any?

    constructor(mode: Int, value: Any?) {
        this.mode = mode
        handle = value
    }

    constructor(mode: Int, flag: Boolean) {
        this.mode = mode
        handle = null
    }

    @Throws(IOException::class)
    constructor(stream: OutputStream) {
        // The header is written during construction, so building this adapter can already throw
        // IOException from the underlying stream.
        mode = 13
        val recordStream = CompactDataOutput(stream)
        handle = recordStream
        recordStream.writeByte(1)
        recordStream.writeChar(0xC0C0)
        recordStream.writeChar(0x1007)
    }

    constructor(mode: Int) {
        this.mode = mode
        handle = when (mode) {
            11 -> ArrayDeque<DownloadEntry>(0)
            else -> CommonUtils.INITIAL_VALUE
        }
    }

    constructor(factory: PoolThreadFactory) {
        mode = 7
        // With zero core threads and a SynchronousQueue, each submitted task goes straight to an
        // idle thread or starts a new one, and idle threads end after 60 seconds, so an unused
        // pool shrinks to none.
        val pool = ThreadPoolExecutor(
            0,
            Int.MAX_VALUE,
            60L,
            TimeUnit.SECONDS,
            SynchronousQueue(),
            factory,
        )
        handle = pool
    }

    constructor(
        context: Context,
        uri: Uri,
    ) {
        mode = 14
        // The result is null when no provider matches the URI; query and close both allow for that
        // null handle.
        handle = context.contentResolver.acquireUnstableContentProviderClient(uri)
    }

    constructor(
        text: EditText,
    ) {
        mode = 12
        handle = EditTextWatcher(text)
    }

    override fun onStart(task: Task) {
        handle as Analytics
    }

    override fun onFailure(
        task: Task,
        e: Exception,
    ) {
        handle as Analytics
    }

    // Writes the entry once if any of its flags is set; flags are packed eight to a byte.
    override fun writeEntries(preparePermission: RecordEntry) {
        // Example with ten flags where only flags 0 and 9 are set: the size 10 is written, then
        // byte 0x01 once eight flags are packed, then the leftover byte 0x02 because flag 9 sits
        // at bit 1 of the second byte.
        val it = handle as CompactDataOutput

        val pp = preparePermission.flags
        for (i in pp.indices) {
            if (!pp[i]) {
                continue
            }

            try {
                it.writeByte(17)
                it.writeLong(preparePermission.id)
                it.writeUTF(preparePermission.name)

                val pp = preparePermission.flags

                it.writeVarInt(pp.size)

                var bitIndex = 0
                var byte = 0

                for (i in pp.indices) {
                    if (pp[i]) {
                        byte = byte or (1 shl bitIndex)
                    }

                    if (++bitIndex == 8) {
                        it.writeByte(byte)
                        bitIndex = 0
                        byte = 0
                    }
                }

                if (bitIndex > 0) {
                    it.writeByte(byte)
                }
            } catch (ex: IOException) {
                throw RuntimeException(ex)
            }

            break
        }
    }

    fun postToThread(
        description: AudioTask,
        runnable: Runnable,
    ) {
        val it = handle as AppEntry

        // The lock on the entry keeps its running state from changing between the check and the
        // post; when called on the entry's own thread, the task runs inline while the lock is
        // still held.
        synchronized(it) {
            if (it.isRunning()) {
                val runnable2 = PostedTask(it, description, runnable)

                if (Thread.currentThread() == it.thread) {
                    runnable2.run()
                } else {
                    it.handler.post(runnable2)
                }
            }
        }
    }

    override fun onFinish(task: Task) {
        handle as Analytics
    }

    @Synchronized
    fun recycle(entry: DownloadEntry) {
        // Clearing source and target before pooling keeps pooled entries from holding on to those
        // objects; the method is synchronized because ArrayDeque is not thread-safe.
        entry.source = null
        entry.target = null

        val it = handle as ArrayDeque<DownloadEntry>
        it.offer(entry)
    }

    override fun query(
        uri: Uri?,
        projection: Array<String?>?,
        selectionArgs: Array<String?>?,
    ): Cursor? {
        val client = handle as ContentProviderClient?
        if (client == null) {
            return null
        }

        try {
            // The selection binds the first element of selectionArgs to the single placeholder;
            // because the client is unstable, a provider that dies shows up here as a
            // RemoteException.
            return client.query(uri!!, projection, "query = ?", selectionArgs, null, null)
        } catch (e: RemoteException) {
            Log.w("FontsProvider", "Unable to query the content provider", e)
            return null
        }
    }

    @Throws(IOException::class)
    override fun onResponse(
        call: Call,
        response: Response,
    ) {
        when (mode) {
            2 -> {
                val request = handle as DownloadRequest
                val body = response.body!!

                // Mode 2 reads the whole body into memory before writing the file, then checks
                // that the file exists before reporting success.
                val bytes = body.bytes()

                FileUtils.writeByteArrayToFile(request.destination as File?, bytes)

                val file = request.destination as File?
                if (file != null && file.exists()) {
                    OooOOO0_2.runOnMainThread(CaptureTask(request, 12, response))
                } else {
                    val listener = request.listener as DownloadListenerOwner?
                    listener?.onError(
                        Exception("File(" + (request.destination as File?)?.name + ") download failed!"),
                    )
                }
            }

            else -> {
                val request = handle as DownloadRequest
                val body = response.body!!
                val stream = body.source().inputStream()
                val fos = request.destination as OutputStream?

                if (fos != null) {
                    val result = runCatching {
                        // The nested use blocks close fos, then stream, then response, even when
                        // the copy throws, and runCatching turns any such exception into the error
                        // reported below.
                        response.use { stream.use { fos.use { stream.copyTo(fos) } } }
                    }

                    if (result.isSuccess) {
                        OooOOO0_2.runOnMainThread(CaptureTask(request, 13, response))
                    }

                    result.exceptionOrNull()?.let {
                        (request.listener as FadeListenerOwner?)?.onError(
                            Exception("File(" + it.message + ") download failed!"),
                        )
                    }
                } else {
                    // With no destination, the body stream and response are still closed so the
                    // connection is released.
                    stream.close()
                    response.close()
                }
            }
        }
    }

    override fun startActivityForResult2(
        intent: Intent?,
        requestCode: Int,
    ) {
        (handle as Activity).startActivityForResult(intent, requestCode)
    }

    override fun onFailure(
        call: Call,
        e: IOException,
    ) {
        when (mode) {
            // The listener type follows the same mode split as onResponse, so one request reports
            // all its outcomes to the same listener.
            2 -> ((handle as DownloadRequest).listener as DownloadListenerOwner?)?.onError(e)
            else -> ((handle as DownloadRequest).listener as FadeListenerOwner?)?.onError(e)
        }
    }

    override fun close() {
        val client = handle
        if (client != null) {
            // The checks run in order and the first match wins; a null handle closes nothing, and
            // any other handle is cast and released as a ContentProviderClient.
            if (client is AutoCloseable) {
                client.close()
                return
            }

            if (client is ExecutorService) {
                FileIo.shutdown(client)
                return
            }

            (client as ContentProviderClient).release()
        }
    }

    override fun toString(): String {
        return when (mode) {
            6 -> "ObservableProperty(value=" + (handle as Float?) + ")"
            else -> super.toString()
        }
    }
}
