/*
 * Reads text document properties from a JsonReader stream. parse walks the outer object, and only
 * the "a" key is parsed; every other key and its value is skipped. parseDocumentData then reads
 * the inner object, turning "fc" and "sc" into color values and "sw" and "t" into float values
 * through AnimatableValueParser, with the composition passed along. Any property that is not
 * present stays null in the resulting DocumentData.
 */
package unnamed;

import com.airbnb.lottie.parser.moshi.JsonReader;

import java.io.IOException;

public class TextDocumentParser {
  private TextDocumentParser() {}

  private static final JsonReader.Options ROOT_KEYS = JsonReader.Options.of("a");
  private static final JsonReader.Options PROPERTY_KEYS = JsonReader.Options.of(
      "fc", "sc", "sw", "t");

  public static DocumentData parse(JsonReader reader, com.airbnb.lottie.ub0b composition) throws IOException {
    DocumentData documentData = null;
    reader.beginObject();
    while (reader.hasNext()) {
      switch (reader.selectName(ROOT_KEYS)) {
        case 0:
          documentData = parseDocumentData(reader, composition);
          break;
        default:
          reader.skipName();
          reader.skipValue();
      }
    }
    reader.endObject();
    // When the "a" key is absent, a DocumentData with every property null is returned instead of
    // null.
    if (documentData == null) {
      return new DocumentData(null, null, null, null);
    }

    return documentData;
  }

  private static DocumentData parseDocumentData(
      JsonReader reader, com.airbnb.lottie.ub0b composition) throws IOException {
    AnimatableColorValue fillColor = null;
    AnimatableColorValue strokeColor = null;
    AnimatableFloatValue strokeWidth = null;
    AnimatableFloatValue tracking = null;
    reader.beginObject();
    while (reader.hasNext()) {
      // The case indices follow the key order in PROPERTY_KEYS, so reordering that list changes
      // which field each key fills. A key that appears twice keeps its last value.
      switch (reader.selectName(PROPERTY_KEYS)) {
        case 0:
          fillColor = AnimatableValueParser.parseColor(reader, composition);
          break;
        case 1:
          strokeColor = AnimatableValueParser.parseColor(reader, composition);
          break;
        case 2:
          strokeWidth = AnimatableValueParser.parseFloat(reader, composition);
          break;
        case 3:
          tracking = AnimatableValueParser.parseFloat(reader, composition);
          break;
        default:
          reader.skipName();
          reader.skipValue();
      }
    }
    reader.endObject();
    return new DocumentData(fillColor, strokeColor, strokeWidth, tracking);
  }
}
