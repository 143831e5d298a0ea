/*
 * Prepares the resources and classes an Android app needs to be built and tested on a plain JVM.
 * main unpacks each AAR's classes and res and collects the package names from their manifests.
 * publicXml then pins resource ids from the R$ source tables, and aapt runs over the app res, the
 * generated values and each AAR's res folder. The steps must run in this order: aapt reads the
 * public.xml written just before it, and the test config names the resources.ap_ that aapt
 * produces. Any external command that exits non-zero throws from run and stops main.
 */
import java.io.*;
import java.nio.charset.StandardCharsets;
import java.nio.file.*;
import java.util.*;
import java.util.regex.*;
import java.util.stream.*;
import java.util.zip.*;

import com.android.tools.build.jetifier.core.config.ConfigParser;
import com.android.tools.build.jetifier.processor.FileMapping;
import com.android.tools.build.jetifier.processor.Processor;

/**
 * The build's resource step, run by Maven before compiling (java build/ResPrep.java target srcIncluded frameworkRes):
 * unpacks the AARs' classes (test-scope ones into test-classes; those that still name the old support library
 * through the jetifier) and res, writes public.xml from the
 * com/galteno/zmjc/R$*.java tables for every resource that exists, runs Debian's aapt (R.java for the app and each
 * AAR package, and the binary resource table), writes Robolectric's test_config.properties and builds the host
 * stand-in of the native library msaoaidsec with gcc.
 */
public class ResPrep {
    /**
     * Removed from the collected AAR packages before --extra-packages is built, so that list never
     * repeats the app's own package.
     */
    static final String APP_PACKAGE = "com.galteno.zmjc";
    /**
     * Resource folder types whose resources are named by their file rather than by tags inside
     * values XML; publicXml records only the file's base name for these.
     */
    static final Set<String> FILE_TYPES = new HashSet<>(Arrays.asList(
            "anim", "animator", "color", "drawable", "mipmap", "layout", "menu", "raw", "xml", "font", "interpolator"));

    public static void main(String[] args) throws Exception {
        // Arguments in order: the target directory, the directory aapt writes R.java sources into
        // (-J), and the framework resource file aapt includes (-I).
        Path target = Paths.get(args[0]).toAbsolutePath(), srcIncluded = Paths.get(args[1]).toAbsolutePath();
        String frameworkRes = args[2];
        Path classes = target.resolve("classes"), testClasses = target.resolve("test-classes");
        Path aarRes = target.resolve("aar-res");
        // Wiped each run so res from an AAR that is no longer present does not linger; classes is
        // not wiped.
        deleteTree(aarRes);
        List<String> packages = new ArrayList<>();
        List<Path> resDirs = new ArrayList<>();
        Set<String> mainAars = new HashSet<>();
        // list sorts its entries, so the unpack order and the -S order stay stable between runs; a
        // class file that appears in two AARs ends up with the later AAR's copy.
        for (Path aar : list(target.resolve("aar/main"))) {
            mainAars.add(aar.getFileName().toString());
            unpackAar(aar, classes, aarRes, packages, resDirs);
        }
        for (Path aar : list(target.resolve("aar/test"))) {
            // An AAR in both folders is already in classes; test-only AARs pass nulls, so their
            // res and manifest are ignored.
            if (!mainAars.contains(aar.getFileName().toString())) {
                unpackAar(aar, testClasses, null, null, null);
            }
        }

        // Relative paths resolve against the working directory, so the script must run from the
        // project root.
        Path res = Paths.get("src/main/res").toAbsolutePath();
        Path genRes = target.resolve("gen-res");
        deleteTree(genRes);
        Files.createDirectories(genRes.resolve("values"));
        List<Path> allRes = new ArrayList<>(resDirs);
        allRes.add(0, res);
        Files.write(genRes.resolve("values/public.xml"), publicXml(allRes).getBytes(StandardCharsets.UTF_8));

        // -m creates package directories under -J, -f overwrites existing output, and
        // --auto-add-overlay lets a resource exist only in a later -S folder.
        List<String> cmd = new ArrayList<>(Arrays.asList("aapt", "package", "-f", "-m", "--auto-add-overlay",
                "-M", "src/main/AndroidManifest.xml", "-I", frameworkRes, "-J", srcIncluded.toString(),
                "-F", target.resolve("resources.ap_").toString()));
        // aapt takes the first match from left to right, so the app's res wins over gen-res, and
        // both win over AAR res.
        if (Files.isDirectory(res)) {
            cmd.addAll(Arrays.asList("-S", res.toString()));
        }
        cmd.addAll(Arrays.asList("-S", genRes.toString()));
        for (Path dir : resDirs) {
            cmd.addAll(Arrays.asList("-S", dir.toString()));
        }
        if (Files.isDirectory(Paths.get("src/main/assets"))) {
            cmd.addAll(Arrays.asList("-A", "src/main/assets"));
        }
        packages.remove(APP_PACKAGE);
        if (!packages.isEmpty()) {
            // The TreeSet sorts the names and merges duplicates, so two AARs that share a package
            // give one entry.
            cmd.addAll(Arrays.asList("--extra-packages", String.join(":", new TreeSet<>(packages))));
        }
        run(cmd);

        // Robolectric reads this file from the test classpath to find the manifest, the resource
        // APK and the R package.
        Path config = testClasses.resolve("com/android/tools/test_config.properties");
        Files.createDirectories(config.getParent());
        Files.write(config, ("android_merged_manifest=" + Paths.get("src/main/AndroidManifest.xml").toAbsolutePath()
                + "\nandroid_resource_apk=" + target.resolve("resources.ap_")
                + "\nandroid_custom_package=" + APP_PACKAGE + "\n").getBytes(StandardCharsets.UTF_8));

        Path nativeDir = target.resolve("native");
        Files.createDirectories(nativeDir);
        // -fPIC is needed to link a -shared object; the library goes to target/native.
        run(Arrays.asList("gcc", "-shared", "-fPIC", "-o", nativeDir.resolve("libmsaoaidsec.so").toString(),
                "stubs/native/msaoaidsec.c"));
    }

