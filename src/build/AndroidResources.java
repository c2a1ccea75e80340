/*
 * Main rebuilds everything only when the SHA-256 stamp of its inputs has changed. It then runs
 * fixed stages in order: it reads the framework's attribute names, unpacks the AARs, rewrites
 * their res folders, adds placeholder colours, runs aapt package, and turns the R.txt files into
 * R.java sources. readFrameworkAttrs must run before any rewrite, because dropUnknown keeps an
 * android: attribute only if its name is in frameworkAttrs. The static maps arg and frameworkAttrs
 * are the only state the stages share. Every path arrives through arg, so a missing key gives null
 * there.
 */
import java.io.*;
import java.nio.charset.StandardCharsets;
import java.nio.file.*;
import java.security.MessageDigest;
import java.util.*;
import java.util.regex.*;
import java.util.stream.*;
import java.util.zip.*;

/**
 * Build step run by the pom at generate-sources (JDK single-file launch). Maven puts no AAR on a
 * classpath and Debian's aapt v1 cannot read newer AAR resources, so this:
 * unpacks each AAR and copies its classes into the output directory; rewrites the AARs' res/ into
 * aapt v1 syntax; runs aapt over the app's and the AARs' resources; writes R.java for the app
 * package and for each AAR package; writes Robolectric's test_config.properties.
 * Arguments are key=value pairs (see the pom).
 */
public class AndroidResources {
    /**
     * Keys read: out, mkdirs, aarList, classes, framework, manifest, self, res, assets, testConfig
     * and rOut.
     */
    static Map<String, String> arg = new HashMap<>();
    /**
     * Stays empty until readFrameworkAttrs fills it, and while empty every android: attribute
     * would be dropped.
     */
    static Set<String> frameworkAttrs = new HashSet<>();
    /**
     * Matches only a trailing API qualifier: "values-night-v31" gives 31, "values-night" gives no
     * match.
     */
    static final Pattern VERSION_DIR = Pattern.compile("-v(\\d+)$");

    public static void main(String[] args) throws Exception {
        for (String a : args) {
            // Each value is split at its first '=', so a value may itself contain '='. An argument
            // with no '=' throws here, and a repeated key keeps its last value.
            int i = a.indexOf('=');
            arg.put(a.substring(0, i), a.substring(i + 1));
        }
        Path out = Paths.get(arg.get("out"));
        Files.createDirectories(out);
        // Empty entries are skipped, so the default "" creates nothing.
        for (String d : arg.getOrDefault("mkdirs", "").split(",")) if (!d.isEmpty()) Files.createDirectories(Paths.get(d));
        List<Path> aars = new ArrayList<>();
        // Entries are separated by the platform path separator (':' on Unix, ';' on Windows), and
        // blank entries are ignored.
        for (String p : Files.readString(Paths.get(arg.get("aarList"))).trim().split(File.pathSeparator)) {
            if (!p.isBlank()) aars.add(Paths.get(p.trim()));
        }
        String stamp = stamp(aars);
        Path stampFile = out.resolve("stamp");
        Path classes = Paths.get(arg.get("classes"));
        // Skipping needs both a matching stamp and both outputs, so deleting either output forces
        // a full rerun.
        if (Files.exists(stampFile) && Files.readString(stampFile).equals(stamp) && Files.exists(out.resolve("resources.ap_"))
                && Files.exists(classes)) {
            System.out.println("Android resources are up to date");
            return;
        }
        // The stamp is removed before any work, so a run that fails midway is never taken as
        // current.
        Files.deleteIfExists(stampFile);
        readFrameworkAttrs();
        Path aarRoot = out.resolve("aar");
        deleteTree(aarRoot);
        List<Path> libDirs = new ArrayList<>();
        int n = 0;
        for (Path aar : aars) {
            String name = aar.getFileName().toString().replaceFirst("\\.aar$", "");
            // The counter prefix keeps aarList order and keeps two AARs with the same file name
            // apart, e.g. the first "core.aar" unpacks to "000-core".
            Path dir = aarRoot.resolve(String.format("%03d-%s", n++, name));
            unzip(aar, dir);
            libDirs.add(dir);
            copyClasses(dir, classes);
        }
        List<Path> resDirs = new ArrayList<>();
        // droppedColors is a TreeSet so the placeholder file lists names in sorted order.
        Set<String> keptColors = new HashSet<>(), droppedColors = new TreeSet<>();
        for (Path dir : libDirs) {
            Path res = dir.resolve("res");
            if (Files.isDirectory(res)) {
                rewriteRes(res, keptColors, droppedColors);
                resDirs.add(res);
            }
        }
        // A colour also defined in any kept folder of any AAR needs no placeholder. For example,
        // "c" in both values-v31 and values is removed here.
        droppedColors.removeAll(keptColors);
        // Placeholders are appended after every AAR's res, so they come last among the -S folders.
        writePlaceholders(aarRoot.resolve("placeholders/res"), droppedColors, resDirs);
        runAapt(out, resDirs);
        writeRClasses(out, libDirs);
        Path testConfig = Paths.get(arg.get("testConfig"));
        Files.createDirectories(testConfig.getParent());
        // Absolute paths let Robolectric resolve these files whatever its working directory.
        Files.writeString(testConfig, "android_merged_manifest=" + Paths.get(arg.get("manifest")).toAbsolutePath() + "\n"
                + "android_resource_apk=" + out.resolve("resources.ap_").toAbsolutePath() + "\n"
                + "android_custom_package=" + appPackage() + "\n");
        // Written last, only after every stage has succeeded.
        Files.writeString(stampFile, stamp);
    }

