/*
 * Adds to ContentModel a path update from bounds, a matrix and a flag, plus canvas drawing with a
 * color.
 */
package unnamed;

import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.RectF;

public interface ShapeDrawer extends ContentModel {

    void updatePath(RectF f, Matrix matrix, boolean single);

    void draw(Canvas canvas, Matrix matrix, int color);
}
