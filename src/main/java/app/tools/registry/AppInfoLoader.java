/*
 * Static lookup tables for the app's tools: 25 tool title string ids, eight pairs linking a
 * ToolCategory to a ToolRegistry tool list, and three LazyValue holders built from
 * ShellTaskSupplier codes 12, 13 and 14. Each lookup method casts the value of toolIdMap or
 * toolDetailMap to a Map and indexes it by the int tool id, boxed as an Integer. toolCodeOf and
 * findToolEntry read toolIdMap while findToolInfo reads toolDetailMap, so one id is resolved
 * against different maps.
 */
package app.tools.registry;

import com.Belnofen.WoodenLetter.R;
import com.Belnofen.WoodenLetter.app.favorites.FavoriteEntry;
import com.Belnofen.WoodenLetter.routers.ToolRegistry;
import tools.ToolCategory;
import com.Belnofen.WoodenLetter.ui.model.ToolInfo;
import com.Belnofen.WoodenLetter.ui.shell.ShellTaskSupplier;

import java.util.List;
import java.util.Map;

import kotlin.collections.CollectionsKt;

import Outcome.LazyValue;
import support.ValuePair;

public final class AppInfoLoader {

    public static final AppInfoLoader INSTANCE = new AppInfoLoader();

    public static final List<Integer> toolTitleIds;
    public static final List<ValuePair> toolCategories;

    static {
        toolTitleIds = CollectionsKt.listOf(new Integer[] {
                R.string.tool_empty_dir_clean,
                R.string.tool_tb_coupon_query,
                R.string.tool_screen_time,
                R.string.tool_image_splice,
                R.string.tool_image_water_mark,
                R.string.tool_empty_file_clean,
                R.string.tool_what_anime,
                R.string.tool_color_picker,
                R.string.tool_image_compress,
                R.string.tool_handheld_danmaku,
                R.string.tool_screener,
                R.string.tool_tordano,
                R.string.tool_color_convert,
                R.string.tool_memorial_day,
                R.string.tool_make_decision,
                R.string.tool_url_shortener,
                R.string.tool_ruler,
                R.string.tool_bmi_calculator,
                R.string.tool_gradient_image,
                R.string.tool_gif_synthesis_decomposition,
                R.string.tool_morse_code,
                R.string.tool_app_manager,
                R.string.tool_today_in_history,
                R.string.tool_noise_measurement,
                R.string.tool_color_helper});
        // The pairs keep this order; DEVICE is paired with measureTools and OTHER with gameTools.
        toolCategories = CollectionsKt.listOf(new ValuePair[] {
                new ValuePair(ToolCategory.COMMON, ToolRegistry.lifeTools),
                new ValuePair(ToolCategory.IMAGE, ToolRegistry.imageTools),
                new ValuePair(ToolCategory.CALCULATION, ToolRegistry.calculatorTools),
                new ValuePair(ToolCategory.DEVICE, ToolRegistry.measureTools),
                new ValuePair(ToolCategory.TEXT, ToolRegistry.textTools),
                new ValuePair(ToolCategory.QUERY, ToolRegistry.queryTools),
                new ValuePair(ToolCategory.FILE, ToolRegistry.fileTools),
                new ValuePair(ToolCategory.OTHER, ToolRegistry.gameTools)});
    }

    /**
     * The three holders differ only in the int passed to ShellTaskSupplier.
     */
    public static final LazyValue allTools = new LazyValue(new ShellTaskSupplier(12));
    public static final LazyValue toolIdMap = new LazyValue(new ShellTaskSupplier(13));
    public static final LazyValue toolDetailMap = new LazyValue(new ShellTaskSupplier(14));

    /**
     * An id missing from the map, or mapped to null, yields -1 instead of an operation id.
     */
    public static int toolCodeOf(int toolId) {
        ToolInfo info = (ToolInfo) ((Map) toolIdMap.getValue()).get(toolId);
        return info != null ? info.getOperationId() : -1;
    }

    /**
     * Returns null when toolDetailMap has no entry for the id.
     */
    public static ToolInfo findToolInfo(int toolId) {
        return (ToolInfo) ((Map) toolDetailMap.getValue()).get(toolId);
    }

    public static FavoriteEntry findToolEntry(int toolId) {
        ToolInfo appInfo = (ToolInfo) ((Map) toolIdMap.getValue()).get(toolId);
        if (appInfo == null) {
            return null;
        }
        // Each call builds a new FavoriteEntry from the operation id and the name and icon
        // resources, then sets its title from getName().
        FavoriteEntry entry = new FavoriteEntry(
                appInfo.getOperationId(), appInfo.getNameRes(), appInfo.getIconRes());
        entry.title = appInfo.getName();
        return entry;
    }
}
