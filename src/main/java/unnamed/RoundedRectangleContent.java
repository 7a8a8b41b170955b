/*
 * Builds and caches the outline Path of an animated rounded rectangle from three keyframe
 * animations: centre position, size and roundness. Each of them, and each simultaneous trim path
 * found in setContents, calls onValueChanged, which marks the cached path stale and asks the
 * drawable to redraw. The next getPath then rebuilds it. The outline is traced clockwise from the
 * right edge, with four corner arcs when the radius is positive, and the merged trim paths are
 * applied before caching. Value callbacks registered by property replace the values of the
 * matching animation.
 */
package unnamed;

import android.graphics.Path;
import android.graphics.PointF;
import android.graphics.RectF;

import androidx.annotation.Nullable;

import com.airbnb.lottie.LottieDrawable;
import com.airbnb.lottie.u400a;
import com.airbnb.lottie.model.u3d19;
import com.airbnb.lottie.model.content.ShapeTrimPath;
import com.airbnb.lottie.model.content.ue08;
import com.airbnb.lottie.model.layer.u13b5;

import java.util.List;

public class RoundedRectangleContent implements BaseKeyframeAnimation.AnimationListener, DrawableContent, Content {

    /**
     * One object reused across rebuilds: it is reset before each rebuild, so callers always get
     * the same Path back.
     */
    private final Path path = new Path();
    /**
     * Scratch bounds for each corner arc, reused so no rectangle is allocated per rebuild.
     */
    private final RectF rect = new RectF();

    private final String name;
    private final boolean hidden;
    private final LottieDrawable drawable;
    private final BaseKeyframeAnimation<?, PointF> position;
    private final BaseKeyframeAnimation<?, PointF> size;
    private final BaseKeyframeAnimation<?, Float> roundness;

    private final TrimPathMerger trimPathMerger = new TrimPathMerger();
    @Nullable
    private BaseKeyframeAnimation<Float, Float> cornerRadius = null;
    /**
     * False before the first build and after any animation change; true lets getPath return the
     * cached path untouched.
     */
    private boolean pathValid;

    public RoundedRectangleContent(LottieDrawable lottieDrawable, u13b5 layer, ue08 roundedRectangle) {
        name = roundedRectangle.㝜();
        hidden = roundedRectangle.ע();
        drawable = lottieDrawable;
        position = roundedRectangle.㴙().㚕();
        size = roundedRectangle.㚕().㚕();
        roundness = roundedRectangle.Ꮅ().㚕();

        layer.จ(position);
        layer.จ(size);
        layer.จ(roundness);

        // A change in any of the three animations invalidates the cached outline.
        position.addUpdateListener(this);
        size.addUpdateListener(this);
        roundness.addUpdateListener(this);
    }

    private void invalidatePath() {
        pathValid = false;
        drawable.invalidateSelf();
    }

    @Override
    public String getName() {
        return name;
    }

