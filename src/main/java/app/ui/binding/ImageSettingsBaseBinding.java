/*
 * Holds the views of an image settings screen as final fields of a data binding: three checkboxes,
 * a zoomable image, two progress bars, a range slider and a submit button. It takes no binding
 * component and observes no fields, leaving the binding lifecycle to ImageSettingsBinding.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.core.widget.ContentLoadingProgressBar;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.slider.RangeSlider;

import it.sephiroth.android.library.imagezoom.ImageViewTouch;

import me.zhanghai.android.materialprogressbar.MaterialProgressBar;

public abstract class ImageSettingsBaseBinding extends androidx.databinding.ViewDataBinding {
    public static final int NO_FLAGS;
    @NonNull
    public final AppCompatCheckBox checkbox;
    @NonNull
    public final AppCompatCheckBox cropMainCheckbox;
    @NonNull
    public final AppCompatCheckBox deleteBorderCheckbox;
    @NonNull
    public final ImageViewTouch image;
    @NonNull
    public final ContentLoadingProgressBar progressBar;
    @NonNull
    public final RangeSlider slider;
    @NonNull
    public final MaterialProgressBar storageProgressBar;
    @NonNull
    public final MaterialButton submitButton;

    static {
        NO_FLAGS = 0;
    }

    /**
     * The RangeSlider arrives as range but is stored in slider; every other view keeps its
     * parameter name.
     */
    public ImageSettingsBaseBinding(@NonNull View root, @NonNull AppCompatCheckBox checkbox, @NonNull AppCompatCheckBox cropMainCheckbox, @NonNull AppCompatCheckBox deleteBorderCheckbox, @NonNull ImageViewTouch image, @NonNull ContentLoadingProgressBar progressBar, @NonNull RangeSlider range, @NonNull MaterialProgressBar storageProgressBar, @NonNull MaterialButton submitButton) {
        // The 0 leaves no slots for observed local fields, unlike FabListBinding's 1.
        super(null, root, 0);
        this.checkbox = checkbox;
        this.cropMainCheckbox = cropMainCheckbox;
        this.deleteBorderCheckbox = deleteBorderCheckbox;
        this.image = image;
        this.progressBar = progressBar;
        this.slider = range;
        this.storageProgressBar = storageProgressBar;
        this.submitButton = submitButton;
    }

}
