// Stand-in for MagicIndicator's colour-changing tab title (net.lucode.hackware.magicindicator, not
// served here), under the name the app's code uses: text in the normal colour, in the selected
// colour while its page is selected.
package net.lucode.hackware.magicindicator.f.b.e;

import android.content.Context;
import android.view.Gravity;
import android.widget.TextView;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;

public class a_2 extends TextView implements IPagerTitleView {
    private int normalColor = 0x99FFFFFF;
    private int selectedColor = 0xFFFFFFFF;

    public a_2(Context context) {
        super(context);
        setGravity(Gravity.CENTER);
        int padding = (int) (10 * context.getResources().getDisplayMetrics().density);
        setPadding(padding, 0, padding, 0);
        setSingleLine();
        setTextColor(normalColor);
    }

    public void setNormalColor(int color) {
        normalColor = color;
        setTextColor(color);
    }

    public void setSelectedColor(int color) {
        selectedColor = color;
    }

    @Override
    public void onSelected(int index, int totalCount) {
        setTextColor(selectedColor);
    }

    @Override
    public void onDeselected(int index, int totalCount) {
        setTextColor(normalColor);
    }
}
