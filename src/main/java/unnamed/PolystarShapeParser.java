/*
 * Reads one polystar shape object from a Lottie JSON reader into a PolystarShape, taking each
 * property from its key, leaving absent animatable values null, hidden false and the direction
 * from the d argument.
 */
package unnamed;

import android.graphics.PointF;

import com.airbnb.lottie.model.content.PolystarShape;
import com.airbnb.lottie.parser.moshi.JsonReader;

import java.io.IOException;

class PolystarShapeParser {
  /**
   * Key names in order; the case numbers in parse follow this order, so "nm" is 0 and "d" is 10.
   */
  private static final JsonReader.ub8a NAMES = JsonReader.ub8a.ஊ(
      "nm",
      "sy",
      "pt",
      "p",
      "r",
      "or",
      "os",
      "ir",
      "is",
      "hd",
      "d");

  private PolystarShapeParser() {
  }

  /**
   * d supplies the default direction: 3 means reversed unless the object has its own "d" key.
   */
  static PolystarShape parse(JsonReader reader, com.airbnb.lottie.ub0b composition, int d)
      throws IOException {
    String name = null;
    PolystarShape.Type type = null;
    AnimatableFloatValue points = null;
    AnimatablePathValue<PointF, PointF> position = null;
    AnimatableFloatValue rotation = null;
    AnimatableFloatValue innerRadius = null;
    AnimatableFloatValue outerRadius = null;
    AnimatableFloatValue innerRoundedness = null;
    AnimatableFloatValue outerRoundedness = null;
    boolean hidden = false;
    // Example: d = 3 with no "d" key yields reversed true, while a "d" value of 1 overrides it to
    // false.
    boolean reversed = d == 3;

    while (reader.ע()) {
      switch (reader.Ͳ(NAMES)) {
        case 0:
          name = reader.Ꮷ();
          break;
        case 1:
          type = PolystarShape.Type.forValue(reader.ᖲ());
          break;
        case 2:
          points = AnimatableValueParser.parseFloat(reader, composition, false);
          break;
        case 3:
          position = AnimatablePathValueParser.parse(reader, composition);
          break;
        case 4:
          rotation = AnimatableValueParser.parseFloat(reader, composition, false);
          break;
        case 5:
          // Both radii use the two-argument parseFloat, while points, rotation and both roundness
          // values pass false.
          outerRadius = AnimatableValueParser.parseFloat(reader, composition);
          break;
        case 6:
          outerRoundedness = AnimatableValueParser.parseFloat(reader, composition, false);
          break;
        case 7:
          innerRadius = AnimatableValueParser.parseFloat(reader, composition);
          break;
        case 8:
          innerRoundedness = AnimatableValueParser.parseFloat(reader, composition, false);
          break;
        case 9:
          hidden = reader.㷉();
          break;
        case 10:
          reversed = reader.ᖲ() == 3;
          break;
        default:
          // Skip an unrecognized name together with its value.
          reader.㐡();
          reader.ന();
      }
    }

    // Argument order differs from the case order: inner radius comes before outer radius, and
    // inner roundness before outer roundness.
    return new PolystarShape(
        name, type, points, position, rotation, innerRadius, outerRadius, innerRoundedness,
            outerRoundedness, hidden, reversed);
  }
}
