/*
 * Holds an abstract set of drag callbacks for views, plus a companion of static helpers with no
 * shared state. The helpers cover key/value string parsing and saving, a calculator tokenizer and
 * evaluator, a SHA-256 digest of protractor marks, rendering of the 2048 share image,
 * drawable-to-bitmap and checkerboard shaders, and tint and clickability updates for text-field
 * icons. Most helpers stand alone, but a few call each other. createShareBitmap inflates a view
 * and hands it to bindShareView, which uses formatDuration. evaluateExpression normalises its text
 * and then uses tokenizeExpression and ExpressionParser. createCheckerboardShader draws with the
 * Paint from createPaintHolder.
 */
package com.bumptech.glide

import android.content.ContentProviderClient
import android.content.Context
import android.content.Intent
import android.content.res.ColorStateList
import android.content.res.Configuration
import android.content.res.TypedArray
import android.drm.DrmManagerClient
import android.graphics.Bitmap
import android.graphics.BitmapShader
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.PorterDuff
import android.graphics.Shader
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.media.MediaDrm
import android.media.MediaMetadataRetriever
import android.net.Uri
import android.os.Build
import android.support.v4.media.session.OooO00o_2
import android.view.ContextThemeWrapper
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView

import com.Belnofen.WoodenLetter.R
import com.Belnofen.WoodenLetter.app.dialog.DotDrawable
import com.Belnofen.WoodenLetter.program.QueryActivity
import com.Belnofen.WoodenLetter.program.dailyutils.game2048.BoardPalette
import com.Belnofen.WoodenLetter.program.dailyutils.game2048.applyPalette
import com.Belnofen.WoodenLetter.program.dailyutils.game2048.Game2048Board
import com.Belnofen.WoodenLetter.program.dailyutils.game2048.GameBoard
import com.Belnofen.WoodenLetter.program.dailyutils.game2048.SessionRecord
import com.Belnofen.WoodenLetter.program.imageutils.protractor.ProtractorMark
import com.google.android.material.internal.CheckableImageButton
import com.google.android.material.textfield.TextInputLayout

import app.device.IntentPayload
import app.util.CommonUtils2
import app.listeners.ExpressionParser
import app.codec.TypedWrapper
import app.dispatch.HashUtils

import java.nio.ByteBuffer
import java.security.MessageDigest
import java.text.NumberFormat
import java.util.Arrays
import java.util.concurrent.ExecutorService
import java.util.regex.Matcher
import java.util.regex.Pattern




/**
 * Subclasses must implement the six abstract hooks. The five open ones default to returning 0 or
 * doing nothing, so overriding them is optional.
 */
abstract class OooO0OO_2 {
    abstract fun clampHorizontal(left: Int, child: View): Int

    abstract fun clampVertical(top: Int, child: View): Int

    abstract fun onViewPositionChanged(changedView: View, left: Int, top: Int)

    abstract fun onDragStateChanged(state: Int)

    abstract fun onViewReleased(releasedChild: View, xvel: Float, yvel: Float)

    abstract fun tryCaptureView(pointerId: Int, child: View): Boolean

    open fun getViewDragRange(child: View): Int {
        return 0
    }

    open fun getDragRange(): Int {
        return 0
    }

    open fun onEdgeTouched(edgeFlags: Int, pointerId: Int) {}

    open fun onEdgeDragStarted(edgeFlags: Int, child: View) {}

    open fun onReset() {}

