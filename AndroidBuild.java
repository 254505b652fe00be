/*
 * Prepares Android dependencies and resources for a plain Maven build, in a fixed order. main()
 * first unpacks the main AARs, collecting their res directories and manifest packages, and then
 * unpacks the test-only AARs. Next it runs aapt and writes the R sources, which depend on what the
 * first loop gathered, and last it writes the Robolectric properties. Between runs, the only state
 * kept is on disk: stamp files under target/aar-unpacked, and the modification times of
 * resources.ap_ and its inputs.
 */
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.StandardCopyOption;
import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.stream.Stream;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

/**
 * Build helper that Maven runs at generate-sources (JDK only): unpacks the AARs that
 * maven-dependency-plugin copied to target/aars/{main,test}, puts their classes into
 * target/classes or target/test-classes, runs Debian's aapt on the app's res and the AARs' res
 * (R.java and target/resources.ap_), gives each AAR package an R whose nested classes extend the
 * app's, and writes Robolectric's test_config.properties. Work whose outputs are newer than its
 * inputs is skipped.
 *
 * Arguments: basedir, build directory, framework-res.apk.
 */
public class AndroidBuild {
    /**
     * This package names the directory of the aapt-made R.java and the base of every library R
     * class. It is also left out of the library set and passed to Robolectric as the custom
     * package.
     */
    static final String APP_PACKAGE = "com.zq.cofofitapp";

    public static void main(String[] args) throws Exception {
        Path base = Path.of(args[0]);
        Path target = Path.of(args[1]);
        String framework = args[2];
        Path unpacked = target.resolve("aar-unpacked");

        // Main AAR names let the test loop skip AARs already on the main classpath. resDirs
        // follows the sorted AAR order and becomes the order of aapt's -S arguments.
        Set<String> mainAars = new LinkedHashSet<>();
        List<Path> resDirs = new ArrayList<>();
        Set<String> packages = new LinkedHashSet<>();
        for (Path aar : list(target.resolve("aars/main"))) {
            mainAars.add(aar.getFileName().toString());
            Path dir = unpack(aar, unpacked, target.resolve("classes"));
            if (Files.isDirectory(dir.resolve("res"))) resDirs.add(dir.resolve("res"));
            String pkg = manifestPackage(dir.resolve("AndroidManifest.xml"));
            // A null package (no manifest, or no package attribute) and the app's own package are
            // dropped. The set removes duplicates, so each package gets one R file.
            if (pkg != null && !pkg.equals(APP_PACKAGE)) packages.add(pkg);
        }
        for (Path aar : list(target.resolve("aars/test"))) {
            if (!mainAars.contains(aar.getFileName().toString())) {
                unpack(aar, unpacked, target.resolve("test-classes"));
            }
        }

        Path manifest = base.resolve("src/main/AndroidManifest.xml");
        Path res = base.resolve("src/main/res");
        Path assets = base.resolve("src/main/assets");
        Path gen = target.resolve("generated-sources/aapt");
        Path apk = target.resolve("resources.ap_");
        Path rJava = gen.resolve(APP_PACKAGE.replace('.', '/') + "/R.java");
        // Rebuilds when either output is missing, or when anything under the manifest, res, assets
        // or aars/main is newer than resources.ap_. For example, a layout stamped 2000 ms against
        // an apk stamped 1000 ms triggers it. Test AARs do not count.
        if (!Files.exists(apk) || !Files.exists(rJava)
                || newest(manifest, res, assets, target.resolve("aars/main")) > Files.getLastModifiedTime(apk).toMillis()) {
            Files.createDirectories(gen);
            // -f overwrites existing outputs, and -m puts R.java under package directories inside
            // the -J directory. --auto-add-overlay lets later -S directories add resources the
            // first one lacks, and -I links against the framework apk from args[2].
            List<String> cmd = new ArrayList<>(List.of("aapt", "package", "-f", "-m", "--auto-add-overlay",
                    "--no-version-vectors", "-M", manifest.toString(), "-I", framework));
            // The app's res goes first because aapt takes the first match from left to right, so
            // an app resource overrides a library resource of the same name.
            if (Files.isDirectory(res)) {
                cmd.add("-S");
                cmd.add(res.toString());
            }
            for (Path r : resDirs) {
                cmd.add("-S");
                cmd.add(r.toString());
            }
            if (Files.isDirectory(assets)) {
                cmd.add("-A");
                cmd.add(assets.toString());
            }
            cmd.addAll(List.of("-J", gen.toString(), "-F", apk.toString()));
            Process p = new ProcessBuilder(cmd).inheritIO().start();
            if (p.waitFor() != 0) throw new IllegalStateException("aapt failed");

            // The app's nested R classes are made non-final so that the libraries' R classes can
            // extend them; the fields stay constants.
            String r = new String(Files.readAllBytes(rJava), StandardCharsets.UTF_8)
                    .replace("public static final class", "public static class");
            Files.write(rJava, r.getBytes(StandardCharsets.UTF_8));
            List<String> nested = new ArrayList<>();
            // Collects nested class names such as attr or string from the rewritten text. The
            // outer class is declared public final class R, so it does not match.
            Matcher m = Pattern.compile("public static class (\\w+)").matcher(r);
            while (m.find()) nested.add(m.group(1));
            // For a library package such as androidx.appcompat, this writes
            // androidx/appcompat/R.java holding, for example, public static final class string
            // extends com.zq.cofofitapp.R.string {}. Library code reading its own R fields then
            // gets the app's constants, which cover every res directory passed to aapt.
            for (String pkg : packages) {
                StringBuilder sb = new StringBuilder("package " + pkg + ";\npublic final class R {\n");
                for (String n : nested) {
                    sb.append("    public static final class ").append(n).append(" extends ")
                            .append(APP_PACKAGE).append(".R.").append(n).append(" {}\n");
                }
                sb.append("}\n");
                Path out = gen.resolve(pkg.replace('.', '/') + "/R.java");
                Files.createDirectories(out.getParent());
                Files.write(out, sb.toString().getBytes(StandardCharsets.UTF_8));
            }
        }

        // Written on every run, even when aapt was skipped. Absolute paths keep the file valid
        // whatever the test's working directory is.
        Path config = target.resolve("test-classes/com/android/tools/test_config.properties");
        Files.createDirectories(config.getParent());
        String props = "android_merged_manifest=" + manifest.toAbsolutePath() + "\n"
                + "android_resource_apk=" + apk.toAbsolutePath() + "\n"
                + "android_custom_package=" + APP_PACKAGE + "\n";
        Files.write(config, props.getBytes(StandardCharsets.UTF_8));
    }

