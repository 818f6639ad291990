/*
 * Concrete binding for the level result card that binds no data. It inherits its views from
 * CardActionBaseBinding and tracks only one dirty bit: invalidateAll sets the bit and requests a
 * rebind, and executeBindings clears it.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;

import cn.lanrofen.view.CardActionView;

import com.Belnofen.WoodenLetter.R;
import com.google.android.material.button.MaterialButton;

public final class LevelResultBinding extends CardActionBaseBinding
{

    public static final android.util.SparseIntArray viewIdIndices;
    /**
     * 1 after invalidateAll and 0 after executeBindings; it is read and written only inside
     * synchronized blocks.
     */
    public long dirtyFlags;

    public LevelResultBinding(View view, MaterialButton materialbutton, TextView textview, LinearLayout linearlayout, CardView cardview, AppCompatImageView appcompatimageview, CardActionView cardactionview, CardActionView cardactionview1)
    {
        super(view, materialbutton, textview, linearlayout, cardview, appcompatimageview, cardactionview, cardactionview1);
    }

    public final void executeBindings()
    {
        synchronized (this)
        {
            dirtyFlags = 0L;
        }
    }

    public final boolean hasPendingBindings()
    {
        synchronized (this)
        {
            // The result is decided inside the lock, and true is returned after leaving it only
            // when the flag was non-zero.
            if (dirtyFlags == 0L)
            {
                return false;
            }
        }
        return true;
    }

    public final void invalidateAll()
    {
        synchronized (this)
        {
            dirtyFlags = 1L;
        }
        requestRebind();
    }

    protected final boolean onFieldChange(int i, Object obj, int j)
    {
        return false;
    }

    static 
    {
        viewIdIndices = new android.util.SparseIntArray();
        // Maps each view id to a slot from 1 to 7; for example, result_image maps to 6.
        viewIdIndices.put(R.id.level_pick_layout, 1);
        viewIdIndices.put(R.id.level, 2);
        viewIdIndices.put(R.id.select, 3);
        viewIdIndices.put(R.id.select_target, 4);
        viewIdIndices.put(R.id.result_card, 5);
        viewIdIndices.put(R.id.result_image, 6);
        viewIdIndices.put(R.id.button, 7);
    }

    @Override
    public final boolean setVariable(final int variableId, final Object value) {
        // Accepts no variables, so every id is declined.
        return false;
    }
}
