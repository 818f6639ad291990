package dialogs

import android.app.Activity

/** The app's [com.Belnofen.WoodenLetter.app.dialog.BaseDialog] under the name its callers use. */
open class BaseDialog(activity: Activity) : com.Belnofen.WoodenLetter.app.dialog.BaseDialog(activity)