    companion object {
        /** How long a 2048 round lasted (record detail line), as mm:ss or h:mm:ss. */
        @JvmStatic
        fun formatRoundDuration(context: Context, record: com.Belnofen.WoodenLetter.program.dailyutils.game2048.SessionRecord): String =
            android.text.format.DateUtils.formatElapsedTime(record.durationMillis / 1000)

        /** The in-app web page for url: WebActivity, which reads the url as the intent's data. */
        @JvmStatic
        fun webPageIntent(url: String): Intent = Intent(Intent.ACTION_VIEW, Uri.parse(url))
            .setClassName(com.Belnofen.WoodenLetter.WoodApplication.getContext().packageName, "com.Belnofen.WoodenLetter.activitys.WebActivity")

        /**
         * 提取花括号值
         */
        @JvmStatic
        fun extractBracedValue(input: String?, key: String?): String {
            // Any exception while building or running the pattern is caught, and the method falls
            // back to "?", the same result as a missing key.
            return try {
                // The key must sit at the start of the input or right after a ';', so "xa" does
                // not match key "a". The lazy class stops at the first '}'; for example
                // "a={1};b={2}" with key "b" gives group 2 = "2".
                val matcher: Matcher = Pattern.compile("(^|;)$key=\\{([^}]*?)\\}").matcher((input))
                if (matcher.find()) matcher.group(2) else "?"
            } catch (ex: Throwable) {
                ex.stackTraceToString()
                "?"
            }
        }

        /**
         * 字符串对转映射表
         */
        @JvmStatic
        fun parseKeyValueMap(input: String): HashMap<String, String> {
            // The input is split on every ';', so a braced value that itself contains ';' is cut
            // into separate segments.
            val pairs = Pattern.compile(";").split(input)
            val ret: HashMap<String, String> = HashMap()
            for (pair in pairs) {
                // Each segment must contain "={", or substring gets -1 and throws. The text before
                // it becomes the map key.
                val key = pair.substring(0, pair.indexOf("={"))
                val prefix = HashUtils.concat(key, "={")
                // The value starts right after key+"={" and runs to the last '}' in the segment.
                // For example "b={x}" gives key "b" and value "x", and a later duplicate key
                // overwrites the earlier one.
                val start = pair.indexOf(prefix) + prefix.length
                val end = pair.lastIndexOf("}")
                ret[key] = pair.substring(start, end)
            }
            return ret
        }

        /**
         * 存储映射表
         */
        @JvmStatic
        fun saveStringMap(context: Context, id: String?, map: HashMap<String, String>) {
            // The map is written into the preferences file named by id without clearing it first,
            // so keys not in the map keep their old values.
            val editor = context.getSharedPreferences(id, Context.MODE_PRIVATE).edit()
            if (editor != null) {
                for (key in map.keys) {
                    editor.putString(key, map[key])
                }
                // commit writes synchronously on the calling thread; its boolean success result is
                // not checked.
                editor.commit()
            }
        }

        /**
         * 限制在 0 到 1 之间，NaN 返回 0
         */
        @JvmStatic
        fun clampUnit(v: Float): Float = if (v.isNaN()) 0.0f else Math.max(0.0f, Math.min(1.0f, v))

        /**
         * 关闭并添加未处理异常
         */
        @JvmStatic
        fun closeSuppressed(self: AutoCloseable?, cause: Throwable?) {
            // With no object, nothing happens. With no pending cause the object is simply closed.
            // With a pending cause, a failure from close is attached to that cause as a suppressed
            // exception so the first error is not replaced.
            when {
                self == null -> return
                cause == null -> when (self) {
                    is AutoCloseable -> self.close()
                    is ExecutorService -> self.shutdown()
                    is TypedArray -> self.recycle()
                    is MediaMetadataRetriever -> self.release()
                    is MediaDrm -> self.release()
                    is DrmManagerClient -> self.release()
                    is ContentProviderClient -> self.release()
                    else -> throw IllegalArgumentException()
                }

                else -> try {
                    self.close()
                } catch (ex: Throwable) {
                    cause.addSuppressed(ex)
                }
            }
        }

        /**
         * 整数值转图片缩放类型，未知值为 CENTER
         */
        @JvmStatic
        fun toScaleType(value: Int): ImageView.ScaleType {
            // Integer 4 and every value outside 0–6 map to CENTER, so for example 4 and 99 both
            // give ScaleType.CENTER.
            return when (value) {
                0 -> ImageView.ScaleType.FIT_XY
                1 -> ImageView.ScaleType.FIT_START
                2 -> ImageView.ScaleType.FIT_CENTER
                3 -> ImageView.ScaleType.FIT_END
                5 -> ImageView.ScaleType.CENTER_CROP
                6 -> ImageView.ScaleType.CENTER_INSIDE
                else -> ImageView.ScaleType.CENTER
            }
        }

        /**
         * 生成可平铺的棋盘格着色器（白色与浅灰交替）
         */
        @JvmStatic
        fun createCheckerboardShader(size: Int): BitmapShader {
            // The size is rounded down to an even number with a floor of 8. For example 25 gives
            // 24 (half 12), and 5 gives 8 (half 4), so the two halves always split the tile
            // exactly.
            val tileSize = Math.max(8, size / 2 * 2)
            // The holder's value is untyped, so it is cast back to the anti-aliased Paint that
            // createPaintHolder put there.
            val paint = createPaintHolder().value as Paint
            val bitmap = Bitmap.createBitmap(tileSize, tileSize, Bitmap.Config.ARGB_8888)
            val canvas = Canvas(bitmap)
            val half = Math.round(tileSize / 2.0f)
            for (column in 0 until 2) {
                for (row in 0 until 2) {
                    // Quadrants whose column+row is even, (0,0) and (1,1), get one colour and the
                    // other two get the second colour. Repeating the tile then gives an
                    // alternating grid of squares half a tile wide.
                    if ((column + row) % 2 == 0) {
                        paint.color = -1
                    } else {
                        paint.color = -3092272
                    }
                    canvas.drawRect(
                        (column * half).toFloat(),
                        (row * half).toFloat(),
                        ((column + 1) * half).toFloat(),
                        ((row + 1) * half).toFloat(),
                        paint
                    )
                }
            }
            // REPEAT on both axes makes the single tile cover any area the shader paints.
            val mode = Shader.TileMode.REPEAT
            return BitmapShader(bitmap, mode, mode)
        }

        /**
         * 格式化持续时间
         */
        @JvmStatic
        fun formatDuration(context: Context, record: SessionRecord): String {
            // Records that are not resumed show a fixed "unknown" string instead of a time.
            if (!record.resumed) return context.getString(R.string.game2048_unknown_duration)
            // Integer division drops partial seconds; for example 125 900 ms becomes 125 s,
            // formatted as "2" minutes and "05" seconds.
            val totalSeconds = record.durationMillis / 1000
            val format =
                NumberFormat.getIntegerInstance(context.resources.configuration.locales.get(0))
            // Grouping is off so long runs such as 1 500 minutes print without a thousands
            // separator.
            format.isGroupingUsed = false
            val minutes = format.format((totalSeconds / 60))
            // Padding is set only after the minutes are formatted, so minutes stay unpadded while
            // seconds always get two digits (7 becomes "07").
            format.minimumIntegerDigits = 2
            return context.getString(
                R.string.game2048_duration_value, minutes, format.format((totalSeconds % 60))
            )
        }

        /**
         * 查询意图构建器
         */
        @JvmStatic
        fun createQueryIntent(context: Context, addr: String?, callback: Boolean): Intent {
            // Builds an explicit intent for QueryActivity that carries the program value under
            // "program" and the flag under "is_simple_style".
            val intent = Intent()
            intent.setClass(context, QueryActivity::class.java)
            intent.putExtra("program", addr)
            intent.putExtra("is_simple_style", callback)
            return intent
        }

        /**
         * 绑定文本
         */
        @JvmStatic
        internal fun bindShareView(view: View, record: SessionRecord, palette: BoardPalette) {
            // Numbers are formatted with the first locale of the view's configuration, so scores
            // get that locale's digit grouping.
            val numberFormat =
                NumberFormat.getIntegerInstance(view.resources.configuration.locales.get(0))
            view.findViewById<TextView>(R.id.game2048_share_score).text =
                numberFormat.format((record.game.state as GameBoard).score)
            view.findViewById<TextView>(R.id.game2048_share_time).text = formatDuration(view.context, record)
            view.findViewById<TextView>(R.id.game2048_share_max).text = numberFormat.format(record.getMaxTile())
            view.findViewById<TextView>(R.id.game2048_share_max_label).text =
                view.context.getString(
                    R.string.game2048_page_mode,
                    view.context.getString(R.string.game2048_maximum),
                    view.context.getString(R.string.game2048_mode_value, record.getBoardSize())
                )
            val board = view.findViewById<Game2048Board>(R.id.game2048_share_board)
            board.palette = palette
            board.sharePresentation = true
            // The board state is cast to GameBoard, and its tiles are copied before being shown,
            // so the share view does not hold the live game's tile array.
            val boardState = record.game.state as GameBoard
            val copiedBoardTiles = boardState.copyTiles()
            board.setCellsImmediately(copiedBoardTiles)
            // The board is made non-interactive because it only renders a static snapshot for the
            // image.
            board.isEnabled = false
            board.isClickable = false
            board.isFocusable = false
            val win = boardState.won
            val viewGoal = view.findViewById<View>(R.id.game2048_share_goal)
            // 8 is the value of View.GONE in the Android View API, so the goal badge takes no
            // space unless the game was won.
            val goalVisibility = if (win) View.VISIBLE else 8.toInt()
            viewGoal.visibility = goalVisibility
            val finalScore = numberFormat.format(boardState.score)
            val string = view.context.getString(R.string.game2048_share_summary, finalScore)
            // The content description is the score summary; after a win, the win text is joined to
            // it through the page-mode format.
            view.contentDescription =
                if (win) view.context.getString(R.string.game2048_page_mode, string, view.context.getString(R.string.game2048_win)) else string
        }

        @JvmStatic
        fun createWebIntent(str: String): Intent {
            // Builds the same explicit ACTION_VIEW intent as webPageIntent, with the parsed string
            // as data.
            val parse = Uri.parse(str)
            return Intent("android.intent.action.VIEW", parse).setClassName(
                com.Belnofen.WoodenLetter.WoodApplication.getContext().packageName, "com.Belnofen.WoodenLetter.activitys.WebActivity"
            )
        }

        /**
         * 除 GET、HEAD 外的请求方法返回 true
         */
        @JvmStatic
        fun permitsRequestBody(method: String): Boolean {
            // Only the exact upper-case strings are excluded: "GET" gives false, "POST" gives
            // true, and "get" also gives true.
            return method != "GET" && method != "HEAD"
        }

        @JvmStatic
        fun computeDigest(tag: String, marks: List<ProtractorMark>): String {
            // The digest covers the tag and then, for each mark, its id, its point count and each
            // point's raw x and y bits, so any change to order, id or coordinates changes the
            // result.
            val messageDigest = MessageDigest.getInstance("SHA-256")
            val allocate = ByteBuffer.allocate(8)
            messageDigest.update(tag.toByteArray(Charsets.UTF_8))
            // A zero byte separates the tag text from the mark data that follows.
            messageDigest.update(0.toByte())
            for (protractorMark in marks) {
                // Writing at absolute index 0 leaves the buffer position at 0, so the same 8-byte
                // array is reused for every value, in big-endian order.
                allocate.putLong(0, protractorMark.id)
                messageDigest.update(allocate.array())
                // The point count comes before the points, so one mark's points cannot be mistaken
                // for the next mark's id.
                allocate.putLong(0, protractorMark.points.size.toLong())
                messageDigest.update(allocate.array())
                for (protractorPoint in protractorMark.points) {
                    allocate.putLong(0, java.lang.Double.doubleToLongBits(protractorPoint.x))
                    messageDigest.update(allocate.array())
                    allocate.putLong(0, java.lang.Double.doubleToLongBits(protractorPoint.y))
                    messageDigest.update(allocate.array())
                }
            }
            // SHA-256 gives 32 bytes, so the hex string is exactly 64 characters.
            val sb = StringBuilder(64)
            for (i in messageDigest.digest()) {
                // toInt sign-extends the byte, and the 15 mask keeps one nibble. For example byte
                // -1 gives 0xFFFFFFFF, so shr 4 and 15 gives 15 and the output is "ff".
                sb.append("0123456789abcdef"[(i.toInt() shr 4 and 15)])
                sb.append("0123456789abcdef"[(i.toInt() and 15)])
            }
            return sb.toString()
        }

        /**
         * 以 480dpi、1080x1578 像素渲染 2048 分享图
         */
        @JvmStatic
        fun createShareBitmap(context: Context, session: SessionRecord): Bitmap {
            // Fixing 480 dpi gives a density of 3.0, and fixing fontScale at 1.0 ignores the
            // user's text size, so the image looks the same on every device.
            val configuration = Configuration(context.resources.configuration)
            configuration.densityDpi = 480
            configuration.fontScale = 1.0f
            val configContext = context.createConfigurationContext(configuration)
            val wrapper = ContextThemeWrapper(configContext, context.theme)
            val layout = FrameLayout(wrapper)
            // Inflating against a parent with attachToRoot false lets the root's layout params be
            // read without adding it to the FrameLayout.
            val view = LayoutInflater.from(wrapper).inflate(R.layout.view_game2048_export, layout, false)
            val palette = BoardPalette(context)
            // With density 3.0 the scale is 1080 / (3 × 360) = 1.0, matching the 1080-pixel width.
            view.applyPalette(1080 / (view.resources.displayMetrics.density * 360.0f), palette)
            view.background = DotDrawable(wrapper, R.style.AppDots_Game2048)
            bindShareView(view, session, palette)
            // Measure and then layout must run before draw, or the view would draw at zero size.
            view.measure(
                View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1578, View.MeasureSpec.EXACTLY)
            )
            view.layout(0, 0, 1080, 1578)
            val bitmap = Bitmap.createBitmap(1080, 1578, Bitmap.Config.ARGB_8888)
            view.draw(Canvas(bitmap))
            return bitmap
        }

