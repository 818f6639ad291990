package com.Belnofen.WoodenLetter.program.imageutils.objectcount

import android.content.Intent
import android.graphics.Bitmap
import android.os.Looper
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.Belnofen.WoodenLetter.R
import com.Belnofen.WoodenLetter.ToolScreens.uncaughtDuring
import com.Belnofen.WoodenLetter.ToolScreens.waitFor
import com.Belnofen.WoodenLetter.activitys.user.membersub.MemberSubActivity
import com.Belnofen.WoodenLetter.model.DetectionModelResult
import com.Belnofen.WoodenLetter.program.calculator.jobscore.ResultItemAdapter
import com.Belnofen.WoodenLetter.routers.ToolScreenRunner
import com.Belnofen.WoodenLetter.routers.ToolScreens
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import java.io.File
import java.io.FileOutputStream

/**
 * Object counting needs the app's backend for its models and counts (out of reach here,
 * so no model is listed and the failure is toasted) and membership: a model picked by a user who is not a member leads to
 * the membership screen instead of the image picker.
 */
@RunWith(RobolectricTestRunner::class)
class ObjectCountTest {
    @Test
    fun pickingAModelWithoutMembershipOpensTheMembershipScreen() {
        lateinit var screen: ObjectCountDetectionActivity
        assertEquals(listOf<Throwable>(), uncaughtDuring {
            screen = ToolScreenRunner().open(R.string.tool_object_count_detection)
            assertTrue(waitFor { ShadowToast.getTextOfLatestToast() != null })
        })
        assertNull(screen.findViewById<androidx.recyclerview.widget.RecyclerView>(R.id.recycler_view).adapter)

        ModelSelectionHandler(screen).onItemClick(ResultItemAdapter(R.layout.list_item_object_count_detection, 5, null), View(screen), 0)
        assertEquals(MemberSubActivity::class.java.name, shadowOf(screen).nextStartedActivity.component!!.className)
        assertNull(shadowOf(screen).nextStartedActivity)
    }

    /**
     * The result screen on a phone: the model's name over the count, and the found objects
     * circled over the picture itself (the box layer lies on the picture, at its size); a result
     * left out for its low score brings the switch that shows it.
     */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    @Config(qualifiers = "w393dp-h851dp-xxhdpi")
    fun resultCirclesTheCountedObjectsOnThePicture() {
        val app = RuntimeEnvironment.getApplication()
        val picture = File(app.cacheDir, "coins.png")
        FileOutputStream(picture).use { Bitmap.createBitmap(300, 200, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it) }
        val intent = Intent(app, ObjectCountDetectionResultActivity::class.java)
            .putExtra("", "coin").putExtra("name", "硬币").putExtra("unit", "枚").putExtra("path", picture.path)
        val screen = Robolectric.buildActivity(ObjectCountDetectionResultActivity::class.java, intent).setup().get()
        val image = screen.findViewById<ImageView>(R.id.image)
        assertTrue(waitFor { image.drawable != null && image.height > 0 })
        val boxes = listOf(0.9, 0.3).map { score ->
            DetectionModelResult.ResultData.BoxInfo().apply { this.score = score; bbox = listOf(20.0, 20.0, 80.0, 80.0) }
        }
        screen.referenceWidth = 300f
        screen.showDetections(boxes, false)
        shadowOf(Looper.getMainLooper()).idle()

        assertEquals("硬币", screen.findViewById<TextView>(R.id.name).text.toString())
        assertEquals(screen.getString(R.string.message_detected, "1", "枚", "硬币"), screen.findViewById<TextView>(R.id.subtitle).text.toString())
        assertTrue(screen.findViewById<View>(R.id.low_level_switch).isShown)
        val boxLayer = screen.findViewById<View>(R.id.bbox)
        val at = IntArray(2).also { image.getLocationInWindow(it) }
        val boxAt = IntArray(2).also { boxLayer.getLocationInWindow(it) }
        assertEquals(at.toList(), boxAt.toList())
        assertEquals(image.width, boxLayer.width)
        assertEquals(image.height, boxLayer.height)
        assertTrue(ToolScreens.fitsWindow(image))
    }
}