    /** A digest of every input, so an unchanged build skips this step. */
    static String stamp(List<Path> aars) throws Exception {
        // The digest covers each path, size and modification time, not file contents.
        MessageDigest md = MessageDigest.getInstance("SHA-256");
        List<Path> inputs = new ArrayList<>(aars);
        inputs.add(Paths.get(arg.get("manifest")));
        inputs.add(Paths.get(arg.get("self")));
        for (String key : new String[] {"res", "assets"}) {
            Path p = Paths.get(arg.get(key));
            if (Files.isDirectory(p)) try (Stream<Path> s = Files.walk(p)) {
                // Sorting makes the digest independent of the order Files.walk returns entries in.
                s.filter(Files::isRegularFile).sorted().forEach(inputs::add);
            }
        }
        for (Path p : inputs) {
            md.update(p.toString().getBytes(StandardCharsets.UTF_8));
            // A missing input still contributes its path, so it appearing later changes the stamp.
            if (Files.exists(p)) md.update((Files.size(p) + ":" + Files.getLastModifiedTime(p).toMillis()).getBytes());
        }
        // Arguments go in too, so any change in pom settings forces a rerun.
        md.update(String.join(" ", arg.values()).getBytes(StandardCharsets.UTF_8));
        return HexFormat.of().formatHex(md.digest());
    }

    static void readFrameworkAttrs() throws Exception {
        // Merging stderr into stdout lets the single readAllBytes drain all output before waitFor,
        // so the child cannot block on a full pipe.
        Process p = new ProcessBuilder("aapt", "dump", "resources", arg.get("framework")).redirectErrorStream(true).start();
        // Collects the names of android:attr entries whose id begins 0x0101. The exit code is not
        // checked.
        Matcher m = Pattern.compile("spec resource 0x0101[0-9a-f]{4} android:attr/(\\w+)").matcher(new String(p.getInputStream().readAllBytes()));
        while (m.find()) frameworkAttrs.add(m.group(1));
        p.waitFor();
    }

    static void unzip(Path zip, Path dir) throws IOException {
        try (ZipInputStream in = new ZipInputStream(Files.newInputStream(zip))) {
            for (ZipEntry e; (e = in.getNextEntry()) != null; ) {
                Path f = dir.resolve(e.getName()).normalize();
                // An entry whose normalized path leaves dir, such as "../x", is skipped.
                if (!f.startsWith(dir)) continue;
                if (e.isDirectory()) {
                    Files.createDirectories(f);
                } else {
                    Files.createDirectories(f.getParent());
                    Files.copy(in, f, StandardCopyOption.REPLACE_EXISTING);
                }
            }
        }
    }