        @JvmStatic
        fun createPaintHolder(): TypedWrapper {
            // The anti-aliased Paint is stored in the wrapper's value; the constructor arguments
            // 13 and false are passed through unchanged.
            return TypedWrapper(13, false).apply {
                value = Paint(Paint.ANTI_ALIAS_FLAG)
            }
        }

        @JvmStatic
        fun drawableToBitmap(drawable: Drawable, width: Int, height: Int, config: Bitmap.Config?): Bitmap {
            // A BitmapDrawable whose bitmap already has the wanted config is reused. The same
            // instance comes back when the size matches, and a filtered scaled copy when it does
            // not.
            if (drawable is BitmapDrawable) {
                if (drawable.bitmap == null) {
                    throw IllegalArgumentException("bitmap is null")
                }
                if (config == null || drawable.bitmap.config == config) {
                    return if (width == drawable.bitmap.width && height == drawable.bitmap.height) {
                        drawable.bitmap
                    } else {
                        Bitmap.createScaledBitmap(drawable.bitmap, width, height, true)
                    }
                }
            }

            // The drawable's bounds are saved because drawing needs them set to the target size;
            // they are restored after drawing.
            val bounds = drawable.bounds
            val left = bounds.left
            val top = bounds.top
            val right = bounds.right
            val bottom = bounds.bottom
            // A null config falls back to ARGB_8888 for the new bitmap.
            val bitmap = Bitmap.createBitmap(width, height, config ?: Bitmap.Config.ARGB_8888)
            drawable.setBounds(0, 0, width, height)
            drawable.draw(Canvas(bitmap))
            drawable.setBounds(left, top, right, bottom)
            return bitmap
        }