    static List<Path> list(Path dir) throws IOException {
        // A missing folder gives an empty list, so an absent aar/main or aar/test is simply
        // skipped.
        if (!Files.isDirectory(dir)) {
            return Collections.emptyList();
        }
        try (Stream<Path> s = Files.list(dir)) {
            return s.sorted().collect(Collectors.toList());
        }
    }

    /** Classes (and libs/*.jar) into classesDir; res, with the two textual fixes aapt needs, into aarRes. */
    static void unpackAar(Path aar, Path classesDir, Path aarRes, List<String> packages, List<Path> resDirs)
            throws IOException {
        // Each AAR gets its own res folder, named after its file without the .aar suffix.
        String name = aar.getFileName().toString().replaceAll("\\.aar$", "");
        Path resOut = aarRes == null ? null : aarRes.resolve(name);
        boolean hasRes = false;
        try (ZipFile zip = new ZipFile(aar.toFile())) {
            for (ZipEntry e : Collections.list(zip.entries())) {
                String n = e.getName();
                if (e.isDirectory()) {
                    continue;
                }
                if (n.equals("classes.jar") || (n.startsWith("libs/") && n.endsWith(".jar"))) {
                    // classes.jar and any jar nested under libs/ both pass through jetified before
                    // being unpacked into the same classes folder.
                    unjar(jetified(readAll(zip.getInputStream(e))), classesDir);
                } else if (resOut != null && n.startsWith("res/")) {
                    byte[] data = readAll(zip.getInputStream(e));
                    // Only values XML is rewritten; every other res file is copied byte for byte.
                    if (n.startsWith("res/values") && n.endsWith(".xml")) {
                        data = fixValues(new String(data, StandardCharsets.UTF_8)).getBytes(StandardCharsets.UTF_8);
                    }
                    // Strips the four characters of "res/": "res/layout/a.xml" becomes
                    // aarRes/<name>/layout/a.xml.
                    Path out = resOut.resolve(n.substring(4));
                    Files.createDirectories(out.getParent());
                    Files.write(out, data);
                    hasRes = true;
                } else if (packages != null && n.equals("AndroidManifest.xml")) {
                    Matcher m = Pattern.compile("package=\"([^\"]+)\"")
                            .matcher(new String(readAll(zip.getInputStream(e)), StandardCharsets.UTF_8));
                    // A manifest with no package attribute adds nothing.
                    if (m.find()) {
                        packages.add(m.group(1));
                    }
                }
            }
        }
        // An AAR with no res entries is not added to resDirs, so aapt gets no empty -S folder.
        if (hasRes) {
            dropDuplicateFiles(resOut);
            resDirs.add(resOut);
        }
    }

