package text;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/** A compiled regular expression. */
public final class RegexPattern {
    private final Pattern pattern;

    public RegexPattern(String regex) {
        pattern = Pattern.compile(regex);
    }

    /** The first match in input, or null when there is none. */
    public RegexMatchResult match(CharSequence input) {
        Matcher matcher = pattern.matcher(input);
        return matcher.find() ? new RegexMatchResult(matcher.group()) : null;
    }
}
