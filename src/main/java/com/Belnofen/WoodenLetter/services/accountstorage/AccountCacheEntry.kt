/*
 * Holds one cached account record as its JSON text, a version number and an optional
 * last-verification time, and compares and hashes instances by all three values.
 */
package com.Belnofen.WoodenLetter.services.accountstorage

class AccountCacheEntry(
    @JvmField val version: Int,
    @JvmField val lastVerifiedAt: Long?,
    @JvmField val json: String,
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is AccountCacheEntry) {
            return false
        }
        if (json != other.json) {
            return false
        }
        if (version != other.version) {
            return false
        }
        if (lastVerifiedAt != other.lastVerifiedAt) {
            return false
        }
        return true
    }

    override fun hashCode(): Int {
        // Combines the fields with the usual 31 multiplier; a null lastVerifiedAt adds 0, so
        // hashing stays consistent with equals.
        val result = (json.hashCode() * 31 + version) * 31
        return result + (lastVerifiedAt?.hashCode() ?: 0)
    }

    override fun toString(): String =
        "AccountCacheEntry(json=" + json + "" + version + ", lastVerifiedAt=" + lastVerifiedAt + ")"
}
