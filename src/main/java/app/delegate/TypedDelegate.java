package app.delegate;

import ui.listeners.BookkeepingBudgetController;
import ui.listeners.ItemMenu;

import app.listeners.ColorPickerDialog;
import app.listeners.UserProfileRequest;

import app.capture.CaptureController;

import android.content.ClipData;
import android.content.Context;
import android.content.Intent;
import android.content.res.AssetManager;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Bundle;
import android.view.ContentInfo;
import android.view.GestureDetector;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.accessibility.AccessibilityNodeInfo;
import android.view.inputmethod.InputMethodManager;

import androidx.recyclerview.widget.ListUpdateCallback;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.behavior.SwipeDismissBehavior;
import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton;
import com.google.android.material.navigation.NavigationView;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Objects;
import java.util.WeakHashMap;

import cache.BoundedCache;
import cache.CacheBundle;
import cache.CacheEntry;

import stream.EndOfStreamException;
import stream.ResultHandler;

import loader.EditTool;
import loader.InputStreamFetcher;
import loader.Request;
import loader.RequestFactory;
import loader.Response;

import store.StoredValue;

import fragments.ScreenFragment;
import fragments.SoundManager2;

import app.adapter2.ItemAdapter;

import viewcompat.DanmakuEditBinding;
import viewcompat.CountCallback;
import viewcompat.ActionDispatcher;
import accessibility.AccessibilityUtils;
import viewcompat.ProgressHolder;

import theme.ThemeColors;

import entry.AppEntry;

import solver.SolverVariable;

import fields.AudioRangeField;
import fields.OnCellSelectedListener;

import drafts.DraftMark;

import app.codec.TypedWrapper;

import contentinfo.ContentInfoWrapper;

import app.tools2.ConstantPolynomial;
import app.tools2.FieldPolynomial;
import app.tools2.FiniteField;
import app.tools2.RowClickListener;
import app.tools2.AudioSegment;

import completion.CompletionListHandler;

import dialogs.DialogCloseListener;

import account.DestroyAccountRequestBody;

import bookkeeping.BookkeepingDialogs;
import bookkeeping.PermissionHost;

import app.progress.ProgressListener;
import app.progress.ProgressSinkA;
import app.progress.ProgressSinkB;

import patterns.PatternCenter;
import patterns.ScreenshotBindingBase;
import patterns.BudgetConfirmClickListener;

import app.error.Outcome;
import app.error.UnitResult;

import app.resource.ValueHolder;

import results.FailureFactory;

import app.device.DeviceIdProvider;

import loadmore.LoadMoreModule;

import reedsolomon.GaloisField;
import reedsolomon.GaloisPoly;
import reedsolomon.ReedSolomonException;

import com.Belnofen.WoodenLetter.DispatchAction;

/**
 * Holds one untyped target and implements many unrelated interfaces. Each method casts target to
 * the type it needs, so calling a method that doesn't match the target's actual type throws
 * ClassCastException.
 */
public class TypedDelegate implements ValueHolder, ResultHandler, RequestFactory, EditTool, SoundManager2, ListUpdateCallback, DanmakuEditBinding, ActionDispatcher, DraftMark, ThemeColors, BookkeepingBudgetController, SolverVariable, AudioRangeField, TypedWrapper, AudioSegment, BookkeepingDialogs, ProgressListener {
    // Selects which behaviour applies where several share one method (onProgress, toString)
    public final int kind;
    /**
     * Left null by the one-argument kind constructor; the other constructors set it.
     */
    public Object target;

    public TypedDelegate(int kind) {
        this.kind = kind;
    }

    @Override
    public int getButtonPadding() {
        return ((ExtendedFloatingActionButton) target).o00000o0;
    }

    @Override
    public int getButtonHeight() {
        return ((ExtendedFloatingActionButton) target).getMeasuredHeight();
    }

    /**
     * Does nothing when target is null; otherwise hides the soft keyboard for the window that view
     * belongs to.
     */
    public void hideKeyboard() {
        View findViewById = (View) target;
        if (findViewById != null) {
            ((InputMethodManager) findViewById.getContext().getSystemService("input_method")).hideSoftInputFromWindow(findViewById.getWindowToken(), 0);
        }
    }

