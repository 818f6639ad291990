/*
 * Reasons a cloud sync can stop, from network and sign-in failures to membership, conflicts,
 * validation and clock differences.
 */
package com.Belnofen.WoodenLetter.services.sync

/** Why a cloud sync stopped. */
enum class SyncErrorType {
    NETWORK,
    LOGIN,
    SESSION,
    AUTH,
    AUTH_FAILED,
    FORBIDDEN,
    ACCOUNT_DISABLED,
    MEMBERSHIP_REQUIRED,
    MEMBERSHIP_EXPIRED,
    MEMBERSHIP_UNAVAILABLE,
    CONFLICT,
    PENDING_UPLOAD,
    PURGE_PENDING,
    VALIDATION,
    PROTOCOL,
    FUTURE_TIMESTAMP,
    SERVER_CLOCK_SKEW
}
