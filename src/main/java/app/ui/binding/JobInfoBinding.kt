/*
 * Keeps a job-details screen in step with a JobInfo model using the data binding pattern. The
 * constructor maps 25 views, and bindJobInfo stores the model, marks it dirty and asks for a
 * rebind. executeBindings later takes and clears the dirty bits, derives display strings, slider
 * values and the look of four environment icons, and writes them to the views. The dirty-flag
 * field is the state shared by the setter, invalidateAll, hasPendingBindings and executeBindings,
 * so each write to it runs inside synchronized(this).
 */
package app.ui.binding

import android.util.SparseIntArray
import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatEditText
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.Toolbar
import androidx.coordinatorlayout.widget.CoordinatorLayout
import cn.lanrofen.databinding.model.JobInfo
import com.Belnofen.WoodenLetter.R
import com.Belnofen.WoodenLetter.WoodApplication
import com.bumptech.glide.OooO_2
import com.google.android.material.button.MaterialButton
import com.google.android.material.slider.Slider

/**
 * Each base-class view comes from a fixed slot of the mapped bindings array. If the inflated
 * layout puts a different view type in a slot, the cast throws ClassCastException during
 * construction.
 */
class JobInfoBinding private constructor(rootView: View, bindings: Array<Any?>) :
    JobInfoBaseBinding(rootView, bindings[24] as MaterialButton, bindings[6] as Slider,
        bindings[5] as TextView, bindings[0] as CoordinatorLayout, bindings[20] as FrameLayout,
        bindings[21] as FrameLayout, bindings[2] as AppCompatEditText,
        bindings[9] as MaterialButton, bindings[22] as LinearLayout, bindings[23] as LinearLayout,
        bindings[18] as FrameLayout, bindings[19] as FrameLayout,
        bindings[1] as AppCompatEditText, bindings[16] as Toolbar, bindings[8] as Slider,
        bindings[7] as TextView, bindings[14] as TextView, bindings[4] as Slider,
        bindings[3] as TextView
    ) {
    // Bit 1: jobInfo changed, bit 2: full rebind requested
    @JvmField
    var mDirtyFlags: Long = -1

    /**
     * The four environment icons live in slots 10 to 13 and are held here rather than in the base
     * class. At most one of them is highlighted per bind.
     */
    @JvmField
    val envStatus0: AppCompatImageView

    @JvmField
    val envStatus1: AppCompatImageView

    @JvmField
    val envStatus2: AppCompatImageView

    @JvmField
    val envStatus3: AppCompatImageView

    /**
     * Maps the inflated view tree into 25 slots, using sViewsWithIds for views found by id and
     * binding tags for the rest.
     */
    constructor(view: View) : this(view, mapBindings(null, view, 25, null, sViewsWithIds))

    /**
     * Any nonzero flag means executeBindings still has work to do. The read is locked so it sees
     * writes made by bindJobInfo or invalidateAll.
     */
    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            if (mDirtyFlags != 0L) {
                return true
            }
        }
        return false
    }

    /**
     * Replaces the flags with the full-rebind bit rather than ORing it in, then schedules
     * executeBindings.
     */
    override fun invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 2L
        }
        requestRebind()
    }

    /**
     * No observable fields are registered, so a field change never asks for a rebind.
     */
    override fun onFieldChange(localFieldId: Int, source: Any?, fieldId: Int): Boolean {
        return false
    }

    /**
     * Stores the model before setting bit 1, so the pass scheduled by requestRebind reads the new
     * model. A null model is accepted and binds as all zeros.
     */
    override fun bindJobInfo(jobInfo: JobInfo?) {
        this.mJobInfo = jobInfo
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 1L
        }
        notifyPropertyChanged(10)
        requestRebind()
    }

    /**
     * Copies and clears the flags in one locked step. Changes that arrive during the pass set
     * fresh bits and cause another pass instead of being lost.
     */
    override fun executeBindings() {
        var dirtyFlags = 0L
        synchronized(this) {
            dirtyFlags = this.mDirtyFlags
            this.mDirtyFlags = 0L
        }
        val jobInfo = this.mJobInfo
        var environmentLevel: String? = null
        var educationLevel: String? = null
        var workHoursString: String? = null
        var workDaysString: String? = null
        var commuteString: String? = null
        var costString: String? = null
        var incomeString: String? = null
        var workHours = 0.0f
        var workDays = 0
        var commute = 0
        var tint0 = 0
        var tint1 = 0
        var tint2 = 0
        var tint3 = 0
        var elevation0 = 0.0f
        var elevation1 = 0.0f
        var elevation2 = 0.0f
        var elevation3 = 0.0f
        var alpha0 = 0.0f
        var alpha1 = 0.0f
        var alpha2 = 0.0f
        var alpha3 = 0.0f
        // Mask 3 covers both bit 1 and bit 2, so a new model and a full rebind take the same path.
        // With a null model every number stays 0, so both string arrays are read at index 0 and
        // envStatus0 is highlighted.
        if ((dirtyFlags and 3L) != 0L) {
            var workEnvIndex = 0
            var eduIndex = 0
            var cost = 0
            var income = 0
            if (jobInfo != null) {
                workEnvIndex = jobInfo.workEnvIndex
                eduIndex = jobInfo.eduIndex
                workHours = jobInfo.workHours
                workDays = jobInfo.workDays
                commute = jobInfo.commute
                cost = jobInfo.cost
                income = jobInfo.income
            }
            val isEnvironmentLevel2 = workEnvIndex == 2
            val isEnvironmentLevel1 = workEnvIndex == 1
            val isEnvironmentLevel0 = workEnvIndex == 0
            val application = WoodApplication.instance
            // workEnvIndex and eduIndex index straight into string arrays. A value outside an
            // array's bounds throws ArrayIndexOutOfBoundsException here.
            environmentLevel = application.resources
                .getStringArray(R.array.environment_level)[workEnvIndex]
            val isEnvironmentLevel3 = workEnvIndex == 3
            educationLevel = application.resources
                .getStringArray(R.array.education_level)[eduIndex]
            // Numbers shown as text use plain toString, so a workHours of 7.5f shows as 7.5 and 8f
            // shows as 8.0.
            workHoursString = workHours.toString()
            workDaysString = workDays.toString()
            commuteString = commute.toString()
            costString = cost.toString()
            incomeString = income.toString()
            if ((dirtyFlags and 3L) != 0L) {
                dirtyFlags = dirtyFlags or (if (isEnvironmentLevel2) 33556608L else 16778304L)
            }
            if ((dirtyFlags and 3L) != 0L) {
                dirtyFlags = dirtyFlags or (if (isEnvironmentLevel1) 131112L else 65556L)
            }
            if ((dirtyFlags and 3L) != 0L) {
                dirtyFlags = dirtyFlags or (if (isEnvironmentLevel0) 532992L else 266496L)
            }
            if ((dirtyFlags and 3L) != 0L) {
                dirtyFlags = dirtyFlags or (if (isEnvironmentLevel3) 10518528L else 5259264L)
            }
            // Each icon follows one rule: the selected icon gets its own color (green, yellow,
            // light_red or the theme primary), full alpha and zero elevation, and the rest turn
            // gray with 0.7 alpha and dp_2 elevation. For example, workEnvIndex 1 makes envStatus1
            // yellow and flat while icons 0, 2 and 3 are gray and raised. An index above 3 leaves
            // all four gray.
            tint2 = if (isEnvironmentLevel2) {
                getColorFromResource(envStatus2, R.color.green)
            } else {
                getColorFromResource(envStatus2, R.color.gray)
            }
            alpha2 = if (isEnvironmentLevel2) 1.0f else 0.7f
            elevation2 = envStatus2.resources.getDimension(
                if (isEnvironmentLevel2) R.dimen.zero else R.dimen.dp_2
            )
            tint1 = if (isEnvironmentLevel1) {
                getColorFromResource(envStatus1, R.color.yellow)
            } else {
                getColorFromResource(envStatus1, R.color.gray)
            }
            alpha1 = if (isEnvironmentLevel1) 1.0f else 0.7f
            elevation1 = envStatus1.resources.getDimension(
                if (isEnvironmentLevel1) R.dimen.zero else R.dimen.dp_2
            )
            elevation0 = envStatus0.resources.getDimension(
                if (isEnvironmentLevel0) R.dimen.zero else R.dimen.dp_2
            )
            tint0 = if (isEnvironmentLevel0) {
                getColorFromResource(envStatus0, R.color.light_red)
            } else {
                getColorFromResource(envStatus0, R.color.gray)
            }
            alpha0 = if (isEnvironmentLevel0) 1.0f else 0.7f
            alpha3 = if (isEnvironmentLevel3) 1.0f else 0.7f
            tint3 = getColorFromResource(
                envStatus3,
                if (isEnvironmentLevel3) R.color.default_theme_primary else R.color.gray
            )
            elevation3 = envStatus3.resources.getDimension(
                if (isEnvironmentLevel3) R.dimen.zero else R.dimen.dp_2
            )
        }
        // Views are written only when a bit in mask 3 was set, so a pass with no dirty bits leaves
        // them untouched.
        if ((dirtyFlags and 3L) != 0L) {
            // Material Slider rejects values outside its configured range or off its step size, so
            // commute, workDays and workHours must fit the sliders defined in the layout.
            commuteSlider.setValue(commute.toFloat())
            OooO_2.setTextIfChanged(commuteText, commuteString)
            OooO_2.setTextIfChanged(costText, costString)
            OooO_2.setTextIfChanged(eduText, educationLevel)
            OooO_2.setTextIfChanged(incomeText, incomeString)
            envStatus0.setColorFilter(tint0)
            envStatus0.elevation = elevation0
            envStatus0.setAlpha(alpha0)
            envStatus1.setColorFilter(tint1)
            envStatus1.elevation = elevation1
            envStatus1.setAlpha(alpha1)
            envStatus2.setColorFilter(tint2)
            envStatus2.elevation = elevation2
            envStatus2.setAlpha(alpha2)
            envStatus3.setColorFilter(tint3)
            envStatus3.elevation = elevation3
            envStatus3.setAlpha(alpha3)
            workDaysSlider.setValue(workDays.toFloat())
            OooO_2.setTextIfChanged(workDaysText, workDaysString)
            OooO_2.setTextIfChanged(envText, environmentLevel)
            workHoursSlider.setValue(workHours)
            OooO_2.setTextIfChanged(workHoursText, workHoursString)
        }
    }

    /**
     * Shared by all instances, this maps view ids to binding slots 15 to 24, which mapBindings
     * fills for views found by id rather than by tag.
     */
    companion object {
        @JvmField
        val sViewsWithIds = SparseIntArray()

        init {
            sViewsWithIds.put(R.id.appbar, 15)
            sViewsWithIds.put(R.id.toolbar, 16)
            sViewsWithIds.put(R.id.scroll_view, 17)
            sViewsWithIds.put(R.id.income_minus, 18)
            sViewsWithIds.put(R.id.income_plus, 19)
            sViewsWithIds.put(R.id.cost_minus, 20)
            sViewsWithIds.put(R.id.cost_plus, 21)
            sViewsWithIds.put(R.id.edu_level_layout, 22)
            sViewsWithIds.put(R.id.env_status_layout, 23)
            sViewsWithIds.put(R.id.button, 24)
        }
    }

    /**
     * Clears the mapping tags on each bound view and marks the root as owned by this binding. It
     * then calls invalidateAll, which replaces the initial -1 flags with 2, so the first pass is a
     * full rebind.
     */
    init {
        this.commuteSlider.setTag(null)
        this.commuteText.setTag(null)
        this.coordinatorLayout.setTag(null)
        this.costText.setTag(null)
        this.eduText.setTag(null)
        this.incomeText.setTag(null)
        this.envStatus0 = bindings[10] as AppCompatImageView
        this.envStatus0.setTag(null)
        this.envStatus1 = bindings[11] as AppCompatImageView
        this.envStatus1.setTag(null)
        this.envStatus2 = bindings[12] as AppCompatImageView
        this.envStatus2.setTag(null)
        this.envStatus3 = bindings[13] as AppCompatImageView
        this.envStatus3.setTag(null)
        this.workDaysSlider.setTag(null)
        this.workDaysText.setTag(null)
        this.envText.setTag(null)
        this.workHoursSlider.setTag(null)
        this.workHoursText.setTag(null)
        this.setRootTag(rootView)
        invalidateAll()
    }

    /**
     * No binding variable is accepted by id, so the model can only be set through bindJobInfo.
     */
    override fun setVariable(variableId: Int, value: Any?): Boolean = false
}
