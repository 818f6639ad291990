package toast

/** The runnable that shows a toast from a worker thread, under the name the image tools use. */
typealias ToastRunnable = app.host.DelayedToastRunnable
