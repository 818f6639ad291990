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

/**
 * Job editing screen with nineteen views and a bound JobInfo. The view fields are final and set
 * once in the constructor.
 */
public abstract class JobInfoBaseBinding extends ViewDataBinding {

    public final MaterialButton button;
    public final Slider slider;
    public final TextView titleText;
    public final CoordinatorLayout coordinatorLayout;
    public final FrameLayout firstFrame;
    public final FrameLayout secondFrame;
    public final AppCompatEditText inputEdit;
    public final MaterialButton confirmButton;
    public final LinearLayout firstLayout;
    public final LinearLayout secondLayout;
    public final FrameLayout thirdFrame;
    public final FrameLayout fourthFrame;
    public final AppCompatEditText secondInputEdit;
    public final Toolbar toolbar;
    public final Slider secondSlider;
    public final TextView firstLabel;
    public final TextView secondLabel;
    public final Slider thirdSlider;
    public final TextView thirdLabel;
    /**
     * The only mutable field; subclasses set it through bindJobInfo.
     */
    public JobInfo jobInfo;
    public static final int STATE_NONE = 0;

    /**
     * The parameter order must match the assignments below. Four FrameLayouts, three Sliders,
     * three label TextViews plus titleText, two edit texts and two buttons share types, so a
     * swapped argument compiles and binds the wrong view.
     */
    public JobInfoBaseBinding(View root,
                              MaterialButton button,
                              Slider slider,
                              TextView titleText,
                              CoordinatorLayout coordinatorLayout,
                              FrameLayout firstFrame,
                              FrameLayout secondFrame,
                              AppCompatEditText inputEdit,
                              MaterialButton confirmButton,
                              LinearLayout firstLayout,
                              LinearLayout secondLayout,
                              FrameLayout thirdFrame,
                              FrameLayout fourthFrame,
                              AppCompatEditText secondInputEdit,
                              Toolbar toolbar,
                              Slider secondSlider,
                              TextView firstLabel,
                              TextView secondLabel,
                              Slider thirdSlider,
                              TextView thirdLabel) {
        super(null, root, STATE_NONE);
        this.button = button;
        this.slider = slider;
        this.titleText = titleText;
        this.coordinatorLayout = coordinatorLayout;
        this.firstFrame = firstFrame;
        this.secondFrame = secondFrame;
        this.inputEdit = inputEdit;
        this.confirmButton = confirmButton;
        this.firstLayout = firstLayout;
        this.secondLayout = secondLayout;
        this.thirdFrame = thirdFrame;
        this.fourthFrame = fourthFrame;
        this.secondInputEdit = secondInputEdit;
        this.toolbar = toolbar;
        this.secondSlider = secondSlider;
        this.firstLabel = firstLabel;
        this.secondLabel = secondLabel;
        this.thirdSlider = thirdSlider;
        this.thirdLabel = thirdLabel;
    }

    /**
     * Implementations receive the model to show; it may be null.
     */
    public abstract void bindJobInfo(JobInfo jobInfo);
}
