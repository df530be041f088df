import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.nio.file.StandardCopyOption;
import java.util.ArrayList;
import java.util.Enumeration;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.stream.Collectors;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;
import java.util.zip.ZipInputStream;

/**
 * Unpacks AARs for a Maven build (run as a single-file program: `java AarTool.java ...`, JDK 11+).
 * maven-dependency-plugin cannot unpack .aar files itself ("No such archiver: 'aar'"), so Maven
 * only lists them (dependency:build-classpath -> a file of paths) and this does the unzipping.
 *
 *   classes LIST DEST   merge the content of each AAR's classes.jar and libs/*.jar into DEST
 *   res     LIST DEST   extract each AAR's AndroidManifest.xml, R.txt and res/ into
 *                       DEST/NNN-name/ (NNN keeps Maven's dependency order), rewriting the few
 *                       aapt2-only forms that Debian's aapt (v1) rejects (see aapt1Compat*)
 *
 *   sources EXCLUDED SRC DEST
 *                       copy the .java and .kt files of SRC into DEST, less those that the file
 *                       EXCLUDED names (one path relative to SRC a line; # starts a comment)
 *
 *   rjava   APP_R_TXT AAR_RES_DIR JAVA_OUT
 *                       slim library R classes from each AAR's R.txt (see libraryRClasses)
 *
 * LIST is the file written by dependency:build-classpath (paths joined by the path separator).
 */
public class AarTool {
    private static final List<String> FIXED = new ArrayList<>();

    public static void main(String[] args) throws IOException {
        if (args.length == 4 && args[0].equals("rjava")) {
            libraryRClasses(Paths.get(args[1]), Paths.get(args[2]), Paths.get(args[3]));
            return;
        }
        if (args.length == 4 && args[0].equals("sources")) {
            copySources(Paths.get(args[1]), Paths.get(args[2]), Paths.get(args[3]));
            return;
        }
        if (args.length != 3) {
            System.err.println("usage: AarTool classes|res LIST DEST  |  AarTool rjava APP_R_TXT AAR_RES_DIR JAVA_OUT");
            System.exit(2);
        }
        List<Path> aars = readList(Paths.get(args[1]));
        Path dest = Paths.get(args[2]);
        Files.createDirectories(dest);
        switch (args[0]) {
            case "classes": {
                int entries = 0;
                for (Path aar : aars) entries += mergeClasses(aar, dest);
                System.out.println("[AarTool] merged " + entries + " entries from " + aars.size() + " AARs into " + dest);
                break;
            }
            case "res": {
                deleteTree(dest);
                Files.createDirectories(dest);
                int i = 0;
                for (Path aar : aars) extractRes(aar, dest.resolve(String.format("%03d-%s", i++, name(aar))));
                Files.write(dest.resolve("aapt1-fixups.txt"), FIXED);
                System.out.println("[AarTool] extracted resources of " + aars.size() + " AARs into " + dest
                        + "; aapt1 fix-ups in " + FIXED.size() + " files (listed in aapt1-fixups.txt)");
                break;
            }
            default:
                throw new IllegalArgumentException(args[0]);
        }
    }

    static List<Path> readList(Path list) throws IOException {
        List<Path> out = new ArrayList<>();
        String text = Files.readString(list).trim();
        if (text.isEmpty()) return out;
        for (String p : text.split(java.io.File.pathSeparator)) {
            if (p.endsWith(".aar")) out.add(Paths.get(p.trim()));
        }
        return out;
    }

    static String name(Path aar) {
        String n = aar.getFileName().toString();
        return n.substring(0, n.length() - ".aar".length());
    }

    static int mergeClasses(Path aar, Path dest) throws IOException {
        int count = 0;
        try (ZipFile zip = new ZipFile(aar.toFile())) {
            Enumeration<? extends ZipEntry> en = zip.entries();
            while (en.hasMoreElements()) {
                ZipEntry e = en.nextElement();
                String n = e.getName();
                if (n.equals("classes.jar") || (n.startsWith("libs/") && n.endsWith(".jar"))) {
                    try (ZipInputStream jar = new ZipInputStream(zip.getInputStream(e))) {
                        for (ZipEntry je; (je = jar.getNextEntry()) != null; ) {
                            if (je.isDirectory() || je.getName().equals("META-INF/MANIFEST.MF")) continue;
                            write(dest, je.getName(), jar);
                            count++;
                        }
                    }
                }
            }
        }
        return count;
    }

