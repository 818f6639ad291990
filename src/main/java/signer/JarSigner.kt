package signer

import app.crypto.CryptoConstants
import com.Belnofen.WoodenLetter.program.dailyutils.game2048.AppListController
import ziputil.ZipEntry2
import java.io.ByteArrayInputStream
import java.io.ByteArrayOutputStream
import java.io.OutputStream
import java.math.BigInteger
import java.security.KeyPairGenerator
import java.security.MessageDigest
import java.security.PrivateKey
import java.security.Signature
import java.security.cert.CertificateFactory
import java.security.cert.X509Certificate
import java.text.SimpleDateFormat
import java.util.Base64
import java.util.Date
import java.util.Locale
import java.util.TimeZone
import java.util.jar.Attributes
import java.util.jar.Manifest
import java.util.zip.Inflater

/**
 * Signs an APK the JAR way (v1): MANIFEST.MF with each entry's SHA-1, CERT.SF with the digests of
 * the manifest and its sections, CERT.RSA as a PKCS#7 block. The key is an RSA key with a
 * self-signed certificate, made once a process by [init].
 */
object JarSigner {
    lateinit var certificate: X509Certificate
    lateinit var privateKey: PrivateKey

    private val sha1WithRsa = byteArrayOf(6, 9, 42, -122, 72, -122, -9, 13, 1, 1, 5)
    private val rsaEncryption = byteArrayOf(6, 9, 42, -122, 72, -122, -9, 13, 1, 1, 1)

    @Synchronized
    fun init() {
        if (this::certificate.isInitialized) return
        val pair = KeyPairGenerator.getInstance("RSA").apply { initialize(2048) }.generateKeyPair()
        val name = der(0x30, der(0x31, der(0x30, byteArrayOf(6, 3, 85, 4, 3), der(0x0c, "WebApp".toByteArray()))))
        val now = System.currentTimeMillis()
        val tbs = der(
            0x30, der(0xa0, der(2, byteArrayOf(2))), der(2, BigInteger.valueOf(now).toByteArray()),
            der(0x30, sha1WithRsa, byteArrayOf(5, 0)), name,
            der(0x30, time(now - 86_400_000L), time(now + 30L * 365 * 86_400_000L)), name, pair.public.encoded
        )
        val sign = Signature.getInstance("SHA1withRSA").apply { initSign(pair.private); update(tbs) }.sign()
        val cert = der(0x30, tbs, der(0x30, sha1WithRsa, byteArrayOf(5, 0)), der(3, byteArrayOf(0) + sign))
        certificate = CertificateFactory.getInstance("X.509").generateCertificate(ByteArrayInputStream(cert)) as X509Certificate
        privateKey = pair.private
    }

    /** The manifest: each file entry's SHA-1 digest, in the order of [entries]. */
    fun createManifest(entries: Map<String, *>): Manifest {
        val manifest = Manifest()
        manifest.mainAttributes[Attributes.Name.MANIFEST_VERSION] = "1.0"
        manifest.mainAttributes.putValue("Created-By", "1.0 (Android)")
        for ((name, entry) in entries) {
            if (name.endsWith("/") || isSignatureFile(name)) continue
            val attributes = Attributes()
            attributes.putValue("SHA1-Digest", base64(MessageDigest.getInstance("SHA1").digest(read(entry as ZipEntry2))))
            manifest.entries[name] = attributes
        }
        return manifest
    }

    /** Writes the signature file (CERT.SF) of [manifest]. */
    fun writeManifest(manifest: Manifest, out: OutputStream) {
        val whole = ByteArrayOutputStream().also { manifest.write(it) }.toByteArray()
        val text = StringBuilder("Signature-Version: 1.0\r\nCreated-By: 1.0 (Android)\r\n")
        text.append("SHA1-Digest-Manifest: ").append(base64(MessageDigest.getInstance("SHA1").digest(whole))).append("\r\n\r\n")
        for ((name, attributes) in manifest.entries) {
            // A section as it stands in MANIFEST.MF: its name line, its attributes, a blank line.
            val section = Manifest().also { it.entries[name] = attributes }
            val bytes = ByteArrayOutputStream().also { section.write(it) }.toByteArray()
            // Manifest.write starts with the (empty) main section's blank line; the section follows it.
            val sectionBytes = bytes.copyOfRange(2, bytes.size)
            text.append("Name: ").append(name).append("\r\nSHA1-Digest: ")
                .append(base64(MessageDigest.getInstance("SHA1").digest(sectionBytes))).append("\r\n\r\n")
        }
        out.write(text.toString().toByteArray())
    }