        @JvmStatic
        fun evaluateExpression(input: String, rad: Boolean): Double? {
            // Display symbols are rewritten into parser syntax. π and lower-case e become
            // parenthesised numbers, while upper-case E is left alone for exponent notation.
            var input = input
            try {
                input = input.replace(",", "")
                    .replace("×", "*")
                    .replace("÷", "/")
                    .replace("π", "(3.141592653589793)")
                    .replace("e", "(2.718281828459045)")
                    .replace("√", "sqrt")
                    .trim()
                // 去掉末尾多余的运算符
                while (input.endsWith("+") || input.endsWith("-") || input.endsWith("*")
                    || input.endsWith("/") || input.endsWith("^")
                ) {
                    // Trailing operators are dropped so partly typed input like "2×3+" still
                    // evaluates as "2*3".
                    input = input.dropLast(1).trim()
                }
                // Blank input, or input made only of operators, gives null rather than a number.
                if (input.isEmpty()) return null
                val tokens = tokenizeExpression(input)
                return if (tokens.isEmpty()) null
                else {
                    // The rad flag goes to ExpressionParser with the tokens.
                    ExpressionParser(tokens, rad).parseExpression()
                }
            } catch (ignored: Exception) {
            }
            // Any exception in rewriting, tokenizing or parsing also ends here, so every failure
            // shows up as null.
            return null
        }

