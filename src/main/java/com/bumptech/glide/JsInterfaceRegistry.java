package com.bumptech.glide;

import java.util.HashMap;

/**
 * The serializer that DataHolder's log-batch form (mode 3) keeps beside its batch. That form
 * writes the JSON itself and reads nothing from it, and nothing in the app builds one yet.
 * The sign-in dialogs (sdk.ui.BaseDialog) build one as their page bridge: the objects in
 * interfaces are the ones the page's script may call, by name.
 */
public class JsInterfaceRegistry {
    public final HashMap<String, Object> interfaces = new HashMap<>();

    public JsInterfaceRegistry() {
    }

    public JsInterfaceRegistry(int kind) {
    }
}
