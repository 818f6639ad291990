package text;

/** One match of a RegexPattern. */
public final class RegexMatchResult {
    private final String value;

    public RegexMatchResult(String value) {
        this.value = value;
    }

    /** The matched text. */
    public String getValue() {
        return value;
    }
}
