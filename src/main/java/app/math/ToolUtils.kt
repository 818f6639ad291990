/*
 * Gathers unrelated static helpers in one companion object, which callers use without an instance:
 * value clamping, an in-place bitmap blur, a weekly weight summary, checked parsing of a JSON
 * draft, audio track extraction into a new container, and small file, range and reflection
 * utilities. The audio path runs in two steps. buildTrackInfo reads a track's format and picks an
 * output container, then extractAudioTrack copies that track's samples through MediaMuxer. The
 * weight helpers also work as a pair: buildWeightReport produces a WeightWidgetSnapshot, and
 * computeValueRange turns its days into a chart scale. No state is shared between calls.
 */
package app.math

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Typeface
import android.media.MediaCodec
import android.media.MediaExtractor
import android.media.MediaFormat
import android.media.MediaMuxer
import android.net.Uri
import android.os.Build
import android.renderscript.Allocation
import android.renderscript.Element
import android.renderscript.RenderScript
import android.renderscript.ScriptIntrinsicBlur
import android.text.InputFilter
import android.text.method.TransformationMethod

import com.Belnofen.WoodenLetter.app.widget.weight.WeightAlert
import com.Belnofen.WoodenLetter.app.widget.weight.WeightWidgetDay
import com.Belnofen.WoodenLetter.app.widget.weight.RecordStatus
import com.Belnofen.WoodenLetter.app.widget.weight.WeightWidgetSnapshot
import com.Belnofen.WoodenLetter.app.widget.weight.WeightStatus
import com.Belnofen.WoodenLetter.program.calculator.bmicalculator.WeightRecord
import com.Belnofen.WoodenLetter.program.filetools.audio.CodecInfo
import com.Belnofen.WoodenLetter.program.filetools.audio.ExtractionException
import com.Belnofen.WoodenLetter.program.filetools.audio.AudioErrorReason as AudioErrorType
import com.Belnofen.WoodenLetter.program.filetools.audio.AudioShareTask
import com.Belnofen.WoodenLetter.program.filetools.audio.AudioTrackInfo
import blocks.ActionHandler as AudioExtractionInvoker
import com.bumptech.glide.module.GlideModule
import com.google.gson.Gson
import com.google.gson.JsonObject

import java.io.File
import java.io.FileNotFoundException
import java.io.IOException
import java.lang.reflect.InvocationTargetException
import java.nio.ByteBuffer
import java.util.Calendar
import java.util.NoSuchElementException
import java.util.TimeZone

import javax.crypto.Cipher
import javax.crypto.spec.IvParameterSpec
import javax.crypto.spec.SecretKeySpec

import kotlin.math.abs

import app.learning.LearningDraft
import request.RequestResult
import app.payment.AppUtils as WeekRanges
import textutil.StringPredicates
import app.text.StringUtils
import kotlin.Pair as ValuePair

/**
 * The abstract members only declare operations on text input for subclasses to implement, and no
 * helper below calls them.
 */
abstract class ToolUtils
{
	abstract fun applyFilters(inputFilterArr: Array<InputFilter>): Array<InputFilter>

	abstract fun isPasswordMode(): Boolean

	abstract fun setMaxLength(value: Int)

	abstract fun setTypefaceStyle(typeface: Typeface, bold: Boolean)

	abstract fun setAllCaps(value: Boolean)

	abstract fun setPasswordVisible(value: Boolean)

	abstract fun setTransformationMethod(method: TransformationMethod): TransformationMethod