    /** The jar as it is, or rewritten to androidX by the jetifier when it names android/support classes. */
    static InputStream jetified(byte[] jar) throws IOException {
        boolean support = false;
        try (ZipInputStream z = new ZipInputStream(new ByteArrayInputStream(jar))) {
            // Stops at the first entry whose bytes contain the text; ISO-8859-1 maps each byte to
            // one char, so any binary content decodes and the ASCII name still matches.
            for (ZipEntry e; !support && (e = z.getNextEntry()) != null; ) {
                support = new String(readAll(z), StandardCharsets.ISO_8859_1).contains("android/support/");
            }
        }
        if (!support) {
            return new ByteArrayInputStream(jar);
        }
        Path in = Files.createTempFile("support", ".jar"), out = Files.createTempFile("androidx", ".jar");
        Files.write(in, jar);
        // Only the unique temp name is kept; the file is removed before the jetifier writes its
        // output there.
        Files.delete(out);
        Processor processor = Processor.Companion.createProcessor3(ConfigParser.INSTANCE.loadDefaultConfig(),
                false, false, true, false, false, null);
        processor.transform2(Collections.singleton(new FileMapping(in.toFile(), out.toFile())), true, false);
        byte[] result = Files.readAllBytes(out);
        Files.delete(in);
        Files.delete(out);
        return new ByteArrayInputStream(result);
    }

    /** aapt refuses two files of one resource in one folder (JiaoZi ships a selector .xml beside a .png): keep the xml. */
    static void dropDuplicateFiles(Path res) throws IOException {
        // Works one resource folder at a time: the base names of the XML files are collected
        // first, then the other files are checked against them.
        for (Path dir : list(res)) {
            Set<String> xml = new HashSet<>();
            for (Path f : list(dir)) {
                if (f.toString().endsWith(".xml")) {
                    xml.add(f.getFileName().toString().replaceAll("\\.xml$", ""));
                }
            }
            for (Path f : list(dir)) {
                String name = f.getFileName().toString();
                // The ".9" is stripped as well, so for drawable/btn.xml both btn.png and btn.9.png
                // are deleted.
                if (!name.endsWith(".xml") && xml.contains(name.replaceAll("(\\.9)?\\.[^.]+$", ""))) {
                    Files.delete(f);
                }
            }
        }
    }

    static String fixValues(String xml) {
        // Turns <id name="x"> into <item type="id" name="x">, and each </id> into </item>.
        xml = xml.replaceAll("<id name=", "<item type=\"id\" name=").replace("</id>", "</item>");
        // Drops the format from an attr that names an android: attribute, whether format comes
        // before or after name: <attr format="color" name="android:textColor"/> becomes <attr
        // name="android:textColor"/>.
        xml = xml.replaceAll("<attr format=\"[^\"]*\"\\s+(name=\"android:)", "<attr $1");
        return xml.replaceAll("(<attr name=\"android:[^\"]+\")\\s+format=\"[^\"]*\"", "$1");
    }

    static void unjar(InputStream in, Path dir) throws IOException {
        try (ZipInputStream z = new ZipInputStream(in)) {
            for (ZipEntry e; (e = z.getNextEntry()) != null; ) {
                // META-INF is skipped, so jar manifests and signature files from different jars
                // never collide in the classes folder.
                if (e.isDirectory() || e.getName().startsWith("META-INF/")) {
                    continue;
                }
                Path out = dir.resolve(e.getName());
                Files.createDirectories(out.getParent());
                Files.write(out, readAll(z));
            }
        }
    }

