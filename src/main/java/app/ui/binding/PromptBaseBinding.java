/*
 * Holds a prompt text, a button and a container frame as final fields, and offers a static way to
 * inflate the layout that this binding type is built from.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.Belnofen.WoodenLetter.R;

import com.google.android.material.button.MaterialButton;

public abstract class PromptBaseBinding extends ViewDataBinding
{
    public final FrameLayout layoutContainer;
    public final TextView promptText;
    public final MaterialButton promptButton;
    
    public PromptBaseBinding(final View view, final MaterialButton promptButton, final FrameLayout layoutContainer, final TextView promptText) {
        // Passes no binding component and no observed fields; the concrete PromptBinding binds no
        // data.
        super(null, view, 0);
        this.promptButton = promptButton;
        this.layoutContainer = layoutContainer;
        this.promptText = promptText;
    }

    /** Inflates the fingertip draw page (fragment_fingertip_lucky_draw), whose binding this is. */
    public static PromptBaseBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // DataBindingUtil picks the binding class registered for the layout, and the generic
        // result is cast to PromptBaseBinding at this call.
        return DataBindingUtil.inflate(inflater, R.layout.fragment_fingertip_lucky_draw, root, attachToRoot);
    }
}