	companion object
	{
		/** The file that a path or a file: URI string names. */
		@JvmStatic
		fun toFile(path: String): java.io.File =
			if (path.startsWith("file:")) java.io.File(android.net.Uri.parse(path).path ?: path) else java.io.File(path)

		@JvmStatic
		fun getSharedPrefs(context: android.content.Context): android.content.SharedPreferences = androidx.preference.PreferenceManager.getDefaultSharedPreferences(context)


		// Clamps value into min..to, for example (120, 0, 99) gives 99, and throws
		// IllegalArgumentException when min is greater than to; the Float, Double and Int versions
		// below follow the same rule.
		@JvmStatic
		fun coerceInLong(value: Long, min: Long, to: Long): Long
		{
			if(min <= to)
				return when
				{
					value < min -> min
					value > to -> to
					else -> value
				}
			else throw IllegalArgumentException("Cannot coerce value to an empty range: maximum $to is less than minimum $min.")
		}




		// Blurs the bitmap in place: the result is copied back over the pixels of the given
		// bitmap, so nothing is returned.
		@JvmStatic
		fun blurBitmap(context: Context, bitmap: Bitmap, radius: Int)
		{
			var rs: RenderScript? = null
			var scriptIntrinsicBlur: ScriptIntrinsicBlur? = null
			var input: Allocation? = null
			var output: Allocation? = null
			try
			{
				rs = RenderScript.create(context)
				rs.messageHandler = RenderScript.RSMessageHandler()
				input = Allocation.createFromBitmap(rs, bitmap, Allocation.MipmapControl.MIPMAP_NONE, Allocation.USAGE_SCRIPT)
				output = Allocation.createTyped(rs, input.type)
				scriptIntrinsicBlur = ScriptIntrinsicBlur.create(rs, Element.U8_4(rs))
				scriptIntrinsicBlur.run {
					setInput(input)
					setRadius(radius.toFloat())
					forEach(output)
				}
				output.copyTo(bitmap)
			}
			finally
			{
				// The finally block runs even if a step throws, so allocations and the script are
				// destroyed. Contexts are released only when RenderScript.create has succeeded.
				if(rs != null) RenderScript.releaseAllContexts()
				input?.destroy()
				output?.destroy()
				scriptIntrinsicBlur?.destroy()
			}
		}


		// Midnight of the given instant's day in the given zone
		private fun startOfDay(millis: Long, zone: TimeZone): Long
		{
			val calendar = Calendar.getInstance(zone)
			calendar.timeInMillis = millis
			calendar.set(Calendar.HOUR_OF_DAY, 0)
			calendar.set(Calendar.MINUTE, 0)
			calendar.set(Calendar.SECOND, 0)
			calendar.set(Calendar.MILLISECOND, 0)
			return calendar.timeInMillis
		}


		@JvmStatic
		fun buildWeightReport(records: List<WeightRecord>, now: Long, zone: TimeZone): WeightWidgetSnapshot
		{
			// Records are sorted newest first, so latest and previous are the two most recent
			// measurements overall, not only those inside the week window.
			val sorted = records.sortedByDescending { it.measuredAt }
			val latest = sorted.firstOrNull()
			val previous = sorted.getOrNull(1)
			val weekRange = WeekRanges.getWeekRange(now, zone)
			val todayStart = weekRange.todayStart
			val oldestStart = weekRange.starts.first()
			val testDays = mutableMapOf<Long, WeightRecord>()
			val allDays = mutableMapOf<Long, WeightRecord>()
			// Because iteration is newest first, testDays keeps the latest record of each day,
			// while allDays is overwritten each time and ends with the earliest record of that
			// day.
			sorted.forEach { record ->
				val dayStart = startOfDay(record.measuredAt, zone)
				if(dayStart in oldestStart..todayStart)
				{
					if(dayStart !in testDays) testDays[dayStart] = record
					allDays[dayStart] = record
				}
			}
			// Days follow the order of weekRange.starts. A day with no record in testDays is
			// MISSING, with null weight and time.
			val days = weekRange.starts.mapIndexed { index, start ->
				WeightWidgetDay(index, start, testDays[start]?.weightKg, testDays[start]?.measuredAt, if(testDays[start] == null) RecordStatus.MISSING else RecordStatus.RECORDED, start == todayStart, allDays[start]?.weightKg, allDays[start]?.measuredAt)
			}
			val recordedDays = days.filter { it.state == RecordStatus.RECORDED }
			// Counts records rather than days, so two measurements on the same day in the window
			// count as two.
			val totalDaysCount = sorted.count {
				val dayStart = startOfDay(it.measuredAt, zone)
				dayStart in oldestStart..todayStart
			}
			// The first and last recorded days are the ends of the window, so a day with 71.0 at
			// the start and 73.5 at the end gives a delta of 2.5.
			val weekDelta = if(recordedDays.size >= 2) recordedDays.last().weightKg!! - recordedDays.first().weightKg!! else null
			val intervalDelta = if(latest == null || previous == null) null else latest.weightKg - previous.weightKg
			// With no records, bmi is NaN, which maps to NORMAL below, and the height-based bounds
			// are computed from a NaN height.
			val bmi = latest?.calculateBmi() ?: Double.NaN
			return WeightWidgetSnapshot(hasRecord = latest != null, weightKg = latest?.weightKg ?: Double.NaN, heightCm = latest?.heightCm ?: Double.NaN, bmi = bmi, status = if(bmi.isNaN()) WeightStatus.NORMAL else when
			{
				// Bands are closed at the upper edge, so 23.9 is NORMAL, 24.0 is OVER, 27.9 is
				// OVER and 28.0 is OBESE.
				bmi < 18.5 -> WeightStatus.UNDER
				bmi <= 23.9 -> WeightStatus.NORMAL
				bmi <= 27.9 -> WeightStatus.OVER
				else -> WeightStatus.OBESE
			}, windowDeltaKg = weekDelta, previousWeightKg = previous?.weightKg, previousMeasuredAtMillis = previous?.measuredAt, deltaKg = intervalDelta, windowRecordedCount = totalDaysCount, alert = when
			{
				// The weekly alert wins over the single alert: a change of at least 2 kg between
				// the first and last recorded days sets RAPID_WEEKLY. Otherwise, a change of at
				// least 5 kg between the two latest records taken at most 1_209_600_000 ms (14
				// days) apart sets RAPID_SINGLE.
				weekDelta != null && abs(weekDelta) >= 2 && recordedDays.size >= 2 -> WeightAlert.RAPID_WEEKLY
				intervalDelta != null && previous != null && latest != null && abs(intervalDelta) >= 5 && latest.measuredAt - previous.measuredAt <= 1_209_600_000L -> WeightAlert.RAPID_SINGLE
				else -> WeightAlert.NONE
			}, measuredAtMillis = latest?.measuredAt ?: now, updatedAtMillis = now, days = ArrayList(days), normalMinKg = WeightRecord.weightFromBmi(18.5, latest?.heightCm ?: Double.NaN), normalMaxKg = WeightRecord.weightFromBmi(23.9, latest?.heightCm ?: Double.NaN), timeZoneId = zone.id, precedingRecord = sorted.firstOrNull { it.measuredAt < oldestStart })
		}


		@JvmStatic
		fun coerceInFloat(value: Float, min: Float, to: Float): Float
		{
			if(min <= to)
				return when
				{
					value < min -> min
					value > to -> to
					else -> value
				}
			else throw IllegalArgumentException("Cannot coerce value to an empty range: maximum $to is less than minimum $min.")
		}


		@JvmStatic
		fun coerceInDouble(value: Double, min: Double, to: Double): Double
		{
			if(min <= to)
				return when
				{
					value < min -> min
					value > to -> to
					else -> value
				}
			else throw IllegalArgumentException("Cannot coerce value to an empty range: maximum $to is less than minimum $min.")
		}


		@JvmStatic
		fun coerceInInt(value: Int, min: Int, to: Int): Int
		{
			if(min <= to)
				return when
				{
					value < min -> min
					value > to -> to
					else -> value
				}
			else throw IllegalArgumentException("Cannot coerce value to an empty range: maximum $to is less than minimum $min.")
		}


		// Unlike the min/to versions, this takes the bounds from an IntRange. For 1..10, the value
		// 0 becomes 1 and 11 becomes 10.
		@JvmStatic
		fun coerceInIntRange(value: Int, range: IntRange): Int
		{
			if(range.isEmpty()) throw IllegalArgumentException("Cannot coerce value to an empty range: $range.")
			return when
			{
				value < range.first -> range.first
				value > range.last -> range.last
				else -> value
			}
		}


		// Parses in two passes. The JsonObject pass proves that every required key is present and
		// non-null, then the typed pass fills LearningDraft. Any failed check throws
		// IllegalArgumentException from require.
		@JvmStatic
		fun parseFormulaJson(payload: String?): LearningDraft
		{
			require(payload != null && payload.length < 150000)
			val tree = Gson().fromJson(payload, JsonObject::class.java)
			require(tree != null)
			listOf("version", "tab", "operation", "a", "b", "equations", "measurements", "pairs", "instrumentKind").forEach {
				require(tree.has(it) && !tree[it].isJsonNull)
			}
			val draft = Gson().fromJson(payload, LearningDraft::class.java)
			// Each of the five grids must have 1 to 200 rows of equal width, 1 to 7 cells per row,
			// and cells of at most 160 characters. In addition, a, b and equations have at most 6
			// rows, a and b at most 6 columns, equations at least 2 columns, measurements exactly
			// 1 column and pairs exactly 2.
			require(draft.version == 1 && draft.tab in 0..1 && draft.operation in 0..4 && listOf(draft.a, draft.b, draft.equations, draft.measurements, draft.pairs).all { rows ->
				rows.size in 1..200 && rows.all { row ->
					row.size in 1..7 && row.all { text -> text.length <= 160 }
				} && rows.all { row -> row.size == rows.first().size }
			} && draft.a.size <= 6 && draft.b.size <= 6 && draft.equations.size <= 6 && draft.a[0].size <= 6 && draft.b[0].size <= 6 && draft.equations[0].size >= 2 && draft.measurements[0].size == 1 && draft.pairs[0].size == 2 && draft.instrumentKind in -1..2 && listOf(draft.quantity, draft.unit, draft.xName, draft.xUnit, draft.yUnit, draft.yName, draft.coverage, draft.instrumentValue).all { it.length <= 160 })
			return draft
		}


		// Copies one audio track, optionally trimmed to startUs..endUs in microseconds, into
		// output using the container chosen by buildTrackInfo. Any failure deletes output and
		// rethrows, so the file exists only after success.
		@JvmStatic
		internal fun extractAudioTrack(context: Context, input: Uri, output: File, trackIndex: Int, startUs: Long, endUs: Long?, cancellationSignal: AudioShareTask, onProgress: AudioExtractionInvoker)
		{
			require(!output.exists()) { "Output must be a new private temporary file" }
			try
			{
				val extractor = MediaExtractor()
				try
				{
					try
					{
						extractor.setDataSource(context, input, null)
					}
					catch(error: FileNotFoundException)
					{
						// A missing input keeps its own exception type, while any other
						// IOException from opening the source is reported as INVALID_MEDIA.
						throw error
					}
					catch(error: IOException)
					{
						throw ExtractionException(AudioErrorType.INVALID_MEDIA, null)
					}
					cancellationSignal.invoke()
					if(trackIndex < 0 || trackIndex >= extractor.trackCount) throw ExtractionException(AudioErrorType.NO_AUDIO, null)
					val format = extractor.getTrackFormat(trackIndex)
					val trackInfo = buildTrackInfo(trackIndex, format)
					val durationUs = trackInfo.durationUs
					val codec = trackInfo.codec ?: throw ExtractionException(AudioErrorType.UNSUPPORTED_CODEC, null)
					// With no endUs, the track duration is used when known. An unknown duration of
					// 0 leaves effectiveEnd null, so copying runs to the end of the track and only
					// the 0 and 100 progress reports are sent.
					val effectiveEnd = endUs ?: durationUs.takeIf { it > 0L }
					// For a duration of 10_000_000, startUs 2_000_000 with endUs null passes.
					// endUs 12_000_000 fails as past the end, and endUs 2_000_000 fails as not
					// after the start.
					if(startUs < 0L || effectiveEnd != null && effectiveEnd <= startUs || durationUs > 0L && (startUs >= durationUs || endUs != null && endUs > durationUs)) throw ExtractionException(AudioErrorType.INVALID_RANGE, null)
					extractor.selectTrack(trackIndex)
					// The seek lands on the sync sample at or before startUs. Samples before
					// startUs are then skipped one by one in the loop.
					if(startUs > 0L) extractor.seekTo(startUs, MediaExtractor.SEEK_TO_PREVIOUS_SYNC)
					val muxer = MediaMuxer(output.path, when(codec)
					{
						CodecInfo.M4A -> MediaMuxer.OutputFormat.MUXER_OUTPUT_MPEG_4
						CodecInfo.WEBM -> MediaMuxer.OutputFormat.MUXER_OUTPUT_WEBM
					})
					// True while the muxer has been started and not yet stopped
					var started = false
					try
					{
						val muxerTrack = muxer.addTrack(format)
						muxer.start()
						started = true
						// The initial buffer is the format's max input size clamped to 64 KiB
						// through 1 MiB. A missing key gives 0, which is raised to 64 KiB.
						var buffer = ByteBuffer.allocateDirect(coerceInInt(format.takeIf { it.containsKey(MediaFormat.KEY_MAX_INPUT_SIZE) }?.getInteger(MediaFormat.KEY_MAX_INPUT_SIZE) ?: 0, 65_536, 1_048_576))
						val info = MediaCodec.BufferInfo()
						onProgress.invoke(0)
						var base = -1L
						var emitted = 0
						var lastProgress = 0
						var last = -1L
						while(extractor.sampleTrackIndex >= 0)
						{
							cancellationSignal.invoke()
							val sampleTime = extractor.sampleTime
							// Samples at or after the end are not written, so the range is
							// half-open: start included, end excluded.
							if(effectiveEnd != null && sampleTime >= effectiveEnd) break
							if(sampleTime < startUs)
							{
								extractor.advance()
								continue
							}
							val sampleFlags = extractor.sampleFlags
							if(sampleFlags and MediaExtractor.SAMPLE_FLAG_ENCRYPTED != 0) throw ExtractionException(AudioErrorType.ENCRYPTED, null)
							if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.O && sampleFlags and MediaExtractor.SAMPLE_FLAG_PARTIAL_FRAME != 0) throw ExtractionException(AudioErrorType.INVALID_MEDIA, null)
							if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.P)
							{
								val sampleSize = extractor.sampleSize
								if(sampleSize > 16_777_216L) throw ExtractionException(AudioErrorType.SAMPLE_TOO_LARGE, null)
								// On API 28 and later, the size is known before reading, so the
								// buffer grows to fit any sample up to 16 MiB.
								if(sampleSize > buffer.capacity()) buffer = ByteBuffer.allocateDirect(sampleSize.toInt())
							}
							buffer.clear()
							val size = extractor.readSampleData(buffer, 0)
							if(size < 0) break
							if(size > buffer.capacity()) throw ExtractionException(AudioErrorType.SAMPLE_TOO_LARGE, null)
							if(size > 0)
							{
								// Timestamps are rebased to the first written sample, so the
								// output starts at 0. A sample earlier than the previous one fails
								// as INVALID_MEDIA.
								if(base < 0L)
								{
									base = sampleTime
								}
								val presentationTimeUs = sampleTime - base
								if(presentationTimeUs < last) throw ExtractionException(AudioErrorType.INVALID_MEDIA, null)
								last = presentationTimeUs
								info.set(0, size, presentationTimeUs, if(sampleFlags and MediaExtractor.SAMPLE_FLAG_SYNC != 0) MediaCodec.BUFFER_FLAG_KEY_FRAME else 0)
								muxer.writeSampleData(muxerTrack, buffer, info)
								emitted++
							}
							if(effectiveEnd != null)
							{
								// Progress is the share of the range covered, capped at 99 until
								// the muxer is stopped. For a range of 0 to 10 s, a sample at 2.5
								// s gives 25, and the callback fires only when the value changes.
								val progress = coerceInInt((((sampleTime - startUs).toDouble() * 100) / (effectiveEnd - startUs)).toInt(), 0, 99)
								if(progress != lastProgress)
								{
									onProgress.invoke(progress)
									lastProgress = progress
								}
							}
							extractor.advance()
						}
						// A range that yields no non-empty samples is an error rather than an
						// empty file.
						if(emitted == 0) throw ExtractionException(AudioErrorType.EMPTY_RANGE, null)
						cancellationSignal.invoke()
						muxer.stop()
						started = false
						cancellationSignal.invoke()
						if(lastProgress != 100) onProgress.invoke(100)
					}
					catch(error: Throwable)
					{
						// runCatching keeps a failure in stop from replacing the error being
						// rethrown.
						if(started) runCatching { muxer.stop() }
						throw error
					}
					finally
					{
						muxer.release()
					}
				}
				finally
				{
					extractor.release()
				}
			}
			catch(error: Throwable)
			{
				output.delete()
				throw error
			}
		}


		// Missing duration, sample rate or channel count default to 0, and a missing language to
		// null. A non-audio mime throws NO_AUDIO.
		@JvmStatic
		fun buildTrackInfo(index: Int, format: MediaFormat): AudioTrackInfo
		{
			val mime = format.getString(MediaFormat.KEY_MIME).orEmpty()
			if(!StringPredicates.startsWith(mime, "audio/", false)) throwAudioError(AudioErrorType.NO_AUDIO)
			// AAC, AMR-WB and 3GPP audio go to MPEG-4, and Vorbis goes to WebM. Opus goes to WebM
			// only on API 29 and later. Any other mime gives a null codec, which extractAudioTrack
			// reports as UNSUPPORTED_CODEC.
			return AudioTrackInfo(index, mime, format.takeIf { it.containsKey(MediaFormat.KEY_DURATION) }?.getLong(MediaFormat.KEY_DURATION) ?: 0L, format.takeIf { it.containsKey(MediaFormat.KEY_SAMPLE_RATE) }?.getInteger(MediaFormat.KEY_SAMPLE_RATE) ?: 0, format.takeIf { it.containsKey(MediaFormat.KEY_CHANNEL_COUNT) }?.getInteger(MediaFormat.KEY_CHANNEL_COUNT) ?: 0, format.takeIf { it.containsKey(MediaFormat.KEY_LANGUAGE) }?.getString(MediaFormat.KEY_LANGUAGE), when(mime)
			{
				"audio/mp4a-latm", "audio/amr-wb", "audio/3gpp" -> CodecInfo.M4A
				"audio/vorbis" -> CodecInfo.WEBM
				"audio/opus" -> CodecInfo.WEBM.takeIf { Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q }
				else -> null
			})
		}


		@JvmStatic
		fun throwAudioError(error: AudioErrorType): Nothing = throw ExtractionException(error, null)



		// Only floats inside the Int range are converted and compared
		@JvmStatic
		fun isInRange(range: IntRange, value: Float): Boolean
		{
			val number = if(value >= -2.1474836E9f && value <= 2.1474836E9f) value.toInt() else null
			return number != null && range.first <= number && number <= range.last
		}


		// Joins the absolute path, the platform separator and name as text, so name is used
		// exactly as given.
		@JvmStatic
		fun File.resolveChildFile(name: String): File = File("${this.absolutePath}${File.separatorChar}$name")


		// Gives the chart's lower and upper weight bounds. With no days or no weights it returns
		// 0.0 to 1.0. A spread under 0.2 is widened around the midpoint, so 70.0 and 70.1 give
		// 69.95 to 70.15.
		@JvmStatic
		fun computeValueRange(snapshot: WeightWidgetSnapshot): ValuePair<Double, Double>
		{
			val daysList = snapshot.days
			if(daysList.isEmpty()) return ValuePair(0.0, 1.0)
			val daysWithData = daysList.mapNotNull { it.weightKg }
			if(daysWithData.isEmpty()) return ValuePair(0.0, 1.0)
			val maxVal = daysWithData.maxOrNull()!!
			val minVal = daysWithData.minOrNull()!!
			return when
			{
				maxVal - minVal < 0.2 -> ValuePair((maxVal + minVal) / 2 - 0.1, (maxVal + minVal) / 2 + 0.1)
				else -> ValuePair(minVal, maxVal)
			}
		}


		// Loads a class by name and creates it through its no-argument constructor. A missing
		// class becomes IllegalArgumentException, each reflective failure becomes
		// RuntimeException, and an object that is not a GlideModule is rejected.
		@JvmStatic
		fun loadModuleByName(className: String): GlideModule
		{
			val clazz: Class<*> = try
			{
				Class.forName(className)
			}
			catch(e: ClassNotFoundException)
			{
				throw IllegalArgumentException("Unable to find GlideModule implementation", e)
			}
			val module: Any = try
			{
				clazz.getDeclaredConstructor().newInstance()
			}
			catch(e: InstantiationException)
			{
				throwModuleInstantiationError(clazz, e)
			}
			catch(e: IllegalAccessException)
			{
				throwModuleInstantiationError(clazz, e)
			}
			catch(e: NoSuchMethodException)
			{
				throwModuleInstantiationError(clazz, e)
			}
			catch(e: InvocationTargetException)
			{
				throwModuleInstantiationError(clazz, e)
			}
			if(module !is GlideModule)
			{
				throw RuntimeException("Expected instanceof GlideModule, but found: $module")
			}
			return module
		}


		@JvmStatic
		fun throwModuleInstantiationError(clazz: Class<*>, e: ReflectiveOperationException): Nothing
		{
			throw RuntimeException("Unable to instantiate GlideModule implementation for $clazz", e)
		}


		// Returns a random element of the range, converting an IllegalArgumentException from
		// random into NoSuchElementException.
		@JvmStatic
		fun IntRange.findIntOrThrow(): Int
		{
			try
			{
				return this.random()
			}
			catch(e: IllegalArgumentException)
			{
				throw NoSuchElementException(e.message)
			}
		}


		// Trims and lowercases the code, maps a few full names to short codes and passes other
		// values through. An empty or null code becomes "sf" when the ticket starts with "SF",
		// otherwise "auto".
		@JvmStatic
		fun normalizeCourierCode(code: String?, ticket: String): String
		{
			val key = StringUtils.trim(code.orEmpty()).toString().lowercase()
			return when(key)
			{
				"zhongtong" -> "zto"
				"yuantong" -> "yto"
				"shentong" -> "sto"
				"shunfeng" -> "sf"
				"jingdong" -> "jd"
				"" -> if(StringPredicates.startsWith(ticket, "SF", true)) "sf" else "auto"
				else -> key
			}
		}


		// Keeps the bounds and direction of the progression but replaces the step's magnitude, so
		// 10 downTo 1 with stepBy(3) gets step -3.
		@JvmStatic
		fun IntProgression.stepBy(step: Int): IntProgression
		{
			require(step > 0) { "Step must be positive, was: $step." }
			return IntProgression.fromClosedRange(this.first, this.last, if(this.step > 0) step else -step)
		}


		// Rethrows VirtualMachineError, ThreadDeath and LinkageError. Any other throwable, or
		// null, returns normally.
		@JvmStatic
		fun Throwable?.rethrowFatal()
		{
			if(this is VirtualMachineError) throw this
			if(this is ThreadDeath) throw this
			if(this is LinkageError) throw this
		}


		@JvmStatic @JvmName("stringToFile")
		fun String.toFile(): File = File(this)


		// Range from start up to, but not including, end
		@JvmStatic
		fun exclusiveRange(start: Int, end: Int): IntRange
		{
			// end - 1 would overflow at Int.MIN_VALUE, so that case returns EMPTY directly.
			// exclusiveRange(2, 5) gives 2..4, and start >= end yields an empty range.
			if(end <= Int.MIN_VALUE) return IntRange.EMPTY
			return IntRange(start, end - 1)
		}
	}
}
