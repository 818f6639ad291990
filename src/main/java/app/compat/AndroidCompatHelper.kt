/*
 * Groups several unrelated Android helpers: a data-binding weak-listener factory, a display-cutout
 * window adjuster, reflective lookup of the system property getter, a slide-in animator, and
 * authenticated AES/CBC encryption. encrypt writes the exact byte layout that decrypt parses, and
 * both derive their AES and MAC keys from one keystore secret through deriveHkdfKey. The companion
 * object holds the shared systemPropertyGetter, which only the no-argument constructor fills. It
 * also holds static helpers that write a file into MediaStore, encode ALPN protocol names, and
 * fetch server info over a blocking HTTP call.
 */
package app.compat

import android.animation.Animator
import android.animation.ObjectAnimator
import android.app.Activity
import android.content.ContentResolver
import android.content.ContentValues
import android.content.Context
import android.graphics.Bitmap
import android.net.Uri
import android.os.Build
import android.provider.MediaStore
import android.security.keystore.KeyGenParameterSpec
import android.security.keystore.KeyProperties
import android.util.Log
import android.view.View
import android.view.Window
import android.view.animation.DecelerateInterpolator

import androidx.databinding.WeakListenerFactory
import androidx.databinding.WeakFieldListener
import androidx.databinding.BindingWeakReference
import androidx.databinding.ViewDataBinding

import okio.Buffer as AudioSegment
import app.callback.ResultCallback
import androidx.camera.core.ImageCaptureException as DanmakuConfigBinding
import app.camera.task.AttributeReader
import app.crop.task.ImageTaskHelper
import app.dispatch.InsBinding
import app.errors.MissingErrorHandlerException
import app.listeners2.QueryMap
import app.log.AppUtils
import app.net.UrlBuilder
import org.slf4j.helpers.OooOOO0_2

import com.Belnofen.WoodenLetter.activitys.user.util.AccountCache
import com.Belnofen.WoodenLetter.program.dailyutils.whitenoise.WhitenoiseDataManager
import com.Belnofen.WoodenLetter.services.ApiClient2
import com.Belnofen.WoodenLetter.util.ClipboardUtil

import java.io.EOFException
import java.io.File
import java.io.FileNotFoundException
import java.io.IOException
import java.io.InputStream
import java.io.OutputStream
import java.lang.ref.ReferenceQueue
import java.lang.reflect.Method
import java.nio.ByteBuffer
import java.security.InvalidKeyException
import java.security.KeyStore
import java.security.MessageDigest
import java.security.NoSuchAlgorithmException
import java.util.Calendar

import javax.crypto.Cipher
import javax.crypto.KeyGenerator
import javax.crypto.Mac
import javax.crypto.SecretKey
import javax.crypto.spec.IvParameterSpec
import javax.crypto.spec.SecretKeySpec

import okhttp3.Protocol
import okhttp3.Request

class AndroidCompatHelper : WeakListenerFactory, NotchAdapter {

    /**
     * Wraps the binding and field id in a WeakFieldListener and returns its listener reference.
     * The reference queue is passed through unchanged.
     */
    override fun create(binding: ViewDataBinding?, i: Int, referenceQueue: ReferenceQueue<*>?): BindingWeakReference? {
        return WeakFieldListener(binding, i, referenceQueue).listener
    }

    /**
     * The attributes are edited and then assigned back, because the window applies a changed
     * layout mode only when its attributes are set.
     */
    override fun adjustWindow(window: Window) {
        val layoutParams = window.attributes
        androidx.emoji2.text.Api28Helper.layoutInShortEdgesCutout(layoutParams)
        window.attributes = layoutParams
    }

