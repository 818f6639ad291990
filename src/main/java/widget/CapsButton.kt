package widget

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatButton

/** A text button built in code (the protractor history views); callers set its caps, size and background. */
open class CapsButton(context: Context, attrs: AttributeSet?) : AppCompatButton(context, attrs)