    @Override
    public ViewGroup.LayoutParams createLayoutParams() {
        // -2 is WRAP_CONTENT for both width and height.
        return new ViewGroup.LayoutParams(-2, -2);
    }

    /**
     * 8 is View.GONE. A view with no parent keeps its visibility, but index 0 is selected on the
     * handler either way.
     */
    public void hideView(View view) {
        if (view.getParent() != null) {
            view.setVisibility(8);
        }
        ((CompletionListHandler) target).selectIndex(0);
    }

    @Override
    public boolean dismissView(View view) {
        SwipeDismissBehavior swipeDismissBehavior = (SwipeDismissBehavior) target;
        // Returns false without touching the view when the behaviour rejects it.
        if (swipeDismissBehavior.OooOoOO(view)) {
            boolean z = view.getLayoutDirection() == 1;
            int i = swipeDismissBehavior.OoooO00;
            // Slide out towards the side the swipe direction points to, mirrored for RTL
            int width = (i == 0 && z) || (i == 1 && !z) ? -view.getWidth() : view.getWidth();
            WeakHashMap weakHashMap = AccessibilityUtils.entries;
            view.offsetLeftAndRight(width);
            // The view is moved a full width aside and made transparent before the follow-up
            // delegate sees it.
            view.setAlpha(0.0f);
            TypedDelegate typedDelegate = swipeDismissBehavior.Oooo0oO;
            if (typedDelegate != null) {
                typedDelegate.hideView(view);
            }
            return true;
        }
        return false;
    }

    @Override
    public short readByte() throws IOException {
        // Yields 0..255. End of stream becomes EndOfStreamException instead of -1, so callers
        // never see a negative value.
        int read = ((InputStream) target).read();
        if (read != -1) {
            return (short) read;
        }
        throw new EndOfStreamException();
    }

    @Override
    public void setUri(Uri uri) {
        ColorPickerDialog.setUri((ContentInfo.Builder) target, uri);
    }

    @Override
    public void setOnAnimationListener(ItemMenu menu) {
    }

    @Override
    public void setTypeface(Typeface typeface) {
        OnCellSelectedListener listener = (OnCellSelectedListener) target;
        // refresh runs only when the listener accepts the typeface.
        if (listener.acceptsTypeface(typeface)) {
            listener.refresh(false);
        }
    }

    @Override
    public void onProgress(long j, long j2) {
        // Kind 26 reports through ProgressSinkA with code 10; every other kind reports through
        // ProgressSinkB with code 11.
        switch (this.kind) {
            case 26: {
                CaptureController captureActivityHandler = (CaptureController) this.target;
                ProgressSinkA sink = (ProgressSinkA) captureActivityHandler.fifth;
                if (sink != null) {
                    Object result;
                    try {
                        // Percentage of j out of j2, e.g. 50 of 200 gives 25. The product is taken
                        // in long so it doesn't overflow before the division. A j2 of 0 throws
                        // ArithmeticException, which the catch turns into an onError call.
                        int i = (int) ((j * 100) / j2);
                        org.slf4j.helpers.OooOOO0_2.OooOo0o(new DispatchAction(i, 10, sink));
                        result = UnitResult.value;
                    } catch (Throwable th) {
                        result = FailureFactory.createFailure(th);
                    }
                    Throwable error = Outcome.findException(result);
                    if (error != null) {
                        // The sink field is read again and null-checked, so the error is dropped
                        // if the field is null by now.
                        ProgressSinkA currentSink = (ProgressSinkA) captureActivityHandler.fifth;
                        if (currentSink != null) {
                            currentSink.onError(error);
                        }
                    }
                }
                return;
            }
            default: {
                CaptureController captureActivityHandler2 = (CaptureController) this.target;
                ProgressSinkB sink = (ProgressSinkB) captureActivityHandler2.fifth;
                if (sink != null) {
                    Object result;
                    try {
                        int i2 = (int) ((j * 100) / j2);
                        org.slf4j.helpers.OooOOO0_2.OooOo0o(new DispatchAction(i2, 11, sink));
                        result = UnitResult.value;
                    } catch (Throwable th2) {
                        result = FailureFactory.createFailure(th2);
                    }
                    Throwable error = Outcome.findException(result);
                    if (error != null) {
                        ProgressSinkB currentSink = (ProgressSinkB) captureActivityHandler2.fifth;
                        if (currentSink != null) {
                            currentSink.onError(error);
                        }
                    }
                }
                return;
            }
        }
    }