    /** classes.jar and libs/*.jar go into the output directory; service files are merged. */
    static void copyClasses(Path aarDir, Path classes) throws IOException {
        List<Path> jars = new ArrayList<>();
        if (Files.exists(aarDir.resolve("classes.jar"))) jars.add(aarDir.resolve("classes.jar"));
        Path libs = aarDir.resolve("libs");
        if (Files.isDirectory(libs)) try (Stream<Path> s = Files.list(libs)) {
            s.filter(p -> p.toString().endsWith(".jar")).sorted().forEach(jars::add);
        }
        for (Path jar : jars) {
            try (ZipInputStream in = new ZipInputStream(Files.newInputStream(jar))) {
                for (ZipEntry e; (e = in.getNextEntry()) != null; ) {
                    String name = e.getName();
                    // Jar manifests and signature blocks are not copied into the merged directory.
                    if (e.isDirectory() || name.equals("META-INF/MANIFEST.MF") || name.matches("META-INF/[^/]+\\.(SF|RSA|DSA|EC)")) continue;
                    Path f = classes.resolve(name).normalize();
                    if (!f.startsWith(classes)) continue;
                    Files.createDirectories(f.getParent());
                    byte[] bytes = in.readAllBytes();
                    // A service file that already exists gets the new one appended after a
                    // newline, so providers from several jars all stay listed.
                    if (name.startsWith("META-INF/services/") && Files.exists(f)) {
                        Files.write(f, ("\n" + new String(bytes, StandardCharsets.UTF_8)).getBytes(StandardCharsets.UTF_8), StandardOpenOption.APPEND);
                    } else {
                        Files.write(f, bytes);
                    }
                }
            }
        }
    }

    /** Rewrites one AAR's res/ in place into what aapt v1 accepts. */
    static void rewriteRes(Path res, Set<String> kept, Set<String> dropped) throws IOException {
        List<Path> dirs;
        try (Stream<Path> s = Files.list(res)) {
            // Sorted so folders, and with them macro overrides, are handled in a stable order.
            dirs = s.filter(Files::isDirectory).sorted().collect(Collectors.toList());
        }
        // Macros from every values folder are gathered before any file is rewritten, because a
        // layout can refer to a macro defined in a values file. A later definition of the same
        // name wins.
        Map<String, String> macros = new HashMap<>();
        Pattern macro = Pattern.compile("<macro name=\"([^\"]+)\">([^<]*)</macro>");
        for (Path dir : dirs) {
            if (!dir.getFileName().toString().startsWith("values")) continue;
            for (Path f : xmlFiles(dir)) {
                Matcher m = macro.matcher(Files.readString(f));
                while (m.find()) macros.put(m.group(1), m.group(2).trim());
            }
        }
        Pattern color = Pattern.compile("<color name=\"([^\"]+)\"");
        for (Path dir : dirs) {
            String dn = dir.getFileName().toString();
            Matcher v = VERSION_DIR.matcher(dn);
            // A folder qualified above API 29 is dropped: "values-v31" is dropped, "values-v28" is
            // kept, "values-night" is kept.
            boolean drop = v.find() && Integer.parseInt(v.group(1)) > 29;
            for (Path f : xmlFiles(dir)) {
                String s = Files.readString(f);
                if (dn.startsWith("values")) {
                    Matcher m = color.matcher(s);
                    while (m.find()) (drop ? dropped : kept).add(m.group(1));
                } else if (dn.startsWith("color")) {
                    (drop ? dropped : kept).add(f.getFileName().toString().replaceFirst("\\.xml$", ""));
                }
                // Files of a dropped folder are not rewritten, since the whole folder is deleted
                // below.
                if (drop) continue;
                Files.writeString(f, rewrite(s, dn.startsWith("values"), macros));
            }
            if (drop) deleteTree(dir);
        }
    }

