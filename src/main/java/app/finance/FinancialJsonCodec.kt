/*
 * Turns the finance plan state into a versioned JSON text and back, enforcing size and format
 * limits in both directions. parseState walks the document top-down. A problem with the whole
 * document yields an empty state with CORRUPT or UNSUPPORTED_VERSION, while a bad draft or plan
 * entry is dropped and turns the result into PARTIAL. Each input passes through parseInput and
 * normalize, and each field map ends in validateFields, which returns a key-sorted read-only copy.
 * serializeState writes the same shape and applies the same draft, plan and length caps that
 * parseState checks.
 */
package app.finance

import org.json.JSONArray
import org.json.JSONObject
import org.json.JSONTokener
import session.token.ViewUtils
import java.util.Collections
import java.util.TreeMap
import kotlin.math.abs

/**
 * 财务 JSON 编解码和安全校验。
 */
internal object FinancialJsonCodec {
    /**
     * Keys are 1 to 40 characters: a lowercase letter, then lowercase letters, digits or
     * underscores. So "rate_2" passes, while "Rate" and "2rate" fail.
     */
    private val KEY_PATTERN =
        Regex("[a-z][a-z0-9_]{0,39}")

    /**
     * Checks the mode against the tool's modes and returns a copy whose fields are validated and
     * key-sorted. Input values may be blank or non-numeric, since requireFinite is false. Any
     * breach throws IllegalArgumentException, which parseState counts as a bad entry and saveDraft
     * passes to its caller.
     */
    internal fun normalize(input: PlanInput): PlanInput {
        require(input.mode in input.tool.modes()) {
            "Unknown mode"
        }

        return input.copy(
            fields = validateFields(
                input.fields,
                maxFields = 32,
                maxValueLength = 2048,
                requireFinite = false,
            ),
        )
    }

