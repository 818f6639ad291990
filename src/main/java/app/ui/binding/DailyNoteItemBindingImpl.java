/*
 * Binds a daily note list item: five boolean flags decide its icon, its checked styling, which
 * side parts are visible, its summary line limit and its paddings. Each setter stores its flag,
 * raises that flag's bit in pendingFlags and requests a rebind. executeBindings then snapshots and
 * clears the bits under the lock, derives every value from the current flags, and writes only to
 * views whose mask matches a raised bit. Bit 0x20 belongs to every mask, so invalidateAll makes
 * the next pass rewrite every view.
 */
package app.ui.binding;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import cn.lanrofen.view.DailyNotePreviewCard;

import com.Belnofen.WoodenLetter.R;

import app.ui.util.SheetUtils;
import app.error.CommonUtils;

public final class DailyNoteItemBindingImpl extends DailyNoteItemBinding {
    /**
     * Lets mapBindings find two views by id rather than by tag: item_date fills slot 8 and
     * item_more fills slot 9 of the ten-slot array.
     */
    public static final SparseIntArray VIEW_ID_MAP;
    /**
     * Dirty bits are 0x1 for checked, 0x8 for show-more, 0x10 for home and 0x20 for everything.
     * Bits 0x2 and 0x4 are the ones tested for compact and expanded, and no setter in this class
     * raises them.
     */
    public long pendingFlags;
    public final LinearLayout leftContainer;
    public final LinearLayout rightContainer;
    public final ImageView dotIcon;
    public final LinearLayout textContainer;

    static {
        VIEW_ID_MAP = new SparseIntArray();
        VIEW_ID_MAP.put(R.id.item_date, 8);
        VIEW_ID_MAP.put(R.id.item_more, 9);
    }

    public DailyNoteItemBindingImpl(View view) {
        this(view, mapBindings(null, view, 10, null, VIEW_ID_MAP));
    }

