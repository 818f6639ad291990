package viewutils

/** The accessibility delegate that the app's own delegates extend: androidx's compat delegate. */
typealias BaseAccessibilityDelegate = androidx.core.view.AccessibilityDelegateCompat
