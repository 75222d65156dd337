/*
 * Builds one class directory from a folder of AARs so that Android library code can be compiled or
 * run on a plain JVM. main reads the AARs in sorted order. expand copies the entries of each
 * classes.jar and each libs jar into the output directory, and writeR turns each R.txt into R.java
 * source in an r-sources directory beside it. writeR takes resource ids from id, whose three
 * static maps are shared by all libraries, so a type/name pair gets the same id in every R class.
 * The generated sources are compiled last, into the same output directory as the expanded classes.
 */
import java.io.*;
import java.net.URL;
import java.net.URLClassLoader;
import java.nio.file.*;
import java.util.*;
import java.util.regex.*;
import java.util.zip.*;
import javax.tools.*;

/**
 * Puts the Android libraries' AARs on a class path: expands each AAR's classes.jar (and its
 * libs/*.jar) into a module's classes and writes each library's R class from its R.txt.
 * The values in an AAR's R.txt are all 0: each type/name gets one unique 0x7f.. id here, and
 * each styleable array holds the ids of its attrs (android ones read from android-all).
 * Usage: java AarClasses.java AAR_DIR CLASSES_DIR ANDROID_ALL_JAR
 */
public class AarClasses {
    /**
     * Ids handed out so far, keyed "type/name". The map is shared by every AAR, so a name that
     * appears in several libraries keeps one id.
     */
    static final Map<String, Integer> ids = new TreeMap<>();
    static final Map<String, Integer> typeIds = new HashMap<>();
    static final Map<String, Integer> counts = new HashMap<>();
    static ClassLoader android;

    public static void main(String[] args) throws Exception {
        Path aars = Paths.get(args[0]), out = Paths.get(args[1]);
        android = new URLClassLoader(new URL[]{Paths.get(args[2]).toUri().toURL()}, null);
        Path rSources = out.resolveSibling("r-sources");
        Files.createDirectories(rSources);
        List<File> sources = new ArrayList<>();
        File[] files = aars.toFile().listFiles((d, n) -> n.endsWith(".aar"));
        // listFiles gives null for a missing or unreadable directory, which is treated as having
        // no AARs.
        files = files == null ? new File[0] : files;
        // Sorting fixes the read order. That order decides which AAR's files win when two write
        // the same path, and the order in which ids are handed out.
        Arrays.sort(files);
        Set<String> packages = new HashSet<>();
        for (File aar : files) {
            String pkg = null;
            List<String> rTxt = List.of();
            try (ZipFile zip = new ZipFile(aar)) {
                for (ZipEntry e : Collections.list(zip.entries())) {
                    String n = e.getName();
                    if (n.equals("classes.jar") || (n.startsWith("libs/") && n.endsWith(".jar"))) {
                        expand(zip.getInputStream(e), out);
                    } else if (n.equals("AndroidManifest.xml")) {
                        Matcher m = Pattern.compile("package=\"([^\"]+)\"").matcher(read(zip.getInputStream(e)));
                        if (m.find()) pkg = m.group(1);
                    } else if (n.equals("R.txt")) {
                        rTxt = Arrays.asList(read(zip.getInputStream(e)).split("\n"));
                    }
                }
            }
            // An R class needs both a package and R.txt lines. add returns false for a package
            // already written, so only the first AAR in sorted order with that package gets an R
            // class.
            if (pkg != null && !rTxt.isEmpty() && packages.add(pkg)) {
                sources.add(writeR(pkg, rTxt, rSources));
            }
        }
        if (!sources.isEmpty()) {
            JavaCompiler javac = ToolProvider.getSystemJavaCompiler();
            try (StandardJavaFileManager fm = javac.getStandardFileManager(null, null, null)) {
                List<String> options = List.of("-d", out.toString(), "--release", "17", "-nowarn");
                if (!javac.getTask(null, fm, null, options, null, fm.getJavaFileObjectsFromFiles(sources)).call()) {
                    throw new IllegalStateException("R classes did not compile");
                }
            }
        }
    }

    static String read(InputStream in) throws IOException {
        return new String(in.readAllBytes(), "UTF-8");
    }