    // Looks up android.os.SystemProperties.get(String) through reflection
    constructor() {
        // Class.forName is tried first and the system class loader second. If both fail the class
        // is null, the method lookup is skipped and the getter stays null.
        val systemPropertiesClass: Class<*>? = try {
            Class.forName("android.os.SystemProperties")
        } catch (e: ClassNotFoundException) {
            Log.e("BangScreenTools", e.message!!)
            try {
                ClassLoader.getSystemClassLoader().loadClass("android.os.SystemProperties")
            } catch (e2: ClassNotFoundException) {
                Log.e("BangScreenTools", e2.message!!)
                null
            }
        }
        var getter: Method? = null
        if (systemPropertiesClass != null) {
            try {
                getter = systemPropertiesClass.getMethod("get", String::class.java)
            } catch (e: Exception) {
                Log.e("BangScreenTools", e.message!!)
            }
        }
        // Writes the shared companion field, so every construction through this constructor
        // replaces the getter, and a failed lookup resets it to null.
        systemPropertyGetter = getter
    }

    /**
     * This constructor does not touch systemPropertyGetter, so the field keeps whatever an earlier
     * no-argument construction stored.
     */
    constructor(variant: Int)

    fun createAnimators(view: View): Array<Animator> {
        val rootView = view.rootView
        // The view starts one root-view width to the left and slides back to its own position.
        // With a 1080-pixel root, translationX runs from -1080 to 0 over 400 ms, slowing toward
        // the end with factor 1.8.
        val slideIn = ObjectAnimator.ofFloat(
            view, "translationX",
            -rootView.width.toFloat(), 0f
        )
        slideIn.duration = 400
        slideIn.interpolator = DecelerateInterpolator(1.8f)
        return arrayOf(slideIn)
    }

    // Input layout: ivLength | iv | macLength | mac | cipherText
    fun decrypt(
        cacheSlot: CacheSlot,
        i: Int,
        entry: KeyStore.Entry,
        bArr: ByteArray
    ): ByteArray {
        // The first byte must be 16 and the byte after the IV must be 32, and everything left is
        // ciphertext. A 98-byte input yields 98-1-16-1-32 = 48 ciphertext bytes. Input shorter
        // than the header throws BufferUnderflowException.
        val wrap = ByteBuffer.wrap(bArr)
        val ivLength = wrap.get()
        if (ivLength.toInt() != 16) {
            throw IllegalArgumentException("Invalid IV length.")
        }
        val iv = ByteArray(ivLength.toInt())
        wrap.get(iv)
        val macLength = wrap.get()
        if (macLength.toInt() != 32) {
            throw IllegalArgumentException("Invalid MAC length.")
        }
        val expectedMac = ByteArray(macLength.toInt())
        wrap.get(expectedMac)
        val cipherText = ByteArray(wrap.remaining())
        wrap.get(cipherText)
        // The entry must be a SecretKeyEntry or the cast throws. The keys are derived exactly as
        // in encrypt, so only data encrypted with the same keystore secret can authenticate.
        val encryptKey = (entry as KeyStore.SecretKeyEntry).getSecretKey()
        val aesKey = deriveHkdfKey(encryptKey, 32)
        val macKey = deriveHkdfKey(encryptKey, 16)
        val secretKeySpec = SecretKeySpec(macKey, "HmacSHA256")
        val mac = Mac.getInstance("HmacSHA256")!!
        mac.init(secretKeySpec)
        // The MAC covers the IV and then the ciphertext, in the same order as encrypt. It is
        // checked before any decryption, so altered input fails with SecurityException and the
        // cipher is never initialised.
        mac.update(iv)
        mac.update(cipherText)
        if (!MessageDigest.isEqual(mac.doFinal(), expectedMac)) {
            throw java.lang.SecurityException("Could not authenticate MAC value.")
        }
        val cipherHolder = CacheSlot.createCipher("AES/CBC/PKCS7Padding", null)
        val secretKeySpec2 = SecretKeySpec(aesKey, "AES")
        val ivParameterSpec = IvParameterSpec(iv)
        val objCipher = cipherHolder.value as Cipher
        // Mode 2 is Cipher.DECRYPT_MODE, and the IV read from the input is the one the encrypting
        // cipher produced.
        objCipher.init(2, secretKeySpec2, ivParameterSpec)
        return objCipher.doFinal(cipherText)
    }