    @Override
    public void onMoved(int i, int i2) {
        ItemAdapter brvahDraggableModule = (ItemAdapter) target;
        // Adapter positions are shifted past the header rows, e.g. with one header, moving 0 to 2
        // notifies 1 to 3. The other list callbacks apply the same shift.
        brvahDraggableModule.notifyItemMoved(brvahDraggableModule.getHeaderLayoutCount() + i, brvahDraggableModule.getHeaderLayoutCount() + i2);
    }

    @Override
    public void onRemoved(int i, int i2) {
        ItemAdapter brvahLoadMoreModule = (ItemAdapter) target;
        LoadMoreModule mLoadMoreModule$com_github_CymChad_brvah = brvahLoadMoreModule.getMLoadMoreModule$com_github_CymChad_brvah();
        // When load-more is enabled and no items remain, one extra row beyond i2 is reported
        // removed.
        if (mLoadMoreModule$com_github_CymChad_brvah != null && mLoadMoreModule$com_github_CymChad_brvah.isEnabled() && brvahLoadMoreModule.getItemCount() == 0) {
            brvahLoadMoreModule.notifyItemRangeRemoved(brvahLoadMoreModule.getHeaderLayoutCount() + i, i2 + 1);
        } else {
            brvahLoadMoreModule.notifyItemRangeRemoved(brvahLoadMoreModule.getHeaderLayoutCount() + i, i2);
        }
    }

    @Override
    public void onInserted(int i, int i2) {
        ItemAdapter brvahLoadMoreModule = (ItemAdapter) target;
        brvahLoadMoreModule.notifyItemRangeInserted(brvahLoadMoreModule.getHeaderLayoutCount() + i, i2);
    }

    @Override
    public Response createLoader(Request request) {
        // The request is not consulted; the loader reads from the target AssetManager and reports
        // back to this delegate.
        return new InputStreamFetcher((AssetManager) target, 0, this);
    }

    @Override
    public com.bumptech.glide.load.data.OooO_2 createAssetFetcher(AssetManager assetManager, String str) {
        return new com.bumptech.glide.load.data.OooOo00_2(assetManager, str, 1);
    }

    @Override
    public CountCallback build() {
        return new CountCallback(new ContentInfoWrapper(((ContentInfo.Builder) this.target).build()));
    }

    @Override
    public void setSource(int i) {
        ColorPickerDialog.setSource((ContentInfo.Builder) target, i);
    }

    @Override
    public void setExtras(Bundle bundle) {
        ColorPickerDialog.setExtras((ContentInfo.Builder) target, bundle);
    }

    /**
     * Skips up to m bytes and returns how many were actually skipped; a negative m skips nothing.
     */
    @Override
    public long skip(long m) throws IOException {
        InputStream callback = (InputStream) target;
        if (m < 0) {
            return 0;
        }
        long j = m;
        while (j > 0) {
            long skip = callback.skip(j);
            // skip may return 0 before the end, so one byte is read to tell a stall from end of
            // stream. For example, m = 10 on a stream with 4 bytes left returns 4.
            if (skip <= 0) {
                if (callback.read() == -1) {
                    break;
                }
                skip = 1;
            }
            j -= skip;
        }
        return m - j;
    }

    @Override
    public void onChanged(int i, int i2, Object obj) {
        ItemAdapter brvahLoadMoreModule = (ItemAdapter) target;
        brvahLoadMoreModule.notifyItemRangeChanged(brvahLoadMoreModule.getHeaderLayoutCount() + i, i2, obj);
    }

