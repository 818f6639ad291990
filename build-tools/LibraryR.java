import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.stream.Stream;

/**
 * Build helper: writes an R class for every library package, holding only the symbols of that
 * library's own R.txt, with the ids that the one aapt2 link gave (its full R.txt). This keeps the
 * library R classes small. Usage: {@code java LibraryR.java FULL_R_TXT AARS_DIR OUT_DIR}.
 */
public class LibraryR {
    private static final Pattern PACKAGE = Pattern.compile("package=\"([^\"]+)\"");

    public static void main(String[] args) throws IOException {
        Map<String, String> full = new HashMap<>();
        for (String line : Files.readAllLines(Path.of(args[0]), StandardCharsets.UTF_8)) {
            String[] p = line.split(" ", 4);
            if (p.length == 4) {
                full.put(p[1] + " " + p[2], line);
            }
        }
        Map<String, Set<String>> packages = new TreeMap<>();
        List<Path> aars = new ArrayList<>();
        try (Stream<Path> s = Files.list(Path.of(args[1]))) {
            s.forEach(aars::add);
        }
        for (Path aar : aars) {
            Path manifest = aar.resolve("AndroidManifest.xml");
            Path rtxt = aar.resolve("R.txt");
            if (!Files.exists(manifest) || !Files.exists(rtxt)) {
                continue;
            }
            Matcher m = PACKAGE.matcher(Files.readString(manifest, StandardCharsets.UTF_8));
            if (!m.find()) {
                continue;
            }
            Set<String> symbols = packages.computeIfAbsent(m.group(1), k -> new LinkedHashSet<>());
            for (String line : Files.readAllLines(rtxt, StandardCharsets.UTF_8)) {
                String[] p = line.split(" ", 4);
                if (p.length == 4) {
                    symbols.add(p[1] + " " + p[2]);
                }
            }
        }
        for (Map.Entry<String, Set<String>> e : packages.entrySet()) {
            Map<String, StringBuilder> types = new TreeMap<>();
            for (String key : e.getValue()) {
                String line = full.get(key);
                if (line == null) {
                    continue;
                }
                String[] p = line.split(" ", 4);
                String value = p[0].equals("int[]") ? "new int[] " + p[3] : p[3];
                types.computeIfAbsent(p[1], k -> new StringBuilder())
                        .append("    public static ").append(p[0]).append(' ').append(p[2])
                        .append(" = ").append(value).append(";\n");
            }
            StringBuilder out = new StringBuilder("package ").append(e.getKey()).append(";\n\npublic final class R {\n");
            for (Map.Entry<String, StringBuilder> t : types.entrySet()) {
                out.append("  public static final class ").append(t.getKey()).append(" {\n").append(t.getValue()).append("  }\n");
            }
            out.append("}\n");
            Path file = Path.of(args[2]).resolve(e.getKey().replace('.', '/')).resolve("R.java");
            Files.createDirectories(file.getParent());
            Files.writeString(file, out.toString(), StandardCharsets.UTF_8);
        }
    }
}