    fun accept(value: Any?) {
        // A non-Throwable value makes the cast throw. A null value is reported with a fresh
        // NullPointerException as the cause.
        val e = value as Throwable?
        OooOOO0_2.reportUndeliverable(
            MissingErrorHandlerException(
                "The exception was not handled due to missing onError handler in the subscribe() method call. Further reading: https://github.com/ReactiveX/RxJava/wiki/Error-Handling | " + e,
                e ?: NullPointerException()
            )
        )
    }

    fun reset() {
    }

    fun updateDigest(inputStream: ByteArray?, imageData: Any?, mediaStoreBucketClass: MessageDigest?) {
    }

    /**
     * Returns a new empty list on every call.
     */
    fun getValue(): Any {
        return ArrayList<Any?>()
    }

    /**
     * Ignores the argument and returns 1 for any input.
     */
    fun getDefaultScale(f2: Float): Float {
        return 1f
    }

    /**
     * Names the scheme that encrypt and decrypt implement: AES/CBC with PKCS7 padding and a
     * 256-bit derived key, authenticated by HmacSHA256.
     */
    fun getAlgorithm(): String {
        return "AES/CBC/PKCS7Padding/256/HmacSHA256"
    }

    fun deleteKey(cacheSlot: CacheSlot, str: String, context: Context) {
        // Field 1 is Calendar.YEAR, so the end date is one year from now.
        val calendar = Calendar.getInstance()
        calendar.add(1, 1) // key valid for one year
        cacheSlot.javaClass
        // Generates a new HmacSHA256 signing key in AndroidKeyStore under the alias str, usable
        // for signing until the end date. It neither reads nor removes an existing entry.
        val keyGenerator = KeyGenerator.getInstance("HmacSHA256", "AndroidKeyStore")
        keyGenerator.init(
            KeyGenParameterSpec.Builder(
                str,
                KeyProperties.PURPOSE_SIGN
            )
                .setKeyValidityForOriginationEnd(calendar.time).build()
        )
        keyGenerator.generateKey()
    }

    // Output layout: ivLength | iv | macLength | mac | cipherText
    fun encrypt(
        cacheSlot: CacheSlot,
        i: Int,
        entry: KeyStore.Entry,
        bArr: ByteArray
    ): ByteArray {
        val encryptKey = (entry as KeyStore.SecretKeyEntry).getSecretKey()
        val aesKey = deriveHkdfKey(encryptKey, 32)
        val macKey = deriveHkdfKey(encryptKey, 16)
        val cipherHolder = CacheSlot.createCipher("AES/CBC/PKCS7Padding", null)
        val secretKeySpec = SecretKeySpec(aesKey, "AES")
        val objCipher = cipherHolder.value as Cipher
        // Mode 1 is Cipher.ENCRYPT_MODE. No IV is supplied, so the provider generates one and it
        // is read back from the cipher to be stored in the output.
        objCipher.init(1, secretKeySpec)
        val iv = objCipher.iv!!
        val doFinal = objCipher.doFinal(bArr)
        val secretKeySpec2 = SecretKeySpec(macKey, "HmacSHA256")
        val mac = Mac.getInstance("HmacSHA256")!!
        mac.init(secretKeySpec2)
        mac.update(iv)
        mac.update(doFinal)
        val doFinal2 = mac.doFinal()
        // The two extra bytes hold the IV and MAC lengths. A 20-byte plaintext pads to 32
        // ciphertext bytes, giving 16 + 2 + 32 + 32 = 82 bytes. The lengths 16 and 32 each fit in
        // one byte.
        val allocate = ByteBuffer.allocate(iv.size + 2 + doFinal2.size + doFinal.size)
        allocate.put(iv.size.toByte())
        allocate.put(iv)
        allocate.put(doFinal2.size.toByte())
        allocate.put(doFinal2)
        allocate.put(doFinal)
        return allocate.array()
    }