    static void extractRes(Path aar, Path dir) throws IOException {
        try (ZipFile zip = new ZipFile(aar.toFile())) {
            Enumeration<? extends ZipEntry> en = zip.entries();
            while (en.hasMoreElements()) {
                ZipEntry e = en.nextElement();
                String n = e.getName();
                if (e.isDirectory()) continue;
                if (n.equals("AndroidManifest.xml") || n.equals("R.txt") || n.startsWith("res/")) {
                    try (InputStream in = zip.getInputStream(e)) {
                        if (n.matches("res/[^/]+/[^/]+\\.xml")) {
                            String xml = new String(in.readAllBytes(), StandardCharsets.UTF_8);
                            String fixed = n.startsWith("res/values") ? aapt1CompatValues(xml) : aapt1CompatXml(xml);
                            if (!fixed.equals(xml)) FIXED.add(name(aar) + "/" + n);
                            write(dir, n, new ByteArrayInputStream(fixed.getBytes(StandardCharsets.UTF_8)));
                        } else {
                            write(dir, n, in);
                        }
                    }
                }
            }
        }
    }

    private static final Pattern ID_TAG = Pattern.compile("<id\\s+name=\"([^\"]+)\"\\s*(/>|>\\s*</id>)");
    private static final Pattern FRAMEWORK_ATTR_WITH_FORMAT =
            Pattern.compile("<attr(\\s[^>]*?)?\\s+format=\"[^\"]*\"([^>]*?name=\"android:[^\"]+\"[^>]*?)>"
                    + "|<attr(\\s[^>]*?name=\"android:[^\"]+\"[^>]*?)\\s+format=\"[^\"]*\"([^>]*)>");

    /**
     * Values written by aapt2-era AARs that Debian's aapt (v1) rejects:
     *  - {@code <id name="x"/>}            -> {@code <item type="id" name="x"/>}   ("Found tag id where item is expected")
     *  - {@code <attr name="android:x" format="..."/>} inside a declare-styleable: drop format=
     *    (aapt1 reads it as a re-definition: "Attribute "android:x" has already been defined")
     */
    static String aapt1CompatValues(String xml) {
        xml = ID_TAG.matcher(xml).replaceAll("<item type=\"id\" name=\"$1\"/>");
        Matcher m = FRAMEWORK_ATTR_WITH_FORMAT.matcher(xml);
        StringBuilder sb = new StringBuilder();
        while (m.find()) {
            String r = m.group(2) != null
                    ? "<attr" + (m.group(1) == null ? "" : m.group(1)) + m.group(2) + ">"
                    : "<attr" + m.group(3) + m.group(4) + ">";
            m.appendReplacement(sb, Matcher.quoteReplacement(r));
        }
        m.appendTail(sb);
        return sb.toString();
    }

    /**
     * Layouts etc.: aapt2 lets a file use {@code @id/x} before the {@code @+id/x} that declares it
     * further down; aapt1 fails ("No resource found that matches the given name ... '@id/x'").
     * {@code @+id/x} in a reference is legal and just makes sure the id exists.
     */
    static String aapt1CompatXml(String xml) {
        return xml.replace("\"@id/", "\"@+id/");
    }

