/*
 * Returns one of many unrelated values from a single zero-argument invoke, chosen by the index
 * fixed when the supplier is built. Most branches build home-screen catalog data by resolving
 * numeric tool ids through ToolLookup.findTool and silently dropping ids that do not resolve.
 * Other branches build the unit-converter table, id-keyed lookup maps, a configured Paint, or run
 * a side effect and return UnitResult.INSTANCE. Every branch is independent and holds no state
 * between calls, so each invoke recomputes its value from the shared registries it reads.
 */
package com.Belnofen.WoodenLetter.ui.shell

import android.content.Context
import android.graphics.Paint
import android.os.Looper
import androidx.recyclerview.widget.o0000O0_2
import app.home.tiles.ToolCatalog as CatalogRegistry
import app.home.tiles.CategoryStyle
import app.home.tiles.PackInfo
import app.home.tiles.PackRepository
import app.home.tiles.PackTool
import app.home.tiles.Tool as ToolEntry
import app.home.tiles.Grid as ToolGroup
import app.home.tiles.Category as ToolGroupItem
import app.home.tiles.CityTier as ToolLookup
import app.home.tiles.VipFeature
import com.Belnofen.WoodenLetter.WoodApplication
import com.Belnofen.WoodenLetter.app.favorites.FavoritesManager
import com.Belnofen.WoodenLetter.routers.ToolRegistry
import com.Belnofen.WoodenLetter.ui.gallery.WidgetGalleryActivity
import com.Belnofen.WoodenLetter.util.helper.SettingsStore
import app.unitconverter.UnitCategory
import app.unitconverter.UnitItem
import app.unitconverter.UnitRegistry
import outcome.UnitResult
import favorites.ShellHelper as MainThreadPoster
import com.Belnofen.WoodenLetter.ui.shell.ZeroArgFunction
import ui.model.ToolMarker as RecommendFlag
import ui.model.ToolSummary as RecommendItem
import tools.ToolCategory as RecommendSource
import sections.CategoryIndex
import app.tools.registry.AppInfoLoader as ToolSummaryRepository
import java.util.ArrayList
import java.util.EnumSet

/**
 * The caseIndex is read only inside invoke, and invoke returns Any?, so callers must know which
 * index yields which type and cast the result themselves.
 */