    @Override
    public void launchActivityForResult(Intent intent, int i) {
        ((PermissionHost) target).startActivityForResult(intent, i);
    }

    @Override
    public Object getValue() {
        UserProfileRequest remoteUserProfileSegment = (UserProfileRequest) this.target;
        // A new bundle is built on every call from the seven fields as they are at that moment.
        return new CacheBundle((StoredValue) remoteUserProfileSegment.primary, (StoredValue) remoteUserProfileSegment.secondary, (StoredValue) remoteUserProfileSegment.tertiary, (StoredValue) remoteUserProfileSegment.quaternary, (CacheEntry) remoteUserProfileSegment.primaryEntry, (CacheEntry) remoteUserProfileSegment.secondaryEntry, (BoundedCache) remoteUserProfileSegment.bounds);
    }

    @Override
    public boolean onMenuItemSelected(ItemMenu menu, MenuItem menuItem) {
        // Reports the item as handled only when a listener is set to take the selection.
        AppEntry listener = ((NavigationView) target).o000oOoO;
        if (listener != null) {
            listener.onItemSelected(menuItem);
            return true;
        }
        return false;
    }

    @Override
    public ProgressHolder applyWindowInsets(View view, ProgressHolder insets) {
        AppBarLayout appBarLayout = (AppBarLayout) target;
        // Insets are kept only while the layout fits system windows; otherwise the stored value
        // becomes null.
        ProgressHolder appliedInsets = appBarLayout.getFitsSystemWindows() ? insets : null;
        // Layout is requested only when the stored insets actually change.
        if (!Objects.equals(appBarLayout.OoooO0O, appliedInsets)) {
            appBarLayout.OoooO0O = appliedInsets;
            boolean z = appBarLayout.Ooooooo != null && appBarLayout.getTopInset() > 0;
            // Drawing stays off unless Ooooooo is set and the top inset is positive.
            appBarLayout.setWillNotDraw(!z);
            appBarLayout.requestLayout();
        }
        // The incoming insets are returned as given, whatever was stored.
        return insets;
    }

    @Override
    public int getButtonPaddingEnd() {
        return ((ExtendedFloatingActionButton) target).o00000Oo;
    }

    @Override
    public int getButtonWidth() {
        ExtendedFloatingActionButton extendedFloatingActionButton = (ExtendedFloatingActionButton) target;
        // Measured width without the view's own start and end padding, plus the two stored
        // paddings, e.g. 200 - 16 - 16 + 12 + 20 = 200.
        return (extendedFloatingActionButton.getMeasuredWidth() - extendedFloatingActionButton.getPaddingStart()) - extendedFloatingActionButton.getPaddingEnd() + extendedFloatingActionButton.o00000Oo + extendedFloatingActionButton.o00000o0;
    }

    @Override
    public FieldPolynomial negate(FieldPolynomial polynomial) {
        // Constants come back unchanged; other polynomials are wrapped with the negated field
        // size.
        if (polynomial instanceof ConstantPolynomial) {
            return polynomial;
        }
        return new RowClickListener(-((FiniteField) target).getSize(), polynomial);
    }

    @Override
    public int readUnsignedShort() throws IOException {
        // Big-endian. Java evaluates the left operand first, so the first byte read is the high
        // one: 0x12 then 0x34 give 0x1234.
        return (readByte() << 8) | readByte();
    }

    @Override
    public String toString() {
        switch (this.kind) {
            case 6:
                // Only kind 6 appends the fragment; every other kind uses the plain Object form.
                return super.toString() + "{fragment=" + ((ScreenFragment) this.target) + "}";
            default:
                return super.toString();
        }
    }

    public TypedDelegate(int i, Object obj) {
        kind = i;
        this.target = obj;
    }

    public TypedDelegate(Context context) {
        this.kind = 0;
        this.target = new DeviceIdProvider(context);
    }

    public TypedDelegate(Context context, GestureDetector.OnGestureListener listener) {
        this.kind = 10;
        this.target = new GestureDetector(context, listener, null);
    }

    public TypedDelegate(ClipData clipData, int i) {
        this.kind = 9;
        this.target = ColorPickerDialog.fromClipData(clipData, i);
    }

