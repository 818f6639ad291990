/*
 * Builds a signed web-app APK from a base APK. buildApk unpacks the base into a temp directory,
 * rewrites the binary manifest's label, package, versionCode and versionName, writes config as
 * assets/config.json and may replace the icon. It then re-zips the tree into an unsigned APK,
 * signs that with JarSigner into a second file, deletes the temp data and saves the signed bytes
 * to Downloads. Set baseApk, and normally appInfo, config and iconFile, before calling it. Any
 * exception comes back as a failed Result.
 */
package com.Belnofen.WoodenLetter.program.otherutils.webtoapp

import app.log.AppUtils
import webapp.ConfigFields
import cn.lanrofen.webapp.model.ConfigModel
import com.Belnofen.WoodenLetter.program.dailyutils.game2048.AppListController
import com.Belnofen.WoodenLetter.util.FileHelper
import com.Belnofen.WoodenLetter.util.WoodUtils
import com.apk.axml.aXMLDecoder
import com.apk.axml.aXMLEncoder
import com.google.gson.GsonBuilder
import com.litesuits.common.io.FileUtils
import app.math.ToolUtils.Companion.resolveChildFile
import app.math.ToolUtils.Companion.toFile
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import app.livedata.MediaSaver
import mime.MimeType.APPLICATION_APK
import app.crypto.CryptoConstants
import signer.JarSigner
import ziputil.ZipEntry2
import ziputil.ZipFileSource
import java.io.BufferedOutputStream
import java.io.ByteArrayOutputStream
import java.io.File
import java.io.FileInputStream
import java.io.FileNotFoundException
import java.io.FileOutputStream
import java.io.IOException
import java.io.OutputStream
import java.security.MessageDigest
import java.util.LinkedHashMap
import java.util.jar.Manifest
import java.util.zip.Adler32
import java.util.zip.CheckedOutputStream
import java.util.zip.ZipOutputStream
import javax.crypto.Cipher

class WebAppBuilder {
    /**
     * Supplies the new manifest values and the output file names; when it is null the manifest is
     * left as is and both names contain "null", as in null_null.apk.
     */
    var appInfo: ConfigFields? = null
    var iconFile: File? = null

    var baseApk: File? = null

    /**
     * It is serialized with serializeNulls, so null fields still appear in config.json, and a null
     * config writes the JSON literal null.
     */
    var config: ConfigModel? = null

