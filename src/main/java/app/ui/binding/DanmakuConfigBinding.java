/*
 * Binds a HandheldDanmakuConfigModel to the danmaku settings views in one direction and attaches
 * change listeners that report edits back. The public constructor finds 20 view slots in the
 * inflated layout, and the private one hands them to the base class, builds five listeners, then
 * calls invalidateAll to mark the binding dirty. executeBindings later takes and clears
 * pendingFlags under the lock, copies the model's values into the views, and on an invalidateAll
 * pass also attaches the listeners. Nothing shown marks the binding dirty when config changes.
 */
package app.ui.binding;

import android.support.v4.media.session.OooO00o_2;
import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.ViewDataBinding;

import cn.lanrofen.databinding.model.HandheldDanmakuConfigModel;
import cn.lanrofen.view.ColorIndicator;

import com.Belnofen.WoodenLetter.R;
import androidx.databinding.adapters.CompoundButtonBindingAdapter;
import com.bumptech.glide.OooO_2;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.checkbox.MaterialCheckBox;
import com.google.android.material.radiobutton.MaterialRadioButton;
import com.google.android.material.slider.Slider;
import com.google.android.material.textfield.TextInputEditText;

public final class DanmakuConfigBinding extends DanmakuConfigBaseBinding
{
    public final TextInputEditText textInput;
    public final DanmakuSwitchListener horizontalListener;
    public final DanmakuTextListener textWatcher;
    public final DanmakuSwitchListener scrollListener;
    public final DanmakuTextListener blinkListener;
    public final DanmakuSwitchListener boldListener;
    public static final SparseIntArray viewIdIndices;
    /**
     * Dirty bits: 0x1 and 0x2 both request the view values, but only 0x2, which invalidateAll
     * sets, also requests attaching the listeners. The field is read and written under the
     * binding's own lock.
     */
    public long pendingFlags;
    
    public DanmakuConfigBinding(final View view) {
        // Slots 0 to 9 are the tagged views and slots 10 to 19 come from the ids in viewIdIndices;
        // 20 is the array size.
        this(view, ViewDataBinding.mapBindings(null, view, 20, null, DanmakuConfigBinding.viewIdIndices));
    }
    
    private DanmakuConfigBinding(final View view, final Object[] array) {
        // The array order must match the base constructor's parameter order. For example, slot 16
        // (id background) becomes colorPreview and slot 19 (id button) becomes colorPickButton; a
        // view of the wrong type fails its cast here.
        super(view, (ColorIndicator)array[16], (MaterialButton)array[19], (View)array[14], (MaterialRadioButton)array[5], (MaterialCardView)array[13], (AppCompatImageView)array[4], (MaterialRadioButton)array[6], (Slider)array[3], (Slider)array[9], (MaterialCheckBox)array[7], (MaterialCheckBox)array[8], (ColorIndicator)array[15], (Slider)array[2], (Toolbar)array[11]);
        this.horizontalListener = new DanmakuSwitchListener(this, 0);
        this.textWatcher = new DanmakuTextListener(this, 0);
        this.scrollListener = new DanmakuSwitchListener(this, 1);
        this.blinkListener = new DanmakuTextListener(this, 1);
        this.boldListener = new DanmakuSwitchListener(this, 2);
        // Set to all bits first, but invalidateAll at the end of the constructor overwrites it
        // with 2.
        this.pendingFlags = -1L;
        // Clears the tags that mapBindings used to find these views, so they no longer carry
        // binding tags.
        this.radioOption1.setTag((Object)null);
        this.backgroundImage.setTag((Object)null);
        ((CoordinatorLayout)array[0]).setTag((Object)null);
        this.textInput = (TextInputEditText)array[1];
        this.textInput.setTag((Object)null);
        this.radioOption2.setTag((Object)null);
        this.rollingSpeedSlider.setTag((Object)null);
        this.shakeFactorSlider.setTag((Object)null);
        this.blinkCheckBox.setTag((Object)null);
        this.boldCheckBox.setTag((Object)null);
        this.textSizeSlider.setTag((Object)null);
        // Links the root view to this binding before the first rebind is requested.
        this.setRootTag(view);
        this.invalidateAll();
    }
    
