package dialogs

import androidx.appcompat.app.AppCompatDialogFragment

/** Base of the app's dialog fragments: an AppCompat dialog fragment whose subclass builds the dialog. */
open class BaseDialogFragment : AppCompatDialogFragment()
