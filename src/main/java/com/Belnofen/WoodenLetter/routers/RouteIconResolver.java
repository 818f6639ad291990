package com.Belnofen.WoodenLetter.routers;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;

import app.favorites.FileFavorites;
import app.install.ArrayUtils;
import app.install.ColorUtils;

import com.Belnofen.WoodenLetter.R;

import resources.DimensionUtils;

import tinting.DrawableTintUtil;

import java.util.ArrayList;
import java.util.List;

public class RouteIconResolver {
    public static List<RouteEntry> routes;

    /**
     * Appends to the shared routes list, so initRoutes must create the list before calling this.
     */
    private static void addRoute(List<Integer> ids, int iconRes) {
        RouteEntry entry = new RouteEntry();
        entry.ids = ids;
        entry.iconRes = iconRes;
        routes.add(entry);
    }

    public static List<Integer> resolveIds(int... resIds) {
        List<Integer> idList = new ArrayList<>();
        for (int resId : resIds) {
            // Each string resource is converted through FileFavorites into the id that callers
            // pass to getIconResource.
            idList.add(FileFavorites.getInstance().getIdForResId(resId));
        }
        return idList;
    }

    private static int findIconForId(int id) {
        for (RouteEntry entry : routes) {
            // The scan stops at the first entry that contains the id, so the earlier entry's icon
            // wins when lists overlap; -1 means no entry matched.
            if (entry.ids.contains(id)) {
                return entry.iconRes;
            }
        }
        return -1;
    }

    public static Bitmap getIconBitmap(Context context, int id) {
        int fallback = getIconResource(id);
        // A -1 from getIconResource gives null, so callers must handle a missing bitmap.
        return (fallback != -1) ? createIconBitmap(context, fallback) : null;
    }

    public static int getIconResource(int id) {
        // routes is built lazily on first lookup and reused afterwards.
        if (routes == null) {
            initRoutes();
        }
        int found = findIconForId(id);
        int defaultIcon = getDefaultIcon(id);
        // A route-specific icon is preferred, a category icon is used when no route matched, and
        // -1 is returned when neither applies.
        return (found == -1 && defaultIcon != -1) ? defaultIcon : found;
    }

    public static int getDefaultIcon(int id) {
        int resId = FileFavorites.getInstance().getResId(id);
        // The category arrays are checked in this fixed order. An id found in more than one array
        // gets the icon of the first match, and one found in none gets -1.
        if (ArrayUtils.indexOf(StringResIds.fifthIds, resId) != -1) return R.drawable.outline_flag_black_18dp;
        if (ArrayUtils.indexOf(StringResIds.sixthIds, resId) != -1) return R.drawable.outline_book_black_18dp;
        if (ArrayUtils.indexOf(StringResIds.thirdIds, resId) != -1) return R.drawable.outline_image_black_18dp;
        if (ArrayUtils.indexOf(StringResIds.seventhIds, resId) != -1) return R.drawable.outline_brush_black_18dp;
        if (ArrayUtils.indexOf(StringResIds.eighthIds, resId) != -1) return R.drawable.outline_warning_black_18dp;
        if (ArrayUtils.indexOf(StringResIds.fourthIds, resId) != -1) return R.drawable.outline_insert_link_black_18dp;
        return (ArrayUtils.indexOf(StringResIds.secondIds, resId) != -1 ||
                ArrayUtils.indexOf(StringResIds.ninthIds, resId) != -1)
                ? R.drawable.outline_apps_black_18dp : -1;
    }

    private static Bitmap createIconBitmap(Context context, int iconRes) {
        Drawable drawable = DimensionUtils.getDrawable(context, iconRes);
        if (drawable == null) return null;

        int color = ColorUtils.getAccentColor(context);
        DrawableTintUtil.setTint(drawable, color);

        // The drawable is stretched to fill a 200×200 ARGB_8888 bitmap, whatever its own size.
        Bitmap bitmap = Bitmap.createBitmap(200, 200, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        drawable.setBounds(0, 0, canvas.getWidth(), canvas.getHeight());
        drawable.draw(canvas);
        return bitmap;
    }

    private static void initRoutes() {
        // Each call below links one or more feature titles to one detail icon. The fourth entry
        // groups four titles under a single icon.
        routes = new ArrayList<>();
        addRoute(resolveIds(R.string.act_title_ocr), R.drawable.ic_routedetail_wxkj);
        addRoute(resolveIds(R.string.act_title_unit_converter), R.drawable.ic_routedetail_wisevoice);
        addRoute(resolveIds(R.string.act_title_wx_ai_photo), R.drawable.ic_routedetail_zhimotu);
        addRoute(resolveIds(R.string.act_title_zhiyin, R.string.act_title_wx_search_friend,
                R.string.act_title_big_file, R.string.act_title_wx_searchtranstool), R.drawable.ic_routedetail_wechatzs);
        addRoute(resolveIds(R.string.act_title_exif_info), R.drawable.ic_routedetail_exif);
        addRoute(resolveIds(R.string.act_title_app_manager), R.drawable.ic_routedetail_separator);
        addRoute(resolveIds(R.string.act_title_water_mark), R.drawable.ic_routedetail_watermark);
        addRoute(resolveIds(R.string.act_title_image_splice), R.drawable.ic_routedetail_rs);
        addRoute(resolveIds(R.string.act_title_qr_code), R.drawable.ic_routedetail_phiz);
        addRoute(resolveIds(R.string.act_title_search_picture), R.drawable.ic_routedetail_sbi);
        addRoute(resolveIds(R.string.act_title_gif), R.drawable.ic_routedetail_wordpic);
        addRoute(resolveIds(R.string.act_title_color_picker), R.drawable.ic_routedetail_hexconvert);
        addRoute(resolveIds(R.string.act_title_wisevoice), R.drawable.ic_routedetail_ocr);
    }

    /**
     * One row of the lookup table: the resolved ids that share one drawable resource.
     */
    private static class RouteEntry {
        List<Integer> ids;
        int iconRes;
    }
}
