/*
 * Lets the user pick an image, shows it and lists sixteen EXIF attributes read from a temporary
 * copy of the file. Tapping the image or calling onSelectImageClick starts Matisse with request
 * code 21. onActivityResult then loads the picture with Glide, copies the file to a temporary
 * path, calls readExifAttributes on the copy and hands the list to the adapter. readExifAttributes
 * builds one ExifItem per tag in attributeNames and gives each a title by position. It attaches
 * choices for orientation and adds decimal degrees and a reverse-geocoded address line to the GPS
 * entries. Save and list clicks are delegated to listener objects.
 */
package com.Belnofen.WoodenLetter.program.imageutils.exif

import android.content.Intent
import android.graphics.Bitmap
import android.location.Geocoder
import android.location.Location
import androidx.exifinterface.media.ExifInterface
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.ImageView

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.Belnofen.WoodenLetter.BaseActivity
import com.Belnofen.WoodenLetter.R
import com.Belnofen.WoodenLetter.activitys.user.accountmanage.ImageLoadListener
import com.Belnofen.WoodenLetter.program.query.postalcodequery.CallbackHandler
import com.Belnofen.WoodenLetter.util.FileHelper
import com.Belnofen.WoodenLetter.util.WoodUtils
import com.Belnofen.WoodenLetter.util.helper.ThemeManager
import com.bumptech.glide.Glide

import java.io.File
import java.io.IOException
import java.util.Locale

import app.exif.ExifActivityClickListener
import app.exif.ExifAttrAdapter
import app.exif.ExifItem
import app.payment.AlipayCashier

import app.text.StringUtils

import media.ExifReader

class ExifActivity : BaseActivity() {

