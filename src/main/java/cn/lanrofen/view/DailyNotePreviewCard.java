package cn.lanrofen.view;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.Belnofen.WoodenLetter.R;
import com.Belnofen.WoodenLetter.daily.NoteSkinDescriptor;
import com.Belnofen.WoodenLetter.daily.NoteSkinSelection;
import com.Belnofen.WoodenLetter.daily.NotePreviewSpec;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;

import com.Belnofen.WoodenLetter.daily.DailyItem;
import com.Belnofen.WoodenLetter.daily.DailyItemRules;

import kotlin.Pair;
import kotlin.jvm.functions.Function0;

/**
 * Card that shows the preview of a daily note; a refresh redraws the preview. The card is 900 units
 * wide and 250 high; the skin's preview spec places the summary and the date in those units over
 * the art view, which fills the card.
 */
public class DailyNotePreviewCard extends FrameLayout {
    /** Read once to make sure the class is loaded before the first card is bound. */
    public static int initMarker;

    /** Set while a refresh is scheduled, so that only one is pending at a time. */
    public boolean refreshPending;

    /** Counts the art requests, so that a result of an earlier request can be told apart. */
    public int previewArtToken;

    /** The skin's stored value and the width in px of the art last asked for. */
    public Pair<String, Integer> previewArtKey;

    private NoteSkinSelection skinId = new NoteSkinSelection(null);
    private NotePreviewSpec spec = new NotePreviewSpec(55f, 96f, 45f, 207f, 790f);
    private Drawable skinArt;
    private final ImageView previewArtView;
    private final TextView previewDateView;
    private final TextView previewTextView;

    public DailyNotePreviewCard(Context context) {
        this(context, null);
    }

    public DailyNotePreviewCard(Context context, AttributeSet attrs) {
        super(context, attrs);
        inflate(context, R.layout.view_daily_note_preview, this);
        previewArtView = findViewById(R.id.note_preview_art);
        previewDateView = findViewById(R.id.note_preview_date);
        previewTextView = findViewById(R.id.note_preview_summary);
        previewTextView.setEllipsize(TextUtils.TruncateAt.END);
        previewDateView.setSingleLine(true);
    }

    public NoteSkinSelection getSkinId() {
        return skinId;
    }

    public void setSkinId(NoteSkinSelection skinId) {
        this.skinId = skinId;
    }

    public ImageView getPreviewArtView() {
        return previewArtView;
    }

    public TextView getPreviewDateView() {
        return previewDateView;
    }

    public TextView getPreviewTextView() {
        return previewTextView;
    }

    public RequestManager getRequestManager() {
        return Glide.with(this);
    }

    /** The card's height: 250/900 of its width, at least 1 px. */
    public int getPreviewHeightPx() {
        return Math.max(1, Math.round(getWidth() * 250f / 900f));
    }

    /**
     * Takes the skin's paper colour, text colours and text places. Art that the caller has not set
     * is the skin's paper asset, if it has one.
     */
    public void applySkin(NoteSkinDescriptor skin) {
        spec = skin.getPreviewSpec();
        setBackgroundColor(getContext().getColor(skin.getPaperColor()));
        previewTextView.setTextColor(getContext().getColor(skin.getColors().summary));
        previewDateView.setTextColor(getContext().getColor(skin.getColors().summaryDate));
        Drawable art = previewArtView.getDrawable();
        if (art == null || art == skinArt) {
            if (skin.getAsset() != null) {
                previewArtView.setScaleType(ImageView.ScaleType.CENTER_CROP);
                previewArtView.setImageResource(skin.getAsset().drawable);
            } else {
                previewArtView.setImageDrawable(null);
            }
            skinArt = previewArtView.getDrawable();
        }
        requestLayout();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        int height = Math.max(1, Math.round(width * 250f / 900f));
        float unit = width / 900f;
        previewTextView.setTextSize(TypedValue.COMPLEX_UNIT_PX, 28f * unit);
        previewDateView.setTextSize(TypedValue.COMPLEX_UNIT_PX, 22f * unit);
        previewArtView.measure(MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY), MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY));
        int textWidth = MeasureSpec.makeMeasureSpec(Math.max(1, Math.round(spec.textWidth * unit)), MeasureSpec.EXACTLY);
        previewTextView.measure(textWidth, MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
        previewDateView.measure(textWidth, MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
        setMeasuredDimension(width, height);
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        float unit = (right - left) / 900f;
        previewArtView.layout(0, 0, right - left, bottom - top);
        placeOnBaseline(previewTextView, spec.previewX * unit, spec.firstBaseline * unit);
        placeOnBaseline(previewDateView, spec.previewX * unit, spec.dateBaseline * unit);
    }

    private static void placeOnBaseline(TextView view, float x, float baseline) {
        int l = Math.round(x);
        int t = Math.round(baseline) - view.getBaseline();
        view.layout(l, t, l + view.getMeasuredWidth(), t + view.getMeasuredHeight());
    }

    /** Shows the label, the note's title and the start of its body; a tap runs onOpen, a long press onMore. */
    public void bind(DailyItem item, String today, Function0<?> onOpen, Function0<?> onMore, String label) {
        TextView text = previewTextView;
        String body = item.getBody().length() > 300 ? item.getBody().substring(0, 300) : item.getBody();
        text.setText(label + "\n" + DailyItemRules.INSTANCE.previewTitle(item.getTitle(), item.getBody()) + "\n" + body);
        setOnClickListener(v -> onOpen.invoke());
        setOnLongClickListener(v -> { onMore.invoke(); return true; });
        refresh();
    }

    public void refresh() {
        requestLayout();
        invalidate();
    }
}