    /**
     * runCatching wraps the whole build, so the missing-base check and any IO or signing error are
     * returned as Result.failure.
     */
    suspend fun buildApk() = runCatching {
        if (baseApk == null || baseApk?.exists() == false) {
            throw Exception("base file does not exists!")
        }
        // All the file work runs on Dispatchers.IO.
        withContext(Dispatchers.IO) {
            //解压APK文件
            val rootDir = FileHelper.getTmpFilePath(".web_app_build_temp").toFile()
            WoodUtils.unzipFile(baseApk!!.absolutePath, rootDir.absolutePath)
            //开始修改文件
            val manifest = rootDir.resolveChildFile("AndroidManifest.xml")
            if (!manifest.exists()){
                throw Exception("manifest file does not exists!")
            }
            //读取清单内容
            var element = FileInputStream(manifest).use { aXMLDecoder().decode(it) }
            //替换清单属性
            appInfo?.let {
                // Each replace must match the exact attribute text the base APK ships with, such
                // as label="WebApp"; if the decoded text differs, that attribute silently keeps
                // its old value.
                element = element.replace("label=\"" +  "WebApp"  +"\"","label=\"" +  it.label  +"\"")
                element = element.replace("package=\"" +  "cn.lanrofen.webapp"  +"\"","package=\"" +  it.packageName  +"\"")
                element = element.replace("versionCode=\"" +  "2"  +"\"","versionCode=\"" +  it.versionCode +"\"")
                element = element.replace("versionName=\"" +  "1.1"  +"\"","versionName=\"" +  it.versionName  +"\"")
            }

            //写入
            val encode = aXMLEncoder().encodeString(AppUtils.getContext(), element)
            manifest.writeBytes(encode!!)

            //替换config.json文件
            val config2 = rootDir.resolveChildFile("assets/config.json")
            val json = GsonBuilder().serializeNulls().create().toJson(config)
            config2.writeText(json!!)

            //写入(替换)图标
            iconFile?.let {
                // A file whose path string is blank is skipped; otherwise the old icon.png is
                // deleted first because Kotlin's copyTo throws when the target exists and
                // overwrite is false.
                if (!it.toString().isBlank()) {
                    val config3 = rootDir.resolveChildFile("res/drawable/icon.png")
                    config3.delete()
                    iconFile?.copyTo(config3)
                }
            }


            //打包成Apk
            val rootZip = FileHelper.getCacheDirectory(AppUtils.getContext()).resolveChildFile("${appInfo?.label}_${appInfo?.versionName}_unsigned.apk")


            val sourceDir = File(rootDir.absolutePath)
            val targetFile = File(rootZip.parent, rootZip.name)
            // The labelled run block lets a createNewFile failure leave only the zipping step
            // through return@zip, and the build then goes on to signing.
            run zip@{
                if (targetFile.parentFile.exists() || targetFile.parentFile.mkdirs()) {
                    if (targetFile.exists()) {
                        try {
                            targetFile.createNewFile()
                        } catch (e: IOException) {
                            return@zip
                        }
                    }
                    var zipOutStream: ZipOutputStream? = null
                    try {
                        val checkedStream = CheckedOutputStream(FileOutputStream(targetFile), Adler32())
                        zipOutStream = ZipOutputStream(BufferedOutputStream(checkedStream))
                        WoodUtils.addFileToZip(sourceDir, "", zipOutStream)
                        checkedStream.checksum.value
                    } catch (e: FileNotFoundException) {
                        e.printStackTrace()
                    } finally {
                        // closeEntry and close are tried separately, so a failure in one still
                        // lets the other run.
                        if (zipOutStream != null) {
                            try {
                                zipOutStream.closeEntry()
                            } catch (e: IOException) {
                                e.printStackTrace()
                            }
                            try {
                                zipOutStream.close()
                            } catch (e: IOException) {
                                e.printStackTrace()
                            }
                        }
                    }
                }
            }


            //开始签名
            val jar = rootZip
            // The signed output sits next to the unsigned one and is named label_versionName.apk.
            val signed = FileHelper.getCacheDirectory(AppUtils.getContext()).resolveChildFile("${appInfo?.label}_${appInfo?.versionName}" + ".apk")
            val `in` = jar.absolutePath
            val out = signed.absolutePath
            var zip: ZipFileSource? = null
            var zot: AppListController? = null
            try {
                // It is called before certificate, privateKey and the other JarSigner members are
                // used below.
                JarSigner.init()
                zip = ZipFileSource.open(`in`)
                // The unsigned APK's entries are kept in archive order by the LinkedHashMap and
                // passed to both createManifest and signJar.
                val nominalEntries: LinkedHashMap<String, *> = zip.entries
                zot = AppListController(FileOutputStream(out))
                // Every signing entry is stamped one hour (3,600,000 ms) after the certificate's
                // notBefore time.
                val nominalTime: Long = JarSigner.certificate.notBefore.time + 3600000
                val manifest: Manifest = JarSigner.createManifest(nominalEntries)
                // The entries are written in a fixed order: MANIFEST.MF first, then CERT.SF, then
                // CERT.RSA, and only then signJar with the archive's entries.
                var me = ZipEntry2("META-INF/MANIFEST.MF")
                me.setTime(nominalTime)
                val outputStream: OutputStream = me.openOutput()
                manifest.write(outputStream)
                zot.writeLocalEntry(me)
                // CERT.SF
                val signatureName = "CERT"
                `me` = ZipEntry2("META-INF/$signatureName.SF")
                `me`.setTime(nominalTime)
                // The SHA1 digest and the RSA cipher, set up with the private key, are stored on
                // CryptoConstants.DEFAULT before the .SF bytes are written and digested.
                CryptoConstants.DEFAULT.digest = MessageDigest.getInstance("SHA1")
                CryptoConstants.DEFAULT.cipher = Cipher.getInstance("RSA/ECB/PKCS1Padding")
                CryptoConstants.DEFAULT.cipher.init(Cipher.ENCRYPT_MODE, JarSigner.privateKey)
                val ba = ByteArrayOutputStream()
                JarSigner.writeManifest(manifest, ba)
                val buf: ByteArray = ba.toByteArray()
                `me`.openOutput().write(buf)
                zot.writeLocalEntry(`me`)
                // The digest sees exactly the bytes stored as CERT.SF, because both use the same
                // buf.
                CryptoConstants.DEFAULT.digest.update(buf)
                // CERT.RSA
                `me` = ZipEntry2("META-INF/$signatureName.RSA")
                `me`.setTime(nominalTime)
                JarSigner.writeCertificate(`me`.openOutput())
                zot.writeLocalEntry(`me`)
                JarSigner.signJar(manifest, nominalEntries, zot, nominalTime)
            } finally {
                try {
                    zip?.file?.let {
                        try {
                            it.close()
                        } catch (ignored: Throwable) {
                        }
                    }
                    zot?.writeCentralDirectory()
                } catch (ignored: IOException) {
                }
            }

            // This removal runs only when every step above succeeded; an exception skips it and
            // leaves the temp directory and the unsigned APK on disk.
            FileUtils.deleteDirectory(rootDir)
            rootZip.delete()
            // The signed file is read fully into memory and saved with the APK MIME type, and a
            // null return from saveBytesToDownloads throws and fails the Result.
            MediaSaver.saveBytesToDownloads(AppUtils.getContext(), signed.readBytes(), signed.name, APPLICATION_APK.type)!!.OooO00o()
        }
    }

}
