/*
 * Pins a home-screen shortcut that opens SearchActivity for a category, labelled with the
 * category's name. Its icon is drawn on the fly: a white disc with the route icon centred on it,
 * or, when there is no icon, a disc in the theme colour showing the name's first letter. When
 * pinning is not supported, a toast is shown instead.
 */
package com.Belnofen.WoodenLetter.ui.categories;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;

import androidx.core.graphics.drawable.IconCompat;

import com.Belnofen.WoodenLetter.activitys.search.SearchActivity;

import notice.ToastHelper;

import registry.NameRegistry;

import shortcut.ShortcutEntry;
import shortcut.ShortcutPinner;

import theme.ThemeColors;

public class CategoryShortcuts {

    public static void showShortcut(Activity activity, int categoryId) {
        if (ShortcutPinner.isSupported(activity)) {
            Intent intent = SearchActivity.newIntent(activity, categoryId);
            String s = NameRegistry.getInstance().getName(activity, categoryId);
            // The category id, as a string, serves as the shortcut id, so a given category always
            // maps to the same shortcut id.
            ShortcutEntry buildInfo = new ShortcutEntry.Builder(activity, String.valueOf(categoryId))
                    .setIntent(intent.setAction(Intent.ACTION_VIEW))
                    .setLabel(s).setIcon(IconCompat.d(createIconBitmap(
                            activity,
                            String.valueOf(s.charAt(0)),
                            com.Belnofen.WoodenLetter.routers.RouteIcons.getIcon(activity, categoryId)
                    ))).build();
            ShortcutPinner.requestPin(activity, buildInfo, null);
        } else {
            ToastHelper.show(activity, 2131820578);
        }
    }

    /**
     * Draws on a 480x480 ARGB bitmap. The disc's radius is half the side, so it touches all four
     * edges and the corners stay transparent.
     */
    public static Bitmap createIconBitmap(Context context, String letter, Bitmap innerIcon) {
        int size = 480;
        int half = size / 2;
        Bitmap icon = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888);
        Paint outerSolidPaint = new Paint();
        outerSolidPaint.setColor(innerIcon == null ? ThemeColors.getThemeColor(context) : 0xFFFFFFFF);
        Canvas outerCanvas = new Canvas(icon);
        outerCanvas.drawCircle(half, half, half, outerSolidPaint);
        if (innerIcon == null) {
            Paint cornerPaint = new Paint();
            cornerPaint.setColor(0x0);
            // A zero-size rectangle at the centre (240,240); only its centre is used, as the
            // anchor for the letter.
            RectF outerSquare = new RectF(half, half, half, half);
            outerCanvas.drawRect(outerSquare, cornerPaint);
            Paint textPaint = new Paint();
            textPaint.setStyle(Paint.Style.FILL);
            textPaint.setTextSize(150f);
            textPaint.setColor(0xFFFFFFFF);
            textPaint.setTextAlign(Paint.Align.CENTER);
            textPaint.setAntiAlias(true);
            Paint.FontMetrics fontMetrics = textPaint.getFontMetrics();
            // Offsets the baseline so the middle of the text's height sits on centerY. For
            // example, top=-140 and bottom=36 give 240+88-36=292.
            float baseline = (outerSquare.centerY() + ((fontMetrics.bottom - fontMetrics.top) / 2f) - fontMetrics.bottom);
            outerCanvas.drawText(letter, outerSquare.centerX(), baseline, textPaint);
        } else {
            Paint bitmapPaint = new Paint();
            bitmapPaint.setTextSize(200f);
            bitmapPaint.setAntiAlias(true);
            // Subtraction binds tighter than the shift, so this is (480-width)>>1; a 200px icon
            // lands at 140. An icon wider than 480 gets a negative offset and is cropped.
            outerCanvas.drawBitmap(innerIcon, size - innerIcon.getWidth() >> 1, size - innerIcon.getHeight() >> 1, bitmapPaint);
        }

        return icon;
    }
}
