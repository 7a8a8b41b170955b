/*
 * Draws a Lottie gradient fill. It gathers the paths that come after it in its group, builds a
 * linear or radial shader from the animated start point, end point and gradient colors, and paints
 * the combined path with opacity, an optional color filter, blur and drop shadow. Every animation
 * it uses gets this object as its update listener, so any change calls onValueChanged and
 * invalidates the drawable. Shaders are cached per type, keyed by quantized animation progress, so
 * frames that round to the same step reuse one shader. Setting a colors callback clears both
 * caches.
 */
package unnamed;

import android.graphics.BlurMaskFilter;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.LinearGradient;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PointF;
import android.graphics.RadialGradient;
import android.graphics.RectF;
import android.graphics.Shader;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.collection.LongSparseArray;

import com.airbnb.lottie.L;
import com.airbnb.lottie.LottieDrawable;
import com.airbnb.lottie.LottieProperty;
import com.airbnb.lottie.model.KeyPath;
import com.airbnb.lottie.model.content.GradientColor;
import com.airbnb.lottie.model.content.GradientFill;
import com.airbnb.lottie.model.content.GradientType;
import com.airbnb.lottie.model.layer.BaseLayer;

import java.util.ArrayList;
import java.util.List;

public class GradientFillContent implements ShapeDrawer, BaseKeyframeAnimation.AnimationListener,
    DrawableContent {

  /**
   * Divisor for the value read from the drawable when computing cacheSteps.
   */
  private static final int CACHE_SCALE = 32;
  /**
   * Keyed by getGradientHash; the int key is widened to the long that LongSparseArray uses.
   */
  private final LongSparseArray<LinearGradient> linearGradientCache = new LongSparseArray<>();
  private final LongSparseArray<RadialGradient> radialGradientCache = new LongSparseArray<>();
  private final Path path = new Path();
  private final Paint paint = new AlphaPaint(Paint.ANTI_ALIAS_FLAG);
  private final RectF bounds = new RectF();
  /**
   * Filled by setContents and rebuilt into one Path on each draw and getBounds call.
   */
  private final List<Content> paths = new ArrayList<>();
  private final @NonNull String name;
  private final boolean hidden;
  private final GradientType gradientType;
  private final BaseKeyframeAnimation<GradientColor, GradientColor> gradientColorAnimation;
  private final BaseKeyframeAnimation<Integer, Integer> opacityAnimation;
  private final BaseKeyframeAnimation<PointF, PointF> startPointAnimation;
  private final BaseKeyframeAnimation<PointF, PointF> endPointAnimation;
  private final BaseLayer layer;
  private final LottieDrawable lottieDrawable;
  private final int cacheSteps;
  @Nullable
  private BaseKeyframeAnimation<Float, Float> blurAnimation;
  @Nullable
  private DropShadowAnimation dropShadowAnimation;
  /**
   * Remembers the last radius so that a new BlurMaskFilter is built only when the radius changes.
   */
  float lastBlurRadius = 0f;
  @Nullable
  private BaseKeyframeAnimation<ColorFilter, ColorFilter> colorFilterAnimation;
  @Nullable
  private ValueCallbackAnimation colorsAnimation;

  public GradientFillContent(LottieDrawable lottieDrawable, BaseLayer layer,
      GradientFill fillContent) {
    this.layer = layer;
    name = fillContent.ע();
    hidden = fillContent.㷉();
    this.lottieDrawable = lottieDrawable;
    gradientType = fillContent.㚕();
    path.setFillType(fillContent.㝜());
    // cacheSteps is the number of buckets each progress is rounded into; a value of 320 gives 10
    // steps, and anything below 32 gives 0, which makes every key 17 and leaves one cached shader
    // per gradient type.
    cacheSteps = (int) (lottieDrawable.ᰋ().㴙() / (float)CACHE_SCALE);

    gradientColorAnimation = fillContent.㴙().㚕();
    // The listener ties keyframe changes to onValueChanged, which requests a redraw.
    gradientColorAnimation.addUpdateListener(this);
    layer.จ(gradientColorAnimation);

    opacityAnimation = fillContent.จ().㚕();
    opacityAnimation.addUpdateListener(this);
    layer.จ(opacityAnimation);

    startPointAnimation = fillContent.䈽().㚕();
    startPointAnimation.addUpdateListener(this);
    layer.จ(startPointAnimation);

    endPointAnimation = fillContent.Ꮅ().㚕();
    endPointAnimation.addUpdateListener(this);
    layer.จ(endPointAnimation);

    // Blur and drop shadow exist only when the layer supplies them, although addValueCallback can
    // create a blur animation later.
    if (layer.㬦() != null) {
      blurAnimation = layer.㬦().ஊ().㚕();
      blurAnimation.addUpdateListener(this);
      layer.จ(blurAnimation);
    }

    if (layer.ᗵ() != null) {
      dropShadowAnimation = new DropShadowAnimation(this, layer, layer.ᗵ());
    }
  }
  
  /**
   * When a colors callback is set, its values replace the keyframe colors. They are copied into
   * the passed array when the lengths match, which overwrites that array in place; otherwise a new
   * array of the callback's length is allocated.
   */
  private int[] resolveColors(int[] gradientColors) {
    if (colorsAnimation != null) {
      Integer[] dynamicColors = (Integer[]) colorsAnimation.getValue();
      if (gradientColors.length == dynamicColors.length) {
        // 复用已分配的数组
        for (int i = 0; i < gradientColors.length; i++) {
          gradientColors[i] = dynamicColors[i];
        }
      } else {
        gradientColors = new int[dynamicColors.length];
        for (int i = 0; i < gradientColors.length; i++) {
          gradientColors[i] = dynamicColors[i];
        }
      }
    }
    return gradientColors;
  }
  
  private RadialGradient createRadialGradient() {
    int hash = getGradientHash();
    // On a cache hit nothing below runs, so the current points and colors are not read at all.
    RadialGradient gradient = radialGradientCache.get(hash);
    if (gradient != null) {
      return gradient;
    }
    PointF startPoint = startPointAnimation.getValue();
    PointF endPoint = endPointAnimation.getValue();

    GradientColor gradientColor = gradientColorAnimation.getValue();
    int[] colors = resolveColors(gradientColor.ஊ());

    float[] positions = gradientColor.Ꮅ();

    float x0 = startPoint.x;
    float y0 = startPoint.y;
    float x1 = endPoint.x;
    float y1 = endPoint.y;
    // The radius is the distance from the start point to the end point: a start of (0,0) and an
    // end of (3,4) give 5. Equal points give 0, which is raised to 0.001 because RadialGradient
    // rejects radii that are not positive.
    float r = (float) Math.hypot(x1 - x0, y1 - y0);
    // 半径必须为正数
    if (r <= 0) {
      r = 0.001f;
    }

    gradient = new RadialGradient(
            x0, y0, r,
            colors,
            positions, Shader.TileMode.CLAMP);
    radialGradientCache.put(hash, gradient);
    return gradient;
  }

  private LinearGradient createLinearGradient() {
    int hash = getGradientHash();
    LinearGradient gradient = linearGradientCache.get(hash);
    if (gradient != null) {
      return gradient;
    }
    
    PointF startPoint = startPointAnimation.getValue();
    PointF endPoint = endPointAnimation.getValue();

    GradientColor gradientColor = gradientColorAnimation.getValue();
    int[] colors = resolveColors(gradientColor.ஊ());

    float[] positions = gradientColor.Ꮅ();

    gradient =
        new LinearGradient(
            startPoint.x,
            startPoint.y,
            endPoint.x,
            endPoint.y,
            colors,
            positions,
            Shader.TileMode.CLAMP);
    linearGradientCache.put(hash, gradient);
    return gradient;
  }

  /**
   * Each progress from 0 to 1 is scaled by cacheSteps and rounded, and each nonzero step is
   * multiplied into 17 along with 31. Zero steps are skipped, because one zero factor would make
   * the key 0. With 10 steps and progress values 0.5, 0 and 0.24, the steps are 5, 0 and 2, and
   * the key is 17*31*5 = 2635, then 2635*31*2 = 163370.
   */
  private int getGradientHash() {
    // 按渐变相关动画的进度量化生成缓存键
    int startPointProgress = Math.round(startPointAnimation.getProgress() * cacheSteps);
    int endPointProgress = Math.round(endPointAnimation.getProgress() * cacheSteps);
    int colorProgress = Math.round(gradientColorAnimation.getProgress() * cacheSteps);
    int hash = 17;
    if (startPointProgress != 0) {
      hash = hash * 31 * startPointProgress;
    }
    if (endPointProgress != 0) {
      hash = hash * 31 * endPointProgress;
    }
    if (colorProgress != 0) {
      hash = hash * 31 * colorProgress;
    }
    return hash;
  }

  @Override
  public String getName() {
    return name;
  }

  @Override
  public void getBounds(RectF outBounds, Matrix parentMatrix, boolean applyParents) {
    // Builds the same transformed union of paths as draw and then grows the bounds by 1 pixel on
    // every side, so a path spanning 0..10 reports -1..11.
    path.reset();
    List<Content> pathsList = paths;
    for (int i = 0, size = pathsList.size(); i < size; i++) {
      path.addPath(pathsList.get(i).getPath(), parentMatrix);
    }
    path.computeBounds(outBounds, false);
    outBounds.set(outBounds.left - 1, outBounds.top - 1, outBounds.right + 1, outBounds.bottom + 1);
  }

  @Override
  public void onValueChanged() {
    lottieDrawable.invalidateSelf();
  }

  @Override
  public void setContents(List<ContentModel> contentsBefore, List<ContentModel> contentsAfter) {
    // Only the contents after this fill that are Content are kept, and each call appends to the
    // list without clearing it.
    for (int i = 0, size = contentsAfter.size(); i < size; i++) {
      ContentModel content = contentsAfter.get(i);
      if (content instanceof Content) {
        paths.add((Content) content);
      }
    }
  }

  @Override
  public void resolveKeyPath(KeyPath keyPath, int depth,
      List<KeyPath> accumulator, KeyPath currentPartialKeyPath) {
    MiscUtils.resolveKeyPath(keyPath, depth, accumulator, currentPartialKeyPath, this);
  }

  @Override
  public <T> void addValueCallback(T property, @Nullable KeyframeValue<T> callback) {
    // An opacity callback is set on the existing animation, not on a new one.
    if (property == LottieProperty.㴙) {
      opacityAnimation.setValueCallback((KeyframeValue<Integer>) callback);
    } else if (property == LottieProperty.㸇) {
      // Any previous color filter animation is passed to layer.ଝ before it is replaced; a null
      // callback leaves no color filter animation.
      if (colorFilterAnimation != null) {
        layer.ଝ(colorFilterAnimation);
      }
      if (callback == null) {
        colorFilterAnimation = null;
      } else {
        colorFilterAnimation = new ValueCallbackAnimation<>(
            (KeyframeValue<ColorFilter>) callback);
        colorFilterAnimation.addUpdateListener(this);
        layer.จ(colorFilterAnimation);
      }
    } else if (property == LottieProperty.ଋ) {
      if (colorsAnimation != null) {
        layer.ଝ(colorsAnimation);
      }
      if (callback == null) {
        colorsAnimation = null;
      } else {
        // The cached shaders have the old colors built in, so both caches are emptied before the
        // new callback is applied.
        linearGradientCache.clear();
        radialGradientCache.clear();
        colorsAnimation = new ValueCallbackAnimation<>(callback);
        colorsAnimation.addUpdateListener(this);
        layer.จ(colorsAnimation);
      }
    } else if (property == LottieProperty.Ⳝ) {
      // If a blur animation already exists it gets the callback; otherwise a callback-driven one
      // is created and registered.
      if (blurAnimation != null) {
        blurAnimation.setValueCallback((KeyframeValue<Float>) callback);
      } else {
        blurAnimation = new ValueCallbackAnimation<>(
            (KeyframeValue<Float>) callback);
        blurAnimation.addUpdateListener(this);
        layer.จ(blurAnimation);
      }
    } else if (property == LottieProperty.㚕
            && dropShadowAnimation != null) {
        dropShadowAnimation.setColorCallback((KeyframeValue) callback);
    } else if (property == LottieProperty.ଝ
            && dropShadowAnimation != null) {
        dropShadowAnimation.setOpacityCallback((KeyframeValue) callback);
    } else if (property == LottieProperty.㔀
            && dropShadowAnimation != null) {
        dropShadowAnimation.setDirectionCallback((KeyframeValue) callback);
    } else if (property == LottieProperty.ᮘ
            && dropShadowAnimation != null) {
        dropShadowAnimation.setDistanceCallback((KeyframeValue) callback);
    } else if (property == LottieProperty.㺪
            && dropShadowAnimation != null) {
        dropShadowAnimation.setBlurRadiusCallback((KeyframeValue) callback);
    }
  }

  @Override
  public void draw(Canvas canvas, Matrix parentMatrix, int parentAlpha) {

    if (hidden) {
      return;
    }
    L.ஊ("GradientFillContent#draw");

    // The path is rebuilt on every draw from the current child paths, already transformed by
    // parentMatrix.
    path.reset();
    List<Content> pathsList = paths;
    for (int i = 0, size = pathsList.size(); i < size; i++) {
      path.addPath(pathsList.get(i).getPath(), parentMatrix);
    }

    path.computeBounds(bounds, false);
    Shader shader;
    if (gradientType == GradientType.LINEAR) {
      shader = createLinearGradient();
    } else {
      shader = createRadialGradient();
    }

    // 应用parentMatrix到shader
    shader.setLocalMatrix(parentMatrix);
    
    paint.setShader(shader);
    if (colorFilterAnimation != null) {
      paint.setColorFilter(colorFilterAnimation.getValue());
    }

    if (blurAnimation != null) {
      float radius = blurAnimation.getValue();
      // A radius of 0 removes the mask filter; a nonzero radius builds a new filter only when it
      // differs from the last one drawn.
      if (radius == 0) {
        paint.setMaskFilter(null);
      } else if (lastBlurRadius != radius) {
        BlurMaskFilter blurFilter = new BlurMaskFilter(radius, BlurMaskFilter.Blur.NORMAL);
        paint.setMaskFilter(blurFilter);
      }
      lastBlurRadius = radius;
    }

    if (dropShadowAnimation != null) {
      dropShadowAnimation.applyTo(paint);
    }

    // The parent alpha (0-255) is scaled by the opacity percent: 128 with 50% opacity gives
    // 128/255*50/100*255 = 64. The result is then clamped to 0..255.
    int alpha = (int) (parentAlpha / 255f * opacityAnimation.getValue() / 100f * 255f);
    paint.setAlpha(MiscUtils.clamp(alpha, 0, 255));
    canvas.drawPath(path, paint);

    L.Ꮅ("GradientFillContent#draw");
  }
}