    static String rewrite(String s, boolean values, Map<String, String> macros) {
        // Plain text replacement of each macro reference with the macro's trimmed body, applied to
        // every file type.
        for (Map.Entry<String, String> e : macros.entrySet()) s = s.replace("@macro/" + e.getKey(), e.getValue());
        if (values) {
            s = s.replaceAll("<macro name=\"[^\"]+\">[^<]*</macro>", "");
            // Both self-closing and empty-pair id elements become item type="id".
            s = s.replaceAll("<id name=\"([^\"]+)\"\\s*/>", "<item type=\"id\" name=\"$1\"/>");
            s = s.replaceAll("<id name=\"([^\"]+)\"\\s*>\\s*</id>", "<item type=\"id\" name=\"$1\"/>");
            // A dimen whose value ends in '%' is moved into a generic item, e.g. <dimen
            // name="a">50%</dimen> becomes <item type="dimen" name="a">50%</item>.
            s = s.replaceAll("<dimen name=\"([^\"]+)\">([^<]*%)</dimen>", "<item type=\"dimen\" name=\"$1\">$2</item>");
            // A format is stripped from any attr tag that names an android: attribute, leaving
            // just a reference to the framework attribute.
            Matcher fm = Pattern.compile("<attr\\b[^>]*name=\"android:[^>]*>").matcher(s);
            StringBuilder fb = new StringBuilder();
            while (fm.find()) fm.appendReplacement(fb, Matcher.quoteReplacement(fm.group().replaceAll("\\s+format=\"[^\"]*\"", "")));
            s = fm.appendTail(fb).toString();
            // Self-closing android: attrs, attrs with bodies, and style items naming an android:
            // attribute are all removed unless the framework declares that name.
            s = dropUnknown(s, Pattern.compile("<attr name=\"android:(\\w+)\"[^>]*?/>"));
            s = dropUnknown(s, Pattern.compile("<attr name=\"android:(\\w+)\"[^>]*?>.*?</attr>", Pattern.DOTALL));
            s = dropUnknown(s, Pattern.compile("<item name=\"android:(\\w+)\"[^>]*?(/>|>.*?</item>)", Pattern.DOTALL));
        } else {
            // Turning @id/ references into @+id/ makes the first use of an id declare it.
            s = s.replace("\"@id/", "\"@+id/");
            // In non-values files, an android:x="..." attribute is removed together with its
            // leading whitespace unless x is a framework attribute.
            s = dropUnknown(s, Pattern.compile("\\s+android:(\\w+)=\"[^\"]*\""));
        }
        return s;
    }

    static String dropUnknown(String s, Pattern p) {
        Matcher m = p.matcher(s);
        StringBuilder sb = new StringBuilder();
        while (m.find()) m.appendReplacement(sb, frameworkAttrs.contains(m.group(1)) ? Matcher.quoteReplacement(m.group()) : "");
        m.appendTail(sb);
        return sb.toString();
    }

    /** Colours that newer-API folders alone define get a grey, so their R fields exist. */
    static void writePlaceholders(Path res, Set<String> colors, List<Path> resDirs) throws IOException {
        if (colors.isEmpty()) return;
        Files.createDirectories(res.resolve("values"));
        StringBuilder sb = new StringBuilder("<resources>\n");
        // Every placeholder is the opaque grey #FF808080.
        colors.forEach(k -> sb.append("  <color name=\"").append(k).append("\">#FF808080</color>\n"));
        Files.writeString(res.resolve("values/colors.xml"), sb.append("</resources>\n"));
        // Adding the folder to resDirs is what passes it to aapt.
        resDirs.add(res);
    }

    static List<Path> xmlFiles(Path dir) throws IOException {
        try (Stream<Path> s = Files.list(dir)) {
            // Only top-level .xml files, in name order.
            return s.filter(p -> p.toString().endsWith(".xml")).sorted().collect(Collectors.toList());
        }
    }

    static void runAapt(Path out, List<Path> libRes) throws Exception {
        Path gen = out.resolve("aapt-r");
        deleteTree(gen);
        Files.createDirectories(gen);
        // -m with -J writes R.java under gen, and --output-text-symbols writes the R.txt into out
        // that writeRClasses reads.
        List<String> cmd = new ArrayList<>(List.of("aapt", "package", "-f", "-m", "--auto-add-overlay", "--no-version-vectors",
                "--no-crunch", "-M", arg.get("manifest"), "-I", arg.get("framework"), "-J", gen.toString(),
                "--output-text-symbols", out.toString(), "-F", out.resolve("resources.ap_").toString()));
        // The app's res and assets are passed only if their folders exist.
        if (Files.isDirectory(Paths.get(arg.get("res")))) cmd.addAll(List.of("-S", arg.get("res")));
        for (Path r : libRes) cmd.addAll(List.of("-S", r.toString()));
        if (Files.isDirectory(Paths.get(arg.get("assets")))) cmd.addAll(List.of("-A", arg.get("assets")));
        Process p = new ProcessBuilder(cmd).inheritIO().start();
        // A failing aapt stops the build here, so the stamp is never written.
        if (p.waitFor() != 0) throw new IllegalStateException("aapt failed");
    }

