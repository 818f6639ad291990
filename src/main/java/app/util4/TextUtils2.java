package app.util4;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/** Text clean-up of the text viewer. */
public final class TextUtils2 {
    private static final String HALF_WIDTH = ",.?!:;()[]";
    private static final String FULL_WIDTH = "，。？！：；（）【】";
    private static final Pattern URL = Pattern.compile("(https?|ftp|file)://[-A-Za-z0-9+&@#/%?=~_|!:,.;]+[-A-Za-z0-9+&@#/%=~_|]");
    private static final Pattern BLANK_LINE = Pattern.compile("(?m)^[ \\t]*\\r?\\n");

    private TextUtils2() {
    }

    /** Full-width Chinese punctuation turned into its ASCII form. */
    public static String toAsciiPunctuation(String text) {
        return map(text, FULL_WIDTH, HALF_WIDTH);
    }

    /** ASCII punctuation turned into full-width Chinese punctuation, except inside links. */
    public static String convertPunctuationExceptUrls(String text) {
        StringBuilder out = new StringBuilder();
        Matcher m = URL.matcher(text);
        int last = 0;
        while (m.find()) {
            out.append(map(text.substring(last, m.start()), HALF_WIDTH, FULL_WIDTH)).append(m.group());
            last = m.end();
        }
        return out.append(map(text.substring(last), HALF_WIDTH, FULL_WIDTH)).toString();
    }

    /** The text without lines that hold only spaces and tabs. */
    public static String removeBlankLines(String text) {
        return BLANK_LINE.matcher(text).replaceAll("");
    }

    private static String map(String text, String from, String to) {
        StringBuilder out = new StringBuilder(text.length());
        for (int i = 0; i < text.length(); i++) {
            char c = text.charAt(i);
            int index = from.indexOf(c);
            out.append(index >= 0 ? to.charAt(index) : c);
        }
        return out.toString();
    }
}
