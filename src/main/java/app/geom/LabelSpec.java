/*
 * Immutable label description built from text parts, a kind code, start and end coordinates and a
 * scale. The constructor parses comma-separated key=value pairs and substitutes values into each
 * part wherever a pattern match's text is a key. It then builds a description from the pairs and a
 * suffix. createWithFour gives kind 4 with one point used as both start and end; createWithFive
 * gives kind 5 with separate points.
 */
package app.geom;

import app.dispatch.InsBinding;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public final class LabelSpec {
    public final String name;
    public final int kind;
    public final String[] parts;
    public final String description;
    public final double startX;
    public final double startY;
    public final double endX;
    public final double endY;
    public final float scale;

    public LabelSpec(String name, int kind, String[] parts, String expressionsStr, String suffix,
                     double startX, double startY, double endX, double endY, float scale) {
        this.name = name;
        this.kind = kind;
        this.startX = startX;
        this.startY = startY;
        this.endX = endX;
        this.endY = endY;
        this.scale = scale;

        // "key=value" pairs separated by commas
        Map<String, String> exprMap = new LinkedHashMap<>();
        // An empty string gives no pairs. Example: "u=t+1,v=2" maps u to "t+1" and v to "2". A
        // later duplicate key overwrites the value but keeps its first position. A pair without
        // '=' leaves kv[1] out of range and throws.
        if (!expressionsStr.isEmpty()) {
            for (String pair : expressionsStr.split(",")) {
                String[] kv = pair.split("=");
                exprMap.put(kv[0], kv[1]);
            }
        }

        this.parts = new String[parts.length];
        for (int p = 0; p < parts.length; p++) {
            Matcher m = Pattern.compile("").matcher(parts[p]);
            StringBuffer sb = new StringBuffer();
            // A match whose text is a key has its value passed between "(" and ")" to
            // InsBinding.concat; any other match is written back as it was. quoteReplacement keeps
            // '$' and backslash in the text literal.
            while (m.find()) {
                String replacement = exprMap.get(m.group());
                m.appendReplacement(sb, Matcher.quoteReplacement(
                        replacement != null ? InsBinding.concat("(", replacement, ")") : m.group()));
            }
            // appendTail copies the text after the last match, without which the end of each part
            // would be lost.
            m.appendTail(sb);
            this.parts[p] = sb.toString();
        }

        // The description is built through InsBinding.buildString from expressionsStr with its
        // commas removed, or from nothing when it is empty, followed by the suffix.
        this.description = InsBinding.buildString(new StringBuilder(), expressionsStr.isEmpty() ? "" : expressionsStr.replace(",", "") + "", suffix);
    }

    /**
     * Kind 4 passes (x, y) as both start and end.
     */
    public static LabelSpec createWithFour(String name, String p0, String p1, String p2,
                                      String expressionsStr, String suffix,
                                      double x, double y, float scale) {
        return new LabelSpec(name, 4, new String[]{p0, p1, p2}, expressionsStr, suffix,
                x, y, x, y, scale);
    }

    public static LabelSpec createWithFive(String name, String p0, String p1, String p2,
                                       String expressionsStr, String suffix,
                                       double x1, double y1, double x2, double y2, float scale) {
        return new LabelSpec(name, 5, new String[]{p0, p1, p2}, expressionsStr, suffix,
                x1, y1, x2, y2, scale);
    }
}
