/*
 * Reads one keyframe JSON object into a Keyframe, choosing between a static value, a single easing
 * curve, or separate x and y curves. parseKeyframe picks the path from its two flags; the animated
 * paths read start frame, start and end values, control points, a hold flag and spatial tangents,
 * then build interpolators from the control points. createInterpolator clamps the control points,
 * keys them with CurveKeyGenerator, and reuses interpolators from a class-wide cache of weak
 * references. Every read or write of that cache is made while holding the class lock.
 */
package unnamed;

import android.graphics.PointF;
import android.view.animation.Interpolator;
import android.view.animation.LinearInterpolator;

import androidx.annotation.Nullable;
import androidx.collection.SparseArrayCompat;
import androidx.core.view.animation.PathInterpolatorCompat;

import com.airbnb.lottie.LottieComposition;
import com.airbnb.lottie.parser.moshi.JsonReader;

import java.io.IOException;
import java.lang.ref.WeakReference;

class KeyframeParser {
  /**
   * Order matters: selectName returns the index here, so the cases map t to start frame, s to
   * start value, e to end value, o and i to control points, h to hold, and to and ti to the
   * spatial tangents.
   */
  static JsonReader.Options keyframeNames = JsonReader.Options.of("t", "s", "e", "o", "i", "h", "to", "ti");
  static JsonReader.Options pointNames = JsonReader.Options.of("x", "y");

  /**
   * Bounds the control point y values; x values are clamped to -1..1 separately.
   */
  private static final float maxControlY = 100f;
  /**
   * Shared interpolator used for hold keyframes and for keyframes whose control points are
   * incomplete.
   */
  private static final Interpolator linearInterpolator = new LinearInterpolator();
  /**
   * Maps a curve key to a weakly held interpolator, so equal curves share one instance while it is
   * in use and an unused one can be collected; created lazily by getCache.
   */
  @Nullable
  private static SparseArrayCompat<WeakReference<Interpolator>> interpolatorCache;

  private static <T> Keyframe<T> parseStaticKeyframe(
      JsonReader reader, float scale, ValueParser<T> valueParser) throws IOException {
    // Static keyframes have no frame or curve; the whole JSON value is parsed as a constant.
    T value = valueParser.parse(reader, scale);
    return new Keyframe<>(value);
  }

  /**
   * @return The cached interpolator reference for the hash, or null.
   */
  @Nullable
  @SuppressWarnings("unchecked")
  private static WeakReference<Interpolator> getCachedInterpolator(int hash) {
    // Locking on the class makes the lazy creation in getCache and the lookup atomic with the put
    // in putCachedInterpolator.
    synchronized (KeyframeParser.class) {
      SparseArrayCompat<WeakReference<Interpolator>> cache = getCache();
      WeakReference<Interpolator> interpolator = cache.get(hash);
      return interpolator;
    }
  }

  /**
   * Not locked itself; it is only called from getCachedInterpolator, which holds the class lock.
   */
  private static SparseArrayCompat<WeakReference<Interpolator>> getCache() {
    if (interpolatorCache == null) {
      interpolatorCache = new SparseArrayCompat<>();
    }
    return interpolatorCache;
  }

  private static void putCachedInterpolator(int hash, WeakReference<Interpolator> interpolator) {
    synchronized (KeyframeParser.class) {
      // Reads the field directly without getCache, so it relies on getCachedInterpolator having
      // created the cache first, as createInterpolator does.
      interpolatorCache.put(hash, interpolator);
    }
  }

  private static Interpolator createInterpolator(PointF controlPoint1, PointF controlPoint2) {
    // Clamping changes the passed points in place; for example (1.5, 250) becomes (1, 100).
    controlPoint1.x = MiscUtils.clamp(controlPoint1.x, -1f, 1f);
    controlPoint1.y = MiscUtils.clamp(controlPoint1.y, -maxControlY, maxControlY);

    controlPoint2.x = MiscUtils.clamp(controlPoint2.x, -1f, 1f);
    controlPoint2.y = MiscUtils.clamp(controlPoint2.y, -maxControlY, maxControlY);

    // The key is built from the clamped values, so inputs that clamp to the same curve share one
    // cache entry.
    int hash =
        CurveKeyGenerator.generateKey(controlPoint1.x, controlPoint1.y, controlPoint2.x, controlPoint2.y);
    Interpolator interpolator = null;
    WeakReference<Interpolator> interpolatorRef = getCachedInterpolator(hash);
    if (interpolatorRef != null) {
      interpolator = interpolatorRef.get();
    }
    // A cache entry whose interpolator has been collected is treated as a miss and rebuilt.
    if (interpolatorRef == null || interpolator == null) {
      try {
        interpolator = PathInterpolatorCompat.create(
                controlPoint1.x, controlPoint1.y, controlPoint2.x, controlPoint2.y);
      } catch (IllegalArgumentException e) {
        // For this message the curve is rebuilt with x1 capped at 1 and x2 raised to at least 0,
        // so an x2 of -0.5 becomes 0; for any other message a new linear interpolator is used and
        // cached under the same key.
        if ( "The Path cannot loop back on itself.".equals(e.getMessage())) {
          interpolator =
              PathInterpolatorCompat.create(
                  Math.min(controlPoint1.x, 1f),
                  controlPoint1.y,
                  Math.max(controlPoint2.x, 0f),
                  controlPoint2.y);
        } else {
          interpolator = new LinearInterpolator();
        }
      }
      try {
        putCachedInterpolator(hash, new WeakReference<>(interpolator));
      } catch (ArrayIndexOutOfBoundsException e) {
        // Caching is best-effort; a failed put is ignored.
      }
    }
    return interpolator;
  }

