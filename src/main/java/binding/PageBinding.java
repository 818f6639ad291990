package binding;

import android.view.View;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.card.MaterialCardView;

/** Binding of a page that holds a card and an edit text, as the obfuscated accessors read it. */
public final class PageBinding implements ViewBinding {
    public final View root;
    public final MaterialCardView cardView;
    public final AppCompatEditText editText;

    public PageBinding(View root, MaterialCardView cardView, AppCompatEditText editText) {
        this.root = root;
        this.cardView = cardView;
        this.editText = editText;
    }

    @Override
    public View getRoot() {
        return root;
    }
}