    /**
     * Writes CERT.RSA: the PKCS#7 block with the certificate and the RSA signature of the digest
     * that [CryptoConstants.DEFAULT] holds (fed with CERT.SF), made with its cipher.
     */
    fun writeCertificate(out: OutputStream) {
        val constants = CryptoConstants.DEFAULT
        val digestInfo = constants.sequenceHeader + constants.algorithmIdentifier + constants.octetStringHeader + constants.digest.digest()
        val signature = constants.cipher.doFinal(digestInfo)
        val sha1 = der(0x30, byteArrayOf(6, 5, 43, 14, 3, 2, 26), byteArrayOf(5, 0))
        val signerInfo = der(
            0x30, der(2, byteArrayOf(1)),
            der(0x30, certificate.issuerX500Principal.encoded, der(2, certificate.serialNumber.toByteArray())),
            sha1, der(0x30, rsaEncryption, byteArrayOf(5, 0)), der(4, signature)
        )
        val signedData = der(
            0x30, der(2, byteArrayOf(1)), der(0x31, sha1),
            der(0x30, byteArrayOf(6, 9, 42, -122, 72, -122, -9, 13, 1, 7, 1)),
            der(0xa0, certificate.encoded), der(0x31, signerInfo)
        )
        out.write(der(0x30, byteArrayOf(6, 9, 42, -122, 72, -122, -9, 13, 1, 7, 2), der(0xa0, signedData)))
    }

    /** Copies every entry of the source but the old signature files, stamped with [time]. */
    fun signJar(manifest: Manifest, entries: Map<String, *>, out: AppListController, time: Long) {
        for ((name, entry) in entries) {
            if (isSignatureFile(name) || name == "META-INF/MANIFEST.MF") continue
            entry as ZipEntry2
            entry.setTime(time)
            out.writeLocalEntry(entry)
        }
    }

    private fun isSignatureFile(name: String): Boolean =
        name.startsWith("META-INF/") && Regex("(?i).*\\.(SF|RSA|DSA|EC|MF)$").matches(name)

    /** The uncompressed bytes of an entry of the source zip. */
    private fun read(entry: ZipEntry2): ByteArray {
        if (entry.dataOffset < 0) entry.locateData()
        val file = entry.fileSource.file!!
        val stored = ByteArray(entry.compressedSize)
        file.seek(entry.dataOffset)
        file.readFully(stored)
        if (entry.method.toInt() == 0) return stored
        val inflater = Inflater(true).apply { setInput(stored) }
        val result = ByteArray(entry.uncompressedSize)
        var done = 0
        while (done < result.size && !inflater.finished()) done += inflater.inflate(result, done, result.size - done)
        inflater.end()
        return result
    }

    private fun time(millis: Long): ByteArray {
        val full = SimpleDateFormat("yyyyMMddHHmmss'Z'", Locale.US).apply { timeZone = TimeZone.getTimeZone("UTC") }.format(Date(millis))
        return if (full.substring(0, 4).toInt() >= 2050) der(0x18, full.toByteArray()) else der(0x17, full.substring(2).toByteArray())
    }

    private fun base64(bytes: ByteArray): String = Base64.getEncoder().encodeToString(bytes)

    /** A DER value: [tag], its length, then [parts] one after the other. */
    private fun der(tag: Int, vararg parts: ByteArray): ByteArray {
        val body = parts.fold(ByteArray(0)) { all, part -> all + part }
        val length = body.size
        val head = when {
            length < 0x80 -> byteArrayOf(length.toByte())
            length < 0x100 -> byteArrayOf(0x81.toByte(), length.toByte())
            length < 0x10000 -> byteArrayOf(0x82.toByte(), (length shr 8).toByte(), length.toByte())
            else -> byteArrayOf(0x83.toByte(), (length shr 16).toByte(), (length shr 8).toByte(), length.toByte())
        }
        return byteArrayOf(tag.toByte()) + head + body
    }
}
