import java.io.*;
import java.nio.file.*;
import java.util.*;
import java.util.regex.*;
import java.util.stream.Stream;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;
import javax.tools.ToolProvider;

/**
 * Build step run by exec-maven-plugin in generate-sources. Needs only the JDK and Debian's aapt (1).
 *  1. unpack each AAR of target/aar (put there by maven-dependency-plugin) and its classes.jar and
 *     libs/*.jar into target/classes (AARs of target/aar-test into target/test-classes);
 *  2. make the AAR resources acceptable to aapt 1 (the fix-ups below, see NOTES.md);
 *  3. aapt package: app res + AAR res -> resources.ap_, the app's R.java, R.txt with the final ids;
 *  4. one R class per AAR package with only that AAR's symbols (its R.txt), at the final ids;
 *  5. javac all R classes straight into target/classes: kotlinc and javac never parse R sources.
 * Skips everything when its inputs did not change since the last run.
 * Usage: java tools/AndroidPrep.java TARGET_DIR MANIFEST RES_DIR ASSETS_DIR FRAMEWORK_RES_APK [EXTRA_PACKAGES]
 * EXTRA_PACKAGES (a:b:c) get a full R class of the app's ids too (aapt --extra-packages).
 */
public class AndroidPrep {
    /** aapt 1 fix-ups: {name, file pattern (relative to the AAR's res/), regex, replacement}. */
    static final String[][] FIXUPS = {
        // aapt 1 knows the API 29 framework only: android:lStar (API 31) becomes a local attr of the
        // same field name, R.styleable.ColorStateListItem_android_lStar, which androidx.core reads.
        {"lStar", "values[^/]*/.*\\.xml", "<attr name=\"android:lStar\"\\s*/>", "<attr name=\"android_lStar\" format=\"float\"/>"},
        // <attr format="dimension" name="android:translationX"/>: no format on a framework attr
        {"android-attr-format", "values[^/]*/.*\\.xml", "<attr format=\"[^\"]*\" name=\"android:", "<attr name=\"android:"},
        // aapt2's short form of an id item
        {"id-short-form", "values[^/]*/.*\\.xml", "<id name=\"([^\"]+)\"\\s*/>", "<item type=\"id\" name=\"$1\"/>"},
        // <dimen>30%</dimen>: aapt 1 wants a fraction-format item
        {"percent-dimen", "values[^/]*/.*\\.xml", "<dimen name=\"([^\"]+)\">([0-9.]+%)</dimen>", "<item name=\"$1\" type=\"dimen\" format=\"fraction\">$2</item>"},
        // forward references to ids declared later in the same layout
        {"layout-@id", "layout[^/]*/.*\\.xml", "=\"@id/", "=\"@+id/"},
    };
    /**
     * Totals per fix-up name, plus "v30+-dir", over all AARs; a TreeMap so the summary line prints
     * them sorted.
     */
    static final Map<String, Integer> fixCounts = new TreeMap<>();
    /** Resource directories for API 30+ (v30 ... v99) reference framework resources aapt 1 lacks. */
    static final Pattern NEW_API_DIR = Pattern.compile(".*-v(3\\d|[4-9]\\d)");

    static Path target, classes;

