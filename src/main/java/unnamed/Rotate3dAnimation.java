/*
 * Animates a view as a rotation about the Y axis, pivoting on a given center, with a Z translation
 * that grows or shrinks over the run. On each frame the angle is interpolated, and the depth and
 * rotation are applied on a Camera. The result is then copied into the frame's matrix and shifted
 * so the center stays fixed.
 */
package unnamed;

import android.graphics.Camera;
import android.graphics.Matrix;
import android.view.animation.Animation;
import android.view.animation.Transformation;

public class Rotate3dAnimation extends Animation {
    private final float centerX;
    private final float centerY;
    private final float depth;
    private final float fromDegrees;
    private final float toDegrees;
    private final boolean reverse;
    private Camera camera;

    /**
     * 创建一个绕Y轴旋转的3D动画效果
     *
     * @param fromDegrees 起始旋转角度
     * @param toDegrees   终止旋转角度
     * @param centerX     中心点X坐标
     * @param centerY     中心点Y坐标
     * @param depth       Z轴平移深度
     * @param reverse     true:平移深度随进度增大,false:平移深度随进度减小
     */
    public Rotate3dAnimation(float fromDegrees, float toDegrees, float centerX, float centerY, float depth, boolean reverse) {
        this.fromDegrees = fromDegrees;
        this.toDegrees = toDegrees;
        this.centerX = centerX;
        this.centerY = centerY;
        this.depth = depth;
        this.reverse = reverse;
    }

    @Override
    public void initialize(int width, int height, int parentWidth, int parentHeight) {
        super.initialize(width, height, parentWidth, parentHeight);

        // The camera exists only after initialize, so the animation must be initialized before
        // applyTransformation runs.
        camera = new Camera();
    }

    @Override
    protected void applyTransformation(float percentage, Transformation transformation) {
        // Angle around the y-axis of the rotation at the given percentage of the animation.
        final float fromDegrees = this.fromDegrees;
        // The angle is linear in progress; going from 0 to 90 degrees, a percentage of 0.5 gives
        // 45.
        float degrees = fromDegrees + ((toDegrees - fromDegrees) * percentage);

        final float centerX = this.centerX;
        final float centerY = this.centerY;
        final Camera camera = this.camera;

        final Matrix matrix = transformation.getMatrix();

        // save and restore keep each frame's translate and rotate from piling up on the shared
        // camera.
        camera.save();

        // With depth 300 at percentage 0.25, reverse gives z = 75 and non-reverse gives z = 225.
        if (reverse) {
            camera.translate(0, 0, depth * percentage);
        } else {
            camera.translate(0, 0, depth * (1 - percentage));
        }
        camera.rotateY(degrees);
        camera.getMatrix(matrix);
        camera.restore();

        // Moving the center to the origin before the camera matrix and back after it makes the
        // rotation pivot on (centerX, centerY), not the top-left corner.
        matrix.preTranslate(-centerX, -centerY);
        matrix.postTranslate(centerX, centerY);
    }
}