    fun notifyResults(
        activity: Activity,
        list: ArrayList<Any?>?,
        list1: ArrayList<Any?>?,
        z: Boolean,
        callback: ResultCallback?
    ) {
        // A null callback ends the call quietly. Only list1 and z reach the callback; activity and
        // list are not used.
        callback ?: return
        callback.onResult(list1, z)
    }

    fun isSupported(sequence: CharSequence?): Boolean {
        // Reports no support for any input, null included.
        return false
    }

    fun getWhiteNoiseManager(context: Context): WhitenoiseDataManager {
        // The instance is first checked without a lock. Inside the class lock it is checked again,
        // so two threads racing past the first check still create only one manager. Passing the
        // application context keeps the manager from holding on to an activity.
        WhitenoiseDataManager.instance?.let { return it }

        synchronized(AndroidCompatHelper::class.java) {
            return WhitenoiseDataManager.instance ?: WhitenoiseDataManager(context.applicationContext).also {
                WhitenoiseDataManager.instance = it
            }
        }
    }

    companion object {
        @JvmField
        var systemPropertyGetter: Method? = null

        @JvmField
        var instance: AndroidCompatHelper? = null

        /**
         * Throws DanmakuConfigBinding with code 1 when the insert returns null, or when writing
         * fails with IOException or SecurityException.
         */
        @JvmStatic
        @Throws(DanmakuConfigBinding::class)
        fun saveToMediaStore(file: File, reader: AttributeReader): Uri {
            val contentResolver = reader.resolver as ContentResolver
            val contentValues = reader.values as ContentValues
            // The values are copied so the reader's own ContentValues are never changed by the
            // pending flag.
            val updatedContentValues = ContentValues(contentValues)
            if (Build.VERSION.SDK_INT >= 29) {
                // On API 29 and above the row is inserted as pending, which hides it from other
                // apps while the bytes are still being written.
                updatedContentValues.put("is_pending", 1)
            }
            var uri: Uri? = null
            try {
                uri = contentResolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, updatedContentValues)
                if (uri == null) {
                    throw DanmakuConfigBinding(1, "Failed to insert a MediaStore URI.", null)
                }
                copyFileToUri(file, uri, contentResolver)
                return uri
            } catch (e: IOException) {
                throw DanmakuConfigBinding(1, "Failed to write to MediaStore URI: $uri", e)
            } catch (e: SecurityException) {
                throw DanmakuConfigBinding(1, "Failed to write to MediaStore URI: $uri", e)
            } finally {
                // Runs on success and on failure whenever a row was created, so a failed copy
                // still clears the pending flag instead of leaving a hidden row.
                if (uri != null && Build.VERSION.SDK_INT >= 29) {
                    val pendingValues = ContentValues()
                    pendingValues.put("is_pending", 0)
                    contentResolver.update(uri, pendingValues, null, null)
                }
            }
        }

        @JvmStatic
        @Throws(IOException::class)
        fun copyFileToUri(file: File, uri: Uri, strokeShape: ContentResolver) {
            // A null stream becomes FileNotFoundException, an IOException, which saveToMediaStore
            // wraps with the URI in its message.
            val outputStream: OutputStream = strokeShape.openOutputStream(uri)
                ?: throw FileNotFoundException("$uri cannot be resolved.")
            outputStream.use { stream ->
                file.inputStream().use { input ->
                    val buffer = ByteArray(1024)
                    var read: Int
                    // Copies in 1024-byte chunks until read returns -1. Both streams are closed by
                    // use even when a write throws.
                    while (input.read(buffer).also { read = it } > 0) {
                        stream.write(buffer, 0, read)
                    }
                }
            }
        }

        @JvmStatic
        fun filterProtocolNames(protocols: List<Protocol>): ArrayList<String> {
            // Drops only HTTP_1_0 and keeps the order of the rest. Each protocol's string form is
            // its ALPN identifier, such as "http/1.1" or "h2".
            return protocols.filter { proto -> proto !== Protocol.HTTP_1_0 }.mapTo(ArrayList()) { it.toString() }
        }

