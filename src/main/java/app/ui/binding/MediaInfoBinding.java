/*
 * Fills a media-info screen from two plain fields, mediaInfo and actionHandler. The constructor
 * casts the mapped views into place, clears their binding tags and calls invalidateAll.
 * executeBindings takes the dirty bits under the lock and computes caption, image count and
 * visibility values when mediaInfo changed. It attaches lazily built click listeners when
 * actionHandler changed, and it writes to the views only in its final block. Bits 8 to 1024 are
 * set locally to record which branch each null check took, so later steps compute only what that
 * branch needs.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ViewDataBinding;

import com.Belnofen.WoodenLetter.R;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;

import me.zhanghai.android.materialprogressbar.MaterialProgressBar;

public final class MediaInfoBinding extends MediaInfoBaseBinding {

    /**
     * Slots 6 to 13 are matched by layout id; slots 1 to 5 are not listed and are found through
     * their binding tags.
     */
    public static final SparseIntArray sViewsWithIds;
    public long mDirtyFlags;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.parent, 6);
        sViewsWithIds.put(R.id.back, 7);
        sViewsWithIds.put(R.id.title, 8);
        sViewsWithIds.put(R.id.card, 9);
        sViewsWithIds.put(R.id.edit_text, 10);
        sViewsWithIds.put(R.id.progress_bar, 11);
        sViewsWithIds.put(R.id.result_card, 12);
        sViewsWithIds.put(R.id.prompt_card, 13);
    }

    public final TextView captionText;
    public final LinearLayout imagesLayout;
    public final TextView imagesCountText;
    public final LinearLayout videoLayout;

    /**
     * Built on first use and reused afterwards: each rebind only points their presenter at the
     * current actionHandler.
     */
    public InsClickListener captionClickListener;
    public InsClickListener imagesClickListener;
    public InsClickListener videoClickListener;

    public MediaInfoBinding(View root) {
        // Fourteen slots: the root at 0, the tagged views at 1 to 5 and the id views at 6 to 13.
        this(root, ViewDataBinding.mapBindings(null, root, 14, null, sViewsWithIds));
    }

    private MediaInfoBinding(View root, Object[] bindings) {
        // The base imageView comes from slot 7 (back), contentLayout from 6 (parent), firstCard
        // from 13 (prompt_card) and secondCard from 12 (result_card).
        super(root,
                (AppCompatImageView) bindings[7],
                (MaterialButton) bindings[1],
                (AppCompatEditText) bindings[10],
                (LinearLayout) bindings[6],
                (MaterialProgressBar) bindings[11],
                (MaterialCardView) bindings[13],
                (MaterialCardView) bindings[12]
        );
        this.mDirtyFlags = -1L;

        this.actionButton.setTag(null);

        ((androidx.core.widget.NestedScrollView) bindings[0]).setTag(null);
        this.captionText = (TextView) bindings[2];
        this.captionText.setTag(null);
        this.imagesLayout = (LinearLayout) bindings[3];
        this.imagesLayout.setTag(null);
        this.imagesCountText = (TextView) bindings[4];
        this.imagesCountText.setTag(null);
        this.videoLayout = (LinearLayout) bindings[5];
        this.videoLayout.setTag(null);

        setRootTag(root);
        // Bit 4 matches both the 5L and 6L masks, so the first pass runs every branch. With both
        // fields still null, it passes an empty caption and false visibility for the images and
        // video rows, and it sets null click listeners.
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Reading and clearing under one lock means that bits marked after this point are kept
            // for the next pass.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }

        // 1L: mediaInfo 变更，2L: actionHandler 变更，4L: 全部刷新
        final cn.lanrofen.databinding.model.InsMediaInfoModel.MediaInfo mediaInfo = this.mediaInfo;
        final com.Belnofen.WoodenLetter.program.otherutils.SpecHolder actionHandler = this.actionHandler;

        int mediaInfoInfoPicUrlsSizeInt0 = 0;
        boolean mediaInfoInfoPicUrlsNotNull16 = false;
        boolean mediaInfoInfoPicUrlsNull = false;
        java.util.List<String> mediaInfoInfoPicUrls = null;
        boolean captionEmpty = false;
        String captionEmptyStringOther = null;
        String mediaInfoInfoPicUrlsSizeInt0Str = null;
        String mediaInfoCaption = null;
        java.lang.String mediaInfoInfoVideoUrl = null;
        boolean actionHandlerNotNull10 = false;
        InsClickListener actionHandlerCaptionClickNotification = null;
        boolean mediaInfoVideoNonEmpty = false;
        boolean mediaInfoVideoIsHttp = false;
        boolean mediaInfoHasImages = false;
        String imagesCountValue = null;
        boolean imagesLayoutVisible = false;
        boolean videoLayoutVisible = false;
        InsClickListener actionHandlerImageClickNotification1 = null;
        InsClickListener actionHandlerVideoClickNotification = null;

        if ((dirtyFlags & 5L) != 0) {
            if (mediaInfo != null) {
                mediaInfoInfoPicUrls = mediaInfo.getImages();
                mediaInfoCaption = mediaInfo.getCaption();
                mediaInfoInfoVideoUrl = mediaInfo.getVideo();
            }

            if (mediaInfoInfoPicUrls != null) {
                mediaInfoInfoPicUrlsNotNull16 = true;
            }
            mediaInfoInfoPicUrlsNull = mediaInfoInfoPicUrls == null;
            captionEmpty = mediaInfoCaption == null;
            captionEmptyStringOther = captionEmpty ? "" : mediaInfoCaption;
            mediaInfoVideoNonEmpty = mediaInfoInfoVideoUrl != null;

            if ((dirtyFlags & 5L) != 0) {
                // 64 or 32 and then 16 or 8 record the same list test twice: a non-null list sets
                // 64 and 8, and a null list sets 32 and 16. 256 or 128 and 1024 or 512 do the same
                // for a null caption and a present video URL.
                dirtyFlags |= mediaInfoInfoPicUrlsNotNull16 ? 64L : 32L;
            }

            if ((dirtyFlags & 5L) != 0) {
                dirtyFlags |= mediaInfoInfoPicUrlsNull ? 16L : 8L;
            }

            if ((dirtyFlags & 5L) != 0) {
                dirtyFlags |= captionEmpty ? 256L : 128L;
            }

            if ((dirtyFlags & 5L) != 0) {
                dirtyFlags |= mediaInfoVideoNonEmpty ? 1024L : 512L;
            }
        }

        // If actionHandler is null, the three locals stay null and the views lose their click
        // listeners.
        if ((dirtyFlags & 6L) != 0) {
            actionHandlerNotNull10 = actionHandler != null;
            if (actionHandlerNotNull10) {
                if (this.captionClickListener == null) {
                    // Id 2 is attached to actionButton, 0 to imagesLayout and 1 to videoLayout
                    // below.
                    this.captionClickListener = new InsClickListener(2);
                }
                this.captionClickListener.presenter = actionHandler;
                actionHandlerCaptionClickNotification = this.captionClickListener;
                if (this.imagesClickListener == null) {
                    this.imagesClickListener = new InsClickListener(0);
                }
                this.imagesClickListener.presenter = actionHandler;
                actionHandlerImageClickNotification1 = this.imagesClickListener;
                if (this.videoClickListener == null) {
                    this.videoClickListener = new InsClickListener(1);
                }
                this.videoClickListener.presenter = actionHandler;
                actionHandlerVideoClickNotification = this.videoClickListener;
            }
        }

        if ((dirtyFlags & 1024L) != 0) {
            // True only for a present URL beginning with "http"; any other prefix keeps the video
            // row hidden.
            mediaInfoVideoIsHttp = (mediaInfoInfoVideoUrl != null) && mediaInfoInfoVideoUrl.startsWith("http");
        }

        // Only a non-null list gets here. Example: three URLs give size 3, the count "3张" and a
        // visible images row; an empty list gives "0张", but the row stays hidden because the size
        // is not above zero.
        if ((dirtyFlags & 72L) != 0) {
            mediaInfoInfoPicUrlsSizeInt0 = (mediaInfoInfoPicUrls != null) ? mediaInfoInfoPicUrls.size() : 0;
            if ((dirtyFlags & 8L) != 0) {
                mediaInfoInfoPicUrlsSizeInt0Str = mediaInfoInfoPicUrlsSizeInt0 + "张";
            }
            mediaInfoHasImages = (dirtyFlags & 64L) != 0 && mediaInfoInfoPicUrlsSizeInt0 > 0;
        }

        if ((dirtyFlags & 5L) != 0) {
            // A null list yields an empty count and a hidden images row.
            imagesCountValue = mediaInfoInfoPicUrlsNull ? "" : mediaInfoInfoPicUrlsSizeInt0Str;
            imagesLayoutVisible = mediaInfoInfoPicUrlsNotNull16 ? mediaInfoHasImages : false;
            videoLayoutVisible = mediaInfoVideoNonEmpty ? mediaInfoVideoIsHttp : false;
        }

        if ((dirtyFlags & 6L) != 0) {
            this.actionButton.setOnClickListener(actionHandlerCaptionClickNotification);
            this.imagesLayout.setOnClickListener(actionHandlerImageClickNotification1);
            this.videoLayout.setOnClickListener(actionHandlerVideoClickNotification);
        }

        if ((dirtyFlags & 5L) != 0) {
            // Only this block writes texts and visibility, so a pass for actionHandler alone (bit
            // 2) leaves them unchanged.
            com.bumptech.glide.OooO_2.setTextIfChanged(this.captionText, captionEmptyStringOther);
            android.support.v4.media.session.OooO00o_2.setVisible(this.imagesLayout, imagesLayoutVisible);
            com.bumptech.glide.OooO_2.setTextIfChanged(this.imagesCountText, imagesCountValue);
            android.support.v4.media.session.OooO00o_2.setVisible(this.videoLayout, videoLayoutVisible);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Overwrites rather than ORs: any pending 1 or 2 is replaced by 4, which covers both.
            mDirtyFlags = 4L;
        }
        requestRebind();
    }

    @Override
    protected final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object value) {
        // No variables: mediaInfo and actionHandler are plain fields.
        return false;
    }
}
