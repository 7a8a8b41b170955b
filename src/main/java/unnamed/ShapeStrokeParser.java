/*
 * Parses one Lottie stroke object into a ShapeStroke. The main loop maps each known key to a local
 * value. The d key holds an array of small objects, and each object's n tag routes its value
 * either to the dash offset or to the dash list; dash entries also mark the composition as having
 * a dash pattern. After the loop, a missing opacity becomes a constant 100.
 */
package unnamed;

import com.airbnb.lottie.LottieComposition;
import com.airbnb.lottie.model.content.ShapeStroke;
import com.airbnb.lottie.parser.moshi.JsonReader;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

class ShapeStrokeParser {

  private ShapeStrokeParser() {}

  /**
   * Key order sets the case numbers in parse, from nm at 0 to d at 8.
   */
  private static final JsonReader.Options NAMES =
      JsonReader.Options.of("nm", "c", "w", "o", "lc", "lj", "ml", "hd", "d");

  private static final JsonReader.Options DASH_PATTERN_NAMES = JsonReader.Options.of("n", "v");

  static ShapeStroke parse(
      JsonReader reader, LottieComposition composition)
      throws IOException {
    String name = null;
    AnimatableFloatValue offset = null;
    AnimatableColorValue color = null;
    AnimatableFloatValue width = null;
    ShapeStroke.LineCapType capType = null;
    ShapeStroke.LineJoinType joinType = null;
    float miterLimit = 0;
    boolean hidden = false;
    AnimatableIntegerValue opacity = null;
    List<AnimatableFloatValue> lineDashPattern = new ArrayList<>();

    while (reader.hasNext()) {
      switch (reader.selectName(NAMES)) {
        case 0:
          name = reader.nextString();
          break;
        case 1:
          color = AnimatableValueParser.parseColor(reader, composition);
          break;
        case 2:
          width = AnimatableValueParser.parseFloat(reader, composition);
          break;
        case 3:
          opacity = AnimatableValueParser.parseInteger(reader, composition);
          break;
        case 4:
          // Cap and join values are 1-based in the JSON, so 1 selects the first enum constant. A
          // 0, or a value past the last constant, throws ArrayIndexOutOfBoundsException.
          capType = ShapeStroke.LineCapType.values()[reader.nextInt() - 1];
          break;
        case 5:
          joinType = ShapeStroke.LineJoinType.values()[reader.nextInt() - 1];
          break;
        case 6:
          miterLimit = (float) reader.nextDouble();
          break;
        case 7:
          hidden = reader.nextBoolean();
          break;
        case 8:
          reader.beginArray();
          while (reader.hasNext()) {
            reader.beginObject();
            String n = null;
            AnimatableFloatValue val = null;
            while (reader.hasNext()) {
              switch (reader.selectName(DASH_PATTERN_NAMES)) {
                case 0:
                  n = reader.nextString();
                  break;
                case 1:
                  val = AnimatableValueParser.parseFloat(reader, composition);
                  break;
                default:
                  reader.promoteNameToValue();
                  reader.skipValue();
              }
            }
            reader.endObject();
            // Entries tagged o set the offset, while d and g each append a dash length; other tags
            // are ignored. An entry without n makes this string switch throw NullPointerException.
            switch (n) {
              case "o":
                offset = val;
                break;
              case "d":
              case "g":
                composition.setHasDashPattern(true);
                lineDashPattern.add(val);
                break;
            }
          }
          reader.endArray();
          // A lone dash value is duplicated so the list holds a pair; for example, [4] becomes [4,
          // 4].
          if (lineDashPattern.size() == 1) {
            lineDashPattern.add(lineDashPattern.get(0));
          }
          break;
        default:
          reader.skipValue();
      }
    }

    // When the stroke has no o key, opacity is a single static keyframe of 100.
    if (opacity == null) {
      opacity =
          new AnimatableIntegerValue(Collections.singletonList(new Keyframe<>(100)));
    }

    return new ShapeStroke(
        name, offset, lineDashPattern, color, opacity, width, capType, joinType, miterLimit,
        hidden);
  }
}
