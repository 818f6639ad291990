package media

/** Saving into the shared media collections, under the name that the GIF maker calls. */
typealias SaverDelegate = app.livedata.MediaSaver