    /**
     * Copies each file entry of the jar to the same path under out, leaving out the jar manifest,
     * signature files and module-info.class.
     */
    static void expand(InputStream jar, Path out) throws IOException {
        ZipInputStream zin = new ZipInputStream(jar);
        for (ZipEntry e; (e = zin.getNextEntry()) != null; ) {
            String n = e.getName();
            if (e.isDirectory() || n.equals("META-INF/MANIFEST.MF") || n.matches("META-INF/[^/]+\\.(SF|RSA|DSA)")
                    || n.endsWith("module-info.class")) {
                continue;
            }
            Path target = out.resolve(n);
            Files.createDirectories(target.getParent());
            // Files.copy reads only to the end of the current entry and leaves the stream open, so
            // the loop can move on to the next entry.
            Files.copy(zin, target, StandardCopyOption.REPLACE_EXISTING);
        }
    }

    /**
     * Returns the id for a type/name, creating it on first use: 0x7f000000, then the type's number
     * shifted left by 16, then the name's count within its type. For example, if "attr" was the
     * first type seen and this is its second name, the id is 0x7f010002. Later calls return the
     * stored value.
     */
    static int id(String type, String name) {
        return ids.computeIfAbsent(type + "/" + name, k -> {
            int t = typeIds.computeIfAbsent(type, x -> typeIds.size() + 1);
            return 0x7f000000 | (t << 16) | counts.merge(type, 1, Integer::sum);
        });
    }

    /**
     * Reads the constant without initialising android.R$attr; a missing field or class gives 0.
     */
    static int androidAttr(String name) {
        try {
            return Class.forName("android.R$attr", false, android).getField(name).getInt(null);
        } catch (ReflectiveOperationException e) {
            return 0;
        }
    }

    static File writeR(String pkg, List<String> lines, Path dir) throws IOException {
        Map<String, StringBuilder> types = new TreeMap<>();
        Map<String, List<String>> styleables = new LinkedHashMap<>();
        for (String line : lines) {
            // A limit of 4 keeps a value, such as an array's braced list, in one last part that is
            // never read. Blank or short lines are skipped.
            String[] p = line.trim().split(" ", 4);
            if (p.length < 3) continue;
            if (p[0].equals("int[]")) {
                styleables.put(p[2], new ArrayList<>());
            } else if (p[1].equals("styleable")) {
                // The longest matching array name wins, because one array's name can begin
                // another's. With arrays A and A_B, the entry A_B_c belongs to A_B, not to A.
                String array = styleables.keySet().stream().filter(a -> p[2].startsWith(a + "_"))
                        .max(Comparator.comparingInt(String::length)).orElse(null);
                // An entry whose array was not declared on an earlier line is dropped.
                if (array == null) continue;
                // The entry's value is the attr's position in its array: the first is 0, the next
                // 1.
                styleables.get(array).add(p[2].substring(array.length() + 1));
                types.computeIfAbsent("styleable", t -> new StringBuilder())
                        .append("    public static final int ").append(p[2]).append(" = ")
                        .append(styleables.get(array).size() - 1).append(";\n");
            } else {
                types.computeIfAbsent(p[1], t -> new StringBuilder())
                        .append("    public static final int ").append(p[2]).append(" = 0x")
                        .append(Integer.toHexString(id(p[1], p[2]))).append(";\n");
            }
        }
        StringBuilder src = new StringBuilder("package ").append(pkg).append(";\n\npublic final class R {\n");
        for (Map.Entry<String, List<String>> s : styleables.entrySet()) {
            StringBuilder values = new StringBuilder();
            for (String attr : s.getValue()) {
                // Names starting with android_ drop those eight characters and read the framework
                // value. Other names share the id that the attr class holds.
                int v = attr.startsWith("android_") ? androidAttr(attr.substring(8)) : id("attr", attr);
                values.append(values.length() == 0 ? "" : ", ").append("0x").append(Integer.toHexString(v));
            }
            types.computeIfAbsent("styleable", t -> new StringBuilder())
                    .append("    public static final int[] ").append(s.getKey()).append(" = { ").append(values).append(" };\n");
        }
        for (Map.Entry<String, StringBuilder> t : types.entrySet()) {
            src.append("  public static final class ").append(t.getKey()).append(" {\n").append(t.getValue()).append("  }\n");
        }
        src.append("}\n");
        Path file = dir.resolve(pkg.replace('.', '/') + "/R.java");
        Files.createDirectories(file.getParent());
        Files.writeString(file, src);
        return file.toFile();
    }
}
