package gesture

/** A long press on a view (true: handled). */
typealias ViewLongClickListener = android.view.View.OnLongClickListener
