/*
 * Renders a wheel of text segments in one of two ways: drawing it directly each frame through a
 * WheelConfig, or rasterizing it once on a single background thread into a bitmap that onDraw
 * copies to the canvas. refreshRaster captures every drawing input in a WheelConfig and rebuilds
 * only when that snapshot differs from the current one. Each rebuild increments rasterGeneration,
 * so publishRaster can discard results from stale jobs. contentReady records whether drawable
 * content exists and runs onContentReadyChanged whenever it flips. rotationAnimator holds the spin
 * animation, and cancelRotation detaches it and normalizes the angle.
 */
package app.ui.wheel;

import android.animation.ObjectAnimator;
import android.app.ActivityManager;
import android.content.Context;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.Handler;
import android.os.Looper;
import android.util.TypedValue;
import android.view.View;

import androidx.annotation.ColorInt;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.Belnofen.WoodenLetter.R;
import com.Belnofen.WoodenLetter.program.calculator.incometax.IncomeTaxTask;
import com.Belnofen.WoodenLetter.util.WoodUtils;
import com.bumptech.glide.OooO0o_2;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Objects;
import java.util.concurrent.Future;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicLong;

public final class SpinWheelView extends View {
	/**
	 * Label size in sp; refreshRaster replaces it with 9 when there are more than 20 labels.
	 */
	public int textSize = 12;
	public List<String> textList = Collections.emptyList();
	public String centerText = "";
	public int defaultTextColor = Color.WHITE;
	public int[] innerColors = {0xFFFFE464, 0xFFFFFFFF, 0xFFFFFFFF};
	public int[] midColors = {0xFFFFE464, 0xFFFFFFFF, 0xFFFFFFFF};
	public int[] outerColors = {0xFF846D02, 0xFFFF1E29, 0xFFFF1E29};
	public int turnsNum = 8;
	/**
	 * Stored only after setStopPosition passes it and the label count to a check.
	 */
	public int stopPosition;

	public WheelMarker rotationListener;

	public AngleListener rotationProgressListener;

	public float startAngle;
	public boolean customArcColor;
	public boolean reduceDetail;
	public boolean rainbowStyle;

	public long delayMillis = 5000;

	public Runnable onContentReadyChanged;
	public Runnable onContentReset;

	public ObjectAnimator rotationAnimator;

	public static final Handler mainHandler = new Handler(Looper.getMainLooper());

	/**
	 * Created lazily; shut down and set to null in onDetachedFromWindow.
	 */
	public ThreadPoolExecutor rasterExecutor;
	public Future rasterFuture;
	/**
	 * Incremented on every rebuild and reset; publishRaster accepts a result only when the
	 * generation it carries still matches this value.
	 */
	public int rasterGeneration;
	public Bitmap cachedBitmap;
	public final boolean lowRamDevice;
	/**
	 * True when frames are drawn directly from wheelRenderer instead of from cachedBitmap.
	 */
	public boolean rasterDeferred;
	/**
	 * Snapshot of the inputs for the current content; when a fresh snapshot equals it,
	 * refreshRaster skips the rebuild.
	 */
	public WheelConfig wheelRenderer;
	public boolean contentReady;
	public final AtomicLong labelDrawCount = new AtomicLong();
	public final AtomicLong rasterLabelDrawCount = new AtomicLong();
	/**
	 * The raster counters are handed to the background job together with the snapshot; the getters
	 * below expose all of these counters.
	 */
	public final AtomicLong rasterBuildCount = new AtomicLong();
	public long contentDrawCount;
	public long lastRasterNanos;

	/**
	 * Registered with the application context on attach and unregistered on detach.
	 */
	public final MemoryTrimCallback configCallbacks = new MemoryTrimCallback(this);

	public final Paint bitmapPaint = new Paint(Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG);

	public final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

	public SpinWheelView(@NonNull Context context) {
	  super(context, null);
	  var am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
	  // On low-RAM devices refreshRaster always chooses direct drawing, so no bitmap is ever
	  // built.
	  lowRamDevice = am != null && am.isLowRamDevice();
	  setFocusable(true);
	  setFocusableInTouchMode(true);
	}

	/**
	 * Static and taking a weak reference, so a pending job does not keep the view reachable. A
	 * result is kept only if the view still exists, its generation and snapshot match those the
	 * job started with, and it is attached; otherwise the bitmap is recycled. A null bitmap
	 * switches the view to direct drawing through rasterDeferred.
	 */
	public static void publishRaster(WeakReference renderedView, int needVersion, WheelConfig needConfig, Bitmap bitmap, long nanos) {
	  SpinWheelView v = (SpinWheelView) renderedView.get();
	  if (v == null || needVersion != v.rasterGeneration || !needConfig.equals(v.wheelRenderer) || !v.isAttachedToWindow()) {
		if (bitmap != null) bitmap.recycle();
		return;
	  }
	  v.rasterFuture = null;
	  v.cachedBitmap = bitmap;
	  v.rasterDeferred = bitmap == null;
	  v.lastRasterNanos = nanos;
	  v.setContentReady(true);
	  v.invalidate();
	}

