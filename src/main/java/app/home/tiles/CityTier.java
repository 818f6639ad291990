package app.home.tiles;

import com.Belnofen.WoodenLetter.R;
import com.Belnofen.WoodenLetter.daily.FunctionRefAdapter;
import com.Belnofen.WoodenLetter.ui.shell.ShellTaskSupplier;

import java.util.List;

import kotlin.collections.oo0o0Oo_2;

import app.func.Callback;
import app.func.Producer;
import app.lazy.SyncLazy;
import app.outcome.AccessState;
import app.repository.AppInfoLoader;
import app.text.StringUtils;

import ui.model.ToolSummary;

/**
 * Holds only static tables and lazy tasks for the home tiles; the class keeps no instance state.
 */
public abstract class CityTier {

    /**
     * Nine entries, one per listed Grid value; the last three have an empty subtitle, and MISC
     * reuses the DEVICE icon.
     */
    public static final Object ACCESS_STATES = oo0o0Oo_2.Oooo0(
            new AccessState(Grid.IMAGE, new CategoryStyle("修图、出图", R.drawable.ic_image_compress)),
            new AccessState(Grid.TEXT, new CategoryStyle("翻译、识字", R.drawable.ic_translate)),
            new AccessState(Grid.CALC, new CategoryStyle("换算、房贷", R.drawable.ic_calculator)),
            new AccessState(Grid.QUERY, new CategoryStyle("快递、号码", R.drawable.ic_search)),
            new AccessState(Grid.DEVICE, new CategoryStyle("测量、清理", R.drawable.ic_device_info)),
            new AccessState(Grid.FUN, new CategoryStyle("弹幕、测试", R.drawable.ic_marquee_new)),
            new AccessState(Grid.MISC, new CategoryStyle("", R.drawable.ic_device_info)),
            new AccessState(Grid.DAILY, new CategoryStyle("", R.drawable.ic_wb_sunny_white_24dp)),
            new AccessState(Grid.FILE, new CategoryStyle("", R.drawable.ic_description_24))
    );

    /**
     * Each task is built on first access only; TASK_5 backs getCachedList.
     */
    public static final SyncLazy TASK_4 = new SyncLazy(22, new ShellTaskSupplier(4));

    public static final SyncLazy TASK_5 = new SyncLazy(22, new ShellTaskSupplier(5));

    public static final SyncLazy TASK_6 = new SyncLazy(22, new ShellTaskSupplier(6));

    public static final SyncLazy TASK_7 = new SyncLazy(22, new ShellTaskSupplier(7));

    public static final SyncLazy TASK_8 = new SyncLazy(22, new ShellTaskSupplier(8));

    // 按名称资源查找工具；名称为空时使用内置的默认名称
    public static Tool resolveTool(int nameRes, Callback finder) {
        String title;
        ToolSummary summary;
        // The catalog check runs first, so finder is never called for unlisted ids; either failure
        // returns null.
        if (!ToolCatalog.isListedTool(nameRes) || (summary = (ToolSummary) finder.invoke(Integer.valueOf(nameRes))) == null) {
            return null;
        }
        String summaryName = summary.name;
        // Only five tools have a built-in fallback; any other id with a blank name gets an empty
        // title.
        if (summaryName == null || StringUtils.isBlank(summaryName)) {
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
        // Icon and name resource come from the summary, not from the argument.
        return new Tool(title, summary.iconRes, summary.nameRes);
    }

    public static final Tool findTool(int nameRes) {
        return resolveTool(nameRes, new FunctionRefAdapter(1, AppInfoLoader.INSTANCE, AppInfoLoader.class, "findByNameRes", "findByNameRes(I)Lcom/Belnofen/WoodenLetter/home/model/ToolSummary;", 12));
    }

    // 双重检查加锁，首次访问时才创建列表
    public static final List getCachedList() {
        SyncLazy lazy = TASK_5;
        // Reading into a local makes the unlocked check and the return see the same object.
        Object value = lazy.value;
        if (value == null) {
            synchronized (lazy) {
                // Rechecking under the lock keeps two threads from both running the initializer.
                value = lazy.value;
                if (value == null) {
                    value = ((Producer) lazy.initializer).invoke();
                    lazy.value = value;
                }
            }
        }
        // Assumes the TASK_5 supplier produces a List; anything else fails here with
        // ClassCastException.
        return (List) value;
    }
}