        // Each name is written with a one-byte length prefix
        @JvmStatic
        @Throws(EOFException::class)
        fun encodeAlpnProtocols(protocols: List<Protocol>): ByteArray {
            // For [HTTP_1_1, HTTP_2] the result is 8, "http/1.1", 2, "h2", which is 12 bytes in
            // all.
            val arrayByte = AudioSegment()
            filterProtocolNames(protocols).forEach { proto ->
                arrayByte.writeByte(proto.length)
                arrayByte.writeUtf8(proto)
            }
            return arrayByte.readByteArray(arrayByte.size)
        }

        // HKDF-style expansion with HmacSHA256
        @JvmStatic
        @Throws(InvalidKeyException::class, NoSuchAlgorithmException::class)
        fun deriveHkdfKey(secretKey: SecretKey, outputLength: Int): ByteArray {
            // The secret key is the HMAC key directly. Each block is HMAC over the previous block
            // followed by a one-byte counter starting at 1, with an empty first block. Blocks are
            // concatenated and the last one is cut to fit.
            if (outputLength < 1) {
                throw IllegalArgumentException("Output data length must be greater than zero.")
            }
            val mac = Mac.getInstance("HmacSHA256")!!
            mac.init(secretKey)
            val hashLength = mac.macLength
            // With a 32-byte HMAC, an outputLength of 16 or 32 needs one round and 40 needs two
            // (32 + 8 bytes). The 255-round cap exists because the counter is a single byte.
            val iterations = Math.ceil(outputLength.toDouble() / hashLength.toDouble()).toInt()
            if (iterations > 255) {
                throw IllegalArgumentException("Output data length must be maximum of 255 * hash-length.")
            }
            var intermediateHash = ByteArray(0)
            val buffer = ByteBuffer.allocate(outputLength)
            var bytesRemaining = outputLength
            for (i in 1..iterations) {
                mac.update(intermediateHash)
                mac.update(i.toByte())
                // doFinal also resets the Mac, so the next round starts fresh with the same key.
                intermediateHash = mac.doFinal()
                val length = Math.min(bytesRemaining, intermediateHash.size)
                buffer.put(intermediateHash, 0, length)
                bytesRemaining -= length
            }
            return buffer.array()
        }

        @JvmStatic
        fun isDalvikVm(): Boolean = System.getProperty("java.vm.name") == "Dalvik"

        @JvmStatic
        fun dispatchPause() {
            for (task in ImageTaskHelper.tasks) {
                task.javaClass
                dispatchPause()
            }
        }

        @JvmStatic
        fun dispatchResume() {
            for (task in ImageTaskHelper.tasks) {
                task.javaClass
                dispatchResume()
            }
        }

        @JvmStatic
        fun dispatchStart() {
            for (task in ImageTaskHelper.tasks) {
                task.javaClass
                dispatchStart()
            }
        }

        @JvmStatic
        fun dispatchStop() {
            for (task in ImageTaskHelper.tasks) {
                task.javaClass
                dispatchStop()
            }
        }

        @JvmStatic
        fun dispatchDestroy() {
            for (task in ImageTaskHelper.tasks) {
                task.javaClass
                dispatchDestroy()
            }
        }

        @JvmStatic
        @Throws(IOException::class)
        fun fetchServerInfo(): UrlBuilder {
            val client = ApiClient2.getClient()
            val params = QueryMap()
            params.put("gid", AccountCache.getAccountStatus().toString())
            params.put("version", ClipboardUtil.getVersionCode(AppUtils.getContext()).toString())
            val requestBuilder = Request.Builder()
            requestBuilder.url("https://www.app.example/api/v2/info" + params.toQueryString())
            requestBuilder.get()
            val serverInfo = UrlBuilder(0)
            val response = try {
                client.newCall(requestBuilder.build()).execute()
            } catch (e: Exception) {
                e.toString()
                return serverInfo
            }
            val body = response.body ?: return serverInfo
            // string() reads the whole body into memory, and the body is closed only after that
            // read succeeds.
            serverInfo.body = body.string()
            body.close()
            return serverInfo
        }
    }
}
