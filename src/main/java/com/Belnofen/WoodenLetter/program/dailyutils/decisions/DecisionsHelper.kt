/*
 * Keeps the user's decision wheels as a JSON list in settings and seeds four built-in wheels when
 * nothing is stored. Stored text that matches the current or former default JSON is treated as the
 * defaults. Every read goes through getDecisionList. Its internal overload takes read and write
 * lambdas, so the storage it uses can be supplied by the caller. Set, add and edit run under this
 * object's lock, reread the stored list, check the access rules and only then call
 * writeDecisionList, which commits the JSON and notifies the widget manager.
 */
package com.Belnofen.WoodenLetter.program.dailyutils.decisions

import com.Belnofen.WoodenLetter.activitys.user.util.AccountCache
import com.Belnofen.WoodenLetter.app.widget.decision.DecisionWidgetManager
import com.Belnofen.WoodenLetter.util.helper.SettingsStore
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

object DecisionsHelper {
    /**
     * The read path and writeDecisionList both store the serialized list under this key.
     */
    private const val DATA_KEY = "data_decision_list"

    // region Default data
    private val BASE_DECISIONS = """
[
  {
    "name": "🍛  今晚吃什么？",
    "options": [
      { "name": "麻辣烫" },
      { "name": "凉皮" },
      { "name": "火锅" },
      { "name": "烤肉拌饭" },
      { "name": "粉丝米线" },
      { "name": "汉堡薯条" },
      { "name": "盖浇饭" },
      { "name": "蛋炒饭" },
      { "name": "面条" },
      { "name": "披萨" }
    ]
  },
  {
    "name": "🍳  早上吃什么？",
    "options": [
      { "name": "小笼包" },
      { "name": "豆浆油条" },
      { "name": "胡辣汤" },
      { "name": "米粥" },
      { "name": "帕尼尼" },
      { "name": "手抓饼" },
      { "name": "鸡蛋饼" },
      { "name": "煎饼果子" },
      { "name": "鸡蛋灌饼" },
      { "name": "生煎" },
      { "name": "烧卖" },
      { "name": "馄饨" },
      { "name": "面包牛奶" }
    ]
  },
  {
    "name": "🎧  下午做什么？",
    "options": [
      { "name": "读书学习" },
      { "name": "打游戏" },
      { "name": "约会" },
      { "name": "逛街" },
      { "name": "看电影" },
       { "name": "健身" }
    ]
  },
  {
    "name": "🎮  打什么游戏",
    "options": [
      { "name": "PUBG" },
      { "name": "HORIZON 5" },
      { "name": "CS:GO" },
      { "name": "Splatoon3" },
      { "name": "三角洲" },
      { "name": "王者" },
       { "name": "原神" },
       { "name": "永劫无间" },
      { "name": "明日方舟" },
      { "name": "和平精英" },
      { "name": "金铲铲" },
      { "name": "塞尔达传说" },
      { "name": "怪物猎人" }
    ]
  }
]
""".trimIndent()

    // Former default data; stored copies of it are replaced by the current defaults
    private const val LEGACY_INITIAL_DATA = """[
  {
    "name": "🍛  今晚吃什么？",
    "options": [
      { "name": "麻辣烫" },
      { "name": "凉皮" },
      { "name": "火锅" },
      { "name": "烤肉拌饭" },
      { "name": "粉丝米线" },
      { "name": "汉堡薯条" },
      { "name": "盖浇饭" },
      { "name": "披萨" }
    ]
  },
  {
    "name": "🍳  早上吃什么？",
    "options": [
      { "name": "小笼包" },
      { "name": "豆浆油条" },
      { "name": "胡辣汤" },
      { "name": "米粥" },
      { "name": "帕尼尼" },
      { "name": "手抓饼" }
    ]
  },
  {
    "name": "🎧  下午做什么？",
    "options": [
      { "name": "读书学习" },
      { "name": "打游戏" },
      { "name": "约会" },
      { "name": "逛街" },
      { "name": "看电影" }
    ]
  },
  {
    "name": "🎲  掷个骰子",
    "options": [
      { "name": "•" },
      { "name": "••" },
      { "name": "•••" },
      { "name": "••••" },
      { "name": "•••••" },
      { "name": "••••••" }
    ]
  },
  {
    "name": "❤  约她出去吗？",
    "options": [
      { "name": "约" },
      { "name": "不约" }
    ]
  },
  {
    "name": "🎮  打什么游戏",
    "options": [
      { "name": "PUBG" },
      { "name": "HORIZON 5" },
      { "name": "CS:GO" },
      { "name": "Splatoon3" },
      { "name": "塞尔达传说" },
      { "name": "怪物猎人" }
    ]
  }
]"""

    // The former default data with every single-line option object spread over several lines
    private val LEGACY_INITIAL_DATA_MULTILINE = Regex("\\{ \"name\": (\"[^\"]*\") \\}").replace(LEGACY_INITIAL_DATA) {
        "{\n        \"name\": ${it.groupValues[1]}\n      }"
    }
    // endregion

    fun getDecisionList(): MutableList<Decisions> {
        // The write lambda runs only when nothing usable is stored, so a first read also persists
        // the seeded defaults.
        return getDecisionList(
            readData = { SettingsStore.instance.prefs.getString(DATA_KEY, null) },
            writeData = { data ->
                SettingsStore.instance.putString(DATA_KEY, data)
            }
        )
    }

    /**
     * Returns an empty string if reading or serializing throws.
     */
    fun getDecisionListData(): String {
        return try {
            Gson().toJson(getDecisionList())
        } catch (e: Exception) {
            ""
        }
    }

