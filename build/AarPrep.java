/*
 * Turns each AAR under target/aars into plain JVM inputs: it unpacks the archive, extracts its
 * jars into the class folders and collects its manifest entries and compiled resources. main then
 * writes one merged manifest, links all resources with aapt2 into Java sources under
 * generated-sources/r and a resources.ap_ package, and writes the test config that points at them.
 * run turns any non-zero tool exit into an exception, which stops the whole step.
 */
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.nio.file.StandardCopyOption;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.stream.Stream;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

/**
 * Build step run by Maven in generate-sources (JDK only): puts the classes of every AAR that
 * maven-dependency-plugin copied to target/aars on the class path, merges the AAR manifests into
 * the app's, makes the resources with Debian's aapt2 (R classes and a resource APK) and writes
 * Robolectric's test_config.properties.
 */
public class AarPrep {

    static final String APP_PACKAGE = "com.pelnemex.user.notold";
    /**
     * Given to aapt2 link with -I, so framework resources resolve against it without being
     * packaged into the output.
     */
    static final String FRAMEWORK = "/usr/share/android-framework-res/framework-res.apk";

    public static void main(String[] args) throws Exception {
        // args[0] is the project folder and args[1] the build output; fewer than two arguments
        // throws ArrayIndexOutOfBoundsException.
        Path base = Paths.get(args[0]).toAbsolutePath();
        Path target = Paths.get(args[1]).toAbsolutePath();
        Path work = target.resolve("aar-work");
        Path classes = target.resolve("classes");
        Path testClasses = target.resolve("test-classes");
        Path testLibs = target.resolve("test-libs");
        Path gen = target.resolve("generated-sources/r");
        // Clearing these drops leftovers of a previous run; classes and test-libs are not cleared
        // here.
        deleteTree(work);
        deleteTree(gen);
        Files.createDirectories(work);
        Files.createDirectories(gen);

        String manifest = Files.readString(base.resolve("src/main/AndroidManifest.xml"));
        StringBuilder permissions = new StringBuilder();
        StringBuilder appChildren = new StringBuilder();
        List<String> resZips = new ArrayList<>();
        List<String> extraPackages = new ArrayList<>();

        List<Path> aars = new ArrayList<>();
        try (Stream<Path> s = Files.list(target.resolve("aars"))) {
            // Sorting fixes the order for everything below: which jar wins when two hold the same
            // class file, the order of merged manifest entries, and the -R order at link time.
            s.filter(p -> p.toString().endsWith(".aar")).sorted().forEach(aars::add);
        }
        for (Path aar : aars) {
            // Example: "androidx.test.core.aar" gives "androidx.test.core"; the anchor removes
            // only a trailing .aar.
            String name = aar.getFileName().toString().replaceAll("\\.aar$", "");
            Path dir = work.resolve(name);
            unzip(aar, dir);
            // androidx.test comes with Robolectric: its classes belong to the tests only, beside
            // test-classes so that Surefire doesn't scan them for tests
            Path out = name.startsWith("androidx.") ? testLibs : classes;
            // Files are extracted with REPLACE_EXISTING, so a class found in two jars keeps the
            // copy extracted last.
            if (Files.exists(dir.resolve("classes.jar"))) unzip(dir.resolve("classes.jar"), out);
            if (Files.isDirectory(dir.resolve("libs"))) {
                try (Stream<Path> s = Files.list(dir.resolve("libs"))) {
                    for (Path jar : (Iterable<Path>) s.filter(p -> p.toString().endsWith(".jar"))::iterator) unzip(jar, out);
                }
            }
            String aarManifest = Files.readString(dir.resolve("AndroidManifest.xml")).replace("${applicationId}", APP_PACKAGE);
            Matcher pkg = Pattern.compile("package=\"([^\"]+)\"").matcher(aarManifest);
            // Only the first package attribute counts; an AAR without one still adds classes and
            // manifest entries but no entry to --extra-packages.
            String aarPackage = pkg.find() ? pkg.group(1) : null;
            // Only self-closing permission tags are matched, and one is added only when the app
            // manifest lacks that exact text.
            Matcher perm = Pattern.compile("<uses-permission[^>]*/>").matcher(aarManifest);
            while (perm.find()) if (!manifest.contains(perm.group())) permissions.append("    ").append(perm.group()).append('\n');
            // Greedy with DOTALL: the group spans the first <application ...> to the last
            // </application>; an AAR with no closing tag adds nothing.
            Matcher app = Pattern.compile("<application[^>]*>(.*)</application>", Pattern.DOTALL).matcher(aarManifest);
            if (app.find()) appChildren.append(app.group(1)).append('\n');

            Path res = dir.resolve("res");
            // A res tree holding only empty folders is not compiled and adds no zip.
            boolean hasRes = Files.isDirectory(res) && hasFiles(res);
            if (hasRes) {
                Path flat = work.resolve(name + "-res.zip");
                run("aapt2", "compile", "--dir", res.toString(), "-o", flat.toString());
                resZips.add(flat.toString());
            }
            Path rTxt = dir.resolve("R.txt");
            boolean hasR = Files.exists(rTxt) && Files.size(rTxt) > 0;
            // The contains check keeps each package once in the colon-joined --extra-packages
            // list.
            if (aarPackage != null && (hasRes || hasR) && !extraPackages.contains(aarPackage)) extraPackages.add(aarPackage);
        }

        // The merged manifest: the app's own, with the permissions and components the AARs declare.
        String merged = manifest.replaceFirst("(\\s*)<application", "\n" + Matcher.quoteReplacement(permissions.toString()) + "$1<application")
                .replace("</application>", appChildren + "    </application>");
        Path mergedManifest = work.resolve("AndroidManifest.xml");
        // The merged text keeps the app's indent: for "\n    <application" the result is "\n", the
        // permission lines, then "\n    <application". quoteReplacement keeps any $ or \ in the
        // permissions literal, while replace of every </application> is literal already.
        Files.writeString(mergedManifest, merged);

        Path appFlat = work.resolve("app-res.zip");
        run("aapt2", "compile", "--dir", base.resolve("src/main/res").toString(), "-o", appFlat.toString());

        List<String> link = new ArrayList<>(List.of("aapt2", "link", "-I", FRAMEWORK,
                "--manifest", mergedManifest.toString(), "--auto-add-overlay", "--warn-manifest-validation",
                "--stable-ids", base.resolve("src/main/res-ids.txt").toString(),
                "--java", gen.toString(), "-o", target.resolve("resources.ap_").toString()));
        // With -R the zip given last wins for a resource defined twice, so library zips go first
        // and the app's zip is added after them.
        for (String zip : resZips) {
            link.add("-R");
            link.add(zip);
        }
        link.add("-R");
        link.add(appFlat.toString());
        if (!extraPackages.isEmpty()) {
            link.add("--extra-packages");
            link.add(String.join(":", extraPackages));
        }
        Path assets = base.resolve("src/main/assets");
        if (Files.isDirectory(assets)) {
            link.add("-A");
            link.add(assets.toString());
        }
        run(link.toArray(new String[0]));

        // Placed under test-classes so it is on the test class path as
        // com/android/tools/test_config.properties.
        Path config = testClasses.resolve("com/android/tools/test_config.properties");
        Files.createDirectories(config.getParent());
        Files.writeString(config, "android_merged_manifest=" + mergedManifest + "\n"
                + "android_merged_assets=" + (Files.isDirectory(assets) ? assets : work.resolve("no-assets")) + "\n"
                + "android_resource_apk=" + target.resolve("resources.ap_") + "\n"
                + "android_custom_package=" + APP_PACKAGE + "\n");
    }