    static String appPackage() throws IOException {
        return manifestPackage(Paths.get(arg.get("manifest")));
    }

    static String manifestPackage(Path manifest) throws IOException {
        Matcher m = Pattern.compile("package=\"([^\"]+)\"").matcher(Files.readString(manifest));
        // Takes the first package="..." anywhere in the file, and returns null if none is found.
        return m.find() ? m.group(1) : null;
    }

    record Sym(String type, String kind, String name, String value) {}

    /**
     * Each line reads "type kind name value". The split keeps at most four parts, so an array
     * value such as "{ 0x7f010001, 0x7f010002 }" stays whole. Lines with fewer fields are skipped.
     */
    static List<Sym> readRTxt(Path p) throws IOException {
        List<Sym> syms = new ArrayList<>();
        for (String line : Files.readAllLines(p)) {
            String[] t = line.trim().split("\\s+", 4);
            if (t.length == 4) syms.add(new Sym(t[0], t[1], t[2], t[3]));
        }
        return syms;
    }

    /** R for the app package (every symbol) and for each AAR package (the symbols its R.txt names). */
    static void writeRClasses(Path out, List<Path> libDirs) throws Exception {
        Path rOut = Paths.get(arg.get("rOut"));
        deleteTree(rOut);
        List<Sym> app = readRTxt(out.resolve("R.txt"));
        Map<String, Sym> byKey = new LinkedHashMap<>();
        // Keyed "kind/name"; LinkedHashMap keeps R.txt order for the app's R.
        for (Sym s : app) byKey.put(s.kind + "/" + s.name, s);
        // Framework attrs that were dropped from a library's declare-styleable go back into the arrays.
        Map<String, Map<String, Integer>> extra = new HashMap<>();
        List<Object[]> libs = new ArrayList<>();
        for (Path dir : libDirs) {
            Path rtxt = dir.resolve("R.txt");
            String pkg = Files.exists(dir.resolve("AndroidManifest.xml")) ? manifestPackage(dir.resolve("AndroidManifest.xml")) : null;
            // A library with no manifest package, or with a missing or empty R.txt, gets neither
            // extra indices nor its own R.
            if (pkg == null || !Files.exists(rtxt) || Files.size(rtxt) == 0) continue;
            List<Sym> syms = readRTxt(rtxt);
            libs.add(new Object[] {pkg, syms});
            Map<String, int[]> arrays = new HashMap<>();
            for (Sym s : syms) if (s.type.equals("int[]")) arrays.put(s.name, parseArray(s.value));
            for (Sym s : syms) {
                // Only styleable indices absent from the app's R.txt are considered, i.e. those
                // whose attr the rewrite removed.
                if (!s.type.equals("int") || !s.kind.equals("styleable") || byKey.containsKey("styleable/" + s.name)) continue;
                for (String parent : arrays.keySet()) {
                    // For example, "MyView_android_textSize" with library value 2 points at entry
                    // 2 of the library's MyView array, provided the app also has MyView.
                    if (s.name.startsWith(parent + "_android_") && byKey.containsKey("styleable/" + parent)) {
                        int v = arrays.get(parent)[Integer.parseInt(s.value)];
                        // Only ids whose top byte is 0x01 are put back.
                        if ((v >>> 24) == 1) extra.computeIfAbsent(parent, k -> new TreeMap<>()).put(s.name, v);
                    }
                }
            }
        }
        for (Map.Entry<String, Map<String, Integer>> e : extra.entrySet()) {
            String parent = e.getKey();
            int[] old = parseArray(byKey.get("styleable/" + parent).value);
            Map<String, Integer> children = new LinkedHashMap<>();
            for (Sym s : app) {
                if (s.type.equals("int") && s.kind.equals("styleable") && s.name.startsWith(parent + "_")
                        && !s.name.substring(parent.length() + 1).isEmpty() && isChild(app, parent, s.name)) {
                    children.put(s.name, old[Integer.parseInt(s.value)]);
                }
            }
            children.putAll(e.getValue());
            // Sorted ascending so binarySearch can find each id's new index.
            int[] all = children.values().stream().mapToInt(Integer::intValue).sorted().toArray();
            byKey.put("styleable/" + parent, new Sym("int[]", "styleable", parent, formatArray(all)));
            for (Map.Entry<String, Integer> c : children.entrySet()) {
                // Indices are recomputed. For example, old {0x7f010001, 0x7f010002} plus
                // 0x01010095 becomes {0x01010095, 0x7f010001, 0x7f010002}, and old index 0 becomes
                // 1.
                byKey.put("styleable/" + c.getKey(), new Sym("int", "styleable", c.getKey(), String.valueOf(Arrays.binarySearch(all, c.getValue()))));
            }
        }
        writeR(rOut, appPackage(), byKey.values());
        // No second R is written for the app's package or for a package already handled.
        Set<String> done = new HashSet<>(Set.of(appPackage()));
        for (Object[] lib : libs) {
            String pkg = (String) lib[0];
            if (!done.add(pkg)) continue;
            @SuppressWarnings("unchecked") List<Sym> syms = (List<Sym>) lib[1];
            List<Sym> mine = new ArrayList<>();
            // A library's R takes the app's values for its symbols and leaves out any that the
            // app's R.txt lacks.
            for (Sym s : syms) if (byKey.containsKey(s.kind + "/" + s.name)) mine.add(byKey.get(s.kind + "/" + s.name));
            writeR(rOut, pkg, mine);
        }
    }