        /**
         * 拆分表达式为记号，并在隐式乘法处补上 "*"
         */
        @JvmStatic
        fun tokenizeExpression(str: String): ArrayList<String> {
            // The first pass groups characters into number runs, letter runs and single operators.
            // Whitespace, commas and any other character are skipped.
            val arrayList = arrayListOf<String>()
            var i = 0
            while (i < str.length) {
                val charAt = str[i]
                when {
                    charAt.isWhitespace() || charAt == ',' -> i++
                    charAt.isDigit() || charAt == '.' -> {
                        var i3 = i
                        while (i3 < str.length && (str[i3].isDigit() || str[i3] == '.')) {
                            i3++
                        }
                        // An exponent needs at least one digit after E and an optional sign. For
                        // example "3.5E-2" is one token, while "1E" or "1E+" throws.
                        if (i3 < str.length && str[i3] == 'E') {
                            var i4 = i3 + 1
                            if (i4 < str.length && (str[i4] == '+' || str[i4] == '-')) {
                                i4 = i3 + 2
                            }
                            i3 = i4
                            while (i3 < str.length && str[i3].isDigit()) {
                                i3++
                            }
                            // i4 marks where the exponent digits should start, so if i3 has not
                            // moved past it no digit was found.
                            if (i3 <= i4) {
                                throw IllegalArgumentException("Incomplete exponent")
                            }
                        }
                        arrayList.add(str.substring(i, i3))
                        i = i3
                    }
                    charAt.isLetter() -> {
                        var i2 = i
                        while (i2 < str.length && str[i2].isLetter()) {
                            i2++
                        }
                        arrayList.add(str.substring(i, i2))
                        i = i2
                    }
                    "+-*/^()%".contains(charAt) -> {
                        arrayList.add("$charAt")
                        i++
                    }
                    else -> i++
                }
            }
            // The second pass inserts "*" where a value is followed by another value, an opening
            // bracket or a function name. For example ["2","(","3",")"] becomes
            // ["2","*","(","3",")"], and ")(" also gets a "*".
            val arrayList2 = arrayListOf<String>()
            val size = arrayList.size
            var i2 = 0
            while (i2 < size) {
                val token = arrayList[i2]
                if (i2 > 0) {
                    val last = arrayList[i2 - 1]
                    // The left side counts as a value if it parses as a number, is ")" or is one
                    // of the constant names.
                    val numRegex = last.toDoubleOrNull() != null || last == ")" || last == "e" || last == "pi"
                    val numRegex2 = token.toDoubleOrNull() != null || token == "(" || listOf(
                        "sin",
                        "cos",
                        "tan",
                        "sqrt",
                        "ln",
                        "log"
                    ).contains(token)
                    // A "-" after a number is never touched here, so "2-3" stays a subtraction.
                    if (numRegex && numRegex2) {
                        arrayList2.add("*")
                    }
                }
                arrayList2.add(token)
                i2++
            }
            return arrayList2
        }