    /**
     * Tag order decides the row order and must line up with R.array.exif_attributes, because
     * titles are taken from that array by position.
     */
    lateinit var attributeNames: ArrayList<String>
    /**
     * The copy that readExifAttributes actually opens; the selected file itself is only copied and
     * passed to Glide.
     */
    lateinit var tmpFile: File
    lateinit var selectedFile: File
    lateinit var saveButton: View
    /**
     * Replaced on every readExifAttributes call, so it always reflects the most recently read
     * copy.
     */
    var exifReader: ExifReader? = null
    /**
     * Option sets keyed by tag; only the orientation tag gets an entry, and each read replaces it.
     */
    val optionsByName: MutableMap<String, ExifAttrOptions> = HashMap()
    var imageView: ImageView? = null
    var attributes: ArrayList<ExifItem>? = null
    var recyclerView: RecyclerView? = null
    var bitmap: Bitmap? = null
    var attributeAdapter: ExifAttrAdapter? = null
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_exif)
        // The status bar takes the window foreground color and gets dark icons only when night
        // mode is off.
        window.statusBarColor = getColor(R.color.windowForeground)
        if (!ThemeManager.isNightModeEnabled()) {
            window.decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
        }
        imageView = findViewById(R.id.image)
        recyclerView = findViewById(R.id.recycler_view)
        saveButton = findViewById(R.id.save)
        val backButton = findViewById<View>(R.id.back)
        backButton.setOnClickListener{
            finish()
        }
        recyclerView?.let { recyclerView ->
            recyclerView.layoutManager = LinearLayoutManager(this)
        }

        attributeAdapter = ExifAttrAdapter(this).apply {
            setOnItemClickListener(CallbackHandler(15, this@ExifActivity))
        }
        attributeAdapter?.let { mMagicTextAdapter ->
            recyclerView?.adapter = mMagicTextAdapter
        }

        // Sixteen tags; changing this order or count means changing the title array to match.
        attributeNames = ArrayList()
        attributeNames.add(ExifInterface.TAG_ORIENTATION)
        attributeNames.add(ExifInterface.TAG_DATETIME)
        attributeNames.add(ExifInterface.TAG_EXPOSURE_TIME)
        attributeNames.add(ExifInterface.TAG_FLASH)
        attributeNames.add(ExifInterface.TAG_APERTURE_VALUE)
        attributeNames.add(ExifInterface.TAG_PHOTOGRAPHIC_SENSITIVITY)
        attributeNames.add(ExifInterface.TAG_USER_COMMENT)
        attributeNames.add(ExifInterface.TAG_MODEL)
        attributeNames.add(ExifInterface.TAG_MAKE)
        attributeNames.add(ExifInterface.TAG_GPS_ALTITUDE)
        attributeNames.add(ExifInterface.TAG_GPS_LONGITUDE)
        attributeNames.add(ExifInterface.TAG_GPS_LATITUDE)
        attributeNames.add(ExifInterface.TAG_DATETIME_ORIGINAL)
        attributeNames.add(ExifInterface.TAG_DATETIME_DIGITIZED)
        attributeNames.add(ExifInterface.TAG_IMAGE_WIDTH)
        attributeNames.add(ExifInterface.TAG_IMAGE_LENGTH)

        // A single tap opens the picker for one image, just as onSelectImageClick does.
        imageView?.setOnClickListener {
            WoodUtils.startMatisse(
                activity,
                REQ_CODE_SELECT_IMAGE,
                1,
                null
            ) }
        saveButton.setOnClickListener(ExifActivityClickListener(this, 2))
    }

    @Throws(IOException::class)
    private fun readExifAttributes(file: File): ArrayList<ExifItem> {
        val attributeTitles = resources.getStringArray(R.array.exif_attributes)
        exifReader = ExifReader(file.absolutePath)
        val latitudeDMS = exifReader?.getAttribute(ExifInterface.TAG_GPS_LATITUDE)
        val longitudeDMS = exifReader?.getAttribute(ExifInterface.TAG_GPS_LONGITUDE)
        val latitudeRef = exifReader?.getAttribute(ExifInterface.TAG_GPS_LATITUDE_REF)
        val longitudeRef = exifReader?.getAttribute(ExifInterface.TAG_GPS_LONGITUDE_REF)
        var location: Location? = null
        // All four GPS values must be present; if any is missing, location stays null and no
        // address lookup happens.
        if (latitudeDMS != null && latitudeRef != null && longitudeDMS != null && longitudeRef != null) {
            try {
                var latitude: Double = AlipayCashier.parseDmsCoordinate(latitudeDMS)
                // Coordinates beyond 180 degrees leave the location unset
                if (!(latitude > 180.0)) {
                    var longitude: Double = AlipayCashier.parseDmsCoordinate(longitudeDMS)
                    if (!(longitude > 180.0)) {
                        // The parsed values are treated as unsigned. A reference containing "S"
                        // makes the latitude negative and one containing "W" makes the longitude
                        // negative, so a southern latitude ends up below zero.
                        if (latitudeRef.contains("S")) {
                            latitude = -latitude
                        }
                        if (longitudeRef.contains("W")) {
                            longitude = -longitude
                        }
                        location = Location("exif").apply {
                            setLatitude(latitude)
                            setLongitude(longitude)
                        }
                    }
                }
            } catch (ignore: NullPointerException) {
            }
        }
        var address: String? = null
        if (location != null) {
            try {
                val latitude: Double = location.latitude
                val longitude: Double = location.longitude
                // Asks Geocoder, in the default locale, for at most one result and keeps its first
                // address line. Any failure leaves the builder empty, so address becomes ""
                // instead of null, and the GPS rows then keep their defaults.
                val geocoder = Geocoder(activity, Locale.getDefault())
                val sb = StringBuilder()
                try {
                    val addresses = geocoder.getFromLocation(latitude, longitude, 1)
                    if (addresses.size > 0) {
                        sb.append(addresses[0].getAddressLine(0))
                    }
                } catch (ignored: Exception) {
                }
                address = sb.toString()
            } catch (e: NullPointerException) {
            }
        }
        // idx walks the title array in step with attributeNames, one title per tag.
        var idx = 0
        val exifList: ArrayList<ExifItem> = ArrayList()
        for (item: String in attributeNames) {
            val exifItem = ExifItem()
            // Every row starts with index 0 and an empty name. Only the GPS rows change these, and
            // only when an address was found.
            exifItem.index = 0
            exifItem.name = ""
            val attr = ExifAttr()
            attr.tag = item
            attr.name = attributeTitles[idx++]
            // The reader was assigned at the top of this method, so it is non-null here.
            attr.value = exifReader!!.getAttribute(item)
            when (item) {
                ExifInterface.TAG_ORIENTATION -> {
                    val orientationOps = ExifAttrOptions()
                    // Nine orientation constants are offered, and the option set is stored under
                    // the orientation tag for later lookup.
                    orientationOps.setValues(
                        intArrayOf(
                            ExifInterface.ORIENTATION_NORMAL,
                            ExifInterface.ORIENTATION_FLIP_HORIZONTAL,
                            ExifInterface.ORIENTATION_FLIP_VERTICAL,
                            ExifInterface.ORIENTATION_ROTATE_90,
                            ExifInterface.ORIENTATION_ROTATE_180,
                            ExifInterface.ORIENTATION_ROTATE_270,
                            ExifInterface.ORIENTATION_TRANSPOSE,
                            ExifInterface.ORIENTATION_TRANSVERSE,
                            ExifInterface.ORIENTATION_UNDEFINED
                        )
                    )
                    orientationOps.setExifAttr(attr)
                    orientationOps.setOptionNameList(getStringArray(R.array.exif_attr_orientation))
                    optionsByName[ExifInterface.TAG_ORIENTATION] = orientationOps
                }
                ExifInterface.TAG_GPS_LATITUDE -> {
                    if (!TextUtils.isEmpty(address)) {
                        // The latitude row shows the decimal value of the raw DMS string, without
                        // the hemisphere sign, followed by the address on a new line. The
                        // longitude row shows only its decimal value.
                        exifItem.name = parseGpsCoordinate(attr.value).toString() + "\n" + address
                        exifItem.index = 1
                    }
                }
                ExifInterface.TAG_GPS_LONGITUDE -> {
                    if (!TextUtils.isEmpty(address)) {
                        exifItem.name = parseGpsCoordinate(attr.value).toString()
                        exifItem.index = 1
                    }
                }
            }
            exifItem.attr = attr
            exifList.add(exifItem)
        }
        return exifList
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Cancelled picks and results without data are ignored.
        if (resultCode == RESULT_OK && data != null) {
            if (requestCode == REQ_CODE_SELECT_IMAGE) {
                selectedFile = WoodUtils.getMatisseResultFile(data)
                val requestManager =
                    Glide.with(this).asBitmap()
                        .load(selectedFile)
                requestManager.into(ImageLoadListener(this, imageView!!, 8))

                // The temporary file is named after the current time in milliseconds, so each pick
                // gets a new copy.
                tmpFile = File(FileHelper.getTmpFilePath(System.currentTimeMillis().toString()))
                // If reading the copy throws IOException, the error is toasted and the adapter
                // keeps its previous list.
                FileHelper.copyTo(selectedFile, tmpFile)
                try {
                    attributes = readExifAttributes(tmpFile)
                    attributeAdapter?.let { adapter ->
                        adapter.setList(attributes)
                    }
                } catch (e: IOException) {
                    e.printStackTrace()
                    toast(e)
                }
            }
        }
    }

    /**
     * Same action as tapping the image: opens the picker for a single image.
     */
    fun onSelectImageClick(view: View) {
        WoodUtils.startMatisse(activity, REQ_CODE_SELECT_IMAGE, 1, null)
    }

    companion object {
        const val DEFAULT_ORIENTATION = 0
        private const val REQ_CODE_SELECT_IMAGE = 21

        /**
         * Converts an EXIF "degrees,minutes,seconds" string to decimal degrees.
         * Each part is divided by its denominator.
         */
        fun parseGpsCoordinate(gpsStr: String): Double? {
            // Any part count other than three, or a non-numeric part, yields null. Example:
            // "30/1,15/1,3000/100" gives 30 + 15/60 + (3000/100)/3600 = 30 + 0.25 + 0.008333 =
            // 30.258333. Degrees and minutes are also divided by their denominators, so "30/2" reads as 15. A
            // zero seconds denominator yields Infinity or NaN, not an exception.
            val parts = StringUtils.split(gpsStr, arrayOf(","))
            return if (parts.size == 3) {
                try {
                    val degrees = parts[0]
                    // Degrees and minutes fall back to a denominator of "1" when they have no '/',
                    // so "30,15,..." reads as 30 and 15 unchanged.
                    val lat = StringUtils.substringBefore(degrees, '/', degrees).toDouble() /
                        StringUtils.substringAfter(degrees, '/', "1").toDouble()
                    val latMinute = parts[1]
                    val latMinuteParsed =
                        StringUtils.substringBefore(latMinute, '/', latMinute).toDouble() /
                            StringUtils.substringAfter(latMinute, '/', "1").toDouble()
                    val latSecond = parts[2]
                    val latSecondParsed =
                        StringUtils.substringBefore(latSecond, '/', latSecond).toDouble() /
                            StringUtils.substringAfter(latSecond, '/', latSecond).toDouble()
                    lat + latMinuteParsed / 60 + latSecondParsed / 3600
                } catch (e: NumberFormatException) {
                    null
                }
            } else {
                null
            }
        }
    }
}
