/*
 * Replaces ARouter's class scan with a class-path lookup, so that its route tables can be found
 * under Robolectric. For the given package, each class-path root that holds the package's
 * directory is read: a directory root is listed, and a jar root has its entries filtered. In both
 * cases the method returns, as fully qualified names, only the classes that sit directly in the
 * package.
 */
package com.quavafen.stepaward.host;

import android.content.Context;

import com.alibaba.android.arouter.utils.ClassUtils;

import java.io.File;
import java.io.IOException;
import java.net.JarURLConnection;
import java.net.URISyntaxException;
import java.net.URL;
import java.util.Enumeration;
import java.util.HashSet;
import java.util.Set;
import java.util.jar.JarEntry;
import java.util.jar.JarFile;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/**
 * Host side: ARouter finds its generated route tables by scanning the APK's dex, which Robolectric has not.
 * This lists the classes of the package from the class path instead.
 */
@Implements(ClassUtils.class)
public class ShadowARouterClassUtils {

    @Implementation
    public static Set<String> getFileNameByPackageName(Context context, String packageName) throws IOException {
        Set<String> classNames = new HashSet<>();
        String path = packageName.replace('.', '/');
        // getResources returns one URL for each root that holds the package path; for example,
        // com.example.routes is looked up as com/example/routes.
        Enumeration<URL> roots = ShadowARouterClassUtils.class.getClassLoader().getResources(path);
        while (roots.hasMoreElements()) {
            URL root = roots.nextElement();
            if ("file".equals(root.getProtocol())) {
                File[] files;
                try {
                    // listFiles returns null when the path cannot be listed, and the loop below
                    // then treats it as an empty directory.
                    files = new File(root.toURI()).listFiles();
                } catch (URISyntaxException e) {
                    // Wrapped so that the method keeps its IOException signature.
                    throw new IOException(e);
                }
                for (File file : files == null ? new File[0] : files) {
                    if (file.getName().endsWith(".class")) {
                        // An inner class keeps its dollar sign, so Routes$Group.class is returned
                        // as Routes$Group in the package.
                        classNames.add(packageName + "." + file.getName().replace(".class", ""));
                    }
                }
            } else if ("jar".equals(root.getProtocol())) {
                // The jar is reached through the URL's connection and is closed by
                // try-with-resources once its entries have been read.
                try (JarFile jar = ((JarURLConnection) root.openConnection()).getJarFile()) {
                    Enumeration<JarEntry> entries = jar.entries();
                    while (entries.hasMoreElements()) {
                        String name = entries.nextElement().getName();
                        // Keeps entries under the package that have no further slash after the
                        // package prefix: for package a/b, a/b/C.class passes and a/b/c/D.class
                        // does not.
                        if (name.startsWith(path + "/") && name.endsWith(".class") && name.indexOf('/', path.length() + 1) < 0) {
                            // The entry path becomes a dotted class name, so a/b/C.class gives
                            // a.b.C.
                            classNames.add(name.replace('/', '.').replace(".class", ""));
                        }
                    }
                }
            }
        }
        return classNames;
    }
}