    public static void main(String[] args) throws Exception {
        target = Path.of(args[0]);
        Path manifest = Path.of(args[1]), res = Path.of(args[2]), assets = Path.of(args[3]), framework = Path.of(args[4]);
        classes = target.resolve("classes");
        Path out = target.resolve("android"), aarDir = target.resolve("aar"), stamp = out.resolve("inputs.stamp");
        Files.createDirectories(target.resolve("tmp"));     // the test JVM's java.io.tmpdir (see pom.xml)
        String appPkg = attr(Files.readString(manifest), "package");
        Path appR = classes.resolve(appPkg.replace('.', '/')).resolve("R.class");
        // The tool's own source is part of the fingerprint, so editing this file forces a full
        // rerun.
        String inputs = fingerprint(Path.of("tools/AndroidPrep.java"), aarDir, target.resolve("aar-test"), manifest, res, assets);
        // The stamp alone is not enough: a cleaned target/classes without the app's R.class also
        // forces a rerun.
        if (Files.exists(appR) && Files.exists(stamp) && Files.readString(stamp).equals(inputs)) {
            System.out.println("[android-prep] up to date");
            return;
        }
        long t0 = System.currentTimeMillis();
        // This must run before any unpacking, because unzip appends to existing service files and
        // a rerun would otherwise duplicate every line.
        deleteTree(classes.resolve("META-INF/services"));   // rebuilt by merging the AARs' files
        // 1. unpack AARs (main, then test-only ones)
        List<Aar> aars = new ArrayList<>();
        // The list is sorted, so when two AARs hold the same class path the later name wins.
        // Test-only AARs are unpacked but never reach aapt.
        for (Path f : list(aarDir, ".aar")) aars.add(unpack(f, classes));
        for (Path f : list(target.resolve("aar-test"), ".aar")) unpack(f, target.resolve("test-classes"));
        // 2. fix-ups, 3. aapt
        List<String> cmd = new ArrayList<>(List.of("aapt", "package", "-f", "-m", "--auto-add-overlay",
                "-M", manifest.toString(), "-I", framework.toString(), "-S", res.toString()));
        int fixed = 0;
        for (Aar a : aars) {
            if (a.res == null) continue;
            // This edits res in place; that holds up across runs because unpack deleted and
            // re-extracted each AAR directory.
            fixed += fixRes(a.res);
            cmd.addAll(List.of("-S", a.res.toString()));
        }
        Path mergedAssets = out.resolve("assets");
        deleteTree(mergedAssets);
        // AAR assets are copied first and the app's last, so an app asset replaces a same-named
        // AAR asset.
        for (Aar a : aars) copyTree(a.dir.resolve("assets"), mergedAssets);
        copyTree(assets, mergedAssets);
        if (Files.isDirectory(mergedAssets)) cmd.addAll(List.of("-A", mergedAssets.toString()));
        if (args.length > 5) cmd.addAll(List.of("--extra-packages", args[5]));
        Path rsrc = out.resolve("r-src");
        // Clearing this keeps R.java files of packages that are gone from being compiled in step
        // 5.
        deleteTree(rsrc);
        Files.createDirectories(rsrc);
        cmd.addAll(List.of("-J", rsrc.toString(), "--output-text-symbols", out.toString(),
                "-F", out.resolve("resources.ap_").toString()));
        System.out.println("[android-prep] " + aars.size() + " AARs, " + fixed + " res files fixed for aapt 1 " + fixCounts
                + ", aapt with " + (cmd.stream().filter("-S"::equals).count()) + " res dirs");
        Process p = new ProcessBuilder(cmd).inheritIO().start();
        if (p.waitFor() != 0) throw new IllegalStateException("aapt failed: " + String.join(" ", cmd));
        // 4. library R classes from each AAR's R.txt, values from the app's R.txt
        Map<String, String[]> ids = new HashMap<>();    // "type name" -> {java type, value}
        for (String l : Files.readAllLines(out.resolve("R.txt"))) {
            // The split limit of 4 keeps values with spaces, such as "{ 0x7f010001, 0x7f010002 }",
            // in w[3].
            String[] w = l.split(" ", 4);
            ids.put(w[1] + " " + w[2], new String[] {w[0], w[3]});
        }
        Map<String, TreeMap<String, TreeMap<String, String>>> byPkg = new TreeMap<>();  // pkg -> type -> name -> int|int[]
        for (Aar a : aars) {
            // The app's own R.java comes from aapt -J; AARs without a manifest package get no R
            // class.
            if (a.pkg == null || a.pkg.equals(appPkg)) continue;
            Path rtxt = a.dir.resolve("R.txt");
            List<String> lines = Files.exists(rtxt) ? Files.readAllLines(rtxt)
                    : a.res != null ? Files.readAllLines(out.resolve("R.txt")) : List.of();   // no R.txt: all symbols
            for (String l : lines) {
                String[] w = l.split(" ", 4);
                if (w.length < 3) continue;
                // Two AARs with the same package merge into one R class. The TreeMaps keep the
                // generated source in a stable order.
                byPkg.computeIfAbsent(a.pkg, k -> new TreeMap<>()).computeIfAbsent(w[1], k -> new TreeMap<>()).put(w[2], w[0]);
            }
        }
        List<String> missing = new ArrayList<>();
        for (var e : byPkg.entrySet()) {
            StringBuilder src = new StringBuilder("package " + e.getKey() + ";\n\npublic final class R {\n");
            for (var t : e.getValue().entrySet()) {
                src.append("  public static final class ").append(t.getKey()).append(" {\n");
                for (var n : t.getValue().entrySet()) {
                    String[] v = ids.get(t.getKey() + " " + n.getKey());
                    // Such a symbol still gets a field (0 or {}) so library classes that reference
                    // it compile.
                    if (v == null) missing.add(e.getKey() + ".R." + t.getKey() + "." + n.getKey());
                    src.append("    public static final ").append(n.getValue()).append(' ').append(n.getKey()).append(" = ")
                       .append(v != null ? v[1] : n.getValue().equals("int[]") ? "{}" : "0").append(";\n");
                }
                src.append("  }\n");
            }
            Path f = rsrc.resolve(e.getKey().replace('.', '/')).resolve("R.java");
            Files.createDirectories(f.getParent());
            Files.writeString(f, src.append("}\n"));
        }
        // 5. compile every R class into target/classes
        List<String> javac = new ArrayList<>(List.of("-nowarn", "-encoding", "UTF-8", "-d", classes.toString()));
        // This picks up the app's R.java, those of --extra-packages, and the library R classes
        // written above.
        try (Stream<Path> s = Files.walk(rsrc)) { s.filter(f -> f.toString().endsWith(".java")).forEach(f -> javac.add(f.toString())); }
        if (ToolProvider.getSystemJavaCompiler().run(null, null, null, javac.toArray(String[]::new)) != 0)
            throw new IllegalStateException("javac of R classes failed");
        // The stamp is written only after aapt and javac succeeded, so a failed run is redone in
        // full.
        Files.writeString(stamp, inputs);
        Files.write(out.resolve("missing-symbols.txt"), missing);
        // R ids are constants inlined into the app's classes: make maven-compiler-plugin recompile every Java
        // source (it does not notice a changed R.class in its own output dir). kotlinc always recompiles.
        deleteTree(target.resolve("maven-status/maven-compiler-plugin"));
        System.out.printf("[android-prep] R classes: app + %d library packages (%d symbols not in the app's R.txt, set to 0:"
                + " see target/android/missing-symbols.txt); %.1f s%n", byPkg.size(), missing.size(), (System.currentTimeMillis() - t0) / 1000.0);
    }

