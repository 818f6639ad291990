/*
 * Acts as one multipurpose holder whose role is picked by its constructor: a ZIP archive writer
 * over a FileOutputStream, a fragment pager, a form-POST search client, a store of board sessions
 * and round entries, or a list screen that starts a background thread. Every constructor fixes
 * mode and puts role-specific objects into the untyped fields offset, items, current and source.
 * Each method casts those fields back, so it works only on an instance built by the matching
 * constructor. For ZIP output, writeLocalEntry runs once per entry and writeCentralDirectory runs
 * last. Both depend on offset counting every byte sent to the stream.
 */
package com.Belnofen.WoodenLetter.program.dailyutils.game2048

import android.content.Context
import android.content.pm.PackageInfo
import android.content.pm.PackageManager
import android.text.format.Formatter
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.RecyclerView
import app.listeners.FragmentArgs
import com.Belnofen.WoodenLetter.BaseActivity
import com.Belnofen.WoodenLetter.R
import com.Belnofen.WoodenLetter.TaskThread
import com.Belnofen.WoodenLetter.daily.BookSnapshot
import com.Belnofen.WoodenLetter.program.dailyutils.WorkerThread
import com.Belnofen.WoodenLetter.program.devicetools.appmanager.AppInfo
import com.Belnofen.WoodenLetter.program.devicetools.appmanager.DispatchCallback
import com.Belnofen.WoodenLetter.services.ApiClient2
import okhttp3.FormEncoding
import okhttp3.EncodedFormBody
import okhttp3.Request
import app.capture.AppSortComparator
import ziputil.ZipEntry2
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.io.RandomAccessFile
import java.util.Arrays
import java.util.Collections
import java.util.LinkedList
import java.util.TreeMap