    @Override
    public final void executeBindings() {
        long j;
        // Reading and clearing under the lock means a setter that runs during this pass raises its
        // bit again. That causes another pass rather than being lost.
        synchronized (this) {
            j = this.pendingFlags;
            this.pendingFlags = 0L;
        }
        boolean z = this.checked;
        boolean z2 = this.compact;
        boolean z3 = this.expanded;
        boolean z4 = this.showMore;
        boolean z5 = this.home;
        // When bit 0x1 or 0x20 is set, the summary colour and the title and summary paint flags
        // follow checked. The bits OR-ed into j here only steer the later mask tests.
        long j2 = j & 0x21L;
        boolean z6 = true;
        int i = 0;
        int i2;
        int i3;
        if (j2 != 0L) {
            if (j2 != 0L) {
                if (z) {
                    j |= 0x20000800L;
                } else {
                    j |= 0x10000400L;
                }
            }
            if ((j & 0x80000000L) != 0L) {
                if (z) {
                    j |= 0x200000L;
                } else {
                    j |= 0x100000L;
                }
            }
            i2 = z ? getColorFromResource(this.summaryText, R.color.dd_secondary)
                    : getColorFromResource(this.summaryText, R.color.dd_text);
            // checked items are struck through (17 = strike-through | anti-alias)
            if (z) {
                i3 = 17;
            } else {
                i3 = 1;
            }
        } else {
            i2 = 0;
            i3 = 0;
        }
        long j3 = j & 0x22L;
        float f = 0.0F;
        float dimension;
        float dimension1;
        float dimension2;
        // Compact gives leftContainer the home task card vertical and horizontal paddings and
        // gives the text container zero vertical padding. Otherwise leftContainer gets zero and
        // the text container gets the legacy text padding. The default of i4 is the zero size, and
        // it is replaced only when the item is not compact.
        if (j3 != 0L) {
            if (j3 != 0L) {
                j |= z2 ? 137472508032L : 68736254016L;
            }
            int i4 = R.dimen.dd_item_zero;
            Resources resources = this.leftContainer.getResources();
            if (z2) {
                dimension = resources.getDimension(R.dimen.dd_home_task_card_vertical_padding);
            } else {
                dimension = resources.getDimension(R.dimen.dd_item_zero);
            }
            if (z2) {
                dimension1 = this.leftContainer.getResources().getDimension(R.dimen.dd_home_task_card_horizontal_padding);
            } else {
                dimension1 = this.leftContainer.getResources().getDimension(R.dimen.dd_item_zero);
            }
            Resources resources1;
            if (z2) {
                resources1 = this.textContainer.getResources();
            } else {
                resources1 = this.textContainer.getResources();
                i4 = R.dimen.dd_home_task_card_legacy_text_padding;
            }
            dimension2 = resources1.getDimension(i4);
        } else {
            dimension2 = 0.0F;
            dimension = 0.0F;
            dimension1 = 0.0F;
        }
        boolean z7;
        // Sets z7 to !expanded for the side-part rules. While expanded is false, the bits OR-ed
        // here include 0x200, which later makes z8 be recomputed from home.
        if ((0x35L & j) != 0L) {
            if ((j & 0x25L) != 0L) {
                if (z3) {
                    j |= 0x80000000L;
                } else {
                    j |= 0x40000000L;
                }
            }
            if ((j & 0x34L) != 0L) {
                j |= z3 ? 8589934592L : 4294967296L;
            }
            long j4 = j & 0x34L;
            if (j4 != 0L) {
                z7 = !z3;
                if (j4 != 0L) {
                    j |= !z3 ? 34359738880L : 17179869440L;
                }
            } else {
                z7 = false;
            }
        } else {
            z7 = false;
        }
        int i5;
        boolean z8;
        // Home mode limits the summary to 2 lines and uses the home text start padding. List mode
        // allows Integer.MAX_VALUE lines, in effect no limit, and uses the list text start
        // padding. z8 holds !home.
        if ((j & 0x38L) != 0L) {
            if ((j & 0x30L) != 0L) {
                if (z5) {
                    j |= 0x8020000L;
                } else {
                    j |= 0x4010000L;
                }
            }
            if ((j & 0x30L) != 0L) {
                i5 = z5 ? 2 : Integer.MAX_VALUE;
                f = this.textContainer.getResources()
                        .getDimension(z5 ? R.dimen.dd_item_home_text_start : R.dimen.dd_item_list_text_start);
            } else {
                i5 = 0;
            }
            z8 = !z5;
            if ((j & 0x38L) != 0L) {
                if (!z5) {
                    j |= 0x2000L;
                } else {
                    j |= 0x1000L;
                }
            }
        } else {
            i5 = 0;
            z8 = false;
        }
        Drawable drawable = null;
        Drawable drawable1;
        // Bit 0x80000000 is raised above only when expanded is true, so the check or empty-box
        // icon is loaded only for expanded items, and checked picks which one.
        if ((j & 0x80000000L) != 0L) {
            if ((j & 0x21L) != 0L) {
                if (z) {
                    j |= 0x20000800L;
                } else {
                    j |= 0x10000400L;
                }
            }
            if ((j & 0x80000000L) != 0L) {
                if (z) {
                    j |= 0x200000L;
                } else {
                    j |= 0x100000L;
                }
            }
            Context context;
            int i6;
            if (z) {
                context = this.iconImage.getContext();
                i6 = R.drawable.dd_ic_check;
            } else {
                context = this.iconImage.getContext();
                i6 = R.drawable.dd_ic_box;
            }
            drawable1 = SheetUtils.getDrawable(context, i6);
        } else {
            drawable1 = null;
        }
        // Re-derives z8 from home when the expanded block raised 0x200. If only the expanded bit
        // was dirty, the home block was skipped and z8 was false; this keeps the dot rule on the
        // current home value.
        if ((0x900000200L & j) != 0L) {
            if ((j & 0x30L) != 0L) {
                if (z5) {
                    j |= 0x8020000L;
                } else {
                    j |= 0x4010000L;
                }
            }
            if ((0x200L & j) != 0L) {
                z8 = !z5;
                if ((j & 0x38L) != 0L) {
                    if (!z5) {
                        j |= 0x2000L;
                    } else {
                        j |= 0x1000L;
                    }
                }
            }
        }
        long j5 = j & 0x34L;
        int i7;
        int i8;
        int i9;
        int i10;
        // 0 means VISIBLE and 8 means GONE. With expanded false and home false, the dot shows, the
        // icon hides, rightContainer shows and previewCard hides. With expanded false and home
        // true, the dot and rightContainer hide while the icon and previewCard show. When expanded
        // is true, the icon and rightContainer show and the dot and previewCard hide.
        if (j5 != 0L) {
            boolean z9;
            if (z7) {
                z9 = z8;
            } else {
                z9 = false;
            }
            if (!z3) {
                z6 = z5;
            }
            if (!z7) {
                z5 = false;
            }
            if (j5 != 0L) {
                j |= z9 ? 2199023255552L : 1099511627776L;
            }
            if ((j & 0x34L) != 0L) {
                j |= z6 ? 549755813888L : 274877906944L;
            }
            if ((j & 0x34L) != 0L) {
                j |= z5 ? 557056L : 278528L;
            }
            i7 = z9 ? 0 : 8;
            i8 = z5 ? 8 : 0;
            i9 = z5 ? 0 : 8;
            i10 = z6 ? 0 : 8;
        } else {
            i9 = 0;
            i8 = 0;
            i7 = 0;
            i10 = 0;
        }
        // Expanded items show the check or box icon chosen above; collapsed items show a fixed
        // drawable instead.
        if ((j & 0x25L) != 0L) {
            if (z3) {
                drawable = drawable1;
            } else {
                drawable = SheetUtils.getDrawable(this.iconImage.getContext(),
                        R.drawable.auto_stories_24dp_1f1f1f_fill0_wght200_grad0_opsz24);
            }
        }
        long j6 = j & 0x38L;
        // The title shows only when show-more is on and the item is not in home mode; showMore
        // true with home true still gives 8.
        if (j6 != 0L) {
            if (!z8) {
                z4 = false;
            }
            if (j6 != 0L) {
                j |= z4 ? 8388608L : 4194304L;
            }
            if (!z4) {
                i = 8;
            }
        }
        if ((j & 0x34L) != 0L) {
            this.iconImage.setVisibility(i10);
            this.rightContainer.setVisibility(i8);
            this.dotIcon.setVisibility(i7);
            this.previewCard.setVisibility(i9);
        }
        if ((j & 0x25L) != 0L) {
            this.iconImage.setImageDrawable(drawable);
        }
        if ((j & 0x38L) != 0L) {
            this.titleText.setVisibility(i);
        }
        if ((j & 0x21L) != 0L) {
            this.titleText.setPaintFlags(i3);
            this.summaryText.setTextColor(i2);
            this.summaryText.setPaintFlags(i3);
        }
        if ((j & 0x30L) != 0L) {
            this.summaryText.setMaxLines(i5);
            LinearLayout linearLayout = this.textContainer;
            linearLayout.setPaddingRelative(CommonUtils.roundToInt(f), this.textContainer.getPaddingTop(), this.textContainer.getPaddingEnd(), this.textContainer.getPaddingBottom());
        }
        if ((j & 0x22L) != 0L) {
            // Start and end are both set to the horizontal value, then top and bottom to the
            // vertical value. Each call reads the other three sides back, so the previous call's
            // result is kept.
            LinearLayout linearLayout2 = this.leftContainer;
            linearLayout2.setPaddingRelative(CommonUtils.roundToInt(dimension1), this.leftContainer.getPaddingTop(), this.leftContainer.getPaddingEnd(), this.leftContainer.getPaddingBottom());
            LinearLayout linearLayout3 = this.leftContainer;
            linearLayout3.setPaddingRelative(this.leftContainer.getPaddingStart(), this.leftContainer.getPaddingTop(), CommonUtils.roundToInt(dimension1), this.leftContainer.getPaddingBottom());
            LinearLayout linearLayout4 = this.leftContainer;
            linearLayout4.setPadding(this.leftContainer.getPaddingLeft(), CommonUtils.roundToInt(dimension), this.leftContainer.getPaddingRight(), this.leftContainer.getPaddingBottom());
            LinearLayout linearLayout5 = this.leftContainer;
            linearLayout5.setPadding(this.leftContainer.getPaddingLeft(), this.leftContainer.getPaddingTop(), this.leftContainer.getPaddingRight(), CommonUtils.roundToInt(dimension));
            // Only the top and bottom of the text container depend on compact; its start padding
            // is set by the home group above.
            LinearLayout linearLayout6 = this.textContainer;
            linearLayout6.setPadding(this.textContainer.getPaddingLeft(), CommonUtils.roundToInt(dimension2), this.textContainer.getPaddingRight(), this.textContainer.getPaddingBottom());
            LinearLayout linearLayout7 = this.textContainer;
            linearLayout7.setPadding(this.textContainer.getPaddingLeft(), this.textContainer.getPaddingTop(), this.textContainer.getPaddingRight(), CommonUtils.roundToInt(dimension2));
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return this.pendingFlags != 0;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs, so it also replaces the -1 that the constructor stores.
            this.pendingFlags = 32;
        }
        requestRebind();
    }

