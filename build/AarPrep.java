// Build step run by Maven (exec:exec) as a single-file program: unpacks the AARs that
// copy-dependencies put in target/aar-files, puts their classes on the class path
// (target/classes, or target/test-classes for test-only AARs), and has Debian's aapt make
// R.java (app and library packages) and the resources apk that Robolectric loads.
import java.io.*;
import java.nio.file.*;
import java.util.*;
import java.util.regex.*;
import java.util.zip.*;

public class AarPrep {
    /**
     * Listed AARs sort first in this order and the rest after them. The order decides which jar's
     * copy of a class ends up in the class folder, because later copies overwrite earlier ones. It
     * also sets the order of the -S folders given to aapt.
     */
    static final List<String> FIRST = List.of("design", "appcompat-v7", "recyclerview-v7", "cardview-v7");

    public static void main(String[] args) throws Exception {
        // Arguments: the project base folder, the build output folder, and the file aapt gets with
        // -I.
        Path base = Paths.get(args[0]), target = Paths.get(args[1]);
        String framework = args[2];
        Set<String> mainNames = new HashSet<>();
        List<Path> resDirs = new ArrayList<>();
        Set<String> packages = new LinkedHashSet<>();
        // Main runs before test, so an AAR present in both scopes is copied only once, into
        // target/classes.
        for (String scope : new String[]{"main", "test"}) {
            Path dir = target.resolve("aar-files").resolve(scope);
            if (!Files.isDirectory(dir)) continue;
            Path classes = target.resolve(scope.equals("main") ? "classes" : "test-classes");
            List<Path> aars = new ArrayList<>();
            try (DirectoryStream<Path> ds = Files.newDirectoryStream(dir, "*.aar")) { ds.forEach(aars::add); }
            aars.sort(Comparator.comparing(p -> rank(p.getFileName().toString())));
            for (Path aar : aars) {
                // The name without ".aar" names the unpack folder and is the key that matches a
                // test AAR to a main one.
                String name = aar.getFileName().toString().replaceAll("\\.aar$", "");
                if (scope.equals("test") && mainNames.contains(name)) continue;
                if (scope.equals("main")) mainNames.add(name);
                Path out = target.resolve("aar").resolve(scope).resolve(name);
                unzip(aar, out);
                List<Path> jars = new ArrayList<>();
                if (Files.exists(out.resolve("classes.jar"))) jars.add(out.resolve("classes.jar"));
                Path libs = out.resolve("libs");
                if (Files.isDirectory(libs)) try (DirectoryStream<Path> ds = Files.newDirectoryStream(libs, "*.jar")) { ds.forEach(jars::add); }
                // classes.jar comes first, then any jars under libs. Every class is merged into
                // the scope's class folder, and a later jar overwrites an earlier one's file with
                // the same path.
                for (Path jar : jars) copyClasses(jar, classes);
                Path res = out.resolve("res");
                // Only main AARs with at least one regular file under res add resources and a
                // package. Test AARs add classes only.
                if (scope.equals("main") && Files.isDirectory(res) && hasFiles(res)) {
                    resDirs.add(res);
                    // Files.readString throws if such an AAR has no AndroidManifest.xml. A
                    // manifest without package= still adds its res folder but no package.
                    String manifest = Files.readString(out.resolve("AndroidManifest.xml"));
                    Matcher m = Pattern.compile("package=\"([^\"]+)\"").matcher(manifest);
                    if (m.find()) packages.add(m.group(1));
                }
            }
        }
        Path gen = target.resolve("generated-sources").resolve("aapt");
        Files.createDirectories(gen);
        List<String> cmd = new ArrayList<>(List.of("aapt", "package", "-f", "-m", "--auto-add-overlay",
                "-M", base.resolve("src/main/AndroidManifest.xml").toString(), "-I", framework,
                "-J", gen.toString(), "-F", target.resolve("app-resources.apk").toString(),
                "-S", base.resolve("src/main/res").toString()));
        for (Path r : resDirs) { cmd.add("-S"); cmd.add(r.toString()); }
        // aapt then also writes an R.java for each library package. The LinkedHashSet drops
        // repeated packages and keeps first-seen order.
        if (!packages.isEmpty()) { cmd.add("--extra-packages"); cmd.add(String.join(":", packages)); }
        Process p = new ProcessBuilder(cmd).inheritIO().start();
        // waitFor blocks until aapt exits; a non-zero code stops the build with an exception.
        int rc = p.waitFor();
        if (rc != 0) throw new IllegalStateException("aapt failed: " + rc);
        // The checked-in Manifest.java is the app's own: keep aapt's copy out of the build.
        Files.deleteIfExists(gen.resolve("com/alvatra/vision/Manifest.java"));
    }

    static String rank(String file) {
        // The prefix is the index or 9, so string order puts listed AARs first and breaks ties by
        // name: "x.appcompat-v7.aar" becomes "1x.appcompat-v7.aar", and "x.gson.aar" becomes
        // "9x.gson.aar".
        for (int i = 0; i < FIRST.size(); i++) if (file.endsWith("." + FIRST.get(i) + ".aar")) return i + file;
        return "9" + file;
    }

    static boolean hasFiles(Path dir) throws IOException {
        // A folder that holds only empty subfolders counts as empty.
        try (var s = Files.walk(dir)) { return s.anyMatch(Files::isRegularFile); }
    }

    static void unzip(Path zip, Path out) throws IOException {
        try (ZipInputStream in = new ZipInputStream(Files.newInputStream(zip))) {
            for (ZipEntry e; (e = in.getNextEntry()) != null; ) {
                Path to = out.resolve(e.getName()).normalize();
                // Entries whose normalized path leaves the output folder, such as "../a", are
                // skipped. Directory entries are skipped too, since parent folders are made per
                // file.
                if (!to.startsWith(out) || e.isDirectory()) continue;
                Files.createDirectories(to.getParent());
                // Files.copy reads only the current entry from the ZipInputStream, and
                // REPLACE_EXISTING lets reruns overwrite earlier output.
                Files.copy(in, to, StandardCopyOption.REPLACE_EXISTING);
            }
        }
    }

    static void copyClasses(Path jar, Path classes) throws IOException {
        try (ZipInputStream in = new ZipInputStream(Files.newInputStream(jar))) {
            for (ZipEntry e; (e = in.getNextEntry()) != null; ) {
                // Only .class entries are copied; any other jar content is left out.
                if (e.isDirectory() || !e.getName().endsWith(".class")) continue;
                Path to = classes.resolve(e.getName()).normalize();
                if (!to.startsWith(classes)) continue;
                Files.createDirectories(to.getParent());
                Files.copy(in, to, StandardCopyOption.REPLACE_EXISTING);
            }
        }
    }
}