    public static TypedDelegate ofCollection(int i, int i2, int i3) {
        // Non-hierarchical collection with i rows, i2 columns and selection mode i3.
        return new TypedDelegate(20, AccessibilityNodeInfo.CollectionInfo.obtain(i, i2, false, i3));
    }

    // Measures the run from (x1, y1) towards (x2, y2) and on the mirrored side, clipped to the matrix
    public float computeDimensionScore(int x1, int y1, int x2, int y2) {
        DestroyAccountRequestBody bitMatrix = (DestroyAccountRequestBody) target;
        float measureEdgeLength = measureEdgeLength(x1, y1, x2, y2);
        // Point mirrored through (x1, y1), i.e. x1 - (x2 - x1).
        int i = (x1 - (x2 - x1));
        int i9 = 0;
        float f;
        // A mirror off the matrix is pulled back to the edge and f keeps the fraction used. For
        // example, x1 = 10 and x2 = 30 give -10, clipped to 0 with f = 10 / 20 = 0.5.
        if (i < 0) {
            f = x1 / (float) (x1 - i);
            i = 0;
        } else {
            int i7 = bitMatrix.width;
            if (i >= i7) {
                f = (i7 - 1 - x1) / (float) (i - x1);
                i = i7 - 1;
            } else {
                f = 1.0f;
            }
        }

        float f2 = y1;
        // The y offset is scaled by the same fraction so the mirrored point stays on the line.
        int i8 = (int) (f2 - ((y2 - y1) * f));
        float f3;

        if (i8 < 0) {
            f3 = f2 / (y1 - i8);
        } else {
            int i10 = bitMatrix.height;
            if (i8 >= i10) {
                f3 = (i10 - 1 - y1) / (float) (i8 - y1);
                i9 = i10 - 1;
            } else {
                i9 = i8;
                f3 = 1.0f;
            }
        }
        // Both halves count the start pixel, hence the 1 subtracted.
        return (measureEdgeLength(x1, y1, (int) (((i - x1) * f3) + x1), i9) + measureEdgeLength) - 1.0f;
    }

    public BudgetConfirmClickListener findFinderPattern(float f, float f2, int i, int i2) throws DialogCloseListener {
        // The search radius around (i, i2) is f2 times f pixels; each side of the window is
        // clipped to the matrix.
        int i3 = (int) (f2 * f);
        int max = Math.max(0, i - i3);
        int min = Math.min(((DestroyAccountRequestBody) this.target).width - 1, i + i3) - max;
        // A window narrower than three times f cannot hold the pattern, so the search gives up
        // before scanning.
        if (((float) min) < f * 3.0f) {
            throw DialogCloseListener.notFound;
        }
        int max2 = Math.max(0, i2 - i3);
        int min2 = Math.min(((DestroyAccountRequestBody) this.target).height - 1, i2 + i3) - max2;
        if (((float) min2) < f * 3.0f) {
            throw DialogCloseListener.notFound;
        }

        final ScreenshotBindingBase bitMatrixView = new ScreenshotBindingBase((DestroyAccountRequestBody) target, max, max2, min, min2, f);
        int i4 = bitMatrixView.originX;
        int i7 = bitMatrixView.originY;
        int i10 = i4 + i7;
        int i8 = bitMatrixView.size;
        int i13 = i8 / 2 + bitMatrixView.offsetY;
        // Run lengths for light, dark and light pixels in the current row; i12 is the run being
        // counted.
        int[] iArr = new int[3];
        for (int i5 = 0; i5 < i8; i5++) {
            // Rows are scanned outward from the middle, alternating below and above
            int i9 = (!((i5 & 1) == 0) ? -((i5 + 1) / 2) : (i5 + 1) / 2) + i13;
            iArr[0] = 0;
            iArr[1] = 0;
            iArr[2] = 0;
            int i11 = i7;
            // Leading light pixels are skipped so counting starts on a dark pixel.
            while (i11 < i10 && !((DestroyAccountRequestBody) target).isDark(i11, i9)) {
                i11++;
            }
            int i12 = 0;
            while (i11 < i10) {
                if (((DestroyAccountRequestBody) target).isDark(i11, i9)) {
                    if (i12 == 1) {
                        iArr[1] = iArr[1] + 1;
                    } else if (i12 == 2) {
                        if (bitMatrixView.matchesRatio(iArr)) {
                            BudgetConfirmClickListener found = bitMatrixView.confirm(iArr, i9, i11);
                            if (found != null) {
                                return found;
                            }
                        }
                        // On a mismatch, the trailing light run becomes the first run and the new
                        // dark pixel starts the middle run.
                        iArr[0] = iArr[2];
                        iArr[1] = 1;
                        iArr[2] = 0;
                        i12 = 1;
                    } else {
                        i12++;
                        iArr[i12] = iArr[i12] + 1;
                    }
                } else {
                    if (i12 == 1) {
                        i12++;
                    }
                    iArr[i12] = iArr[i12] + 1;
                }
                i11++;
            }
            // A pattern that reaches the end of the row is checked once more after the scan.
            if (bitMatrixView.matchesRatio(iArr)) {
                BudgetConfirmClickListener f3 = bitMatrixView.confirm(iArr, i9, i10);
                if (f3 != null) {
                    return f3;
                }
            }
        }
        ArrayList list = bitMatrixView.candidates;
        // If no row confirmed a pattern, the first recorded candidate is returned instead.
        if (!list.isEmpty()) {
            return (BudgetConfirmClickListener) list.get(0);
        }
        throw DialogCloseListener.notFound;
    }

