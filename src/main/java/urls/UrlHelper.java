package urls;

/** Web addresses. urlValue is an opaque key object of the obfuscated legacy screens. */
public final class UrlHelper {
    private UrlHelper() {
    }

    /** The address trimmed, with https: before "//" and http:// before an address without scheme. */
    public static String normalizeUrl(String url) {
        String u = url.trim();
        if (u.startsWith("//")) return "https:" + u;
        return u.contains("://") ? u : "http://" + u;
    }

    public static Object urlValue() {
        return 0;
    }
}