    static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[65536];
        // A read of -1 at the end of the stream ends the loop.
        for (int n; (n = in.read(buf)) > 0; ) {
            out.write(buf, 0, n);
        }
        return out.toByteArray();
    }

    /**
     * One public entry for every R$ table entry whose resource exists in the app's or an AAR's res, so aapt gives it
     * the number the code uses. An id that only a layout's @+id creates is declared as an id item too.
     */
    static String publicXml(List<Path> resRoots) throws IOException {
        // Maps each resource type to the names defined for it across all res roots.
        Map<String, Set<String>> defined = new HashMap<>();
        Set<String> layoutIds = new HashSet<>();
        // group(2) holds the rest of the tag's attributes; string-array comes before string in the
        // alternation, and \b stops a longer tag name from matching a shorter one.
        Pattern valueTag = Pattern.compile("<(string-array|integer-array|string|color|dimen|style|attr|bool|integer|"
                + "array|plurals|fraction|drawable|item|id)\\b([^>]*)>");
        Pattern nameAttr = Pattern.compile("\\bname=\"([^\"]+)\""), typeAttr = Pattern.compile("\\btype=\"([^\"]+)\"");
        Pattern plusId = Pattern.compile("@\\+id/([A-Za-z0-9_.]+)");
        List<Path> dirs = new ArrayList<>();
        for (Path res : resRoots) {
            dirs.addAll(list(res));
        }
        for (Path dir : dirs) {
            // The type is the folder name before its first '-': "values-zh-rCN" gives "values",
            // and "drawable-xhdpi" gives "drawable".
            String type = dir.getFileName().toString().split("-")[0];
            for (Path f : list(dir)) {
                String file = f.getFileName().toString();
                // Non-XML files get empty text, so only XML is scanned for tags and @+id.
                String text = file.endsWith(".xml") ? new String(Files.readAllBytes(f), StandardCharsets.UTF_8) : "";
                if (type.equals("values")) {
                    Matcher m = valueTag.matcher(text);
                    while (m.find()) {
                        Matcher n = nameAttr.matcher(m.group(2));
                        // Tags with no name, and framework names starting with android:, are not
                        // the app's resources.
                        if (!n.find() || n.group(1).startsWith("android:")) {
                            continue;
                        }
                        String t = m.group(1);
                        // An <item> counts only when it has a type attribute, so style items and
                        // plural quantities are skipped.
                        if (t.equals("item")) {
                            Matcher ty = typeAttr.matcher(m.group(2));
                            if (!ty.find()) {
                                continue;
                            }
                            t = ty.group(1);
                        } else if (t.endsWith("-array")) {
                            t = "array";
                        }
                        defined.computeIfAbsent(t, k -> new HashSet<>()).add(n.group(1));
                    }
                } else if (FILE_TYPES.contains(type)) {
                    defined.computeIfAbsent(type, k -> new HashSet<>()).add(file.replaceAll("(\\.9)?\\.[^.]+$", ""));
                }
                // @+id is collected from every XML file, not only from layouts.
                Matcher m = plusId.matcher(text);
                while (m.find()) {
                    layoutIds.add(m.group(1));
                }
            }
        }
        StringBuilder ids = new StringBuilder(), pub = new StringBuilder();
        // A relative path, read from the project root like the other paths here.
        Path tables = Paths.get("src/main/java/com/galteno/zmjc");
        Pattern field = Pattern.compile("public static final int (\\w+) = (0x[0-9a-fA-F]+|\\d+);");
        for (Path table : list(tables)) {
            Matcher tm = Pattern.compile("R\\$(\\w+)\\.java").matcher(table.getFileName().toString());
            // aapt1 gives the attr type the first type id or stops ("First type is not attr!"), so neither attr
            // (0x04 in the tables) nor anim (0x01) can keep its number; the code names no attr and no anim by number.
            if (!tm.matches() || tm.group(1).equals("styleable") || tm.group(1).equals("attr")
                    || tm.group(1).equals("anim")) {
                continue;
            }
            String type = tm.group(1);
            Map<String, String> names = new HashMap<>();
            for (String n : defined.getOrDefault(type, Collections.emptySet())) {
                // R field names have '_' where resource names have '.': the style "Theme.App" is
                // the field Theme_App, and this map turns it back into "Theme.App".
                names.put(n.replace('.', '_'), n);
            }
            Matcher m = field.matcher(new String(Files.readAllBytes(table), StandardCharsets.UTF_8));
            while (m.find()) {
                String name = names.get(m.group(1));
                // An id created only by @+id is also declared as an id item, so its public entry
                // names a declared resource.
                if (name == null && type.equals("id") && layoutIds.contains(m.group(1))) {
                    name = m.group(1);
                    ids.append("    <item type=\"id\" name=\"").append(name).append("\"/>\n");
                }
                if (name == null) {
                    continue;
                }
                // Hex or decimal, as in the table: "0x7f0a0012" is 2131361810, and %08x writes it
                // back as 0x7f0a0012.
                long value = m.group(2).startsWith("0x") ? Long.parseLong(m.group(2).substring(2), 16)
                        : Long.parseLong(m.group(2));
                pub.append(String.format("    <public type=\"%s\" name=\"%s\" id=\"0x%08x\"/>%n", type, name, value));
            }
        }
        // The id declarations come before the public entries that refer to them.
        return "<?xml version=\"1.0\" encoding=\"utf-8\"?>\n<resources>\n" + ids + pub + "</resources>\n";
    }

    static void run(List<String> cmd) throws IOException, InterruptedException {
        // inheritIO sends the tool's output into the build log; a non-zero exit throws with the
        // full command line.
        Process p = new ProcessBuilder(cmd).inheritIO().start();
        if (p.waitFor() != 0) {
            throw new IllegalStateException("failed: " + String.join(" ", cmd));
        }
    }

    static void deleteTree(Path dir) throws IOException {
        if (Files.exists(dir)) {
            try (Stream<Path> s = Files.walk(dir)) {
                // Reverse path order puts "a/b" before "a", so children are deleted before their
                // parent folders.
                for (Path p : s.sorted(Comparator.reverseOrder()).collect(Collectors.toList())) {
                    Files.delete(p);
                }
            }
        }
    }
}
