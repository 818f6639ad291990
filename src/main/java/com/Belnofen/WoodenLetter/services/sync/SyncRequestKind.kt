package com.Belnofen.WoodenLetter.services.sync

/** How one sync request ended: answered, retried after a network failure, or answered with a reply to check. */
enum class SyncRequestKind {
    SUCCESS,
    RETRIED,
    PROTOCOL
}