    record Aar(Path dir, Path res, String pkg) {}

    /** Unzips f to target/aar/NAME/ and its classes.jar + libs/*.jar into classDir. */
    static Aar unpack(Path f, Path classDir) throws IOException {
        String name = f.getFileName().toString().replaceAll("\\.aar$", "");
        // target/aar/NAME sits beside the .aar; fingerprint walks target/aar one level deep, so
        // rewriting this directory never changes the stamp.
        Path dir = f.resolveSibling(name);
        deleteTree(dir);
        unzip(Files.newInputStream(f), dir, null);
        // The AAR directory is passed as jar so that frameless logs the AAR's name.
        if (Files.exists(dir.resolve("classes.jar"))) unzip(Files.newInputStream(dir.resolve("classes.jar")), classDir, dir);
        for (Path jar : list(dir.resolve("libs"), ".jar")) unzip(Files.newInputStream(jar), classDir, jar);
        // (a top-level lint.jar holds lint checks, not app code: left alone)
        Path res = dir.resolve("res");
        boolean hasRes = false;
        // An empty res directory counts as none, so it is not given to aapt as -S.
        if (Files.isDirectory(res)) try (Stream<Path> s = Files.list(res)) { hasRes = s.findAny().isPresent(); }
        Path m = dir.resolve("AndroidManifest.xml");
        return new Aar(dir, hasRes ? res : null, Files.exists(m) ? attr(Files.readString(m), "package") : null);
    }

    /** Unzips a zip; for a jar (jar != null) skips signatures, merges META-INF/services, patches old class files. */
    static void unzip(InputStream in, Path dest, Path jar) throws IOException {
        Map<String, byte[]> entries = new LinkedHashMap<>();
        try (ZipInputStream z = new ZipInputStream(new BufferedInputStream(in))) {
            // Entries whose name contains ".." are never written. Directories come from
            // createDirectories on each file's parent.
            for (ZipEntry e; (e = z.getNextEntry()) != null; )
                if (!e.isDirectory() && !e.getName().contains("..")) entries.put(e.getName(), z.readAllBytes());
        }
        // This patches the byte arrays in the map before anything is written.
        if (jar != null) frameless(entries, jar);
        for (var e : entries.entrySet()) {
            String n = e.getKey();
            if (jar != null && (n.equals("META-INF/MANIFEST.MF") || n.matches("META-INF/[^/]+\\.(SF|RSA|DSA)")
                    || n.endsWith("module-info.class"))) continue;
            Path t = dest.resolve(n);
            Files.createDirectories(t.getParent());
            // Only jar entries merge; a top-level AAR entry always overwrites.
            if (jar != null && n.startsWith("META-INF/services/") && Files.exists(t))   // merge, don't overwrite
                Files.write(t, e.getValue(), StandardOpenOption.APPEND);
            else Files.write(t, e.getValue());
        }
    }