    static List<Path> list(Path dir) throws IOException {
        if (!Files.isDirectory(dir)) return List.of();
        try (Stream<Path> s = Files.list(dir)) {
            // Sorting keeps the AAR order, and with it the -S order, the same from run to run.
            return s.filter(p -> p.toString().endsWith(".aar")).sorted().collect(java.util.stream.Collectors.toList());
        }
    }

    /** Unzips an AAR once and extracts its classes.jar and libs/*.jar into classesDir. */
    static Path unpack(Path aar, Path unpacked, Path classesDir) throws IOException {
        // The stamp name carries the destination's name (.done-classes or .done-test-classes) and
        // is written only after every jar is extracted. An interrupted run therefore redoes the
        // work, and a missing classesDir also forces extraction again.
        String name = aar.getFileName().toString().replaceAll("\\.aar$", "");
        Path dir = unpacked.resolve(name);
        Path stamp = dir.resolve(".done-" + classesDir.getFileName());
        if (Files.exists(stamp) && Files.getLastModifiedTime(stamp).compareTo(Files.getLastModifiedTime(aar)) >= 0
                && Files.isDirectory(classesDir)) {
            return dir;
        }
        unzip(Files.newInputStream(aar), dir);
        List<Path> jars = new ArrayList<>();
        if (Files.exists(dir.resolve("classes.jar"))) jars.add(dir.resolve("classes.jar"));
        for (Path lib : listJars(dir.resolve("libs"))) jars.add(lib);
        for (Path jar : jars) {
            unzipClasses(Files.newInputStream(jar), classesDir);
        }
        Files.write(stamp, new byte[0]);
        return dir;
    }

    static List<Path> listJars(Path dir) throws IOException {
        if (!Files.isDirectory(dir)) return List.of();
        try (Stream<Path> s = Files.list(dir)) {
            return s.filter(p -> p.toString().endsWith(".jar")).collect(java.util.stream.Collectors.toList());
        }
    }

    static void unzip(InputStream in, Path dir) throws IOException {
        try (ZipInputStream zip = new ZipInputStream(in)) {
            for (ZipEntry e; (e = zip.getNextEntry()) != null; ) {
                Path out = dir.resolve(e.getName()).normalize();
                if (!out.startsWith(dir)) continue;
                if (e.isDirectory()) {
                    Files.createDirectories(out);
                } else {
                    Files.createDirectories(out.getParent());
                    Files.copy(zip, out, StandardCopyOption.REPLACE_EXISTING);
                }
            }
        }
    }

    static void unzipClasses(InputStream in, Path dir) throws IOException {
        try (ZipInputStream zip = new ZipInputStream(in)) {
            for (ZipEntry e; (e = zip.getNextEntry()) != null; ) {
                // Every jar carries its own META-INF/MANIFEST.MF, and these would overwrite one
                // another in the shared directory. For other same-named entries, the jar read last
                // wins.
                if (e.isDirectory() || e.getName().equals("META-INF/MANIFEST.MF")) continue;
                Path out = dir.resolve(e.getName()).normalize();
                if (!out.startsWith(dir)) continue;
                Files.createDirectories(out.getParent());
                Files.copy(zip, out, StandardCopyOption.REPLACE_EXISTING);
            }
        }
    }

    static String manifestPackage(Path manifest) throws IOException {
        if (!Files.exists(manifest)) return null;
        // Takes the first package="..." in the raw text without parsing XML. Returns null if the
        // file is missing or nothing matches.
        Matcher m = Pattern.compile("package=\"([^\"]+)\"").matcher(Files.readString(manifest));
        return m.find() ? m.group(1) : null;
    }

    static long newest(Path... paths) throws IOException {
        // Returns 0 when no path exists. Files.walk also yields directories, so their own times
        // count.
        long t = 0;
        for (Path p : paths) {
            if (!Files.exists(p)) continue;
            try (Stream<Path> s = Files.walk(p)) {
                for (Path f : (Iterable<Path>) s::iterator) {
                    t = Math.max(t, Files.getLastModifiedTime(f).toMillis());
                }
            }
        }
        return t;
    }
}