    internal fun parseState(s: String?): PlanLoad {
        // No stored text means nothing was saved yet, so an empty state loads as OK rather than as
        // an error.
        if (s == null) {
            return PlanLoad(PlanState(), PlanLoadStatus.OK)
        }

        // The 2,000,000-character cap matches the one serializeState enforces before returning its
        // text.
        if (
            s.isBlank() ||
            s.length > 2000000
        ) {
            return failure(PlanLoadStatus.CORRUPT)
        }

        val parsed =
            try {
                val tokener = JSONTokener(s)
                val root = tokener.nextValue()

                // nextClean returns the zero character only at end of input, so trailing text
                // after the root object, as in {}x, makes the whole document invalid.
                require(
                    root is JSONObject &&
                            tokener.nextClean() == Char.MIN_VALUE,
                ) {
                    "Invalid JSON document"
                }

                // A missing version throws here and lands in the outer catch, which gives CORRUPT.
                val version = root.get("version")

                // Only a whole number is accepted. 1 and 1.0 pass. 1.5 fails because 1.0 != 1.5,
                // and a quoted "1" fails because it is not a Number; both give CORRUPT.
                if (
                    version !is Number ||
                    version.toDouble() != version.toInt().toDouble()
                ) {
                    return failure(PlanLoadStatus.CORRUPT)
                }

                // A well-formed version other than 1 gets its own status, so it is told apart from
                // damaged data.
                if (version.toInt() != 1) {
                    return failure(PlanLoadStatus.UNSUPPORTED_VERSION)
                }

                val draftsArray =
                    root.getJSONArray("drafts")

                val plansArray =
                    root.getJSONArray("plans")

                // Too many entries rejects the whole document, unlike a single bad entry, which is
                // only skipped below.
                if (
                    draftsArray.length() > 10 ||
                    plansArray.length() > 100
                ) {
                    return failure(PlanLoadStatus.CORRUPT)
                }

                val drafts = mutableListOf<FinancialDraft>()
                val plans = mutableListOf<FinancialSavedPlan>()
                // Set when any entry is skipped; the entries that did parse are still returned.
                var partial = false

                for (i in 0 until draftsArray.length()) {
                    // Each draft is parsed in its own try, so one bad draft is dropped without
                    // losing the rest.
                    try {
                        val draftObject =
                            draftsArray.getJSONObject(i)

                        val input =
                            parseInput(
                                draftObject.getJSONObject("input"),
                            )

                        // A missing key and JSON null both mean no last calculation;
                        // serializeState writes JSONObject.NULL for that case.
                        val snapshot =
                            if (
                                draftObject.has("lastCalculated") &&
                                !draftObject.isNull("lastCalculated")
                            ) {
                                parseSnapshot(
                                    draftObject.getJSONObject(
                                        "lastCalculated",
                                    ),
                                )
                            } else {
                                null
                            }

                        // A snapshot must belong to the same tool and mode as its draft, or the
                        // draft is skipped.
                        require(
                            snapshot == null ||
                            (
                                    snapshot.input.tool == input.tool &&
                                    snapshot.input.mode == input.mode
                            ),
                        )

                        // Only the first draft for a given tool and mode pair is kept; a later
                        // duplicate is skipped and marks the load PARTIAL.
                        require(
                            drafts.all {
                                it.input.tool != input.tool ||
                                        it.input.mode != input.mode
                            },
                        )

                        drafts += FinancialDraft(
                            input = input,
                            lastCalculated = snapshot,
                        )
                    } catch (_: Exception) {
                        partial = true
                    }
                }

                for (i in 0 until plansArray.length()) {
                    try {
                        val plan =
                            plansArray.getJSONObject(i)

                        val id = plan.requireString("id")
                        val name = plan.requireString("name")

                        val savedAt = plan.get("savedAtMillis")

                        // Ids are 1 to 80 letters, digits, underscores or hyphens, and must be
                        // unique among the plans kept so far; a repeated id is dropped.
                        require(
                            "[A-Za-z0-9_-]{1,80}".toRegex()
                                .matches(id) &&
                                    plans.none {
                                        it.id == id
                                    },
                        )

                        require(
                            !name.isBlank() &&
                                    name.length <= 80,
                        )

                        // The abs check rejects NaN and infinities, the sign check rejects
                        // negatives, and the toLong round trip rejects fractions. So 1.5 fails and
                        // 1700 passes.
                        require(
                            savedAt is Number &&
                                    abs(savedAt.toDouble()) <= Double.MAX_VALUE &&
                                    savedAt.toDouble() >= 0 &&
                                    savedAt.toDouble() ==
                                    savedAt.toLong().toDouble(),
                        )

                        plans += FinancialSavedPlan(
                            id = id,
                            name = name,
                            savedAtMillis = savedAt.toLong(),
                            snapshot = parseSnapshot(
                                plan.getJSONObject("snapshot"),
                            ),
                        )
                    } catch (_: Exception) {
                        partial = true
                    }
                }

                // Both lists are wrapped read-only before being placed in the returned state.
                PlanState(
                    drafts = Collections.unmodifiableList(drafts),
                    plans = Collections.unmodifiableList(plans),
                ) to partial
            } catch (_: Exception) {
                // Any exception outside the per-entry catches, such as a missing drafts or plans
                // array, becomes CORRUPT with an empty state.
                null
            }
                ?: return failure(PlanLoadStatus.CORRUPT)

        // PARTIAL keeps the surviving entries; PlanRepository treats any status other than OK as
        // read-only.
        return PlanLoad(
            state = parsed.first,
            status =
                if (parsed.second)
                    PlanLoadStatus.PARTIAL
                else
                    PlanLoadStatus.OK,
        )
    }

    private fun failure(
        status: PlanLoadStatus,
    ) = PlanLoad(PlanState(), status)

    /**
     * A present non-string value, such as a JSON number, fails the cast and is rejected; a missing
     * key throws from get.
     */
    private fun JSONObject.requireString(
        name: String,
    ) = get(name) as? String
        ?: throw IllegalArgumentException(
            "Expected string",
        )

    /**
     * Caps the raw key count at 64 and accepts a value only if it is a JSON string. Key format is
     * checked later, in validateFields.
     */
    private fun parseFields(
        root: JSONObject,
    ): Map<String, String> {
        require(root.length() <= 64)

        return LinkedHashMap<String, String>().apply {
            val keys = root.keys()

            while (keys.hasNext()) {
                val key = keys.next()
                put(key, root.requireString(key))
            }
        }
    }