	/**
	 * The callback runs only on a real change, so repeated calls with the same value do nothing.
	 */
	private void setContentReady(boolean ready) {
	  if (contentReady != ready) {
		contentReady = ready;
		if (onContentReadyChanged != null) onContentReadyChanged.run();
	  }
	}

	/**
	 * Listeners are removed before cancel so that no end listener fires for the aborted spin. The
	 * angle is then folded into the range 0 to 360 even when no animation was running.
	 */
	public void cancelRotation() {
	  var a = rotationAnimator;
	  if (a != null) {
		a.removeAllUpdateListeners();
		a.removeAllListeners();
		a.cancel();
		rotationAnimator = null;
	  }
	  setRotation(((getRotation() % 360f) + 360f) % 360f);
	  setLayerType(LAYER_TYPE_NONE, null);
	}

	/**
	 * Unlike reset, leaves the raster and contentReady untouched: it only stops motion, notifies
	 * the reset listener and returns the angle to 0.
	 */
	public void resetRotation() {
	  cancelRotation();
	  runContentReset();
	  setRotation(0f);
	}

	/**
	 * Incrementing the generation and cancelling the future makes any in-flight job's result fail
	 * publishRaster's check. Clearing the snapshot forces the next refreshRaster to rebuild even
	 * when the inputs are unchanged.
	 */
	public void reset() {
	  cancelRotation();
	  rasterGeneration++;
	  if (rasterFuture != null) {
		rasterFuture.cancel(true);
		rasterFuture = null;
	  }
	  // purge removes cancelled tasks that are still sitting in the queue.
	  if (rasterExecutor != null) rasterExecutor.purge();
	  cachedBitmap = null;
	  wheelRenderer = null;
	  rasterDeferred = false;
	  setContentReady(false);
	  invalidate();
	}

	public void runContentReset() {
	  if (onContentReset != null) onContentReset.run();
	}