    /**
     * Class files of version 51 (Java 7) must carry StackMapTable frames for the JVM verifier; Android
     * never needs them, so some SDKs ship without (ProGuard -dontpreverify; seen: WeChat OpenSDK) and
     * fail with VerifyError "Expecting a stackmap frame". If no class of a jar has frames, mark its
     * version-51 classes as version 50: HotSpot then verifies them with the old inferencing verifier.
     */
    static void frameless(Map<String, byte[]> entries, Path jar) {
        List<byte[]> v51 = new ArrayList<>();
        for (var e : entries.entrySet()) {
            byte[] b = e.getValue();
            if (!e.getKey().endsWith(".class") || b.length < 8) continue;
            // One class containing the attribute name "StackMapTable" is enough to leave the whole
            // jar unchanged.
            if (new String(b, java.nio.charset.StandardCharsets.ISO_8859_1).contains("StackMapTable")) return;
            // Bytes 6-7 hold the big-endian major version: 51 is 00 33.
            if (b[6] == 0 && b[7] == 51) v51.add(b);
        }
        // This patches the arrays held in entries, so unzip writes the patched classes.
        for (byte[] b : v51) b[7] = 50;
        if (!v51.isEmpty())
            System.out.println("[android-prep] " + jar.getFileName() + ": " + v51.size() + " class files without stack map frames marked version 50");
    }

    static int fixRes(Path res) throws IOException {
        int n = 0;
        try (Stream<Path> dirs = Files.list(res)) {
            for (Path d : dirs.toList())
                if (NEW_API_DIR.matcher(d.getFileName().toString()).matches()) {
                    deleteTree(d);
                    fixCounts.merge("v30+-dir", 1, Integer::sum);
                }
        }
        try (Stream<Path> files = Files.walk(res)) {
            for (Path f : files.filter(Files::isRegularFile).toList()) {
                String rel = res.relativize(f).toString().replace('\\', '/');
                if (!rel.endsWith(".xml")) continue;
                String s = Files.readString(f), orig = s;
                for (String[] fx : FIXUPS) {
                    if (!rel.matches(fx[1])) continue;
                    Matcher m = Pattern.compile(fx[2]).matcher(s);
                    int hits = (int) m.results().count();
                    // Fix-ups run in array order, each on the text the previous ones produced.
                    // replaceAll resets the matcher that results() consumed.
                    if (hits > 0) { fixCounts.merge(fx[0], hits, Integer::sum); s = m.replaceAll(fx[3]); }
                }
                // n counts changed files, not replacements.
                if (!s.equals(orig)) { Files.writeString(f, s); n++; }
            }
        }
        return n;
    }

    static String attr(String xml, String name) {
        // The leading \s keeps "android:package" or "xpackage" from matching. The first match
        // wins, and the result is null when the attribute is absent.
        Matcher m = Pattern.compile("\\s" + name + "=\"([^\"]+)\"").matcher(xml);
        return m.find() ? m.group(1) : null;
    }

    static List<Path> list(Path dir, String suffix) throws IOException {
        if (!Files.isDirectory(dir)) return List.of();
        // Sorting fixes the order of AARs, which decides class overwrites and -S order.
        try (Stream<Path> s = Files.list(dir)) { return s.filter(p -> p.toString().endsWith(suffix)).sorted().toList(); }
    }

    static String fingerprint(Path... roots) throws IOException {
        StringBuilder sb = new StringBuilder();
        for (Path r : roots) {
            if (!Files.exists(r)) continue;
            // For target/aar and target/aar-test only the .aar files count. Files are compared by
            // path, size and mtime, not by content.
            try (Stream<Path> s = Files.walk(r, r.getFileName().toString().startsWith("aar") ? 1 : Integer.MAX_VALUE)) {
                for (Path f : s.filter(Files::isRegularFile).sorted().toList())
                    sb.append(f).append(' ').append(Files.size(f)).append(' ').append(Files.getLastModifiedTime(f).toMillis()).append('\n');
            }
        }
        return sb.toString();
    }

    static void copyTree(Path from, Path to) throws IOException {
        if (!Files.isDirectory(from)) return;
        try (Stream<Path> s = Files.walk(from)) {
            for (Path f : s.filter(Files::isRegularFile).toList()) {
                Path t = to.resolve(from.relativize(f).toString());
                Files.createDirectories(t.getParent());
                Files.copy(f, t, StandardCopyOption.REPLACE_EXISTING);
            }
        }
    }

    static void deleteTree(Path p) throws IOException {
        if (!Files.exists(p)) return;
        try (Stream<Path> s = Files.walk(p)) {
            // Reverse order deletes children before their parent directories.
            for (Path f : s.sorted(Comparator.reverseOrder()).toList()) Files.delete(f);
        }
    }
}
