package app.pdf

import android.app.Application

/**
 * 图片转 PDF 的视图模型。
 */
class PdfImageModel(app: Application) : PdfViewModel(app, PdfMode.FROM_IMAGES)