    // Walks a Bresenham line and returns the length of the black-white-black run from the start point
    public float measureEdgeLength(int x1, int y1, int x2, int y2) {
        int iAbs;
        // Steep lines swap x and y so the loop always steps one pixel along the longer axis.
        boolean zAbs = Math.abs(y2 - y1) > Math.abs(x2 - x1);
        if (zAbs) {
            iAbs = y1;
            y1 = x1;
            x1 = iAbs;
            iAbs = y2;
            y2 = x2;
            x2 = iAbs;
        }
        int iAbs2 = Math.abs(x2 - x1);
        int iAbs3 = Math.abs(y2 - y1);
        int i = (-iAbs2) / 2;
        int i2 = x1 < x2 ? 1 : -1;
        int i3 = y1 < y2 ? 1 : -1;
        int i6 = x2 + i2;
        int i5 = y1;
        int i8 = 0;
        for (int i7 = x1; i7 != i6; i7 += i2) {
            boolean zIsDark = ((DestroyAccountRequestBody) target).isDark(zAbs ? i5 : i7, zAbs ? i7 : i5);
            // The state advances on light, then dark, then light; the third change ends the run
            // and returns its distance from the start.
            if ((i8 == 1) == zIsDark) {
                if (i8 == 2) {
                    int i9 = i7 - x1;
                    int i10 = i5 - y1;
                    return (float) Math.sqrt((i10 * i10) + (i9 * i9));
                }
                i8++;
            }
            i += iAbs3;
            if (i > 0) {
                if (i5 == y2) {
                    break;
                }
                i5 += i3;
                i -= iAbs2;
            }
        }
        // If the line ends during the last run, the full line length counts; fewer changes give
        // NaN.
        if (i8 == 2) {
            int i11 = i6 - x1;
            int i12 = y2 - y1;
            return (float) Math.sqrt((i12 * i12) + (i11 * i11));
        }
        return Float.NaN;
    }

    public float computeSizeEstimate(PatternCenter first, PatternCenter second) {
        int iX = (int) first.x;
        int iY = (int) first.y;
        int iX2 = (int) second.x;
        int iY2 = (int) second.y;
        // Measured from each centre towards the other; each measurement spans 7 modules.
        float f1Measure = computeDimensionScore(iX, iY, iX2, iY2);

        float f = computeDimensionScore((int) second.x, iY2, (int) first.x, iY);
        if (Float.isNaN(f1Measure)) {
            // If one direction is NaN, the other alone is used, and both NaN yields NaN. For
            // example, 70 and 84 give 154 / 14 = 11.
            return f / 7.0f;
        }
        if (Float.isNaN(f)) {
            return f1Measure / 7.0f;
        }
        return (f1Measure + f) / 14.0f;
    }

