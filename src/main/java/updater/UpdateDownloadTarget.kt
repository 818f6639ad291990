package updater

/** Where a downloaded update goes ([targetFile]) and the update [dialog] told when it is there. */
class UpdateDownloadTarget(@JvmField var targetFile: Any?, @JvmField var dialog: Any?)
