/*
 * Pins a home-screen shortcut that opens search for one action and draws its icon at runtime.
 * pinShortcut builds the intent and label from the action id, rasterises the action's drawable
 * through loadIcon, then hands it with the label's first letter to drawIcon. drawIcon paints a
 * 480-pixel circle holding the centred icon or, when no icon loaded, the letter. Launchers without
 * pin support get a toast instead.
 */
package com.Belnofen.WoodenLetter.ui.categories;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;

import androidx.core.content.ContextCompat;
import androidx.core.content.pm.ShortcutInfoCompat;
import androidx.core.content.pm.ShortcutManagerCompat;
import androidx.core.graphics.drawable.DrawableCompat;
import androidx.core.graphics.drawable.IconCompat;

import com.Belnofen.WoodenLetter.activitys.search.SearchActivity;

import app.collect2.FavoritesManager;

import app.ui6.MessageUtils;

import color.ColorUtils;

public class ShortcutHelper {
    public static void pinShortcut(Activity activity, int actionId) {
        if (ShortcutManagerCompat.isRequestPinShortcutSupported(activity)) {
            Intent intent = SearchActivity.createSearchIntent(activity, actionId);
            String label = FavoritesManager.getSingleton().getLabel(activity, actionId);
            int iconRes = FavoritesManager.getSingleton().findById(actionId).getIconRes();
            // The action id is also the shortcut id, so each action maps to one shortcut; label
            // must not be empty because charAt(0) is read.
            ShortcutInfoCompat shortcutInfo = new ShortcutInfoCompat.Builder(activity, String.valueOf(actionId))
                    .setIntent(intent.setAction("android.intent.action.VIEW"))
                    .setShortLabel(label)
                    .setIcon(IconCompat.createWithBitmap(drawIcon(activity, String.valueOf(label.charAt(0)), loadIcon(activity, iconRes))))
                    .build();
            // No callback intent is given, so the app is not told whether the user accepted the
            // pin.
            ShortcutManagerCompat.requestPinShortcut(activity, shortcutInfo, null);
        } else {
            MessageUtils.showShortToastRes(activity, 2131951650);
        }

    }

    public static Bitmap drawIcon(Context context, String text, Bitmap iconBitmap) {
        int size = 480;
        Bitmap bitmap = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888);
        Paint paint = new Paint();
        // The circle takes the theme fill colour behind a letter, or white behind an icon.
        paint.setColor(iconBitmap == null ? ColorUtils.getFillColor(context) : 0xFFFFFFFF);

        Canvas canvas = new Canvas(bitmap);
        // size >> 1 = 240 serves as both centre and radius, so the circle touches all four edges.
        canvas.drawCircle((float) (size >> 1), (float) (size >> 1), (float) (size >> 1), paint);
        if (iconBitmap == null) {
            Paint bgPaint = new Paint();
            bgPaint.setColor(0);
            // All four corners are (240, 240), so this rect has zero size and serves only to give
            // the centre point for the text.
            RectF rectF = new RectF((float) (size >> 1), (float) (size >> 1), (float) (size >> 1), (float) (size >> 1));
            canvas.drawRect(rectF, bgPaint);

            Paint textPaint = new Paint();
            textPaint.setStyle(Paint.Style.FILL);
            textPaint.setTextSize(150);
            textPaint.setColor(0xFFFFFFFF);
            textPaint.setTextAlign(Paint.Align.CENTER);
            textPaint.setAntiAlias(true);

            Paint.FontMetrics fontMetrics = textPaint.getFontMetrics();
            // With centred alignment the x is the midpoint; this y offset, half the top-to-bottom
            // height minus bottom, moves the baseline so the glyph box sits centred on 240.
            float fontCenterY = (fontMetrics.bottom - fontMetrics.top) / 2 - fontMetrics.bottom;
            float centY = rectF.centerY() + fontCenterY;
            canvas.drawText(text, rectF.centerX(), centY, textPaint);
        } else {
            Paint paint1 = new Paint();
            paint1.setTextSize(200);
            paint1.setAntiAlias(true);

            // Subtraction binds before the shift, so a 200-pixel icon lands at (480 - 200) >> 1 =
            // 140 on each axis, centred.
            canvas.drawBitmap(iconBitmap,
                    (float) (size - iconBitmap.getWidth() >> 1),
                    (float) (size - iconBitmap.getHeight() >> 1),
                    paint1);
        }

        return bitmap;
    }

    /**
     * Tints the drawable with the theme tint colour and draws it into a 200 by 200 bitmap; a
     * resource that does not resolve gives null, which makes drawIcon fall back to the letter.
     */
    private static Bitmap loadIcon(Context context, int icon) {
        Drawable drawable = ContextCompat.getDrawable(context, icon);
        if (drawable == null) {
            return null;
        } else {
            DrawableCompat.setTint(drawable, ColorUtils.getTintColor(context));
            int size = 200;
            Bitmap bitmap = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(bitmap);
            drawable.setBounds(0, 0, canvas.getWidth(), canvas.getHeight());
            drawable.draw(canvas);
            return bitmap;
        }
    }
}
