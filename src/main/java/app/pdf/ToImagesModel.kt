/*
 * A PdfViewModel whose mode is fixed to PdfMode.TO_IMAGES.
 */
package app.pdf

import android.app.Application

class ToImagesModel(
    app: Application
) : PdfViewModel(app, PdfMode.TO_IMAGES)