    private fun parseInput(
        root: JSONObject,
    ): PlanInput {
        // The tool name is resolved through ViewUtils.fromName; a null result rejects the input.
        val tool =
            ViewUtils.fromName(
                root.requireString("tool"),
            ) ?: throw IllegalArgumentException(
                "Unknown tool",
            )

        // Parsed inputs pass through normalize, so loaded fields get the same checks as fields
        // saved through saveDraft.
        return normalize(
            PlanInput(
                tool = tool,
                mode = root.requireString("mode"),
                fields = parseFields(
                    root.getJSONObject("fields"),
                ),
            ),
        )
    }

    private fun parseSnapshot(
        root: JSONObject,
    ): FinancialSnapshot {
        val input =
            parseInput(root.getJSONObject("input"))

        val result =
            parseFields(root.getJSONObject("result"))

        // A snapshot with no result values is rejected. validateFields below also requires every
        // result value to be non-blank and not NaN or infinity text.
        require(result.isNotEmpty()) {
            "Empty result"
        }

        return FinancialSnapshot(
            input = input,
            result = validateFields(
                result,
                maxFields = 64,
                maxValueLength = 4096,
                requireFinite = true,
            ),
        )
    }

    /**
     * Writes tool.key as the tool name, which parseInput reads back through ViewUtils.fromName.
     */
    private fun inputToJson(
        input: PlanInput,
    ) = JSONObject()
        .put("tool", input.tool.key)
        .put("mode", input.mode)
        .put("fields", JSONObject(input.fields))

    private fun snapshotToJson(
        snapshot: FinancialSnapshot,
    ) = JSONObject()
        .put("input", inputToJson(snapshot.input))
        .put("result", JSONObject(snapshot.result))

    internal fun serializeState(
        state: PlanState,
    ): String {
        // These are the same caps parseState applies on load; exceeding them throws
        // IllegalArgumentException rather than CalcException.
        require(
            state.drafts.size <= 10 &&
                    state.plans.size <= 100,
        )

        val drafts = JSONArray()
        for (draft in state.drafts) {
            // lastCalculated is always written, as JSON null when absent, so every draft object
            // has the same keys.
            drafts.put(
                JSONObject()
                    .put(
                        "input",
                        inputToJson(draft.input),
                    )
                    .put(
                        "lastCalculated",
                        draft.lastCalculated
                            ?.let(::snapshotToJson)
                            ?: JSONObject.NULL,
                    ),
            )
        }

        val plans = JSONArray()
        for (plan in state.plans) {
            plans.put(
                JSONObject()
                    .put("id", plan.id)
                    .put("name", plan.name)
                    .put(
                        "savedAtMillis",
                        plan.savedAtMillis,
                    )
                    .put(
                        "snapshot",
                        snapshotToJson(plan.snapshot),
                    ),
            )
        }

        val serialized =
            JSONObject()
                .put("version", 1)
                .put("drafts", drafts)
                .put("plans", plans)
                .toString()

        // Size is checked after the whole text is built; over the cap it throws SIZE_LIMIT and no
        // text is returned for storage.
        if (
            serialized.length >
            2000000
        ) {
            throw CalcException(PlanErrorKind.SIZE_LIMIT)
        }

        return serialized
    }

    /**
     * Checks the field count, key format, value length and absence of the NUL character for every
     * entry, throwing IllegalArgumentException on the first failure.
     */
    fun validateFields(
        fields: Map<String, String>,
        maxFields: Int,
        maxValueLength: Int,
        requireFinite: Boolean,
    ): Map<String, String> {
        require(fields.size <= maxFields) {
            "Too many fields"
        }

        fields.forEach { (key, value) ->
            require(
                KEY_PATTERN.matches(key) &&
                        value.length <= maxValueLength &&
                        '\u0000' !in value,
            ) {
                "Invalid field"
            }

            // Result values must not be blank or exactly one of the four non-finite texts; other
            // non-numeric text is still allowed.
            if (requireFinite) {
                require(
                    value.isNotBlank() &&
                            value !in listOf(
                        "NaN",
                        "Infinity",
                        "-Infinity",
                        "+Infinity",
                    ),
                ) {
                    "Invalid result"
                }
            }
        }

        // TreeMap sorts the keys, and LinkedHashMap keeps that order, so callers iterate keys
        // alphabetically whatever the input order.
        return Collections.unmodifiableMap(
            LinkedHashMap(
                TreeMap(fields),
            ),
        )
    }
}
