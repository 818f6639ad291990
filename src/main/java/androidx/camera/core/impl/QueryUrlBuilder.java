package androidx.camera.core.impl;

import okhttp3.HttpUrl;

/**
 * Builds a request URL with query parameters: addQueryParameter adds a name=value pair, which okhttp's
 * HttpUrl encodes, and build gives the URL with every pair added so far. The URL builders of
 * the services pass kind 1.
 */
public final class QueryUrlBuilder {
    public final int kind;
    private final HttpUrl.Builder url;

    public QueryUrlBuilder(String baseUrl, int kind) {
        this.kind = kind;
        this.url = HttpUrl.get(baseUrl).newBuilder();
    }

    public void addQueryParameter(String name, String value) {
        url.addQueryParameter(name, value);
    }

    public String build() {
        return url.build().toString();
    }
}
