package app.dispatch

import android.view.View

/**
 * Click listener that branches on [what]; the branches are [Direction]'s, with [target] as their
 * object. The no-argument form is branch 5: the clicked row's check mark flips and [target], an
 * ImageView, is shown while it is checked.
 */
class ViewActionListener : View.OnClickListener {
    @JvmField
    val what: Int
    @JvmField
    var target: Any? = null

    constructor() {
        what = 5
    }

    constructor(what: Int, target: Any?) {
        this.what = what
        this.target = target
    }

    override fun onClick(v: View) = Direction(what, target).onClick(v)
}
