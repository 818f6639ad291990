package com.Belnofen.WoodenLetter.program.imageutils.objectcount

import android.view.View
import com.Belnofen.WoodenLetter.R
import com.Belnofen.WoodenLetter.activitys.user.membersub.MemberSubActivity
import com.Belnofen.WoodenLetter.program.calculator.jobscore.ResultItemAdapter
import com.Belnofen.WoodenLetter.routers.ToolScreenRunner
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * Job I7: object counting needs the app's backend for its models and counts (out of reach here,
 * so no model is listed) and membership: a model picked by a user who is not a member leads to
 * the membership screen instead of the image picker.
 */
@RunWith(RobolectricTestRunner::class)
class ObjectCountTest {
    @Test
    fun pickingAModelWithoutMembershipOpensTheMembershipScreen() {
        val screen = ToolScreenRunner().open<ObjectCountDetectionActivity>(R.string.tool_object_count_detection)
        assertNull(screen.findViewById<androidx.recyclerview.widget.RecyclerView>(R.id.recycler_view).adapter)

        ModelSelectionHandler(screen).onItemClick(ResultItemAdapter(R.layout.list_item_object_count_detection, 5, null), View(screen), 0)
        assertEquals(MemberSubActivity::class.java.name, shadowOf(screen).nextStartedActivity.component!!.className)
        assertNull(shadowOf(screen).nextStartedActivity)
    }
}