    /** Whether name is a child index of parent, not of a longer styleable that shares its prefix. */
    static boolean isChild(List<Sym> app, String parent, String name) {
        for (Sym s : app) {
            // A longer array name that is a prefix of name plus "_" means name belongs to that
            // array instead.
            if (s.type.equals("int[]") && s.name.length() > parent.length() && name.startsWith(s.name + "_")) return false;
        }
        return true;
    }

    static int[] parseArray(String v) {
        String body = v.replace("{", "").replace("}", "").trim();
        if (body.isEmpty()) return new int[0];
        // Each element drops its "0x" prefix; parseUnsignedInt accepts ids above 0x7fffffff. "{ }"
        // gives an empty array.
        return Arrays.stream(body.split(",")).map(String::trim).mapToInt(x -> Integer.parseUnsignedInt(x.substring(2), 16)).toArray();
    }

    static String formatArray(int[] a) {
        // Writes eight lowercase hex digits per element, the form parseArray reads back.
        return "{ " + Arrays.stream(a).mapToObj(x -> String.format("0x%08x", x)).collect(Collectors.joining(", ")) + " }";
    }

    static void writeR(Path rOut, String pkg, Collection<Sym> syms) throws IOException {
        // TreeMap sorts the nested classes by kind; fields within a kind keep input order.
        Map<String, StringBuilder> kinds = new TreeMap<>();
        for (Sym s : syms) {
            StringBuilder sb = kinds.computeIfAbsent(s.kind, k -> new StringBuilder());
            if (s.type.equals("int[]")) {
                sb.append("    public static final int[] ").append(s.name).append(" = ").append(s.value).append(";\n");
            } else {
                sb.append("    public static final int ").append(s.name).append(" = ").append(s.value).append(";\n");
            }
        }
        StringBuilder r = new StringBuilder("/* Generated by src/build/AndroidResources.java. */\npackage " + pkg + ";\n\npublic final class R {\n");
        kinds.forEach((k, body) -> r.append("  public static final class ").append(k).append(" {\n").append(body).append("  }\n"));
        r.append("}\n");
        // For example, "com.a.b" is written to rOut/com/a/b/R.java.
        Path f = rOut.resolve(pkg.replace('.', '/')).resolve("R.java");
        Files.createDirectories(f.getParent());
        Files.writeString(f, r);
    }

    static void deleteTree(Path p) throws IOException {
        if (!Files.exists(p)) return;
        try (Stream<Path> s = Files.walk(p)) {
            // Reverse order deletes children before their parents; a missing path is a no-op.
            for (Path f : s.sorted(Comparator.reverseOrder()).collect(Collectors.toList())) Files.delete(f);
        }
    }
}
