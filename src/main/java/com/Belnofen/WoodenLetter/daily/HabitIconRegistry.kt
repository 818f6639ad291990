/*
 * Checks icon packs, display-only icons and aliases once, when the registry is built, then turns
 * requested icon ids into icons to show. Pack icons can be selected; display-only icons can be
 * resolved but not selected. Display lookups apply at most one alias step, then try the requested
 * icon, a builtin icon with the same icon id, the builtin icon that stableName maps to in
 * refsByName, and finally fallbackRef.
 */
package com.Belnofen.WoodenLetter.daily

class HabitIconRegistry(
    packs: List<HabitIconPack>,
    private val fallbackRef: HabitIconRef,
    private val refsByName: LinkedHashMap<String, HabitIconRef>,
    displayOnlyIcons: List<HabitIcon>,
    private val aliases: Map<HabitIconRef, HabitIconRef> = emptyMap(),
) {
    val allIcons = packs.requireValidRegistry()
    private val iconsByRef = allIcons.associateBy(HabitIcon::iconKey)
    private val resolvableIcons = displayOnlyIcons.requireDisplayOnlyIcons(packs, iconsByRef)

    init {
        // This makes sure the getValue at the end of findIcon always finds the fallback icon.
        require(allIcons.any { it.iconKey.packId == "builtin" } && fallbackRef in iconsByRef) { "Missing habit fallback icon" }
        aliases.requireValidAliases(resolvableIcons)
        allIcons.validateBuiltinCounterparts(resolvableIcons)
    }

    fun findIconByName(
        name: String,
        stableName: String? = null,
        loadable: (Int) -> Boolean = { true },
    ): HabitIcon {
        val ref = parseIconId(name)?.let { aliases[it] ?: it }
        // Display-only icons count here, and a non-builtin icon is returned as it is when its
        // drawable loads.
        ref?.let(resolvableIcons::get)?.takeIf { loadable(it.drawable) }?.let { return it }
        return findIcon(ref, stableName, loadable)
    }

    /**
     * Finds only selectable icons, after one alias step; display-only or unknown ids give null.
     */
    fun getIconByName(name: String): HabitIcon? = parseIconId(name)?.let { ref ->
        iconsByRef[aliases[ref] ?: ref]
    }

    /**
     * An unchanged id is returned even if it is not registered. A new id must name a selectable
     * icon and comes back in its aliased form, so an id aliased to builtin:b gives "builtin:b".
     */
    fun resolveRequestedId(requested: String, current: String?): String =
        if (current == requested) requested else
            (getIconByName(requested) ?: throw IllegalArgumentException("Unregistered habit icon")).iconKey.qualifiedId()

    fun findIconResult(
        requested: String,
        allowMissingKnownResource: Boolean,
        stableName: String? = requested,
        loadable: (Int) -> Boolean,
    ): HabitIconDisplay {
        val parsedRef = parseIconId(requested)
        val requestedRef = parsedRef?.let { aliases[it] ?: it }
        val requestedIcon = requestedRef?.let(resolvableIcons::get)
        // A loadable requested icon is used directly only when it is builtin or
        // allowMissingKnownResource is set.
        if (requestedIcon != null && loadable(requestedIcon.drawable) &&
            (allowMissingKnownResource || requestedIcon.packId == "builtin")
        ) return HabitIconDisplay(
            requestedIcon,
            if (requestedRef == parsedRef) IconLookupStatus.ORIGINAL else IconLookupStatus.RENAMED,
        )
        val icon = findIcon(requestedRef, stableName, loadable)
        // For example, a non-builtin icon x that loads but is not allowed falls back. If findIcon
        // returns the builtin icon x, the status is MEMBERSHIP_FALLBACK; otherwise it is
        // MISSING_DEFAULT.
        val status = when {
            requestedIcon == null -> IconLookupStatus.UNKNOWN_REFERENCE
            !loadable(requestedIcon.drawable) -> IconLookupStatus.MISSING_RESOURCE
            icon.iconId != requestedRef?.iconId -> IconLookupStatus.MISSING_DEFAULT
            else -> IconLookupStatus.MEMBERSHIP_FALLBACK
        }
        return HabitIconDisplay(icon, status)
    }

    /**
     * The first two steps return only builtin icons, because aliases keep the pack. The fallback
     * icon is returned without checking it against loadable.
     */
    fun findIcon(
        requested: HabitIconRef?,
        stableName: String? = null,
        loadable: (Int) -> Boolean = { true },
    ): HabitIcon {
        requested?.let { ref ->
            val builtinRef = builtinIconRef(ref.iconId)
            resolvableIcons[aliases[builtinRef] ?: builtinRef]?.takeIf { loadable(it.drawable) }?.let { return it }
        }
        // stableName is used only when the builtin icon with the same id is missing or cannot be
        // loaded.
        stableName?.let(refsByName::get)?.let { ref ->
            resolvableIcons[aliases[ref] ?: ref]?.takeIf { it.packId == "builtin" && loadable(it.drawable) }?.let { return it }
        }
        return iconsByRef.getValue(fallbackRef)
    }

    companion object {
        /**
         * Pack ids must be unique, each pack must be non-empty and every icon must carry its
         * pack's id, and icon keys must be unique across all packs.
         */
        fun List<HabitIconPack>.requireValidRegistry(): List<HabitIcon> {
            require(map(HabitIconPack::id).distinct().size == size) { "Duplicate habit icon pack" }
            forEach { pack -> require(pack.icons.isNotEmpty() && pack.icons.all { it.iconKey.packId == pack.id }) { "Invalid habit icon pack: ${pack.id}" } }
            val all = flatMap(HabitIconPack::icons).toList()
            require(all.map(HabitIcon::iconKey).distinct().size == all.size) { "Duplicate habit icon identity" }
            return all
        }

        fun List<HabitIcon>.requireDisplayOnlyIcons(
            packs: List<HabitIconPack>,
            selectableIcons: Map<HabitIconRef, HabitIcon>,
        ): Map<HabitIconRef, HabitIcon> {
            require(map(HabitIcon::iconKey).distinct().size == size) { "Duplicate display icon identity" }
            forEach { icon -> require(packs.any { it.id == icon.packId }) { "Unknown display icon pack" } }
            // When a key is shared, the selectable icon wins, because the right side of +
            // overrides.
            return associateBy(HabitIcon::iconKey).let { icons ->
                icons + selectableIcons
            }
        }

        /**
         * An alias must map an id that does not resolve to one that does, in the same pack. Its
         * target may not be another alias, so one lookup step is always enough.
         */
        fun Map<HabitIconRef, HabitIconRef>.requireValidAliases(
            registry: Map<HabitIconRef, HabitIcon>,
        ) = forEach { (old, new) ->
            require(old !in registry && new in registry && new !in keys && old.packId == new.packId) { "Invalid habit icon alias" }
        }

        fun List<HabitIcon>.validateBuiltinCounterparts(registry: Map<HabitIconRef, HabitIcon>) {
            // 缺少 builtin 对应图标的条目只被收集成消息，不会中断注册
            filter { it.packId != "builtin" && builtinIconRef(it.iconId) !in registry }
                .map { "Missing builtin counterpart: ${it.iconKey.qualifiedId()}" }
        }
    }
}

/** The builtin pack's icon of [iconId]. */
private fun builtinIconRef(iconId: String) = HabitIconRef("builtin", iconId)
