/*
 * Runs one of three background jobs on the deprecated AsyncTask, each casting payload to the type
 * its mode needs. Mode 0 reads a bitmap from a file, optionally transforms it to the wallpaper
 * view's size, and shows it in onPostExecute. Mode 1 downloads a page with OkHttp into a temporary
 * file and opens that file in a text viewer. Any other mode scales every listed image to the size
 * typed by the user and writes them frame by frame into an in-memory GIF, which is then saved to
 * the pictures folder. Progress for the GIF path goes through publishProgress and
 * onProgressUpdate, and cancellation is checked between frames.
 */
package com.Belnofen.WoodenLetter.program.imageutils.argon

import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Matrix
import android.graphics.drawable.BitmapDrawable
import android.net.Uri
import android.os.AsyncTask
import app.util4.AppContext
import com.Belnofen.WoodenLetter.R
import com.Belnofen.WoodenLetter.activitys.TextBrowseActivity
import com.Belnofen.WoodenLetter.routers.ToolRouter
import com.Belnofen.WoodenLetter.util.FileHelper
import com.Belnofen.WoodenLetter.util.WoodUtils
import app.dispatch.TaskRunnable
import gifmaker.ArgonPresenter
import gifmaker.GifEncoder
import imaging.ImageLoadTask
import media.SaverDelegate
import app.pdf.CallbackTask
import java.io.ByteArrayOutputStream
import java.io.File
import java.io.IOException
import okhttp3.OkHttpClient
import okhttp3.Request

/**
 * Background task whose work depends on [mode]:
 * 0 loads the wallpaper background, 1 fetches a web page's source,
 * any other value encodes the selected images into a GIF.
 */

