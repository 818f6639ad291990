/*
 * Holds the views of a tabbed layout as final fields of a data binding: a MagicIndicator, four
 * button and edit-text pairs, an icon, an image, a progress bar, a title and two constraint
 * layouts. The constructor stores each view unchanged and passes zero observed fields to
 * ViewDataBinding, so this class holds references and nothing more.
 */
package app.ui.binding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.button.MaterialButton;

import net.lucode.hackware.magicindicator.MagicIndicator;

public abstract class MagicTabBaseBinding extends androidx.databinding.ViewDataBinding {
    @NonNull
    public final ConstraintLayout container;
    @NonNull
    public final MaterialButton firstButton;
    @NonNull
    public final EditText firstEditText;
    @NonNull
    public final AppCompatImageView icon;

    @NonNull
    public final ConstraintLayout panel;
    @NonNull
    public final MaterialButton fourthButton;
    @NonNull
    public final EditText fourthEditText;
    @NonNull
    public final MagicIndicator magicIndicator;
    @NonNull
    public final ImageView imageView;
    @NonNull
    public final ProgressBar progressBar;
    @NonNull
    public final MaterialButton secondButton;
    @NonNull
    public final EditText secondEditText;
    @NonNull
    public final TextView title;
    @NonNull
    public final MaterialButton thirdButton;
    @NonNull
    public final EditText thirdEditText;
    /**
     * The four buttons come first, followed by only the first two edit texts; the third and fourth
     * edit texts come after magicIndicator and imageView. The plain textView argument becomes
     * title, and the two ConstraintLayouts differ only by position: the first is container and the
     * last is panel.
     */
    public MagicTabBaseBinding(@NonNull View root, @NonNull AppCompatImageView icon, @NonNull MaterialButton firstButton, @NonNull MaterialButton secondButton, @NonNull MaterialButton thirdButton, @NonNull MaterialButton fourthButton, @NonNull EditText firstEditText, @NonNull EditText secondEditText, @NonNull ProgressBar progressBar, @NonNull TextView textView, @NonNull ConstraintLayout constraintLayoutContainer, @NonNull MagicIndicator magicIndicator, @NonNull ImageView imageView, @NonNull EditText thirdEditText, @NonNull EditText fourthEditText, @NonNull ConstraintLayout constraintLayoutPanel) {
        // The 0 allocates no observed local-field slots, so subclasses cannot register observables
        // through this constructor.
        super(null, root, 0);
        this.icon = icon;
        this.firstButton = firstButton;
        this.secondButton = secondButton;
        this.thirdButton = thirdButton;
        this.fourthButton = fourthButton;
        this.firstEditText = firstEditText;
        this.secondEditText = secondEditText;
        this.progressBar = progressBar;
        this.title = textView;
        this.container = constraintLayoutContainer;
        this.magicIndicator = magicIndicator;
        this.imageView = imageView;
        this.thirdEditText = thirdEditText;
        this.fourthEditText = fourthEditText;
        this.panel = constraintLayoutPanel;
    }
}