  /**
   * Parses a keyframe whose control points may carry separate x and y curves.
   */
  private static <T> Keyframe<T> parseKeyframeWithTangents(LottieComposition composition, JsonReader reader, float scale,
      ValueParser<T> valueParser) throws IOException {
    // cp1 and cp2 hold combined control points; the xCp and yCp pairs hold the split form, in
    // which the x curve and the y curve each get their own control points.
    PointF cp1 = null;
    PointF cp2 = null;
    PointF xCp1 = null;
    PointF yCp1 = null;
    PointF xCp2 = null;
    PointF yCp2 = null;
    PointF outTangent = null;
    PointF inTangent = null;
    float startFrame = 0f;
    T startValue = null;
    T endValue = null;

    boolean hold = false;

    reader.beginObject();
    while (reader.hasNext()) {
      switch (reader.selectName(keyframeNames)) {
        case 0:
          startFrame = (float) reader.nextDouble();
          break;
        case 1:
          startValue = valueParser.parse(reader, scale);
          break;
        case 2:
          endValue = valueParser.parse(reader, scale);
          break;
        case 3:
          // In object form each of x and y is a number or an array; the first array element goes
          // to the x curve and the second to the y curve. For example x [0.2, 0.4] and y [0, 0.1]
          // give xCp1 (0.2, 0) and yCp1 (0.4, 0.1).
          if (reader.peek() == JsonReader.Token.BEGIN_OBJECT) {
            float x1, y1, x2, y2;
            reader.beginObject();
            // A missing x or y leaves that coordinate at 0 in both points.
            x1 =  y1 = x2= y2 = 0;
            while (reader.hasNext()) {
              switch (reader.selectName(pointNames)) {
                case 0:
                  if (reader.peek() == JsonReader.Token.NUMBER) {
                    x1 = (float) reader.nextDouble();
                    // A single number applies the same value to both curves.
                    x2 = x1;
                  } else {
                    reader.beginArray();
                    x1 = (float) reader.nextDouble();
                    if (reader.peek() == JsonReader.Token.NUMBER) {
                      x2 = (float) reader.nextDouble();
                    } else {
                      // A one-element array likewise copies its value to the second curve.
                      x2 = x1;
                    }
                    reader.endArray();
                  }

                  break;
                case 1:
                  if (reader.peek() == JsonReader.Token.NUMBER) {
                    y1 = (float) reader.nextDouble();
                    y2 = y1;
                  } else {
                    reader.beginArray();
                    y1 = (float) reader.nextDouble();
                    if (reader.peek() == JsonReader.Token.NUMBER) {
                      y2 = (float) reader.nextDouble();
                    } else {
                      y2 = y1;
                    }
                    reader.endArray();
                  }
                  break;
                default:
                  reader.skipValue();
              }
            }
            xCp1 = new PointF(x1, y1);
            yCp1 = new PointF(x2, y2);
            reader.endObject();
          } else {
            cp1 = PointParser.parse(reader, scale);
          }
          break;
        case 4:
          // Same format as the out point, filling the second control point of the x curve and of
          // the y curve.
          if (reader.peek() == JsonReader.Token.BEGIN_OBJECT) {
            float x1, y1, x2, y2;
            reader.beginObject();
            x1 = y1 = x2 = y2 = 0;
            while (reader.hasNext()) {
              switch (reader.selectName(pointNames)) {
                case 0:
                  if (reader.peek() == JsonReader.Token.NUMBER) {
                    x1 = (float) reader.nextDouble();
                    x2 = x1;
                  } else {
                    reader.beginArray();
                    x1 = (float) reader.nextDouble();
                    if (reader.peek() == JsonReader.Token.NUMBER) {
                      x2 = (float) reader.nextDouble();
                    } else {
                      x2 = x1;
                    }
                    reader.endArray();
                  }

                  break;
                case 1:
                  if (reader.peek() == JsonReader.Token.NUMBER) {
                    y1 = (float) reader.nextDouble();
                    y2 = y1;
                  } else {
                    reader.beginArray();
                    y1 = (float) reader.nextDouble();
                    if (reader.peek() == JsonReader.Token.NUMBER) {
                      y2 = (float) reader.nextDouble();
                    } else {
                      y2 = y1;
                    }
                    reader.endArray();
                  }
                  break;
                default:
                  reader.skipValue();
              }
            }
            xCp2 = new PointF(x1, y1);
            yCp2 = new PointF(x2, y2);
            reader.endObject();
          } else {
            cp2 = PointParser.parse(reader, scale);
          }
          break;
        case 5:
          // Only the integer 1 turns hold on; any other value leaves interpolation active.
          hold = reader.nextInt() == 1;
          break;
        case 6:
          outTangent = PointParser.parse(reader, scale);
          break;
        case 7:
          inTangent = PointParser.parse(reader, scale);
          break;
        default:
          reader.skipValue();
      }
    }
    reader.endObject();

    Interpolator xInterpolator = null;
    Interpolator yInterpolator = null;
    Interpolator interpolator = null;
    // Hold takes precedence over any control points and repeats the start value, so the value
    // stays constant until the next keyframe. Combined points come next, then the complete split
    // set; anything else, such as an object-form out point paired with a plain in point, falls
    // back to linear.
    if (hold) {
      interpolator = linearInterpolator;
      endValue = startValue;
    } else if (cp1 != null && cp2 != null) {
      interpolator = createInterpolator(cp1, cp2);
    } else if (xCp1 != null && yCp1 != null && xCp2 != null && yCp2 != null) {
      xInterpolator = createInterpolator(xCp1, xCp2);
      yInterpolator = createInterpolator(yCp1, yCp2);
    } else {
      interpolator = linearInterpolator;
    }
    Keyframe<T> keyframe;
    // The two-interpolator constructor is only used when both split curves were built; every other
    // case uses a single interpolator.
    if (xInterpolator != null && yInterpolator != null) {
      keyframe = new Keyframe<>(composition, startValue, endValue, xInterpolator, yInterpolator, startFrame, null);
    } else {
      keyframe = new Keyframe<>(composition, startValue, endValue, interpolator, startFrame, null);

    }
    // Spatial tangents are set after construction and stay null when the JSON omits to and ti.
    keyframe.outTangent = outTangent;
    keyframe.inTangent = inTangent;
    return keyframe;
  }

