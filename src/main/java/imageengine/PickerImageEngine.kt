package imageengine

/**
 * The thumbnail loader named in the image picker's options. The picker that opens here (the
 * system's, see the Matisse stand-in) draws its own thumbnails, so it asks nothing of it.
 */
class PickerImageEngine
