/*
 * Base data binding for a form of income and cost text fields with plus and minus buttons, sliders
 * with labels for work days, work hours and commute, plus education, environment, calculate and
 * toolbar views. A subclass supplies the views and implements bindJobInfo. setJobInfo routes
 * assignments through that hook, and getJobInfo returns whatever mJobInfo holds at the moment.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.ViewDataBinding;

import cn.lanrofen.databinding.model.JobInfo;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.slider.Slider;

public abstract class JobInfoBaseBinding extends ViewDataBinding {

    public final MaterialButton calculateButton;
    public final Slider commuteSlider;
    public final TextView commuteText;
    public final CoordinatorLayout coordinatorLayout;
    public final FrameLayout costMinusButton;
    public final FrameLayout costPlusButton;
    public final AppCompatEditText costText;
    public final MaterialButton eduText;
    public final LinearLayout educationItem;
    public final LinearLayout envStatusLayout;
    public final FrameLayout incomeMinusButton;
    public final FrameLayout incomePlusButton;
    public final AppCompatEditText incomeText;
    public final Toolbar toolbar;
    public final Slider workDaysSlider;
    public final TextView workDaysText;
    public final TextView envText;
    public final Slider workHoursSlider;
    public final TextView workHoursText;
    /** Looked up by id: the generated subclass passes only the views above. */
    public final View resetButton;
    /**
     * This class never writes it; since it is public, bindJobInfo in a subclass or other code must
     * set it for getJobInfo to return anything but null.
     */
    public JobInfo mJobInfo;
    public static final int STATE_NONE = 0;

    /**
     * The parameter order must match the assignments below. Four FrameLayouts, three Sliders,
     * three label TextViews plus commuteText, two edit texts and two buttons share types, so a
     * swapped argument compiles and binds the wrong view.
     */
    public JobInfoBaseBinding(View root,
                              MaterialButton calculateButton,
                              Slider commuteSlider,
                              TextView commuteText,
                              CoordinatorLayout coordinatorLayout,
                              FrameLayout costMinusButton,
                              FrameLayout costPlusButton,
                              AppCompatEditText costText,
                              MaterialButton eduText,
                              LinearLayout educationItem,
                              LinearLayout envStatusLayout,
                              FrameLayout incomeMinusButton,
                              FrameLayout incomePlusButton,
                              AppCompatEditText incomeText,
                              Toolbar toolbar,
                              Slider workDaysSlider,
                              TextView workDaysText,
                              TextView envText,
                              Slider workHoursSlider,
                              TextView workHoursText) {
        // Zero local field slots are passed, so no observable fields are registered by this base.
        super(null, root, STATE_NONE);
        this.calculateButton = calculateButton;
        this.commuteSlider = commuteSlider;
        this.commuteText = commuteText;
        this.coordinatorLayout = coordinatorLayout;
        this.costMinusButton = costMinusButton;
        this.costPlusButton = costPlusButton;
        this.costText = costText;
        this.eduText = eduText;
        this.educationItem = educationItem;
        this.envStatusLayout = envStatusLayout;
        this.incomeMinusButton = incomeMinusButton;
        this.incomePlusButton = incomePlusButton;
        this.incomeText = incomeText;
        this.toolbar = toolbar;
        this.workDaysSlider = workDaysSlider;
        this.workDaysText = workDaysText;
        this.envText = envText;
        this.workHoursSlider = workHoursSlider;
        this.workHoursText = workHoursText;
        // Searched within the whole root hierarchy; findViewById returns null when no view carries
        // this id, which leaves this final field null for the binding's lifetime.
        this.resetButton = root.findViewById(com.Belnofen.WoodenLetter.R.id.reset_button);
    }

    /**
     * Subclass hook that applies a JobInfo to the views; setJobInfo is its only caller in this
     * class.
     */
    public abstract void bindJobInfo(JobInfo jobInfo);

    /**
     * Returns the stored field directly, so it reflects the last value assigned to mJobInfo, which
     * is not necessarily the last value passed to setJobInfo.
     */
    public JobInfo getJobInfo() {
        return mJobInfo;
    }

    /** The data-binding setter, so that Kotlin's {@code binding.jobInfo = info} rebinds. */
    public void setJobInfo(JobInfo jobInfo) {
        // Writes nothing itself; whether mJobInfo is updated and the views are refreshed depends
        // entirely on the subclass's bindJobInfo.
        bindJobInfo(jobInfo);
    }
}