  /**
   * Parses an animated keyframe (with split x/y curves when both flags are set) or a static value.
   */
  static <T> Keyframe<T> parseKeyframe(JsonReader reader, LottieComposition composition, float scale, ValueParser<T> valueParser,
                                       boolean isRootJson, boolean hasPerHasKey) throws IOException {
    Keyframe keyframe;
    // Both flags together choose split x/y curves and isRootJson alone chooses a single curve;
    // without isRootJson the value is read as static whatever hasPerHasKey is.
    if (isRootJson && hasPerHasKey) {
      keyframe = parseKeyframeWithTangents(composition, reader, scale, valueParser);
    } else {
      if (isRootJson) {
        keyframe = parseKeyframeWithSingleTangent(composition, reader, scale, valueParser);
      } else {
        keyframe =  parseStaticKeyframe(reader, scale, valueParser);
      }

    }
    return keyframe;
  }

  /**
   * Reads the same keys as parseKeyframeWithTangents but accepts only plain control points,
   * building one interpolator for both axes.
   */
  private static <T> Keyframe<T> parseKeyframeWithSingleTangent(LottieComposition composition, JsonReader reader, float scale,
      ValueParser<T> valueParser) throws IOException {
    PointF out = null;
    PointF in = null;
    PointF outTangent = null;
    PointF inTangent = null;
    T startValue = null;
    T endValue = null;
    boolean hold = false;
    float startFrame = 0f;

    reader.beginObject();
    while (reader.hasNext()) {
      int name = reader.selectName(keyframeNames);
      switch (name) {
        case 0:
          startFrame = (float) reader.nextDouble();
          break;
        case 1:
          startValue = valueParser.parse(reader, scale);
          break;
        case 2:
          endValue = valueParser.parse(reader, scale);
          break;
        case 3:
          // Control points are parsed with scale 1 because they describe the easing curve in unit
          // space, while values and spatial tangents use the given scale.
          out = PointParser.parse(reader, 1);
          break;
        case 4:
          in = PointParser.parse(reader, 1);
          break;
        case 5:
          hold = reader.nextInt() == 1;
          break;
        case 6:
          outTangent = PointParser.parse(reader, scale);
          break;
        case 7:
          inTangent = PointParser.parse(reader, scale);
          break;
        default:
          reader.skipValue();
      }
    }
    reader.endObject();

    // Clearing the control points makes the check below keep the linear interpolator, and the end
    // value is set to the start value so the keyframe holds.
    if (hold) {
      endValue = startValue;
      out = null;
      in = null;
    }

    Interpolator interpolator = linearInterpolator; // 使用的线性插值
    if (out != null && in != null) {
      interpolator = createInterpolator(out, in); // 创建一个PathInterpolator
    }

    Keyframe<T> keyframe = new Keyframe<>(composition, startValue, endValue, interpolator, startFrame, null);
    keyframe.outTangent = outTangent;
    keyframe.inTangent = inTangent;
    return keyframe;
  }
}