class AppListController(
    @JvmField val mode: Int,
    @JvmField var offset: Int = 0,
    @JvmField var items: Any? = null,
    @JvmField var current: Any? = null,
    @JvmField var source: Any? = null,
) {
    /** The message shown above the issue list (SudokuSheetContentBuilder, action 0). */
    @JvmField var msg: Any? = null

    /**
     * Pager role. items holds the page fragments, source holds the manager, and current starts
     * null, so the first showPage call runs without a slide animation.
     */
    constructor(manager: FragmentManager, fragments: ArrayList<Fragment>) :
            this(3, source = manager, items = fragments)

    /**
     * Search role. The page list is copied before wrapping, so later changes to the caller's list
     * do not show through current.
     */
    constructor(page: Int, searchTags: String, queryPhrase: String, pages: List<*>) :
            this(
                1,
                source = searchTags,
                offset = page,
                items = queryPhrase,
                current = Collections.unmodifiableList(ArrayList(pages)),
            )

    /**
     * Search-client role used by searchPhrase, whose response is delivered to the DispatchCallback
     * stored in current.
     */
    constructor() : this(5, offset = 1, items = "") {
        current = DispatchCallback(26, this)
    }

    constructor(activity: FragmentArgs) : this(
        2,
        offset = activity.type,
        items = activity.host as BaseActivity,
        current = ArrayList<Any>(),
        source = activity.listView as RecyclerView,
    ) {
        // A type of 3 starts a WorkerThread; any other type starts a TaskThread. Either way the
        // thread starts during construction, before the caller gets the instance.
        if (offset == 3) {
            WorkerThread(1, this).start()
        } else {
            TaskThread(1, this).start()
        }
    }

    constructor(ooo: BookSnapshot) : this(
        0,
        offset = ooo.selectedId,
        items = LinkedHashMap<String, RoundEntry>(),
        current = null,
        source = TreeMap<Int, SessionRecord>()
    ) {
        // Sessions are keyed by board size and records by title. With duplicate keys the later
        // element wins, although in a LinkedHashMap the key keeps the position of its first
        // insertion.
        val roundEntries = ooo.records as List<RoundEntry>
        for (record in ooo.sessions as List<SessionRecord>) {
            (source as TreeMap<Int, SessionRecord>)[record.getBoardSize()] = record
        }
        for (roundEntry in roundEntries) {
            (items as LinkedHashMap<String, RoundEntry>)[roundEntry.record.title] = roundEntry
        }
        current = roundEntries
    }

    /**
     * ZIP-writer role. items collects the written entries for the central directory, and current
     * holds the names already written.
     */
    constructor(stream: FileOutputStream) : this(
        4,
        offset = 0, // running count of bytes written
        items = LinkedList<ZipEntry2>(),
        current = HashSet<String>(),
        source = stream
    )

    companion object {
        @JvmStatic
        fun sortApps(apps: MutableList<AppInfo>) {
            // Any stored sort setting other than 0, 1 or 2 leaves the list in its incoming order.
            if (apps.size == 0) return
            when (BaseActivity.getShareData("app_manager_sort", 0)) {
                0 -> {
                    apps.sortWith(AppSortComparator(4))
                }

                1 -> {
                    apps.sortWith(AppSortComparator(5))
                }

                2 -> {
                    apps.sortWith(AppSortComparator(6))
                }
            }
        }

        // Returns null for a null package. If the package lookup fails or its file is missing,
        // summary and size stay unset.
        @JvmStatic
        fun buildAppInfo(
            activity: Context, pm: PackageManager, packageInfo: PackageInfo?
        ): AppInfo? {
            if (packageInfo == null) return null
            val ai = AppInfo()
            // The size comes from the file at sourceDir, so it reflects only that one file. The
            // summary is the same byte count formatted for display by the platform Formatter for
            // the given context.
            ai.icon = pm.getApplicationIcon(packageInfo.applicationInfo!!)
            ai.label = packageInfo.applicationInfo!!.loadLabel(pm).toString()
            ai.versionName = packageInfo.versionName
            ai.packageName = packageInfo.packageName
            try {
                val info = pm.getApplicationInfo(packageInfo.packageName, 0)

                val file = File(info.sourceDir)
                if (file.exists()) {
                    val size = file.length()
                    ai.summary = Formatter.formatFileSize(activity, size)
                    ai.size = size
                }
            } catch (e: PackageManager.NameNotFoundException) {
                e.printStackTrace()
            }

            // firstInstallTime is in milliseconds since the epoch, as PackageInfo reports it.
            ai.installTime = packageInfo.firstInstallTime //记录首次安装时间

            return ai
        }
    }

    @Throws(IOException::class)
    fun writeLocalEntry(arg: ZipEntry2) {
        val out = source as FileOutputStream
        val path = arg.name
        val names = current as HashSet<String>
        // Each name is written only once.
        if (names.contains(path)) {
            return
        }

        val fileSource = arg.fileSource
        val inputStream = arg.data
        var bytesCount = 0L
        // Entry backed by the source file without a known data offset: resolve it first.
        if (inputStream == null && arg.dataOffset < 0 && fileSource != null) {
            // locateData is expected to set dataOffset, which the copy loop below uses to seek in
            // the source file.
            arg.locateData()
        }

        // Remember where the local header starts, for the central directory.
        arg.localHeaderOffset = offset

        // An entry built through a temporary source is finalised here. Sizes, CRC and the buffered
        // bytes are taken from it before the header is written, because the header needs them.
        val sized = arg.tempSource
        if (sized != null) {
            sized.close()
            arg.uncompressedSize = sized.uncompressedSize
            val bytes = sized.buffer.toByteArray()
            arg.data = bytes
            arg.compressedSize = bytes.size
            arg.crc = sized.crc
        }

        writeInt(67324752) // local file header signature

        writeShort(arg.versionNeeded)
        writeShort(arg.flags)
        writeShort(arg.method)
        writeShort(arg.modTime)
        writeShort(arg.modDate)
        writeInt(arg.crc)
        writeInt(arg.compressedSize)
        writeInt(arg.uncompressedSize)
        // The length is counted in UTF-8 bytes, matching what writeString writes, not in
        // characters.
        writeShort(arg.name.toByteArray().size.toShort())

        // For stored entries, pad the extra field so the entry data starts at a multiple of 4.
        arg.padding = 0
        if (arg.method.toInt() == 0 && arg.uncompressedSize > 0) {
            // At this point offset is just past the name-length field, so offset + 2 (skipping the
            // extra-length field) is where the name will start. Example: a header at 0 gives
            // offset 28 and nameStart 30. A 9-byte name and no extra give 39 % 4 = 3, so padding
            // is 1 and the data starts at 40.
            val nameStart = offset + 2
            val padding = ((arg.name.toByteArray().size + nameStart + arg.extra.size) % 4L).toInt().toShort()
            if (padding > 0) {
                arg.padding = (4 - padding).toShort()
            }
        }
        writeShort((arg.extra.size + arg.padding).toShort())

        writeString(arg.name)
        out.write(arg.extra)
        // Direct writes to out bypass the helpers, so offset must be advanced by hand to keep
        // later header offsets right.
        offset += arg.extra.size

        if (arg.padding > 0) {
            out.write(ZipEntry2.PADDING_BYTES, 0, arg.padding.toInt())
            offset += arg.padding
        }

        val data = arg.data
        if (data == null) {
            val file = fileSource.file as RandomAccessFile
            file.seek(arg.dataOffset)

            // Copies compressedSize bytes in chunks of at most 8096. Example: 20000 bytes are read
            // as 8096, 8096 and then 3808. A read that returns no bytes before the total is
            // reached throws instead of looping forever.
            val min = Math.min(arg.compressedSize, 8096)
            val buffer = ByteArray(min)
            while (bytesCount != arg.compressedSize.toLong()) {
                val bytesRead =
                    file.read(buffer, 0, Math.min(arg.compressedSize - bytesCount, min.toLong()).toInt())
                if (bytesRead > 0) {
                    out.write(buffer, 0, bytesRead)
                    offset += bytesRead
                    bytesCount += bytesRead.toLong()
                } else {
                    throw IllegalStateException(
                        String.format(
                            "EOF reached while copying %s with %d bytes left to go",
                            arg.name,
                            arg.compressedSize - bytesCount
                        )
                    )
                }
            }
        } else {
            out.write(data)
            offset += data.size
        }
        (items as LinkedList<ZipEntry2>).add(arg)
        names.add(path)
    }
    /**
     * Builds a form body with the fields page and phrase. The body is encoded through FormEncoding
     * with an explicit escape set and then posted. enqueue returns at once, and OkHttp calls the
     * DispatchCallback from the no-argument constructor on its own thread.
     */
    fun searchPhrase(page: Int, phrase: String) {
        val instance = ApiClient2.getClient()
        val encodedNames = ArrayList<String>()
        val encodedStrings = ArrayList<String>()
        // Encode the parameters
        val escapedArg = page.toString()
        encodedNames.add(FormEncoding.formEncode(0, 0, '['.code, "page", " \"':;<=>@[]^`{}|/\\?#&!$(),~"))
        encodedStrings.add(FormEncoding.formEncode(0, 0, '['.code, escapedArg, " \"':;<=>@[]^`{}|/\\?#&!$(),~"))

        val escapedArg1 = phrase
        encodedNames.add(FormEncoding.formEncode(0, 0, '['.code, "phrase", " \"':;<=>@[]^`{}|/\\?#&!$(),~"))
        encodedStrings.add(FormEncoding.formEncode(0, 0, '['.code, escapedArg1, " \"':;<=>@[]^`{}|/\\?#&!$(),~"))
        //data
        val requestBody = EncodedFormBody(encodedNames, encodedStrings)

        //请求
        val builder = Request.Builder()
        builder.url("https://api.example/app/jiki-pedia")
        builder.method("POST", requestBody)
        val request = builder.build()
        val call = instance.newCall(request)
        // Send request to enqueue & handle response
        call.enqueue(current as DispatchCallback)
    }

    @Throws(IOException::class)
    fun writeCentralDirectory() {
        val out = source as FileOutputStream?
        val start = offset
        val entries = items as LinkedList<ZipEntry2>

        // Write out the central directory
        val numEntries = entries.size.toShort()
        for (dropped in entries) {
            writeInt(33639248)
            writeShort(dropped.versionMadeBy)
            writeShort(dropped.versionNeeded)
            writeShort(dropped.flags)
            writeShort(dropped.method)
            writeShort(dropped.modTime)
            writeShort(dropped.modDate)
            writeInt(dropped.crc)
            writeInt(dropped.compressedSize)
            writeInt(dropped.uncompressedSize)
            writeShort(dropped.name.toByteArray().size.toShort())
            // The extra length includes the padding so that it matches the local header, and the
            // same padding bytes are written again below.
            writeShort((dropped.extra.size + dropped.padding).toShort()) // local extra
            writeShort(dropped.comment.length.toShort())
            writeShort(dropped.diskNumber)
            writeShort(dropped.internalAttributes)
            writeInt(dropped.externalAttributes)
            writeInt(dropped.localHeaderOffset)
            writeString(dropped.name)
            out!!.write(dropped.extra)
            offset += dropped.extra.size
            // Same alignment padding as in the local header.
            if (dropped.padding > 0) {
                out.write(ZipEntry2.PADDING_BYTES, 0, dropped.padding.toInt())
                offset += dropped.padding
            }
            writeString(dropped.comment)
        }
        // Example: with directory records totalling 150 bytes starting at offset 4000, the end
        // record stores a size of 150 and a start of 4000.
        val cdSize = offset - start

        // Write out the end of central directory (EOCD) record
        writeInt(101010256)
        writeShort(0.toShort()) // disk number
        writeShort(0.toShort()) // disk where the central directory starts
        writeShort(numEntries) // entries on this disk
        writeShort(numEntries) // entries in total
        writeInt(cdSize)
        writeInt(start)
        // A comment length of zero, followed by an empty comment.
        writeShort(0.toShort())
        writeString("")

        // The stream is closed at the end, and any error from close is swallowed. The writer
        // cannot write any further after this call.
        if (out != null) {
            try {
                out.close()
            } catch (e: Throwable) {
            }
        }
    }

    /**
     * Typed views over the fields filled by the BookSnapshot constructor. They throw if the
     * instance was built for another role.
     */
    val entriesById get() = items as LinkedHashMap<String, RoundEntry>
    val sessionsById get() = source as TreeMap<Int, SessionRecord>
    var entryList: List<RoundEntry>?
        get() = current as List<RoundEntry>?
        set(value) { current = value }

    /**
     * Looks up the session whose board size equals offset, which holds the snapshot's selectedId.
     * It returns null when no session has that size.
     */
    fun getCurrentEntry(): SessionRecord? =
        (source as TreeMap<Int, SessionRecord>)[offset]

    fun updateEntries(ooo: BookSnapshot) {
        val snapshot = ooo
        val roundEntries = source as TreeMap<Int, SessionRecord>
        val value = items as LinkedHashMap<String, RoundEntry>

        for (record in snapshot.sessions as List<SessionRecord>) {
            val point = record.getBoardSize()
            val name = record.title

            val existing = roundEntries[point]
            // Keep the stored record when it is newer
            if (existing != null && existing.moves > record.moves) continue

            roundEntries[record.getBoardSize()] = record

            val oldEntry = value[name]
            // A round entry whose game is already won is kept even if the snapshot has no matching
            // record. Any other entry under that title is dropped before being looked up again.
            if (oldEntry != null && !(oldEntry.record.game.state as GameBoard).won) {
                value.remove(name)
            }

            // Take the last matching entry of the snapshot
            for (roundItem in snapshot.records as List<RoundEntry>) {
                if (roundItem.record.title == name) {
                    value[name] = roundItem
                }
            }
        }

        offset = snapshot.selectedId
        // Clears the cached entry list, so entryList reads null until it is set again.
        current = null
    }

    fun showPage(page: Int) {
        val fragments = items as ArrayList<Any>
        val fragmentManager = source as FragmentManager
        val transaction = fragmentManager.beginTransaction()
        val currentFragment = current as Fragment?
        if (currentFragment != null) {
            // The slide direction follows the page index. Moving from page 1 to 2 slides in from
            // the right, and going back slides in from the left.
            if (page > offset) {
                transaction.setCustomAnimations(
                    R.anim.slide_in_right, R.anim.slide_out_left, 0, 0
                )
            } else {
                transaction.setCustomAnimations(
                    R.anim.slide_in_left, R.anim.slide_out_right, 0, 0
                )
            }
        }
        offset = page
        currentFragment?.let { transaction.hide(it) }
        // The fragment's class name serves as its tag, so an instance the manager already holds is
        // reused. Otherwise the entry in the list is used and added under that tag.
        val nextFragment = fragmentManager.findFragmentByTag(fragments[offset].javaClass.name)
            ?: fragments[page] as Fragment
        current = nextFragment
        if (!nextFragment.isAdded) {
            //无记录则添加
            transaction.add(
                R.id.fragment_container_view,
                nextFragment,
                nextFragment.javaClass.name)
        } else {
            transaction.show(nextFragment)
        }
        // commit schedules the transaction, so the page switch happens on a later pass of the main
        // thread.
        transaction.commit()
    }

    @Throws(IOException::class)
    fun writeInt(i: Int) {
        // Write out an integer as a 4-byte value in little endian order.
        var i = i

        // Lowest byte first. Example: 0x01020304 is written as 04 03 02 01.
        val buf = ByteArray(4)
        for (pos in buf.indices) {
            buf[pos] = (i and 0xff).toByte()
            i = i shr 8
        }
        (source as FileOutputStream).write(buf)
        offset += 4
    }

    @Throws(IOException::class)
    fun writeShort(s: Short) {
        // Write out a short as a 2-byte value in little endian order.
        var s = s

        val buf = ByteArray(2)
        for (pos in buf.indices) {
            buf[pos] = (s.toInt() and 0xff).toByte()
            // This is an arithmetic shift, but only the low two bytes are ever emitted, so the
            // sign of the short does not affect the output.
            s = (s.toInt() shr 8).toShort()
        }
        (source as FileOutputStream).write(buf)
        offset += 2
    }

    @Throws(IOException::class)
    fun writeString(value: String) {
        // Write out the bytes of the string.
        val buf = value.toByteArray()
        (source as FileOutputStream).write(buf)
        // Counts bytes, not characters. A name with multi-byte UTF-8 characters advances offset by
        // more than its length.
        offset += buf.size
    }
}