    // Reed-Solomon decoding: syndromes, Euclidean algorithm, then in-place correction of iArr
    public void decodeRs(int[] iArr, int i) throws ReedSolomonException {
        GaloisField rsDecoder = (GaloisField) target;
        int[] iArrCopyOf;
        // An empty codeword is rejected outright.
        if (iArr.length == 0) {
            throw new IllegalArgumentException();
        }
        int length = iArr.length;
        // Leading zero coefficients are dropped for the syndromes only; an all-zero word becomes
        // the single coefficient 0.
        if (length <= 1 || iArr[0] != 0) {
            iArrCopyOf = iArr;
        } else {
            int i2 = 1;
            while (i2 < length && iArr[i2] == 0) {
                i2++;
            }
            if (i2 == length) {
                iArrCopyOf = new int[]{0};
            } else {
                int i3 = length - i2;
                int[] iArr2 = new int[i3];
                System.arraycopy(iArr, i2, iArr2, 0, i3);
                iArrCopyOf = iArr2;
            }
        }
        int[] iArr3 = new int[i];
        boolean z = true;
        for (int i2 = 0; i2 < i; i2++) {
            int ecBase = rsDecoder.generatorBase + i2;
            // Table value 0 evaluates at 0 (the last coefficient), 1 evaluates at 1 (XOR of all
            // coefficients), and anything else uses Horner's rule.
            int multiply = rsDecoder.syndromeKinds[ecBase];
            int iConstant_0;
            if (multiply == 0) {
                iConstant_0 = iArrCopyOf[iArrCopyOf.length - 1];
            } else if (multiply == 1) {
                iConstant_0 = 0;
                for (int i4 : iArrCopyOf) {
                    GaloisField defaultField = GaloisField.defaultField;
                    iConstant_0 ^= i4;
                }
            } else {
                iConstant_0 = iArrCopyOf[0];
                int length2 = iArrCopyOf.length;
                for (int i3 = 1; i3 < length2; i3++) {
                    iConstant_0 = rsDecoder.multiply(multiply, iConstant_0) ^ iArrCopyOf[i3];
                }
            }
            // Syndromes are stored highest degree first, in reverse of evaluation order.
            iArr3[(i - 1) - i2] = iConstant_0;
            if (iConstant_0 != 0) {
                z = false;
            }
        }
        // All syndromes zero means no errors, and iArr is left untouched.
        if (!z) {
            GaloisPoly galoisPolynomial = new GaloisPoly(rsDecoder, iArr3);
            GaloisPoly iMonomial = rsDecoder.buildMonomial(i, 1);
            GaloisPoly iZero_1 = rsDecoder.zeroPoly;
            if (iMonomial.degree() >= galoisPolynomial.degree()) {
                GaloisPoly iMonomial2 = iMonomial;
                iMonomial = galoisPolynomial;
                galoisPolynomial = iMonomial2;
            }
            GaloisPoly iOne_0 = rsDecoder.onePoly;
            GaloisPoly iZero_2 = iZero_1;
            // Euclid stops once the remainder degree falls below i / 2. With i = 10 it stops below
            // 5, which allows up to 5 corrected symbols.
            while (iMonomial.degree() >= i / 2) {
                if (iMonomial.isZero()) {
                    throw new ReedSolomonException("r_{i-1} was zero");
                }
                int iCoefficient_0 = iMonomial.coefficient(iMonomial.degree());
                int i14 = rsDecoder.inverse(iCoefficient_0);
                GaloisPoly iAddOrSubtract = rsDecoder.zeroPoly;
                int length7;
                while (galoisPolynomial.degree() >= iMonomial.degree() && !galoisPolynomial.isZero()) {
                    length7 = galoisPolynomial.degree() - iMonomial.degree();
                    int iMultiply = rsDecoder.multiply(galoisPolynomial.coefficient(galoisPolynomial.degree()), i14);
                    iAddOrSubtract = iAddOrSubtract.addOrSubtract(rsDecoder.buildMonomial(length7, iMultiply));
                    galoisPolynomial = galoisPolynomial.addOrSubtract(iMonomial.multiplyByMonomial(length7, iMultiply));
                }
                GaloisPoly iAddOrSubtract2 = iAddOrSubtract.multiply(iOne_0).addOrSubtract(iZero_2);
                if (galoisPolynomial.degree() >= iMonomial.degree()) {
                    throw new IllegalStateException("Division algorithm failed to reduce polynomial?");
                }
                iZero_2 = iOne_0;
                GaloisPoly galoisPolynomial2 = iMonomial;
                iMonomial = galoisPolynomial;
                galoisPolynomial = galoisPolynomial2;
                iOne_0 = iAddOrSubtract2;
            }
            int iCoefficient_1 = iOne_0.coefficient(0);
            // sigma(0) must be nonzero so both polynomials can be scaled to give the locator a
            // constant term of 1.
            if (iCoefficient_1 != 0) {
                int i14 = rsDecoder.inverse(iCoefficient_1);
                GaloisPoly[] iMonomialArr2 = new GaloisPoly[2];
                iMonomialArr2[0] = iOne_0.scale(i14);
                iMonomialArr2[1] = iMonomial.scale(i14);
                int length1 = iMonomialArr2[0].degree();
                int[] iMonomialArr;
                // A degree-1 locator gives its single location directly from the x coefficient.
                if (length1 == 1) {
                    iMonomialArr = new int[]{iMonomialArr2[0].coefficient(1)};
                } else {
                    // Error locations are the inverses of the roots of the locator polynomial
                    iMonomialArr = new int[length1];
                    int found = 0;
                    for (int i8 = 1; i8 < rsDecoder.size && found < length1; i8++) {
                        if (iMonomialArr2[0].evaluate(i8) == 0) {
                            iMonomialArr[found] = rsDecoder.inverse(i8);
                            found++;
                        }
                    }
                    // Fewer roots than the locator degree means the locations can't be resolved.
                    if (found != length1) {
                        throw new ReedSolomonException("Error locator degree does not match number of roots");
                    }
                }
                int length4 = iMonomialArr.length;
                int[] iArr4 = new int[length4];
                for (int i5 = 0; i5 < length4; i5++) {
                    int iInverse = rsDecoder.inverse(iMonomialArr[i5]);
                    int i2 = 1;
                    for (int i6 = 0; i6 < length4; i6++) {
                        if (i5 != i6) {
                            int iMultiply2 = rsDecoder.multiply(iMonomialArr[i6], iInverse);
                            // Computes 1 + x in characteristic 2 by flipping the low bit: 6
                            // becomes 7 and 7 becomes 6.
                            i2 = rsDecoder.multiply(i2, (iMultiply2 & 1) == 0 ? iMultiply2 | 1 : iMultiply2 & (-2));
                        }
                    }
                    int iMultiply3 = rsDecoder.multiply(iMonomialArr2[1].evaluate(iInverse), rsDecoder.inverse(i2));
                    iArr4[i5] = iMultiply3;
                    // With a nonzero generator base, the magnitude is also multiplied by the
                    // location inverse.
                    if (rsDecoder.generatorBase != 0) {
                        iArr4[i5] = rsDecoder.multiply(iMultiply3, iInverse);
                    }
                }
                for (int i2 = 0; i2 < iMonomialArr.length; i2++) {
                    int location = iMonomialArr[i2];
                    if (location == 0) {
                        throw new IllegalArgumentException();
                    }
                    // Positions count back from the end of the untrimmed array, so stripped
                    // leading zeros don't shift them. A negative index means the location lies
                    // outside the word.
                    int i6 = (iArr.length - 1) - rsDecoder.logTable[location];
                    if (i6 < 0) {
                        throw new ReedSolomonException("Bad error location");
                    }
                    // The magnitude is XORed into the caller's array in place.
                    iArr[i6] ^= iArr4[i2];
                }
                return;
            }
            throw new ReedSolomonException("sigmaTilde(0) was zero");
        }
    }
}