    /**
     * True as soon as any regular file is found at any depth.
     */
    static boolean hasFiles(Path dir) throws IOException {
        try (Stream<Path> s = Files.walk(dir)) {
            return s.anyMatch(Files::isRegularFile);
        }
    }

    static void unzip(Path zip, Path to) throws IOException {
        try (ZipInputStream in = new ZipInputStream(Files.newInputStream(zip))) {
            for (ZipEntry e; (e = in.getNextEntry()) != null; ) {
                Path p = to.resolve(e.getName()).normalize();
                // Skips entries whose normalized path leaves to, such as "../x", and everything
                // under META-INF/, so jar manifests and signature files are not copied.
                if (!p.startsWith(to) || e.getName().startsWith("META-INF/")) continue;
                if (e.isDirectory()) {
                    Files.createDirectories(p);
                } else {
                    Files.createDirectories(p.getParent());
                    Files.copy(in, p, StandardCopyOption.REPLACE_EXISTING);
                }
            }
        }
    }

    static void run(String... cmd) throws IOException, InterruptedException {
        Process p = new ProcessBuilder(cmd).redirectErrorStream(true).start();
        String out;
        try (InputStream in = p.getInputStream()) {
            // stderr is merged into stdout, and all output is read before waitFor so the child
            // cannot block on a full pipe.
            out = new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
        if (p.waitFor() != 0) {
            System.err.println(out);
            throw new IllegalStateException("failed: " + String.join(" ", cmd));
        }
    }

    /**
     * Reverse order deletes children before parents, e.g. work/a/b, work/a, work, so each folder
     * is empty when deleted; a missing folder is a no-op.
     */
    static void deleteTree(Path dir) throws IOException {
        if (!Files.exists(dir)) return;
        try (Stream<Path> s = Files.walk(dir)) {
            for (Path p : (Iterable<Path>) s.sorted(Comparator.reverseOrder())::iterator) Files.delete(p);
        }
    }
}
