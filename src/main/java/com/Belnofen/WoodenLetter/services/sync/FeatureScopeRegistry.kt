/*
 * Keeps a thread-safe set of feature_scope keys that mark active features, and reports the current
 * sync scope, falling back to guest when none is set.
 */
package com.Belnofen.WoodenLetter.services.sync

import java.util.concurrent.CopyOnWriteArraySet

/**
 * 功能隔间作用域注册与验证
 */
object FeatureScopeRegistry {
    private val activeFeatures = CopyOnWriteArraySet<String>()
    const val GUEST = "guest"

    /** The registry itself, for callers that read it as a held instance. */
    val instance: FeatureScopeRegistry get() = this

    fun setFeatureActive(feature: String, active: Boolean, session: SyncSession) {
        // The key joins feature and session scope, e.g. feature notes with scope u1 gives
        // notes_u1; adding it twice keeps one entry.
        val key = "${feature}_${session.scope}"
        if (active) {
            activeFeatures.add(key)
        } else {
            activeFeatures.remove(key)
        }
    }

    fun resolveScope(@Suppress("UNUSED_PARAMETER") feature: String): String {
        return SyncSession.getCurrentScope() ?: GUEST
    }

    fun requireScope(feature: String, scope: String) {
        require(scope.isNotEmpty()) { "missing scope for $feature" }
    }
}
