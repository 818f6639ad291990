import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.stream.Collectors;
import java.util.stream.Stream;

/**
 * Build helper: Debian's aapt2 (Android 10) does not know {@code <macro>} resources, which newer
 * material AARs use. This replaces each {@code @macro/name} reference under the given res folders
 * with the macro's value and deletes the macro declarations. Run with {@code java ExpandMacros.java DIR...}.
 */
public class ExpandMacros {
    private static final Pattern MACRO = Pattern.compile("<macro\\s+name=\"([^\"]+)\"\\s*>(.*?)</macro>", Pattern.DOTALL);
    private static final Pattern REF = Pattern.compile("@macro/([A-Za-z0-9_.]+)");

    public static void main(String[] args) throws IOException {
        for (String dir : args) {
            List<Path> files;
            try (Stream<Path> s = Files.walk(Path.of(dir))) {
                files = s.filter(p -> p.toString().endsWith(".xml")).collect(Collectors.toList());
            }
            Map<String, String> macros = new HashMap<>();
            for (Path f : files) {
                Matcher m = MACRO.matcher(Files.readString(f, StandardCharsets.UTF_8));
                while (m.find()) {
                    macros.put(m.group(1), m.group(2).trim());
                }
            }
            if (macros.isEmpty()) {
                continue;
            }
            for (Path f : files) {
                String text = Files.readString(f, StandardCharsets.UTF_8);
                String out = MACRO.matcher(text).replaceAll("");
                for (int i = 0; i < 5 && REF.matcher(out).find(); i++) {
                    Matcher m = REF.matcher(out);
                    StringBuilder sb = new StringBuilder();
                    while (m.find()) {
                        String v = macros.getOrDefault(m.group(1), m.group(0));
                        m.appendReplacement(sb, Matcher.quoteReplacement(v));
                    }
                    m.appendTail(sb);
                    out = sb.toString();
                }
                if (!out.equals(text)) {
                    Files.writeString(f, out, StandardCharsets.UTF_8);
                }
            }
        }
    }
}
