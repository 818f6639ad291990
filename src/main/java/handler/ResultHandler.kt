package handler

/** What the sticker screen runs once its remote check is done (TypedHolder hands it on to MultiTaskRunnable). */
typealias ResultHandler = () -> Any?
