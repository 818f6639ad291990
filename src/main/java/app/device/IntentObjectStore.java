/*
 * Passes objects between intents by key: storePayload files the object under a random UUID in a
 * static map and puts that UUID in the intent, and takePayload looks it up and removes the entry.
 */
package app.device;

import android.content.Intent;

import java.io.Serializable;
import java.util.HashMap;
import java.util.UUID;

public abstract class IntentObjectStore {
	
	public static final HashMap<UUID, Object> payloadsByUuid = new HashMap<>();
	public static final HashMap<UUID, Object> entries = new HashMap<>();

	// Keeps the payload in memory and passes only its key in the intent.
	public static void storePayload(IntentPayload obj, Intent target) {
		if (obj != null) {
			UUID newUuid = UUID.randomUUID();
			payloadsByUuid.put(newUuid, obj);
			target.putExtra("i_uuid_b_c", newUuid);
		}
	}

	public static IntentPayload takePayload(Intent intent) {
		if (intent == null) {
			return null;
		} else {
			Serializable extra = intent.getSerializableExtra("i_uuid_b_c");
			// A missing extra, or one that is not a UUID, yields null.
			if (extra instanceof UUID) {
				// Removing the entry means a second take with the same intent returns null.
				return (IntentPayload) IntentObjectStore.payloadsByUuid.remove((UUID) extra);
			}

			return null;
		}
	}
}