        @JvmStatic
        fun applyIconTint(
            inputLayout: TextInputLayout,
            checkableImageButton: CheckableImageButton,
            colorStateList: ColorStateList?,
            mode: PorterDuff.Mode?
        ) {
            // The drawable is mutated before tinting so other users of the same drawable are not
            // changed.
            var drawable: Drawable? = checkableImageButton.getDrawable()
            if (drawable != null) {
                drawable = drawable.mutate()
                // A null or stateless colour list is applied as given. A null list clears the
                // tint.
                if (colorStateList == null || !colorStateList.isStateful) {
                    drawable.setTintList(colorStateList)
                } else {
                    val drawableState = inputLayout.getDrawableState()
                    val drawableState2 = checkableImageButton.getDrawableState()
                    // A stateful list is resolved against the layout's drawable state followed by
                    // the button's, and the single matching colour is applied.
                    val copyOf = Arrays.copyOf(drawableState, drawableState.size + drawableState2.size)
                    System.arraycopy(
                        drawableState2, 0, copyOf, drawableState.size, drawableState2.size
                    )
                    drawable.setTintList(
                        ColorStateList.valueOf(
                            colorStateList.getColorForState(
                                copyOf,
                                colorStateList.getDefaultColor()
                            )
                        )
                    )
                }
                if (mode != null) {
                    drawable.setTintMode(mode)
                }
            }
            // The identity check sets the drawable again only when mutate returned a different
            // object, so the button shows the tinted copy.
            if (checkableImageButton.getDrawable() !== drawable) {
                checkableImageButton.setImageDrawable(drawable)
            }
        }

