/*
 * Annotation processor that gathers the classes marked with AutoComponentAdLoader, groups them by
 * the annotation's adSource string and then by its integer adType, and writes one generated Java
 * source per ad source. process builds that grouping plus one shared set of qualified class names,
 * then calls generateRegistry once per source. generateRegistry assembles the source text in a
 * StringBuilder and writes it through the Filer. Progress and failures are reported through the
 * Messager.
 */
package unnamed;

import com.zensaza.app.StringCipher;
import com.obraren.sceneadsdk.processor.annotation.AutoComponentAdLoader;

import java.io.Writer;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

import javax.annotation.processing.Filer;
import javax.annotation.processing.Messager;
import javax.annotation.processing.RoundEnvironment;
import javax.lang.model.element.Element;
import javax.lang.model.element.ElementKind;
import javax.lang.model.element.TypeElement;
import javax.lang.model.util.Elements;
import javax.lang.model.util.Types;
import javax.tools.Diagnostic;
import javax.tools.JavaFileObject;

public class AutoComponentAdLoaderProcessor extends BaseAnnotationProcessor {

    /**
     * The four processing-environment utilities go to the base class; filer and messager are then
     * used as fields by the methods below.
     */
    public AutoComponentAdLoaderProcessor(
            Types types, Filer filer, Elements elementUtils, Messager messager) {
        super(types, filer, elementUtils, messager);
    }

    /**
     * Returns true only when the source file was created and written; any exception is reported as
     * an ERROR with its message and yields false.
     */
    private boolean generateRegistry(String adSource, Map<Integer, String> workers, Set<String> imports) {
        // The class name embeds adSource unchanged while the package name below embeds it
        // lowercased, so each source value maps to one package and one class.
        final String className = StringCipher.decode("") + adSource + StringCipher.decode("");
        StringBuilder builder = new StringBuilder();
        final String packageName = StringCipher.decode("") + adSource.toLowerCase() + StringCipher.decode("");
        builder.append(StringCipher.decode(""));
        builder.append(packageName);
        builder.append(StringCipher.decode(""))
                .append(StringCipher.decode(""))
                .append(StringCipher.decode(""))
                .append(StringCipher.decode(""))
                .append(StringCipher.decode(""))
                .append(StringCipher.decode(""))
                .append(StringCipher.decode(""))
                .append(StringCipher.decode(""));
        // Every annotated class from all ad sources is imported here, not only this source's
        // workers, because process passes one shared set.
        for (String importClass : imports) {
            builder.append(String.format(StringCipher.decode(""), importClass));
        }
        builder.append(String.format(StringCipher.decode(""), className))
                .append(StringCipher.decode(""))
                .append(StringCipher.decode(""))
                .append(StringCipher.decode(""))
                .append(StringCipher.decode(""))
                .append(StringCipher.decode(""))
                .append(StringCipher.decode(""))
                .append(StringCipher.decode(""))
                .append(StringCipher.decode(""))
                .append(StringCipher.decode("")).append(StringCipher.decode(""))
                .append(StringCipher.decode(""));
        messager.printMessage(Diagnostic.Kind.NOTE, StringCipher.decode("") + adSource);
        builder.append(String.format(StringCipher.decode(""), adSource))
                .append(StringCipher.decode(""));
        // One block is emitted per adType entry; HashMap iteration order is unspecified, so the
        // order of these blocks in the generated text may differ between builds.
        for (Map.Entry<Integer, String> worker:workers.entrySet()) {
            final int workerType = worker.getKey();
            final String workerClass = worker.getValue();
            builder.append(String.format(StringCipher.decode(""), workerType))
                    .append(String.format(StringCipher.decode(""), workerClass))
                    .append(StringCipher.decode(""))
                    .append(StringCipher.decode(""));
        }
        builder.append(StringCipher.decode(""))
                .append(StringCipher.decode(""))
                .append(StringCipher.decode("")).append(StringCipher.decode(""))
                .append(StringCipher.decode(""))
                .append(StringCipher.decode("")).append(StringCipher.decode(""));
        try {
            messager.printMessage(Diagnostic.Kind.NOTE, StringCipher.decode("") + className + StringCipher.decode(""));
            // The Filer throws a FilerException when the same type name is created twice in one
            // compilation, which lands in the catch below and returns false.
            JavaFileObject file = filer.createSourceFile(packageName + StringCipher.decode("") + className);
            Writer writer = file.openWriter();
            writer.write(builder.toString());
            writer.flush();
            writer.close();
            messager.printMessage(Diagnostic.Kind.NOTE, StringCipher.decode("") + className + StringCipher.decode(""));
            return true;
        } catch (Exception e) {
            messager.printMessage(Diagnostic.Kind.ERROR, e.getMessage());
        }
        return false;
    }


    /**
     * Returns false when this round has no annotated element; otherwise returns true if at least
     * one registry file was written.
     */
    @Override
    public boolean process(Set<? extends TypeElement> set, RoundEnvironment roundEnvironment) {
        Set<? extends Element> elements = roundEnvironment.getElementsAnnotatedWith(AutoComponentAdLoader.class);

        if (elements.isEmpty()) {
            return false;
        }
        Map<String, Map<Integer, String>> adSources = new HashMap<>();
        Set<String> imports = new HashSet<>();
        for (Element element : elements) {
            // Non-class elements are reported as errors and skipped, so the remaining classes are
            // still registered and generated.
            if (element.getKind() != ElementKind.CLASS) {
                messager.printMessage(Diagnostic.Kind.ERROR, String.format(StringCipher.decode(""), AutoComponentAdLoader.class.getSimpleName()));
                continue;
            }
            TypeElement typeElement = (TypeElement) element;
            // Imports from all sources share one set, so a qualified name seen twice is kept once.
            imports.add(typeElement.getQualifiedName().toString());

            AutoComponentAdLoader annotation = element.getAnnotation(AutoComponentAdLoader.class);
            String adSource = annotation.adSource();
            int workType = annotation.adType();
            // The per-source map is created on the first class seen for an adSource.
            Map<Integer, String> workers = adSources.get(adSource);
            if (workers == null) {
                workers = new HashMap<>();
                adSources.put(adSource, workers);
            }
            // Two classes with the same adSource and adType abort processing with an exception
            // rather than a diagnostic; for example, two classes both declaring source S and type
            // 1 throw on the second.
            if (workers.containsKey(workType)) {
                throw new IllegalArgumentException(String.format(StringCipher.decode(""), AutoComponentAdLoader.class.getSimpleName(), adSource, workType));
            }
            // Only the simple name is stored; the matching qualified name was added to imports so
            // the generated source can refer to it unqualified.
            workers.put(workType, typeElement.getSimpleName().toString());
        }
        // The |= keeps generating every source even after one fails, and the round reports success
        // if any one file was written.
        boolean success = false;
        for (Map.Entry<String, Map<Integer, String>> entry : adSources.entrySet()) {
            success |= generateRegistry(entry.getKey(), entry.getValue(), imports);
        }
        return success;
    }

}
