/*
 * Holds static lookup data for the home tool grid and resolves tool entries. A map pairs each Grid
 * value with a CategoryStyle subtitle and icon, and five lazy holders wrap shell tasks.
 * resolveTool looks up a tool's info through a supplied finder and builds a Tool with a fallback
 * title. findTool supplies a finder backed by AppInfoLoader.findToolInfo, and getCachedList
 * creates TASK_5's value once under that holder's lock.
 */
package app.home.tiles;

import com.Belnofen.WoodenLetter.R;
import com.Belnofen.WoodenLetter.daily.FunctionRefAdapter;
import com.Belnofen.WoodenLetter.ui.shell.ShellTaskSupplier;

import java.util.List;

import kotlin.Pair;
import kotlin.collections.MapsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import app.lazy.SyncLazy;
import app.tools.registry.AppInfoLoader;
import app.text.StringUtils;

import com.Belnofen.WoodenLetter.ui.model.ToolInfo;

public abstract class CityTier {

    /**
     * Typed as Object, so readers must cast it to a Map; the last three grid entries carry empty
     * subtitles.
     */
    public static final Object ACCESS_STATES = MapsKt.mapOf(
            new Pair(Grid.IMAGE, new CategoryStyle("修图、出图", R.drawable.ic_image_compress)),
            new Pair(Grid.TEXT, new CategoryStyle("翻译、识字", R.drawable.ic_translate)),
            new Pair(Grid.CALC, new CategoryStyle("换算、房贷", R.drawable.ic_calculator)),
            new Pair(Grid.QUERY, new CategoryStyle("快递、号码", R.drawable.ic_search)),
            new Pair(Grid.DEVICE, new CategoryStyle("测量、清理", R.drawable.ic_device_info)),
            new Pair(Grid.FUN, new CategoryStyle("弹幕、测试", R.drawable.ic_marquee_new)),
            new Pair(Grid.MISC, new CategoryStyle("", R.drawable.ic_device_info)),
            new Pair(Grid.DAILY, new CategoryStyle("", R.drawable.ic_wb_sunny_white_24dp)),
            new Pair(Grid.FILE, new CategoryStyle("", R.drawable.ic_description_24))
    );

    /**
     * The five holders differ only in the ShellTaskSupplier argument, and getCachedList reads only
     * TASK_5.
     */
    public static final SyncLazy TASK_4 = new SyncLazy(22, new ShellTaskSupplier(4));

    public static final SyncLazy TASK_5 = new SyncLazy(22, new ShellTaskSupplier(5));

    public static final SyncLazy TASK_6 = new SyncLazy(22, new ShellTaskSupplier(6));

    public static final SyncLazy TASK_7 = new SyncLazy(22, new ShellTaskSupplier(7));

    public static final SyncLazy TASK_8 = new SyncLazy(22, new ShellTaskSupplier(8));

    // 按名称资源查找工具；名称为空时使用内置的默认名称
    public static Tool resolveTool(int nameRes, Function1 finder) {
        String title;
        ToolInfo summary;
        // The finder runs only for listed tools; an unlisted id, or a null result from the finder,
        // makes the method return null.
        if (!ToolCatalog.isListedTool(nameRes) || (summary = (ToolInfo) finder.invoke(Integer.valueOf(nameRes))) == null) {
            return null;
        }
        String summaryName = summary.getName();
        // A null or blank name falls back to a fixed title chosen by resource id. For example,
        // R.string.tool_calculator gives 计算器, and any id outside the five gives an empty string.
        if (summaryName == null || StringUtils.INSTANCE.isBlank(summaryName)) {
            if (nameRes == R.string.tool_translate) {
                title = "翻译";
            } else if (nameRes == R.string.tool_qrcode) {
                title = "二维码";
            } else if (nameRes == R.string.tool_image_compress) {
                title = "图片压缩";
            } else if (nameRes == R.string.tool_calculator) {
                title = "计算器";
            } else {
                title = nameRes == R.string.tool_express_lite_query ? "快递查询" : "";
            }
        } else {
            title = summaryName;
        }
        // The icon and name resource come from the found info, not from the nameRes argument.
        return new Tool(title, summary.getIconRes(), summary.getNameRes());
    }

    public static final Tool findTool(int nameRes) {
        // Wraps AppInfoLoader.findToolInfo as the Function1 finder.
        return resolveTool(nameRes, new FunctionRefAdapter(1, AppInfoLoader.INSTANCE, AppInfoLoader.class, "findToolInfo", "findToolInfo(I)Lcom/Belnofen/WoodenLetter/ui/model/ToolInfo;", 12));
    }

    // 双重检查加锁，首次访问时才创建列表
    public static final List getCachedList() {
        SyncLazy lazy = TASK_5;
        Object value = lazy.value;
        // The unlocked read is the fast path, and the recheck under the lock stops a second thread
        // from running the initializer again. If the initializer returns null, value stays null
        // and the next call runs it again.
        if (value == null) {
            synchronized (lazy) {
                value = lazy.value;
                if (value == null) {
                    value = ((Function0) lazy.initializer).invoke();
                    lazy.value = value;
                }
            }
        }
        return (List) value;
    }
}