        @JvmStatic
        fun setTooltipCompat(
            view: CheckableImageButton, onLongClickListener: View.OnLongClickListener?, contentDescription: CharSequence?
        ) {
            // The tooltip text is set only when the button is focusable and otherwise cleared.
            // Tooltips exist only from API 26, so older devices skip it.
            val description = if (view.isFocusable) contentDescription else null
            if (Build.VERSION.SDK_INT >= 26) {
                view.setTooltipText(description)
            }
        }

        @JvmStatic
        fun applyStatefulTint(
            inputLayout: TextInputLayout,
            checkableImageButton: CheckableImageButton,
            colorStateList: ColorStateList?,
        ) {
            // Nothing changes unless the button has a drawable and a stateful colour list.
            // Stateless lists are left to applyIconTint.
            val drawable = checkableImageButton.getDrawable()
            if (checkableImageButton.getDrawable() != null && colorStateList != null && colorStateList.isStateful) {
                val drawableState = inputLayout.getDrawableState()
                val drawableState2 = checkableImageButton.getDrawableState()
                val copyOf = Arrays.copyOf(drawableState, drawableState.size + drawableState2.size)
                System.arraycopy(
                    drawableState2, 0, copyOf, drawableState.size, drawableState2.size
                )
                val colorForState = colorStateList.getColorForState(
                    copyOf, colorStateList.getDefaultColor()
                )
                // The resolved colour goes on a mutated copy, which is set back on the button.
                val mutate = drawable.mutate()
                mutate.setTintList(ColorStateList.valueOf(colorForState))
                checkableImageButton.setImageDrawable(mutate)
            }
        }

        /**
         * 实现说明：更新按钮是否可点击、长按、可聚焦
         * 逻辑：根据是否有点击监听、是否设置长按回调，动态决定可点击、可聚焦、可长按状态
         * 输入参数：checkableImageButton-CheckableImageButton 按钮本体，onLongClickListener-View.OnLongClickListener? 长按监听器
         * 输出：无返回值，直接设置按钮属性
         */
        @JvmStatic
        fun updateClickability(checkableImageButton: CheckableImageButton, onLongClickListener: View.OnLongClickListener?) {
            // Focus follows either a click listener or a long-click listener, while clickable and
            // pressable follow only a click listener.
            val orClickable = checkableImageButton.hasOnClickListeners() || onLongClickListener != null
            val hasClickListeners = checkableImageButton.hasOnClickListeners()
            checkableImageButton.isFocusable = orClickable
            checkableImageButton.isClickable = hasClickListeners
            checkableImageButton.setPressable(hasClickListeners)
            // Below API 26, long-clickable is updated only when the button is focusable by a
            // long-click listener or not focusable at all; from API 26 on it always follows the
            // listener.
            if (Build.VERSION.SDK_INT >= 26 || !orClickable || onLongClickListener != null) {
                checkableImageButton.isLongClickable = onLongClickListener != null
            }
            // The value 1 is IMPORTANT_FOR_ACCESSIBILITY_YES and 2 is
            // IMPORTANT_FOR_ACCESSIBILITY_NO, so a button with no listeners is hidden from
            // accessibility services.
            checkableImageButton.importantForAccessibility = if (orClickable) 1 else 2
        }
    }
}