	public void refreshRaster() {
	  // Skipped until the view is sized, attached and visible; the attach, layout and visibility
	  // callbacks call it again later.
	  if (getWidth() <= 0 || getHeight() <= 0 || !isAttachedToWindow() || !isShown() || getWindowVisibility() != View.VISIBLE)
		return;
	  final int w = getWidth(), h = getHeight();
	  final float tSize = textList.size() > 20 ? 9 : textSize;
	  var rend = new WheelConfig(w, h, getPaddingLeft(), getPaddingTop(), getPaddingRight(), getPaddingBottom(), TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, tSize, getResources().getDisplayMetrics()), getResources().getDisplayMetrics().density, getResources().getConfiguration().fontScale, startAngle, centerText, textList, innerColors, midColors, outerColors, rainbowStyle);
	  // Inputs are the same as the last build, so the current content stays.
	  if (rend.equals(wheelRenderer)) return;
	  rasterGeneration++;
	  if (rasterFuture != null) {
		rasterFuture.cancel(true);
		rasterFuture = null;
	  }
	  if (rasterExecutor != null) rasterExecutor.purge();
	  wheelRenderer = rend;
	  cachedBitmap = null;
	  // 仅在条目多于 20 且面积不大时才在后台生成位图，否则直接绘制
	  rasterDeferred = lowRamDevice || reduceDetail || textList.size() <= 20 || ((long) w * (long) h) > 2_097_152L;
	  // Direct drawing is ready at once, but only when there are at least two labels; the bitmap
	  // path stays not ready until publishRaster. For example, 30 labels in a 1000 by 1000 view
	  // fall under the area limit, so they take the bitmap path.
	  setContentReady(rasterDeferred && textList.size() >= 2);
	  invalidate();
	  // Fewer than two labels never start a job.
	  if (rasterDeferred || textList.size() < 2) return;
	  if (rasterExecutor == null) {
		// One worker with an unbounded queue, so builds run one at a time in submission order; the
		// idle thread may end after 5 seconds.
		rasterExecutor = new ThreadPoolExecutor(1, 1, 5L, TimeUnit.SECONDS, new LinkedBlockingQueue());
		rasterExecutor.allowCoreThreadTimeOut(true);
	  }
	  // The job receives the snapshot, a weak reference to this view and the current generation,
	  // which are the values publishRaster checks.
	  rasterFuture = rasterExecutor.submit(new IncomeTaxTask(rend, new WeakReference(this), rasterGeneration, rasterBuildCount, rasterLabelDrawCount, 3));
	}

	/**
	 * Updates text and center text together, and resets rotation state only when
	 * either of them changes.
	 */
	public void updateText(@NonNull String centerText, @Nullable List<String> textList) {
	  // Copied into an unmodifiable list so that later edits by the caller cannot change the wheel
	  // or defeat the equality check below; a null list becomes an empty one.
	  List<String> newList = textList == null ? Collections.emptyList() : Collections.unmodifiableList(new ArrayList<>(textList));
	  if (newList.equals(this.textList) && Objects.equals(this.centerText, centerText)) return;
	  cancelRotation();
	  runContentReset();
	  this.textList = newList;
	  this.centerText = centerText;
	  int size = newList.size();
	  // With two or more labels the offset is half a segment plus 90 degrees: 4 labels give 360 -
	  // (45 + 90) = 225. Fewer than two labels use 0.
	  this.startAngle = size < 2 ? 0f : 360f - (360f / size / 2f + 90f);
	  setRotation(0f);
	  refreshRaster();
	}

	public long getCachedBitmapBytes() {
	  // Zero when no bitmap is cached; otherwise its allocated size in bytes.
	  return cachedBitmap == null ? 0 : cachedBitmap.getAllocationByteCount();
	}

	public long getContentDrawCount() {
	  return contentDrawCount;
	}

	public long getLabelDrawCount() {
	  return labelDrawCount.get();
	}

	public long getLastRasterNanos() {
	  return lastRasterNanos;
	}

	public long getRasterBuildCount() {
	  return rasterBuildCount.get();
	}

	public long getRasterLabelDrawCount() {
	  return rasterLabelDrawCount.get();
	}

	public List<String> getTextList() {
	  return textList;
	}

	public int getTurnsNum() {
	  return turnsNum;
	}

	@Override
	public void onAttachedToWindow() {
	  super.onAttachedToWindow();
	  // Pairs with the unregistration in onDetachedFromWindow; the refresh builds content now that
	  // the view is attached.
	  getContext().getApplicationContext().registerComponentCallbacks(configCallbacks);
	  refreshRaster();
	}

	@Override
	public void onConfigurationChanged(@NonNull Configuration newConfig) {
	  super.onConfigurationChanged(newConfig);
	  // Density and font scale are part of the snapshot, so a change in either triggers a rebuild.
	  cancelRotation();
	  refreshRaster();
	}

	@Override
	public void onDetachedFromWindow() {
	  // reset increments the generation first, so a job that finishes after this is discarded; the
	  // worker is then interrupted and dropped.
	  reset();
	  if (rasterExecutor != null) {
		rasterExecutor.shutdownNow();
		rasterExecutor = null;
	  }
	  getContext().getApplicationContext().unregisterComponentCallbacks(configCallbacks);
	  super.onDetachedFromWindow();
	}

	@Override
	public void onDraw(@NonNull Canvas canvas) {
	  super.onDraw(canvas);
	  // Order of drawing: the cached bitmap, then direct drawing from the snapshot, otherwise a
	  // faint disc with a loading label while a bitmap is being built.
	  contentDrawCount++;
	  if (cachedBitmap != null) {
		canvas.drawBitmap(cachedBitmap, 0f, 0f, bitmapPaint);
		return;
	  }
	  if (rasterDeferred && wheelRenderer != null) {
		wheelRenderer.draw(canvas, labelDrawCount, false);
		return;
	  }
	  if (textList.size() >= 2) {
		paint.setColor(WoodUtils.applyAlpha(0.1f, innerColors[0]));
		// Disc radius is 47% of the smaller side; for example, 400 by 300 gives 141.
		canvas.drawCircle(getPivotX(), getPivotY(), Math.max(0, Math.min(getWidth(), getHeight()) * 0.47f), paint);
		paint.setColor(innerColors[0]);
		paint.setTextAlign(Paint.Align.CENTER);
		paint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 12, getResources().getDisplayMetrics()));
		canvas.drawText(getResources().getString(R.string.loading), getPivotX(), getHeight() * 0.8f, paint);
	  }
	}

	@Override
	public void onLayout(boolean changed, int left, int top, int right, int bottom) {
	  super.onLayout(changed, left, top, right, bottom);
	  // 旋转中心设为内容区内正方形的中心
	  final int viewWidth = getWidth() - getPaddingLeft() - getPaddingRight();
	  final int viewHeight = getHeight() - getPaddingTop() - getPaddingBottom();
	  // Integer division drops half a pixel on odd sizes: d = 301 puts the pivot 150 px in from
	  // the padding.
	  final int d = Math.min(viewWidth, viewHeight);
	  setPivotX(getPaddingLeft() + d / 2);
	  setPivotY(getPaddingTop() + d / 2);
	  // Size and padding are part of the snapshot, so refreshing after layout picks them up.
	  refreshRaster();
	}

	@Override
	public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
	  // An unspecified width falls back to the screen width and an unspecified height to the
	  // width. The smaller of the two becomes the target for both sides.
	  int widthSize = MeasureSpec.getMode(widthMeasureSpec) == MeasureSpec.UNSPECIFIED ? getResources().getDisplayMetrics().widthPixels : MeasureSpec.getSize(widthMeasureSpec);
	  final int minSize = Math.min(widthSize, MeasureSpec.getMode(heightMeasureSpec) == MeasureSpec.UNSPECIFIED ? widthSize : MeasureSpec.getSize(heightMeasureSpec));

	  // resolveSize still honors exact specs, so fixed dimensions can make the view non-square.
	  setMeasuredDimension(resolveSize(minSize, widthMeasureSpec), resolveSize(minSize, heightMeasureSpec));
	}

	@Override
	public void onVisibilityChanged(@NonNull View changedView, int visibility) {
	  super.onVisibilityChanged(changedView, visibility);
	  if (textList == null) return;
	  // Hiding drops the raster and cancels pending work; showing rebuilds it.
	  if (visibility != VISIBLE) reset();
	  else refreshRaster();
	}

	@Override
	public void onWindowVisibilityChanged(int visibility) {
	  super.onWindowVisibilityChanged(visibility);
	  if (textList == null) return;
	  if (visibility != VISIBLE) reset();
	  else refreshRaster();
	}

	/**
	 * Derives all three color sets from one color plus alpha variants, with the default text color
	 * at both ends of the outer set. Clearing customArcColor means setDefaultTextColor will also
	 * overwrite the last outer entry.
	 */
	public void setArcColor(@ColorInt Integer color) {
	  runContentReset();
	  customArcColor = false;
	  innerColors = new int[]{color, WoodUtils.applyAlpha(0.1f, color), WoodUtils.applyAlpha(0.8f, color)};
	  midColors = innerColors.clone();
	  outerColors = new int[]{defaultTextColor, color, defaultTextColor};
	  refreshRaster();
	}

	/**
	 * 设置文字默认颜色
	 */
	public void setDefaultTextColor(@ColorInt int colorId) {
	  this.defaultTextColor = colorId;
	  // Writes into the existing outer array instead of replacing it; index 2 changes only while
	  // customArcColor is false.
	  outerColors[0] = colorId;
	  if (!customArcColor) outerColors[2] = colorId;
	  refreshRaster();
	}

	public void setDelayMillis(long delay) {
	  this.delayMillis = delay;
	}

	/**
	 * 设置内圈颜色。
	 */
	public void setInnerColor(int[] colors) {
	  runContentReset();
	  // Arrays.copyOf keeps exactly three entries: a shorter input is padded with zeros and a
	  // longer one is truncated.
	  innerColors = Arrays.copyOf(colors, 3);
	  refreshRaster();
	}

	public void setMidColor(int[] colors) {
	  runContentReset();
	  // Same three-entry rule as setInnerColor.
	  midColors = Arrays.copyOf(colors, 3);
	  refreshRaster();
	}

	public void setOnContentReadyChanged(Runnable onContentReadyChanged) {
	  this.onContentReadyChanged = onContentReadyChanged;
	}

	/**
	* 设置内容重置监听器
	*/
	public void setOnContentReset(Runnable onContentReset) {
	  this.onContentReset = onContentReset;
	}

	/**
	* 设置旋转监听器
	*/
	public void setOnRotationListener(WheelMarker listener) {

	  this.rotationListener = listener;
	}

	/**
	* 设置旋转进度监听器。
	*/
	public void setOnRotationProgress(AngleListener listener) {

	  this.rotationProgressListener = listener;
	}

	/**
	* 设置是否启用彩虹样式。
	*/
	public void setRainbowStyle(boolean rainbow) {
	  if (this.rainbowStyle != rainbow) {
		this.rainbowStyle = rainbow;
		refreshRaster();
	  }
	}

	public void setStartAngle(int startAngle) {
	  cancelRotation();
	  runContentReset();
	  // Overrides the angle computed by updateText; the next text change replaces it again.
	  this.startAngle = startAngle;
	  refreshRaster();
	}

	public void setStopPosition(int position) {
	  OooO0o_2.checkWheelPosition(textList.size(), position);
	  stopPosition = position;
	}

	public void setTextList(@Nullable List<String> textList) {
	  // Sets the center text to empty; as with updateText, nothing resets unless the list or
	  // center text actually changes.
	  updateText("", textList);
	}

	/**
	 * 设置字体大小
	 */
	public void setTextSize(int textSize) {
	  this.textSize = textSize;
	  // Has no visible effect with more than 20 labels, which always use 9 sp.
	  refreshRaster();
	}

	public void setTurnsNum(int turnsNum) {
	  this.turnsNum = turnsNum;
	}
  }