    @Override
    public final void executeBindings() {
        // The flags are read and cleared under the lock, so a flag that another thread sets after
        // this point is kept for the next pass and not lost.
        long pendingFlags = 0L;
        synchronized (this) {
            pendingFlags = this.pendingFlags;
            this.pendingFlags = 0L;
        }
        final HandheldDanmakuConfigModel config = this.config;
        float textSize = 0.0f;
        float shakeFactor = 0.0f;
        boolean isColorful = false;
        boolean isScroll = false;
        boolean isTextBlink = false;
        float rollingSpeed = 0.0f;
        String text = null;
        boolean isHorizontalDisplay = false;
        boolean isTextBold = false;
        // When config is null the locals keep their defaults, and the view block below still runs:
        // it writes unchecked boxes, a hidden background image, zero slider values and null text.
        if ((pendingFlags & 0x3L) != 0x0L && config != null) {
            textSize = config.textSize;
            shakeFactor = config.shakeFactor;
            isColorful = config.isColorful;
            isScroll = config.isScroll;
            isTextBlink = config.isTextBlink;
            rollingSpeed = config.rollingSpeed;
            text = config.text;
            isHorizontalDisplay = config.isHorizontalDisplay;
            isTextBold = config.isTextBold;
        }
        // Example: after invalidateAll the flags are 2, so 2 & 3 = 2 and the views are written,
        // and 2 & 2 = 2 so the listeners are attached too. A pass with only bit 0 set would update
        // the values but leave the listeners as they were.
        if ((pendingFlags & 0x3L) != 0x0L) {
            CompoundButtonBindingAdapter.setChecked(this.radioOption1, isHorizontalDisplay);
            OooO00o_2.setVisible(this.backgroundImage, isColorful);
            OooO_2.setTextIfChanged(this.textInput, text);
            CompoundButtonBindingAdapter.setChecked(this.radioOption2, isScroll);
            this.rollingSpeedSlider.setValue(rollingSpeed);
            this.shakeFactorSlider.setValue(shakeFactor);
            CompoundButtonBindingAdapter.setChecked(this.blinkCheckBox, isTextBlink);
            CompoundButtonBindingAdapter.setChecked(this.boldCheckBox, isTextBold);
            this.textSizeSlider.setValue(textSize);
        }
        // Flag 0x2 is set by invalidateAll; only then are the listeners attached.
        if ((pendingFlags & 0x2L) != 0x0L) {
            CompoundButtonBindingAdapter.setListeners(this.radioOption1, null, this.horizontalListener);
            OooO_2.setTextWatcher(this.textInput, this.textWatcher);
            CompoundButtonBindingAdapter.setListeners(this.radioOption2, null, this.scrollListener);
            CompoundButtonBindingAdapter.setListeners(this.blinkCheckBox, null, this.blinkListener);
            CompoundButtonBindingAdapter.setListeners(this.boldCheckBox, null, this.boldListener);
        }
    }
    
    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return this.pendingFlags != 0L;
        }
    }
    
    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.pendingFlags = 2L;
        }
        this.requestRebind();
    }
    
    @Override
    protected final boolean onFieldChange(final int n, final Object o, final int n2) {
        // No observable fields are registered, so a change inside the model never triggers a
        // rebind on its own.
        return false;
    }

    @Override
    public final boolean setVariable(final int variableId, final Object value) {
        // No variables: config is a plain field.
        return false;
    }
    
    static {
        (viewIdIndices = new SparseIntArray()).put(R.id.appbar, 10);
        // Ids of views that have no binding expression, each mapped to its slot in the mapBindings
        // array. For example, toolbar maps to 11, the slot passed to the base class as toolbar.
        DanmakuConfigBinding.viewIdIndices.put(R.id.toolbar, 11);
        DanmakuConfigBinding.viewIdIndices.put(R.id.input_ly, 12);
        DanmakuConfigBinding.viewIdIndices.put(R.id.is_colorful, 13);
        DanmakuConfigBinding.viewIdIndices.put(R.id.color_background, 14);
        DanmakuConfigBinding.viewIdIndices.put(R.id.text_color_view, 15);
        DanmakuConfigBinding.viewIdIndices.put(R.id.background, 16);
        DanmakuConfigBinding.viewIdIndices.put(R.id.vertical, 17);
        DanmakuConfigBinding.viewIdIndices.put(R.id.radio1, 18);
        DanmakuConfigBinding.viewIdIndices.put(R.id.button, 19);
    }
}
