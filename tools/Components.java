/*
 * Walks a directory of compiled classes, loads each top-level class without initializing it, and
 * prints a sorted "kind name" line for each concrete Activity, Service or BroadcastReceiver
 * subclass.
 */
import java.io.File;
import java.net.URL;
import java.net.URLClassLoader;
import java.nio.file.*;
import java.util.*;

/**
 * Lists the Activity, Service and BroadcastReceiver classes among the compiled classes, one
 * "kind class" a line, for tools/write-manifest.py: java tools/Components.java CLASSES_DIR CLASSPATH
 */
public class Components {
    public static void main(String[] a) throws Exception {
        Path dir = Paths.get(a[0]);
        List<URL> urls = new ArrayList<>();
        urls.add(dir.toUri().toURL());
        for (String p : a[1].split(":")) urls.add(new File(p).toURI().toURL());
        // A null parent keeps the application class path out, so the Android base classes and the
        // scanned classes resolve through this one loader and the subclass checks compare the same
        // types.
        ClassLoader cl = new URLClassLoader(urls.toArray(new URL[0]), null);
        Class<?> act = Class.forName("android.app.Activity", false, cl);
        Class<?> svc = Class.forName("android.app.Service", false, cl);
        Class<?> rcv = Class.forName("android.content.BroadcastReceiver", false, cl);
        List<String> out = new ArrayList<>();
        try (var w = Files.walk(dir)) {
            for (Path p : (Iterable<Path>) w::iterator) {
                String r = dir.relativize(p).toString();
                // Nested classes are skipped, so "Main$1.class" never appears.
                if (!r.endsWith(".class") || r.contains("$")) continue;
                // Dropping the six characters of ".class" turns "com/x/Main.class" into
                // "com.x.Main".
                String n = r.substring(0, r.length() - 6).replace('/', '.');
                if (n.startsWith("androidx.") || n.startsWith("com.google.") || n.startsWith("stubs.") ) continue;
                try {
                    // Loading with false skips static initializers, and any class that fails to
                    // load is silently left out.
                    Class<?> c = Class.forName(n, false, cl);
                    if (java.lang.reflect.Modifier.isAbstract(c.getModifiers())) continue;
                    if (act.isAssignableFrom(c)) out.add("activity " + n);
                    else if (svc.isAssignableFrom(c)) out.add("service " + n);
                    else if (rcv.isAssignableFrom(c)) out.add("receiver " + n);
                } catch (Throwable t) { }
            }
        }
        // Sorting keeps the output stable between runs and groups lines by kind.
        Collections.sort(out);
        out.forEach(System.out::println);
    }
}
