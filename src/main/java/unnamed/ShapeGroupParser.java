/*
 * Reads one Lottie JSON object into a ShapePath, mapping the nm, ind, ks and hd keys to its name,
 * index, animated path and hidden flag.
 */
package unnamed;

import com.airbnb.lottie.LottieComposition;
import com.airbnb.lottie.model.content.ShapePath;
import com.airbnb.lottie.parser.moshi.JsonReader;

import java.io.IOException;

class ShapeGroupParser {
  private ShapeGroupParser() {
  }

  /**
   * Key order fixes the case numbers in parse: nm is 0, ind is 1, ks is 2 and hd is 3.
   */
  static JsonReader.Options NAMES = JsonReader.Options.of("nm", "ind", "ks", "hd");

  static ShapePath parse(JsonReader reader, LottieComposition composition) throws IOException {
    String name = null;
    int ix = 0;
    AnimatablePathValue shapePath = null;
    boolean hidden = false;

    while (reader.hasNext()) {
      //noinspection SwitchIntDef
      switch (reader.selectName(NAMES)) {
        case 0:
          name = reader.nextString();
          break;
        case 1:
          ix = reader.nextInt();
          break;
        case 2:
          shapePath = AnimatableValueParser.parsePath(reader, composition);
          break;
        case 3:
          hidden = reader.nextBoolean();
          break;
        // Unknown keys are skipped. Absent keys keep their defaults: a null name and path, index 0
        // and not hidden.
        default:
          reader.skipValue();
      }
    }

    return new ShapePath(name, ix, shapePath, hidden);
  }
}