    /**
     * Slim library R classes, the way Android Gradle Plugin makes them: for each unpacked AAR
     * (AAR_RES_DIR/NNN-name/ with AndroidManifest.xml and R.txt), write package/R.java holding only
     * the symbols of that AAR's R.txt, with the final values from the app's R.txt (aapt
     * --output-text-symbols). Non-final fields, as for a library. Instead of aapt --extra-packages,
     * which copies the whole app R (every symbol of every library) into every library package.
     */
    static void libraryRClasses(Path appRTxt, Path aarResDir, Path out) throws IOException {
        Map<String, String> values = new LinkedHashMap<>();        // "type name" -> "int 0x7f..." / "int[] { ... }"
        for (String line : Files.readAllLines(appRTxt)) {
            String[] f = line.trim().split(" ", 4);
            if (f.length == 4) values.put(f[1] + " " + f[2], f[0] + " " + f[3]);
        }
        Map<String, Set<String>> symbolsByPackage = new TreeMap<>();
        List<Path> libs;
        try (var list = Files.list(aarResDir)) { libs = list.sorted().collect(Collectors.toList()); }
        for (Path lib : libs) {
            Path manifest = lib.resolve("AndroidManifest.xml"), rTxt = lib.resolve("R.txt");
            if (!Files.exists(manifest) || !Files.exists(rTxt)) continue;
            Matcher m = Pattern.compile("<manifest[^>]*?\\spackage=\"([^\"]+)\"", Pattern.DOTALL)
                    .matcher(Files.readString(manifest));
            if (!m.find()) continue;
            Set<String> symbols = symbolsByPackage.computeIfAbsent(m.group(1), k -> new LinkedHashSet<>());
            for (String line : Files.readAllLines(rTxt)) {
                String[] f = line.trim().split(" ", 4);
                if (f.length == 4) symbols.add(f[1] + " " + f[2]);
            }
        }
        int classes = 0, fields = 0, missing = 0;
        for (Map.Entry<String, Set<String>> e : symbolsByPackage.entrySet()) {
            if (e.getValue().isEmpty()) continue;
            Map<String, StringBuilder> byType = new TreeMap<>();
            for (String sym : e.getValue()) {
                String v = values.get(sym);
                if (v == null) { missing++; continue; }
                String type = sym.substring(0, sym.indexOf(' ')), name = sym.substring(sym.indexOf(' ') + 1);
                String javaType = v.substring(0, v.indexOf(' ')), value = v.substring(v.indexOf(' ') + 1);
                if (javaType.equals("int[]")) value = "new int[] " + value;
                byType.computeIfAbsent(type, k -> new StringBuilder())
                        .append("    public static ").append(javaType).append(' ').append(name)
                        .append(" = ").append(value).append(";\n");
                fields++;
            }
            StringBuilder src = new StringBuilder("/* generated by AarTool rjava from R.txt files */\npackage ")
                    .append(e.getKey()).append(";\n\npublic final class R {\n  private R() {}\n");
            for (Map.Entry<String, StringBuilder> t : byType.entrySet()) {
                src.append("  public static final class ").append(t.getKey()).append(" {\n    private ")
                        .append(t.getKey()).append("() {}\n").append(t.getValue()).append("  }\n");
            }
            src.append("}\n");
            Path file = out.resolve(e.getKey().replace('.', '/')).resolve("R.java");
            Files.createDirectories(file.getParent());
            Files.writeString(file, src);
            classes++;
        }
        System.out.println("[AarTool] " + classes + " library R classes, " + fields + " fields"
                + (missing > 0 ? ", " + missing + " symbols not in the app R.txt (skipped)" : ""));
    }

    static void copySources(Path excludedList, Path src, Path dest) throws IOException {
        Set<String> excluded = new LinkedHashSet<>();
        for (String line : Files.readAllLines(excludedList)) {
            String l = line.replaceAll("#.*", "").trim();
            if (!l.isEmpty()) excluded.add(l);
        }
        deleteTree(dest);
        int copied = 0;
        try (var walk = Files.walk(src)) {
            for (Path p : (Iterable<Path>) walk::iterator) {
                String rel = src.relativize(p).toString().replace('\\', '/');
                if (!Files.isRegularFile(p) || !(rel.endsWith(".java") || rel.endsWith(".kt")) || excluded.contains(rel)) continue;
                Path out = dest.resolve(rel);
                Files.createDirectories(out.getParent());
                Files.copy(p, out);
                copied++;
            }
        }
        System.out.println("[AarTool] " + copied + " source files copied, " + excluded.size() + " excluded");
    }

    static void deleteTree(Path dir) throws IOException {
        if (!Files.exists(dir)) return;
        try (var walk = Files.walk(dir)) {
            for (Path p : (Iterable<Path>) walk.sorted(java.util.Comparator.reverseOrder())::iterator) Files.delete(p);
        }
    }

    static void write(Path root, String entry, InputStream in) throws IOException {
        Path out = root.resolve(entry).normalize();
        if (!out.startsWith(root)) throw new IOException("bad entry " + entry);
        Files.createDirectories(out.getParent());
        Files.copy(in, out, StandardCopyOption.REPLACE_EXISTING);
    }
}