    @Override
    protected final boolean onFieldChange(int i, Object obj, int i2) {
        return false;
    }

    @Override
    public final void setChecked(boolean z) {
        this.checked = z;
        synchronized (this) {
            this.pendingFlags |= 1;
        }
        notifyPropertyChanged(3);
        requestRebind();
    }

    @Override
    public final void setHome() {
        // Bit 0x10 reaches the line limit, start padding, side-part and title groups through masks
        // 0x30, 0x34 and 0x38.
        this.home = true;
        synchronized (this) {
            this.pendingFlags |= 16;
        }
        notifyPropertyChanged(2);
        requestRebind();
    }

    @Override
    public final void setShowMore(boolean z) {
        // Bit 0x8 matches only mask 0x38, so only the title visibility is rewritten.
        this.showMore = z;
        synchronized (this) {
            this.pendingFlags |= 8;
        }
        notifyPropertyChanged(7);
        requestRebind();
    }

    /**
     * mapBindings slot order: 0 leftContainer, 1 previewCard, 2 rightContainer, 3 iconImage, 4
     * dotIcon, 5 textContainer, 6 summaryText, 7 titleText, 8 subtitleText, 9 moreIcon.
     */
    private DailyNoteItemBindingImpl(View view, Object[] objArr) {
        super(view, (ImageView) objArr[3], (TextView) objArr[7], (TextView) objArr[8], (ImageView) objArr[9], (TextView) objArr[6], (DailyNotePreviewCard) objArr[1]);
        this.pendingFlags = -1;
        this.iconImage.setTag(null);
        this.titleText.setTag(null);
        this.summaryText.setTag(null);
        this.leftContainer = (LinearLayout) objArr[0];
        this.leftContainer.setTag(null);
        this.rightContainer = (LinearLayout) objArr[2];
        this.rightContainer.setTag(null);
        this.dotIcon = (ImageView) objArr[4];
        this.dotIcon.setTag(null);
        this.textContainer = (LinearLayout) objArr[5];
        this.textContainer.setTag(null);
        this.previewCard.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    @Override
    public final boolean setVariable(final int variableId, final Object value) {
        return false;
    }
}
