/*
 * Unchecked exception that carries a SyncErrorType, a numeric status and an optional JSON
 * response. Every other constructor funnels into the four-argument one with a String message.
 */
package com.Belnofen.WoodenLetter.services.sync;

import org.json.JSONObject;

public final class SyncException extends RuntimeException {

    private final SyncErrorType kind;
    private final int status;
    private final JSONObject response;

    public SyncException(SyncErrorType syncErrorType, int status, JSONObject response, String message) {
        // With a null message the enum name becomes the message, so syncErrorType must not be null
        // then.
        super(message == null ? syncErrorType.name() : message);

        this.kind = syncErrorType;
        this.status = status;
        this.response = response;
    }

    public SyncException(SyncErrorType syncErrorType, int status, JSONObject response, int defaultsMask) {

        // Bit 2 of defaultsMask forces status to 0 and bit 4 forces response to null; mask 6 gives
        // status 0 and no response whatever was passed.
        this(syncErrorType, (defaultsMask & 2) != 0 ? 0 : status, (defaultsMask & 4) != 0 ? null : response, (String) null);
    }

    public SyncException(SyncErrorType syncErrorType) {
        this(syncErrorType, 0, null, (String) null);
    }

    public SyncException(SyncErrorType syncErrorType, int status, JSONObject response) {
        this(syncErrorType, status, response, (String) null);
    }

    public final SyncErrorType getKind() {
        return this.kind;
    }

    public final int getStatus() {
        return this.status;
    }
}