@Suppress("DEPRECATION")
class ArgonBackgroundTask(
    val mode: Int,
    val payload: Any
) :
    AsyncTask<Any?, Any?, Any?>() {

    override fun doInBackground(vararg params: Any?): Any? {

        return when (mode) {
            0 -> {
                // params[0] must be a file path; the bitmap is transformed only when defaultValue
                // is nonzero, otherwise the bitmap read from the file is the result.
                var bitmap = FileHelper.readBitmap(File(params[0] as String))
                val holder = payload as ArgonWallpaperActivity

                if (holder.defaultValue != 0) {
                    // The bitmap is wrapped in a Glide resource backed by the shared bitmap pool
                    // so the transform can take it, and the output is sized to the current width
                    // and height of bgImage.
                    val options = com.bumptech.glide.load.resource.bitmap.BitmapResource.obtain(
                        bitmap!!, com.bumptech.glide.Glide.get(holder.activity).bitmapPool
                    )!!
                    val imgLoader = ImageLoadTask(holder.defaultValue)
                    // get() reads the blurred bitmap out of the transformed resource.
                    bitmap = imgLoader.transform(
                        holder.activity,
                        options,
                        holder.bgImage.width,
                        holder.bgImage.height
                    )
                        .get() as Bitmap
                }
                bitmap
            }
            1 -> {
                var url = params[0] as String

                if (!url.startsWith("http://")
                    && !url.startsWith("https://")
                    && !url.startsWith("file://")
                    && !url.startsWith("content://")
                ) {
                    url = "http://$url"
                }

                val client = OkHttpClient()

                // OkHttp's builder throws IllegalArgumentException for a URL it cannot parse; that
                // returns null at once, which onPostExecute reports as get_error.
                val request = try {
                    Request.Builder().url(url)
                        .build()
                } catch (e: IllegalArgumentException) {
                    e.printStackTrace()
                    return null
                }
                val path: String = FileHelper.getTmpFilePath("websource.tmp")
                val file = File(path)
                // The temp file's path is the result, not the page text; onPostExecute opens it as
                // a file URI. A failed fetch gives null, which onPostExecute tells as get_error.
                try {
                    // execute() blocks this background thread until the response arrives, and
                    // string() reads the whole body into memory before it is written out.
                    val text = client.newCall(request).execute().body!!.string()
                    FileHelper.writeText(file, text)
                    path
                } catch (e: IOException) {
                    e.printStackTrace()
                    null
                }
            }
            else -> {
                val imagesPath = params[0] as List<String> //全路径图片文件
                val argonPresenter = payload as ArgonPresenter

                val holder = argonPresenter.activity
                // Posted to the UI thread with this task and the path list before any encoding
                // starts.
                holder.activity.runOnUiThread(
                    CallbackTask(
                        this,
                        2,
                        imagesPath
                    )
                )

                // Both inputs must hold integers, or toInt throws; every frame is scaled to
                // exactly this size.
                val width: Int = argonPresenter.widthInput.text.toString().toInt()
                val height: Int = argonPresenter.heightInput.text.toString().toInt()
                val output = ByteArrayOutputStream()
                val encoder = GifEncoder()
                // The encoder's fields are set by hand to a fresh state before the header is
                // written; palSize 7 means a colour table of 2^(7+1) = 256 entries in the GIF size
                // field, matching the 256 usedEntry flags.
                encoder.repeat = -1
                encoder.delay = 0
                encoder.started = false
                encoder.usedEntry = BooleanArray(256)
                encoder.palSize = 7
                encoder.firstFrame = true
                encoder.sizeSet = false
                // GIF header
                encoder.out = output
                // If writing the six header bytes fails, started stays false, so every frame below
                // is skipped and no trailer is written, though progress is still published for
                // each image.
                var headerWritten = false
                try {
                    for (index in 0 until 6) {
                        encoder.out.write("GIF89a"[index].code)
                    }
                    headerWritten = true
                } catch (e: IOException) {
                }
                encoder.started = headerWritten
                // repeat is set to 0 after the header so the first frame writes the Netscape
                // extension; GIF delays are in hundredths of a second, so a seek bar value of 250
                // gives 25, a quarter second per frame.
                encoder.repeat = 0
                encoder.delay = argonPresenter.seekBar.progress / 10


                if (imagesPath.isNotEmpty()) {
                    var width1: Int
                    var height1: Int
                    for (i in imagesPath.indices) {
                        //检查主线程任务是否已经停止
                        if (isCancelled) {
                            break
                        }

                        val file1 = imagesPath[i]
                        var temp = BitmapFactory.decodeFile(file1)
                        width1 = temp.width  //读取宽度
                        height1 = temp.height   //读取高度
                        val matrix = Matrix()
                        // Width and height are scaled separately, so the aspect ratio is not kept:
                        // a 400x400 image with a 200x100 target gets factors 0.5 and 0.25.
                        matrix.postScale(
                            width.toFloat() / width1,
                            height.toFloat() / height1 //长和宽放大缩小的比例
                        )
                        temp = Bitmap.createBitmap(
                            temp, 0, 0, width1, height1, matrix, true
                        )
                        // write the scaled bitmap as one GIF frame
                        if (temp != null && encoder.started) {
                            try {
                                // The frame size is fixed by the first frame that reaches here and
                                // reused for every later one; a width or height under 1 falls back
                                // to 320 or 240.
                                if (!encoder.sizeSet) {
                                    val frameWidth = temp.width
                                    val frameHeight = temp.height
                                    encoder.width = frameWidth
                                    encoder.height = frameHeight
                                    if (frameWidth < 1) {
                                        encoder.width = 320
                                    }
                                    if (frameHeight < 1) {
                                        encoder.height = 240
                                    }
                                    encoder.sizeSet = true
                                }
                                // The frame is stored as encoder.image, and both pixel steps run
                                // on it before any of its bytes are written.
                                encoder.image = temp
                                encoder.getImagePixels()
                                encoder.analyzePixels()
                                // logical screen descriptor and global palette on the first frame
                                if (encoder.firstFrame) {
                                    encoder.writeShort(encoder.width)
                                    encoder.writeShort(encoder.height)
                                    // 0xf0 sets the global colour table flag and the colour
                                    // resolution bits, with palSize in the low bits, so palSize 7
                                    // gives 0xf7; the two zero bytes after it are the background
                                    // colour index and the pixel aspect ratio.
                                    encoder.out.write(encoder.palSize or 0xf0)
                                    encoder.out.write(0)
                                    encoder.out.write(0)
                                    encoder.writePalette()
                                    if (encoder.repeat >= 0) {
                                        encoder.writeNetscapeExt()
                                    }
                                }
                                // graphic control extension
                                encoder.out.write(33)
                                encoder.out.write(249)
                                encoder.out.write(4)
                                encoder.out.write(0)
                                encoder.writeShort(encoder.delay)
                                // The delay word is followed by the transparent colour index and
                                // the block terminator, both 0.
                                encoder.out.write(0)
                                encoder.out.write(0)
                                // image descriptor
                                encoder.out.write(44)
                                encoder.writeShort(0)
                                encoder.writeShort(0)
                                encoder.writeShort(encoder.width)
                                encoder.writeShort(encoder.height)
                                // The first frame uses the global palette, so its packed byte is 0
                                // and no local table follows; each later frame sets the local
                                // colour table flag 0x80 with palSize and writes its own palette
                                // right after the descriptor.
                                if (encoder.firstFrame) {
                                    encoder.out.write(0)
                                } else {
                                    encoder.out.write(encoder.palSize or 0x80)
                                }
                                if (!encoder.firstFrame) {
                                    encoder.writePalette()
                                }
                                encoder.writePixels()
                                // Cleared only when the whole frame was written without an
                                // IOException; a frame that throws is dropped silently and the
                                // loop moves on.
                                encoder.firstFrame = false
                            } catch (e: IOException) {
                            }
                        }
                        //添加完一帧后发送消息回主线程更新进度
                        publishProgress(i + 1)
                    }
                }
                // A cancelled task returns null, so the trailer is not written and nothing is
                // saved.
                val uri = if (!isCancelled) {
                    // GIF trailer
                    if (encoder.started) {
                        // started is cleared first so the trailer byte goes out only once; after
                        // it, the encoder's buffers are released and firstFrame is reset.
                        encoder.started = false
                        try {
                            encoder.out.write(59)
                            encoder.out.flush()
                        } catch (e: IOException) {
                        }
                        encoder.out = null
                        encoder.image = null
                        encoder.pixels = null
                        encoder.indexedPixels = null
                        encoder.colorTab = null
                        encoder.firstFrame = true
                    }
                    val gifName = "gif_" + WoodUtils.getTimestampName() + ".gif"
                    holder.activity.runOnUiThread(TaskRunnable(28, this))
                    // The whole GIF is held in output and saved in one call; the returned Uri
                    // becomes the task result that onPostExecute shows.
                    SaverDelegate.saveBytesToPictures(
                        output.toByteArray(),
                        holder.activity,
                        gifName
                    )
                } else null
                uri
            }
        }
    }

    override fun onPreExecute() {
        when (mode) {
            1 -> {
                val holder = payload as ToolRouter
                // Only mode 1 shows a progress indicator before the work starts; onPostExecute
                // dismisses it on both success and failure.
                holder.host.showProgressBar(R.string.prompt_fetching_source_code)
                super.onPreExecute()
            }
            else -> {
                super.onPreExecute()
            }
        }

    }

    override fun onPostExecute(result: Any?) {
        // Called once the background activity has completed

        when (mode) {
            0 -> {
                val holder = payload as ArgonWallpaperActivity
                val drawable = holder.bgImage.drawable
                var bitmap: Bitmap? = null
                if (drawable != null) {
                    bitmap = (drawable as BitmapDrawable).bitmap
                }
                // The view is cleared and a collection is requested before the new bitmap is set;
                // a null result leaves the view empty.
                holder.bgImage.setImageBitmap(null)
                System.gc()

                holder.bgImage.setImageBitmap(result as Bitmap?)
            }
            1 -> {
                val html = result as String?
                val holder = payload as ToolRouter
                holder.host.dismissProgressDialog()
                if (html != null) {
                    val intent =
                        (Intent(
                            Intent.ACTION_VIEW
                        ).setClassName(
                            AppContext.getContext().packageName,
                            TextBrowseActivity::class.java.name
                        ))
                    // html is the temp file path from doInBackground, turned into a URI for the
                    // viewer activity in this app's package.
                    intent.data = FileHelper.getFileUri(holder.host, File(html))
                    holder.host.startActivity(intent)
                } else holder.host.toast(R.string.get_error)

                super.onPostExecute(html)
            }
            else -> {
                val argonPresenter = payload as ArgonPresenter
                // A null result leaves the progress dialog untouched; otherwise the dialog is
                // dismissed and the saved Uri is shown in a one-item list.
                if (result != null) {
                    argonPresenter.progressDialog.dismiss()
                    val list = ArrayList<Uri>()
                    list.add(result as Uri)
                    WoodUtils.showImagesSaved(argonPresenter.activity.activity, list)
                    super.onPostExecute(result)
                }
            }
        }
    }

    override fun onProgressUpdate(vararg values: Any?) {
        //Update the progress

        when (mode) {
            // Only mode 2 updates the dialog, even though doInBackground publishes progress in
            // every mode other than 0 and 1; the value is the count of images handled, from 1 up
            // to the list size.
            2 -> {
                val argonPresenter = payload as ArgonPresenter
                argonPresenter.progressDialog.setProgress(values[0] as Int)
                super.onProgressUpdate(*values)
            }
            else -> {
                super.onProgressUpdate(*values)
            }
        }


    }

}
