/*
 * Reads an object whose "ef" key holds an array of item objects. It returns shape data built from
 * the last item that has "ty" equal to 0 followed by a "v" value. parseShapeItem reads one item
 * and skips every other key. parseShapes keeps the latest non-null result, so a later match
 * overrides an earlier one. The caller must already be inside the outer object, since parseShapes
 * neither begins nor ends it.
 */
package unnamed;

import androidx.annotation.Nullable;

import com.airbnb.lottie.model.content.ub8a;
import com.airbnb.lottie.parser.moshi.JsonReader;
import com.airbnb.lottie.ub0b;

import java.io.IOException;

class LottieShapeParser {
    private static final JsonReader.Options EF_NAMES = JsonReader.Options.of("ef");
    private static final JsonReader.Options TYPE_VERSION_NAMES = JsonReader.Options.of("ty", "v");

    @Nullable
    private static ub8a parseShapeItem(JsonReader reader, ub0b model) throws IOException {
        reader.beginObject();

        ub8a shapeData = null;
        // "v" is only read when the preceding "ty" is 0
        boolean matchesType = false;

        while (reader.hasNext()) {
            int skip = reader.selectName(TYPE_VERSION_NAMES);
            switch (skip) {
                case 0:
                    matchesType = reader.nextInt() == 0;
                    break;
                case 1:
                    // Key order matters: a "v" that comes before "ty" in the item is skipped,
                    // because matchesType is still false.
                    if (!matchesType) {
                        reader.skipValue();
                        break;
                    }
                    shapeData = new ub8a(AnimatableValueParser.parse(reader, model));
                    break;
                default:
                    reader.skipName();
                    reader.skipValue();
                    break;
            }
        }
        reader.endObject();
        // Null when the item had no qualifying "v".
        return shapeData;
    }

    @Nullable
    static ub8a parseShapes(JsonReader reader, ub0b model) throws IOException {
        ub8a shapeData = null;
        while (reader.hasNext()) {
            int skip = reader.selectName(EF_NAMES);
            switch (skip) {
                case 0:
                    reader.beginArray();
                    while (reader.hasNext()) {
                        ub8a parsed = parseShapeItem(reader, model);
                        if (parsed != null) {
                            shapeData = parsed;
                        }
                    }
                    reader.endArray();
                    break;
                default:
                    reader.skipName();
                    reader.skipValue();
                    break;
            }
        }
        return shapeData;
    }
}
