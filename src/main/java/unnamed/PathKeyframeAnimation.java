/*
 * Keyframe animation from shape data to Android Path values; each createPathWrapper call builds a
 * new PathWrapper over the inherited keyframe list.
 */
package unnamed;

import android.graphics.Path;

import com.airbnb.lottie.model.content.ShapeData;

import java.util.List;

public class PathKeyframeAnimation extends AbstractKeyframeAnimation<ShapeData, Path> {

    public PathKeyframeAnimation(List<Keyframe<ShapeData>> keyframes) {
        super(keyframes);
    }

    @Override
    public PathWrapper createPathWrapper() {
        return new PathWrapper(keyframes);
    }
}
