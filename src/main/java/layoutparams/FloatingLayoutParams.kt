package layoutparams

import android.view.ViewGroup
import androidx.coordinatorlayout.widget.CoordinatorLayout

/** Layout params of a floating button in a CoordinatorLayout: wrap content, placed by gravity and margins. */
class FloatingLayoutParams : CoordinatorLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
