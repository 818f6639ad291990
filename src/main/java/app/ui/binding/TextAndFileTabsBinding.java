/*
 * Concrete binding for a two-tab screen. A text tab has input, output, copy and clear buttons; a
 * file tab has a file input, select button, progress bar, status text, output, and copy and clear
 * buttons; a MagicIndicator and a back button complete the screen. There are no binding
 * expressions: the constructor passes the views to MagicTabBaseBinding, invalidateAll marks the
 * binding dirty and requests a rebind, and executeBindings only clears that mark.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.Belnofen.WoodenLetter.R;
import com.google.android.material.button.MaterialButton;

import net.lucode.hackware.magicindicator.MagicIndicator;

public final class TextAndFileTabsBinding extends MagicTabBaseBinding {

    /**
     * Maps layout ids to slot numbers: 1 to 9 for the text tab, 10 to 21 for the file tab, then
     * back at 22 and the indicator at 23. Slot 0 is left for the root.
     */
    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.textTabContent, 1);
        sViewsWithIds.put(R.id.textInputLabel, 2);
        sViewsWithIds.put(R.id.textInputCard, 3);
        sViewsWithIds.put(R.id.textInput, 4);
        sViewsWithIds.put(R.id.textOutputLabel, 5);
        sViewsWithIds.put(R.id.textOutputCard, 6);
        sViewsWithIds.put(R.id.textOutput, 7);
        sViewsWithIds.put(R.id.copyTextBtn, 8);
        sViewsWithIds.put(R.id.clearTextBtn, 9);
        sViewsWithIds.put(R.id.fileTabContent, 10);
        sViewsWithIds.put(R.id.fileInputLabel, 11);
        sViewsWithIds.put(R.id.fileSelectLayout, 12);
        sViewsWithIds.put(R.id.fileInput, 13);
        sViewsWithIds.put(R.id.selectFileBtn, 14);
        sViewsWithIds.put(R.id.fileProgressBar, 15);
        sViewsWithIds.put(R.id.fileStatusText, 16);
        sViewsWithIds.put(R.id.fileOutputLabel, 17);
        sViewsWithIds.put(R.id.fileOutputCard, 18);
        sViewsWithIds.put(R.id.fileOutput, 19);
        sViewsWithIds.put(R.id.copyFileBtn, 20);
        sViewsWithIds.put(R.id.clearFileBtn, 21);
        sViewsWithIds.put(R.id.back, 22);
        sViewsWithIds.put(R.id.magic_indicator, 23);
    }

    /**
     * Nonzero while a rebind is pending; no code here tests individual bits.
     */
    public long mDirtyFlags;

    public TextAndFileTabsBinding(View root,
                                  AppCompatImageView back,
                                  MaterialButton clearFileBtn,
                                  MaterialButton clearTextBtn,
                                  MaterialButton copyFileBtn,
                                  MaterialButton copyTextBtn,
                                  EditText fileInput,
                                  EditText fileOutput,
                                  ProgressBar fileProgressBar,
                                  TextView fileStatusText,
                                  ConstraintLayout fileTabContent,
                                  MagicIndicator magicIndicator,
                                  ImageView selectFileBtn,
                                  EditText textInput,
                                  EditText textOutput,
                                  ConstraintLayout textTabContent) {
        // Arguments are forwarded in the order they are received. Several share a type (four
        // MaterialButton, four EditText), so this order must match MagicTabBaseBinding's
        // constructor.
        super(root, back, clearFileBtn, clearTextBtn, copyFileBtn, copyTextBtn,
                fileInput, fileOutput, fileProgressBar, fileStatusText, fileTabContent,
                magicIndicator, selectFileBtn, textInput, textOutput, textTabContent);
    }


    @Override
    public final void executeBindings() {
        synchronized (this) {
            // Nothing is evaluated, so a rebind pass just clears the pending mark.
            mDirtyFlags = 0L;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Bit 2 has no special meaning to this code; any nonzero value makes
            // hasPendingBindings return true.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    protected final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final boolean setVariable(final int variableId, final Object value) {
        // Every variable id is refused with false.
        return false;
    }
}