class ShellTaskSupplier(val caseIndex: Int) : ZeroArgFunction {
    /**
     * Any index without its own branch, including 15 and negative values, falls to the else branch
     * and returns UnitResult.INSTANCE.
     */
    override fun invoke(): Any? {
        return when (caseIndex) {
            // Index 0 returns the boxed integer 0, not UnitResult.INSTANCE.
            0 -> 0
            1 -> PackRepository.loadPacks()
            2 -> {
                // The flag is written before UnitResult.INSTANCE is returned, so the branch exists
                // for its side effect and its return value carries no data.
                SettingsStore.getInstance().putBoolean("tool_list_style_intro_shown", true)
                UnitResult.INSTANCE
            }
            3 -> o0000O0_2.OooO("toString(...)")
            // Ids keep the order of featuredToolIds; an id that findTool cannot resolve is
            // dropped, so the list can be shorter than the id list or empty.
            4 -> CatalogRegistry.featuredToolIds.mapNotNull { ToolLookup.findTool(it) }
            5 -> {
                val list = mutableListOf<ToolGroupItem>()
                val groups = CatalogRegistry.categories
                
                // Groups appear in the order of CatalogRegistry.categories, and a group is skipped
                // when it has no id list or no style entry.
                for (group in groups) {
                    val ids = (CatalogRegistry.categoryGroups as Map<Any?, List<Int>>)[group] ?: continue
                    val style = (ToolLookup.ACCESS_STATES as Map<Any?, CategoryStyle>)[group] ?: continue
                    
                    val tools = mutableListOf<ToolEntry>()
                    for (id in ids) {
                        val tool = ToolLookup.findTool(id)
                        if (tool != null) {
                            tools.add(tool)
                        }
                    }
                    
                    // A group whose ids all fail to resolve is left out, so the result never holds
                    // an item with an empty tool list.
                    if (tools.isNotEmpty()) {
                        list.add(ToolGroupItem(group, style.subtitle, style.iconRes, tools))
                    }
                }
                list
            }
            6 -> {
                val list = mutableListOf<VipFeature>()
                val features = CatalogRegistry.vipFeatures
                
                for (feature in features) {
                    // The feature's nameRes doubles as the tool id for lookup, and a feature whose
                    // tool does not resolve is dropped.
                    val tool = ToolLookup.findTool(feature.nameRes)
                    if (tool != null) {
                        // vip feature item construction
                        list.add(VipFeature(tool.name, feature.subtitleRes, feature.illustration, feature.panelColor, feature.nameRes))
                    }
                }
                list
            }
            7 -> {
                // Fixed tabs first, then the catalog categories
                val baseTabs = listOf(ToolGroup.FAVORITES, ToolGroup.ALL)
                // The result for categories [A, B] is [FAVORITES, ALL, A, B]; the fixed tabs stay
                // first even when the catalog has no categories.
                baseTabs + CatalogRegistry.categories
            }
            8 -> {
                // Packs, each with the tools that can be resolved
                val packs = CatalogRegistry.packs
                // One PackInfo is produced per pack, and a pack is kept even when none of its
                // tools resolve, in which case its tool list is empty.
                packs.map { pack ->
                    // Makes sure the application class is initialized
                    WoodApplication.instance
                    // Each title, subtitle and intro string is resolved through this context, so
                    // the text follows the locale active when invoke runs.
                    val context: Context = WoodApplication.getContext()
                    PackInfo(
                        context.getString(pack.titleRes),
                        context.getString(pack.subtitleRes),
                        pack.iconRes,
                        (pack.tools as List<PackTool>).mapNotNullTo(ArrayList()) { toolRef ->
                            val tool = ToolLookup.findTool(toolRef.nameRes) ?: return@mapNotNullTo null
                            // Icon and name come from the resolved tool, while the id and intro
                            // text come from the pack's own reference.
                            PackTool(
                                tool.iconRes, toolRef.nameRes,
                                tool.name,
                                context.getString(toolRef.introRes)
                            )
                        }
                    )
                }
            }
            9 -> {
                // Makes sure the poster is initialized
                MainThreadPoster.listeners
                // Comparing the current looper with the main looper picks between running reset at
                // once and posting it, so reset always runs on the main thread.
                if (Looper.myLooper() == Looper.getMainLooper()) {
                    MainThreadPoster.reset()
                } else {
                    // When posted, reset has not yet run when this branch returns, so a caller off
                    // the main thread cannot assume the state is already cleared.
                    MainThreadPoster.mainHandler.post {
                        MainThreadPoster.reset()
                    }
                }
                UnitResult.INSTANCE
            }
            10 -> {
                // Favorites are loaded before the table is built and applied in the loop at the
                // end, so the order of the adds does not affect which units are marked.
                val favSet = UnitRegistry.loadFavorites()
                val units = ArrayList<UnitItem>()

                // 长度
                val cLength = UnitCategory.LENGTH
                // Each factor is the size of the unit measured in the category's 1.0 unit; for
                // example 1 km is 1000.0 m and 1 mi is 1609.344 m. Some entries pass a sixth
                // argument of true and others omit it.
                units.add(UnitItem("gnu-m", "米", "m", cLength, 1.0, true))
                units.add(UnitItem("gnu-km", "千米", "km", cLength, 1000.0, true))
                units.add(UnitItem("gnu-cm", "厘米", "cm", cLength, 0.01, true))
                units.add(UnitItem("gnu-mm", "毫米", "mm", cLength, 0.001, true))
                units.add(UnitItem("gnu-um", "微米", "μm", cLength, 0.000001))
                units.add(UnitItem("gnu-nm", "纳米", "nm", cLength, 1e-9))
                units.add(UnitItem("gnu-ft", "英尺", "ft", cLength, 0.3048, true))
                units.add(UnitItem("gnu-in", "英寸", "in", cLength, 0.0254, true))
                units.add(UnitItem("gnu-yd", "码", "yd", cLength, 0.9144, true))
                units.add(UnitItem("gnu-mi", "英里", "mi", cLength, 1609.344, true))
                units.add(UnitItem("gnu-nmi", "海里", "nmi", cLength, 1852.0))
                // The Chinese length units are rounded thirds of a metre, so 3 chi gives
                // 0.999999999 rather than exactly 1.0.
                units.add(UnitItem("gnu-chi", "市尺", "尺", cLength, 0.333333333))
                units.add(UnitItem("gnu-cun", "市寸", "寸", cLength, 0.033333333))
                units.add(UnitItem("gnu-zhang", "市丈", "丈", cLength, 3.333333333))
                units.add(UnitItem("gnu-ly", "光年", "ly", cLength, 9.4607304725808e15))

                // 面积
                val cArea = UnitCategory.AREA
                units.add(UnitItem("gnu-m2", "平方米", "m²", cArea, 1.0, true))
                units.add(UnitItem("gnu-km2", "平方千米", "km²", cArea, 1e6, true))
                units.add(UnitItem("gnu-cm2", "平方厘米", "cm²", cArea, 1e-4, true))
                units.add(UnitItem("gnu-ha", "公顷", "ha", cArea, 1e4, true))
                units.add(UnitItem("gnu-mu", "亩", "亩", cArea, 666.6666667, true))
                units.add(UnitItem("gnu-acre", "英亩", "acre", cArea, 4046.8564224, true))
                units.add(UnitItem("gnu-ft2", "平方英尺", "sq_ft", cArea, 0.09290304))
                units.add(UnitItem("gnu-in2", "平方英寸", "sq_in", cArea, 6.4516e-4))

                // 体积
                val cVolume = UnitCategory.VOLUME
                units.add(UnitItem("gnu-m3", "立方米", "m³", cVolume, 1.0, true))
                units.add(UnitItem("gnu-cm3", "立方厘米", "cm³", cVolume, 1e-6, true))
                units.add(UnitItem("gnu-l", "升", "L", cVolume, 1e-3, true))
                // Millilitres and cubic centimetres carry the same factor, 1e-6 m³, because they
                // are the same volume.
                units.add(UnitItem("gnu-ml", "毫升", "mL", cVolume, 1e-6, true))
                units.add(UnitItem("gnu-gal", "美加仑", "gal", cVolume, 0.003785411784, true))
                units.add(UnitItem("gnu-pt", "品脱", "pt", cVolume, 4.73176473e-4))
                units.add(UnitItem("gnu-floz", "液体盎司", "fl oz", cVolume, 2.95735295625e-5))

                // 质量
                val cMass = UnitCategory.WEIGHT_MASS
                units.add(UnitItem("gnu-kg", "千克", "kg", cMass, 1.0, true))
                units.add(UnitItem("gnu-g", "克", "g", cMass, 1e-3, true))
                units.add(UnitItem("gnu-mg", "毫克", "mg", cMass, 1e-6, true))
                units.add(UnitItem("gnu-t", "吨", "t", cMass, 1000.0, true))
                units.add(UnitItem("gnu-lb", "磅", "lb", cMass, 0.45359237, true))
                units.add(UnitItem("gnu-oz", "盎司", "oz", cMass, 0.028349523125, true))
                units.add(UnitItem("gnu-jin", "市斤", "斤", cMass, 0.5, true))
                units.add(UnitItem("gnu-liang", "两", "两", cMass, 0.05))
                units.add(UnitItem("gnu-qian", "钱", "钱", cMass, 0.005))
                units.add(UnitItem("gnu-ct", "克拉", "ct", cMass, 2e-4))

                // 温度
                val cTemp = UnitCategory.TEMPERATURE
                // All temperature entries carry 1.0 and therefore share the same factor.
                units.add(UnitItem("gnu-temp-c", "摄氏度", "°C", cTemp, 1.0, true))
                units.add(UnitItem("gnu-temp-f", "华氏度", "°F", cTemp, 1.0, true))
                units.add(UnitItem("gnu-temp-k", "开尔文", "K", cTemp, 1.0, true))
                units.add(UnitItem("gnu-temp-r", "兰氏度", "°R", cTemp, 1.0))
                units.add(UnitItem("gnu-temp-re", "列氏度", "°Re", cTemp, 1.0))

                // 时间
                val cTime = UnitCategory.TIME
                units.add(UnitItem("gnu-s", "秒", "s", cTime, 1.0, true))
                units.add(UnitItem("gnu-ms", "毫秒", "ms", cTime, 1e-3, true))
                units.add(UnitItem("gnu-min", "分钟", "min", cTime, 60.0, true))
                units.add(UnitItem("gnu-hour", "小时", "h", cTime, 3600.0, true))
                units.add(UnitItem("gnu-day", "天", "d", cTime, 86400.0, true))
                units.add(UnitItem("gnu-week", "周", "week", cTime, 604800.0))
                units.add(UnitItem("gnu-year", "年", "yr", cTime, 31536000.0))

                // 速度
                val cSpeed = UnitCategory.SPEED
                units.add(UnitItem("gnu-ms-speed", "米/秒", "m/s", cSpeed, 1.0, true))
                units.add(UnitItem("gnu-kmh", "千米/时", "km/h", cSpeed, 0.277777778, true))
                units.add(UnitItem("gnu-mph", "英里/时", "mph", cSpeed, 0.44704, true))
                units.add(UnitItem("gnu-knot", "节", "knot", cSpeed, 0.514444444))
                units.add(UnitItem("gnu-mach", "马赫", "Mach", cSpeed, 340.3))

                // 压力
                val cPressure = UnitCategory.PRESSURE
                units.add(UnitItem("gnu-pa", "帕斯卡", "Pa", cPressure, 1.0, true))
                units.add(UnitItem("gnu-kpa", "千帕", "kPa", cPressure, 1e3, true))
                units.add(UnitItem("gnu-mpa", "兆帕", "MPa", cPressure, 1e6, true))
                units.add(UnitItem("gnu-atm", "标准大气压", "atm", cPressure, 101325.0, true))
                units.add(UnitItem("gnu-bar", "巴", "bar", cPressure, 1e5, true))
                units.add(UnitItem("gnu-mmhg", "毫米汞柱", "mmHg", cPressure, 133.322368))
                units.add(UnitItem("gnu-psi", "磅/平方英寸", "psi", cPressure, 6894.757293))

                // 能量
                val cEnergy = UnitCategory.ENERGY
                units.add(UnitItem("gnu-j", "焦耳", "J", cEnergy, 1.0, true))
                units.add(UnitItem("gnu-kj", "千焦", "kJ", cEnergy, 1e3, true))
                units.add(UnitItem("gnu-cal", "卡路里", "cal", cEnergy, 4.184, true))
                units.add(UnitItem("gnu-kcal", "大卡", "kcal", cEnergy, 4184.0, true))
                units.add(UnitItem("gnu-kwh", "千瓦时", "kWh", cEnergy, 3.6e6, true))

                // 功率
                val cPower = UnitCategory.POWER
                units.add(UnitItem("gnu-w", "瓦特", "W", cPower, 1.0, true))
                units.add(UnitItem("gnu-kw", "千瓦", "kW", cPower, 1e3, true))
                units.add(UnitItem("gnu-hp", "马力", "hp", cPower, 745.699872, true))

                // 数据
                val cStorage = UnitCategory.DATA_STORAGE
                // Bytes are the 1.0 unit here, so a bit is 1/8 = 0.125 B, and the larger units
                // step by 1024; for example MB is 1024 × 1024 = 1048576 B.
                units.add(UnitItem("gnu-bit", "比特", "bit", cStorage, 0.125, true))
                units.add(UnitItem("gnu-b", "字节", "B", cStorage, 1.0, true))
                units.add(UnitItem("gnu-kb", "千字节", "KB", cStorage, 1024.0, true))
                units.add(UnitItem("gnu-mb", "兆字节", "MB", cStorage, 1024.0 * 1024, true))
                units.add(UnitItem("gnu-gb", "吉字节", "GB", cStorage, 1024.0 * 1024 * 1024, true))
                units.add(UnitItem("gnu-tb", "太字节", "TB", cStorage, 1024.0 * 1024 * 1024 * 1024, true))

                // 角度
                val cAngle = UnitCategory.ANGLE
                units.add(UnitItem("gnu-deg", "角度", "°", cAngle, 1.0, true))
                units.add(UnitItem("gnu-rad", "弧度", "rad", cAngle, 57.295779513, true))
                // Gon passes false explicitly; 1 gon is 0.9°, against 57.295779513° for one
                // radian.
                units.add(UnitItem("gnu-gon", "梯度", "gon", cAngle, 0.9, false))

                // Only units whose id is in the loaded favorites set are flagged; every other unit
                // keeps whatever isFavorite value its constructor gave it.
                for (u in units) {
                    if (favSet.contains(u.id)) u.isFavorite = true
                }
                units
            }
            // Maps each unit id to its unit; if two units share an id, associateBy keeps the later
            // one.
            11 -> UnitRegistry.allUnits.associateBy { it.id }
            12 -> {
                val map = mutableMapOf<Int, RecommendSource>()
                // 1) From category sections
                for (sec in CategoryIndex.categorySections()) {
                    // A tool id listed in several sections ends up with the category of the last
                    // section that lists it, because each assignment overwrites the one before.
                    for (nameId in sec.nameResIds) {
                        map[nameId] = sec.category
                    }
                }
                // 2) Fallback sources, without overriding the ones above
                for (opt in ToolSummaryRepository.toolCategories) {
                    // Each fallback entry pairs a category with an array of tool ids, and both
                    // halves are cast to those types before use.
                    val src = opt.first as RecommendSource
                    for (id in opt.second as Array<Int>) {
                        // The containsKey check gives section categories priority; an id found in
                        // both a section and a fallback keeps its section category.
                        if (!map.containsKey(id)) {
                            map[id] = src
                        }
                    }
                }
                map
            }
            13 -> {
                // Each app becomes one RecommendItem keyed by its groupId, which is also the id
                // used for the category lookup and the marker checks.
                val appList = FavoritesManager.getAppList()
                val result = mutableMapOf<Int, RecommendItem>()
                for (app in appList) {
                    val id = app.groupId
                    // The markers argument is built by a lambda that is invoked at once, so the
                    // EnumSet is computed eagerly for each item. An id can carry any combination
                    // of the three flags, or none of them.
                    val r = RecommendItem(
                        app.favoriteId,
                        app.groupId,
                        app.position,
                        app.title,
                        (ToolSummaryRepository.allTools.value as Map<Any?, RecommendSource>)[id],
                        markers = {
                            val f = EnumSet.noneOf(RecommendFlag::class.java)
                            if (id in ToolSummaryRepository.toolTitleIds) f += RecommendFlag.RECOMMEND
                            for (i in 0 until 25) {
                                // Only the first 25 entries of homeTools are searched, and the
                                // loop stops at the first match, since VIP needs to be added only
                                // once.
                                if (ToolRegistry.homeTools[i] == id) {
                                    f += RecommendFlag.VIP
                                    break
                                }
                            }
                            if (id in ToolRegistry.defaultFavorites()) f += RecommendFlag.UPDATE
                            f
                        }()
                    )
                    // When two apps share a groupId, the later one replaces the earlier entry, so
                    // the map can hold fewer items than the app list.
                    result[id] = r
                }
                result
            }
            // The map is re-keyed by each item's appId; items with the same appId collapse to the
            // last one seen.
            14 -> {
                (ToolSummaryRepository.toolIdMap.value as Map<Any?, RecommendItem>).values.associateBy { it.appId }
            }
            // A new Paint is created on every invoke, with bitmap filtering, anti-aliasing and
            // dithering turned on.
            16 -> Paint().apply {
                isFilterBitmap = true
                isAntiAlias = true
                isDither = true
            }
            17 -> {
                // The result of getInstance is discarded, and the branch returns the default
                // preferences.
                SettingsStore.getInstance()
                SettingsStore.getDefaultPrefs()
            }
            else -> {
                // Makes sure the widget gallery's static state is initialized
                WidgetGalleryActivity.REQUEST_CODE
                // The earlier statement only reads REQUEST_CODE for its side effect, so this
                // fallback carries no data beyond UnitResult.INSTANCE.
                UnitResult.INSTANCE
            }
        }
    }
}