    /**
     * When the stored value is null or blank, the defaults are written once and then returned.
     * When the stored text only equals a default text, the defaults are returned but not written
     * back.
     */
    internal fun getDecisionList(
        readData: () -> String?,
        writeData: (String) -> Unit
    ): MutableList<Decisions> {
        val data = readData()
        if (data.isNullOrBlank()) {
            val defaultList = parseDefaultDecisions()
            writeData(Gson().toJson(defaultList))
            return defaultList
        }
        return try {
            // Windows line endings are turned into "\n" so stored default text still matches the
            // constants. Parsing further down still uses the raw data.
            val normalizedData = data.replace("\r\n", "\n")
            // Raw default JSON has no ids, colors or schema version. Any of the three default
            // texts therefore goes through parseDefaultDecisions, which adds those fields.
            if (normalizedData != BASE_DECISIONS &&
                normalizedData != LEGACY_INITIAL_DATA_MULTILINE &&
                normalizedData != LEGACY_INITIAL_DATA
            ) {
                // Gson returns null for JSON such as the literal null, and that case falls back to
                // the defaults.
                Gson().fromJson(data, object : TypeToken<ArrayList<Decisions>>() {}.type)
                    ?: parseDefaultDecisions()
            } else {
                parseDefaultDecisions()
            }
        } catch (e: Exception) {
            // Malformed JSON yields the defaults, but nothing is written, so the bad text stays
            // stored until the next write.
            e.printStackTrace()
            parseDefaultDecisions()
        }
    }

    /**
     * Parses BASE_DECISIONS and stamps metadata on each wheel by its position. Any exception gives
     * an empty list.
     */
    private fun parseDefaultDecisions(): MutableList<Decisions> {
        return try {
            val list = Gson().fromJson<ArrayList<Decisions>>(BASE_DECISIONS, object : TypeToken<ArrayList<Decisions>>() {}.type) ?: ArrayList()
            // There must be one id per wheel in BASE_DECISIONS. A fifth wheel would make the index
            // lookup throw, and the catch would then return an empty list.
            val builtInWheelIds = listOf("free_dinner", "free_breakfast", "free_afternoon", "free_games")
            list.forEachIndexed { index, decision ->
                decision.wheelId = builtInWheelIds[index]
                // For example, the first wheel gets "@color/decision_theme_free_dinner".
                decision.themeColor = "@color/decision_theme_" + builtInWheelIds[index]
                decision.description = ""
                decision.categoryId = "uncategorized"
                decision.categoryName = ""
                decision.schemaVersion = 2
            }
            list
        } catch (e: Exception) {
            e.printStackTrace()
            ArrayList()
        }
    }

    /**
     * Only non-null wheelIds are compared, so wheels without an id play no part in the policy
     * check. The list is written only if the policy allows the change.
     */
    fun setDecisionList(list: List<Decisions>): Boolean = synchronized(this) {
        val currentList = getDecisionList()
        val currentIds = currentList.mapNotNull(Decisions::wheelId)
        val resultIds = list.mapNotNull(Decisions::wheelId)
        val canReplace = DecisionAccessPolicy.canReplace(
            current = currentIds,
            next = resultIds,
            isPlus = AccountCache.hasAccountStatus()
        )
        canReplace && writeDecisionList(list)
    }

    /**
     * The new wheel goes to the front. For example, custom_1 added to [free_dinner, …] gives
     * [custom_1, free_dinner, …]. canCreate locks the same monitor again, which Kotlin's reentrant
     * synchronized allows.
     */
    fun addDecision(decision: Decisions): Boolean = synchronized(this) {
        val currentList = getDecisionList()
        canCreate() &&
            decision.wheelId?.startsWith("custom_") == true &&
            currentList.none { it.wheelId == decision.wheelId } &&
            writeDecisionList(listOf(decision) + currentList)
    }

    fun editDecision(
        current: List<Decisions>,
        target: DecisionActionTarget,
        edited: Decisions
    ): Boolean = synchronized(this) {
        // The index is resolved in the caller's list. The stored list must still match that list,
        // otherwise the edit is rejected, which keeps a stale copy from overwriting newer data.
        val targetIndex = target.resolveIndex(current)
        targetIndex >= 0 &&
            target.acceptsEdited(edited) &&
            DecisionActionTarget.storedDataMatches(current, getDecisionList()) &&
            writeDecisionList(current.toMutableList().also { decisions ->
                decisions[targetIndex] = edited
            })
    }

    /**
     * The decision is made from the stored wheelIds and the account status.
     */
    fun canCreate(): Boolean = synchronized(this) {
        DecisionAccessPolicy.canCreate(
            options = getDecisionList().mapNotNull(Decisions::wheelId),
            isPlus = AccountCache.hasAccountStatus()
        )
    }

    /**
     * When several wheels share a name, the first one in list order is returned.
     */
    fun getDecisionByName(name: String): Decisions? {
        return getDecisionList().find { it.name == name }
    }

    /**
     * Returns the commit result, or false if anything throws.
     */
    private fun writeDecisionList(list: List<Decisions>): Boolean = runCatching {
        SettingsStore.getDefaultPrefs()
            .edit()
            .putString(DATA_KEY, Gson().toJson(list))
            .commit()
    }.onSuccess {
        // The widget is notified whenever no exception occurred, even if commit returned false. A
        // failure in the notification is swallowed and does not change the result.
        runCatching { DecisionWidgetManager.notifyDataChanged() }
    }.getOrDefault(false)
}