    @Override
    public Path getPath() {
        if (pathValid) {
            return path;
        }

        path.reset();

        // A hidden shape yields an empty path that is still cached as valid.
        if (hidden) {
            pathValid = true;
            return path;
        }

        PointF sizeValue = size.getValue();
        float halfWidth = sizeValue.x / 2f;
        float halfHeight = sizeValue.y / 2f;
        float radius = roundness == null ? 0f : ((FloatKeyframe)roundness).getFloatValue();
        if (radius == 0f && cornerRadius != null) {
            // If there is a corner radius and the rounded rect doesn't have a roundness set
            // explicitly, use the corner radius.
            radius = Math.min(cornerRadius.getValue(), Math.min(halfWidth, halfHeight));
        }
        // Half the shorter side caps the radius, so opposite arcs meet but never overlap; e.g.
        // size 100x40 gives halves 50 and 20, and a roundness of 30 becomes 20, turning the short
        // sides into full semicircles.
        float maxRadius = Math.min(halfWidth, halfHeight);
        if (radius > maxRadius) {
            radius = maxRadius;
        }
        PointF centerPoint = position.getValue();

        // Starts on the right edge just below the top-right arc, then runs down to just above the
        // bottom-right arc.
        path.moveTo(centerPoint.x + halfWidth, centerPoint.y - halfHeight + radius);
        path.lineTo(centerPoint.x + halfWidth, centerPoint.y + halfHeight - radius);
        // With radius 0 every arc is skipped and the lineTo calls alone trace a sharp-cornered
        // rectangle.
        if (radius > 0) {
            // Each arc lies in a 2r by 2r square in its corner and sweeps 90 degrees clockwise
            // from 0, then 90, 180 and 270 for the following corners, since Android angles grow
            // towards positive y, which points down.
            rect.set(centerPoint.x + halfWidth - 2 * radius, centerPoint.y + halfHeight - 2 * radius,
                    centerPoint.x + halfWidth, centerPoint.y + halfHeight);
            path.arcTo(rect, 0, 90, false);
        }
        path.lineTo(centerPoint.x - halfWidth + radius, centerPoint.y + halfHeight);
        if (radius > 0) {
            rect.set(centerPoint.x - halfWidth, centerPoint.y + halfHeight - 2 * radius,
                    centerPoint.x - halfWidth + 2 * radius, centerPoint.y + halfHeight);
            path.arcTo(rect, 90, 90, false);
        }
        path.lineTo(centerPoint.x - halfWidth, centerPoint.y - halfHeight + radius);
        if (radius > 0) {
            rect.set(centerPoint.x - halfWidth, centerPoint.y - halfHeight,
                    centerPoint.x - halfWidth + 2 * radius, centerPoint.y - halfHeight + 2 * radius);
            path.arcTo(rect, 180, 90, false);
        }
        path.lineTo(centerPoint.x + halfWidth - radius, centerPoint.y - halfHeight);
        if (radius > 0) {
            rect.set(centerPoint.x + halfWidth - 2 * radius, centerPoint.y - halfHeight,
                    centerPoint.x + halfWidth, centerPoint.y - halfHeight + 2 * radius);
            path.arcTo(rect, 270, 90, false);
        }
        path.close();

        // Trimming happens on the finished outline, before it is cached.
        trimPathMerger.apply(path);

        pathValid = true;
        return path;
    }

    @Override
    public void onValueChanged() {
        invalidatePath();
    }

    @Override
    public void setContents(
            List<ContentModel> contentsBefore, List<ContentModel> contentsAfter) {
        for (int i = 0; i < contentsBefore.size(); i++) {
            ContentModel contentModel = contentsBefore.get(i);
            if (contentModel instanceof TrimPathContent) {
                TrimPathContent trimPath = (TrimPathContent) contentModel;
                // Only simultaneous trim paths are merged into this shape; trim paths of other
                // types are skipped here.
                if (trimPath.getType() == ShapeTrimPath.Type.SIMULTANEOUSLY) {
                    trimPathMerger.add(trimPath);
                    // Listening makes changes to the trim path invalidate the cached outline too.
                    trimPath.addListener(this);
                }
            } else if (contentModel instanceof CornerRadiusContent) {
                // If several corner-radius contents come before this shape, the last one wins.
                cornerRadius = ((CornerRadiusContent) contentModel).getCornerRadius();
            }
        }
    }

    @Override
    public void resolveKeyPath(u3d19 keyPath, int depth,
            List<u3d19> accumulator, u3d19 currentPartialKeyPath) {
        // Key-path matching is handed to MiscUtils, with this content as the match target.
        MiscUtils.resolve(keyPath, depth, accumulator, currentPartialKeyPath, this);
    }

    @Override
    public <T> void addValueCallback(
            T property, @Nullable KeyframeValue<T> callback) {
        // Properties are compared by identity, and each constant maps to one animation: size,
        // position or roundness. Any other property is ignored, and the callback is passed on
        // without a check.
        if (property == u400a.㻹) {
            size.setValueCallback((KeyframeValue<PointF>)callback);
        } else if (property == u400a.㣈) {
            position.setValueCallback((KeyframeValue<PointF>)callback);
        } else if (property == u400a.Ꮷ) {
            roundness.setValueCallback((KeyframeValue<Float>)callback);
        }
    }

}
